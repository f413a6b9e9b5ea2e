package com.mobile.room.party

import com.base.core.service.SC
import com.google.gson.Gson
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.user.IUserSvr

/**
 * 插入主播离开消息
 *
 * 本函数通过一个扩展函数形式，为PartyRoomActivity添加了插入主播离开消息的功能
 * 它构造一个特定格式的消息，并将其插入到本地存储的群组消息中
 */
internal fun PartyRoomActivity.sendAnchorLeaveMessage() {
    // 创建一个房间消息对象
    val roomMessage = RoomMessage()

    // 创建一个房间聊天记录对象，用于构造消息内容
    val roomTalkBean = RoomTalkBean()
    // 设置消息的路由
    roomTalkBean.route = "follow_anchor_leave"
    // 从friendToNickname中获取昵称
    roomTalkBean.nickname = friendToNickname
    // 从friendToUid中获取用户ID
    roomTalkBean.uid = friendToUid
    // 从用户会话中获取用户信息
    roomTalkBean.userInfo = SC.get(IUserSvr::class.java).userSession.userInfo

    // 将构建好的聊天记录对象添加到房间消息对象中
    roomMessage.talkBean = roomTalkBean
    // 设置消息类型
    roomMessage.type = RoomTalkType.ROOM_TALK_FOLLOW_ENTER

    // 获取聊天管理器
    val charMgr = SC.get(IChatSvr::class.java).charMgr
    // 从mViewModel中获取房间ID
    val roomId = mViewModel.roomInfo.roomId.toString()
    // 将房间消息对象转化为JSON字符串，以便存储
    val jsonRoomMessage = Gson().toJson(roomMessage)
    // 将消息插入到本地存储中
    charMgr.insertGroupMessageToLocalStorage(roomId, jsonRoomMessage)
}
