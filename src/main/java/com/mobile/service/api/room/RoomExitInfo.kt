/*
 * Serializable record of a user leaving a room, with the online count.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomExitInfo(
    val nickname: String,
    val onlineNum: Int,
    val roomId: Long,
    val uid: Long
) : Serializable
