/*
 * Mutable, serializable profile state for a user, holding the access token, counters and a nested
 * User.
 */
package com.mobile.service.api.user

import java.io.Serializable

class UserProfile : Serializable {
    var accessToken = ""
    val userSig = ""

    var uid:Long = 0L
    var newUser: Boolean = false
    var isAuth = false
    var phone: String = ""
    var rewardGold: Int = 0
    var talkImg: String = ""
    var talkNum: Int = 0
    var msgNum: Int = 0
    var msgImg: String = ""
    /**
     * Starts as a fresh User, so it is never null initially.
     */
    var user = User()
    var cancelDay = ""
    /**
     * Prints only token, signature, uid and newUser, omitting every other field.
     */
    override fun toString(): String {
        return "UserProfile(accessToken='$accessToken', userSig='$userSig', uid=$uid, newUser=$newUser)"
    }
}
