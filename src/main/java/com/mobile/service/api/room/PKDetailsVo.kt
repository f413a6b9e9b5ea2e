package com.mobile.service.api.room

/**
 *   desc   :积分排名详情
 */

data class PKDetailsVo(
    val avatar: String,
    val nickName: String,
    val roomId: Long,
    val roomPkReceiveScoreList: List<RoomPkScore>,
    var roomPkSendScoreList: List<RoomPkScore>,
    val uid: Int
)
