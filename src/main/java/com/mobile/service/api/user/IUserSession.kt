package com.mobile.service.api.user

/**
 * Read-only views of the current user's data; each property is non-null, so implementations must
 * always supply a value.
 */
interface IUserSession {

    val userInfo: UserInfo
    val profile: UserProfile
    val userDetailInfo: UserDetailInfo
    val walletInfo: WalletInfo

}
