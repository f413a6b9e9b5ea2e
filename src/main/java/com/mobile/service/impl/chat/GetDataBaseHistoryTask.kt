/*
 * Loads one page of stored chat history between chatMgr.uid and readUid. It turns each stored JSON
 * row back into a V2TIMMessage and publishes the list as ChatHisMsg on CHAT_GET_HIS_MESSAGE. When
 * a CallRedEnvelope is given, it first finds the matching red packet message in that page and
 * rewrites its status. It then saves the message back to the database, drops the packet from the
 * ID list kept in SpUtils and posts on IMREDENVELOPE. The patched message object stays in the
 * list, so the published page already shows the new status.
 */
package com.mobile.service.impl.chat

import android.util.Log
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.google.gson.Gson
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatHisMsg
import com.mobile.service.api.chat.db.message.ChatMessageInfo
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.tencent.imsdk.v2.V2TIMMessage
import com.pelridor.xchat_framework.util.util.SpUtils
import java.nio.charset.Charset

internal class GetDataBaseHistoryTask(
    private val readUid: String,
    private val chatMgr: ChatMgr,
    private val page: Int,
    private val callRedEnvelope: CallRedEnvelope?,
    private val isMore: Boolean
) {
    operator fun invoke() {
        L.info("查聊天", "数据库：$readUid")
        // The query takes the current user's uid, the other party's readUid and the page number.
        // The rows keep the order queryAll returns them in.
        val msg = AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
            .queryAll(chatMgr.uid, readUid, page)
        val dbMessageList = arrayListOf<V2TIMMessage>()
        // A null result leaves the list empty, and that empty list is still posted at the end.
        if (msg != null) {
            msg.forEach { chatDatabase ->
                val gsonBuilder = Gson()
                gsonBuilder.fromJson(
                    chatDatabase!!.message,
                    V2TIMMessage::class.java
                ).let { chatMgr.setPrivateMessage(it, chatDatabase) }.let {
                    dbMessageList.add(it)
                }
            }
        }
        // Without a red packet update the task only reads. With one, it scans only the loaded
        // page, so a packet outside this page is not touched.
        if (callRedEnvelope != null) {
            for (v2TIMMessage in dbMessageList) {
                try {
                    if (v2TIMMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        // The payload bytes are decoded with the platform default charset, which
                        // is UTF-8 on Android. This matches the UTF-8 encoding used when the
                        // payload is written back below.
                        var strJson = String(
                            v2TIMMessage.customElem.data
                        )
                        val jsonObj = Json(strJson)
                        // Only the sendRedPacketMsgRoute route is examined, and custom messages
                        // with any other route are left as they are.
                        when (jsonObj.str("route")) {
                            "sendRedPacketMsgRoute" -> {
                                val data = jsonObj.str("data")
                                val candyData: CallRedEnvelope =
                                    JsonParserUtil.parseJsonObject(
                                        data,
                                        CallRedEnvelope::class.java
                                    )
                                // Messages are matched by redPacketId alone. The status to apply
                                // comes from callRedEnvelope, not from the stored payload.
                                if (candyData.redPacketId == callRedEnvelope.redPacketId) {
                                    val chatCustomData = chatMgr.getCustomData(v2TIMMessage)
                                    chatCustomData.redPacketStatus =
                                        callRedEnvelope.redPacketStatus
                                    // The payload is rebuilt as a route and data wrapper around
                                    // the updated custom data and serialised again. It then
                                    // replaces the message's bytes in place.
                                    val messageDataSend: ChatCustomData<CallRedEnvelope> =
                                        ChatCustomData()
                                    messageDataSend.route = "sendRedPacketMsgRoute"
                                    messageDataSend.data = chatCustomData
                                    strJson = JsonParserUtil.toJson(messageDataSend)
                                    v2TIMMessage.customElem.data =
                                        strJson.toByteArray(
                                            Charset.forName(
                                                "UTF8"
                                            )
                                        )
                                    val chatMessageInfo = ChatMessageInfo()
                                    chatMessageInfo.uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()
                                    chatMessageInfo.readUid = readUid

                                    chatMessageInfo.message = Gson().toJson(v2TIMMessage)
                                    chatMessageInfo.msgID = v2TIMMessage.msgID
                                    // updataId joins readUid and msgID with an underscore, so
                                    // readUid 42 and msgID abc give 42_abc.
                                    chatMessageInfo.updataId =
                                        chatMessageInfo.readUid + "_" + chatMessageInfo.msgID
                                    chatMessageInfo.time = v2TIMMessage.timestamp
                                    val message = chatMgr.getCustomData(v2TIMMessage)
                                    Log.i(
                                        "查聊天", "修改后的updataId=${chatMessageInfo.updataId}"
                                                + "  state" + message.redPacketStatus
                                    )
                                    // The whole rewritten message is saved again with
                                    // insertMessage, with uid taken from the user session.
                                    AppDatabase.getInstance(
                                        BaseApp.getContext()
                                    ).chatMessageDao()
                                        .insertMessage(chatMessageInfo)
                                    // 从本地保存的红包记录中移除该红包
                                    var ids: String = SpUtils.get(BaseApp.getContext(), chatMgr.uid + "sp_red_envelope", "") as String
                                    // The stored value is a comma-separated list, and each entry
                                    // starts with a packet ID followed by a hyphen. Entries whose
                                    // ID part differs are kept, so "a-1,b-2" with redPacketId a
                                    // becomes "b-2". An empty stored value splits into one empty
                                    // entry, and that entry adds nothing.
                                    val idsArr: List<String> = ids.split(",")
                                    val sbId = StringBuilder()
                                    for (id in idsArr) {
                                        val is1 = id.split("-")
                                        if (is1[0] != callRedEnvelope.redPacketId) {
                                            if (sbId.isEmpty()) {
                                                sbId.append(id)
                                            } else {
                                                sbId.append(",$id")
                                            }
                                        }
                                        SpUtils.put(
                                            BaseApp.getContext(),
                                            chatMgr.uid + "sp_red_envelope",
                                            sbId
                                        )
                                        LiveDataBus.with<String>("IMREDENVELOPE").postValue("0")
                                    }
                                    // Stops after the first match, so at most one message is
                                    // updated per call.
                                    break
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        // The list is posted after any patch, so it carries the updated payload. isMore is passed
        // through unchanged.
        LiveDataBus.with<ChatHisMsg>("CHAT_GET_HIS_MESSAGE")
            .postValue(ChatHisMsg(dbMessageList, isMore))
    }
}
