/*
 * Connects the app to the IM SDK and mirrors its traffic into the local AppDatabase and the app's
 * event buses. initIm starts the SDK and registers listeners for new messages, group events and
 * conversation changes; loginIm first asks for an RTM token and then logs in. Every send path
 * builds a V2TIMMessage, adds sender data as cloud custom data and offline push info, and on
 * success posts the message to "CHAT_SEND_MSG_SUCCESS" and stores a copy under a "c2c_" or
 * "group_" key. Changed one-to-one conversations wait in converListenerList until
 * isLoadDbConverList has run once for the login, then sendConverMessage hands them out one at a
 * time. Gift sends make a server request first, and any IM error code goes to notLogin, which logs
 * in again on code 6014.
 */
package com.mobile.service.impl.chat

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.chat.ConversationAddOneDataBase
import com.base.http.api.AC
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatConversationOnlyOneBean
import com.mobile.service.api.gift.GiftApiService
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatElementData
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.chat.IChatMgr
import com.mobile.service.api.chat.IChatSession
import com.mobile.service.api.chat.OfflineMessageBean
import com.mobile.service.api.chat.OfflineMessageContainerBean
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.chat.db.message.ChatMessageInfo
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.SendPacketBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo
import com.dalvenix.core.CoreApp
import com.dalvenix.core.CoreUtils
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.FaceElement
import com.tencent.imsdk.message.FileElement
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.LocationElement
import com.tencent.imsdk.message.MergerElement
import com.tencent.imsdk.message.Message
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.message.VideoElement
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.nio.charset.Charset
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the IM state for one login: the conversation queue and its flags, and the group last
 * joined. request(), inherited from DefaultRepository, runs the server calls for gifts, invite
 * codes and red packets, and the named callback classes receive this instance so they can call
 * back into it.
 */
class ChatMgr(private val mChatSession: IChatSession) : DefaultRepository(), IChatMgr {
    companion object {
        private const val TAG = "ChatMgr"

        // Tencent IM SDKAppID
        private const val IM_SDK_APP_ID = 0
        /**
         * Lives in the companion, so every instance shares it. It is false from logout until the
         * first isLoadDbConverList call of a login sets it. While it is false, changed one-to-one
         * conversations only wait in converListenerList and no drain starts.
         */
        var isLoadDbConverList = false
    }

    /**
     * Guards isLoadDbConverList so that only its first call after a login counts. logoutIm sets it
     * back to false.
     */
    private var isFinshGetDbConverList: Boolean = false
    /**
     * Receives REST custom group data that carries a "route" key. The field is public and var, so
     * another handler can be put in place of the ChatImPush default.
     */
    var imNoticeMsgListener: IMNoticeMsgListener = ChatImPush()

    // Filled by the conversation listener's coroutines while sendConverMessage drains it (an ArrayList
    // lost a change added mid-drain, or the drain ended in a ConcurrentModificationException).
    internal var converListenerList = java.util.concurrent.ConcurrentLinkedQueue<V2TIMConversation>()

    private var isShowConversationFirst = true

    /**
     * Written by joinGroup and read by quitGroup in place of the groupID argument.
     */
    private var lastRoomId: String = ""


    /**
     * Must run before loginIm and before any other SDK call. It also adds the three listeners, so
     * every later incoming message, group event and conversation change reaches the code below.
     */
    override fun initIm() {
        L.info(TAG, "initIm")
        L.info(TAG, "initIm version: " + V2TIMManager.getInstance().version)
        // 1.初始化IM SDK,调用SDK其他接口前需要先调用初始化接口
        val config = V2TIMSDKConfig()
        // The SDK log level depends only on whether CoreApp reports a test build.
        if (CoreApp.isIsTest()) {
            config.logLevel = 3
        } else {
            config.logLevel = 4
        }
        L.info(TAG, "isDEBUG:false")
        V2TIMManager.getInstance().initSDK(
            BaseApp.gContext,
            IM_SDK_APP_ID,
            config,
            InitImListener()
        )

        //监听消息
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            // Runs on the SDK's callback thread. The room check happens there, before any
            // coroutine starts; storing and posting happen later on a background coroutine.
            override fun onRecvNewMessage(msg: V2TIMMessage) { // 收到新消息
                L.info(TAG, "收到消息 msg: " + Gson().toJson(msg))
                // A message of the joined room's group is room talk: it goes to the room's talk list.
                val room = SC.get(IRoomSvr::class.java).session.roomInfo
                // A group message counts as room talk when its groupID matches the current room's
                // roomId or its partyId, both compared as strings. A one-to-one message has an
                // empty groupID and never matches.
                if (!msg.groupID.isNullOrEmpty() && (msg.groupID == room.roomId.toString() || msg.groupID == room.partyId.toString())) {
                    SC.get(IRoomSvr::class.java).mgr.talkCtrl.addRoomMessage(msg)
                }
                // The coroutine moves the database insert and the bus posts off the SDK thread.
                // addDataBaseMessage starts its own coroutine, so the insert may finish after the
                // post.
                GlobalScope.launch {
                    // A group message has no userID: it is stored under its group, as the group sends are.
                    addDataBaseMessage(if (msg.groupID.isNullOrEmpty()) msg.userID else msg.groupID, msg)
                    // Subscribers of "CHAT_COMING_MESSAGE" get two shapes. A usable message
                    // arrives as its Gson JSON string. A message that isNoUseMsg rejects, such as
                    // a call invite with an inviteID, arrives as the V2TIMMessage object itself.
                    if (!isNoUseMsg(msg)) {
                        LiveDataBus.with("CHAT_COMING_MESSAGE").postValue(Gson().toJson(msg))
                    } else {
                        LiveDataBus.with("CHAT_COMING_MESSAGE").postValue(msg)
                    }
                }
            }

            // Read receipts, revokes and modifications are only logged. The copies already stored
            // in AppDatabase stay as they were.
            override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
                L.info(TAG, "onRecvC2CReadReceipt receiptList: " + receiptList)
            }

            override fun onRecvMessageRevoked(msgID: String?) {
                L.info(TAG, "onRecvMessageRevoked msgID: " + msgID)
            }

