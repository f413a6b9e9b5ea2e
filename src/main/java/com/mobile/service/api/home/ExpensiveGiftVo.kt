package com.mobile.service.api.home

/**
 * 贵重礼物
 */
data class ExpensiveGiftVo(
    var type: Int = 0,
    val avatar: String = "",
    val giftId: Int = 0,
    val giftName: String = "",
    val goldPrice: Int = 0,
    val nickname: String = "",
    val picUrl: String = "",
    val uid: Long = 0,
    val num:Int = 0
)
