/*
 * Serializable record of gold and diamond counts and levels for one uid; only the diamond count is
 * a Float, and all fields default to zero.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserLv(
    val uid: Long = 0,
    val goldNum: Long = 0,
    val goldLv: Int = 0,
    val diamondNum: Float = 0f,
    val diamondLv: Int = 0,
    val updateTime: Long = 0
) : Serializable {

}
