/*
 * Wraps user-account requests to UserApiService for callers that observe LiveData. Most methods
 * build a parameter map from AppHttpParam.getParam() and pass b a lambda calling the service
 * together with a DefaultCallBack. That callback reports the outcome by posting to the caller's
 * MutableLiveData, usually wrapped in a ResponseState. UserSession is the shared state: it
 * supplies the current uid, and it stores the wallet, user info or detail info when a response
 * concerns that uid. Some callbacks also post on LiveDataBus keys that other code can observe.
 */
package com.mobile.service.impl.user.base

import androidx.lifecycle.MutableLiveData
import com.base.core.base.LiveDataBus
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.user.ExchangeBean
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.mobile.service.api.user.WalletInfo
import com.mobile.service.api.user.base.IUserCtrl
import com.mobile.service.impl.user.UserSession
import com.dalvenix.core.log.L

class UserCtrl(val mUserSession: UserSession): DefaultRepository(), IUserCtrl {
    val TAG = "UserCtrl"

    /**
     * The uid is read fresh from the session profile on each call. The own-user checks in the
     * success callbacks therefore compare against the profile current when the response arrives,
     * not when the request was made.
     */
    fun getUid(): Long {
        return mUserSession.getProfile().uid
    }

    override fun bindPhone(
        phone: String,
        smsCode: String,
        mCountry: String,
        state: MutableLiveData<ResponseState<Boolean>>
    ) {
        val param = AppHttpParam.getParam().apply {
            put("phone", phone)
            put("smsCode", smsCode)
            put("country", mCountry)
        }
        // On failure, errorMsg goes to the shared COMMON_BASE_MSG bus and also into the caller's
        // state, with data false and the server's code.
        b({
            AC.get(UserApiService::class.java).bindPhone(param)
        }, object : DefaultCallBack<Boolean> {
            override fun onFailed(code: Int, errorMsg: String) {
                LiveDataBus.with("COMMON_BASE_MSG").postValue(errorMsg)
                state.postValue(ResponseState(false,code,errorMsg))
            }
            override fun onSuccess(data: Boolean) {
                state.postValue(ResponseState(data = data))
            }
        })
    }

    override fun mallExchange(
        params: Map<String, String>,
        state: MutableLiveData<ResponseState<ExchangeBean>>
    ) {

        // The caller's params map is sent as given, without the AppHttpParam.getParam() base map
        // the other requests start from. On failure, observers get an empty ExchangeBean() rather
        // than null, alongside the code and message.
        b({
            AC.get(UserApiService::class.java).mallExchange(params)
        }, object : DefaultCallBack<ExchangeBean> {
            override fun onFailed(code: Int, errorMsg: String) {
                LiveDataBus.with("COMMON_BASE_MSG").postValue(errorMsg)
                state.postValue(ResponseState(ExchangeBean(),code,errorMsg))
            }
            override fun onSuccess(data: ExchangeBean) {
                state.postValue(ResponseState(data = data))
            }
        })
    }

    override fun queryGiftInfoByUid(mUserId: Long, state: MutableLiveData<UserGift>) {
        val param = AppHttpParam.getParam().apply {
            put("targetUid", mUserId.toString())
        }
        b({
            AC.get(UserApiService::class.java).getGiftInfoByUid(param)
        }, object : DefaultCallBack<UserGift> {
            override fun onFailed(code: Int, errorMsg: String) {
                // Failure posts null and drops the code and message, so observers of this LiveData
                // must handle a null UserGift.
                state.postValue(null)
            }
            override fun onSuccess(data: UserGift) {
                L.info(TAG, "startPhoneLogin onSuccess data: $data")
                state.postValue(data)
            }
        })
    }

    override fun queryUserDetailInfo(uid: Long) {
        // This overload passes a LiveData that nobody holds, so its result is discarded. The call
        // is useful only for the own-uid side effects: updating the session and posting on the
        // bus.
        queryUserDetailInfo(uid, MutableLiveData<ResponseState<UserDetailInfo>>())
    }

    override fun queryUserInfo(uid: Long) {
        queryUserInfo(uid, MutableLiveData<ResponseState<UserInfo>>())
    }

