/*
 * Serializable holder for an invite earnings total, kept as text, plus income and user lists.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class UserInviteIncome(
    val total: String,
    val incomeList: List<UserInviteData>,
    val userList: List<UserInviteData>
) : Serializable
