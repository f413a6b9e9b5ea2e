/*
 * Rebuilds the chat conversation list from the local database, removes group conversations that
 * should not be kept, adds online data from the server to one-to-one conversations, and publishes
 * the result on the bus. save is the entry point: in a background coroutine it reads the stored
 * rows for the current uid, fetches the server's list of groups to drop, and turns each row's
 * stored JSON back into a V2TIMChatList. Group rows are checked first against the current room and
 * family, then against the server list. A removed group is deleted locally, then deleted and quit
 * through the chat service. One-to-one user ids are joined into one comma-separated string for a
 * single online-state request, and its answer is copied onto the kept items.
 */
package com.mobile.service.impl.chat

import android.util.Log
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatDelteleChatBean
import com.mobile.service.api.chat.ChatImUserOnlineBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.chat.db.list.ChatListInfo
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import com.tencent.imsdk.conversation.Conversation
import com.tencent.imsdk.message.CustomElement
import com.tencent.imsdk.message.FaceElement
import com.tencent.imsdk.message.FileElement
import com.tencent.imsdk.message.GroupTipsElement
import com.tencent.imsdk.message.ImageElement
import com.tencent.imsdk.message.LocationElement
import com.tencent.imsdk.message.MergerElement
import com.tencent.imsdk.message.MessageBaseElement
import com.tencent.imsdk.message.SoundElement
import com.tencent.imsdk.message.TextElement
import com.tencent.imsdk.message.VideoElement
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject

object ConversationAddDataBase : DefaultRepository() {
    private val TAG = "保存会话到数据库"
    private var isFirstDel24HourUser = true

