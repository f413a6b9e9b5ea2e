/*
 * Carries one room's display data as a Java-serializable value object.
 */
package com.mobile.service.api.home

import java.io.Serializable

/**
 * Every parameter defaults to zero or an empty string, so any of them may be omitted.
 */
data class RoomItem(
    val avatar: String = "",
    val backPic: String = "",
    val familyId: Int = 0,
    val logo: String = "",
    val micNum: Int = 0,
    val nickname: String = "",
    val roomId: Long =0,
    //房间名称
    val roomName: String = "",
    val roomNo: String = "",
    val roomRate: Number = 0,
    //房间类型
    val roomType: Int = 0,
    val uid: Int = 0
) : Serializable
