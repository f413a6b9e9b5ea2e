/*
 * Serializable pair of a room id and a count, both defaulting to zero.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomApplyInfo(

    val roomId: Long = 0,

    val num: Int = 0,
) :Serializable{

}
