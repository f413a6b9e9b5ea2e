/*
 * Carries one user's contact profile as an immutable value object with generated equals, hashCode
 * and copy.
 */
package com.mobile.service.api.user

import java.io.Serializable

/**
 * Every property is required with no default, and Java serialization fails unless UserLv and
 * UserProp are also Serializable.
 */
data class UserContactBean(
    val avatar: String,//头像
    val birth: Long,
    val chatNo: Long,
    val country: String,//国籍
    val countryImage: String,

    val defUser: Int,//默认形象
    val emissionLoveNum: Int,
    val fansNum: Int,
    val followNum: Int,

    val gender: Int,
    val nickname: String,
    val realPerson: Int,//真人
    val receiveLoveNum: Int,

    val region: String,//省
    val city: String,//市
    val online: Boolean,
    val signature: String,
    val uid: Long,
    val heartNum: Int,
    val nobleLevel: Int,

    val userLv: UserLv,
    val userProp: UserProp
): Serializable {}
