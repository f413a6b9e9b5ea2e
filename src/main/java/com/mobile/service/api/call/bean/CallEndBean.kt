/*
 * Serializable pair of sender and target uids, both defaulting to zero.
 */
package com.mobile.service.api.call.bean

import java.io.Serializable

data class CallEndBean(
    val sendUid: Long = 0,
    val targetUid: Long = 0
):Serializable
