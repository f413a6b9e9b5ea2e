/*
 * Holds a Long time value together with mutable lists of seat integers and Long count times.
 */
package com.mobile.service.api.room

data class CountDownBean(
     val time: Long,
     val seatList: ArrayList<Int>,
     val countTime: ArrayList<Long>
 )
