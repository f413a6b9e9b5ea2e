/*
 * Serializable invite record for a uid, with its invite code, creation time and inputCode flag.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class InviteInfo(
    val createTime: Long,
    val inviteCode: String,
    val inputCode: Boolean,
    val uid: Long
): Serializable
