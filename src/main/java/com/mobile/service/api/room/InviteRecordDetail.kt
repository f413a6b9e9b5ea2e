/*
 * Immutable invite record with gift, diamond, nickname and videoOrVoiceTime; every field must be
 * supplied.
 */
package com.mobile.service.api.room

data class InviteRecordDetail(
    val createTime: String,
    val diamond: Double,
    val giftName: String,
    val giftNum: Int,
    val nickname: String,
    val type: Int,
    val videoOrVoiceTime: Int
)
