/*
 * Collects string keys for room, party and IM events as compile-time constants in one object, so
 * code can refer to a shared name instead of repeating string literals.
 */
package com.mobile.service.api.room

/**
 * No two values are the same, and each value equals its constant's name except
 * Party_User_Apply_Compere_Mic, whose value is all upper case, so search for that literal rather
 * than the name.
 */
object RoomEvent {
    /**
     * Because these are const val, the strings are copied into the code that reads them at compile
     * time, so a changed value only takes effect in code compiled afterwards.
     */
    const val ROOM_CHAIR_USER_LIST = "ROOM_CHAIR_USER_LIST"
    const val ROOM_APPLY_USER_LIST = "ROOM_APPLY_USER_LIST"
    const val ROOM_APPLY_STATE = "ROOM_APPLY_STATE"
    const val ROOM_PLAYER_INFO_UPDATE = "ROOM_PLAYER_INFO_UPDATE"
    const val ROOM_MUSIC_ADMINISTRATION_EDIT_CLICK = "ROOM_MUSIC_ADMINISTRATION_EDIT_CLICK"
    const val ROOM_MUSIC_DISMISS = "ROOM_MUSIC_DISMISS"
    const val ROOM_MUSIC_OFFICIAL = "ROOM_MUSIC_OFFICIAL"
    const val ROOM_PK_NOTICE = "ROOM_PK_NOTICE"
    const val ROOM_OPEN_GUARD_BUY = "ROOM_OPEN_GUARD_BUY"
    const val ROOM_OPEN_GUARD_LIST = "ROOM_OPEN_GUARD_LIST"
    const val ROOM_SET_NOTICE = "ROOM_SET_NOTICE"
    const val ROOM_FAMILY_INFO = "ROOM_FAMILY_INFO"
    const val ROOM_RANK_TAB_POPUP = "ROOM_RANK_TAB_POPUP"
    /**
     * Keep this value spelled exactly as it is; anything that matches on the literal depends on
     * this text, not on the constant's name.
     */
    const val ROOM_REJUCT_MIC_TIME_STATE = "ROOM_REJUCT_MIC_TIME_STATE"
    const val ROOM_ROTATE_PAN_USER_JOIN = "ROOM_ROTATE_PAN_USER_JOIN"
    const val ROOM_ROTATE_PAN_RESULT = "ROOM_ROTATE_PAN_RESULT"
    const val ROOM_ROTATE_PAN_ONOFF = "ROOM_ROTATE_PAN_ONOFF"
    const val ROOM_ROTATE_PAN_ONOFF_AUTO = "ROOM_ROTATE_PAN_ONOFF_AUTO"
    const val ROOM_ROTATE_PAN_OPEN = "ROOM_ROTATE_PAN_OPEN"
    const val ROOM_GUARD_TAB_DISMISS = "ROOM_GUARD_TAB_DISMISS"

    // IM 登录成功
    const val IM_LOGIN_SUCCESS = "IM_LOGIN_SUCCESS"

    // 房间入场和离场
    const val ROOM_ENTER_OR_EXIT_ROOM = "ROOM_ENTER_OR_EXIT_ROOM"

    /**
     * The order of constants inside the object has no effect; only the string value matters when
     * keys are compared.
     */
    const val PARTY_ADMIN_USER_LIST = "PARTY_ADMIN_USER_LIST"
    const val PARTY_APPLY_PARTY_CHAIR = "PARTY_APPLY_PARTY_CHAIR"

    // 被踢下线
    const val IM_KICKED_OFFLINE = "IM_KICKED_OFFLINE"

    // 离开直播间
    const val ROOM_LEAVE = "ROOM_LEAVE"

    const val PARTY_TIME_SETTING = "PARTY_TIME_SETTING"

    //PK设置
    const val PARTY_PK_TIME_SETTING = "PARTY_PK_TIME_SETTING"

