/*
 * Holds one member application as a Serializable value; only status is a var, so it can change
 * after construction.
 */
package com.mobile.service.api.home

import java.io.Serializable

data class FamilyMemberApply(
    val avatar: String,
    val region: String,
    val birth: Long,
    val createTime: Long,
    val gender: Int,
    val nickname: String,
    val realPerson: Int,
    val recordId: Int,
    var status: Int,
    val uid: Long,
    val countryImage: String
) : Serializable
