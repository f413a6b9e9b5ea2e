/*
 * Holds one room record that pairs room totals with user profile fields; each of the 19 properties
 * is non-null and has no default, so every one must be supplied.
 */
package com.mobile.service.api.room

data class RoomDataItem(
    val countQualifiedDay: Int,
    val logo: String,
    val roomId: Long,
    val roomName: String,
    val roomNo: Int,
    val roomProvided: Int,
    val roomRate: Int,
    val sumOpeningTime: Int,
    val sumRoomIncome: Int,
    val sumValidTime: Int,
    val avatar: String,
    val chatNo: Long,
    val countInvite: Int,
    val countPrivateLetter: Int,
    val nickname: String,
    val sumDiamond: Int,
    val sumGold: Int,
    val uid: Int,
    val userRate: Int
)
