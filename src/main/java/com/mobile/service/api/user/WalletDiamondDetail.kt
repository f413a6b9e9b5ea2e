/*
 * Holds one immutable wallet detail entry for diamonds, serializable through java.io.Serializable.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Carries diamond as a Double beside a separate Long amount field.
 */
data class WalletDiamondDetail(
    val billType: Int,
    val country: String,
    val createTime: Long,
    val diamond: Double,
    val giftId: Int,
    val giftName: String,
    val giftNum: Int,
    val id: Int,
    val orderId: String,
    val targetNick: String,
    val targetUid: Long,
    val amount: Long,
    val type: Int,
    val uid: Long,
    val videoTime: Int,
    val voiceTime: Int
) : Serializable
