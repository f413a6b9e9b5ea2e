/*
 * Mutable pairing of a message id with an integer send status; unlike its siblings, not
 * Serializable.
 */
package com.mobile.service.api.chat

data class ChatMsgStatusBean(
    /** 消息id*/
    var id: Long,
    /** 消息发送状态*/
    var status: Int
)
