/*
 * Runs the invite feature's network requests: each method builds a parameter map from
 * AppHttpParam.getParam(), adds its own fields, and hands a UserApiService call to
 * mRepository.launch together with the LiveData passed for that call's result. The four LiveData
 * fields are the only shared state, and callers observe them instead of receiving return values.
 */
package com.mobile.user.invite

import androidx.lifecycle.MutableLiveData
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.InviteInfo
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInviteData
import com.mobile.service.api.user.UserInviteIncome

class UserInviteVM : DefaultViewModel<BaseRepository>() {
    var mInviteInfoLiveData = MutableLiveData<InviteInfo>()
    var mInviteSubmitLiveData = MutableLiveData<Boolean>()
    var mInviteIncomeLiveData = MutableLiveData<UserInviteIncome>()
    var mInviteLiveData = MutableLiveData<MutableList<UserInviteData>>()

    /**
     * pageNum is sent for every inviteType, but only types 2 and 3 also send sortType, so sortType
     * is ignored for type 1 and for any other value. For example, inviteType 4 falls to the else
     * branch and requests the rank list into mInviteLiveData.
     */
    fun queryInviteData(inviteType: Int, pageNum: Int, sortType: Int) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        when (inviteType) {
            1 -> {
                mRepository.launch({
                    val service = AC.get(UserApiService::class.java)
                    service.queryInviteIncome(param)
                }, mInviteIncomeLiveData)
            }
            2, 3 -> {
                param.put("sortType", sortType.toString())
                mRepository.launch({
                    val service = AC.get(UserApiService::class.java)
                    service.queryInviteUsers(param)
                }, mInviteIncomeLiveData)
            }
            else -> {
                mRepository.launch({
                    val service = AC.get(UserApiService::class.java)
                    service.queryInviteRank(param)
                }, mInviteLiveData)
            }
        }
    }

    fun queryInviteInfo() {
        mRepository.launch({
            var service = AC.get(UserApiService::class.java)
            var param = AppHttpParam.getParam()
            service.queryInviteInfo(param)
        }, mInviteInfoLiveData)
    }

    /**
     * inviteCode is sent exactly as given, with no check for empty text.
     */
    fun submitInviteCode(inviteCode: String) {
        val param = AppHttpParam.getParam()
        param.put("inviteCode", inviteCode)
        mRepository.launch({
            val service = AC.get(UserApiService::class.java)
            service.bindInviteCode(param)
        }, mInviteSubmitLiveData)
    }
}
