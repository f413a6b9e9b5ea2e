/*
 * Serializable options for opening a chat and passed to startChatView; every field has a default,
 * so callers set only what differs.
 */
package com.module.chat.api

import java.io.Serializable

data class ChatOpt(
    var uid: Long = 0L,
    var nick: String = "",
    val avatar: String = "",
    val isTalk: Boolean = false,
    val isShowGift: Boolean = false,
    var userAccount: String = "",
    var isInfoSend: Boolean = false,
    var isGroup: Boolean = false
) : Serializable
