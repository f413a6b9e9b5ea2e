/*
 * Sends call records and call prompts as custom IM messages. Each public method fixes the route,
 * type and amount values and passes them to common. common wraps a CallMessage in ChatCustomData
 * and sends it from a GlobalScope coroutine after a short delay. The sender id and call type are
 * read when the public method is called, not when the message goes out, and no result or failure
 * comes back to the caller.
 */
package com.mobile.service.api.call

import com.base.core.service.SC
import com.mobile.service.api.call.bean.CallMessage
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.user.IUserSvr
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object SendCallImUtil {

    /**
     * @param gold 音视频通话，电话呼叫通知
     */
    private fun common(
        route: String,
        uid: String,
        receiveUid: String,
        content: String,
        diamond: Double,
        type: Int,
        gold: Long,
        isNoCount: Boolean,
        callType: Int,
        initiator: Boolean = false//发起人实体，用于通话消息起到引导作用
    ) {
        val message = ChatCustomData<CallMessage>()
        val callMsg = CallMessage(
            content = content,
            rewardDiamond = diamond,
            type = type,
            senderId = uid,
            receiverId = receiveUid,
            gold = gold,
            callType = callType,
            initiator = initiator
        )
        message.data = callMsg
        message.route = route
        // GlobalScope ties the send to no lifecycle, so it still runs if the calling screen is
        // gone, and any error in it never reaches the caller.
        GlobalScope.launch {
            // Talk-time records (type 4) wait 1500 ms and every other type waits 1000 ms. For
            // example, sendCallCancel sends type 1 after 1000 ms, while sendCallGuide called with
            // type 4 also waits 1500 ms.
            if (type == CallConstants.CALL_MESSAGE_TALK_TIME) {
                delay(1500)
            } else {
                delay(1000)
            }
            // The third argument is always false, while isNoCount comes from the caller.
            SC.get(IChatSvr::class.java)
                .charMgr
                .sendCustomMsg(receiveUid, message, false, isNoCount)
        }
    }

    private fun getUid(): String {
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()
    }


    /**
     * 对方无人接听   我来拨打
     */
    fun sendCallNotAnswered(receiveUid: String) {
        common(
            route = "sendCallMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = "",
            diamond = 0.0,
            type = CallConstants.CALL_MESSAGE_NOT_ANSWERED,
            gold = 0,
            isNoCount = true,
            callType = AgoraCallManager.mCallType
        )
    }

    /**
     * 对方无人接听   对方拨打给我
     */
    fun sendCallNotAnswered(receiveUid: String, noRedDot: Boolean, mCallType: Int) {
        // These positional arguments bind by common's parameter order, so reordering common's
        // parameters would silently swap values such as uid and receiveUid. Here noRedDot becomes
        // isNoCount.
        common(
            "sendCallMsgRoute",
            getUid(),
            receiveUid,
            "",
            0.0,
            CallConstants.CALL_MESSAGE_NOT_ANSWERED,
            0,
            noRedDot,
            mCallType
        )
    }

    /**
     * 点击取消后需要发送取消通话记录
     */
    fun sendCallCancel(receiveUid: String) {
        // The unnamed last argument binds to callType only because every earlier argument is still
        // in its declared position.
        common(
            route = "sendCallMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = "",
            diamond = 0.0,
            type = CallConstants.CALL_MESSAGE_CANCEL,
            gold = 0,
            isNoCount = true,
            AgoraCallManager.mCallType
        )
    }

    /**
     * 点击拒绝需要发送拒绝通话记录
     */
    fun sendCallReject(receiveUid: String) {
        common(
            route = "sendCallMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = "",
            diamond = 0.0,
            type = CallConstants.CALL_MESSAGE_REJECT,
            gold = 0,
            isNoCount = true,
            AgoraCallManager.mCallType
        )
    }

    /**
     * Only talk-time records carry content and a diamond amount. Every other sender passes an
     * empty string and 0.0.
     */
    fun sendCallTalkTime(receiveUid: String, content: String, diamond: Double) {
        common(
            route = "sendCallMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = content,
            diamond = diamond,
            type = CallConstants.CALL_MESSAGE_TALK_TIME,
            gold = 0,
            isNoCount = true,
            callType = AgoraCallManager.mCallType
        )
    }

    /**
     * Type 0 matches none of the CALL_MESSAGE_* values (1 to 4), and this is the only sender that
     * sets gold.
     */
    fun sendCallInvite(receiveUid: String, gold: Long, callType: Int) {
        return common(
            route = "sendCallInviteMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = "",
            diamond = 0.0,
            type = 0,
            gold = gold,
            isNoCount = false,
            callType = callType
        )
    }

    /**
     * Guide messages use their own route and pass type through unchecked. This is the only sender
     * that sets initiator; every other caller leaves it false.
     */
    fun sendCallGuide(receiveUid: String, type: Int, callType: Int, initiator: Boolean) {
        return common(
            route = "sendCallsGuideMsgRoute",
            uid = getUid(),
            receiveUid = receiveUid,
            content = "",
            diamond = 0.0,
            type = type,
            gold = 0,
            isNoCount = false,
            callType = callType,
            initiator = initiator
        )
    }
}
