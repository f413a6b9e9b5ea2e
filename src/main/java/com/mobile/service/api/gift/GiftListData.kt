/*
 * Immutable Serializable record of one gift entry: gift, count, sender and receiver IDs and names,
 * gold total, diamond amount kept as text, and message.
 */
package com.mobile.service.api.gift

import java.io.Serializable

data class GiftListData(
    val createTime: Long,
    val diamond: String,
    val giftId: Int,
    val giftName: String,
    val isSender: Boolean,
    val lang: String,
    val num: Int,
    val picUrl: String,
    val receiveUid: Long,
    val senderName: String,
    val targetName: String,
    val totalGold: Int,
    val uid: Long,
    val msg: String
) : Serializable
