/*
 * ViewModel behind the home friend screens that turns user actions into server requests and chat
 * messages. Most methods start from AppHttpParam.getParam(), add their own fields as strings, and
 * pass mRepository.launch a lambda that calls a HomeApiService or UserApiService method from
 * AC.get, plus the MutableLiveData the view observes for that result. Several calls also pass a
 * trailing integer code. plazaList and queryFriendData both publish into mFriendListState, so one
 * observer serves both lists. The chat methods build a ChatCustomData with a route string and send
 * it through IChatSvr, strikeUp hands a heart GiftMessage to IHomeSvr, and uploadFile reports its
 * progress through mPhotoStateLiveData.
 */
package com.mobile.home.friend

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.mobile.home.R
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.IAppSvr
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.FatePairMessage
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.HomeFatePairBean
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.home.HomeSearchData
import com.mobile.service.api.home.HomeVideoData
import com.mobile.service.api.home.IHomeSvr
import com.mobile.service.api.home.PKHomeRankData
import com.mobile.service.api.home.RoomHomeItem
import com.mobile.service.api.user.ChildCommentBean
import com.mobile.service.api.user.DynamicBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.dalvenix.core.log.L
import java.io.File

/**
 * Typed on BaseRepository; every network call below goes through the inherited mRepository.
 */
class HomeFriendVM : DefaultViewModel<BaseRepository>() {
    /**
     * 周星榜状态
     */
    val mConsumeState = MutableLiveData<List<HomeRankData>>()

    /**
     * 家族PK状态
     */
    val mPKConsumeState = MutableLiveData<PKHomeRankData>()

    /**
     * 搜索结果
     */
    val mSearchState = MutableLiveData<List<HomeSearchData>>()

    /**
     * 好友
     */
    val mFriendListState = MutableLiveData<List<FriendData>>()

    /**
     * 点赞
     */
    val mLikeState = MutableLiveData<Boolean>()

    /**
     * 今日缘分数据
     */
    val mGetFateInfoState = MutableLiveData<HomeFatePairBean>()

    /**
     * 发起缘分
     */
    val mGetFateStartState = MutableLiveData<HomeFatePairBean>()

    /**
     * 视频
     */
    val mVideoListState = MutableLiveData<List<HomeVideoData>>()
    // 图片、视频上传
    var mPhotoStateLiveData = MutableLiveData<ResponseState<String>>()

    // 发布动态
    var mPublishDynamic = MutableLiveData<Boolean>()

    // 动态详情
    var mDynamicDetail = MutableLiveData<DynamicBean>()

    // 评论列表
    var mReviewList = MutableLiveData<List<ChildCommentBean>>()

    // 点赞动态
    var mZanState = MutableLiveData<Int>()
    // 评论
    var mReviewState = MutableLiveData<Boolean>()

    // 举报动态
    var mReportDynamic = MutableLiveData<Boolean>()

    /**
     * 热门
     */
    val mChamberListHotState = MutableLiveData<List<RoomHomeItem>>()

    /**
     * 最热
     */
    val mChamberListState = MutableLiveData<List<RoomHomeItem>>()

    /**
     * Popular anchor list filled by queryAnchorList; it has the same element type as
     * mFriendListState but is a separate stream.
     */
    val mAnchorList = MutableLiveData<List<FriendData>>()

    /**
     * 用户举报状态
     */
    var mReportLiveData = MutableLiveData<String>()

