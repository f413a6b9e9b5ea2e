/*
 * Groups three mutable integer counters in one Serializable data class.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class HandleNum(
    var signNum: Int,
    var auditNum: Int,
    var success: Int,
) : Serializable
