/*
 * Describes a mic channel: audience and broadcaster Long lists, an audience total, an existence
 * flag and a mode.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class MicData(
    val audience: List<Long>,
    val audience_total: Double,
    val broadcasters: List<Long>,
    val channel_exist: Boolean,
    val mode: Double
):Serializable
