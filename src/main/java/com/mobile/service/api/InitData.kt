package com.mobile.service.api

import java.io.Serializable

/**
 * System switches from /api/system/init: whether the plaza and red packets are open.
 */
data class InitData(
    val plazaStatus: Boolean = false,
    val redpacketStatus: Boolean = false
) : Serializable
