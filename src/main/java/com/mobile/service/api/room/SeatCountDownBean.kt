/*
 * Groups a room's per-seat countdowns with an overall countdown and start time.
 */
package com.mobile.service.api.room

data class SeatCountDownBean(
    val countDown: Long,
    val roomId: Int,
    val seatCountDownList: List<SeatCountDown>,
    val startTime: Int
)
