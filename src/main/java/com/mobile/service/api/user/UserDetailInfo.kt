package com.mobile.service.api.user

import java.io.Serializable

/**
 * int	身高
 * int	收入（左边）
 * int	收入（右边）
 * int	婚配状态
 * string	学历
 * string	大学名字
 * string	职业
 */
data class UserDetailInfo(
    val colleges: String = "",
    val education: String = "",
    val height: Int = 0,
    val incomeLeft: Int = 0,
    val incomeRight: Int = 0,
    val maritalStatus: Int = 0,
    val profession: String = "",
    val uid: Long = 0,
    val updateTime: String = "",
    val weight: Int = 0,
    val chatNoLevel:Int=0
): Serializable {}
