/*
 * Serializable generic wrapper pairing a route string, defaulting empty, with a payload.
 */
package com.mobile.service.api.chat

import java.io.Serializable

data class LocalCustomData<T>(
        var route:String = "",
        var data: T
        ):Serializable
