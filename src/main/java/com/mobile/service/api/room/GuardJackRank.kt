/*
 * Rank row whose every field has a default, so it can be built with no arguments.
 */
package com.mobile.service.api.room

data class GuardJackRank (
    val avatar: String = "",
    val nickName: String = "",

    // 排名
    val rankNo: Int = 0,

    // 礼物金币数量
    val totalGold:  Int = 0,

    val uid: Long = 0
)
