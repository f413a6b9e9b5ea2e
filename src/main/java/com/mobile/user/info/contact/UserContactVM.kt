/*
 * Requests one page of a user's contact lists from UserApiService, 20 entries per page. Each query
 * copies the same steps: it gets base parameters from AppHttpParam.getParam(), adds paging, and
 * passes the call to mRepository.launch. All four queries publish into the shared
 * mContactLiveData, so one observer receives whichever list was requested.
 */
package com.mobile.user.info.contact

import androidx.lifecycle.MutableLiveData
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserContactBean

class UserContactVM : DefaultViewModel<BaseRepository>() {

    /**
     * 社交数据
     */
    var mContactLiveData = MutableLiveData<List<UserContactBean>>()

    /**
     * 粉丝数据
     */
    fun queryFansData(pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["pageNum"] = pageNum.toString()
        // The page size of 20 is repeated in all four queries; change them together so paging
        // stays consistent.
        map["pageSize"] = "20"
        // The request is passed as a lambda, so it runs only when the repository invokes it.
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFansData(map)
        }, mContactLiveData)
    }

    /**
     * Sends the same parameters as queryFansData but calls queryFlowData.
     */
    fun queryFlowData(pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "20"
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFlowData(map)
        }, mContactLiveData)
    }

    /**
     * 好友数据
     */
    fun queryFriendData(pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "20"
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFriendData(map)
        }, mContactLiveData)
    }

    /**
     * 亲密度
     */
    fun queryIntimateData(pageNum: Int) {
        val map = AppHttpParam.getParam()
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = "20"
        mRepository.launch({
            // The service method here is queryIntimacyData, which differs from this method's name.
            AC.get(UserApiService::class.java).queryIntimacyData(map)
        }, mContactLiveData)
    }
}
