package com.mobile.service.api.home

import java.io.Serializable

/**
 * Token that opens the mini-game platform for the current user.
 */
data class GameToken(
    val token: String = ""
) : Serializable
