/*
 * Groups users under one role id and name as a serializable value.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class RoleGroup(
    val roleId: Int,
    val roleName: String,
    val userList: MutableList<User>
) : Serializable {
}
