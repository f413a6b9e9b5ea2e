/*
 * A view model for user-profile screens that reaches the back end in two ways. Most methods build
 * a map with AppHttpParam.getParam(), add their own fields as strings, and pass a request lambda
 * over an AC.get(...) API plus a target LiveData to mRepository.launch. The other methods delegate
 * through SC.get(...) to room, user, home or app services. Results arrive in the LiveData fields
 * that each method names, and screens observe those fields. mLikeState is written by both likeUser
 * and feedback.
 */
package com.mobile.common.ui.user

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.common.R
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.IHomeSvr
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.CountryBean
import com.mobile.service.api.user.CountryRegionBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.RegionBean
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserAuthData
import com.mobile.service.api.user.UserBlackData
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserGiftWall
import com.mobile.service.api.user.UserInfo

import java.io.File

class CommonUserVM : DefaultViewModel<BaseRepository>() {


    /**
     * Filled by the user controller in queryUserInfo, wrapped in a ResponseState rather than
     * passed through launch.
     */
    var mUserInfoLiveData = MutableLiveData<ResponseState<UserInfo>>()
    var mUserDetailInfoLiveData = MutableLiveData<ResponseState<UserDetailInfo>>()
    /**
     * Holds the page of blocked users that the last queryBlackList call asked for.
     */
    var mBlackListLiveData: MutableLiveData<List<UserBlackData?>?> =
        MutableLiveData<List<UserBlackData?>?>()
    val mAddBlackLiveData = MutableLiveData<Boolean?>()
    var mRemoveBlackLiveData = MutableLiveData<Boolean?>()
    var mReportLiveData: MutableLiveData<String?> = MutableLiveData()
    var mCheckBlackLiveData = MutableLiveData<Boolean?>()

    /**
     * Receives the string result of addPhoto. uploadFile reports to mPhotoStateLiveData instead.
     */
    val mPhotoState = MutableLiveData<String?>()
    fun addPhoto(photoStr: String) {
        val params = AppHttpParam.getParam()
        params["photoStr"] = photoStr
        mRepository.launch(
            { AC.get(UserApiService::class.java).uploadPhoto(params) },
            mPhotoState
        )
    }


    val mFamilyInfoState = MutableLiveData<FamilyInfo>()
    val mGiftWallState = MutableLiveData<List<UserGiftWall>>()
    /**
     * uid goes out as its decimal text under queryUid, so 42 becomes "42". apiCode is the only
     * value this class passes to launch as a third argument.
     */
    fun queryUserGiftWall(uid: Long, apiCode: Int) {
        val params = AppHttpParam.getParam()
        params["queryUid"] = uid.toString() + ""
        mRepository.launch(
            { AC.get(HomeApiService::class.java).queryUserGiftWall(params) },
            mGiftWallState,
            apiCode
        )
    }


    val mLikeState = MutableLiveData<Boolean>()