    override fun queryUserMsgConfig(uid: Long, state: MutableLiveData<ResponseState<UserMsgConfig>>) {
        val param = AppHttpParam.getParam().apply {
            put("queryUid", uid.toString())
        }
        b({
            AC.get(UserApiService::class.java).queryUserConfig(param)
        }, object : DefaultCallBack<UserMsgConfig> {
            override fun onFailed(code: Int, errorMsg: String) {
                // On failure, observers receive UserMsgConfig(false) as the data, together with
                // the code and message.
                state.postValue(ResponseState(UserMsgConfig(false),code,errorMsg))
            }
            override fun onSuccess(data: UserMsgConfig) {
                L.info(TAG, "startPhoneLogin onSuccess data: $data")
                state.postValue(ResponseState(data = data))
            }
        })
    }

    override fun queryUserWallet(state: MutableLiveData<ResponseState<WalletInfo>>) {
        val param = AppHttpParam.getParam().apply {
            // The wallet is always requested for the session's own uid, never for another user.
            put("uid", mUserSession.getProfile().uid.toString())
        }
        b({
            AC.get(UserApiService::class.java).queryUserWallet(param)
        }, object : DefaultCallBack<WalletInfo> {
            override fun onFailed(code: Int, errorMsg: String) {
                state.postValue(ResponseState(WalletInfo(),code,errorMsg))
            }
            override fun onSuccess(data: WalletInfo) {
                L.info(TAG, "startPhoneLogin onSuccess data: $data")
                // The session copy is updated before the state is posted, so both carry the same
                // WalletInfo.
                mUserSession.setWalletInfo(data)
                state.postValue(ResponseState(data = data))
            }
        })
    }

    override fun queryUserDetailInfo(uid: Long, state: MutableLiveData<ResponseState<UserDetailInfo>>) {
        val param = AppHttpParam.getParam().apply {
            put("queryUid", uid.toString())
        }
        b({
            AC.get(UserApiService::class.java).queryUserDetailInfo(param)
        }, object : DefaultCallBack<UserDetailInfo> {
            override fun onFailed(code: Int, errorMsg: String) {
                state.postValue(ResponseState(UserDetailInfo(),code,errorMsg))
            }
            override fun onSuccess(data: UserDetailInfo) {
                L.info(TAG, "startPhoneLogin onSuccess data: $data")
                state.postValue(ResponseState(data = data))
                // Only a response for the logged-in user updates the session. For example, if
                // getUid() returns 42 and uid is 42, the session's detail info is replaced and
                // USER_INFO_DETAIL_KEY receives 0. For uid 7, only the caller's state gets the
                // data.
                if(uid == getUid()) {
                    mUserSession.setUserDetailInfo(data)
                    LiveDataBus.with("USER_INFO_DETAIL_KEY").postValue(0)
                }
            }
        })
    }

    override fun queryUserInfo(uid: Long, state: MutableLiveData<ResponseState<UserInfo>>) {
        val param = AppHttpParam.getParam().apply {
            put("queryUid", uid.toString())
        }
        b({
            AC.get(UserApiService::class.java).queryUserInfo(param)
        }, object : DefaultCallBack<UserInfo> {
            override fun onFailed(code: Int, errorMsg: String) {
                // Nothing is posted to state on any failure, so an observer waiting on this
                // LiveData sees no update. Only this one code also triggers a broadcast.
                if(code == 90103){ // 用户版本太低
                    LiveDataBus.with("USER_VERSION_TOO_LOW").postValue(0)
                }
            }
            override fun onSuccess(data: UserInfo) {
                L.info(TAG, "startPhoneLogin onSuccess data: $data")
                state.postValue(ResponseState(data = data))
                // The same own-uid rule as the detail query applies here: the session's UserInfo
                // is replaced and USER_INFO_KEY is notified only when uid matches the current
                // profile.
                if(uid == getUid()) {
                    mUserSession.setUserInfo(data)
                    LiveDataBus.with("USER_INFO_KEY").postValue(0)
                }
            }
        })
    }
}
