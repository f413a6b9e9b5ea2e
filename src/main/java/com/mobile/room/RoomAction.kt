package com.mobile.room

/**
 * Action codes 1 to 16 must stay distinct; ROOM_LEAVE is a String key, so it never collides with
 * them.
 */
object RoomAction {
    const val ROOM_ROOM_SETTING = 1 //房间设置
    const val ROOM_GOLD_COUNT = 2 //房间金币数量
    const val ROOM_LOCK = 3 //房间锁
    const val ROOM_FREEDOM = 4 //自由选座
    const val ROOM_VOICE = 5 //房间人数语音
    const val ROOM_SHOWGIFT = 6 //展示礼物
    const val ROOM_SET_GIFt = 7 //开启收款
    const val ROOM_SET_TIME = 8 //设置时长
    const val ROOM_SET_BACKGROUND = 9 //设置背景
    const val ROOM_MANAGER = 10 //设置管理
    const val ROOM_ALL_FOR_BID_MIC = 11 //全员禁言
    const val ROOM_ALL_FOR_BID_SAID = 12 //全员禁说
    const val ROOM_ALL_BELOW_MIC = 13 //全员下麦
    const val ROOM_ALL_CLEAR = 14 //全员踢出
    /**
     * Unlike its neighbours, this code has no label; the other codes carry their meaning in
     * trailing comments.
     */
    const val ROOM_SET_BLACK_LIST = 15

    const val ROOM_ALL_KP = 16 //清除KP

    const val ROOM_LEAVE = "ROOM_LEAVE"
}
