/*
 * Mutable, serializable selection entry whose defaults allow a no-argument constructor.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class ReportSelectBean(
    var isSelected: Boolean = false,
    var typeTitle: String = "",
    var mType: Int = 0
) : Serializable
