/*
 * Runs the two call-screen HTTP requests, charging for a video call and reading the user's wallet,
 * and reports their results to the single registered callHttpCallback. Each request builds its
 * parameter map from AppHttpParam plus the current uid and hands the API call to launchRequest
 * with a DefaultCallBack. Success results are posted to the main dispatcher before the listener is
 * called. The listener must be set before a request is made, because a null callback silently
 * drops the result.
 */
package com.mobile.room.call.view

import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallApiService
import com.mobile.service.api.call.bean.CallPayBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.WalletInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseCallHttpUtil: DefaultRepository() {
    /**
     * Only one listener is held; setting a new one replaces the previous one, and any response
     * arriving while this is null is discarded.
     */
    var callHttpCallback:IHttpCallback? = null

    /**
     * Read from the user session on every access rather than cached, so each request carries
     * whichever user is signed in at that moment.
     */
    val uid:Long
        get() = SC.get(IUserSvr::class.java).userSession.userInfo.uid

    fun payVideoMoney(otherId: String, msgId:String) {
        val param = AppHttpParam.getParam()
        param["uid"] = uid.toString()
        param["targetUid"] = otherId
        param["type"] = AgoraCallManager.mCallType.toString()
        // An empty msgId leaves the key out of the request entirely instead of sending an empty
        // value.
        if (msgId.isNotEmpty()) param["msgId"] = msgId
        launchRequest({ AC.get(CallApiService::class.java).payVideoMoney(param) },
            object : DefaultCallBack<CallPayBean> {
                override fun onSuccess(data: CallPayBean) {
                    // The listener is invoked through a main-thread coroutine so that UI code in
                    // payVideoMoney_onSuccess can touch views.
                    GlobalScope.launch(Dispatchers.Main) {
                        this@BaseCallHttpUtil.callHttpCallback?.payVideoMoney_onSuccess(data)
                    }
                }
                override fun onFailed(code: Int, errorMsg: String) {
                    // Unlike the success path, this is not moved to the main dispatcher, so it
                    // runs on whatever thread DefaultCallBack calls it from.
                    this@BaseCallHttpUtil.callHttpCallback?.payVideoMoney_onFailed(code, errorMsg)
                }
            })
    }

    fun queryWalletInfo() {
        val param = AppHttpParam.getParam()
        param["uid"] = uid.toString()
        launchRequest({ AC.get(UserApiService::class.java).queryUserWallet(param) }, object : DefaultCallBack<WalletInfo> {
            override fun onSuccess(data: WalletInfo) {
                GlobalScope.launch(Dispatchers.Main) {
                    this@BaseCallHttpUtil.callHttpCallback?.queryWalletInfo_onSuccess(data)
                }
            }
            override fun onFailed(code: Int, errorMsg: String) {
                // Wallet failures never reach the listener; the user only sees a toast such as
                // "timeout:408" built as message then code.
                BaseToast.show("$errorMsg:$code")
            }
        })
    }

    interface IHttpCallback {
        fun payVideoMoney_onSuccess(data: CallPayBean)
        fun payVideoMoney_onFailed(code: Int, errorMsg: String)
        fun queryWalletInfo_onSuccess(data: WalletInfo)
    }
}
