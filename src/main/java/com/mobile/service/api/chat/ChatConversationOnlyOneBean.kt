/*
 * Wraps one V2TIMConversation together with an Int size, as a Serializable pair.
 */
package com.mobile.service.api.chat

import com.tencent.imsdk.v2.V2TIMConversation
import java.io.Serializable

data class ChatConversationOnlyOneBean(
    var data: V2TIMConversation,
    var size:Int
):Serializable
