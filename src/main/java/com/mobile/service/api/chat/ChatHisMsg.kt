/*
 * Serializable pairing of a mutable list of IM SDK messages with a boolean isMore flag.
 */
package com.mobile.service.api.chat

import com.tencent.imsdk.v2.V2TIMMessage
import java.io.Serializable

data class ChatHisMsg(
    val list: MutableList<V2TIMMessage>,
    var isMore:Boolean
) : Serializable
