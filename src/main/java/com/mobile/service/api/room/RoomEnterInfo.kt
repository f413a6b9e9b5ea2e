/*
 * Describes room entry state; each property has a default, so RoomEnterInfo() gives zero counts,
 * an empty pwd, and PlayerInfo and UserProp from their no-argument constructors.
 */
package com.mobile.service.api.room

import com.mobile.service.api.user.UserProp
import java.io.Serializable

data class RoomEnterInfo(
    val onlineNum: Int = 0,
    val userNum: Int = 0,
    val roomId: Long = 0,
    val score: Long = 0,
    val pwd: String = "",
    val onMicNum: Int = 0,
    val userVO: PlayerInfo = PlayerInfo(),
    val userProp: UserProp = UserProp()
): Serializable
