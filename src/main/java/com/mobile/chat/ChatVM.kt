/*
 * View model for the chat screen. It turns UI actions either into IM operations on the chat, user,
 * home and room services fetched from SC, or into HTTP calls through AC whose results land in the
 * public MutableLiveData fields the screen observes. Every HTTP method builds a parameter map from
 * AppHttpParam.getParam() with string values, then passes the request lambda and its target
 * LiveData to mRepository.launch. The Save methods change a V2TIMMessage's local or custom data,
 * refresh the given adapter row, and write the message as JSON into the AppDatabase chat message
 * table, keyed by conversation and message ID.
 */
package com.mobile.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.google.gson.Gson
import com.mobile.chat.message.ChatMessageAdapter
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.app.ResponseState
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatCallGuide
import com.mobile.service.api.chat.ChatConstant
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.chat.ChatMsgStatusBean
import com.mobile.service.api.chat.ChatOfficialNoticeBean
import com.mobile.service.api.chat.ChatOldContactBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.LocalCustomData
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.chat.db.message.ChatMessageInfo
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.IHomeSvr
import com.mobile.service.api.home.SendPacketBean
import com.mobile.service.api.intimate.IntimateInfoBean
import com.mobile.service.api.intimate.IntimateOpenBoxBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.ChargeProduct
import com.mobile.service.api.user.DynamicBean
import com.mobile.service.api.user.GooglePayParams
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserDetailInfo
import com.mobile.service.api.user.UserGuideBean
import com.mobile.service.api.user.UserInfo
import com.mobile.service.api.user.UserMsgConfig
import com.mobile.service.api.user.WalletInfo
import com.module.chat.api.ChatOpt
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage
import java.nio.charset.Charset

/**
 * Keeps no state besides the LiveData fields, and looks up services again on every call instead of
 * caching them. The three ResponseState fields are filled by the user controller. mGrabRedpacket
 * is filled by the chat manager. All other LiveData fields receive the results of
 * mRepository.launch.
 */
class ChatVM : DefaultViewModel<BaseRepository>() {

    //发送消息
    val mSendMessageState = MutableLiveData<ChatMsgData>()

    //查询用户详情信息
    val mUserDetailInfoLiveData = MutableLiveData<ResponseState<UserDetailInfo>>()

    //查询列表用户详情信息
    val mUserInfoLiveData = MutableLiveData<ResponseState<UserInfo>>()

    //用户消息配置
    val mUserMsgConfigData = MutableLiveData<ResponseState<UserMsgConfig>>()

    //查询黑名单
    val mCheckBlacklistState = MutableLiveData<Boolean>()

    //获取聊天系统消息
    val mGetPushMessageState = MutableLiveData<List<ChatOfficialNoticeBean>>()

    //获取聊天系统消息
    val mGetPushNewMessageState = MutableLiveData<List<ChatOfficialNoticeBean>>()

    //获取消息获取状态
    val mGetMsgStatusState = MutableLiveData<List<ChatMsgStatusBean>>()

    //查询是否是0元充值
    val mGetZeroChargeState = MutableLiveData<Boolean>()

    //引导充值
    val mGetGuideState = MutableLiveData<UserGuideBean>()

    //创建充值订单返回
    val mCreateChargeState = MutableLiveData<ChargeProduct>()

    // 查询老数据
    val mGetImUserlistHistoryState = MutableLiveData<List<ChatOldContactBean>>()

    //亲密度信息
    val mGetInitmacyInfoState = MutableLiveData<IntimateInfoBean>()

    //亲密度打开宝箱信息
    val mGetInitmacyOpenBoxState = MutableLiveData<List<IntimateOpenBoxBean>>()

    //加入家族状态
    val mFamilyJoinState = MutableLiveData<String>()

    //钱包信息
    val mWalletInfoState = MutableLiveData<WalletInfo>()

    //聊天引导
    val mChatCallGuideState = MutableLiveData<ChatCallGuide>()

    //发红包
    val mSendRedPacket = MutableLiveData<SendPacketBean>()

    //澳币消耗钻石
    val mgoldExpendDiamond = MutableLiveData<String>()

    //领取红包
    val mGrabRedpacket = MutableLiveData<SendPacketBean>()

    //动态详情
    var mDynamicDetail = MutableLiveData<DynamicBean>()


