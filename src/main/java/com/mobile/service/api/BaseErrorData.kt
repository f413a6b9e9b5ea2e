package com.mobile.service.api

import java.io.Serializable

/**
 * A failed call as posted on the common error keys ("COMMON_DEFAULT_MSG", "COMMON_GIFT_MSG"): the
 * server code and message, plus the kind of charge (type) and its price (money) when a call or chat
 * ran out of balance.
 */
data class BaseErrorData(
    val code: Int,
    val msg: String,
    val type: String? = null,
    val money: Long? = null
) : Serializable
