/*
 * Keeps a user's profile, info, detail info and wallet in one private Data holder, which all
 * getters and setters go through. The init block calls reset, and mData is assigned nowhere else,
 * so the holder is never null after construction and the !! checks do not throw.
 */
package com.mobile.service.impl.user

import com.mobile.service.api.user.IUserSession
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserProfile
import com.mobile.service.api.user.WalletInfo

class UserSession : IUserSession {

    private var mData: Data? = null
    override fun getUserInfo(): UserInfo {
        return mData!!.mUserInfo
    }

    fun setUserInfo(userInfo: UserInfo) {
        mData!!.mUserInfo = userInfo
    }

    override fun getWalletInfo(): WalletInfo {
        return mData!!.mWalletInfo
    }

    fun setWalletInfo(info: WalletInfo) {
        mData!!.mWalletInfo = info
    }

    override fun getUserDetailInfo(): UserDetailInfo {
        return mData!!.mUserDetailInfo
    }

    fun setUserDetailInfo(info: UserDetailInfo) {
        mData!!.mUserDetailInfo = info
    }

    override fun getProfile(): UserProfile {
        return mData!!.mUserProfile
    }

    fun setProfile(profile: UserProfile) {
        mData!!.mUserProfile = profile
    }

    /**
     * 释放数据
     */
    fun reset() {
        // Swaps in a new holder with default objects instead of setting it to null. References
        // taken earlier through the getters still point at the old objects.
        mData = Data()
    }

    private class Data {
        var mUserProfile: UserProfile
        var mUserInfo: UserInfo
        var mUserDetailInfo: UserDetailInfo
        var mWalletInfo: WalletInfo

        constructor() {
            mUserProfile = UserProfile()
            mUserInfo = UserInfo()
            mUserDetailInfo = UserDetailInfo()
            mWalletInfo = WalletInfo()
        }
    }

    /**
     * This must stay below the mData declaration, because initializers run in order and the null
     * initializer would otherwise overwrite the holder set by reset.
     */
    init {
        reset()
    }
}
