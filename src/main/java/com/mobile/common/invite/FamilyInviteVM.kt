/*
 * Fetches one 20-row page of the user's friends, follows or fans for the invite list through
 * UserApiService, with the list chosen by tab 2, 3 or 4. All three queries pass the same
 * mContactLiveData to the repository's launch. The fragment's single observer therefore treats any
 * result as the current page. Any other tab sends nothing.
 */
package com.mobile.common.invite

import androidx.lifecycle.MutableLiveData
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserContactBean

class FamilyInviteVM : DefaultViewModel<BaseRepository>() {
    var mContactLiveData = MutableLiveData<List<UserContactBean>>()

    fun getInviteFriendData(pageNum: Int, tab: Int) {
        when (tab) {
            2 -> {
                queryFriendData(pageNum)
            }
            3 -> {
                queryFlowData(pageNum)
            }
            4 -> {
                queryFansData(pageNum)
            }
        }
    }

    /**
     * 查询粉丝列表
     */
    fun queryFansData(pageNum: Int) {
        // pageNum and pageSize are added as strings on top of the common parameters from
        // AppHttpParam.getParam().
        val param = AppHttpParam.getParam()
        param["pageNum"] = pageNum.toString()
        // A page size of 20 matches the fragment's 0..19 check for the last page.
        param["pageSize"] = "20"
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFansData(param)
        }, mContactLiveData)
    }


    /**
     * 查询关注列表
     */
    fun queryFlowData(pageNum: Int) {
        val param = AppHttpParam.getParam()
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = "20"
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFlowData(param)
        }, mContactLiveData)
    }


    /**
     * 查询好友列表
     */
    fun queryFriendData(pageNum: Int) {
        val param = AppHttpParam.getParam()
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = "20"
        mRepository.launch({
            AC.get(UserApiService::class.java).queryFriendData(param)
        }, mContactLiveData)
    }
}
