package com.mobile.service.api.home

import java.io.Serializable

/**
 * @param giftReceiveTotalCount Int 礼物接收总数
 * @param giftTotalCount Int  礼物总数
 * @param receiveGiftRank Int 接收礼物排名
 * @param atMostGiftName ExpensiveGiftVo  最多礼物
 * @param expensiveGiftVo ExpensiveGiftVo 最贵礼物
 * @param newestGiftName ExpensiveGiftVo 最新礼物昵称
 * @param giftExhibitList 礼物展示列表
 */

data class UserGift(
    val giftReceiveTotalCount: Int,
    val giftTotalCount: Int,
    val receiveGiftRank: Int,
    val atMostGiftName: ExpensiveGiftVo?,
    val expensiveGiftVo: ExpensiveGiftVo?,
    val newestGiftName: ExpensiveGiftVo?,
    val giftExhibitList: List<ExpensiveGiftVo>
) : Serializable
