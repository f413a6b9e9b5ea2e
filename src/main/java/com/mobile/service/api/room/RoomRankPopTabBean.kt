/*
 * Serializable holder for three required integers: tab, day and type.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class RoomRankPopTabBean(
    val tabId: Int,
    val dayId: Int,
    val type: Int,
) : Serializable
