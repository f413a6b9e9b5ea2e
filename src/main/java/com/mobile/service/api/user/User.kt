package com.mobile.service.api.user

import java.io.Serializable

/**
 * Mutable non-data class: equals compares identity, and every field defaults empty.
 */
class User(
    var userId: String = "",
    var name: String = "",
    var pictureUrl: String = "",
    var cancelDay: String = "",
    var accessToken: String = ""
) : Serializable
