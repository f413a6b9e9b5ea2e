package com.mobile.service.api.user

import java.io.Serializable

/**
 * 随机昵称返回
 */
data class RandomNickData(
    val userIconUrl: String,
    val userRandomNickName: String
) : Serializable
