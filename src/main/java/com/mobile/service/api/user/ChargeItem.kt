package com.mobile.service.api.user

import java.io.Serializable

/*
* 充值项
* */
data class ChargeItem(
    val amount: String,
    val amountLong: Long,
    val amountUsd: String,
    val chargeProdId: String,
    val firstGiftGoldNum: Int,
    val vipRewardPercent: Int,
    val giftGoldNum: Int,
    val goldAmount: Int,
    val prodName: String
):Serializable