    //扩展自定义消息属性打开过优化,保存
    fun SaveInitmacyOpenBoxState(
        item: V2TIMMessage,
        otherUid: Long,
        mAdapter: ChatMessageAdapter,
        openIntimatePosition: Int,
    ) {
        // Marks the message as opened through its local custom data, which the IM SDK keeps on
        // this device, and leaves the custom element payload unchanged. The key
        // "LocalCustomData_Intimate" is set to true.
        val customData = LocalCustomData("LocalCustomData_Intimate", true)
        item.setLocalCustomData(Gson().toJson(customData))
        mAdapter.notifyItemChanged(openIntimatePosition)
        // Persists the modified message, so the stored JSON already includes the local custom data
        // set above.
        ImSaveDb(item, otherUid)
    }

    //保存消息状态
    fun SaveMsgState(item: V2TIMMessage, otherUid: Long) {
        // Only persists the message. Nothing here changes it or refreshes the list, so the caller
        // must have applied its changes beforehand.
        ImSaveDb(item, otherUid)
    }

    //红包优化,打开领取状态保存
    fun SaveRedOpenState(
        item: V2TIMMessage,
        otherUid: Long,
        mAdapter: ChatMessageAdapter,
        openRedPosition: Int,
        redPacketStatus: Int,
    ) {
        //1. 拿到IM 自定义消息体 V2TIM_ELEM_TYPE_CUSTOM => callBean
        var callBean = getCustomData(item)
        //2. 往callBean填充自定义参数，这里是修改我们定义的红包状态
        callBean.redPacketStatus = redPacketStatus
        //3.设置包装自定义实体类
        var child = ChatCustomData<CallRedEnvelope>()
        // Rebuilds the wrapper with the red-packet route. getCustomData later reads only its
        // "data" field, so the new status must be inside data.
        child.setRoute("sendRedPacketMsgRoute")
        child.data = callBean

        //4.设置新的自定义 IM 消息体字符串
        val payload = JsonParserUtil.toJson(child)

        // The edit goes to the adapter's own list. Adapter position openRedPosition maps to data
        // index openRedPosition - 1: position 3 updates data[2], and notifyItemChanged(3) redraws
        // it. A position of 0 gives index -1 and throws.
        val arrayList = mAdapter.data
        //5.重新设置新的自定义 IM 消息体
        arrayList[openRedPosition - 1].customElem.setData(payload.toByteArray(Charset.forName("UTF8")))
        // Re-parses the stored payload to log the red-packet state. The second log, after
        // notifyItemChanged, shows the same data, because notifying only schedules a redraw and
        // does not touch the list.
        val datastr = Gson().toJson(getCustomData(mAdapter.data[openRedPosition - 1]))
        Log.e("查聊天", "修改position1: " + openRedPosition + " " + datastr)
        mAdapter.notifyItemChanged(openRedPosition)
        val datastr2 = Gson().toJson(getCustomData(mAdapter.data[openRedPosition - 1]))
        Log.e("查聊天", "修改position2: " + openRedPosition + " " + datastr2)
        // Writes the message to the local table through ImSaveDb, under the same c2c_ conversation
        // key used for one-to-one history.
        ImSaveDb(item, otherUid)
    }


    /**
     * Read fresh from the user session on every access, never cached. ImSaveDb stores it as the
     * owner of each saved row.
     */
    val uid: Long
        get() = SC.get<IUserSvr>(IUserSvr::class.java)
            .userSession.userInfo.uid

    private fun ImSaveDb(
        item: V2TIMMessage,
        otherUid: Long,
    ) {
        // Builds one row per message. The whole V2TIMMessage goes into message as Gson JSON, and
        // updataId joins conversation and message ID. For example, otherUid 42 and msgID "m1" give
        // readUid "c2c_42" and updataId "c2c_42_m1".
        val model = ChatMessageInfo()
        model.uid = uid.toString()
        model.readUid = "c2c_$otherUid"
        model.message = Gson().toJson(item)
        model.msgID = item.msgID
        model.updataId = model.readUid + "_" + model.msgID
        // The time comes from the IM message, not from the moment of saving, so rewriting an old
        // message keeps its own timestamp.
        model.time = item.timestamp

        Log.i("查聊天", "修改ImSaveDb 后的updataId=" + model.updataId + "  ")

        // The insert is called directly on the caller's thread. This method starts no coroutine or
        // executor.
        AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
            .insertMessage(model)

    }

    /**
     * 获取自定义类型IM消息体中自定义实体类内容
     * @param msg        {@link V2TIMMessage} IM 对象
     * @return  {@link CallRedEnvelope} callBean 内容信息
     * */
    private fun getCustomData(msg: V2TIMMessage): CallRedEnvelope {
        // Decodes the custom element bytes as UTF-8, takes the "data" field of that JSON and
        // parses it as CallRedEnvelope. The outer route is not checked.
        val msgStr: String = String(msg.customElem.data, Charsets.UTF_8)
        val strings = Json(msgStr).str("data")
        return JsonParserUtil.parseJsonObject(
            strings,
            CallRedEnvelope::class.java
        )
    }


