/*
 * Holds a blacklist entry between two users; only avatar lacks a default, and uid and avatar stay
 * mutable.
 */
package com.mobile.service.api.room

data class BlackBean(
    var uid: Long = 0L,
    var avatar: String,
    val birth: Long = System.currentTimeMillis(),
    val gender: Int = 1,
    val nickName: String = "",
    val targetNickName: String = "",
    val targetUid: Long = 0L,
    val blackListDay: Int = 0
) {
}
