/*
 * Drives account login and logout against the user API and keeps the resulting profile in the
 * shared UserSession. Each start*Login call sends its credentials, plus an FCM token once
 * getFcmToken has fetched one, and passes the response to loginSuccess. loginSuccess posts one
 * ResponseState to the caller's LiveData and, on success, hands the profile to onLoginSuccess. A
 * returning user is saved at once by saveUserProfile, which stores it in the session, the request
 * params and Config, then starts the socket and chat login; a new user waits in mProfile until
 * saveInfo succeeds and saves it. logout closes the socket and chat, clears the token, uid and
 * stored profile, and resets the session.
 */
package com.mobile.service.impl.user.base

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mobile.service.api.app.AppApiService
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserProfile
import com.mobile.service.api.user.UserRegisterData
import com.mobile.service.api.user.UserRegisterReward
import com.mobile.service.api.user.base.ILoginCtrl
import com.mobile.service.impl.user.UserSession
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.JsonParserUtil
import com.pelridor.xchat_framework.util.util.codec.MD5Utils
import java.text.SimpleDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mUserSession is shared state here: getTicket, getUid and saveInfo read its profile,
 * saveUserProfile replaces it, and logout resets it.
 */
class LoginCtrl(private val mUserSession: UserSession) : DefaultRepository(), ILoginCtrl {
    private val TAG = "LoginCtrl"
    /**
     * Holds a newly registered user's profile between login and a successful saveInfo. While it is
     * set, saveInfo sends its token and uid instead of the session's, and queryUserRegisterReward
     * writes reward fields into it. Only logout sets it back to null.
     */
    private var mProfile: UserProfile? = null
    /**
     * Stays null until getFcmToken completes successfully; login calls made before then send no
     * fcmToken parameter.
     */
    private var fcmToken: String? = null

