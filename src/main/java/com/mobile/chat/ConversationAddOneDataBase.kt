/*
 * Keeps a local database copy of the chat conversation list in step with single-conversation
 * changes from the Tencent IM SDK. getNewData compares an incoming conversation with the adapter's
 * current rows. For changed or new ones, setMsgToLastMessageHasState rebuilds the conversation,
 * may fetch the peer's online state through getConverState, and stores a row through saveToDb
 * keyed by "c2c_" or "group_" plus the ID. firstGetDbData reads every row for the current uid back
 * and posts the rebuilt list on the "CHAT_CONVERSATION_LIST" LiveDataBus channel. The per-uid call
 * counts in converStateMap are shared by all calls and are reset only by clean.
 */
package com.mobile.chat

import android.util.Log
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.common.utils.GetExceptionUtils
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatConversationOnlyOneBean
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
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import java.util.ArrayList

object ConversationAddOneDataBase : DefaultRepository() {
    private val TAG = "会话改变更新单条数据"

    //判断会话收到一条消息在请求用户状态的情况
    private var converStateMap = HashMap<String, Int>()

    /**
     * Builds the same row key that saveToDb writes and deletes that row, so the two must keep the
     * same prefixes. A C2C item with a null userID, or any other type with a null groupID, throws
     * at the !! operator.
     */
    private fun deleteRecentContactsDatabase(type: Int, userID: String?, groupID: String?) {
        var c2cUserId =""
        if(type == V2TIMChatList.V2TIM_C2C){
            c2cUserId = "c2c_" + userID!!
        }else{
            c2cUserId = "group_" + groupID!!
        }

        val deleteCount = AppDatabase.getInstance(BaseApp.getContext())
            .chatListDao().delete(c2cUserId)
        L.debug(TAG, "deleteRecentContacts onSuccess" + deleteCount + "____"+c2cUserId)
    }

    /**
     * Removes a conversation in three steps: first the local row, then the IM conversation, then
     * membership of its group.
     */
    private fun deleteTourist(item:V2TIMChatList){
        deleteRecentContactsDatabase(item.type, item.userID, item.groupID)

        //删除腾讯IM会话
        SC.get(IChatSvr::class.java).charMgr.deleteRecentContacts(item.conversationID,item.type,item.userID,item.groupID)
        //退出群组
        SC.get(IChatSvr::class.java).charMgr.quitGroup(item.groupID)
    }

