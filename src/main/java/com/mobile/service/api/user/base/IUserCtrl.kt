/*
 * Lookups keyed by uid, except queryUserWallet. Calls given a state post a ResponseState or a
 * plain value into it.
 */
package com.mobile.service.api.user.base

import androidx.lifecycle.MutableLiveData
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.user.ExchangeBean
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.mobile.service.api.user.WalletInfo

/**
 * The signed-in user's data: profile, details, wallet, gifts, message settings, phone binding and
 * mall exchange.
 */
interface IUserCtrl {

    fun bindPhone(phone: String, smsCode: String, mCountry: String, state: MutableLiveData<ResponseState<Boolean>>)

    fun mallExchange(params: Map<String, String>, state: MutableLiveData<ResponseState<ExchangeBean>>)

    fun queryGiftInfoByUid(mUserId: Long, state: MutableLiveData<UserGift>)

    /**
     * This overload takes no LiveData, so the caller gets no result back from it. The overload
     * further down with a state does report one.
     */
    fun queryUserDetailInfo(uid: Long)

    fun queryUserInfo(uid: Long)

    fun queryUserMsgConfig(uid: Long, state: MutableLiveData<ResponseState<UserMsgConfig>>)

    fun queryUserWallet(state: MutableLiveData<ResponseState<WalletInfo>>)

    fun queryUserDetailInfo(uid: Long, state: MutableLiveData<ResponseState<UserDetailInfo>>)

    fun queryUserInfo(uid: Long, state: MutableLiveData<ResponseState<UserInfo>>)
}
