/*
 * Serializable family record with names, numbers, logo, description and counts; familyLogo is the
 * only var, and createTime is a String rather than a Long.
 */
package com.mobile.service.api.user

import java.io.Serializable

data class FamilyDetailBean(
    val avatar: String,
    val chatNo: Int,
    val country: String,
    val createTime: String,
    val familyDesc: String,
    val familyId: Int,
    var familyLogo: String,
    val familyName: String,
    val familyNo: Int,
    val nickname: String,
    val roomNum: Int,
    val status: Int,
    val uid: Int,
    val userNum: Int
):Serializable
