/*
 * Plain data holder whose fields all default to zero or empty.
 */
package com.mobile.service.api.room

data class RoomSetNoticeBean(
    val roomId: Long = 0L,  // 房间id
    val imRouteName: String = "", // IM房间群
    val setType: Int = 0
)
