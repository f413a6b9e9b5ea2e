/*
 * Carries the room id, user id, password and join flags for a room entry request.
 */
package com.mobile.service.api.room

import java.io.Serializable

class RoomTicket : Serializable {
    var roomId: Long = 0

    var uid: Long = 0

    var pwd: String = ""

    var isJoinRoom: Boolean = false  // 是否为加入房间请求

    var isReJoin: Boolean = false
}
