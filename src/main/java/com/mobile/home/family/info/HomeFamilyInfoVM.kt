/*
 * A ViewModel for a family detail screen: it loads the family's info, members, rankings, shop
 * items and the user's wallet, and sends join, disband, exit, photo-delete and shop-exchange
 * requests. Each request method starts from AppHttpParam.getParam(), adds its ids as strings, and
 * passes mRepository.launch a lambda that calls a HomeApiService or UserApiService method,
 * together with the LiveData field that belongs to that call. The screen observes these fields,
 * and the methods may be called in any order. The three session accessors at the end read the
 * current user from SC each time they are used, so their values are not stored in the ViewModel.
 */
package com.mobile.home.family.info

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo

class HomeFamilyInfoVM : DefaultViewModel<BaseRepository>() {
    val mFamilyInfoState = MutableLiveData<FamilyInfo>()
    val mFamilyMemberState = MutableLiveData<List<FamilyMember>>()
    val mFamilyRankDataState = MutableLiveData<List<HomeRankData>>()
    val mFamilyJoinState = MutableLiveData<String>()
    val mFamilyDisbandState = MutableLiveData<String>()
    val mFamilyExitState = MutableLiveData<String>()

    val mDeletePhotoState = MutableLiveData<Boolean>()
    val mGetFamilyShopListState = MutableLiveData<List<PropList>>()
    /**
     * Typed as Any, so observers only learn that an exchange reply arrived and must not expect a
     * particular shape.
     */
    val mGetFamilyShopExchangeState = MutableLiveData<Any>()
    val mWalletInfoState = MutableLiveData<WalletInfo>()

    fun queryFamilyInfo(familyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).queryFamilyInfo(httpParam) },
                mFamilyInfoState)
    }

    fun queryFamilyMemberList(familyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).queryFamilyMemberList(httpParam) },
                mFamilyMemberState)
    }

    /**
     * A type of 0 asks for the weekly ranking, and any other value asks for the total ranking.
     * Both post to mFamilyRankDataState, so the list carries no marker saying which ranking it is.
     */
    fun queryFamilyRank(familyId: Long, type: Int) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        if (type == 0) {
            mRepository.launch({ AC.get(HomeApiService::class.java).queryFamilyRankWeek(httpParam) },
                    mFamilyRankDataState)
        } else {
            mRepository.launch({ AC.get(HomeApiService::class.java).queryFamilyRankTotal(httpParam) },
                    mFamilyRankDataState)
        }
    }

    fun joinFamily(familyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).joinFamily(httpParam) }, mFamilyJoinState)
    }

    fun disbandFamily(familyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).disbandFamily(httpParam) },
                mFamilyDisbandState)
    }

    fun exitFamily(familyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", familyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).exitFamily(httpParam) }, mFamilyExitState)
    }

    /**
     * The photo is identified only by pid, with no family id added, and the reply is read as a
     * Boolean.
     */
    fun deletePhoto(pid: Int) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("pid", pid.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).delPhoto(httpParam) }, mDeletePhotoState)
    }

    fun getFamilyShopList(mFamilyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("familyId", mFamilyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).getFamilyShopList(httpParam) },
                mGetFamilyShopListState)
    }

    /**
     * The request sends both the prop and the family id, each converted to a string.
     */
    fun getFamilyShopExchange(propId: Long,mFamilyId: Long) {
        val httpParam = AppHttpParam.getParam()
        httpParam.put("propId", propId.toString())
        httpParam.put("familyId", mFamilyId.toString())
        mRepository.launch({ AC.get(HomeApiService::class.java).getFamilyShopExchange(httpParam) },
            mGetFamilyShopExchangeState)
    }

    /**
     * No keys are added beyond what getParam supplies, because the wallet belongs to the session
     * user.
     */
    fun queryWalletInfo() {
        val httpParam = AppHttpParam.getParam()
        mRepository.launch({ AC.get(UserApiService::class.java).queryUserWallet(httpParam) },
                mWalletInfoState)
    }

    /**
     * The value is read from the session on every access, so it follows join or exit changes as
     * soon as the session changes.
     */
    val myFamilyId: Long
        get() = SC.get(IUserSvr::class.java).userSession.userInfo.familyId

    /**
     * This is true only when the user is in this family and holds one of three roles. For example,
     * an elder of family 5 calling isAdmin(7) gets false.
     */
    fun isAdmin(familyId:Long):Boolean{
        val info = SC.get(IUserSvr::class.java).userSession.userInfo
        return info.familyId==familyId && (info.familyRole==FamilyConstant.FAMILY_MEMBER_PATRIARCH ||info.familyRole == FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH || info.familyRole == FamilyConstant.FAMILY_MEMBER_ELDER)
    }



    /**
     * The user is looked up again on each access, just as myFamilyId is.
     */
    val userInfo: UserInfo
        get() = SC.get(IUserSvr::class.java).userSession.userInfo
}
