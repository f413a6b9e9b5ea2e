/*
 * One room opening entry; times, ids and second counts are strings, state a boolean.
 */
package com.mobile.service.api.room

data class OpenList(
    val createDate: String,
    val endTime: String,
    val id: String,
    val openSeconds: String,
    val roomId: String,
    val startTime: String,
    val state: Boolean,
    val activeSeconds: String,
)
