/*
 * Pairs a domain string with a list of game strings as one serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class JoyConfig(
    val domain: String,
    val games: List<String>
):Serializable
