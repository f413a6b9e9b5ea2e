/*
 * Serializable bundle of a user's info with separate diamond and gold level details.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserLevelInfo(
    val userInfo: UserInfo,
    val diamondLv: UserLevelInfoDetails,
    val goldLv: UserLevelInfoDetails
) : Serializable
