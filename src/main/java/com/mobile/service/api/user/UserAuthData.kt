/*
 * Immutable serializable record without defaults, so callers must pass all nine values.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserAuthData(
    val auditDesc: String,
    val avatar: String,
    val country: String,
    val status: Int,
    val idCardNumber: String,
    val idCardFront: String,
    val idCardBack: String,
    val uid: Long,
    val realName: String
) : Serializable
