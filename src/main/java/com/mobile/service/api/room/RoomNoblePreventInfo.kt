package com.mobile.service.api.room

import java.io.Serializable

/**
 * 预览贵族展示信息
 */
data class RoomNoblePreventInfo(
    var preventType: Int = 0,
    var nobleLevel: Int = 0
) : Serializable
