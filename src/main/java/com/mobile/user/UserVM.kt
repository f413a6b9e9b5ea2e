/*
 * Exposes the user-facing server calls (login, profile, blacklist, photos, region lists, props,
 * wallet, family) to screens as one LiveData per result. There are two request routes. Login,
 * wallet, user lookup, family and mall purchase calls go to controllers fetched from the `SC`
 * service locator, which receive the target LiveData and post to it themselves. The other calls
 * build a parameter map from `AppHttpParam.getParam()` and pass a request lambda plus a target
 * LiveData to `getMRepository().launch`. Screens must observe the matching field before calling a
 * method, because results arrive only through these fields.
 */
package com.mobile.user

import androidx.lifecycle.MutableLiveData

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.CallState
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.IHomeSvr
import com.mobile.service.api.home.UserGift
import com.mobile.service.api.user.CountryBean
import com.mobile.service.api.user.CountryRegionBean
import com.mobile.service.api.user.ExchangeBean
import com.mobile.service.api.user.FamilyDetailBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.PropList
import com.mobile.service.api.user.RandomNickData
import com.mobile.service.api.user.RegionBean
import com.mobile.service.api.user.UserAuthData
import com.mobile.service.api.user.UserBlackData
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserGiftWall
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserLevelInfo
import com.mobile.service.api.user.UserProfile
import com.mobile.service.api.user.UserRegisterData
import com.mobile.service.api.user.WalletInfo

import java.io.File

/**
 * Holds no request state beyond its LiveData fields. Several fields are shared by more than one
 * method, so an observer of a shared field cannot tell which call produced a value.
 */
class UserVM : DefaultViewModel<BaseRepository>() {

    //登录相关
    var mLoginLiveData = MutableLiveData<ResponseState<UserProfile>>()
    /**
     * Handed to the login controller by `requestSmsCode`, which posts the SMS request's
     * `CallState` here.
     */
    var mSmsCodeLiveData = MutableLiveData<CallState>()
    /**
     * Posted by the login controller for both registration and profile edits; `isRegister` in
     * `saveInfo` is the only difference between them.
     */
    var mSaveInfoLiveData = MutableLiveData<CallState>()
    /**
     * Target of `uploadFile`; its `ResponseState<String>` carries the upload outcome.
     * `mPhotoState` is a different field.
     */
    var mPhotoStateLiveData = MutableLiveData<ResponseState<String>>()
    /**
     * These fields are `var`. If one is reassigned, observers attached to the old instance stop
     * receiving values. The `val` fields below cannot be replaced.
     */
    var mUserInfoLiveData = MutableLiveData<ResponseState<UserInfo>>()
    var mUserDetailInfoLiveData = MutableLiveData<ResponseState<UserDetailInfo>>()
    var mBlackListLiveData = MutableLiveData<List<UserBlackData>>()
    val mAddBlackLiveData = MutableLiveData<Boolean>()
    var mRemoveBlackLiveData = MutableLiveData<Boolean>()
    var mReportLiveData = MutableLiveData<String>()
    var mCheckBlackLiveData = MutableLiveData<Boolean>()
    /**
     * Shared by `addPhoto` and `submitAuthPhoto`, so both post their string result here.
     */
    val mPhotoState=MutableLiveData<String>()
    val mFamilyInfoState=MutableLiveData<FamilyInfo>()
    val mGiftWallState=MutableLiveData<List<UserGiftWall>>()
    /**
     * Receives results from both `likeUser` and `feedback`.
     */
    val mLikeState=MutableLiveData<Boolean>()
    val mAuthState=MutableLiveData<UserAuthData>()
    val mDeletePhotoState=MutableLiveData<Boolean>()
    val getCountryData=MutableLiveData<List<CountryBean>>()
    val getRegionData=MutableLiveData<List<RegionBean>>()
    val getCountryRegionData=MutableLiveData<List<CountryRegionBean>>()
    val getAppBootData=MutableLiveData<Boolean>()
    val getCodePlatformData=MutableLiveData<String>()
    val mUserLevelInfoState= MutableLiveData<UserLevelInfo>()
    val mGetPropListState= MutableLiveData<List<PropList>>()
    val mGetInvalid= MutableLiveData<List<PropList>>()
    /**
     * Typed `Any` because `getPropUse` and `unloadProp` both post here, with no specific payload
     * type.
     */
    val mGetPropUseState= MutableLiveData<Any>()
    val mGetMineFamilyState= MutableLiveData<FamilyDetailBean>()
    val mCheckSmsCode= MutableLiveData<Any>()
    val mRandomNickData= MutableLiveData<RandomNickData>()
    val mGiftInfo= MutableLiveData<UserGift>()
    val mStopList= MutableLiveData<List<PropList>>()
    val mGetSilverExchangeState= MutableLiveData<Any>()
    /**
     * Unlike most repository-fed fields, `mBuy` and `mWalletInfoState` are wrapped in
     * `ResponseState`, because their controllers post them with a response state.
     */
    val mBuy= MutableLiveData<ResponseState<ExchangeBean>>()
    val mWalletInfoState= MutableLiveData<ResponseState<WalletInfo>>()


