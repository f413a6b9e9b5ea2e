/*
 * Holds a room id, user id and player, all defaulted and Serializable.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomUserInfo(
    val roomId: Long = 0L,
    val uid: Long = 0L,
    val user: PlayerInfo = PlayerInfo()
) : Serializable