    //第一次不请求，之后前几次和每10次请求一次用户状态
    private suspend fun getConverState(uids:String):Map<String, ChatImUserOnlineBean>? = suspendCoroutine {continuation ->
        if(uids.length>0){
            L.info(TAG, "getConverState")
            // Counts calls per uids string. The first call only stores 1 and returns null. After
            // that, a request is sent when the stored count is below 4 or a multiple of 10, so
            // calls 2, 3, 4, 11, 21 and so on query the server, and the others return null at
            // once.
            if(converStateMap.containsKey(uids)) {
                if((converStateMap[uids]!! % 10 == 0 ||  converStateMap[uids]!!<4)){
                    L.info("会话监听-getConverState", "存在" + uids + "__" + converStateMap[uids])
                    val param = AppHttpParam.getParam()
                    param["uids"] = uids
                    request({ AC.get(ChatApiService::class.java).getImUserOnline(param) }, object :
                        DefaultCallBack<Map<String, ChatImUserOnlineBean>> {
                        override fun onFailed(code: Int, errorMsg: String) {
                            continuation.resume(null)
                        }

                        override fun onSuccess(data: Map<String, ChatImUserOnlineBean>) {
                            // An empty response map is treated the same as a failure.
                            if (data.isNotEmpty()) {

                                continuation.resume(data)
                            } else {
                                continuation.resume(null)
                            }

                        }
                    })
                }else{
                    continuation.resume(null)
                }
                // Runs whether or not a request was sent, so the count tracks calls, not answers.
                converStateMap[uids] = converStateMap[uids]!!+1
            }else{
                L.info("会话监听-数量", "不存在" + uids)
                converStateMap[uids] = 1
                continuation.resume(null)

            }
        }else{
            // An empty uids string returns null without touching the counter.
            continuation.resume(null)
        }
    }
    /**
     * Reads only the first entry of messageBaseElements. An elementType from 1 to 10 picks the
     * concrete class Gson builds, and any other value returns null. A missing key or an empty
     * array throws JSONException from org.json.
     */
    private fun getElementMesssage(message: JSONObject): MessageBaseElement? {
        val arrTemp = message.getJSONArray("messageBaseElements")
        val jsonTemp = arrTemp.getJSONObject(0)
        var temp: MessageBaseElement? = null
        when (jsonTemp.getInt("elementType")) {
            1 -> temp = Gson().fromJson(jsonTemp.toString(),TextElement::class.java)
            2 -> temp = Gson().fromJson(jsonTemp.toString(),CustomElement::class.java)
            3 -> temp = Gson().fromJson(jsonTemp.toString(),ImageElement::class.java)
            4 -> temp = Gson().fromJson(jsonTemp.toString(),SoundElement::class.java)
            5 -> temp = Gson().fromJson(jsonTemp.toString(),VideoElement::class.java)
            6 -> temp = Gson().fromJson(jsonTemp.toString(),FileElement::class.java)
            7 -> temp = Gson().fromJson(jsonTemp.toString(),LocationElement::class.java)
            8 -> temp = Gson().fromJson(jsonTemp.toString(),FaceElement::class.java)
            9 -> temp = Gson().fromJson(jsonTemp.toString(),GroupTipsElement::class.java)
            10 -> temp = Gson().fromJson(jsonTemp.toString(),MergerElement::class.java)
        }
        return temp
    }
    /**
     * Read fresh from the user session on every access. It scopes the database rows and is used to
     * filter out conversations with oneself.
     */
    val uid:String
        get() = SC.get(IUserSvr::class.java).userSession.profile.uid.toString()
    /**
     * Serialises the whole V2TIMConversation into message so setMsgToLastMessage can rebuild it
     * later. The key prefix depends on whether groupID is empty, the sort time comes from
     * lastMessage, pinned is stored as 1 or 0, and online state is stored as JSON or null.
     */
    private fun saveToDb(item:V2TIMConversation,chatImUserOnlineBean: ChatImUserOnlineBean?){
        var info: ChatListInfo = ChatListInfo()
        info.uid = uid
        info.message = Gson().toJson(item)
        if (item.groupID.isNullOrEmpty()) {
            info.c2cUserID = "c2c_" + item.userID
        } else {
            info.c2cUserID = "group_" + item.groupID
        }
        info.time = item.lastMessage.timestamp
        info.conversationType = item.type
        info.top = if (item.isPinned) 1 else  0
        info.stateBean =  if(chatImUserOnlineBean==null) null else Gson().toJson(chatImUserOnlineBean)
        Log.e("消息:保存会话列表",Gson().toJson(info))
        AppDatabase.getInstance(BaseApp.getContext()).chatListDao().insertMessage(info)
    }
    /**
     * Reverse of saveToDb: reads the stored JSON's "conversation" object into a Conversation, then
     * swaps its first message element for the typed one from getElementMesssage. A null item or
     * malformed JSON throws; firstGetDbData catches this for each row.
     */
    fun setMsgToLastMessage(item: ChatListInfo?): V2TIMChatList {
        val chatlist = V2TIMChatList()
        val jsonObject = JSONObject(item!!.message)
        val conversationBean = Gson().fromJson(jsonObject.getJSONObject("conversation").toString(),Conversation::class.java)
        val lastMsgObject = jsonObject.getJSONObject("conversation").getJSONObject("lastMessage")
        conversationBean.lastMessage.messageBaseElements[0] = (getElementMesssage(lastMsgObject))
        chatlist.conversation = conversationBean
        L.info("未读消息" + "   2" + "这是的未读消息数：" + conversationBean.unreadMessageCount)
        return chatlist
    }
    /**
     * Rebuilds a live conversation by passing it through Gson JSON, the same way stored rows are
     * rebuilt. For C2C chats it attaches online state. It saves the row for C2C and group chats
     * alike, and groups get a null state.
     */
    private suspend fun setMsgToLastMessageHasState(item:V2TIMConversation,oldData:V2TIMChatList?):  V2TIMChatList {
        val chatlist = V2TIMChatList()
        val itemJson =Gson().toJson(item)
        val jsonObject = JSONObject(itemJson)
        val conversationBean = Gson().fromJson(jsonObject.getJSONObject("conversation").toString(),Conversation::class.java)
        val lastMsgObject = jsonObject.getJSONObject("conversation").getJSONObject("lastMessage")
        conversationBean.lastMessage.messageBaseElements[0] = (getElementMesssage(lastMsgObject))
        chatlist.conversation = conversationBean
        L.info("未读消息" + "   1" + "这是" + item.showName + "的未读消息数：" + item.unreadCount)
        if(!item.userID.isNullOrEmpty() || !item.groupID.isNullOrEmpty() ){
            var stateBean: ChatImUserOnlineBean? = null
            if(!item.userID.isNullOrEmpty()){
                // Null on a first call, on skipped turns, and on a failed or empty response. In
                // those cases the values already held by oldData are reused, so the saved row
                // keeps the last known state.
                val userState = getConverState(item.userID)
                if (userState != null) {
                    // If the response has no entry for this userID, stateBean stays null and the
                    // oldData fallback is not applied.
                    if (userState[item.userID] != null) {
                        stateBean = userState[item.userID]!!
                        chatlist.isOnline = userState[item.userID]!!.online
                        chatlist.intimateHeart = userState[item.userID]!!.heart
                        chatlist.heartCD = userState[item.userID]!!.heartCD
                        chatlist.nobleLevel = userState[item.userID]!!.nobleLevel
                        chatlist.userLv = userState[item.userID]!!.userLv
                        chatlist.userProp = userState[item.userID]!!.userProp
                    }
                } else {
                    if (oldData != null) {
                        // Rebuilds a state bean from the list item's fields so the database row
                        // keeps them; heartCD is passed through toLong() for the constructor.
                        stateBean = ChatImUserOnlineBean(
                            false,
                            oldData.isOnline,
                            false,
                            oldData.intimateHeart,
                            oldData.heartCD.toLong(),
                            oldData.nobleLevel,
                            oldData.userLv,
                            oldData.userProp
                        )
                        chatlist.isOnline = oldData.isOnline
                        chatlist.intimateHeart = oldData.intimateHeart
                        chatlist.heartCD = oldData.heartCD
                        chatlist.nobleLevel = oldData.nobleLevel
                        chatlist.userLv = oldData.userLv
                        chatlist.userProp = oldData.userProp
                    }
                }
            }
            //自己发给自己的消息不保存
            if(item.userID != uid){
                saveToDb(item,stateBean)
            }
        }
        return chatlist
    }
    fun clean(){
        // After this, the next getConverState for each uid counts as a first call again and sends
        // no request.
        converStateMap.clear()
    }
    //首次加载会话列表由数据库里加载
    fun firstGetDbData(){
        // Runs on GlobalScope away from the caller's thread, which is why the result is sent with
        // postValue.
        GlobalScope.launch {
            try {
                val list =  AppDatabase.getInstance(BaseApp.getContext()).chatListDao().queryAll(uid)
                // A null list throws here. The outer catch then logs it and nothing is posted,
                // unlike a failure in a single row.
                Log.e("会话监听-首次加载本地数据库",list!!.size.toString())
                var newTimeList = ArrayList<V2TIMChatList>()
                // Rows are rebuilt in the order queryAll returns them. A row that fails to
                // rebuild is logged and skipped, and the remaining rows are still posted.
                list.forEach {
                    try {
                        var itemNow = setMsgToLastMessage(it)
                        if(it!!.stateBean!=null){
                            var stateBean = Gson().fromJson(it.stateBean, ChatImUserOnlineBean::class.java)
                            itemNow.isOnline = stateBean.online
                            itemNow.intimateHeart = stateBean.heart
                            itemNow.heartCD = stateBean.heartCD
                            itemNow.nobleLevel = stateBean.nobleLevel
                            itemNow.userLv = stateBean.userLv
                            itemNow.userProp = stateBean.userProp
                        }
                        // Conversations with oneself are left out, matching the rule that skips
                        // saving them.
                        if(itemNow.userID != uid){
                            newTimeList.add(itemNow)
                        }
                    }catch (e: Exception) {
                        L.info("手动拦截报错-firstGetDbData:",GetExceptionUtils.getMsg(e))
                    }
                }
                // Observers of CHAT_CONVERSATION_LIST receive the whole rebuilt list, not just the
                // changed item.
                LiveDataBus.with("CHAT_CONVERSATION_LIST").postValue(newTimeList)
            }catch (e: Exception) {
                L.info("手动拦截报错-firstGetDbData:",GetExceptionUtils.getMsg(e))
            }
        }
    }
    //单条会话变化时更新列表里对应的数据，没有则新增
    suspend fun getNewData(mContactAdapter: ChatContactAdapter?,it: ChatConversationOnlyOneBean){
        // Records in boolean whether any current row matched the incoming conversation. The items
        // returned by setMsgToLastMessageHasState are not used here. The effect is the database
        // write, and the shown list is refreshed only through firstGetDbData.
        var boolean = false
        var oldSource = ArrayList<V2TIMChatList>()//当前源数据
        if(mContactAdapter==null || it ==null){
            return
        }
        // The loop iterates this snapshot, and it can suspend inside setMsgToLastMessageHasState.
        // A change to the adapter's list in the meantime therefore does not affect the scan.
        oldSource.addAll(mContactAdapter.data)
        for (list in oldSource) {
            if(list.type == V2TIMChatList.V2TIM_C2C && !it.data.userID.isNullOrEmpty() && !list.userID.isNullOrEmpty() && list.userID  == it.data.userID){
                //没有变化不用更新
                if( list.lastMessage.timestamp  == it.data.lastMessage.timestamp && list.unreadCount == it.data.unreadCount && list.isPinned == it.data.isPinned){
                    boolean = true
                    break
                }
                //更新
                setMsgToLastMessageHasState(it.data, list)
                // Group rows that match are always rewritten, with no check for unchanged fields.
                boolean = true
            } else if(list.type == V2TIMChatList.V2TIM_GROUP  && !it.data.groupID.isNullOrEmpty() &&  !list.groupID.isNullOrEmpty() && list.groupID == it.data.groupID){
                //更新
                setMsgToLastMessageHasState(it.data, list)
                boolean = true
            }
        }
        // No row matched, so the conversation is new to the list.
        if(!boolean){
            var newBean = it.data
            // Both IDs go through toString(), so they are compared with groupID as text.
            var roomGroupId = SC.get(IUserSvr::class.java).userSession.userInfo.familyId.toString() //自己加入的群
            var roomRoomGroupId =  SC.get(IRoomSvr::class.java).session.roomInfo.familyId.toString() //正在进入的群
            // Applies only when the new conversation is the group of the room being entered and
            // not the user's own family group. Then the first other group in list order that is
            // neither of these is removed, so at most one old group is dropped per call.
            if(!newBean.groupID.isNullOrEmpty() && newBean.groupID != roomGroupId && newBean.groupID == roomRoomGroupId){
                //删除一个其他的旧群聊
                var listObj: V2TIMChatList? = null
                for (list in oldSource) {
                    if(list.groupID.isNullOrEmpty() || list.groupID == roomGroupId  || list.groupID == newBean.groupID){
                        continue
                    }else{
                        listObj = list
                        break
                    }
                }
                if(listObj!=null){
                    L.info("会话监听-删除群聊-getNewData",listObj.groupID.toString())
                    deleteTourist(listObj)
                }
            }
            //新增会话
            setMsgToLastMessageHasState(newBean,null)
        }
        // The list is reloaded from the database and posted only when it.size is 1 or less. For
        // larger values the database is updated without a repost from here.
        if(it.size<=1){
            firstGetDbData()
        }
    }
}
