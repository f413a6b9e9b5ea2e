package com.mobile.service.api.home

/**
 * 直播间房间信息
 * avatar 房主头像 Url
 * backPic 聊天室背景图
 * chatNo 直播间聊天人数
 * familyId 家族 ID
 * logo 房间图标
 * micNum 直播间麦上人数
 * nickname 房主昵称
 * notice 直播间房间公告
 * onlineNum 房间在线人数
 * roomId 当前直播间 ID
 * roomName 直播间名称
 * uid 房主ID
 */
data class room(
    val avatar: String,
    val backPic: String,
    val chatNo: Int,
    val familyId: Int,
    val logo: String,
    val micNum: Int,
    val nickname: String,
    val notice: String,
    val onlineNum: Int,
    val roomId: Int,
    val roomName: String,
    val roomRate: Int,
    val roomTag: Int,
    val roomType: Int,
    val uid: Int
)
