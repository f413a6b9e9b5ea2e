/*
 * Reports a sent red packet's id and diamond balance, with mutable success and error fields.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class SendPacketBean(
    val diamondBalance: Double,
    val redpacketId: String,
    var errMsg: String = "",
    var success: Boolean = true
) : Serializable
