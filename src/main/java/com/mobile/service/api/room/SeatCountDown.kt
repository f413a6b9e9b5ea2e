/*
 * Links one seat number to the end time of its countdown.
 */
package com.mobile.service.api.room

data class SeatCountDown(val endTime: Long, val seatNo: Int)
