/*
 * Serializable record in which only the status and receive id have defaults, and the status is the
 * one mutable field.
 */
package com.mobile.service.api.call.bean

import java.io.Serializable

data class CallRedEnvelope(
    val createTime: Long,
    var redPacketStatus: Int = 0,
    val redPacketId: String,
    val redPacketGold: Int,
    val senderId: Long,
    val redPacketReceiveId: Long = 0,
):Serializable
