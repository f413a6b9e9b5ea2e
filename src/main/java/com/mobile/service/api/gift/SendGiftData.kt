/*
 * Serializable record of a balance, a GiftInfo list, message fields and price type.
 */
package com.mobile.service.api.gift

import java.io.Serializable

data class SendGiftData(
    val balance: Long,
    val giftList: List<GiftInfo>,
    val message: String,
    val msgGold: Int,
    val msgId: String,
    val priceType: Int
) : Serializable
