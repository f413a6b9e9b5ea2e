/*
 * Holds the two LiveData outputs the call dialogs observe: a call price filled through a request
 * launched on mRepository, and a user-info response filled by the user controller. The fetch
 * methods only start work and return nothing, so callers must observe the matching field to get
 * results.
 */
package com.mobile.common.view.call

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.CallApiService
import com.mobile.service.api.call.bean.CallPriceBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo

class CallCommonVm : DefaultViewModel<BaseRepository>() {
    var mUserInfoLiveData: MutableLiveData<ResponseState<UserInfo>> = MutableLiveData()
    val mGetVideoMoneyState = MutableLiveData<CallPriceBean>()

    /**
     * The request parameters are built before launching, and mGetVideoMoneyState is passed to
     * launch alongside the request block as the holder for its result.
     */
    fun getVideoMoney() {
        val param = AppHttpParam.getParam()

        mRepository.launch(
            {
                AC.get(CallApiService::class.java)
                    .getVideoMoney(param)
            },
            mGetVideoMoneyState
        )
    }

    /**
     * The userId is passed through unchecked, and mUserInfoLiveData is handed to the user
     * controller to receive the response.
     */
    fun queryUserInfo(userId: Long){
        SC.get(IUserSvr::class.java).userMgr.userCtrl.queryUserInfo(userId, mUserInfoLiveData)
    }
}
