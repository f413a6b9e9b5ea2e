/*
 * Serializable pair of a Double diamond amount and a Long gold amount, both defaulting to zero.
 */
package com.mobile.service.api.call.bean

import java.io.Serializable

data class CallDiamondBean(
    val diamond: Double = 0.0,
    val gold: Long = 0
):Serializable
