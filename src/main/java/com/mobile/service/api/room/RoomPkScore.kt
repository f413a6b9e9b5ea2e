/*
 * Ranked score entry; all fields default to empty or zero.
 */
package com.mobile.service.api.room

data class RoomPkScore(
    val avatar :String = "",
    val nickName :String = "",
    val rank :Int = 0,
    val score :Double = 0.0,
    val uid:Int = 0
)
