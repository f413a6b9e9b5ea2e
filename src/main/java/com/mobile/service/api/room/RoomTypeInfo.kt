/*
 * Pairs a required room id and type code with a defaulted nickname.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomTypeInfo(
    val roomId: Long,
    var nick: String = "",
    val roomType: Int,
) : Serializable
