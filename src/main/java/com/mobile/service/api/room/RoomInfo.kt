/*
 * Serializable room descriptor whose every field defaults to zero or empty, so it builds with no
 * arguments; ids, name and types stay mutable.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomInfo(
    var familyId: Long = 0,
    var roomId: Long = 0,//房间Id
    var partyId: Long = 0,
    var roomNo: Long = 0,
    val uid: Long = 0,
    var roomName: String = "",
    val logo: String = "",
    val channelKey: String = "",//频道号
    var roomType: Int = 0,//房间类型
    var type: Int = 0,//房间类型
    val pwd: String = "",//房间密码
    ) : Serializable
