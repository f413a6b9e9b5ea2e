/*
 * Carries one room's PK outcome: its result entries, timing values and type.
 */
package com.mobile.service.api.room

data class PKResultData(
    val interflowEndTimeStamp: Int,
    val pkTime: Int,
    val resultData: List<ResultData>,
    val roomId: Long,
    val type: Int
)
