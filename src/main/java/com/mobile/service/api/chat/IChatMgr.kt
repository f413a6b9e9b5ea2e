/*
 * Declares the IM contract: login, sending text, custom, image, voice and gift messages to
 * accounts or groups, conversation and history queries, read state, group lifecycle, drafts and
 * red packets. Every method but isFriend returns Unit, so outcomes surface elsewhere, such as the
 * caller's MutableLiveData<SendPacketBean> given to grabRedpacket.
 */
package com.mobile.service.api.chat

import androidx.lifecycle.MutableLiveData
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.SendPacketBean
import com.tencent.imsdk.v2.V2TIMMessage

interface IChatMgr {
    fun loginIm(uid: Long,userSig:String)
    fun logoutIm()

    fun isFriend(to:Long):Boolean
    fun sendText(account:String,msg: String)
    /**
     * Callers that omit fromWinAnchor pass 0; implementations inherit this default and cannot
     * redeclare it in their overrides.
     */
    fun sendText(account: String, msg: String, data: ChatElementData,fromWinAnchor : Int= 0)

    fun sendCustomMsg(account:String,data:ChatCustomData<*>,fromWinAnchor : Int= 0)
    /**
     * Unlike the other overload, this one has no defaults, so both flags must be passed
     * explicitly.
     */
    fun sendCustomMsg(account:String,data:ChatCustomData<*>,replayCustomMsg:Boolean,isGiftNoCount:Boolean)

    fun sendImage(account:String,imagePath:String,data: ChatElementData,fromWinAnchor : Int= 0)

    fun sendVoice(account:String,path:String,duration:Int,data:ChatElementData,fromWinAnchor : Int= 0)

    /**
     * Paged form taking a sequence cursor and count, distinct from the Boolean overload below.
     */
    fun queryConversationList(nextSequence:Long,count:Int)
    /**
     *  获取会话列表
     */
    fun queryConversationList(isData:Boolean)
    /**
     * lastMeg may be null, so a query can be made without an anchor message.
     */
    fun queryHistoryMessageList(userId:String, counts:Int, lastMeg: V2TIMMessage?,isPullRefresh:Boolean)
    fun readMsg(userId: String)
    // 全部联系人消息标为已读
    fun readAllContactMsg()
    /**
     * userId and groupId are nullable, so either may be omitted when deleting.
     */
    fun deleteRecentContacts(uId: String, fromId: Int,userId:String?,groupId:String?)
    fun deleteRecentContacts(chat: V2TIMChatList)
    fun pinConversation(chat:V2TIMChatList)
    //发起组聊天创建im
    fun createGroup(imageUrl:String, name:String, groupId:String)
    fun createMeetingGroup(imageUrl:String, name:String, groupId:String)
    //加入组聊天
    fun joinGroup(groupId:String,imgData:String)
    fun setGroupInfo(imageUrl:String, name:String, groupId:String)
    fun setGroupGetType(groupId:String)
    //退出组聊天
    fun quitGroup(groupId:String)
    // 解散组聊天
    fun dismissGroup(groupId:String)
    //发送组聊天消息
    fun sendGroupMessage(groupID: String, string:String)
    /**
     * A two-argument call resolves to this overload, not to the three-parameter one with live
     * defaulted to false, because Kotlin prefers candidates that need no default values.
     */
    fun sendGroupMessageWithNoCount(groupID: String, string:String)
    /**
     * 发送组聊天消息
     * @param groupID
     * @param string
     * @param live 是否通过文本去处理 true是 false否
     */
    fun sendGroupMessageWithNoCount(groupID: String, string:String,live:Boolean = false)
    fun sendGroupCustomMsg(groupID: String, data:ChatCustomData<*>)
    //发送组聊天图片
    fun sendGroupImage(groupId:String,imagePath: String)
    fun sendGroupVoice(groupId:String,imagePath: String,duration :Int)
    //插入数据库
    fun insertGroupMessageToLocalStorage(groupId:String,data:String)
    //已读组聊天数据
    fun readGroupMsg(groupId:String)
    // 查询未读消息数量
    fun queryUnreadMsgCount()
    //设置聊天草稿
    fun setConversationDraft(conversationId: String,str:String?)
    // 获取加入的组织
    fun getJoinedGroupList()
    fun initIm()
    fun sendConverMessage()
    fun submitInviteCode(inviteCode:String)
    //获取通话消息数据
    fun queryHistoryRedMessageChangeList(userId:String,counts:Int,bean: CallRedEnvelope)

    fun initP2PChat(to: Long)
    //发送礼物消息
    fun sendGiftMessage(data:GiftMessage,arrayIndex:Long)

    // 发送直播礼物
    fun sendGiftMessage(data:GiftMessage)

    // 通话红包
    fun grabRedpacket(redPacketId:String,data: MutableLiveData<SendPacketBean>)

    //是否需要load到数据库，true需要load
    fun isLoadDbConverList(load:Boolean)
}
