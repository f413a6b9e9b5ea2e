package com.mobile.service.api.live

/**
 * 直播间用户信息
 */
data class LiveUser(val uid: Long)
