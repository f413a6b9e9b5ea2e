package com.mobile.service.api.app

import java.io.Serializable

/**
 * Outcome of a call with no data of its own: code 0 is success, and message carries the server's
 * text (or, on success, the string the call returned).
 */
data class CallState(
    val code: Int = 0,
    val message: String = ""
) : Serializable {
    val isSuccess: Boolean
        get() = code == 0
}
