package com.mobile.service.api.chat

import java.io.Serializable

//initiator 是否发起人
//uid 自己id
//targetUid 对象id
data class ChatCallGuide(
    var condition: Int,
    var initiator: Boolean,
    var targetUid: Long,
    var type: Int,
    var uid: Long,
):Serializable
