package com.mobile.service.api.room

import java.io.Serializable

/**
 * 房间推送消息
 */
data class RoomPushMessage(
    val uid: Long = 0L, //推送消息UId
    var num: Int = 0 //推送消息个数
) : Serializable
