/*
 * Serializable record of counts between a uid and a targetUid, where every field defaults to zero.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class Intimacy(
    val id: Long = 0L,
    val uid: Long = 0L,
    val targetUid: Long = 0L,
    val num: Long = 0L,
    val heart: Long = 0L,
    val next: Long = 0L,
): Serializable
