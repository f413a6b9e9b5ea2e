package com.mobile.service.api.chat

import com.mobile.service.api.gift.GiftInfo
import com.mobile.service.api.home.HomeGiftBean
import java.io.Serializable

/**
 *  消息扩展数据
 */
data class ChatMsgData(
    /** 余额*/
    val balance: Long,
    /** 备用*/
    val message: String,
    /** 消息价格*/
    val msgGold: Int,
    /** 消息价格类型*/
    val priceType: Int = 0,
    /** 打赏钻石*/
    val rewardDiamond: Double,
    /** 打赏礼物*/
    val gift: HomeGiftBean,
    /** 消息id*/
    val msgId: Long,
    /** 关键词 数量*/
    val luckTimes: Map<String, Int>,
    /** 礼物*/
    val giftList: List<GiftInfo>,
) : Serializable
