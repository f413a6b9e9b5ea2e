/*
 * Holds start and end time strings plus an integer minute count.
 */
package com.mobile.service.api.room

data class OpeningRecord(
    val endTime: String,
    val minute: Int,
    val startTime: String
)