    /**
     * Reads the cached session rather than calling the server. The methods that send `queryUid`
     * take the current user's uid from here.
     */
    fun getUserInfo(): UserInfo {
        return SC.get(IUserSvr::class.java).getUserSession().getUserInfo()
    }


    /*************** Phone Login ****************/
    fun requestSmsCode(phoneNum: String, smsType: Int, country: String) {
        // The controller receives `mSmsCodeLiveData` and posts the result to it; this method
        // returns nothing.
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .requestSmsCode(phoneNum, smsType, country, mSmsCodeLiveData)
    }

    /**
     * The parameter order differs from the controller's: `authCode` comes first here, but it is
     * passed second, after `phoneNum`.
     */
    fun startPhoneLogin(authCode: String, phoneNum: String, country: String, inviteCode: String) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .startPhoneLogin(phoneNum, authCode, country, inviteCode,mLoginLiveData
        )
    }

    /**
     * Registration and later profile saves share this path and `mSaveInfoLiveData`.
     */
    fun saveInfo(data: UserRegisterData, isRegister: Boolean) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .saveInfo(data, mSaveInfoLiveData, isRegister)
    }

    /**
     * `mLoginLiveData` is shared by all five login methods, so one observer handles password,
     * phone, Facebook, Google and Line logins alike.
     */
    fun startPwdLogin(loginType: String, phone: String, password: String, chatNo: String,country: String) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .startPwdLogin(loginType, phone, password, chatNo,country, mLoginLiveData)
    }

    /**
     * `token` is nullable and passed through as is. Any null handling is left to the login
     * controller.
     */
    fun startFacebookLogin(token: String?, userId: String) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .startFacebookLogin(token, userId, mLoginLiveData)
    }

    fun startGoogleLogin(idToken: String?) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .startGoogleLogin(idToken, mLoginLiveData)
    }

    fun startLineLogin(idToken: String?) {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl()
            .startLineLogin(idToken, mLoginLiveData)
    }

    /**
     * Delegates entirely to the login controller and posts no LiveData. Callers get no completion
     * signal from this view model.
     */
    fun logout() {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl().logout()
    }

    /**
     * Triggers the controller's token fetch. The result is not posted to any field here.
     */
    fun getFcmToken() {
        SC.get(IUserSvr::class.java).getUserMgr().getLoginCtrl().getFcmToken()
    }

    /************** Common *****************/
    fun uploadFile(file: File) {
        // Upload goes through `IAppSvr`, not the repository, with `mPhotoStateLiveData` as the
        // target.
        SC.get(IAppSvr::class.java).uploadFile(file, mPhotoStateLiveData)
    }

    fun queryUserInfo(userId: Long) {
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(userId, mUserInfoLiveData)
    }

    fun queryUserDetailInfo(userId: Long) {
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserDetailInfo(userId, mUserDetailInfoLiveData)
    }

    fun queryBlackList(pageNum: Int) {
        // Numeric arguments are converted with `toString()` because every value is put into the
        // parameter map as a string.
        val param = AppHttpParam.getParam()
        param.put("pageNum", pageNum.toString())
        getMRepository().launch({ queryBlackList(param) }, mBlackListLiveData)
    }
    fun queryUserGiftWall(uid: Long,apiCode: Int) {
        val param = AppHttpParam.getParam()
        param.put("queryUid", uid.toString())
        // The extra `apiCode` argument is forwarded to `launch` unchanged. Calls without it use
        // `launch`'s two-argument form.
        getMRepository().launch({ queryUserGiftWall(param) }, mGiftWallState,apiCode)
    }
    fun addPhoto(photoStr:String){
        val param = AppHttpParam.getParam()
        param.put("photoStr", photoStr)
        getMRepository().launch({ addPhoto(param) }, mPhotoState)
    }
    fun deletePhoto(pid:Int){
        val param = AppHttpParam.getParam()
        param.put("pid", pid.toString())
        getMRepository().launch({ deletePhoto(param) }, mDeletePhotoState)
    }
    fun likeUser(uid:Long,type:Int){
        val param = AppHttpParam.getParam()
        param.put("likedUid", uid.toString())
        param.put("type", type.toString())
        // `type` is sent as given alongside `likedUid`. This view model does not check its value.
        getMRepository().launch({ likeUser(param) }, mLikeState)
    }


    fun reportUser(uid: Long, type: Int) {
        val param = AppHttpParam.getParam()
        param.put("type", type.toString())
        param.put("violationUid", uid.toString())
        // The report reason goes in `type` and the reported user in `violationUid`. The result
        // string lands in `mReportLiveData`.
        getMRepository().launch({ reportUser(param) }, mReportLiveData)
    }
    fun addBlackUser(blackUid: Long) {
        val param = AppHttpParam.getParam()
        param.put("blackUid", blackUid.toString())
        getMRepository().launch({ addBlackUser(param) }, mAddBlackLiveData)
    }
    fun removeBlackUser(delUid: Long) {
        val param = AppHttpParam.getParam()
        param.put("delUid", delUid.toString())
        getMRepository().launch({ removeBlackUser(param) }, mRemoveBlackLiveData)
    }

    /**
     * Sends the other user as `queryUid`. The Boolean posted to `mCheckBlackLiveData` is whatever
     * the repository call returns.
     */
    fun checkIsBlack(uid: Long) {
        val param = AppHttpParam.getParam()
        param.put("queryUid", uid.toString())
        getMRepository().launch({ checkIsBlack(param) }, mCheckBlackLiveData)
    }

    fun feedback(content: String,sentPhoto:String,log:String) {
        val param = AppHttpParam.getParam()
        param.put("feedback", content)
        param.put("images", sentPhoto)
        param.put("log", log)
        // Results go to `mLikeState`, the same field `likeUser` posts to.
        getMRepository().launch({ feedback(param) }, mLikeState)
    }
    /**
     * Sends four string fields, presumably references from a prior upload, and posts to
     * `mPhotoState` like `addPhoto`.
     */
    fun submitAuthPhoto(realName: String,idCardNumber: String,idCardFront: String,idCardBack: String) {
        val param = AppHttpParam.getParam()
        param.put("realName",realName)
        param.put("idCardNumber",idCardNumber)
        param.put("idCardFront",idCardFront)
        param.put("idCardBack",idCardBack)
        getMRepository().launch({ submitAuthPhoto(param) }, mPhotoState)
    }
    fun queryAuthInfo() {
        val param = AppHttpParam.getParam()
        // Queries the signed-in user's own data, so a session must already exist when this is
        // called.
        param.put("queryUid", getUserInfo().uid.toString())
        getMRepository().launch({ queryAuthInfo(param) }, mAuthState)
    }
    /**
     * Builds the outgoing message locally: one item with `isHeart` set and a localized name from
     * `ResUtils`. It then hands the message to the home service's `makeFriend`; nothing is posted
     * to a LiveData here.
     */
    fun strikeUp(uid: Long) {
        val data = GiftMessage()
        data.receiveUid = uid.toString()
        data.type = 1
        data.giftNum = 1
        data.isHeart = true
        data.giftName = ResUtils.getText(R.string.common_heart_text)
        // The sender fields are read from the session three separate times, so all three depend on
        // the session at the moment of the call.
        data.sendUid = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid
        data.sendNick = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().nickname
        data.sendAvatar = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().avatar
        SC.get(IHomeSvr::class.java).getMgr().makeFriend(data, false)
    }
    fun getCountry() {
        val param = AppHttpParam.getParam()
        // Sends only the base parameters from `getParam()`, with no extra keys;
        // `getgetCountryRegion`, `getAppBoot` and `getUserRandomNickName` do the same.
        getMRepository().launch({ getCountry(param) }, getCountryData)
    }
    fun getRegion(country:String) {
        val param = AppHttpParam.getParam()
        param.put("country", country)
        getMRepository().launch({ getRegion(param) }, getRegionData)
    }
    fun getgetCountryRegion() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({ getgetCountryRegion(param) }, getCountryRegionData)
    }
    fun getAppBoot() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({ getAppBoot(param) }, getAppBootData)
    }
    fun getCodePlatform(mPlace: String) {
        val param = AppHttpParam.getParam()
        // The place string is sent under the key `country`, the same key `getRegion` uses.
        param.put("country", mPlace)
        getMRepository().launch({ getCodePlatform(param) }, getCodePlatformData)
    }
    fun queryWalletInfo(){
        // Goes through the user controller instead of the repository, so no parameter map is built
        // here.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserWallet(mWalletInfoState)
    }
    fun getLevelInfo() {
        val param = AppHttpParam.getParam()
        param.put("queryUid", getUserInfo().uid.toString())
        getMRepository().launch({ getLevelInfo(param) }, mUserLevelInfoState)
    }
    fun getPropList(type:Int) {
        val param = AppHttpParam.getParam()
        param.put("queryUid", getUserInfo().uid.toString())
        param.put("propType", type.toString())
        // Sends both the current uid and the `propType` filter. Results replace the whole list in
        // `mGetPropListState`.
        getMRepository().launch({ getPropList(param) }, mGetPropListState)
    }
    fun getPropUse(propId:Long) {
        val param = AppHttpParam.getParam()
        param.put("queryUid", getUserInfo().uid.toString())
        param.put("id", propId.toString())
        getMRepository().launch({ getPropUse(param) }, mGetPropUseState)
    }
    fun unloadProp(propId:Long) {
        val param = AppHttpParam.getParam()
        param.put("id", propId.toString())
        // Unlike `getPropUse`, this sends only `id` with no `queryUid`, but it posts to the same
        // `mGetPropUseState`.
        getMRepository().launch({ unloadProp(param) }, mGetPropUseState)
    }
    fun getSevenDayExpiredProp(type:Int) {
        val param = AppHttpParam.getParam()
        param.put("pageNum", "1")
        param.put("pageSize", "100")
        param.put("propType", type.toString())
        // Requests page 1 with a page size of 100, so at most one page of 100 entries is fetched.
        // `2001` is passed as the `launch` code argument.
        getMRepository().launch({ getSevenDayExpiredProp(param) },mGetInvalid,2001)
    }
    fun queryMyFamily() {
        // Reaches family data through the task controller, which posts to `mGetMineFamilyState`.
        SC.get(IUserSvr::class.java).getUserMgr().getTaskCtrl().getMineFamily(mGetMineFamilyState)
    }
    fun isNesUser():Boolean{
       // Reads the `newUser` flag from the cached profile, not from the server.
       return SC.get(IUserSvr::class.java).getUserSession().getProfile().newUser
    }
    fun checkSmsCode(country:String,phone:String,smsCode:String,type:String) {
        val param = AppHttpParam.getParam()
        param.put("country", country)
        param.put("phone", phone)
        param.put("smsCode", smsCode)
        param.put("type", type)
        // All four values are strings and are sent as given. The response is posted untyped to
        // `mCheckSmsCode`.
        getMRepository().launch({ checkSmsCode(param) },mCheckSmsCode)
    }
    fun getUserRandomNickName() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({ getUserRandomNickName(param) },mRandomNickData)
    }
    fun getGiftInfoByUid(mUserId: Long) {
        // Delegates to the user controller, which posts the gift data to `mGiftInfo`.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryGiftInfoByUid(mUserId,mGiftInfo)
    }
    fun getGoldMall(type:Int,mPageNum:Int) {
        val param = AppHttpParam.getParam()
        param.put("propType", type.toString())
        param.put("pageNum", mPageNum.toString())
        // The page size is fixed at 40 and the caller supplies the page number. Each page replaces
        // the value in `mStopList` rather than being appended.
        param.put("pageSize", "40")
        getMRepository().launch({ getGoldMall(param) },mStopList)
    }
    fun getSilverExchange(propId:Long,propNum:Int) {
        val param = AppHttpParam.getParam()
        param.put("propId", propId.toString())
        param.put("propNum", propNum.toString())
        // The caller chooses `propNum`, unlike `mallExchange`, which always sends `1`.
        getMRepository().launch({ getSilverExchange(param) },mGetSilverExchangeState)
    }
    fun mallExchange(propId: Long){
        val param = AppHttpParam.getParam()
        param.put("propId", propId.toString())
        param.put("propNum", "1")
        // Uses the parameter map but sends it through the user controller instead of the
        // repository, with `propNum` fixed at `1` and the result posted to `mBuy`.
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().mallExchange(param,mBuy)
    }
}
