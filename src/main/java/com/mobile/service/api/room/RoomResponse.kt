/*
 * Serializable code and message pair; the empty constructor leaves code 0 and message empty.
 */
package com.mobile.service.api.room

import java.io.Serializable

class RoomResponse() : Serializable {
    var code = 0
    var message = ""

    constructor(code: Int, message: String) : this() {
        this.code = code
        this.message = message
    }
}
