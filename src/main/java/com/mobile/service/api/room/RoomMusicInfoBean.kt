package com.mobile.service.api.room

import java.io.Serializable

/**
 * The song playing in a family room (flag 1 playing, 0 none) and who plays it; pushed as
 * "playMusicEventNotice" and read from /api/... music info.
 */
data class RoomMusicInfoBean(
    val flag: Int = 0,
    val songName: String? = null,
    val author: String? = null,
    val uid: Long? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val familyId: Long? = null
) : Serializable
