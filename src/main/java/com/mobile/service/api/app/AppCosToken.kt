package com.mobile.service.api.app

import java.io.Serializable

/**
 * Temporary Tencent COS credentials from /api/system/cos/token, with the bucket and region an
 * upload goes to; times are in seconds.
 */
data class AppCosToken(
    val tmpSecretId: String = "",
    val tmpSecretKey: String = "",
    val sessionToken: String = "",
    val expiredTime: Long = 0,
    val startTime: Long = 0,
    val region: String = "",
    val bucket: String = ""
) : Serializable