    /**
     * 查询动态详情
     * @param dynamicId Long
     */
    fun dynamicDetails(dynamicId: Long) {
        val param = AppHttpParam.getParam()
        // Parameter values are strings, so numeric ids are converted first, for example dynamicId
        // 42 becomes "42".
        param["dynamicId"] = dynamicId.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).dynamicDetails(param)
        }, mDynamicDetail)
    }

    /**
     * 点赞动态
     * @param dynamicId Long
     */
    fun dynamicHandle(dynamicId: Long) {
        val param = AppHttpParam.getParam()
        // The result lands in mZanState as an Int rather than a Boolean, unlike the other like
        // call, likeUser.
        param["dynamicId"] = dynamicId.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).dynamicHandle(param)
        }, mZanState)
    }

    /**
     * 判断是否可以发起缘分
     * */
    fun getFateInfo() {
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(HomeApiService::class.java).getFateInfo(param)
        }, mGetFateInfoState)
    }

    /**
     * 发起缘分
     * */
    fun getFateStart() {
        // Sends only the fields that getParam supplies; the outcome is published to
        // mGetFateStartState, which is separate from the info check in getFateInfo.
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(HomeApiService::class.java).getFateStart(param)
        }, mGetFateStartState, 101)
    }

    /**
     * 本周星榜排行数据
     *
     * @param rankType Int
     */
    fun getGlobalList(rankType: Int, dateType: Int) {
        val param = AppHttpParam.getParam()
        param["rankType"] = rankType.toString()
        param["dateType"] = dateType.toString()
        // Always asks for page 1 with 100 entries, so the ranking shows at most the top 100 and is
        // never paged.
        param["pageNum"] = "1"
        param["pageSize"] = "100"
        mRepository.launch({
            AC.get(UserApiService::class.java).getGlobalList(param)
        }, mConsumeState)
    }


    /**
     * 本周星榜排行数据
     *
     * @param dateType Int
     */
    fun getRank(dateType: Int) {
        val param = AppHttpParam.getParam()
        param["dateType"] = dateType.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).getRank(param)
        }, mPKConsumeState)
    }

    /**
     * 房间列表
     *
     * @param mPageNum Int
     */
    fun getRoomHeatList(mPageNum: Int) {
        val param = AppHttpParam.getParam()
        param["pageNum"] = mPageNum.toString()
        // The caller tracks mPageNum; each call replaces mChamberListState with that one page of
        // 40 rooms rather than appending.
        param["pageSize"] = "40"
        mRepository.launch({
            AC.get(HomeApiService::class.java).getRoomHeatList(param)
        }, mChamberListState, 10011)
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo(): UserInfo {
        // Reads the cached session directly with no network call, so the value is whatever the
        // user service currently holds.
        return SC.get(IUserSvr::class.java).userSession.userInfo
    }

    /**
     * 喜欢
     */
    fun likeUser(uid: Long, type: Int) {
        val param = AppHttpParam.getParam()
        param["likedUid"] = uid.toString()
        // uid is sent as likedUid and type is passed through unchanged; this method attaches no
        // meaning to the type values.
        param["type"] = type.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).follow(param)
        }, mLikeState)
    }

    /**
     * 广场列表
     */
    fun plazaList(mPageNum: Int) {
        val param = AppHttpParam.getParam()
        // Uses the same fixed page size as getRoomHeatList and shares mFriendListState with
        // queryFriendData.
        param["pageSize"] = "40"
        param["pageNum"] = mPageNum.toString()
        mRepository.launch({
            AC.get(HomeApiService::class.java).plazaList(param)
        }, mFriendListState, 111)
    }

    /**
     * 发布动态
     */
    fun publishDynamic(dynamicId: Long, dynamicText: String, images: StringBuilder) {
        val param = AppHttpParam.getParam()
        // The id is sent only when it is positive. Passing 0 or a negative value leaves the key
        // out, so the request carries just text and images.
        if (dynamicId > 0) {
            param["dynamicId"] = dynamicId.toString()
        }
        param["dynamicText"] = dynamicText
        // The builder's whole content is sent as one string, so the caller must already have
        // joined the image entries in the format the server expects.
        param["images"] = images.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).publishDynamic(param)
        }, mPublishDynamic)
    }

    /**
     * Sends no fields beyond the base parameters and takes no paging, so the whole list comes back
     * in one response.
     */
    fun queryAnchorList() {
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(HomeApiService::class.java).queryPopularityAnchorList(param)
        }, mAnchorList)
    }

    /**
     * 获取好友列表
     *
     * @param pageSize Int
     * @param pageNum Int
     */
    fun queryFriendData(pageSize: Int, pageNum: Int) {
        val param = AppHttpParam.getParam()
        param["pageSize"] = pageSize.toString()
        // The caller supplies both paging values here, unlike plazaList, which fixes the page size
        // at 40.
        param["pageNum"] = pageNum.toString()
        mRepository.launch({
            AC.get(HomeApiService::class.java).queryFriend(param)
        }, mFriendListState, 111)
    }

    /**
     * 热门
     */
    fun queryRecommendList() {
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(HomeApiService::class.java).queryRecommendList(param)
        }, mChamberListHotState, 10011)
    }

    /**
     * 视频列表
     *
     */
    fun queryVideoData(pageSize: Int, pageNum: Int) {
        // The caller controls both paging values, and each result replaces the previous
        // mVideoListState value.
        val param = AppHttpParam.getParam()
        param["pageSize"] = pageSize.toString()
        param["pageNum"] = pageNum.toString()
        mRepository.launch({
            AC.get(HomeApiService::class.java).queryVideoData(param)
        }, mVideoListState, 111)
    }


    // 举报动态
    fun reportDynamic(dynamicId: Long, type: Int, content: String, images: String) {
        val param = AppHttpParam.getParam()
        param["dynamicId"] = dynamicId.toString()
        param["type"] = type.toString()
        param["content"] = content
        // images is sent as given; unlike publishDynamic, it is already a String.
        param["images"] = images
        mRepository.launch({
            AC.get(UserApiService::class.java).reportDynamic(param)
        }, mReportDynamic)
    }

    /**
     * 举报
     *
     * @param uid Long
     * @param type Int
     */
    fun reportUser(uid: Long, type: Int) {
        val param = AppHttpParam.getParam()
        param["type"] = type.toString()
        // The reported user's id goes under violationUid, and the response is delivered to
        // mReportLiveData as a String.
        param["violationUid"] = uid.toString()
        mRepository.launch({
            AC.get(UserApiService::class.java).reportUser(param)
        }, mReportLiveData)
    }

    // 评论动态
    fun reviewDynamic(dynamicId: Long, commentId: Long, commentContent: String) {
        val param = AppHttpParam.getParam()
        param["dynamicId"] = dynamicId.toString()
        // commentId is always sent, even when it is 0, unlike the optional dynamicId in
        // publishDynamic.
        param["commentId"] = commentId.toString()
        param["commentContent"] = commentContent
        mRepository.launch({
            AC.get(UserApiService::class.java).reviewDynamic(param)
        }, mReviewState)
    }

    fun reviewList(pageNum: Int, dynamicId: Long) {
        val param = AppHttpParam.getParam()
        param["dynamicId"] = dynamicId.toString()
        param["pageNum"] = pageNum.toString()
        // The page size is fixed at 50, and pageNum selects which block of comments for dynamicId
        // is returned.
        param["pageSize"] = "50"

        mRepository.launch({
            AC.get(UserApiService::class.java).reviewList(param)
        }, mReviewList)
    }


    /**
     * 搜索
     *
     * @param text String
     */
    fun search(text: String) {
        val param = AppHttpParam.getParam()
        param["searchText"] = text
        param["searchType"] = ""
        mRepository.launch({
            AC.get(HomeApiService::class.java).search(param)
        }, mSearchState)
    }

    /**
     * 发送缘分im消息
     * */
    fun sendFatePairIm(data: HomeFatePairBean) {
        // Any exception thrown while building or sending the message is caught, so this method
        // never throws to its caller.
        try {
            val userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
            val customData = ChatCustomData<Any>()
            // The payload carries the sender taken from the session and the partner taken from
            // data.userInfo. If data.userInfo is null, the !! throws and control jumps to the
            // catch.
            customData.setData(
                FatePairMessage(
                    userInfo.uid.toString(),
                    userInfo.avatar,
                    data.userInfo!!.uid.toString(),
                    data.userInfo!!.avatar,
                    data.initmacyNum.toInt()
                )
            )
            customData.route = "sendFatePairMsgRoute"
            // The message goes to the partner's uid, the same id placed in the payload, with two
            // explicit false flags.
            SC.get(IChatSvr::class.java).charMgr
                .sendCustomMsg(data.userInfo!!.uid.toString(), customData, false, false)
        } catch (e: Exception) {
            // Only the exception message is logged. No LiveData is updated, so the UI gets no
            // signal that sending failed.
            L.error("今日缘分发送im报错", e.message.toString())
        }
    }

    /**
     * Sends the gift to its receiveUid under a different route. Unlike sendFatePairIm, it passes
     * no flags and has no try/catch, so exceptions reach the caller.
     */
    fun sendMessage(giftMsg: GiftMessage) {
        val data = ChatCustomData<Any>()
        data.setData(giftMsg)
        data.route = "sendGiftMsgRoute"
        SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(giftMsg.receiveUid.toString(), data)
    }

    fun strikeUp(uid: Long, avatar: String) {
        val giftMessage = GiftMessage()
        giftMessage.receiveUid = uid.toString()
        // The fixed gift fields mark this as a single heart, and its display name comes from the
        // string resource on the next lines.
        giftMessage.type = 1
        giftMessage.giftNum = 1
        giftMessage.isHeart = true
        giftMessage.giftName = ResUtils.getText(R.string.common_heart_text)
        giftMessage.receiveAvatar = avatar
        // The sender's uid, nickname and avatar are all read from the same session object that
        // getUserInfo returns.
        giftMessage.sendUid = SC.get(IUserSvr::class.java).userSession.userInfo.uid
        giftMessage.sendNick =
            SC.get(IUserSvr::class.java).userSession.userInfo.nickname
        giftMessage.sendAvatar =
            SC.get(IUserSvr::class.java).userSession.userInfo.avatar
        // Hands the message to the home service's manager with a true flag instead of calling
        // sendMessage; this method does not use the chat route.
        SC.get(IHomeSvr::class.java).mgr.makeFriend(giftMessage, true)
    }

    fun uploadFile(file: File) {
        // The upload state is written to mPhotoStateLiveData by the app service, so observers of
        // that field see the outcome.
        SC.get(IAppSvr::class.java).uploadFile(file, mPhotoStateLiveData)
    }
}
