/*
 * Backs the user settings screens by turning each setting action into a server request and
 * publishing the result to a matching LiveData field that the UI observes. Most methods start from
 * AppHttpParam.getParam(), add their own fields, and hand a UserApiService call to the
 * repository's launch together with the LiveData for that action. bindPhone, queryUserInfo and
 * requestSmsCode skip the repository and pass their LiveData to the user service's controllers
 * instead. The LiveData holders are the only shared state, and the methods can be called in any
 * order.
 */
package com.mobile.user.setting

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserAllSetBean
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserPhoneData
import com.pelridor.xchat_framework.util.util.codec.MD5Utils

class UserSettingVM : DefaultViewModel<BaseRepository>() {

    /**
     * Filled by the login controller in requestSmsCode, not by the repository.
     */
    val mSmsCodeLiveData = MutableLiveData<CallState>()

    val mGetMessageLiveData = MutableLiveData<Int>()
    val mSetMessageLiveData = MutableLiveData<Boolean>()
    val mTransactionLiveData = MutableLiveData<Boolean>()
    val mSetTransactionLiveData = MutableLiveData<Boolean>()
    val mPhoneLiveData = MutableLiveData<UserPhoneData>()
    /**
     * Filled by the user controller in bindPhone, which passes a ResponseState wrapper rather than
     * a bare value.
     */
    val mPhoneBindData = MutableLiveData<ResponseState<Boolean>>()
    val mCheckPwdLiveData = MutableLiveData<String>()
    val mSaveLiveData = MutableLiveData<String>()
    val getCodePlatformData = MutableLiveData<String>()

    /**
     * Both setMatchFlag and setLoginPassword publish to this holder, so an observer receives the
     * results of either call here.
     */
    val setMatchFlagLiveData = MutableLiveData<Boolean>()


    /**
     * 查询所有关于用户的设置
     */
    val queryAllSetLiveData = MutableLiveData<UserAllSetBean>()

    /**
     * Filled by the user controller in queryUserInfo, which passes a ResponseState wrapper.
     */
    var mUserInfoLiveData = MutableLiveData<ResponseState<UserInfo>>()

    //取消账号,必须传token
    val cancleAccount = MutableLiveData<Boolean>()

    fun accountCancel() {
        val param = AppHttpParam.getParam()
        // The token is read from the current session's profile when the method runs, so it belongs
        // to whichever user is signed in at that moment.
        param.put("accessToken", SC.get(IUserSvr::class.java).userSession.profile.accessToken)
        getMRepository().launch({
            AC.get(UserApiService::class.java).accountCancel(param)
        }, cancleAccount)
    }

    fun bindPhone(phoneText: String, codeText: String, mCountry: String) {
        SC.get(IUserSvr::class.java).userMgr.userCtrl.bindPhone(phoneText, codeText, mCountry, mPhoneBindData)
    }

    fun checkPwd(pwd: String) {
        val param = AppHttpParam.getParam()
        param.put("pwd", pwd)
        getMRepository().launch({
            AC.get(UserApiService::class.java).checkTranPwd(param)
        }, mCheckPwdLiveData)
    }

    fun getCodePlatform() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({
            AC.get(UserApiService::class.java).getCodePlatform(param)
        }, getCodePlatformData)
    }

    fun queryAllSet() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({
            AC.get(UserApiService::class.java).queryAllSet(param)
        }, queryAllSetLiveData)
    }


    /**
     * 查询信息价格
     */
    fun queryMessagePrice() {
        getMRepository().launch({
            // The params are built inside the launch block here, whereas most other methods build
            // them before calling launch.
            val param = AppHttpParam.getParam()
            AC.get(UserApiService::class.java).queryMessagePrice(param)
        }, mGetMessageLiveData)
    }

    /**
     * 查询是否已经设置交易密码
     */
    fun queryTransactionPwd() {
        getMRepository().launch({
            val param = AppHttpParam.getParam()
            AC.get(UserApiService::class.java).queryTransactionPwd(param)
        }, mTransactionLiveData)
    }

    fun queryUserInfo() {
        // Asks for the signed-in user's own info, using the uid held in the session.
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserInfo(
            SC.get(IUserSvr::class.java).userSession.userInfo.uid,
            mUserInfoLiveData
        )
    }

    fun queryUserPhone() {
        getMRepository().launch({
            val param = AppHttpParam.getParam()
            AC.get(UserApiService::class.java).queryUserPhone(param)
        }, mPhoneLiveData)
    }

    fun requestSmsCode(phoneNum: String, smsType: Int, country: String) {
        SC.get(IUserSvr::class.java).userMgr.loginCtrl.requestSmsCode(phoneNum, smsType, country, mSmsCodeLiveData)
    }

    fun saveBankInfo(userName: String, bankNo: String) {
        val param = AppHttpParam.getParam()
        param.put("userName", userName)
        // The bankNo argument is sent under the key "email".
        param.put("email", bankNo)
        getMRepository().launch({
            AC.get(UserApiService::class.java).savePayonner(param)
        }, mSaveLiveData)
    }

    /**
     * 设置登录密码
     *
     * @param newPwd         新密码
     * @param originalPwd    原密码
     */
    fun setLoginPassword(type: Int, newPwd: String, originalPwd: String = "", phone: String = "", country: String = "") {
        val param = AppHttpParam.getParam()
        param.put("type", type.toString())
        // Both passwords are MD5-hashed before sending. When originalPwd is left at its default
        // empty value, it is still hashed and sent.
        param.put("newPwd", MD5Utils.getMD5String(newPwd))
        param.put("originalPwd", MD5Utils.getMD5String(originalPwd))
        // The phone is always sent, even when empty, while country is added only when non-empty.
        param.put("phone", phone)
        if (country.isNotEmpty()) {
            param.put("country", country)
        }

        getMRepository().launch({
            AC.get(UserApiService::class.java).setLoginPassword(param)
        }, setMatchFlagLiveData)
    }

    /**
     * 设置别人匹配我的规则
     */
    fun setMatchFlag(matchFlag: Int) {
        val param = AppHttpParam.getParam()
        // The flag is sent as its decimal string, for example 2 becomes "2".
        param.put("matchFlag", matchFlag.toString())
        getMRepository().launch({
            AC.get(UserApiService::class.java).setMatchFlag(param)
        }, setMatchFlagLiveData)
    }

    /**
     * 设置信息价格
     *
     * @param price 信息价格
     */
    fun setMessagePrice(price: Int) {
        val param = AppHttpParam.getParam()
        // The price is sent as its decimal string, for example 50 becomes "50".
        param.put("price", price.toString())
        getMRepository().launch({
            AC.get(UserApiService::class.java).setMessagePrice(param)
        }, mSetMessageLiveData)
    }

    /**
     * 设置交易密码
     *
     * @param pwd     新密码
     * @param smsCode 验证码
     */
    fun setTransactionPwd(pwd: String, smsCode: String) {
        val param = AppHttpParam.getParam()
        // Unlike setLoginPassword, this password is sent as given, without MD5 hashing.
        param.put("newPwd", pwd)
        param.put("smsCode", smsCode)
        getMRepository().launch({
            AC.get(UserApiService::class.java).setTransactionPwd(param)
        }, mSetTransactionLiveData)
    }
}
