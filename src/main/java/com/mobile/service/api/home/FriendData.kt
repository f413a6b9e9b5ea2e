/*
 * Holds one user's profile as a Serializable data class, where fixed identity and statistics
 * fields sit beside var flags and levels that callers can update in place.
 */
package com.mobile.service.api.home

import com.mobile.service.api.user.UserLv
import com.mobile.service.api.user.UserPhoto
import com.mobile.service.api.user.UserProp

import java.io.Serializable

/**
 * Generated equals and hashCode include every constructor property, the var ones too, so updating
 * haveTalked or uninterested changes equality; Java serialization also fails unless UserLv,
 * UserProp and UserPhoto are serializable.
 */
data class FriendData(
    val avatar: String,
    val birth: Long,
    val chatNo: Int,
    val country: String,
    val countryImage: String,
    val defUser: Int,
    val emissionLoveNum: Int,
    val fansNum: Int,
    val followNum: Int,
    val gender: Int,
    val nickname: String,
    val realPerson: Int,
    val receiveLoveNum: Int,
    val online: Boolean,
    val region: String,
    val city: String,
    val signature: String,
    val uid: Long,
    val userPhoto: MutableList<UserPhoto> = mutableListOf(),
    var haveTalked: Boolean,
    var nobleLevel: Int,
    var userLv: UserLv,
    var userProp: UserProp,
    var bestUpstart: Boolean,
    var potential: Boolean,
    var diamondLv : Int,
    var goldLv : Int,
    /**
     * 	是否有座位
     * */
    var isSeat: Boolean,
    /**
     * 	房间id
     * */
    var roomId: Long,
    /**
     * 是否已经不喜欢
     */
    var uninterested: Boolean = false
):Serializable
