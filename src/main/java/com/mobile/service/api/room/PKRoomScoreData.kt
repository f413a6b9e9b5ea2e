/*
 * Holds one user's rank and score alongside their avatar and nickname.
 */
package com.mobile.service.api.room

data class PKRoomScoreData(
    val avatar: String,
    val nickName: String,
    val rank: Int,
    val score: Int,
    val uid: Long
)
