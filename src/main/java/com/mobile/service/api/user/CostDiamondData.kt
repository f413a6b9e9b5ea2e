/*
 * Immutable serializable record of gold, silver, diamond and amount figures under an id.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class CostDiamondData(
    val id: Int,
    val goldNum: Int,
    val diamond: Double,
    val amount: Int,
    val silverNum: Int
):Serializable