            override fun onRecvMessageModified(msg: V2TIMMessage?) {
                L.info(TAG, "onRecvMessageModified msg: " + msg)
            }
        })
        //监听 群消息
        V2TIMManager.getInstance().addGroupListener(object : V2TIMGroupListener() {
            // Member enter, member leave and group dismissal events are only logged. Nothing in
            // the stored lists or the room state changes here.
            override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
                L.info("ChatMgr群组监听", "onMemberEnter groupID: " + groupID)
            }

            override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
                L.info("ChatMgr群组监听", "onMemberLeave groupID: " + groupID)
                // The branch only logs when the member who left is the current user.
                member?.let { memberItem ->
                    if (memberItem.userID == uid) {
                        L.info("ChatMgr群组监听", "onMemberLeave userID: " + memberItem.userID + "___" + uid)
                    }
                }
            }

            override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
                L.info("ChatMgr群组监听", "onGroupDismissed groupID: " + groupID)
            }

            // SDK 当收到 REST API 下发的自定义系统消息回调该接口
            override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
                super.onReceiveRESTCustomData(groupID, customData)
                // Decodes the payload as UTF-8. An empty payload is dropped, and only JSON that
                // has a "route" key reaches imNoticeMsgListener, parsed a second time through
                // Json.parse.
                val json = customData!!.toString(Charset.forName("UTF-8"))
                if (json.isEmpty()) {
                    return
                }
                val jsonRoot = Json(json)
                if (jsonRoot.has("route")) {
                    imNoticeMsgListener.onNotice(Json.parse(json))
                }
            }
        })

        //监听 会话
        V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {


            // Splits each change by kind. An item with a userID (one-to-one) is queued, and a
            // drain starts once the DB list has loaded. An item without one (a group) is posted at
            // once, with the size of the whole batch as its count. For example, a batch of two
            // chats and one group queues two items and posts the group with count 3. An empty
            // batch only retries the drain.
            override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
                L.info("会话监听-数量", "${conversationList?.size}")

                GlobalScope.launch {
                    conversationList?.let { items ->
                        if (items.isEmpty()) {
                            sendConverMessage()
                        } else {
                            items.forEach { item ->
                                if (!item.userID.isNullOrEmpty()) {
                                    converListenerList.add(item)
                                    if (isLoadDbConverList) {
                                        sendConverMessage()
                                    }
                                } else {
                                    postConversation(ChatConversationOnlyOneBean(item, items.size))
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Clears both conversation flags before logging out, so the next login's conversations queue
     * until that login calls isLoadDbConverList. A logout error still passes through notLogin,
     * which may log in again on code 6014.
     */
    override fun logoutIm() {
        // The next user's conversations wait for his own Messages list, as the first login's do.
        isFinshGetDbConverList = false
        isLoadDbConverList = false
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "logoutIm onSuccess")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "logoutIm onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Only logs. No chat state is set up here.
     */
    override fun initP2PChat(uid: Long) {
        L.info(TAG, "initP2PChat uid: $uid")

    }

    /**
     * Starts the RTM token request and then the IM login without waiting for the token, so the two
     * run side by side. LoginImCallback receives the uid, this manager and the userSig to handle
     * the result.
     */
    override fun loginIm(uid: Long, userSig: String) {
        L.info(TAG, "loginIm  uid: $uid")

        RTMToken(uid.toString())

        //2.登录
        V2TIMManager.getInstance()
            .login(uid.toString(), userSig, LoginImCallback(uid, this, userSig))
    }

    /**
     * Fetches the RTM token; RtmTokenCallback hands it to AgoraCallManager.init, which logs into
     * RTM. A failure is ignored, so the IM login below still goes ahead.
     */
    private fun RTMToken(uid: String) {
        // The first argument, 1, and the two empty strings are passed to rtcToken unchanged.
        // RtmTokenCallback receives the uid as a string.
        SC.get(IUserSvr::class.java).userMgr.loginCtrl.rtcToken(
            1,
            "", "",
            RtmTokenCallback(uid))
    }

    /**
     * Always answers false, whatever the uid.
     */
    override fun isFriend(uid: Long): Boolean {
        return false
    }

    /**
     * The caller decides whether the message counts toward the last message and the unread count.
     * No offline push info is attached (null), so no push text is built. On success LiveDataBus
     * always gets the message. LiveEventBus and the database only get it when isNoUseMsg returns
     * false, so a call invite carrying an inviteID is announced once and never stored.
     */
    override fun sendCustomMsg(account: String, data: ChatCustomData<*>, isNoLast: Boolean, isNoCount: Boolean) {
        L.info(TAG, "sendCustomMsg account: $account,  data: " + Gson().toJson(data))
        val str: String = JsonParserUtil.toJson(data)
        val msgContent = str.toByteArray() //自定义的JSON内容
        val v2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(msgContent)
        v2TIMMessage.isExcludedFromLastMessage = isNoLast//最后一条消息
        v2TIMMessage.isExcludedFromUnreadCount = isNoCount//未读消息
        // The arguments are message, receiver (account), groupID (null), priority 0,
        // onlineUserOnly false, offline push info (null) and the callback, so this is always a
        // one-to-one send.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                L.debug(TAG, "sendCustomMsg, onSuccess: " + Gson().toJson(v2TIMMessage))
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(v2TIMMessage)
                if (!isNoUseMsg(v2TIMMessage)) {
                    LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(v2TIMMessage)
                    addDataBaseMessage(account, v2TIMMessage)
                }
            }

            // Every send path handles errors the same way: notLogin may log in again, and a
            // BaseErrorData with the SDK code and text goes to "COMMON_DEFAULT_MSG" for the UI to
            // show.
            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendCustomMsg onError account: $account, code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
            }

            override fun onProgress(progress: Int) {

            }
        })
    }

    /**
     * Unlike the overload above, this one builds offline push info. getOfflineMessage runs while
     * the arguments are evaluated, before the send, and replaces the message's cloudCustomData
     * with the room data. The message is always stored on success, with no isNoUseMsg check.
     */
    override fun sendCustomMsg(account: String, data: ChatCustomData<*>, fromWinAnchor: Int) {
        L.info(TAG, "sendCustomMsg account: $account,  data: " + Gson().toJson(data))
        val str: String = JsonParserUtil.toJson(data)
        val messageManager = V2TIMManager.getMessageManager()
        val v2TIMMessage = messageManager.createCustomMessage(str.toByteArray())
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, getOfflineMessage(v2TIMMessage, fromWinAnchor), object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                L.debug(TAG, "sendCustomMsg, onSuccess: " + Gson().toJson(v2TIMMessage))
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(v2TIMMessage)
                LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(v2TIMMessage)
                addDataBaseMessage(account, v2TIMMessage)
            }

            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendCustomMsg onError account: $account, code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
            }

            override fun onProgress(progress: Int) {

            }
        })
    }

    /**
     * Uses isClickEffect for both exclusion flags. Only sendGiftMessageType calls it, and only
     * with the "sendGiftDoubleMsgRoute" route. addDataBaseMessage drops that route for one-to-one
     * chats, so these messages are announced but never stored.
     */
    private fun sendCustomMsg(account: String, data: ChatCustomData<*>, isClickEffect: Boolean) {
        L.info(TAG, "sendCustomMsg account: $account,  data: " + Gson().toJson(data) + "---" + isClickEffect)
        val str: String = JsonParserUtil.toJson(data)
        val messageManager = V2TIMManager.getMessageManager()
        val v2TIMMessage = messageManager.createCustomMessage(str.toByteArray())
        v2TIMMessage.isExcludedFromLastMessage = isClickEffect
        v2TIMMessage.isExcludedFromUnreadCount = isClickEffect
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, account, null, 0, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                L.debug(TAG, "sendCustomMsg, onSuccess: " + Gson().toJson(v2TIMMessage))
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(v2TIMMessage)
                LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(v2TIMMessage)
                addDataBaseMessage(account, v2TIMMessage)
            }

            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendCustomMsg onError account: $account, code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
            }

            override fun onProgress(progress: Int) {

            }
        })
    }

    /**
     * Sends through the SDK's group custom message call at priority 0, without cloud custom data
     * or push info. The copy is stored under "group_" + groupID.
     */
    override fun sendGroupCustomMsg(groupID: String, data: ChatCustomData<*>) {
        val str: String = JsonParserUtil.toJson(data)
        V2TIMManager.getInstance().sendGroupCustomMessage(str.toByteArray(), groupID, 0, object : V2TIMValueCallback<V2TIMMessage> {
            override fun onSuccess(v2TIMMessage: V2TIMMessage) {
                L.debug(TAG, "sendGroupCustomMsg onSuccess message: $v2TIMMessage")
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(v2TIMMessage)
                LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(v2TIMMessage)

                addDataBaseMessage(groupID, v2TIMMessage)
            }

            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendGroupCustomMsg onError  code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
            }
        })
    }

    /**
     * Passes fromWinAnchor 1. getOfflineMessage then gives the text room data whose fromWinAnchor
     * is 1. The message has no caller data before that, so the room data is all it carries.
     */
    override fun sendText(account: String, content: String) {
        val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content)
        sendMessage(account, v2TIMMessage, 1)
    }

    /**
     * The caller's ChatElementData is set first. getOfflineMessage then adds its keys on top of
     * the room data, and a key present in both keeps the caller's value. For example, if data also
     * had "fromWinAnchor":0, that 0 wins over the argument.
     */
    override fun sendText(account: String, content: String, data: ChatElementData, fromWinAnchor: Int) {
        L.info(TAG, "sendText account: $account, path: $content, data: " + Gson().toJson(data))
        val v2TIMMessage = V2TIMManager.getMessageManager().createTextMessage(content)
        v2TIMMessage.setCloudCustomData(JsonParserUtil.toJson(data))
        sendMessage(account, v2TIMMessage, fromWinAnchor)
    }

    /**
     * An image is neither custom nor text, so getOfflineMessage leaves its cloudCustomData as the
     * ChatElementData JSON set here and gives the push no desc.
     */
    override fun sendImage(account: String, path: String, data: ChatElementData, fromWinAnchor: Int) {
        L.info(TAG, "sendImage account: $account, path: $path, data: " + Gson().toJson(data))
        val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path)
        v2TIMMessage.setCloudCustomData(JsonParserUtil.toJson(data))
        sendMessage(account, v2TIMMessage, fromWinAnchor)
    }

    /**
     * The room data carries fromWinAnchor 0. getGroupOfflineMessage keeps the push disabled for
     * any message that is not text, so an image sent to a group never produces a push.
     */
    override fun sendGroupImage(groupID: String, path: String) {
        L.info(TAG, "sendGroupImage groupID: $groupID, path: $path")
        val v2TIMMessage = V2TIMManager.getMessageManager().createImageMessage(path)
        v2TIMMessage.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
        sendGroupAllMessage(groupID, v2TIMMessage)
    }

    /**
     * Handled like sendImage: a sound message keeps the caller's data unchanged and gets a push
     * with a title but no desc.
     */
    override fun sendVoice(account: String, path: String, duration: Int, data: ChatElementData, fromWinAnchor: Int) {
        L.info(TAG, "sendVoice account: $account, path: $path, duration: $duration")
        val v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration)
        v2TIMMessage.setCloudCustomData(JsonParserUtil.toJson(data))
        sendMessage(account, v2TIMMessage, fromWinAnchor)

    }

    /**
     * The room data marks the voice message for the room's talk list. Like a group image, it sends
     * no offline push.
     */
    override fun sendGroupVoice(groupID: String, path: String, duration: Int) {
        L.info(TAG, "sendGroupVoice groupID: $groupID, path: $path, duration: $duration")
        val v2TIMMessage = V2TIMManager.getMessageManager().createSoundMessage(path, duration)
        v2TIMMessage.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
        sendGroupAllMessage(groupID, v2TIMMessage)
    }

    /**
     * Shared one-to-one send path for text, image and voice. Because getOfflineMessage is an
     * argument, any cloudCustomData it writes is in place when the SDK serialises the message.
     * Upload progress for media goes to "CHAT_SEND_MSG_PROGRESS" as the SDK's integer.
     */
    private fun sendMessage(account: String, msg: V2TIMMessage, fromWinAnchor: Int) {
        V2TIMManager.getMessageManager().sendMessage(msg, account, null, 0, false, getOfflineMessage(msg, fromWinAnchor), object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(msg: V2TIMMessage) {
                L.debug(TAG, "sendMessage, onSuccess message: " + Gson().toJson(msg))
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(msg)
                LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(msg)
                addDataBaseMessage(account, msg)
            }

            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendMessage, onError account: $account, code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
            }

            override fun onProgress(i: Int) {
                L.debug(TAG, "sendMessage, onProgress: $i")
                LiveDataBus.with("CHAT_SEND_MSG_PROGRESS").postValue(i)
            }
        })
    }

    /**
     * nextSeq and count are not read. The list always comes from the local database through
     * queryConversationListBlock, on a background coroutine.
     */
    override fun queryConversationList(nextSeq: Long, count: Int) {
        GlobalScope.launch {
            queryConversationListBlock()
        }
    }

    /**
     * page and isMore are passed on, and lastMsg is not read. History comes from AppDatabase, not
     * from the SDK.
     */
    override fun queryHistoryMessageList(uid: String, page: Int, lastMsg: V2TIMMessage?, isMore: Boolean) {
        getDataBaseHistory(uid, page, isMore, null)
    }

    /**
     * The same database read with isMore false, plus the CallRedEnvelope that
     * GetDataBaseHistoryTask receives for the red packet change.
     */
    override fun queryHistoryRedMessageChangeList(uid: String, page: Int, callRedEnvelope: CallRedEnvelope) {
        getDataBaseHistory(uid, page, false, callRedEnvelope)
    }

    /**
     * Asks the SDK for the total, then posts it from a coroutine. Each read and delete path below
     * calls this again so the badge follows the change.
     */
    override fun queryUnreadMsgCount() {
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {

            override fun onSuccess(count: Long) {
                GlobalScope.launch {
                    queryUnreadMsgCountBlock(count)
                }
            }

            override fun onError(code: Int, msg: String?) {
                notLogin(code)
                L.info(TAG, "queryUnreadMsgCount onError code: " + code + ", msg: " + msg)
            }
        })
    }

    /**
     * The local row goes only after the SDK delete succeeds. The row key is built from the item's
     * type, userID and groupID, then the unread total is fetched again. If the SDK delete fails,
     * the local row stays.
     */
    override fun deleteRecentContacts(item: V2TIMChatList) {
        V2TIMManager.getConversationManager().deleteConversation(item.conversationID, object : V2TIMCallback {
            override fun onSuccess() {
                deleteRecentContactsDatabase(item.type, item.userID, item.groupID)
                queryUnreadMsgCount()
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "deleteRecentContacts onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Deletes the SDK conversation and fetches the unread total again. It does not touch the
     * stored list row.
     */
    private fun deleteRecentContacts(conversationID: String) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "deleteRecentContacts onSuccess")
                queryUnreadMsgCount()
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "deleteRecentContacts onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Sends the opposite of the item's current isPinned, so each call toggles the pin. The item
     * itself is not changed here.
     */
    override fun pinConversation(item: V2TIMChatList) {
        V2TIMManager.getConversationManager().pinConversation(item.conversationID, !item.isPinned, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "pinConversation onSuccess")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "pinConversation onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Without a prop, propId 0 goes to the server. isLuckEffect picks between the two gift
     * endpoints.
     */
    override fun sendGiftMessage(giftMessage: GiftMessage) {
        if (giftMessage.isLuckEffect) {
            sendLuckGiftMessage(giftMessage, 0)
        } else {
            sendNormalGiftMessage(giftMessage, 0)
        }
    }

    override fun sendGiftMessage(giftMessage: GiftMessage, propId: Long) {
        if (giftMessage.isLuckEffect) {
            sendLuckGiftMessage(giftMessage, propId)
        } else {
            sendNormalGiftMessage(giftMessage, propId)
        }
    }

    /**
     * Runs only on the first call of each login; later calls are ignored until the IM logout sets
     * the flags back. The first call fixes isLoadDbConverList and flushes any conversations that
     * queued up before the DB list was ready.
     */
    override fun isLoadDbConverList(isload: Boolean) {
        if (isFinshGetDbConverList) return
        isFinshGetDbConverList = true
        isLoadDbConverList = isload
        // With isload false, sendConverMessage returns at once. Queued conversations then stay
        // queued for the rest of this login, because later changes only drain when
        // isLoadDbConverList is true.
        sendConverMessage()
    }


    /**
     * Drains converListenerList on a background coroutine, oldest first. Each item is posted with
     * the number of items still queued, counting itself, so three items go out as 3, 2, 1. Items
     * added during a drain are still reached, because the queue's iterator is weakly consistent.
     * The lock makes a second drain wait for the first, and any exception is logged and ends that
     * drain.
     */
    override fun sendConverMessage() {
        if (!isLoadDbConverList) return
        GlobalScope.launch {
            try {
                synchronized(converListenerList) {
                    val iterator: MutableIterator<V2TIMConversation> = converListenerList.iterator()
                    while (iterator.hasNext()) {
                        val conversation = iterator.next()
                        // Spaces the posts 100 ms apart while the lock is held, so a drain of n
                        // items takes about n × 100 ms and blocks any other drain for that long.
                        Thread.sleep(100)
                        postConversation(ChatConversationOnlyOneBean(conversation, converListenerList.size))
                        // An item is removed only after its post, so if an exception ends the
                        // drain, the item that failed and those after it stay queued for the next
                        // drain.
                        iterator.remove()
                    }
                }
            } catch (e: Exception) {
                L.info("手动拦截报错-ChatMgr.sendConverMessage:", GetExceptionUtils.getMsg(e))
            }
        }
    }

    /**
     * Each change reaches the list by itself: postValue keeps only the last value posted before the
     * main thread runs, so a change posted close to another (these, a group's) was lost.
     */
    private fun postConversation(change: ChatConversationOnlyOneBean) = CoreUtils.runInMainThread {
        LiveDataBus.with("CHAT_CONVERSATION_LIST_ONLY_ONE", ChatConversationOnlyOneBean::class.java).value = change
    }

    /**
     * Sends the code as the "inviteCode" field through the file-level submitInviteCode call.
     * InviteCodeCallBack handles the server's answer.
     */
    override fun submitInviteCode(inviteCode: String) {
        L.info(TAG, "sendNormalGiftMessage giftMessage: " + Gson().toJson(inviteCode))
        val param = AppHttpParam.getParam().apply { put("inviteCode", inviteCode) }
        request(
            { com.mobile.service.impl.chat.submitInviteCode(param) }
            , InviteCodeCallBack()
        )
    }

    /**
     * Only logs the groups. Nothing is stored or posted.
     */
    override fun getJoinedGroupList() {
        V2TIMManager.getGroupManager().getJoinedGroupList(object : V2TIMValueCallback<List<V2TIMGroupInfo>> {
            override fun onSuccess(list: List<V2TIMGroupInfo>?) {
                L.info(TAG, "getJoinedGroupList onSuccess list: " + Gson().toJson(list))
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "getJoinedGroupList onError code: $code, msg: $msg")

            }
        })
    }

    /**
     * Sends the red packet id as "redpacketId". GrabRedpacketCallback receives the id and the
     * caller's LiveData, so the caller sees the result through status.
     */
    override fun grabRedpacket(redPacketId: String, status: MutableLiveData<SendPacketBean>) {
        val param = AppHttpParam.getParam()
        param.put("redpacketId", redPacketId)
        request({ GrabRedpacketRequest(param)() }, GrabRedpacketCallback(redPacketId, status))
    }

    /**
     * Remembers the group before joining, whether or not the join succeeds.
     */
    override fun joinGroup(groupID: String, message: String) {
        lastRoomId = groupID
        V2TIMManager.getInstance().joinGroup(lastRoomId, message, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "IM相关  joinGroup onSuccess ")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "IM相关  joinGroup onError code: $code, msg: $msg")
            }
        })
    }

    override fun quitGroup(groupID: String) {
        L.info("IM相关  会话监听-删除群聊-quitGroup")
        V2TIMManager.getInstance().quitGroup(lastRoomId, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "IM相关  会话监听-删除群聊quitGroup onSuccess")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "IM相关  会话监听-删除群聊quitGroup onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Creates a public group that anyone may join, with the given id, name and avatar. Both
     * outcomes post to "HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", true or false, and a failure also
     * shows the SDK's error text as a toast.
     */
    override fun createGroup(faceUrl: String, groupName: String, groupID: String) {
        val info = V2TIMGroupInfo()
        info.faceUrl = faceUrl
        info.groupName = groupName
        info.groupID = groupID
        // 公开群
        info.groupType = "Public"
        // 任何人可以加群
        info.groupAddOpt = 2
        V2TIMManager.getGroupManager()
            .createGroup(info, null, object : V2TIMValueCallback<String> {
                override fun onSuccess(groupID: String?) {
                    LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java).postValue(true)
                    L.info(TAG, "createGroup onSuccess groupID: $groupID")
                }

                override fun onError(code: Int, desc: String) {
                    LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java).postValue(false)
                    BaseToast.show(desc)
                    notLogin(code)
                    L.info(TAG, "createGroup onError code: $code, msg: $desc")

                }
            })
    }

    /**
     * A meeting group takes no join option. CreateMeetingGroupCallback receives the groupID and
     * this manager to act on the result.
     */
    override fun createMeetingGroup(faceUrl: String, groupName: String, groupID: String) {
        val info = V2TIMGroupInfo()
        info.faceUrl = faceUrl
        info.groupName = groupName
        info.groupID = groupID
        // 会议群
        info.groupType = "Meeting"
        V2TIMManager.getGroupManager().createGroup(info, null, CreateMeetingGroupCallback(groupID, this))
    }

    override fun dismissGroup(groupID: String) {
        V2TIMManager.getInstance().dismissGroup(groupID, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "dismissGroup onSuccess")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "dismissGroup onError code: $code, msg: $msg")
            }
        })

    }

    /**
     * Only faceUrl, groupName and groupID are set on the info. Both outcomes are only logged.
     */
    override fun setGroupInfo(faceUrl: String, groupName: String, groupID: String) {
        val info = V2TIMGroupInfo()
        info.faceUrl = faceUrl
        info.groupName = groupName
        info.groupID = groupID
        V2TIMManager.getGroupManager().setGroupInfo(
            info,
            object : V2TIMCallback {
                override fun onSuccess() {
                    L.info(TAG, "setGroupInfo onSuccess groupID: $groupID")
                }

                override fun onError(code: Int, desc: String) {
                    notLogin(code)
                    L.info(TAG, "setGroupInfo onError code: $code, msg: $desc")
                }
            })
    }

    /**
     * Asks for a single group's info and only logs the answer.
     */
    private fun getGroupInfo(groupID: String) {
        val groupIDList = arrayListOf<String>(groupID)
        V2TIMManager.getGroupManager().getGroupsInfo(groupIDList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(info: List<V2TIMGroupInfoResult>?) {
                L.debug(TAG, "getGroupInfo onSuccess groupID: " + Gson().toJson(info))
            }

            override fun onError(code: Int, desc: String) {
                notLogin(code)
                L.info(TAG, "getGroupInfo onError code: $code, msg: $desc")
            }
        })
    }

    /**
     * Only the user's own family group alerts on new messages. For a familyId of 123, groupID
     * "123" gets option 0 and any other group gets 2. The ids are compared as strings.
     */
    override fun setGroupGetType(groupID: String) {
        // 0: 接收并提醒, 2: 接收但不提醒
        val type = if (groupID == SC.get(IUserSvr::class.java).getUserSession().getUserInfo().familyId.toString()) {
            0
        } else {
            2
        }
        V2TIMManager.getMessageManager().setGroupReceiveMessageOpt(
            groupID,
            type,
            object : V2TIMCallback {
                override fun onSuccess() {
                    L.info(TAG, "setGroupGetType onSuccess groupID: " + groupID)
                }

                override fun onError(code: Int, desc: String) {
                    notLogin(code)
                    L.info(TAG, "setGroupGetType onError code: $code, msg: $desc")
                }
            })
    }

    /**
     * Text to a room group carries the room data with fromWinAnchor 0. The text itself decides the
     * push: getGroupOfflineMessage enables one only for RoomMessage types 1 and 3.
     */
    override fun sendGroupMessage(groupID: String, msg: String) {
        L.info(TAG, "sendGroupMessage groupID: $groupID, msg: $msg")
        val textMsg = V2TIMManager.getMessageManager().createTextMessage(msg)
        textMsg.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
        sendGroupAllMessage(groupID, textMsg)
    }

    /**
     * The message is kept out of the unread count. An error is only logged, not posted to
     * "COMMON_DEFAULT_MSG" as the other sends do. After success, isRoomCall also posts an empty
     * string to "ROOM_CALL_1V1".
     */
    override fun sendGroupMessageWithNoCount(groupID: String, msg: String, isRoomCall: Boolean) {
        val textMsg = V2TIMManager.getMessageManager().createTextMessage(msg)
        textMsg.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
        textMsg.isExcludedFromUnreadCount = true
        V2TIMManager.getMessageManager().sendMessage(
            textMsg, null, groupID, 0, false,
            getGroupOfflineMessage(textMsg), object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(message: V2TIMMessage) {
                    L.debug(TAG, "sendGroupMessageWithNoCount onSuccess message: " + Gson().toJson(message))
                    LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(message)
                    LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(message)
                    addDataBaseMessage(groupID, message)
                    if (isRoomCall) {
                        LiveDataBus.with("ROOM_CALL_1V1").postValue("")
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    notLogin(code)
                    L.info(TAG, "sendGroupMessageWithNoCount onError  code: $code, errorMsg: $errorMsg")
                }

                override fun onProgress(i: Int) {

                }
            }
        )
    }

    /**
     * The same send with isRoomCall false, so "ROOM_CALL_1V1" is never posted.
     */
    override fun sendGroupMessageWithNoCount(groupID: String, msg: String) {
        sendGroupMessageWithNoCount(groupID, msg, false)
    }

    /**
     * DeleteRecentContactsCallback receives the type, userID, groupID and this manager, which it
     * needs to act on the local row after the SDK delete.
     */
    override fun deleteRecentContacts(conversationID: String, type: Int, userID: String?, groupID: String?) {
        V2TIMManager.getConversationManager().deleteConversation(conversationID, DeleteRecentContactsCallback(userID, this, type, groupID))
    }

    /**
     * Marks one contact's messages read in the SDK, then fetches the total again so the badge
     * drops.
     */
    override fun readMsg(uid: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(uid, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "readMsg onSuccess")
                GlobalScope.launch {
                    queryUnreadMsgCount()
                }
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "readMsg onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Marks every conversation read. Its error path does not call notLogin, unlike the other
     * calls.
     */
    override fun readAllContactMsg() {
        V2TIMManager.getMessageManager().markAllMessageAsRead(object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "readAllContactMsg onSuccess")
                GlobalScope.launch {
                    queryUnreadMsgCount()
                }
            }

            override fun onError(code: Int, desc: String) {
                L.info(TAG, "readAllContactMsg onError code: $code, desc: $desc")
            }
        })
    }

    /**
     * isChatPage is not read. The call goes on with 0 and 100, which the overload above ignores
     * too, so this is always a database read.
     */
    override fun queryConversationList(isChatPage: Boolean) {
        GlobalScope.launch {
            L.debug(TAG, "queryConversationList")
            queryConversationList(0L, 100)
        }

    }

    /**
     * Marks a group read in the SDK, then fetches the unread total again.
     */
    override fun readGroupMsg(groupID: String) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupID, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "readGroupMsg onSuccess")
                GlobalScope.launch {
                    queryUnreadMsgCount()
                }
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "readGroupMsg onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Sends the text as the conversation's draft. Both outcomes are only logged.
     */
    override fun setConversationDraft(conversationID: String, text: String?) {
        V2TIMManager.getConversationManager().setConversationDraft(conversationID, text, object : V2TIMCallback {
            override fun onSuccess() {
                L.info(TAG, "setConversationDraft onSuccess")
            }

            override fun onError(code: Int, msg: String) {
                notLogin(code)
                L.info(TAG, "setConversationDraft onError code: $code, msg: $msg")
            }
        })
    }

    /**
     * Writes a text message with room data only to the SDK's local store for the group, with the
     * current uid as sender, so nothing goes over the network. On success it is announced and
     * stored like a sent message.
     */
    override fun insertGroupMessageToLocalStorage(groupID: String, msg: String) {
        val textMsg = V2TIMManager.getMessageManager().createTextMessage(msg)
        textMsg.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
        V2TIMManager.getMessageManager().insertGroupMessageToLocalStorage(textMsg, groupID, uid, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage) {
                L.info("insertGroupMessageToLocalStorage onSuccess ")
                LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(message)
                LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(message)
                addDataBaseMessage(groupID, message)
            }

            override fun onError(code: Int, errorMsg: String?) {
                L.info("insertGroupMessageToLocalStorage onError " + code + "  " + errorMsg)
            }

            override fun onProgress(i: Int) {
                L.info("insertGroupMessageToLocalStorage onProgress " + i + "  ")
            }
        })

    }

    /**
     * Takes rewardDiamond from the server's gift reply, then sends the gift as a custom message to
     * receiveUid. A click-effect gift uses the double route through the private overload and is
     * never stored. Any other gift uses "sendGiftMsgRoute", which getOfflineMessage turns into
     * push text.
     */
    internal fun sendGiftMessageType(giftMessage: GiftMessage, data: ChatMsgData) {
        val customData = ChatCustomData<GiftMessage>()
        giftMessage.rewardDiamond = data.rewardDiamond
        customData.data = giftMessage
        if (giftMessage.isClickEffect) {
            customData.route = "sendGiftDoubleMsgRoute"
            sendCustomMsg(giftMessage.receiveUid.toString(), customData, giftMessage.isClickEffect)
        } else {
            // 发送单聊礼物消息
            customData.route = "sendGiftMsgRoute"
            sendCustomMsg(giftMessage.receiveUid.toString(), customData)
        }
    }

    /**
     * The ordinary gift endpoint takes the receiver as "targetUid". GiftSendCallBack receives the
     * gift and this manager, and the IM message depends on the server's reply.
     */
    private fun sendNormalGiftMessage(giftMessage: GiftMessage, propId: Long) {
        L.info(TAG, "sendNormalGiftMessage giftMessage: " + Gson().toJson(giftMessage))
        val param = AppHttpParam.getParam()
        param.put("targetUid", giftMessage.receiveUid.toString())
        param.put("giftId", giftMessage.giftId.toString())
        param.put("giftNum", giftMessage.giftNum.toString())
        param.put("type", giftMessage.type.toString())
        param.put("propId", propId.toString())
        request({ AC.get(ChatApiService::class.java).sendMessage(param) }, GiftSendCallBack(giftMessage, this))
    }

    /**
     * The luck gift endpoint takes the receiver as "receiveUid" instead of "targetUid". Otherwise
     * the fields are the same, and the result goes to the same callback.
     */
    private fun sendLuckGiftMessage(giftMessage: GiftMessage, propId: Long) {
        L.info(TAG, "sendLuckGiftMessage giftMessage: " + Gson().toJson(giftMessage))
        val param = AppHttpParam.getParam()
        param.put("receiveUid", giftMessage.receiveUid.toString())
        param.put("giftId", giftMessage.giftId.toString())
        param.put("giftNum", giftMessage.giftNum.toString())
        param.put("type", giftMessage.type.toString())
        param.put("propId", propId.toString())
        request({ AC.get(GiftApiService::class.java).sendLuckGift(param) }, GiftSendCallBack(giftMessage, this))
    }


    /**
     * Every error handler calls this with its SDK code. Only 6014 leads to a fresh login, using
     * the uid and userSig currently in the user session. Any other code does nothing here.
     */
    fun notLogin(code: Int) {
        if (code == 6014) {
            V2TIMManager.getInstance().login(
                SC.get(IUserSvr::class.java).getUserSession().profile.uid.toString(),
                SC.get(IUserSvr::class.java).getUserSession().profile.userSig,
                LoginCallback()
            )
        }
    }

    /**
     * Read from the user session on each access, so after a change of account it already gives the
     * new uid.
     */
    val uid: String get() = SC.get(IUserSvr::class.java).userSession.profile.uid.toString()

    /**
     * Also read fresh on each access. getRoomCloudCustomData takes the sender's profile and bubble
     * from it.
     */
    val userInfo: UserInfo get() = SC.get(IUserSvr::class.java).userSession.userInfo

    /**
     * Receives the parsed JSON of each REST custom group payload that has a "route" key.
     */
    interface IMNoticeMsgListener {
        fun onNotice(json: Json)
    }

    /**
     * Group send used by room text, images and voice. On success the bus posts run on a coroutine
     * while the database copy is stored under the group. On error 10015, a second BaseErrorData
     * also goes to "CHAT_ROOM_MSG" for the room screen, besides the usual "COMMON_DEFAULT_MSG".
     */
    private fun sendGroupAllMessage(groupID: String, v2TIMMessage: V2TIMMessage) {
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, null, groupID, 0, false, getGroupOfflineMessage(v2TIMMessage), object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(message: V2TIMMessage) {
                L.debug(TAG, "sendGroupMessage onSuccess message: " + Gson().toJson(message))
                GlobalScope.launch {
                    sendGroupAllMessageOnSuccessBlock(message)
                }
                addDataBaseMessage(groupID, message)
            }

            override fun onError(code: Int, errorMsg: String) {
                notLogin(code)
                L.info(TAG, "sendGroupMessage onError  code: $code, errorMsg: $errorMsg")
                val error = BaseErrorData(code, errorMsg)
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(error)
                if (code == 10015) {
                    LiveDataBus.with("CHAT_ROOM_MSG").postValue(BaseErrorData(code, errorMsg))
                }
            }

            override fun onProgress(i: Int) {

            }
        })
    }

    /**
     * Runs GetDataBaseHistoryTask on a background coroutine with this manager, so the task can use
     * the parse helpers below.
     */
    private fun getDataBaseHistory(readUid: String, page: Int, isMore: Boolean, callRedEnvelope: CallRedEnvelope?) {
        GlobalScope.launch {
            GetDataBaseHistoryTask(readUid, this@ChatMgr, page, callRedEnvelope, isMore)()
        }
    }

    /**
     * Builds the offline push for a one-to-one message. For gift custom messages, desc is the
     * heart content or "<send text><you text> <giftName>x<giftNum>", for example "...Rose x3".
     * Text messages use the text itself. This also sets msg's cloudCustomData as a side
     * effect (a text message gets the room data added to any it already has), so it must run
     * before sendMessage serialises the message.
     */
    private fun getOfflineMessage(msg: V2TIMMessage, fromWinAnchor: Int): V2TIMOfflinePushInfo {
        Log.e("发送单聊消息", Gson().toJson(msg))

        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()

        val offlineMessageContainerBean = OfflineMessageContainerBean()

        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            //自定义消息
            val elem = msg.customElem
            // For a custom message, any cloudCustomData set before is replaced outright by the
            // room data.
            msg.setCloudCustomData(JsonParserUtil.toJson(getRoomCloudCustomData()))
            //礼物消息设置
            val jsonRoot = Json(String(elem.data))
            val header = jsonRoot.str("route")
            val body = jsonRoot.str("data")

            // Only "sendGiftMsgRoute" gets push text. Every other custom route is pushed with a
            // title and no desc.
            if ("sendGiftMsgRoute" == header) {
                val giftMessage = JsonParserUtil.parseJsonObject(body, GiftMessage::class.java)
                if (giftMessage.isHeart) {
                    v2TIMOfflinePushInfo.desc = giftMessage.content

                } else {
                    val temp = (ResUtils.getText(com.mobile.service.impl.R.string.common_send_content).toString()
                            + ResUtils.getText(com.mobile.service.impl.R.string.common_you_text) + " "
                            + giftMessage.giftName + "x" + giftMessage.giftNum)
                    v2TIMOfflinePushInfo.desc = temp
                }
            }
        } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            //文本消息
            v2TIMOfflinePushInfo.desc = msg.textElem.text
            // The caller's data (a ChatElementData: msgId, gold) and the room data (sender,
            // bubble, fromWinAnchor) go out as one JSON object, as readers take both from it.
            val data = Gson().toJsonTree(getRoomCloudCustomData(fromWinAnchor)).asJsonObject
            if (!msg.cloudCustomData.isNullOrEmpty()) {
                JsonParser.parseString(msg.cloudCustomData).asJsonObject.entrySet().forEach { data.add(it.key, it.value) }
            }
            msg.cloudCustomData = data.toString()
        }
        // The push ext holds this container as JSON bytes: the sender's uid, nickname and avatar.
        offlineMessageContainerBean.entity =
            OfflineMessageBean().apply {
                sender = uid
                nickname = SC.get(IUserSvr::class.java).userSession.userInfo.nickname
                faceUrl = SC.get(IUserSvr::class.java).userSession.userInfo.avatar
            }
        Log.e("发送单聊消息1", Gson().toJson(offlineMessageContainerBean.entity))
        // The push title is always the sender's own nickname, for every kind of message.
        v2TIMOfflinePushInfo.title = SC.get(IUserSvr::class.java).userSession.userInfo.nickname
        val str: String = Gson().toJson(offlineMessageContainerBean)
        v2TIMOfflinePushInfo.ext = str.toByteArray()
        return v2TIMOfflinePushInfo
    }

    /**
     * Always carries the sender's userInfo and the given fromWinAnchor. Bubble fields and
     * nobleLevel are filled only when the user has a bubbleBox prop, so without one they keep the
     * bean's defaults.
     */
    private fun getRoomCloudCustomData(fromWinAnchor: Int = 0): RoomCloudCustomDataBean {
        val roomCloudCustomDataBean = RoomCloudCustomDataBean()
        val userInfo = this.userInfo
        roomCloudCustomDataBean.userInfo = userInfo
        val loginReqBean = userInfo.userProp?.bubbleBox
        loginReqBean?.run {
            roomCloudCustomDataBean.propType = loginReqBean.propType
            roomCloudCustomDataBean.bubbleUrl = loginReqBean.picUrl
            roomCloudCustomDataBean.nobleLevel = userInfo.nobleLevel
            roomCloudCustomDataBean.nobleLevel = userInfo.nobleLevel
            roomCloudCustomDataBean.bubbleLeftUrl = loginReqBean.vggUrl
            roomCloudCustomDataBean.bubbleRightUrl = loginReqBean.mountVggUrl
            roomCloudCustomDataBean.bubbleEdgeInsets = loginReqBean.bubbleEdgeInsets
        }
        roomCloudCustomDataBean.fromWinAnchor = fromWinAnchor
        return roomCloudCustomDataBean
    }

    /**
     * Group pushes start disabled. Only a text message whose JSON parses to a RoomMessage of type
     * 1 (talk) or type 3 (gift) turns the push on and gets a desc.
     */
    private fun getGroupOfflineMessage(msg: V2TIMMessage): V2TIMOfflinePushInfo {
        Log.e("发送群聊消息", Gson().toJson(msg))
        val v2TIMOfflinePushInfo = V2TIMOfflinePushInfo()
        v2TIMOfflinePushInfo.disablePush(true)//默认关闭离线推送

        val offlineMessageContainerBean = OfflineMessageContainerBean()

        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {//直播间消息
            val elem = msg.textElem
            // Gson gives null for empty text, and then the let below is skipped and the push stays
            // off.
            val jsonObject = Gson().fromJson(elem.text, RoomMessage::class.java)

            jsonObject?.let {
                when (jsonObject.type) {
                    1 -> {
                        val chat = jsonObject.talkBean
                        v2TIMOfflinePushInfo.disablePush(false)
                        // A talk push reads as "nick: content".
                        v2TIMOfflinePushInfo.desc = "%s: %s".format(chat.nick, chat.content)
                    }

                    3 -> {
                        val gift = jsonObject.giftMessage
                        v2TIMOfflinePushInfo.disablePush(false)
                        // A gift push reads as "sendNick: <send text> receiveNick
                        // giftNamexgiftNum", for example "…Rosex3" for three roses.
                        v2TIMOfflinePushInfo.desc = String.format("%s: %s %s %sx%s",
                            gift.sendNick,
                            ResUtils.getText(com.mobile.service.impl.R.string.common_send_content),
                            gift.receiveNick,
                            gift.giftName,
                            gift.giftNum)
                    }
                    else -> {}
                }
            }
        }
        offlineMessageContainerBean.entity = OfflineMessageBean().apply {
            sender = uid
            nickname = SC.get(IUserSvr::class.java).userSession.userInfo.nickname
            faceUrl = SC.get(IUserSvr::class.java).userSession.userInfo.avatar
        }

        // Group pushes take the current room's name as the title, not the sender's nickname.
        v2TIMOfflinePushInfo.title = SC.get(IRoomSvr::class.java).session.roomInfo.roomName
        val str: String = Gson().toJson(offlineMessageContainerBean)

        v2TIMOfflinePushInfo.ext = str.toByteArray()

        return v2TIMOfflinePushInfo
    }

    /**
     * The key follows the stored list's form: "c2c_" + userID for a one-to-one chat and "group_" +
     * groupID for anything else. The id for the chosen type must be non-null, or the !! throws.
     * The delete runs on the calling thread.
     */
    internal fun deleteRecentContactsDatabase(type: Int, userID: String?, groupID: String?) {
        val readUid: String
        if (type == V2TIMConversation.V2TIM_C2C) {//单聊
            readUid = "c2c_" + userID!!
        } else {//群聊
            readUid = "group_" + groupID!!
        }
        val result = AppDatabase.getInstance(BaseApp.getContext()).chatListDao().delete(readUid)
        L.info(TAG, "deleteRecentContacts onSuccess${result}____$readUid")
    }

    /**
     * Reads the "data" string from a custom message's JSON as a CallRedEnvelope. The message must
     * have a custom element.
     */
    internal fun getCustomData(item: V2TIMMessage): CallRedEnvelope {
        val json = String(item.customElem.data)
        return JsonParserUtil.parseJsonObject(Json(json).str("data"), CallRedEnvelope::class.java)
    }

    /**
     * The prefix comes from msg.groupID, not from the caller, so readUid must already be the
     * peer's uid or the group id. Rows belong to the current uid. updataId joins the key and the
     * message id, for example "c2c_1001_<msgID>". A parse error in the gift check is ignored and
     * the message is still stored.
     */
    internal fun addDataBaseMessage(readUid: String, msg: V2TIMMessage) {
        GlobalScope.launch {
            val chatMessageInfo = ChatMessageInfo()
            chatMessageInfo.uid = uid
            if (msg.groupID.isNullOrEmpty()) {
                //单聊
                chatMessageInfo.readUid = "c2c_" + readUid
                try {
                    if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        val json = String(msg.customElem.getData())
                        // A one-to-one click-effect gift message ends the coroutine here, so it is
                        // never stored.
                        if ("sendGiftDoubleMsgRoute" == Json(json).str("route")) {
                            //礼物双击消息直接 拦截
                            return@launch
                        }
                    }
                } catch (e: Exception) {

                }
            } else {
                //群聊 公会聊天
                chatMessageInfo.readUid = "group_" + readUid
            }
            chatMessageInfo.message = Gson().toJson(msg)
            chatMessageInfo.setMsgID(msg.getMsgID())
            chatMessageInfo.updataId = chatMessageInfo.readUid.plus("_").plus(chatMessageInfo.getMsgID())
            chatMessageInfo.time = msg.timestamp
            L.info(TAG, "收到消息 msg:" + 4 + " " + chatMessageInfo.uid + "___" + chatMessageInfo.readUid + "___" + Gson().toJson(chatMessageInfo))
            val appDatabase = AppDatabase.getInstance(BaseApp.getContext())
            appDatabase.chatMessageDao().insertMessage(chatMessageInfo)
        }
    }

    /**
     * A message counts as unusable when its custom data has a non-empty "inviteID", when it has
     * neither a userID nor a groupID, or when any step of the check throws. Unusable messages are
     * announced but not stored on send, and arrive as objects on receive.
     */
    internal fun isNoUseMsg(msg: V2TIMMessage): Boolean {
        return try {
            if (msg.customElem != null && msg.customElem.data != null) {
                val json = String(msg.customElem.data)
                val voiceJson = Json(json)
                val bridgeID = voiceJson.str("inviteID")
                if (!bridgeID.isNullOrEmpty()) {
                    return true
                }
            }
            if (msg.userID.isNullOrEmpty() && msg.groupID.isNullOrEmpty()) {
                L.info(TAG, "存在发送id为null的情况,导致奔溃")
                true
            } else {
                false
            }
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Rebuilds a V2TIMMessage from a row that addDataBaseMessage stored: the row's JSON holds the
     * Gson form of a V2TIMMessage, whose "message" member is the inner Message. Gson builds list
     * elements as the declared MessageBaseElement, so the first element is parsed again by its
     * elementType. item must be non-null and the stored element list non-empty.
     */
    internal fun setPrivateMessage(data: V2TIMMessage, item: ChatMessageInfo?): V2TIMMessage {
        val message = item!!.message
        val json = JSONObject(message)
        val messageJson = json.getJSONObject("message")
        // 消息内容部分
        val messageItem = Gson().fromJson(messageJson.toString(), Message::class.java)
        val elements = messageItem.messageBaseElements
        // 替换第一个元素
        elements[0] = getElementMesssage(messageJson)

        val msgClass = data.javaClass
        try {
            // Puts the rebuilt Message into the SDK object's private "message" field by
            // reflection. If the field is missing or not accessible, the stack trace is printed
            // and data is returned unchanged.
            val messageField = msgClass.getDeclaredField("message")
            messageField.isAccessible = true
            messageField.set(data, messageItem)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()

        } catch (e: IllegalAccessException) {
            e.printStackTrace()

        }
        return data
    }

    /**
     * The stored conversation list, posted as "CHAT_CONVERSATION_LIST" by the chat list loader.
     */
    private fun queryConversationListBlock() {
        ConversationAddOneDataBase.firstGetDbData()
    }

    /**
     * The IM's total unread count, shown as the chat tab badge.
     */
    private fun queryUnreadMsgCountBlock(count: Long) {
        LiveDataBus.with("CHAT_UNREAD_MSG_COUNT", Long::class.java).postValue(count)
    }

    /**
     * A room message went out: the room screens show it like any other sent message.
     */
    private fun sendGroupAllMessageOnSuccessBlock(message: V2TIMMessage) {
        LiveDataBus.with("CHAT_SEND_MSG_SUCCESS").postValue(message)
        LiveEventBus.get("CHAT_SEND_MSG_SUCCESS", V2TIMMessage::class.java).post(message)
    }

    @Throws(JSONException::class)
    private fun getElementMesssage(message: JSONObject): MessageBaseElement? {
        val baseElementObject = message.getJSONArray("messageBaseElements")
        val element = baseElementObject.getJSONObject(0)
        return when (element.getInt("elementType")) {
            V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> Gson().fromJson(element.toString(), TextElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> Gson().fromJson(element.toString(), SoundElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> Gson().fromJson(element.toString(), GroupTipsElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> Gson().fromJson(element.toString(), ImageElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> Gson().fromJson(element.toString(), CustomElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> Gson().fromJson(element.toString(), FileElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION -> Gson().fromJson(element.toString(), LocationElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> Gson().fromJson(element.toString(), FaceElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_MERGER -> Gson().fromJson(element.toString(), MergerElement::class.java)
            V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> Gson().fromJson(element.toString(), VideoElement::class.java)
            else -> null
        }
    }

}
