/*
 * Defines string constants that name live-room events: joining a channel (start and success),
 * leaving, a user going offline, speaking, audio being muted, music play state and audio mixing.
 * Each value equals its constant's name.
 */
package com.mobile.service.api.live

/**
 * 直播事件类型
 */
object LiveEvent {
    /**
     * 加入频道开始
     */
    const val LIVE_JOIN_CHANNEL_START = "LIVE_JOIN_CHANNEL_START"

    /**
     * 已加入直播间
     */
    const val LIVE_JOIN_CHANNEL_SUCCESS = "LIVE_JOIN_CHANNEL_SUCCESS"

    /**
     * 用户离开直播间
     */
    const val LIVE_LEAVE_CHANNEL = "LIVE_LEAVE_CHANNEL"

    /**
     * 用户下线
     */
    const val LIVE_USER_OFF_LINE = "LIVE_USER_OFF_LINE"

    /**
     * 用户正在说话
     */
    const val LIVE_USER_SPEAK = "LIVE_USER_SPEAK"

    /**
     * 禁麦
     */
    const val LIVE_USER_MUTE_AUDIO = "LIVE_USER_MUTE_AUDIO"

    /**
     * 音乐播放状态
     */
    const val LIVE_MUSIC_STATE = "LIVE_MUSIC_STATE"

    /**
     * 音乐混音事件
     */
    const val LIVE_AUDIO_MIXING_FINISHED = "LIVE_AUDIO_MIXING_FINISHED"
    /**
     * Audio mixing event for a change in mixing position, alongside the finished event above.
     */
    const val LIVE_AUDIO_MIXING_POSITION_CHANGED = "LIVE_AUDIO_MIXING_POSITION_CHANGED"
}
