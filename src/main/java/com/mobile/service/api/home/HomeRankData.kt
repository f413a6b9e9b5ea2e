/*
 * Carries one user's profile, location, level and prop fields along with a Double num; Java
 * serialization of it also needs UserLv and UserProp to be Serializable.
 */
package com.mobile.service.api.home

import com.mobile.service.api.user.UserLv
import com.mobile.service.api.user.UserProp

import java.io.Serializable

/**
 * defUser and nobleLevel default to 0 when omitted, and birth is the only field that can change
 * after construction.
 */
data class HomeRankData(
    val avatar: String,
    var birth: Long,
    val countryImage: String,
    val online: Boolean,
    val country: String,
    val gender: Int,
    val defUser: Int = 0,
    val realPerson: Int,
    val nickname: String,
    val num: Double,
    val region: String,
    val city: String,
    val uid: Long,
    val nobleLevel: Int = 0, //用户的贵族等级
    val userLv: UserLv, //用户等级
    val userProp: UserProp,
    val age: Long,
    val accountNo: Long,
    val id: Long,
    val logo: String,
    val name: String,
): Serializable
