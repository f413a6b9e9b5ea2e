/*
 * Turns the room's IM group messages into RoomMessage objects and keeps them in the session's
 * shared talk list. It also reloads pages of chat history from the local database and sends chat
 * text and mute requests. Live messages are parsed by addRoomMessage on a private single-thread
 * dispatcher and appended through addTalkMessage. History pages are prepended by
 * queryDBHisMessage. Both lock on mRoomSession.roomTalkInfo.mTalkMessageList, which is their only
 * shared state. Changes are announced on the "ROOM_TALK_MESSAGE" and "ROOM_TALK_ALL_MESSAGE" bus
 * keys, and send failures go to "ROOM_BASE_MSG".
 */
package com.mobile.service.impl.room.base

import android.util.Log
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.DefaultRepository
import com.google.gson.Gson
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.RoomCloudCustomDataBean
import com.mobile.service.api.room.RoomConstant
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomNoblePreventInfo
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.room.base.ITalkCtrl
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.R
import com.mobile.service.impl.connect.ConnectManager
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.dalvenix.core.util.WorkerHandler
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMTextElem
import com.pelridor.xchat_framework.util.ListUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Session and handler come from the caller; the uid and queue helpers are inherited from
 * DefaultRepository.
 */
class TalkCtrl(
    override var mRoomSession: IRoomSession,
    override var mHandler: WorkerHandler,
) :
    DefaultRepository(), ITalkCtrl {

    companion object {
        private const val TAG = "TalkCtrl"
        /**
         * One thread shared by every TalkCtrl instance, so incoming messages are parsed and
         * appended one at a time, in the order their coroutines were launched.
         */
        private val talkDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    }

    /**
     * This body is empty. Incoming messages reach the list and bus through addTalkMessage.
     */
    override fun showTalkMessage(message: RoomMessage) {
    }

    /**
     * The add and the bus post sit in one lock, so a history reload cannot clear or prepend
     * between them. Called from the talk dispatcher, so the list gets more than one writer thread.
     */
    fun addTalkMessage(message: RoomMessage) {
        synchronized(mRoomSession.roomTalkInfo.mTalkMessageList) {
            mRoomSession.roomTalkInfo.mTalkMessageList.add(message)
            LiveDataBus.with("ROOM_TALK_MESSAGE").postValue(message)
        }
    }

    /**
     * 处理消息
     */
    override fun addRoomMessage(message: V2TIMMessage) {
        // Each message gets its own coroutine. Any exception inside it, such as text that is not
        // RoomMessage JSON, is caught at the end, and that message is dropped.
        GlobalScope.launch(talkDispatcher) {
            try {
                var textElement: V2TIMTextElem? = message.textElem
                L.info("收到群聊消息 ${message.textElem}")
                // Only text bodies are parsed as RoomMessage JSON.
                if (null != textElement && message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                    // A text body must be a full RoomMessage JSON document; the IM envelope only
                    // adds metadata below.
                    var roomMessage = Gson().fromJson(textElement.text, RoomMessage::class.java)

                    if (roomMessage.type == RoomTalkType.ROOM_TALK_ENTER) {
                        // Your own enter notice is never appended. Instead, page 1 of history is
                        // reloaded after 200 ms, which clears the list and rebuilds it from the
                        // database.
                        if (roomMessage.talkBean.uid == uid) {
                            // 延迟后重新加载本地数据库的第一页消息
                            GlobalScope.launch {
                                delay(200)
                                queryDBHisMessage(1)
                            }
                            return@launch
                        }
                    } else if (roomMessage.type == RoomTalkType.ROOM_TALK_FOLLOW_ENTER) {
                        // A follow-enter event whose route is "follow_leave" is kept only when it
                        // is about the current user. For example, uid 7 receiving such an event
                        // for uid 9 drops it.
                        if (roomMessage.talkBean.route.isNotEmpty() && roomMessage.talkBean.route == "follow_leave") {
                            if (roomMessage.talkBean.uid != uid) {
                                return@launch
                            }
                        }
                    }
                    // Timestamp, self flag and id come from the IM envelope and overwrite whatever
                    // the JSON body held.
                    roomMessage.time = message.timestamp
                    roomMessage.isSelf = message.isSelf
                    roomMessage.msgID = message.msgID
                    // When cloud data parses to null but the talk bean carries userInfo, a bean
                    // holding just that userInfo is built. This way later readers of
                    // cloudCustomData still find the sender.
                    roomMessage.cloudCustomData = Gson().fromJson(message.cloudCustomData, RoomCloudCustomDataBean::class.java)
                    if (roomMessage.cloudCustomData == null && roomMessage.talkBean?.userInfo != null) {
                        val cloudCustomDataBean = RoomCloudCustomDataBean()
                        cloudCustomDataBean.userInfo = roomMessage.talkBean.userInfo
                        roomMessage.cloudCustomData = cloudCustomDataBean
                    }
                    addTalkMessage(roomMessage)
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                    // Image messages are built by TalkCtrlUtill from the raw IM message; only
                    // msgID and cloud data are set here.
                    var roomMessage = TalkCtrlUtill.addRoomPhotoMessage(message)
                    roomMessage.msgID = message.msgID
                    roomMessage.cloudCustomData = Gson().fromJson(message.cloudCustomData, RoomCloudCustomDataBean::class.java)
                    if (roomMessage.cloudCustomData == null && roomMessage.talkBean?.userInfo != null) {
                        val cloudCustomDataBean = RoomCloudCustomDataBean()
                        cloudCustomDataBean.userInfo = roomMessage.talkBean.userInfo
                        roomMessage.cloudCustomData = cloudCustomDataBean
                    }
                    addTalkMessage(roomMessage)
                } else if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                    // Sound messages follow the same path as images. Any other element type falls
                    // through and is ignored.
                    var roomMessage = TalkCtrlUtill.addRoomVoiceMessage(message)
                    roomMessage.msgID = message.msgID
                    roomMessage.cloudCustomData = Gson().fromJson(message.cloudCustomData, RoomCloudCustomDataBean::class.java)
                    if (roomMessage.cloudCustomData == null && roomMessage.talkBean?.userInfo != null) {
                        val cloudCustomDataBean = RoomCloudCustomDataBean()
                        cloudCustomDataBean.userInfo = roomMessage.talkBean.userInfo
                        roomMessage.cloudCustomData = cloudCustomDataBean
                    }
                    addTalkMessage(roomMessage)
                }
            } catch (e: Exception) {
                L.info("家族房间监听", e.message)
            }
        }
    }

    /**
     * Plain delegation to DefaultRepository; no talk-specific setup or teardown happens in these
     * lifecycle hooks.
     */
    override fun init() {
        super.init()
    }

    override fun onJoinRoom() {
        super.onJoinRoom()
    }

    override fun onLeaveRoom() {
        super.onLeaveRoom()
    }

    /**
     * Page 1 replaces the whole list; higher pages prepend older history. Rows are read for the
     * current uid and the conversation key "group_<roomId>".
     */
    override fun queryDBHisMessage(page: Int) {
        Log.e(TAG, "查询IM本地数据库消息 group_${mRoomSession.roomInfo.roomId}")
        GlobalScope.launch {
            try {
                // Runs after the caller's own delay, so a self-enter reload starts about 400 ms
                // after the notice arrives.
                delay(200)
                val mRoomTalkList = AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
                    .queryAll(uid.toString(), "group_${mRoomSession.roomInfo.roomId}", page)
                val websiteList = ArrayList<RoomMessage>()
                mRoomTalkList?.let {
                    mRoomTalkList.forEach {
                        try {
                            // Each row is parsed twice. JSONObject gives the first entry of
                            // message.messageBaseElements, and Gson gives a V2TIMMessage for
                            // timestamp, self flag, id and cloud data.
                            val s = it!!.message
                            val jsonObject = JSONObject(s)
                            val v2TimMessage = Gson().fromJson(it.message, V2TIMMessage::class.java)
                            // 获取 "messageBaseElements" 对应的 JSONArray
                            val dataArray = jsonObject.getJSONObject("message").getJSONArray("messageBaseElements")
                            // 获取 JSONArray 的第一个 JSONObject
                            val dataObject = dataArray.getJSONObject(0)
                            // Only the first element is read. Codes 1, 3 and 4 go to the text,
                            // image and sound branches; any other code adds nothing for that row.
                            when (dataObject.getInt("elementType")) {
                                1 -> {
                                    var element = Gson().fromJson(dataObject.toString(), TextElement::class.java)
                                    // The stored text holds the same RoomMessage JSON as live
                                    // messages, so it gets the same metadata copy and userInfo
                                    // fallback.
                                    var republicMessage = Gson().fromJson(element.textContent, RoomMessage::class.java)
                                    republicMessage.time = v2TimMessage.timestamp
                                    republicMessage.isSelf = v2TimMessage.isSelf
                                    republicMessage.msgID = v2TimMessage.msgID
                                    republicMessage.cloudCustomData = Gson().fromJson(v2TimMessage.cloudCustomData, RoomCloudCustomDataBean::class.java)
                                    if (republicMessage.cloudCustomData == null && republicMessage.talkBean?.userInfo != null) {
                                        val cloudCustomDataBean = RoomCloudCustomDataBean()
                                        cloudCustomDataBean.userInfo = republicMessage.talkBean.userInfo
                                        republicMessage.cloudCustomData = cloudCustomDataBean
                                    }
                                    websiteList.add(republicMessage)
                                }

                                3 -> {
                                    var imageElement = Gson().fromJson(dataObject.toString(), ImageElement::class.java)
                                    // Unlike the text branch, image and sound rows get no userInfo
                                    // fallback when their cloud data is null.
                                    var message = TalkCtrlUtill.queryDBHisPhotoMessage(v2TimMessage, imageElement)
                                    message.msgID = v2TimMessage.msgID
                                    message.cloudCustomData = Gson().fromJson(v2TimMessage.cloudCustomData, RoomCloudCustomDataBean::class.java)
                                    websiteList.add(message)
                                }

                                4 -> {
                                    var soundElement = Gson().fromJson(dataObject.toString(), SoundElement::class.java)
                                    var message = TalkCtrlUtill.queryDBHisVoiceMessage(v2TimMessage, soundElement)
                                    message.msgID = v2TimMessage.msgID
                                    message.cloudCustomData = Gson().fromJson(v2TimMessage.cloudCustomData, RoomCloudCustomDataBean::class.java)
                                    websiteList.add(message)
                                }
                            }
                        } catch (e: Exception) {
                            // A bad row is logged and skipped; the rest of the page still loads.
                            Log.e(TAG, "查询IM本地数据库消息:报错${Gson().toJson(it)}")
                        }
                    }
                }
                // An empty page posts 0 and returns without touching the list, even on page 1, so
                // the old messages stay.
                if (ListUtils.isListEmpty(websiteList)) {
                    LiveDataBus.with("ROOM_TALK_ALL_MESSAGE").postValue(0)
                    return@launch
                }
                // The page is flipped before it is prepended. If the query returns rows
                // newest-first, they end up oldest-first at the head of the list.
                websiteList.reverse()
                synchronized(mRoomSession.roomTalkInfo.mTalkMessageList) {
                    if (page == 1) {
                        mRoomSession.roomTalkInfo.mTalkMessageList.clear()
                    }
                    Log.e("消息:添加消息", "查询IM本地数据库消息 size:${websiteList.size} d:${Gson().toJson(websiteList[0])}")
                    // Example: the list is [m5, m6] and page 2 yields [m4, m3]. After the reverse
                    // it is [m3, m4], the list becomes [m3, m4, m5, m6], and 2 is posted.
                    mRoomSession.roomTalkInfo.mTalkMessageList.addAll(0, websiteList)
                    LiveDataBus.with("ROOM_TALK_ALL_MESSAGE").postValue(websiteList.size)
                }
            } catch (e: Exception) {
                L.info("家族房间监听", e.message)
            }

        }
    }

    /**
     * Builds a RoomTalkBean from the logged-in user and sends it as JSON text to the group named
     * by the room id. The message is not added to the list here.
     */
    override fun sendText(text: String) {
        val roomId = mRoomSession.roomInfo.roomId
        L.debug(TAG, "sendChat text: %s, roomId: %d", text, roomId)
        val userInfo = SC.get(IUserSvr::class.java).getUserSession().userInfo
        val chatInfo = RoomTalkBean()
        chatInfo.userInfo = userInfo
        chatInfo.content = text
        // When avatarStatus is 0 the last avatar is sent instead of the current one.
        chatInfo.avatar = if (userInfo.avatarStatus == 0) userInfo.lastAvatar else userInfo.avatar
        chatInfo.nick = userInfo.nickname
        chatInfo.uid = userInfo.uid
        chatInfo.nobleLevel = userInfo.nobleLevel
        chatInfo.nobleName = userInfo.nobleName
        L.info("info.userProp:${Gson().toJson(userInfo.userProp)}")
        // Bubble images and insets are copied only when the bubble prop has propType 6; otherwise
        // these fields stay unset.
        if (userInfo.userProp?.bubbleBox != null && userInfo.userProp?.bubbleBox != null && userInfo.userProp?.bubbleBox?.propType == 6) {
            chatInfo.bubbleUrl = userInfo.userProp!!.bubbleBox!!.picUrl
            chatInfo.bubbleLeftUrl = userInfo.userProp!!.bubbleBox!!.vggUrl
            chatInfo.bubbleRightUrl = userInfo.userProp!!.bubbleBox!!.mountVggUrl
            chatInfo.bubbleEdgeInsets = userInfo.userProp!!.bubbleBox!!.bubbleEdgeInsets
        }
        // Only room type 2 sets a guard level. Gold is checked before silver and silver before
        // copper, so the highest tier wins: gold gives 1, silver 2, copper 3, and none or no guard
        // uid gives 0.
        if (mRoomSession.roomConfig.roomType == 2) {
            if (mRoomSession.wuGuard.uid > 0) {
                if (mRoomSession.wuGuard.goldVo != null) {
                    chatInfo.guardLv = 1
                } else if (mRoomSession.wuGuard.silverVo != null) {
                    chatInfo.guardLv = 2
                } else if (mRoomSession.wuGuard.copperVo != null) {
                    chatInfo.guardLv = 3
                } else {
                    chatInfo.guardLv = 0
                }
            } else {
                chatInfo.guardLv = 0
            }
        }
        // Failure posts the IM error text for the UI; success is only logged.
        ConnectManager.get().sendTxtMessage(roomId.toString(), JsonParserUtil.toJson(chatInfo), object : IMCallBack() {
            override fun onError(errorCode: Int, errorMsg: String?) {
                L.info(TAG, "sendChat errorCode: %d, errorMsg: %s", errorCode, errorMsg)
                LiveDataBus.with("ROOM_BASE_MSG").postValue(errorMsg)
            }

            override fun onSuccess(data: String) {
                L.debug(TAG, "onSuccess data: %s", data)
            }
        })
    }

    /**
     * nobleLevel is not sent to the server. It is kept only to fill the prevention notice when the
     * server refuses the mute.
     */
    override fun muteTalk(uid: Long, nobleLevel: Int, type: Int, time: Int, content: String) {
        val data = Json()
        data.set("uid", uid)
        data.set("muteType", type)
        data.set("muteSecond", time)
        data.set("content", content)
        // Sent as a "roomMemberMute" route request. The time argument travels as muteSecond, and
        // type as muteType.
        ConnectManager.get().sendRouteMessage("roomMemberMute", data, object : IMCallBack() {
            override fun onError(code: Int, msg: String) {
                L.info(TAG, "applyChair onError code: $code, msg: $msg")
                // This one error code means the target's noble rank blocks the mute, so a
                // RoomNoblePreventInfo with preventType 1 goes to "NOBLE_PREVENT_BAN" instead of a
                // text message.
                if (code == RoomConstant.ROOM_NOBLE_MEMBER_MUTE_FAIL) {
                    val infoCfg = RoomNoblePreventInfo()
                    infoCfg.preventType = 1
                    infoCfg.nobleLevel = nobleLevel
                    LiveDataBus.with("NOBLE_PREVENT_BAN", RoomNoblePreventInfo::class.java).postValue(infoCfg)
                } else {
                    // 通用错误提示
                    LiveDataBus.with("ROOM_BASE_MSG").postValue(msg)
                }
            }

            override fun onSuccess(data: String) {
                L.debug(TAG, "applyChair onSuccess data: $data")
                // Success is shown as the common "done" string rather than the server's data.
                LiveDataBus.with("ROOM_BASE_MSG").postValue(ResUtils.getText(R.string.common_do_success))
            }
        })
    }

    /**
     * The uid used to spot your own messages in addRoomMessage and to select database rows; it is
     * read straight from DefaultRepository.
     */
    override val uid: Long
        get() {
            return super.uid
        }

    /**
     * Both overloads only forward to DefaultRepository with unchanged arguments.
     */
    override fun createUpdateQueue(roomId: Long, uid: Long, key: String): Json {
        return super.createUpdateQueue(roomId, uid, key)
    }

    override fun createUpdateQueue(
        roomId: Long,
        uid: Long,
        key: String,
        value: String,
    ): Json {
        return super.createUpdateQueue(roomId, uid, key, value)
    }
}
