/*
 * Immutable gift record holding user, target nickname, counts and gold total; it is not
 * Serializable.
 */
package com.mobile.service.api.room

data class RoomGit(
    val avatar: String,
    val createTime: String,
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val nickName: String,
    val num: Int,
    val picUrl: String,
    val targetNick: String,
    val uid: Int,
    val totalGold: Int
)
