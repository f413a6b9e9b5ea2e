/*
 * Immutable room summary with roomId, roomNo, name, logo and pkStatus, plus a uid and nickName.
 */
package com.mobile.service.api.room

data class InviteRoomVo(
    val logo: String,
    val nickName: String,
    val pkStatus: Int,
    val roomId: Long,
    val roomName: String,
    val roomNo: Long,
    val uid: Long
)
