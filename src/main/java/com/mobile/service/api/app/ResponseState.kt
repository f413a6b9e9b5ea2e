/*
 * Serializable result wrapper whose isSuccess is set once at construction, true when code is 0.
 */
package com.mobile.service.api.app

import java.io.Serializable

data class ResponseState<T>(
    var data: T,
    var code: Int = 0,
    var message: String = "",
    var isSuccess: Boolean = code == 0
) : Serializable
