/*
 * Holds one search result about a user and their room; serializing it also needs its UserLv and
 * UserProp values to be serializable.
 */
package com.mobile.service.api.home

import com.mobile.service.api.user.UserLv
import com.mobile.service.api.user.UserProp
import java.io.Serializable

data class HomeSearchData(
    val accountNo: Long,
    val birth: Long,
    val country: String,
    val countryImage: String,
    val gender: Int,
    var haveLiked: Boolean,
    var online: Boolean,
    val defUser: String = "0",
    val id: Long,
    val roomId: Long,
    val image: String,
    val nickname: String,
    val region: String,
    val city: String,
    val type: Int,
    val familyType: Int?,
    val roomState: Int,
    val realPerson: String,
    val userNum: String,
    val userLv: UserLv,
    val userProp: UserProp,

    val chatNoLevel: Int = 0,
) : Serializable
