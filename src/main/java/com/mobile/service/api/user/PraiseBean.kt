/*
 * Immutable record tying a uid, nickname and avatar to a dynamicId, with favourateType and
 * resultTime.
 */
package com.mobile.service.api.user

data class PraiseBean(
    val avatar: String,
    val uid: Long,
    val favourateType: Int,
    val resultTime: String,
    val dynamicId: Long,
    val nickName: String,
)
