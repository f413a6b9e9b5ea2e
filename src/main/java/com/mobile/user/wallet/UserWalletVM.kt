/*
 * Backs the wallet screens: each request method starts from the map returned by
 * AppHttpParam.getParam(), adds its own fields and passes a UserApiService call to
 * mRepository.launch together with one of the LiveData fields below, which is where the screen
 * observes the result. Each method writes to its own LiveData, so requests of different kinds do
 * not overwrite each other. The user id comes from the session in SC at the moment of each call.
 * queryUserInfo and realCharge skip the repository and hand work to controllers under
 * IUserSvr.userMgr.
 */
package com.mobile.user.wallet

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.user.ChargeItem
import com.mobile.service.api.user.ChargeProduct
import com.mobile.service.api.user.ChargeVipItem
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletGoldDetail
import com.mobile.service.api.user.WalletInfo

class UserWalletVM : DefaultViewModel<BaseRepository>() {

    val mWalletInfoState: MutableLiveData<WalletInfo> = MutableLiveData()
    val mConsumeState: MutableLiveData<List<WalletGoldDetail>> = MutableLiveData()
    val mCreateChargeState: MutableLiveData<ChargeProduct> = MutableLiveData()
    val mChargeItemState: MutableLiveData<List<ChargeItem>> = MutableLiveData()
    val mGetSilverListState: MutableLiveData<List<PropList>> = MutableLiveData()
    /**
     * Typed Any, so observers receive whatever the exchange call returns without a model type.
     */
    val mGetSilverExchangeState: MutableLiveData<Any> = MutableLiveData()
    val mGetGoldExchangeSilverState: MutableLiveData<Any> = MutableLiveData()
    val mGetChargeVipListState: MutableLiveData<List<ChargeVipItem>> = MutableLiveData()
    /**
     * Declared var, unlike its siblings, so assigning a new instance after observers are attached
     * leaves them watching the old one. It is filled by userCtrl.queryUserInfo, not by
     * mRepository.launch.
     */
    var mUserInfoLiveData: MutableLiveData<ResponseState<UserInfo>> = MutableLiveData()

    val mBuyVipByGold: MutableLiveData<String> = MutableLiveData()


    fun buyVipByGold(chargeProdId: String, token: String) {
        val hashParam = AppHttpParam.getParam()
        hashParam["chargeProdId"] = chargeProdId
        hashParam["token"] = token
        // The lambda is handed over uncalled; mRepository decides when to run it and posts the
        // result into mBuyVipByGold.
        mRepository.launch({ AC.get(UserApiService::class.java).buyVipByGold(hashParam) }, mBuyVipByGold)
    }

    fun createOrder(productId: String) {
        val hashParam = AppHttpParam.getParam()
        hashParam["productId"] = productId
        // uid is a number in the profile and goes out as its decimal string.
        hashParam["uid"] = SC.get(IUserSvr::class.java).userSession.profile.uid.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).createOrder(hashParam) }, mCreateChargeState)
    }

    fun getChargeVipList() {
        val hashParam = AppHttpParam.getParam()
        mRepository.launch({ AC.get(UserApiService::class.java).getChargeVipList(hashParam) }, mGetChargeVipListState)
    }

    fun getGoldExchangeSilver(goldNum: Int, token: String) {
        val hashParam = AppHttpParam.getParam()
        // goldNum is sent as text, so 100 becomes "100".
        hashParam["goldNum"] = goldNum.toString()
        hashParam["token"] = token
        mRepository.launch({ AC.get(UserApiService::class.java).getGoldExchangeSilver(hashParam) }, mGetGoldExchangeSilverState)
    }

    // 银币兑换
    fun getSilverExchange(propId: String, propNum: Int) {
        val hashParam = AppHttpParam.getParam()
        hashParam["propId"] = propId
        hashParam["propNum"] = propNum.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).getSilverExchange(hashParam) }, mGetSilverExchangeState)
    }

    // 获取商品列表
    fun getSilverList(propType: Int, pageNum: Int) {
        val hashParam = AppHttpParam.getParam()
        hashParam["propType"] = propType.toString()
        hashParam["pageNum"] = pageNum.toString()
        // pageSize is fixed at 50; callers choose only propType and pageNum.
        hashParam["pageSize"] = 50.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).getSilverMall(hashParam) }, mGetSilverListState)
    }

    /**
     * Reads the session each time, so it reflects whatever userInfo the session currently holds.
     */
    fun getUserInfo(): UserInfo {
        return SC.get(IUserSvr::class.java).userSession.userInfo
    }

    /**
     * 获取用户充值信息
     */
    fun queryChargeInfo() {
        val param = AppHttpParam.getParam()
        param["uid"] = SC.get(IUserSvr::class.java).userSession.profile.uid.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).queryChargeList(param) }, mChargeItemState)
    }

    fun queryUserInfo() {
        // The uid here comes from userSession.userInfo, while the other requests read
        // userSession.profile.uid.
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserInfo(getUserInfo().uid, mUserInfoLiveData)
    }

    // 获取金币明细
    fun queryUserListGold(pageNum: Int, type: Int) {
        val hashParam = AppHttpParam.getParam()
        hashParam["pageNum"] = pageNum.toString()
        hashParam["type"] = type.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserListGold(hashParam) }, mConsumeState)
    }

    fun queryWalletInfo() {
        val param = AppHttpParam.getParam()
        param["uid"] = SC.get(IUserSvr::class.java).userSession.profile.uid.toString()
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserWallet(param) }, mWalletInfoState)
    }

    /**
     * 真充
     */
    fun realCharge(param: GooglePayParams) {
        // Nothing is posted to a LiveData here; any payment result is handled by googlePayCtrl,
        // not by this ViewModel.
        SC.get(IUserSvr::class.java).userMgr.googlePayCtrl.startPay(param)

    }


}
