/*
 * Immutable serializable record; all nine values are required, and birth is held as a Long.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserBlackData(
    val avatar: String,
    val birth: Long,
    val blacklistUid: Long,
    val country: String,
    val countryImage: String,
    val gender: Int,
    val nickname: String,
    val region: String,
    val uid: Long
) : Serializable
