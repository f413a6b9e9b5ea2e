package com.mobile.service.api.room

import java.io.Serializable

/**
 * An anchor's own figures for a rank period: gold received, minutes live and days live.
 */
data class RoomRankAnchorDataBean(
    val goldNum: Double = 0.0,
    val minutes: Double = 0.0,
    val days: Int = 0
) : Serializable
