/*
 * Defines integer codes for public-screen message kinds and an annotation that limits Int values
 * to those codes.
 */
package com.mobile.service.api.room

import androidx.annotation.IntDef

object RoomTalkType {
    // 普通消息
    const val ROOM_TALK_NOT = 0
    // 文字消息
    const val ROOM_TALK_TEXT = 1
    // 特权提示消息
    const val ROOM_TALK_TIP = 2
    // 赠送礼物消息
    const val ROOM_TALK_GIFT = 3
    // 带表情消息
    const val ROOM_TALK_FACE = 4
    // 用户进入房间消息
    const val ROOM_TALK_ENTER = 5
    // 连击礼物消息
    const val ROOM_TALK_Double_GIFT = 6
    // 图片消息
    const val ROOM_TALK_IMAGE = 6
    // 语音消息
    const val ROOM_TALK_VOICE = 7
    // 系统消息
    const val ROOM_TALK_SYSTEM = 8
    // 宝盒骰子游戏
    const val ROOM_TALK_DICE = 9
    // 观察者进出房间提示
    const val ROOM_TALK_FOLLOW_ENTER = 10


    /**
     * IntDef lets lint flag Int values outside the listed constants; ROOM_TALK_Double_GIFT is not
     * listed, but it shares the value 6 with ROOM_TALK_IMAGE, so 6 is accepted either way.
     */
    @IntDef(
        ROOM_TALK_NOT,
        ROOM_TALK_TEXT,
        ROOM_TALK_TIP,
        ROOM_TALK_GIFT,
        ROOM_TALK_FACE,
        ROOM_TALK_ENTER,
        ROOM_TALK_IMAGE,
        ROOM_TALK_VOICE,
        ROOM_TALK_SYSTEM,
        ROOM_TALK_DICE,
        ROOM_TALK_FOLLOW_ENTER
    )
    /**
     * SOURCE retention keeps the annotation out of compiled classes, so it serves only
     * compile-time checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
