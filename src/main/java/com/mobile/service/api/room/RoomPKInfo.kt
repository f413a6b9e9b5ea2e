/*
 * Serializable holder of a room's PK flags, isPk and isMute, plus pkRoom.
 */
package com.mobile.service.api.room

import java.io.Serializable

/**
 * 房间pk信息
 */
class RoomPKInfo : Serializable {
    var isPk = false

    var isMute = false

    var pkRoom:Long = 0
}
