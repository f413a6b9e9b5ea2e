package com.mobile.service.api.room

import java.io.Serializable
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 房间麦位信息
 */
class RoomChairInfo : Serializable {
    //麦上用户列表
    val mChairPlayers: CopyOnWriteArrayList<PlayerInfo> = CopyOnWriteArrayList<PlayerInfo>()
}
