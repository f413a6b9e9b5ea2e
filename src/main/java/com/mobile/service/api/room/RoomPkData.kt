/*
 * Room PK state with no defaults, so construction must supply all eight values.
 */
package com.mobile.service.api.room

data class RoomPkData(
    val roomId: Long,
    val pkEndTimesSamp:Int,
    val interflowEndTimesSamp:Int,
    val pkStatus:Int,
    val roomFamilyName:String,
    val roomSeatList: ArrayList<PlayerInfo>,
    val totalScore:Int,
    val prohibitAudio:Boolean,
)
