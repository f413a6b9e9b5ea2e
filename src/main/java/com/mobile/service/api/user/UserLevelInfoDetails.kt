/*
 * Serializable snapshot of level progress; every field defaults to 0, so values left out of
 * construction read as zero.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserLevelInfoDetails(
    val currentLv: Int = 0,
    val currentNum: Int = 0,
    val less: Int = 0,
    val nextLv: Int = 0,
    val nextNeed: Int = 0,
    val nextNeedPercent: Int = 0,
    val nextTotal: Int = 0
) : Serializable
