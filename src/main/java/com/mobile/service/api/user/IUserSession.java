/*
 * Hands out the current user's info, profile, detail and wallet objects.
 */
package com.mobile.service.api.user;

public interface IUserSession {

    UserInfo getUserInfo();

    UserProfile getProfile();

    UserDetailInfo getUserDetailInfo();

    WalletInfo getWalletInfo();

}
