/*
 * Serializable profile details for one user; every field has a default, so it can be built with no
 * arguments.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserInfoX(
    val colleges: String = "",//学历
    val maritalStatus: Int = 0,//婚恋状态0.未知,1:单身,2:恋爱中,3:已婚
    val profession: String = "",//职业
    val uid: Long = 0//用户ID
): Serializable
