/*
 * Wraps a single seconds count in a serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class RejectTimeBean(
    val seconds: Int,
) : Serializable
