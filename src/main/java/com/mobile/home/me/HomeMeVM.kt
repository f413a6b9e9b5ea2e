/*
 * Backs a personal profile screen with LiveData holders that views observe, each one the target of
 * its own request. Some requests go through service managers that receive the LiveData directly.
 * Others build a parameter map and run an API call through the repository's launch, paired with
 * the matching LiveData. The user id and token are read from the user session at call time.
 */
package com.mobile.home.me

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppApiService
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.BannerInfo
import com.mobile.service.api.app.CallState
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HandleNum
import com.mobile.service.api.home.TaskInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.WalletInfo

class HomeMeVM : DefaultViewModel<BaseRepository>() {

    val mTaskInfoState: MutableLiveData<TaskInfo> = MutableLiveData()
    var mTaskDayData: MutableLiveData<CallState> = MutableLiveData()
    var mHandleNum: MutableLiveData<HandleNum> = MutableLiveData()

    val mWalletInfoState: MutableLiveData<WalletInfo> = MutableLiveData()

    val mBannerState: MutableLiveData<List<BannerInfo>?> = MutableLiveData()

    /**
     * Not cached, so a later login or account switch shows up in the next request.
     */
    private val uid: Long
        get() = SC.get(IUserSvr::class.java).userSession.profile.uid

    fun getHandleNum() {
        SC.get(IUserSvr::class.java).userMgr.taskCtrl.getHandleNum(mHandleNum)
    }

    val mMyRoomInfo: MutableLiveData<FamilyInfo> = MutableLiveData()

    fun getMineRoom() {
        SC.get(IRoomSvr::class.java).mgr.getMineRoom(mMyRoomInfo)
    }

    val userInfo: UserInfo
        get() = SC.get(IUserSvr::class.java).userSession.userInfo


    fun queryBanner(viewSite: Int) {
        // Starts from the shared base parameters and adds viewSite as a string; for example, 3
        // becomes "3".
        val param = AppHttpParam.getParam()
        param["viewSite"] = viewSite.toString()
        getMRepository().launch({
            AC.get(AppApiService::class.java).queryBanner(param)
        }, mBannerState)
    }

    fun queryUserInfo() {
        // No request is made when uid is zero or negative, and no LiveData is passed here.
        if (uid > 0) {
            SC.get(IUserSvr::class.java).userMgr.userCtrl
                .queryUserInfo(uid)
        }
    }


    fun queryUserTask() {
        val param = AppHttpParam.getParam()
        param["uid"] = uid.toString()
        // Only the task query sends the access token; the wallet query sends uid alone.
        param["ticket"] =
            SC.get(IUserSvr::class.java).userSession.profile.accessToken
        getMRepository().launch({
            AC.get(UserApiService::class.java).queryUserTask(param)
        }, mTaskInfoState)
    }

    fun queryWalletInfo() {
        val param = AppHttpParam.getParam()
        param["uid"] = uid.toString()
        getMRepository().launch({
            AC.get(UserApiService::class.java).queryUserWallet(param)
        }, mWalletInfoState)
    }

    /**
     * The outcome goes to mTaskDayData, not to mTaskInfoState.
     */
    fun signInUserDailyTask() {
        SC.get(IUserSvr::class.java).userMgr.taskCtrl
            .signInUserDailyTask(mTaskDayData)
    }
}