    /**
     * 查询用户详情信息
     */
    fun queryUserDetailInfo(userId: Long) {
        // The result is written by the user controller into mUserDetailInfoLiveData, not through
        // mRepository. queryUserInfo and queryUserMsgConfig below follow the same pattern with
        // their own LiveData.
        SC.get<IUserSvr>(IUserSvr::class.java).userMgr.getUserCtrl()
            .queryUserDetailInfo(userId, mUserDetailInfoLiveData)
    }

    /**
     * 查询用户信息
     */
    fun queryUserInfo(userId: Long) {
        SC.get<IUserSvr>(IUserSvr::class.java).userMgr.getUserCtrl()
            .queryUserInfo(userId, mUserInfoLiveData)
    }

    /**
     * 查询用户消息配置
     */
    fun queryUserMsgConfig(uid: Long) {
        SC.get<IUserSvr>(IUserSvr::class.java).userMgr.getUserCtrl()
            .queryUserMsgConfig(uid, mUserMsgConfigData)
    }

    /**
     * 发送消息
     */
    fun sendMsg() {
        // Takes no arguments, so what gets sent is decided entirely inside the home service
        // manager.
        SC.get<IHomeSvr>(IHomeSvr::class.java).mgr.sendGiftMsg()
    }

    /**
     * 查询动态详情
     */
    fun dynamicDetails(dynamicId: Long) {
        val param = AppHttpParam.getParam()
        param["dynamicId"] = dynamicId.toString()
        // dynamicId is sent as a string like every value in this map, and the reply is delivered
        // to mDynamicDetail.
        mRepository.launch({
            AC.get(UserApiService::class.java).dynamicDetails(param)
        }, mDynamicDetail)
    }


    /**
     * 获取所有会话
     */
    fun queryConversationList(isChatPage: Boolean) {
        // isChatPage is passed through unchanged. Results come back through the chat manager, not
        // through a LiveData in this class.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.queryConversationList(isChatPage)
    }

    /**
     * 获取消息记录
     */
    fun queryHistoryMessageList(
        uid: String,
        count: Int,
        lastMsg: V2TIMMessage?,
        isMore: Boolean,
        mChatOpt: ChatOpt,
    ) {
        // The conversation ID is the peer or group ID with a type prefix. For example, uid "100"
        // becomes "group_100" for a group and "c2c_100" for one-to-one. lastMsg may be null and is
        // forwarded as is, together with count and isMore.
        if (mChatOpt.isGroup) {
            SC.get<IChatSvr>(IChatSvr::class.java).charMgr
                .queryHistoryMessageList("group_$uid", count, lastMsg, isMore)
        } else {
            SC.get<IChatSvr>(IChatSvr::class.java).charMgr
                .queryHistoryMessageList("c2c_$uid", count, lastMsg, isMore)
        }

    }

