/*
 * Holds one immutable wallet detail entry for gold, serializable through java.io.Serializable.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Unlike the diamond entry, the count is an Int goldNum and there is no amount field.
 */
data class WalletGoldDetail(
    val billType: Int,
    val country: String,
    val createTime: Long,
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val goldNum: Int,
    val id: Int,
    val orderId: String,
    val targetNick: String,
    val targetUid: Long,
    val type: Int,
    val uid: Long,
    val videoTime: Int,
    val voiceTime: Int
):Serializable
