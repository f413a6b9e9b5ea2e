/*
 * Carries one pending record as a serializable data class with no default values.
 */
package com.mobile.service.api.home

import java.io.Serializable

/**
 * Only opTime and status can be changed after construction.
 */
data class PendingItem(
    val avatar: String,
    val content: String,
    val createTime: Long,
    val familyId: Int,
    val id: Int,
    val nickname: String,
    val opName: String,
    var opTime: Long,
    val opUid: Int,
    var status: Int,
    val type: Int,
    val uid: Int,
    val errMessage: String
) : Serializable
