/*
 * Shared room constants: room type codes, message type codes, server failure codes for muting or
 * removing noble users, and one broadcast name.
 */
package com.mobile.service.api.room

object RoomConstant {
    // 房间类型 1聊天房、2语音房
    const val ROOM_TYPE_TALK = 1
    /**
     * The message codes below restart at 1, so a value such as 1 matches both ROOM_TYPE_TALK and
     * ROOM_SIT_CHAIR.
     */
    const val ROOM_TYPE_AUDIO = 2


    /**
     * 需要排序操作的消息类型
     */
    //进入房间
    const val ROOM_SIT_CHAIR = 1

    //退出房间
    const val ROOM_DOWN_CHAIR = 2

    //全体禁言
    const val ROOM_CLOSE_TALK = 3

    //解除禁言
    const val ROOM_OPEN_TALK = 4

    //禁麦
    const val ROOM_CLOSE_MIC = 5

    //解除禁麦
    const val ROOM_OPEN_MIC = 6

    //踢出房间
    const val ROOM_KICK_OUT = 7

    //冠名
    const val ROOM_CLEAR_START = 8

    //房间被举报
    const val ROOM_REPORT = 9

    /**
     * The failure codes are in the 100000 range, well apart from the 1 to 9 message codes.
     */
    const val ROOM_NOBLE_MEMBER_MUTE_FAIL = 100407 //普通公聊禁言失败：部分骑士以上用户不受影响！

    const val ROOM_NOBLE_MIC_MUTE_FAIL = 100408 //普通上麦禁麦失败：部分骑士以上用户不受影响！

    const val ROOM_NOBLE_KICKOUT_FAIL = 100502    //踢下麦失败

    //这个广播是为了告知Family模块im建群完成了
    const val HOME_FAMILY_IM_GROUP_CREATE_SUCCESS = "HOME_FAMILY_IM_GROUP_CREATE_SUCCESS"
}
