package com.mobile.service.api.live

/**
 * 说话用户及其音量
 */
data class LiveSpeaker(val uid: Long, val volume: Int)