    /**
     * 上报需要删除的用户
     */
    private fun add24HourDelUser(needDelUserStringBuilder: StringBuilder?) {
        // A null or empty builder sends nothing. Otherwise its text, such as "12,34", is sent as
        // uids, and both callbacks ignore the result.
        needDelUserStringBuilder?.let {
            if (it.isEmpty()) {
                return
            }
            Log.e("超过24小时和199的人-删除", it.toString())
            val ma = AppHttpParam.getParam()
            ma.put("uids", it.toString())
            request({ AC.get(ChatApiService::class.java).addImUserHistory(ma) }, object : DefaultCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                }

                override fun onFailed(code: Int, errorMsg: String) {
                }
            })
        }
    }

    /**
     * 获取需要删除的48小时的群组
     */
    private suspend fun delete48Room(): List<ChatDelteleChatBean>? = suspendCoroutine { con ->
        AppHttpParam.getParam().run {

            // The caller suspends here until a callback resumes. An empty list and a failed
            // request both resume with null, so callers see only a non-empty list or null.
            request({ AC.get(ChatApiService::class.java).getDeleteChat(this@run) }, object : DefaultCallBack<List<ChatDelteleChatBean>> {
                override fun onSuccess(data: List<ChatDelteleChatBean>) {
                    if (data.isNotEmpty()) {
                        con.resume(data)
                    } else {
                        con.resume(null)
                    }
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    con.resume(null)
                }
            })
        }

    }

    private fun deleteRecentContactsDatabase(type: Int, userID: String?, groupID: String?) {
        // The local row key joins a prefix and an id: C2C with userID "42" gives "c2c_42", and any
        // other type with groupID "7" gives "group_7". The id for the chosen type must be
        // non-null, or !! throws.
        val contactsID = if (type == V2TIMConversation.V2TIM_C2C) "c2c_${userID!!}" else "group_${groupID!!}"

        val rt = AppDatabase.getInstance(BaseApp.getContext()).chatListDao().delete(contactsID)
        L.debug(TAG, "deleteRecentContacts onSuccess${rt}____$contactsID")
    }

    /**
     * 退出群组和删除聊天
     */
    private fun deleteTourist(item: V2TIMChatList) {
        // The local row is removed first. Then the chat manager is asked to delete the recent
        // contact and to quit the group by groupID.
        deleteRecentContactsDatabase(item.type, item.userID, item.groupID)
        SC.get(IChatSvr::class.java).charMgr.deleteRecentContacts(
            item.conversationID,
            item.type,
            item.userID,
            item.groupID
        )
        SC.get(IChatSvr::class.java).charMgr.quitGroup(item.groupID)

    }

    /**
     * 判断是否是在线
     */
    private suspend fun getConverState(uidString: String, msgList: ArrayList<V2TIMChatList>): Map<String, ChatImUserOnlineBean>? = suspendCoroutine {
        // An empty id string resumes with null at once and makes no request. Otherwise the answer
        // is a map looked up by user id in save, and an empty map or a failure also gives null.
        if (uidString.isNotEmpty()) {
            AppHttpParam.getParam().run {

                put("uids", uidString)
                request({ AC.get(ChatApiService::class.java).getImUserOnline(this@run) }, object : DefaultCallBack<Map<String, ChatImUserOnlineBean>> {
                    override fun onSuccess(data: Map<String, ChatImUserOnlineBean>) {
                        if (data.isNotEmpty()) {
                            it.resume(data)
                        } else {
                            it.resume(null)
                        }
                    }

                    override fun onFailed(code: Int, errorMsg: String) {
                        it.resume(null)
                    }
                })
            }
        } else {
            it.resume(null)
        }
    }

    private fun getUid(): String {
        // Appending "" turns the uid into a String. It is used for the database query and compared
        // with each conversation's userID.
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString() + ""
    }

    /**
     * 修正的消息
     */
    private fun setMsgToLastMessage(item: ChatListInfo?): V2TIMChatList {
        val v2TIMChatList = V2TIMChatList().apply {
            // item must be non-null, and its message must hold JSON with a conversation object
            // whose lastMessage has a messageBaseElements array. A missing key throws, and save
            // catches it, ending that run without posting.
            val conversationInfo = JSONObject(item!!.message)
            val conversation =
                conversationInfo.getJSONObject("conversation")
            val sdkConversation = Gson().fromJson(conversation.toString(), Conversation::class.java)
            val lastMessage = conversation.getJSONObject("lastMessage")
            // The first element is replaced by one parsed again from its own JSON into the class
            // its elementType selects. An unknown type stores null in that slot.
            sdkConversation.lastMessage.messageBaseElements[0] = getElementMesssage(lastMessage)
            setConversation(sdkConversation)
            L.info("未读消息   3这是的未读消息数：${sdkConversation.unreadMessageCount}")
        }

        return v2TIMChatList
    }

    /**
     * 获取会话中的消息类型
     */
    private fun getElementMesssage(message: JSONObject): MessageBaseElement? {
        // Only the first element is read. Types 1 to 10 each map to one element class; for
        // example, 3 parses as ImageElement. Any other value, such as 11, returns null.
        val messageBaseElements = message.getJSONArray("messageBaseElements")
        val baseElements = messageBaseElements.getJSONObject(0)
        when (baseElements.getInt("elementType")) {
            1 -> {
                return Gson().fromJson(baseElements.toString(), TextElement::class.java)
            }
            2 -> {
                return Gson().fromJson(baseElements.toString(), CustomElement::class.java)
            }
            3 -> {
                return Gson().fromJson(baseElements.toString(), ImageElement::class.java)
            }
            4 -> {
                return Gson().fromJson(baseElements.toString(), SoundElement::class.java)
            }
            5 -> {
                return Gson().fromJson(baseElements.toString(), VideoElement::class.java)
            }
            6 -> {
                return Gson().fromJson(baseElements.toString(), FileElement::class.java)
            }
            7 -> {
                return Gson().fromJson(baseElements.toString(), LocationElement::class.java)
            }
            8 -> {
                return Gson().fromJson(baseElements.toString(), FaceElement::class.java)
            }
            9 -> {
                return Gson().fromJson(baseElements.toString(), GroupTipsElement::class.java)
            }
            10 -> {
                return Gson().fromJson(baseElements.toString(), MergerElement::class.java)
            }
        }
        return null
    }

    private fun hasDelete48Room(
        delete48RoomData: List<ChatDelteleChatBean>?, messageBean: V2TIMChatList
    ): Boolean {
        // A null or empty list removes nothing. On the first entry whose id equals the groupID,
        // the group is deleted and true is returned, so later entries are not checked.
        if (!delete48RoomData.isNullOrEmpty()) {
            for (deleteRoomDatum in delete48RoomData) {
                if (messageBean.groupID == deleteRoomDatum.id) {
                    L.info("会话监听-删除群聊-hasDelete48Room", messageBean.groupID.toString())
                    deleteTourist(messageBean)
                    return true
                }
            }
        }
        return false
    }

    /**
     * 过滤是否是多余的游客房间
     * true：已删除多余的游客房间
     */
    private fun hasMoreRoom(item: V2TIMChatList): Boolean {
        // Any exception while reading the room or user session is logged, and the row is kept.
        try {
            val room = SC.get(IRoomSvr::class.java).session.roomInfo
            val roomStr = room.familyId.toString() + ""
            val userInfo = SC.get(IUserSvr::class.java).userSession.userInfo
            val myFamilyId = userInfo.familyId.toString() + ""

            // Traced cases: with room "0", every group is kept. With room "7" and family "0", any
            // group except "7" is deleted. With room "7" and family "5", groups "5" and "7" are
            // kept and "9" is deleted. When family and room are equal, nothing is deleted.
            if (roomStr != "0") {
                if (myFamilyId != "0") {
                    if (item.groupID != myFamilyId && item.groupID != roomStr && myFamilyId != roomStr) {
                        L.info(
                            TAG,
                            "退游客房间:_____有家族:当前游客房间:${roomStr}______多余游客房间:${item.groupID}______我的家族:${myFamilyId}"
                        )
                        L.info("会话监听-删除群聊-hasMoreRoom有家族", item.groupID.toString())
                        deleteTourist(item)
                        return true
                    }
                } else {
                    if (item.groupID != roomStr) {
                        L.info(
                            TAG,
                            "退游客房间:_____无家族:当前游客房间:${roomStr}______多余游客房间:${item.groupID}______我的家族:${myFamilyId}"
                        )
                        L.info("会话监听-删除群聊-hasMoreRoom无家族", item.groupID.toString())

                        deleteTourist(item)
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            L.info(TAG, e.message)
        }
        return false
    }

    /**
     * 保存会话到数据库
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun save(msg: V2TIMConversationResult?) {
        // The work runs in GlobalScope, so save returns immediately and the work is not tied to
        // any lifecycle.
        GlobalScope.launch {
            val msgList = java.util.ArrayList<V2TIMChatList>()
            try {
                    val ChatDao = AppDatabase.getInstance(BaseApp.getContext()).chatListDao()
                    val conversationBeanList = ChatDao.queryAll(getUid())
                    // Fetched once before the loop, so every group row is checked against the same
                    // list.
                    val deleteRoomData = delete48Room()
                    var uidString = StringBuilder("")
                    conversationBeanList?.let { conversationInfoList ->
                        for (conversationInfo in conversationInfoList) {
                            val messageBean= setMsgToLastMessage(conversationInfo)
                            // A group row reaches hasDelete48Room only if hasMoreRoom kept it. A
                            // row removed by either check is skipped.
                            if (conversationInfo!!.conversationType == V2TIMConversation.V2TIM_GROUP) {
                                if (hasMoreRoom(messageBean)) {
                                    continue
                                }
                                if (hasDelete48Room(deleteRoomData, messageBean)) {
                                    continue
                                }
                            } else {
                                // Ids are joined with commas, so "12" then "34" gives "12,34".
                                // This runs before the check against the current uid below, so the
                                // user's own id can be included.
                                if (uidString.isEmpty()) {
                                    uidString.append(messageBean.userID)
                                } else {
                                    uidString.append(",${messageBean.userID}")
                                }
                            }
                            // Rows whose userID equals the current uid are not published. All
                            // other rows, group rows included, are added.
                            if (messageBean.userID != getUid()) {
                                msgList.add(messageBean)
                            }
                        }
                    }
                    // Online state is asked once for all the one-to-one ids; each kept conversation
                    // takes its user's state, and the list goes out as the stored list does.
                    val stateMap = getConverState(uidString.toString(), msgList)
                    for (item in msgList) {
                        // Rows with no entry in the map keep their existing fields, and so do all
                        // rows when the map is null.
                        stateMap?.get(item.userID)?.let { state ->
                            item.isOnline = state.online
                            item.intimateHeart = state.heart
                            item.heartCD = state.heartCD
                            item.nobleLevel = state.nobleLevel
                            item.userLv = state.userLv
                            item.userProp = state.userProp
                        }
                    }
                    // Reached only if nothing above threw. Observers of CHAT_CONVERSATION_LIST
                    // receive msgList.
                    LiveDataBus.with("CHAT_CONVERSATION_LIST").postValue(msgList)
            } catch (e: Exception) {
                // Any failure during the run is logged here, and no list is posted. Groups deleted
                // earlier in the loop stay deleted.
                L.info("手动拦截报错-ConversationAddDataBase.save:", GetExceptionUtils.getMsg(e))
            }
        }
    }
}
