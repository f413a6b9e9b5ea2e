package com.mobile.service.api.room.base

import com.mobile.service.api.room.RoomMessage
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 讨论处理
 */
interface ITalkCtrl : IBaseCtrl {

    /**
     * 发送文字消息
     */
    fun sendText(text: String)

    /**
     * 禁言处理
     */
    fun muteTalk(uid: Long, nobleLevel: Int, type: Int, time: Int, content: String)

    /**
     * 显示讨论上的文字消息
     */
    fun showTalkMessage(message: RoomMessage)

    /**
     * 查询历史数据
     */
    fun queryDBHisMessage(i: Int)

    /**
     * 添加房间的消息
     */
    fun addRoomMessage(message: V2TIMMessage)

}
