package com.mobile.service.api.chat

import java.io.Serializable

/**
 * A group conversation the server marks for removal (rooms idle for 48 hours); id is the group id.
 */
data class ChatDelteleChatBean(
    val id: String = ""
) : Serializable