    /**
     * Parses date with the given SimpleDateFormat pattern in the default locale and returns epoch
     * milliseconds. A parse failure or a bad pattern returns 0 instead of throwing.
     */
    private fun date2Time(date: String, format: String): Long {
        return try {
            SimpleDateFormat(format).parse(date).time
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Reads the token from the session profile, so it reflects whatever saveUserProfile last
     * stored.
     */
    private fun getTicket(): String {
        return mUserSession.profile.accessToken
    }

    private fun getUid(): Long {
        return mUserSession.profile.uid
    }

    /**
     * Shared result handler for every start*Login call. It turns a Retrofit response into exactly
     * one postValue on state; start is only a label for the log lines.
     */
    private fun loginSuccess(
        start: String,
        response: Response<BaseResponse<UserProfile>>,
        state: MutableLiveData<ResponseState<UserProfile>>
    ) {
        // An HTTP error response has no body: its status and reason go to state as a failure.
        if (response.body() == null) {
            L.info(TAG, start + " onFailed code: " + response.code() + ", errorMsg: " + response.message())
            // The empty UserProfile gives observers a non-null profile, while code carries the
            // HTTP status, e.g. 500.
            state.postValue(ResponseState(data = UserProfile(), code = response.code(),
                message = response.message()))
            return
        }
        // Only a body code equal to HTTP_SUCCESS changes local login state; the other two branches
        // just report.
        if (response.body()!!.code == HttpConstant.HTTP_SUCCESS) {
            L.debug(
                TAG,
                start + " onSuccess data: " + Gson().toJson(response.body()!!)
            )
            // onLoginSuccess runs before the post, so a returning user's session and token are
            // already set when observers react.
            onLoginSuccess(response.body()!!.data)
            state.postValue(ResponseState(data = response.body()!!.data))
        } else if (response.body()!!.code == 10016) {
            // Code 10016 is passed through with the body's own data, code and message instead of
            // an empty profile, and nothing is saved. Callers tell this case apart by its code.
            state.postValue(
                ResponseState(
                    data = response.body()!!.data,
                    code = response.body()!!.code,
                    message = response.body()!!.message
                )
            )
        } else {
            L.info(
                TAG,
                "startFacebookLogin onFailed code: " + response.body()!!.code + ", errorMsg: " + response.body()!!.message
            )
            // Any other body code reports failure with an empty profile and the server's code and
            // message.
            state.postValue(
                ResponseState(
                    data = UserProfile(),
                    code = response.body()!!.code,
                    message = response.body()!!.message
                )
            )
        }

    }

    /**
     * Branches on newUser. A new account is kept in mProfile without touching the session, so
     * socket and chat login wait for saveInfo. An existing account is saved and connected right
     * away.
     */
    private fun onLoginSuccess(data: UserProfile) {
        if (data.newUser) {
            mProfile = data
        } else {
            saveUserProfile(data)
        }
    }

    /**
     * Fetches registration rewards and copies them onto mProfile. saveInfo calls this only after
     * it has passed mProfile to saveUserProfile, so these fields are written after that save's
     * Config JSON and are not part of it.
     */
    private fun queryUserRegisterReward() {
        request({
            AC.get(AppApiService::class.java).queryReward(AppHttpParam.getParam())
        }, object : DefaultCallBack<UserRegisterReward> {
            // A failure is only logged; no state is posted and mProfile keeps its current values.
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(
                    TAG,
                    "queryUserRegisterReward onFailed code: $code, errorMsg: $errorMsg"
                )
            }

            override fun onSuccess(data: UserRegisterReward) {
                // Skips a reward whose three counts are all zero, e.g. goldNum=0, talkNum=0 and
                // msgNum=0 leave mProfile untouched. It also skips when logout has already cleared
                // mProfile.
                if ((data.goldNum > 0 || data.talkNum > 0 || data.msgNum > 0)
                    && mProfile != null
                ) {
                    mProfile!!.rewardGold = data.goldNum
                    mProfile!!.talkNum = data.talkNum
                    mProfile!!.talkImg = data.talkImg
                    mProfile!!.msgNum = data.msgNum
                    mProfile!!.msgImg = data.msgImg
                }
            }
        })
    }

    /**
     * Makes a profile the active login, in this order: the session, then the token and uid in
     * AppHttpParam, then the user-info query, then the saved JSON, then socket and chat login. The
     * token and uid are set before queryUserInfo is called. logout undoes each of these steps.
     */
    private fun saveUserProfile(data: UserProfile) {
        L.info(TAG, "saveUserProfile data: $data")
        L.info("出现need login", "saveUserProfile data: $data")
        mUserSession.profile = data
        AppHttpParam.setToken(data.accessToken)
        AppHttpParam.setUid(data.uid.toString())
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(
            data.uid
        )
        val text = JsonParserUtil.toJson(data)
        // logout overwrites this same key with an empty string.
        Config.getInstance(BaseApp.gContext).setString("USER_PROFILE_KEY", text)
        //连接Socket
        SC.get(IConnectSvr::class.java).connectImSocket()
        // Chat login uses the uid and userSig from the same profile that was just stored.
        SC.get(IChatSvr::class.java).getCharMgr().loginIm(data.uid, data.userSig)
    }

    /**
     * Returns at once and stores the token later, both in fcmToken and in AppHttpParam. On failure
     * both keep their previous values.
     */
    override fun getFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    L.info("FCM", "获取登录fcm token failed: ", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                fcmToken = task.getResult()
                AppHttpParam.setFcmToken(fcmToken)
                L.info("FCM", "获取登录fcm = $fcmToken")
            })
    }

    /**
     * Socket and chat are closed before the session is reset. The server logout is queued without
     * waiting for its result, and local state is cleared whether or not it succeeds.
     */
    override fun logout() {
        L.info("退出登录", "LoginCtrl logout()")
        L.info("出现need login", "退出登录")
        SC.get(IConnectSvr::class.java).destroySocket()
        SC.get(IChatSvr::class.java).getCharMgr().logoutIm()
        // The server call is skipped when the session has no token to send.
        if (!TextUtils.isEmpty(mUserSession.profile.accessToken)) {
            // These params are built before the AppHttpParam token is blanked below.
            val params = AppHttpParam.getParam()
            params.put("accessToken", getTicket());
            launch({
                return@launch AC.get(UserApiService::class.java).logout(params)
            })
        }
        AppHttpParam.setToken("")
        AppHttpParam.setUid("")
        Config.getInstance(BaseApp.gContext).setString("USER_PROFILE_KEY", "")
        // Clears any pending new-user profile, so a later saveInfo falls back to the session's
        // token and uid.
        mProfile = null
        mUserSession.reset()
    }

    /**
     * Exchanges the token for a fresh profile. On failure it posts the error and then runs a full
     * logout, so callers see a cleared session. On success the profile goes through
     * onLoginSuccess, so a profile with newUser set goes into mProfile and is not saved.
     */
    override fun refreshToken(token: String, state: MutableLiveData<CallState>) {
        val params = AppHttpParam.getParam()
        params.put("accessToken", token);
        request({
            return@request AC.get(UserApiService::class.java).refreshToken(params)
        }, object : DefaultCallBack<UserProfile> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "requestSmsCode onFailed code: $code, errorMsg: $errorMsg")
                state.postValue(CallState(code, errorMsg))
                L.info("出现need login", "刷新Token失败: $code, errorMsg: $errorMsg")
                logout()
            }

            override fun onSuccess(data: UserProfile) {
                L.info(TAG, "requestSmsCode onSuccess data: $data")
                onLoginSuccess(data)
                // A CallState with no arguments signals success to the observer.
                state.postValue(CallState())
            }
        })
    }

    /**
     * The int type is sent as a string. On success the server's string goes in CallState's second
     * field with code 0.
     */
    override fun requestSmsCode(
        phone: String,
        type: Int,
        country: String,
        state: MutableLiveData<CallState>
    ) {
        val params = AppHttpParam.getParam()
        params.put("phone", phone)
        params.put("country", country)
        params.put("type", type.toString())
        request({
            return@request AC.get(UserApiService::class.java).querySmsCode(params)
        }, object : DefaultCallBack<String> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "requestSmsCode onFailed code: $code, errorMsg: $errorMsg")
                state.postValue(CallState(code, errorMsg))
            }

            override fun onSuccess(data: String) {
                L.debug(TAG, "requestSmsCode onSuccess data: $data")
                state.postValue(CallState(0, data))
            }
        })
    }

    /**
     * The result goes straight to the caller's callback; nothing is stored here.
     */
    override fun rtcToken(
        type: Int,
        channel: String,
        targetUid: String,
        data: DefaultCallBack<String>
    ) {
        val params = AppHttpParam.getParam()
        params.put("type", type.toString())
        params.put("channel", channel)
        request({
            AC.get(UserApiService::class.java).rtcToken(params)
        }, data)
    }

    /**
     * Builds a partial update in which empty strings and zero numbers are left out of the request.
     * saveProfile decides the outcome on success: either registration is completed (save and
     * connect) or only the cached user info is refreshed.
     */
    override fun saveInfo(data: UserRegisterData, state: MutableLiveData<CallState>, saveProfile: Boolean) {
        val params = AppHttpParam.getParam()
        if (!TextUtils.isEmpty(data.avatar)) {
            params.put("avatar", data.avatar)
        }
        if (!TextUtils.isEmpty(data.nick)) {
            params.put("nickname", data.nick)
        }
        // With isSetSign the signature is sent even when it is empty; otherwise an empty signature
        // is left out.
        if (data.isSetSign) {
            params.put("signature", data.signature)
        } else {
            if (!TextUtils.isEmpty(data.signature)) {
                params.put("signature", data.signature)
            }
        }
        if (data.birth != 0L) {
            params.put("birth", data.birth.toString())
        }
        // income is a bracket index from 1 to 7, mapped to a left and right bound; e.g. "3" sends
        // incomeLeft=10 and incomeRight=20. A value above 7 passes the check but matches no
        // branch, so no income is sent.
        if (!TextUtils.isEmpty(data.income) && data.income.toInt() > 0) {
            when (data.income.toInt()) {
                1 -> {
                    params.put("incomeLeft", "1")
                    params.put("incomeRight", "5")
                }
                2 -> {
                    params.put("incomeLeft", "5")
                    params.put("incomeRight", "10")
                }
                3 -> {
                    params.put("incomeLeft", "10")
                    params.put("incomeRight", "20")
                }
                4 -> {
                    params.put("incomeLeft", "20")
                    params.put("incomeRight", "30")
                }
                5 -> {
                    params.put("incomeLeft", "30")
                    params.put("incomeRight", "50")
                }
                6 -> {
                    params.put("incomeLeft", "50")
                    params.put("incomeRight", "100")
                }
                7 -> {
                    params.put("incomeLeft", "100")
                    params.put("incomeRight", "200")
                }
            }
        }
        if (!TextUtils.isEmpty(data.profession)) {
            params.put("profession", data.profession)
        }
        if (!TextUtils.isEmpty(data.region)) {
            params.put("region", data.region)
        }
        if (!TextUtils.isEmpty(data.regionId)) {
            params.put("regionId", data.regionId)
        }
        if (!TextUtils.isEmpty(data.city)) {
            params.put("city", data.city)
        }
        if (!TextUtils.isEmpty(data.cityId)) {
            params.put("cityId", data.cityId)
        }
        if (!TextUtils.isEmpty(data.country)) {
            params.put("country", data.country)
        }
        if (!TextUtils.isEmpty(data.height)) {
            // Strips the unit, e.g. "175 cm" becomes "175 " and then "175" after trim; weight does
            // the same with "kg".
            params.put("height", data.height.replace("cm", "").trim())
        }
        if (!TextUtils.isEmpty(data.weight)) {
            params.put("weight", data.weight.replace("kg", "").trim())
        }
        if (!TextUtils.isEmpty(data.education)) {
            params.put("education", data.education)
        }
        if (!TextUtils.isEmpty(data.colleges)) {
            params.put("colleges", data.colleges)
        }
        // emotion is sent under the key maritalStatus.
        if (data.emotion > 0) {
            params.put("maritalStatus", data.emotion.toString())
        }
        if (data.gender > 0) {
            params.put("gender", data.gender.toString())
        }
        // A pending new user's credentials come first, because onLoginSuccess has not put that
        // user into the session.
        if (mProfile != null) {
            params.put("ticket", mProfile!!.accessToken);
            params.put("uid", mProfile!!.uid.toString());
        } else {
            params.put("ticket", getTicket());
            params.put("uid", getUid().toString());
        }
        // inviteCode is always sent, even when it is empty.
        params.put("inviteCode", data.inviteCode)
        request({
            AC.get(UserApiService::class.java).saveInfo(params)
        }, object : DefaultCallBack<Boolean> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "saveInfo onFailed code: $code, errorMsg: $errorMsg")
                state.postValue(CallState(code, errorMsg))
            }

            // A false result is reported as CallState(-1), and nothing is saved or refreshed.
            override fun onSuccess(data: Boolean) {
                L.debug(TAG, "saveInfo onSuccess data: $data")
                if (data) {
                    if (saveProfile) {
                        // Completes registration: the pending profile is marked as not new, saved
                        // and connected, and then its rewards are fetched.
                        if (mProfile != null) {
                            mProfile!!.newUser = false
                            saveUserProfile(mProfile!!)
                            queryUserRegisterReward()
                        } else {
                            // With no pending profile, the session's own profile is saved again,
                            // which also reconnects the socket and chat.
                            mUserSession.profile.newUser = false
                            saveUserProfile(mUserSession.profile)
                        }
                    } else {
                        // A plain edit only refreshes the cached user info and the detail info for
                        // the current uid.
                        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(
                            getUid()
                        )
                        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserDetailInfo(
                            getUid()
                        )
                    }
                    state.postValue(CallState())
                } else {
                    state.postValue(CallState(-1))
                }
            }
        })
    }

    /**
     * Uses Retrofit's enqueue directly instead of request(), so loginSuccess gets the full
     * Response with both the HTTP status and the body code.
     */
    override fun startFacebookLogin(
        token: String?,
        userId: String,
        state: MutableLiveData<ResponseState<UserProfile>>
    ) {
        val params = AppHttpParam.getParam()
        params.put("accessToken", token);
        params.put("uid", userId)
        fcmToken?.let {
            params.put("fcmToken", it)
        }
        val userservice = AC.get(UserApiService::class.java)
        userservice.startFacebookLogin(params)
            .enqueue(object : Callback<BaseResponse<UserProfile>> {
                // Any failure with no response at all is reported with a fixed code 400 and an
                // empty profile.
                override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                    L.info(TAG, "startFacebookLogin onFailed code: 400, errorMsg: 请求失败")
                    state.postValue(ResponseState(data = UserProfile(), code = 400,
                        message = "请求失败"))
                }

                override fun onResponse(
                    call: Call<BaseResponse<UserProfile>>,
                    response: Response<BaseResponse<UserProfile>>
                ) {
                    L.debug(
                        TAG,
                        "startFacebookLogin onSuccess data: " + Gson().toJson(response.body())
                    )
                    loginSuccess("startFacebookLogin", response, state)
                }

            })

    }


    /**
     * Same flow as startFacebookLogin, but the token is sent under idToken and no uid is sent.
     */
    override fun startGoogleLogin(token: String?, state: MutableLiveData<ResponseState<UserProfile>>) {
        val params = AppHttpParam.getParam()
        params.put("idToken", token);
        fcmToken?.let {
            params.put("fcmToken", it)
        }
        val userservice = AC.get(UserApiService::class.java)
        userservice.startGoogleLogin(params)
            .enqueue(object : Callback<BaseResponse<UserProfile>> {
                override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                    L.info(TAG, "startPhoneLogin onFailed code: 400, errorMsg: 请求失败")
                    state.postValue(ResponseState(data = UserProfile(), code = 400,
                        message = "请求失败"))
                }

                override fun onResponse(
                    call: Call<BaseResponse<UserProfile>>,
                    response: Response<BaseResponse<UserProfile>>
                ) {
                    L.debug(
                        TAG,
                        "startPhoneLogin onSuccess data: " + Gson().toJson(response.body())
                    )
                    loginSuccess("startPhoneLogin", response, state)
                }

            })
    }

    /**
     * Same flow as startFacebookLogin, with the token under accessToken and no uid.
     */
    override fun startLineLogin(token: String?, state: MutableLiveData<ResponseState<UserProfile>>) {
        val params = AppHttpParam.getParam()
        params.put("accessToken", token);
        fcmToken?.let {
            params.put("fcmToken", it)
        }
        val userservice = AC.get(UserApiService::class.java)
        userservice.startLineLogin(params)
            .enqueue(object : Callback<BaseResponse<UserProfile>> {
                override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                    L.info(TAG, "startLineLogin onFailed code: 400, errorMsg: 请求失败")
                    state.postValue(ResponseState(data = UserProfile(), code = 400,
                        message = "请求失败"))
                }

                override fun onResponse(
                    call: Call<BaseResponse<UserProfile>>,
                    response: Response<BaseResponse<UserProfile>>
                ) {
                    L.debug(
                        TAG,
                        "startLineLogin onSuccess data: " + Gson().toJson(response.body())
                    )
                    loginSuccess("startLineLogin", response, state)
                }

            })
    }

    /**
     * inviteCode is sent under the key specialCode.
     */
    override fun startPhoneLogin(
        phone: String,
        smsCode: String,
        country: String,
        inviteCode: String,
        state: MutableLiveData<ResponseState<UserProfile>>
    ) {
        val params = AppHttpParam.getParam()
        params.put("specialCode", inviteCode)
        params.put("phone", phone)
        params.put("smsCode", smsCode)
        params.put("country", country)
        fcmToken?.let {
            params.put("fcmToken", it)
        }
        AC.get(UserApiService::class.java).startPhoneLogin(params)
            .enqueue(object : Callback<BaseResponse<UserProfile>> {
                override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                    L.info(TAG, "startPhoneLogin onFailed code: 400, errorMsg: 请求失败")
                    state.postValue(ResponseState(data = UserProfile(), code = 400,
                        message = "请求失败"))
                }

                override fun onResponse(
                    call: Call<BaseResponse<UserProfile>>,
                    response: Response<BaseResponse<UserProfile>>
                ) {
                    L.debug(
                        TAG,
                        "startPhoneLogin onSuccess data: " + Gson().toJson(response.body())
                    )
                    loginSuccess("startPhoneLogin", response, state)
                }

            })
    }


    /**
     * The only login that never adds fcmToken. All five fields are sent, even when empty, and the
     * password is replaced by the result of MD5Utils.getMD5String before it goes into params.
     */
    override fun startPwdLogin(
        loginType: String,
        phone: String,
        password: String,
        chatNo: String,
        country: String,
        state: MutableLiveData<ResponseState<UserProfile>>
    ) {
        val params = AppHttpParam.getParam()
        params.put("country", country)
        params.put("loginType", loginType)
        params.put("phone", phone)
        params.put("password", MD5Utils.getMD5String(password))
        params.put("chatNo", chatNo)
        AC.get(UserApiService::class.java).startPwdLogin(params)
            .enqueue(object : Callback<BaseResponse<UserProfile>> {
                override fun onFailure(call: Call<BaseResponse<UserProfile>>, t: Throwable) {
                    L.info(TAG, "startPwdLogin onFailed code: 400, errorMsg: 请求失败")
                    state.postValue(ResponseState(data = UserProfile(), code = 400,
                        message = "请求失败"))
                }

                override fun onResponse(
                    call: Call<BaseResponse<UserProfile>>,
                    response: Response<BaseResponse<UserProfile>>
                ) {
                    L.debug(
                        TAG,
                        "startPwdLogin onSuccess data: " + Gson().toJson(response.body())
                    )
                    loginSuccess("startPwdLogin", response, state)
                }

            })
    }
}