    /**
     * 发送文本消息
     */
    fun sendText(uid: String, content: String, data: ChatElementData, fromWinAnchor: Int) {
        // Unlike sendTextMessage, this goes through the IM chat manager with the raw uid string.
        // data and fromWinAnchor are forwarded untouched.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.sendText(
            uid,
            content,
            data, fromWinAnchor
        )
    }

    /**
     * 发送图片消息
     */
    fun sendImage(
        uid: Long,
        path: String,
        data: ChatElementData,
        fromWinAnchor: Int,
    ) {
        // The numeric uid is converted to a string for the chat manager. path and fromWinAnchor
        // are forwarded as given.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.sendImage(
            uid.toString(),
            path, data, fromWinAnchor
        )
    }

    /**
     * 发送语音文件
     */
    fun sendVoice(
        uid: Long,
        path: String,
        duration: Int,
        data: ChatElementData,
        fromWinAnchor: Int,
    ) {
        // duration is forwarded as given, with no unit conversion here.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.sendVoice(
            uid.toString(),
            path, duration,
            data, fromWinAnchor
        )
    }

    /**
     * 已读某人的所有消息
     */
    fun readMsg(uid: String) {
        // uid is passed without a c2c_ prefix, unlike queryHistoryMessageList, which builds the
        // prefixed ID itself.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.readMsg(uid)
    }
    /**
     * 已读群的所有消息
     */
    fun readGroupMsg(uid: String) {
        // The group ID is likewise passed without a group_ prefix.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.readGroupMsg(uid)
    }
    /**
     * 置顶会话
     */
    fun pinConversation(item: V2TIMChatList) {
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.pinConversation(item)
    }

    /**
     * 删除最近联系人
     */
    fun deleteRecentContacts(item: V2TIMChatList) {
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.deleteRecentContacts(item)
    }

    /**
     * 会话跳转
     */
    fun initP2pChat(uid: Long) {
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.initP2PChat(uid)
    }

    /**
     * 是否有过聊天
     */
    fun isFriend(uid: Long): Boolean {
        // The answer is returned synchronously by the chat manager, with no request started by
        // this method.
        return SC.get<IChatSvr>(IChatSvr::class.java).charMgr.isFriend(uid)
    }

    /**
     *  发送文本消息 V2TIM_ELEM_TYPE_TEXT
     */
    fun sendTextMessage(message: String, targetUid: Long) {
        // These three wrappers differ only in the type constant. Photo and voice send an empty
        // message text.
        sendMessage(message, targetUid, ChatConstant.CHAT_MESSAGE_TEXT)
    }

    /**
     *  发送图片消息 V2TIM_ELEM_TYPE_IMAGE
     */
    fun sendPhotoMessage(targetUid: Long) {
        sendMessage("", targetUid, ChatConstant.CHAT_MESSAGE_PHOTO)
    }

    /**
     *  发送语音消息 V2TIM_ELEM_TYPE_SOUND
     */
    fun sendVoiceMessage(targetUid: Long) {
        sendMessage("", targetUid, ChatConstant.CHAT_MESSAGE_VOICE)
    }

    /**
     * 発送IM消息
     */
    private fun sendMessage(message: String, targetUid: Long, type: Int) {
        // All values are sent as strings, and the reply is posted to mSendMessageState, the single
        // target shared by the three wrappers above.
        val param = AppHttpParam.getParam()
        param["message"] = message
        param["targetUid"] = targetUid.toString()
        param["type"] = type.toString()
        mRepository.launch({
            AC.get(ChatApiService::class.java).sendMessage(param)
        }, mSendMessageState)
    }

    /**
     * 查询是否拉黑
     */
    fun checkBlacklist(queryUid: Long) {
        // The Boolean reply lands in mCheckBlacklistState.
        val param = AppHttpParam.getParam()
        param["queryUid"] = queryUid.toString()
        mRepository.launch({
            AC.get(ChatApiService::class.java).checkBlacklist(param)
        }, mCheckBlacklistState)
    }

    /**
     * 加入家族
     */
    fun joinFamily(familyId: Long) {
        // The reply is a plain String in mFamilyJoinState.
        val param = AppHttpParam.getParam()
        param["familyId"] = familyId.toString()
        mRepository.launch({
            AC.get(HomeApiService::class.java).joinFamily(param)
        }, mFamilyJoinState)
    }

    /**
     * 查询是否零元充值
     */
    fun getZeroCharge(uid: String) {
        // uid is already a String and is sent under the key queryUid.
        val param = AppHttpParam.getParam()
        param["queryUid"] = uid
        mRepository.launch({
            AC.get(UserApiService::class.java).getZeroCharge(param)
        }, mGetZeroChargeState)
    }

    /**
     * 支付
     */
    fun realCharge(param: GooglePayParams) {
        // Payment runs in the user service's Google Pay controller. No LiveData in this class
        // receives its result.
        SC.get<IUserSvr>(IUserSvr::class.java).userMgr.getGooglePayCtrl().startPay(param)
    }

    /**
     * 进入聊天引导充值
     */
    fun getGuide() {
        // Sends only the base parameters from AppHttpParam, with nothing added.
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(UserApiService::class.java).getGuide(param)
        }, mGetGuideState)
    }

    /**
     * 查询亲密度
     */
    fun getInitmacyInfo(queryUid: String) {
        // queryUid is sent as given, and the intimacy data arrives in mGetInitmacyInfoState.
        val param = AppHttpParam.getParam()
        param["queryUid"] = queryUid
        mRepository.launch({
            AC.get(UserApiService::class.java).getInitmacyInfo(param)
        }, mGetInitmacyInfoState)
    }

    /**
     * 查询亲密度打开宝箱获得
     */
    fun getInitmacyOpenBox(orderId: String) {
        // orderId identifies the box order, and the list of rewards arrives in
        // mGetInitmacyOpenBoxState.
        val param = AppHttpParam.getParam()
        param["orderId"] = orderId
        mRepository.launch({
            AC.get(UserApiService::class.java).getInitmacyOpenBox(param)
        }, mGetInitmacyOpenBoxState)
    }

    /**
     * 创建充值订单
     */
    fun createOrderGuid(productId: String, targetUid: String) {
        // Both IDs are sent as strings, and the created order arrives as a ChargeProduct in
        // mCreateChargeState.
        val param = AppHttpParam.getParam()
        param["productId"] = productId
        param["targetUid"] = targetUid
        mRepository.launch({
            AC.get(UserApiService::class.java).createOrder(param)
        }, mCreateChargeState)
    }

    /**
     * 查询系统消息
     */
    fun getPushMessage(pageNum: Int, type: Int) {
        // The page size is fixed at 50, and type selects the message category passed in by the
        // caller.
        val param = AppHttpParam.getParam()
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = "50"
        param["type"] = type.toString()
        mRepository.launch({
            AC.get(ChatApiService::class.java).getPushMessage(param)
        }, mGetPushMessageState)
    }

    /**
     * 查询首个系统消息
     */
    fun getPushNewMessage() {
        // Sends no paging parameters. The result goes to its own LiveData, so it never overwrites
        // the paged list in mGetPushMessageState.
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(ChatApiService::class.java).getPushNewMessage(param)
        }, mGetPushNewMessageState)
    }

    /**
     * 查询消息状态
     */
    fun getMsgStatus(msgIds: String) {
        // msgIds is a single string, already joined by the caller before sending.
        val param = AppHttpParam.getParam()
        param["msgIds"] = msgIds
        mRepository.launch({
            AC.get(ChatApiService::class.java).getMsgStatus(param)
        }, mGetMsgStatusState)
    }

    /**
     * 查询老聊天数据
     */
    fun getImUserlistHistory(pageNum: Int) {
        // The page size here is 20, not the 50 used by getPushMessage.
        val param = AppHttpParam.getParam()
        param["pageNum"] = pageNum.toString()
        param["pageSize"] = "20"
        mRepository.launch({
            AC.get(ChatApiService::class.java).getImUserlistHistory(param)
        }, mGetImUserlistHistoryState)
    }

    /**
     * 查询钱包
     */
    fun queryWalletInfo() {
        // Sends only the base parameters, and the wallet arrives in mWalletInfoState.
        val param = AppHttpParam.getParam()
        mRepository.launch({
            AC.get(UserApiService::class.java).queryUserWallet(param)
        }, mWalletInfoState)
    }

    /**
     * 查询电话和视频引导
     */
    fun getCallGuide(targetUid: Long) {
        // The target is sent as a string, and the guide arrives in mChatCallGuideState.
        val param = AppHttpParam.getParam()
        param["targetUid"] = targetUid.toString()
        mRepository.launch({
            AC.get(ChatApiService::class.java).getCallGuide(param)
        }, mChatCallGuideState)
    }


    /**
     * 发送红包
     */
    fun sendRedPacket(gold: String, targetId: Long) {
        // gold is sent as the string given, toUid carries the target, and type is always "1" for
        // this call.
        val param = AppHttpParam.getParam()
        param["gold"] = gold
        param["toUid"] = targetId.toString()
        param["type"] = "1"

        mRepository.launch({
            AC.get(ChatApiService::class.java).sendRedPacket(param)
        }, mSendRedPacket)
    }

    /**
     * 发送礼物
     */
    fun sendGift(giftMessage: GiftMessage, rewardDiamond: Double) {
        // Sets rewardDiamond on the caller's GiftMessage object itself before wrapping it, so the
        // caller sees the change. The receiver is taken from giftMessage.receiveUid.
        val sendBean = ChatCustomData<GiftMessage>()
        giftMessage.rewardDiamond = rewardDiamond
        sendBean.data = giftMessage
        sendBean.route = "sendGiftMsgRoute"
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.sendCustomMsg(
            giftMessage.receiveUid.toString(),
            sendBean
        )
    }

    /**
     * 领取澳币换算钻石
     */
    fun goldExpendDiamond(gold: String) {
        // gold is sent as given, and the reply is a String in mgoldExpendDiamond.
        val param = AppHttpParam.getParam()
        param["gold"] = gold
        mRepository.launch({
            AC.get(ChatApiService::class.java).goldExpendDiamond(param)
        }, mgoldExpendDiamond)
    }

    /**
     * 领取红包
     */
    fun grabRedpacket(redPacketId: String) {
        // Unlike the HTTP results, the grab goes through the chat manager, which is handed
        // mGrabRedpacket to fill.
        SC.get<IChatSvr>(IChatSvr::class.java).charMgr.grabRedpacket(redPacketId, mGrabRedpacket)
    }

    /**
     * 群发送
     */
    fun sendGroupText(uid: String, content: String) {
        // Sends through the room service's talk controller, passing only content.
        SC.get<IRoomSvr>(IRoomSvr::class.java).mgr.getTalkCtrl().sendText(content)
    }

}
