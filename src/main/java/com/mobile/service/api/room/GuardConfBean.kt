/*
 * Serializable record pairing an id with a guard day count and an integer price.
 */
package com.mobile.service.api.room

import java.io.Serializable

data class GuardConfBean(
    val guardDay: Int,
    val id: Int,
    val price: Int
):Serializable
