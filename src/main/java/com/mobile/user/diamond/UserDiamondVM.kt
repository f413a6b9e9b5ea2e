/*
 * Exposes one LiveData per wallet, payment-account or profile query, and fills each by handing
 * mRepository.launch a lambda that calls UserApiService through AC together with the LiveData
 * meant to receive that call's result. Each request builds its parameters from
 * AppHttpParam.getParam(), and some methods add their own string-encoded arguments to that map.
 * Screens observe the public fields and call the methods, and no method reads state set by
 * another.
 */
package com.mobile.user.diamond

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserAuthData
import com.mobile.service.api.user.UserPayoneer
import com.mobile.service.api.user.UserPhoneData
import com.mobile.service.api.user.WalletDiamondDetail
import com.mobile.service.api.user.WalletInfo

class UserDiamondVM : DefaultViewModel<BaseRepository>() {
    val mWalletInfoState = MutableLiveData<WalletInfo>()
    val mConsumeState = MutableLiveData<List<WalletDiamondDetail>>()
    val mExchangeState = MutableLiveData<Double>()
    val mMoneyState = MutableLiveData<Int>()
    val mPhoneLiveData = MutableLiveData<UserPhoneData>()
    val mAuthState = MutableLiveData<UserAuthData>()
    val mTransactionLiveData = MutableLiveData<Boolean>()//交易密码
    val mPayoneerLiveData = MutableLiveData<UserPayoneer>()//Payoneer 账户
    val mDeleteLiveData = MutableLiveData<Boolean>()//删除 Payoneer 账户

    /**
     * 删除payonner账户
     */
    fun delPayonner() {
        mRepository.launch({ AC.get(UserApiService::class.java).delPayonner(AppHttpParam.getParam()) }, mDeleteLiveData)
    }

    /**
     * 钻石兑换金币
     */
    fun exchangeGold(diamond:Int, token: String) {
        val param = AppHttpParam.getParam()
        // Numeric arguments travel as strings in the parameter map, so a diamond count of 500 is
        // sent as "500", next to the caller's token.
        param.put("diamond", diamond.toString())
        param.put("token", token)
        mRepository.launch({ AC.get(UserApiService::class.java).exchangeGold(param) }, mExchangeState)
    }

    /**
     * 个人照片
     */
    fun queryAuthInfo() {
        val param = AppHttpParam.getParam()
        // The uid is read from the current user session at call time, so the photo query always
        // targets whoever is logged in when the method runs.
        param.put("queryUid", SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString())
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserPhoto(param) }, mAuthState)
    }

    /**
     * 查询 Payoneer 详细
     **/
    fun queryPayoneer() {
        mRepository.launch({ AC.get(UserApiService::class.java).queryPayoneer(AppHttpParam.getParam()) }, mPayoneerLiveData)
    }

    /**
     * 查询交易密码是否存在
     */
    fun queryTransactionPwd() {
        mRepository.launch({ AC.get(UserApiService::class.java).queryTransactionPwd(AppHttpParam.getParam()) }, mTransactionLiveData)
    }

    /**
     * 获取钻石明细
     */
    fun queryUserListDiamond(pageNum: Int, type: Int) {
        val param = AppHttpParam.getParam()
        // Page number and type go out unchecked, so the caller decides which page to request and
        // what type values mean.
        param.put("pageNum", pageNum.toString())
        param.put("type", type.toString())
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserListDiamond(param) }, mConsumeState)
    }

    /**
     * 查询手机号码
     */
    fun queryUserPhone() {
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserPhone(AppHttpParam.getParam()) }, mPhoneLiveData)
    }

    /**
     * 查询余额
     */
    fun queryWalletInfo() {
        // Only the parameters from AppHttpParam.getParam() are sent here, with no query fields
        // added.
        val param = AppHttpParam.getParam()
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserWallet(param) }, mWalletInfoState)
    }

    /**
     * 提现
     */
    fun withdrawMoney(amount: Int, token: String) {
        val param = AppHttpParam.getParam()
        // The Int amount is converted to a string the same way the exchange request converts
        // diamond.
        param.put("amount", amount.toString())
        param.put("token", token)
        mRepository.launch({ AC.get(UserApiService::class.java).withdrawMoney(param) }, mMoneyState)
    }
}
