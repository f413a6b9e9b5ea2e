/*
 * Sends a make-friend request for a gift message's receiver and copies the server reply into that
 * message. Strike-up calls post the message at once. Other calls store the message and reply and
 * signal USER_STRIKE_UP; a later sendGiftMsg turns the stored pair into a heart gift and sends it
 * as a chat custom message. Failures are posted on COMMON_DEFAULT_MSG.
 */
package com.mobile.service.impl.home

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.home.HomeGiftBean
import com.mobile.service.api.home.IHomeMgr
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMgr : DefaultRepository(), IHomeMgr {

    /**
     * Only the non-strike success path of makeFriend sets these, both together, and sendGiftMsg
     * reads them. Nothing here clears them, so each sendGiftMsg call sends the last stored pair
     * again.
     */
    private var mGiftMessage: GiftMessage? = null
    private var mChatMsgData: ChatMsgData? = null

    override fun makeFriend(giftMessage: GiftMessage, isStrike: Boolean) {
        val params = AppHttpParam.getParam()
        params["targetUid"] = giftMessage.receiveUid.toString()

        b({
            AC.get(HomeApiService::class.java).makeFriend(params)
        }, object : DefaultCallBack<ChatMsgData> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "makeFriend onError code: $code, msg: $errorMsg")
                LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(BaseErrorData(code, errorMsg, "搭讪"))
            }

            override fun onSuccess(data: ChatMsgData) {
                L.debug(TAG, "makeFriend onSuccess data: $data")
                // The passed-in message is changed in place, so the caller's own GiftMessage
                // object also holds the server's content, msgId and prices afterwards.
                giftMessage.content = data.message
                giftMessage.rewardDiamond = data.rewardDiamond
                giftMessage.msgId = data.msgId
                giftMessage.msgGold = data.msgGold
                giftMessage.priceType = data.priceType
                // A strike-up posts the updated message straight away. Otherwise the pair is kept
                // for sendGiftMsg, and listeners get only 0 on USER_STRIKE_UP.
                if (isStrike) {
                    LiveDataBus.with("HOME_MSG_STRIKE_UP").postValue(giftMessage)
                } else {
                    mGiftMessage = giftMessage
                    mChatMsgData = data
                    LiveDataBus.with("USER_STRIKE_UP").postValue(0)
                }
            }
        })
    }

    override fun sendGiftMsg() {
        val giftMessage = mGiftMessage
        val chatMsgData = mChatMsgData
        // Does nothing unless a non-strike makeFriend has succeeded earlier, because only that
        // path stores both values.
        if (chatMsgData != null && giftMessage != null) {
            GlobalScope.launch {
                // Runs on GlobalScope, so it is not cancelled with any screen; the stored pair is
                // taken before the delay, so the result sent is the one stored at call time.
                delay(100)
                // The gift fields come from the stored reply. The text, reward, msgId and msgGold
                // come from the stored message.
                sendGiftMessage(giftMessage.receiveUid.toLong(),
                    chatMsgData.gift, giftMessage.content,
                    giftMessage.rewardDiamond, giftMessage.msgId, giftMessage.msgGold)
            }
        }
    }

    //构建发送礼物消息
    private fun sendGiftMessage(touristId: Long, giftData: HomeGiftBean, content: String, rewardDiamond: Double, msgId: Long, msgGold: Int) {
        // Builds a single heart gift (type 1, giftNum 1, isHeart true). Gift fields are copied
        // from giftData and sender fields from the current user session.
        val data = GiftMessage()
        data.receiveUid = touristId.toString()
        data.type = 1
        data.giftNum = 1
        data.rewardDiamond = rewardDiamond
        data.giftId = giftData.giftId
        data.isHeart = true
        data.giftName = giftData.giftName
        data.picUrl = giftData.picUrl
        data.vggUrl = giftData.vggUrl
        data.giftType = giftData.giftType
        data.vggEffect = giftData.vggEffect
        data.goldPrice = giftData.goldPrice
        data.sendUid = SC.get(IUserSvr::class.java).getUserSession().userInfo.uid
        data.sendNick = SC.get(IUserSvr::class.java).getUserSession().userInfo.nickname
        data.sendAvatar = SC.get(IUserSvr::class.java).getUserSession().userInfo.avatar
        data.content = content

        data.msgId = msgId
        data.msgGold = msgGold

        val customData = ChatCustomData<GiftMessage>()
        customData.data = data
        customData.route = "sendGiftMsgRoute"

        L.info("HomeMgr:sendGiftMessage", Gson().toJson(customData))
        // The Gson line above only logs the payload. This call sends the message to the receiver's
        // id through the chat service.
        SC.get(IChatSvr::class.java).getCharMgr().sendCustomMsg(data.receiveUid.toString(), customData)
    }

    companion object {
        private const val TAG: String = "HomeMgr"
    }
}
