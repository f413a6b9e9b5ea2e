/*
 * Holds one VIP charge option as immutable values, with the price both as text and as Long fields;
 * Serializable permits Java serialization of instances.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class ChargeVipItem(
    val amount: String,
    val amountLong: Long,
    val amountUsd: Long,
    val chargeCount: Int,
    val chargeProdId: String,
    val currencySymbol: String,
    val firstGiftGoldNum: Int,
    val giftGoldNum: Int,
    val goldAmount: Int,
    val month: Int,
    val tag: String,
    val vipRewardPercent: Int,
    val prodName: String,
    val goldNum: String,
):Serializable
