package com.mobile.service.api.home

import java.io.Serializable

/**
 * 贴士
 */
data class TipData(
    val avatar: String = "",
    val chatNo: Int = 0,
    val uId: Long = 0,
    val nickname: String = "",
    var content: String,
    var tipType: Int
) : Serializable
