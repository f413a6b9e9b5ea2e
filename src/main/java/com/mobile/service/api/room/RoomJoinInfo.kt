package com.mobile.service.api.room

import java.io.Serializable

/**
 * 房间加入参数 返回
 */
class RoomJoinInfo : Serializable {
    /**
     * Defaults describe a fresh join: not joined, no password needed, one retry, code zero.
     */
    var roomResponse = RoomResponse()
    var isJoinRoom = false// 是否加入房间
    var isOnlineMore = false
    var retryCount = 1   //重连次数
    var joinCode = 0  //加入房间结果
    var isNeedPwd = false// 加入房间是 是否需要密码
    var isReJoinRoom = false// 是否重连加入房间

}
