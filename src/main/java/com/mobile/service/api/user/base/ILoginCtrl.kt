/*
 * Each asynchronous call reports through the LiveData or callback the caller hands in, so the
 * caller observes the outcome itself. The third-party logins take a nullable token from the
 * provider's SDK. The phone and password logins take the country alongside the number. The
 * UserProfile logins report through a ResponseState, while the SMS, token and profile-saving calls
 * report a CallState.
 */
package com.mobile.service.api.user.base

import androidx.lifecycle.MutableLiveData
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.UserProfile
import com.mobile.service.api.user.UserRegisterData

/**
 * Sign-in and session: the login ways, SMS code, profile completion, token refresh, the RTC token
 * and logout.
 */
interface ILoginCtrl {

    fun getFcmToken()

    fun logout()

    fun refreshToken(token: String, state: MutableLiveData<CallState>)

    fun requestSmsCode(phone: String, type: Int, country: String, state: MutableLiveData<CallState>)

    /**
     * Unlike the other calls, this one delivers the token string through a DefaultCallBack instead
     * of LiveData.
     */
    fun rtcToken(type: Int, channel: String, targetUid: String, data: DefaultCallBack<String>)

    fun saveInfo(data: UserRegisterData, state: MutableLiveData<CallState>, saveProfile: Boolean)

    /**
     * Facebook needs the account's user id as well as the token, unlike the Google and LINE
     * logins.
     */
    fun startFacebookLogin(token: String?, userId: String, state: MutableLiveData<ResponseState<UserProfile>>)

    fun startGoogleLogin(token: String?, state: MutableLiveData<ResponseState<UserProfile>>)

    fun startLineLogin(token: String?, state: MutableLiveData<ResponseState<UserProfile>>)

    fun startPhoneLogin(
        phone: String,
        smsCode: String,
        country: String,
        inviteCode: String,
        state: MutableLiveData<ResponseState<UserProfile>>
    )

    fun startPwdLogin(
        loginType: String,
        phone: String,
        password: String,
        chatNo: String,
        country: String,
        state: MutableLiveData<ResponseState<UserProfile>>
    )
}
