/*
 * Immutable value holder with value-based equals, writable through Java serialization.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class RegionBean(
    val id: Int,
    val country: String,
    val name: String,
    val nameZh: String
) : Serializable
