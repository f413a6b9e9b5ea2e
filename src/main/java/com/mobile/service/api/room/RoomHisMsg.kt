/*
 * History message record whose data field is typed Any, so callers must cast it.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomHisMsg(
    val customRoute: String,
    val data: Any,
    val id: Long,
    val route: String,
    val time: Long
) : Serializable