    /**
     * The uid is sent as likedUid with the caller's type, to the follow endpoint. The Boolean
     * result shares mLikeState with feedback, so an observer sees values from both calls.
     */
    fun likeUser(uid: Long, type: Int) {
        val params = AppHttpParam.getParam()
        params["likedUid"] = uid.toString() + ""
        params["type"] = type.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).follow(params) },
            mLikeState
        )
    }

    val mAuthState = MutableLiveData<UserAuthData?>()
    val mDeletePhotoState = MutableLiveData<Boolean?>()
    /**
     * Sends pid as text. Only the Boolean outcome is kept, in mDeletePhotoState.
     */
    fun deletePhoto(pid: Int) {
        val params = AppHttpParam.getParam()
        params["pid"] = pid.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).delPhoto(params) },
            mDeletePhotoState
        )
    }

    /**
     * Acts through the current room's user-list control. Nothing is posted to any LiveData here,
     * so the caller gets no result from this class.
     */
    fun kickUser(userId: Long, nobleLevel: Int, content: String) {
        SC.get(IRoomSvr::class.java).getMgr().getUserListCtrl().kickUser(userId, nobleLevel, content)
    }

    fun takeSitChair(userId: Long, content: String) {
        // The true argument is passed in every call, so callers cannot change it.
        SC.get(IRoomSvr::class.java).getMgr().getChairCtrl()
            .inviteSitChair(userId, true, content)
    }

    fun takeDownChair(userId: Long, content: String) {
        SC.get(IRoomSvr::class.java).getMgr().getChairCtrl().leaveChair(userId, content)
    }


    /**
     * The value 30 is passed in every call to muteTalk, so callers choose only the user,
     * nobleLevel, type and content.
     */
    fun muteSpeak(userId: Long, nobleLevel: Int, type: Int, content: String) {
        SC.get(IRoomSvr::class.java).getMgr().getTalkCtrl().muteTalk(userId, nobleLevel, type, 30, content)
    }

    /**
     * Like muteSpeak, but through the chair control, with the same 30 passed in every call.
     */
    fun muteChair(userId: Long, nobleLevel: Int, type: Int, content: String) {
        SC.get(IRoomSvr::class.java).getMgr().getChairCtrl()
            .muteChair(userId, nobleLevel, type, 30, content)
    }

    /**
     * Reads the signed-in user from the session each time it is called; nothing is cached here.
     */
    fun getUserInfo(): UserInfo = SC.get(IUserSvr::class.java).getUserSession().getUserInfo()

    /**
     * 撩
     */
    fun strikeUp(uid: Long) {
        // Builds a gift message with type 1, one gift and the heart flag set. Its name comes from
        // the common_heart_text resource.
        val info = GiftMessage()
        info.setReceiveUid(uid.toString() + "")
        info.setType(1)
        info.setGiftNum(1)
        info.setHeart(true)
        info.setGiftName(ResUtils.getText(R.string.common_heart_text))
        // The session is queried once for each sender field (uid, nickname and avatar), so all
        // three come from whichever user is signed in at that moment.
        info.setSendUid(SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid)
        info.setSendNick(SC.get(IUserSvr::class.java).getUserSession().getUserInfo().nickname)
        info.setSendAvatar(SC.get(IUserSvr::class.java).getUserSession().getUserInfo().avatar)
        // Hands the message to the home manager with false. No LiveData here tracks the outcome.
        SC.get(IHomeSvr::class.java).getMgr().makeFriend(info, false)
    }


    /**
     * Sends the target as blackUid. The Boolean result lands in mAddBlackLiveData.
     */
    fun addBlackUser(blackUid: Long) {
        val params = AppHttpParam.getParam()
        params["blackUid"] = blackUid.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).addBlackUser(params) },
            mAddBlackLiveData
        )
    }

    /**
     * Sends the report category as type and the reported user as violationUid, both as text.
     */
    fun reportUser(uid: Long, type: Int) {
        val params = AppHttpParam.getParam()
        params["type"] = type.toString() + ""
        params["violationUid"] = uid.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).reportUser(params) },
            mReportLiveData
        )
    }

    /**
     * The Boolean in mCheckBlackLiveData is the answer for the last uid queried.
     */
    fun checkIsBlack(uid: Long) {
        val params = AppHttpParam.getParam()
        params["queryUid"] = uid.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).checkIsBlack(params) },
            mCheckBlackLiveData
        )
    }


    /**
     * pageNum is sent as text. Each call replaces the list in mBlackListLiveData instead of adding
     * to it.
     */
    fun queryBlackList(pageNum: Int) {
        val params = AppHttpParam.getParam()
        params["pageNum"] = pageNum.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).queryBlackList(params) },
            mBlackListLiveData
        )
    }

    fun removeBlackUser(delUid: Long) {
        val params = AppHttpParam.getParam()
        params["delUid"] = delUid.toString() + ""
        mRepository.launch(
            { AC.get(UserApiService::class.java).removeBlackUser(params) },
            mRemoveBlackLiveData
        )
    }

    /**
     * 查询用户信息
     */
    fun queryUserInfo(userId: Long) {
        // The controller receives mUserInfoLiveData itself and posts to it.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(
            userId,
            mUserInfoLiveData
        )
    }

    /**
     * 查詢用戶詳細資料
     */
    fun queryUserDetailInfo(userId: Long) {
        // Same path as queryUserInfo, but targets mUserDetailInfoLiveData.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserDetailInfo(
            userId,
            mUserDetailInfoLiveData
        )
    }

    /**
     * The three strings are sent as they are under feedback, images and log. The result goes to
     * mLikeState, the same field likeUser writes.
     */
    fun feedback(content: String, sentPhoto: String, log: String) {
        val params = AppHttpParam.getParam()
        params["feedback"] = content
        params["images"] = sentPhoto
        params["log"] = log
        mRepository.launch(
            { AC.get(UserApiService::class.java).feedback(params) },
            mLikeState
        )
    }

    val getCountryData = MutableLiveData<List<CountryBean>?>()
    fun getCountry() {
        val params = AppHttpParam.getParam()
        // No fields are added beyond the base parameters from AppHttpParam.
        mRepository.launch({ AC.get(UserApiService::class.java).getCountry(params) }, getCountryData)
    }

    val getRegionData = MutableLiveData<List<RegionBean>?>()
    fun getRegion(country: String) {
        val params = AppHttpParam.getParam()
        // The caller's country string is the only added field. Its region list replaces
        // getRegionData.
        params["country"] = country
        mRepository.launch({ AC.get(UserApiService::class.java).getRegion(params) }, getRegionData)
    }

    val getCountryRegionData = MutableLiveData<List<CountryRegionBean>?>()
    fun getgetCountryRegion() {
        // Sends only the base parameters. The combined country and region list goes to
        // getCountryRegionData.
        val params = AppHttpParam.getParam()
        mRepository.launch(
            { AC.get(UserApiService::class.java).getgetCountryRegion(params) },
            getCountryRegionData
        )
    }

    val getAppBootData: MutableLiveData<Boolean?> = MutableLiveData()
    fun getAppBoot() {
        val params = AppHttpParam.getParam()
        // The Boolean result goes to getAppBootData.
        mRepository.launch({ AC.get(UserApiService::class.java).getAppBoot(params) }, getAppBootData)
    }

    val getCodePlatformData = MutableLiveData<String?>()
    fun getCodePlatform() {
        val params = AppHttpParam.getParam()
        mRepository.launch(
            { AC.get(UserApiService::class.java).getCodePlatform(params) },
            getCodePlatformData
        )
    }

    val mGiftInfo = MutableLiveData<UserGift>()
    fun getGiftInfoByUid(uid: Long) {
        // Like the user-info queries, this passes mGiftInfo to the user controller, which fills
        // it.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryGiftInfoByUid(
            uid,
            mGiftInfo
        )
    }

    var mSmsCodeLiveData = MutableLiveData<CallState?>()


    var mSaveInfoLiveData = MutableLiveData<CallState?>()


    var mPhotoStateLiveData = MutableLiveData<ResponseState<String>>()
    /**
     * The upload goes through the app service rather than launch. The result is posted to
     * mPhotoStateLiveData as a ResponseState of String.
     */
    fun uploadFile(file: File) {
        val mgr: IAppSvr = SC.get(IAppSvr::class.java)
        mgr.uploadFile(file, mPhotoStateLiveData)
    }
}
