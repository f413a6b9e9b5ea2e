/*
 * Holds one public-screen chat entry's sender, content, level and bubble display data as a
 * Serializable value.
 */
package com.mobile.service.api.room

import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserLv
import java.io.Serializable

/**
 * Every property has a default, so this can be built with no arguments; toUid is a nullable String
 * defaulting to "0", while uid is a Long.
 */
data class RoomTalkBean(
    var content: String = "",
    var nick: String = "",
    var avatar: String = "",
    var toUid: String? = "0",
    var uid: Long = 0L,
    var nickname: String = "",
    var route: String = "",
    var path: String = "",
    var userLv: UserLv? = null,
    var voiceDuration: Int = 0,
    var nobleLevel: Int = 0,
    var nobleName: String = "",
    var bubbleUrl: String = "",
    var bubbleLeftUrl: String = "",
    var bubbleRightUrl: String = "",
    var bubbleEdgeInsets: String = "",
    var userInfo: UserInfo? = null,
    var guardLv: Int = 0
) : Serializable
