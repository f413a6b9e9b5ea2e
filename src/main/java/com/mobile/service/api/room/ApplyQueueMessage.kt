package com.mobile.service.api.room

import java.io.Serializable

/**
 * The "applyQueue" custom message ChairCtrl sends when a user applies for (or is refused) a seat.
 */
data class ApplyQueueMessage(
    val uid: Long = 0,
    val roomId: String = "",
    val type: Int = 0,
    val seatNo: String = ""
) : Serializable
