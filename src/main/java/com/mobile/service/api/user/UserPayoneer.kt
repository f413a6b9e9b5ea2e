/*
 * Serializable payment account record for a uid with creation and update times; no field has a
 * default, so all are required.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserPayoneer(
    val createTime: Long,
    val email:  String, //支付号账号
    val uid: Int,
    val updateTime: Long,
    val userName: String

) : Serializable