    //连麦结果
    const val ROOM_UP_MIC_STATE = "ROOM_UP_MIC_STATE"
    //上麦成功
    const val ROOM_UP_MIC_SUCCESS = "ROOM_UP_MIC_SUCCESS"

    // 请求入房结果
    const val ROOM_JOIN_RESPONSE = "ROOM_JOIN_RESPONSE"

    // 被踢出房间
    const val ROOM_KICK_OUT = "ROOM_KICK_OUT"

    const val ROOM_KICK_OUT_USER = "ROOM_KICK_OUT_USER"

    // 房间禁帐号离线
    const val IM_BAN_OFFLINE = "IM_BAN_OFFLINE"

    // 麦序列表查询结果
    const val PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS = "PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS"

    // 在线用户列表
    const val ROOM_ONLINE_USER_LIST = "ROOM_ONLINE_USER_LIST"

    /**
     * The two strings differ only by the _ISSUCCESS suffix, so an exact comparison is needed to
     * tell this key from ROOM_ONLINE_USER_LIST.
     */
    const val ROOM_ONLINE_USER_LIST_ISSUCCESS = "ROOM_ONLINE_USER_LIST_ISSUCCESS"

    // 收到公屏消息
    const val ROOM_TALK_MESSAGE = "ROOM_TALK_MESSAGE"

    /**
     * This differs from ROOM_TALK_MESSAGE only by ALL_, so a prefix match on ROOM_TALK_ would
     * catch both keys.
     */
    const val ROOM_TALK_ALL_MESSAGE = "ROOM_TALK_ALL_MESSAGE"

    // 用户进入房间
    const val ROOM_ENTER_ROOM = "ROOM_ENTER_ROOM"

    const val ROOM_CHANGE_BACKGROUND = "ROOM_CHANGE_BACKGROUND"

    const val ROOM_CLEAR_STAR = "ROOM_CLEAR_STAR"

    const val NOBLE_PREVENT_BAN = "NOBLE_PREVENT_BAN"


    const val ROOM_USER_REPORT = "ROOM_USER_REPORT"

    const val PARTY_ROOM_CLOSE_OPEN_GIFTSHOW = "PARTY_ROOM_CLOSE_OPEN_GIFTSHOW"

    //关闭屏蔽列表界面，刷新数据
    const val ROOM_BLACK_LIST_REFRESH = "ROOM_BLACK_LIST_REFRESH"

    const val DISMISS_MENU = "DISMISS_MENU"

    //拉取房间配置成功
    const val QUERY_ROOM_CONFIG_SUCCESS = "QUERY_ROOM_CONFIG_SUCCESS"

    //发送添加管理员
    const val Party_Add_Admin = "Party_Add_Admin"

    //发送麦序申请
    const val Party_User_Apply_Mic = "Party_User_Apply_Mic"

    //发送主持麦申请
    const val Party_User_Apply_Compere_Mic = "PARTY_USER_APPLY_COMPERE_MIC"

    //发送邀请麦序
    const val Party_Admin_Invite_Mic = "Party_Admin_Invite_Mic"

    const val ROOM_HAS_1V1 = "ROOM_HAS_1V1"

    const val ROOM_CALL_1V1 = "ROOM_CALL_1V1"

    const val ROOM_USER_TA = "ROOM_USER_TA"

    const val ROOM_MUSIC_ADMIN_TEXT = "ROOM_MUSIC_ADMIN_TEXT"

    const val ROOM_MUSIC_REMOVE = "ROOM_MUSIC_REMOVE"

    const val ROOM_MUSIC_ADMINISTRATION = "ROOM_MUSIC_ADMINISTRATION"

    const val ROOM_MUSIC_INFO = "ROOM_MUSIC_INFO"
    
    /**
     * New keys can be added after this one; give each a value that no other constant already uses.
     */
    const val ROOM_APPLY_FAMILY_NUM = "ROOM_APPLY_FAMILY_NUM"
}
