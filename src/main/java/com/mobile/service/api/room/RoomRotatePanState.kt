/*
 * Serializable state where only operatorUid and goldNum stay mutable; user defaults to
 * PlayerInfo().
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomRotatePanState(
    val state: Int = 0,
    val uid: Long = 0L,
    val roomId: Long = 0L,
    var operatorUid: Long = 0L,
    var goldNum: Long = 0L,
    val user: PlayerInfo = PlayerInfo()
) : Serializable
