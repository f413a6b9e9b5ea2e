/*
 * Serializable carrier for a room message's custom display data: bubble images and insets, prop
 * type, noble level and sender info.
 */
package com.mobile.service.api.room

import com.mobile.service.api.user.UserInfo

import java.io.Serializable

/**
 * Every field is mutable and has a default, so an empty instance can be filled in later.
 */
data class RoomCloudCustomDataBean(
    var propType: Int = 0,
    var bubbleUrl: String = "",
    var nobleLevel: Int = 0,
    var bubbleLeftUrl: String = "",
    var bubbleRightUrl: String = "",
    var bubbleEdgeInsets: String = "",
    var fromWinAnchor: Int = 0, //1：是，0：不是
    var userInfo: UserInfo? = null
) : Serializable
