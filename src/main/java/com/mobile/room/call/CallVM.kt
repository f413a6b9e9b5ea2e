/*
 * Call-screen view model that builds string parameter maps for call, wallet, follow and report
 * requests. Most methods start from AppHttpParam.getParam(), add fields, and hand the request to
 * mRepository.launch with the LiveData that goes with it. getUid supplies the current user's id to
 * every request that sends "uid". queryUserInfo and readMsg skip launch and go straight to service
 * objects.
 */
package com.mobile.room.call

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallApiService
import com.mobile.service.api.call.bean.CallPayBean
import com.mobile.service.api.call.bean.CallPriceBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo

class CallVM : DefaultViewModel<BaseRepository>() {

    /**
     * Unlike the other LiveData fields, this one is filled by the user controller in
     * queryUserInfo, and its value is wrapped in ResponseState.
     */
    var mUserInfoLiveData = MutableLiveData<ResponseState<UserInfo>>()
    val mLikeState = MutableLiveData<Boolean>()
    var mReportLiveData = MutableLiveData<String>()
    val mWalletInfoState = MutableLiveData<WalletInfo>()
    val mPayVideoMoneyState = MutableLiveData<CallPayBean>()
    val mGetinviteBtnState = MutableLiveData<Boolean>()
    val mGetCallEndTimeState = MutableLiveData<Any>()
    val mGetVideoMoneyState = MutableLiveData<CallPriceBean>()

    // The call length in minutes is sent to the server as "giftNum".
    fun getCallEndTime(otherId : String ,liveTimeMin:Int ,msgId : String){
        val param = AppHttpParam.getParam()
        // The type comes from AgoraCallManager.mCallType as it stands at call time, not from an
        // argument, so it must already hold the current call's type.
        param["type"] = AgoraCallManager.mCallType.toString() + ""
        param["uid"] = getUid().toString() + ""
        param["targetUid"] = otherId
        param["msgId"] = msgId
        param["giftNum"] = liveTimeMin.toString() + ""
        mRepository.launch({
            AC.get(CallApiService::class.java).getCallEndTime(param)
        }, mGetCallEndTimeState)
    }

    /**
     * Reads the uid from the session's user info on every call rather than caching it, so each
     * request uses whichever user is signed in at that moment.
     */
    fun getUid():Long{
         return SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid
    }

    /**
     * Sends only the base parameters, with no uid or target.
     */
    fun getVideoMoney(){
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(CallApiService::class.java).getVideoMoney(param)
        }, mGetVideoMoneyState)
    }

    /**
     * Here the call type is taken from the argument rather than from AgoraCallManager.
     */
    fun getinviteBtn(otherId : String, callType : Int){
        val param = AppHttpParam.getParam()
        param["uid"] = getUid().toString() + ""
        param["type"] = callType.toString() + ""
        param["targetUid"] = otherId
        mRepository.launch({
            AC.get(CallApiService::class.java).getinviteBtn(param)
        }, mGetinviteBtnState)
    }


    /**
     * The target goes under "likedUid", and type is passed through unchanged.
     */
    fun likeUser(uid: Long, type: Int) {
        val param = AppHttpParam.getParam()
        param["likedUid"] = uid.toString() + ""
        param["type"] = type.toString() + ""
        mRepository.launch({
            AC.get(UserApiService::class.java).follow(param)
        }, mLikeState)
    }

    fun payVideoMoney(otherId : String, msgId : String) {
        val param = AppHttpParam.getParam()
        param["uid"] = getUid().toString() + ""
        param["targetUid"] = otherId
        // msgId is optional and only sent when present
        if (msgId.isNotEmpty())
            param["msgId"] = msgId
        mRepository.launch({
            AC.get(CallApiService::class.java).payVideoMoney(param)
        }, mPayVideoMoneyState)
    }

    /**
     * The result arrives through mUserInfoLiveData from the user controller, not through
     * mRepository.launch.
     */
    fun queryUserInfo(userId : Long) {
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(
            userId,
            mUserInfoLiveData
        )
    }

    fun queryWalletInfo() {
        val param = AppHttpParam.getParam()
        param["uid"] = getUid().toString() + ""
        mRepository.launch({
            AC.get(UserApiService::class.java).queryUserWallet(param)
        }, mWalletInfoState)
    }

    /**
     * Asks the chat service to mark messages for this uid as read; no result is observed.
     */
    fun readMsg(uid: String) {
        SC.get(IChatSvr::class.java).getCharMgr().readMsg(uid)
    }

    /**
     * The reported user goes under "violationUid", and the server's reply is observed as a String.
     */
    fun reportUser(uid: Long, type: Int) {
        val param = AppHttpParam.getParam()
        param["type"] = type.toString() + ""
        param["violationUid"] = uid.toString() + ""
        mRepository.launch({
            AC.get(UserApiService::class.java).reportUser(param)
        }, mReportLiveData)
    }
}
