package com.mobile.service.api.room

import java.io.Serializable

/**
 * 房间麦位状态
 */
data class RoomMicState(
    val roomId: Long = 0,
    val uid: Long = 0,
    var micState: Int = 0
) : Serializable
