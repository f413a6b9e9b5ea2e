/*
 * Serializable balance and exchangeId pair; both default to 0L, so it can be built without
 * arguments.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class ExchangeBean(
    val balance: Long = 0L,
    val exchangeId: Long = 0L
):Serializable
