/*
 * Holds a start and end time as Serializable strings, with no check on their order.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class TimeItem( val startTime: String,val endTime: String): Serializable
