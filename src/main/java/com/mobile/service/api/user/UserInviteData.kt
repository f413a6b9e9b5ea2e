package com.mobile.service.api.user

import java.io.Serializable

/**
 * No defaults, so every field must be supplied. Money and diamond counts are strings and need
 * parsing before any arithmetic.
 */
data class UserInviteData(
    val goldNum: String, // 所获钻石
    val diamondNum: String, // 所获得钻石
    val uid: Long, // 用户ID
    val amount: String, // 充值美元
    val avatar: String,//头像
    val incomeDate: String, // 收益日期
    val diamond: String, // 所获钻石
    val inviteUserNum: Int, // 累积邀请人数
    val nickname: String, // 受邀人昵称
): Serializable
