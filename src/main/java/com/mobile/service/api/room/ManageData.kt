/*
 * Holds a user's profile fields plus role, roleId and roomId, keyed by uid.
 */
package com.mobile.service.api.room

data class ManageData(
    val avatar: String,
    val birth: Long,
    val chatNo: Long,
    val gender: Int,
    val nickname: String,
    val role: Int,
    val roleId: Int,
    val roomId: Int,
    val uid: Long
)
