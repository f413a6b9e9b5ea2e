/*
 * Holds one row of room statistics as an immutable data class with no logic of its own, so any
 * meaning lies in the values it carries.
 */
package com.mobile.service.api.room

/**
 * Every field except roomId is a non-null String, so counts and rates must be parsed before any
 * arithmetic.
 */
data class StatFamilyItem(
    val activeDay: String,
    val activeSeconds: String,
    val consumeNum: String,
    val countDay: String,
    val enterUserNum: String,
    val familyDiamond: String,
    val goldNum: String,
    val initUserNum: String,
    val logo: String,
    val openSeconds: String,
    val roomId: Long,
    val roomName: String,
    val roomNo: String,
    val roomRate: String,
    val avatar: String,
    val chargeGoldNum: String,
    val chargeUserNum: String,
    val chatNo: String,
    val chatUserNum: String,
    val consumeGoldNum: String,
    val consumeUserNum: String,
    val diamondNum: String,
    val inviteUserNum: String,
    val nickname: String,
    val userRate: String
)
