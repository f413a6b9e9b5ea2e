package com.mobile.service.api.user

import java.io.Serializable

/**
 * 新注册用户奖励
 */
data class UserRegisterReward(
    val goldNum: Int,
    val talkNum: Int,
    val msgNum: Int,
    val talkImg: String,
    val msgImg: String
) : Serializable
