/*
 * Adds and multiplies doubles through BigDecimals built from their decimal strings, so 0.1 + 0.2
 * gives 0.3 instead of 0.30000000000000004.
 */
package com.mobile.common.utils

import java.math.BigDecimal

/**
 * 精确的浮点运算
 */
object NumberAccuracyUtils {

    fun add(v1: Double, v2: Double): Double {
        return BigDecimal(v1.toString()).add(BigDecimal(v2.toString())).toDouble()
    }

    fun multiply(v1: Double, v2: Double): Double {
        return BigDecimal(v1.toString()).multiply(BigDecimal(v2.toString())).toDouble()
    }
}
