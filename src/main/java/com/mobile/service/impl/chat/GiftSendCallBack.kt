/*
 * Handles the server reply to a gift send. On failure it posts the code and message to a shared
 * error channel. On success it updates the cached gold balance, copies any returned gifts into the
 * message and posts combo-effect events when flagged. It then hands the message and reply to
 * ChatMgr.
 */
package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L

class GiftSendCallBack(private var message: GiftMessage, private val mgr: ChatMgr) : DefaultCallBack<ChatMsgData> {

    override fun onFailed(code: Int, errorMsg: String) {
        L.info("ChatMgr", "sendNormalGiftMessage onError code: $code, msg: $errorMsg")
        LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(BaseErrorData(code, errorMsg))
    }

    override fun onSuccess(data: ChatMsgData) {
        L.debug("ChatMgr", "sendNormalGiftMessage onSuccess data: " + data)
        val walletInfo = SC.get(IUserSvr::class.java).userSession.walletInfo
        walletInfo.goldNum = data.balance
        if (data.giftList != null) {
            // A fresh list replaces the old one, so returned gifts are not added to earlier
            // entries. When giftList is null, the message keeps its own list.
            message.giftList = ArrayList()
            message.giftList.addAll(data.giftList)
        }
        // 连击特效显示
        if (message.isClickEffect) {
            // The reward is set before posting, so both listeners receive it.
            message.rewardDiamond = data.rewardDiamond
            LiveDataBus.with("CHAT_SEND_GIFT_DOUBLE_MESSAGE").postValue(message)
            LiveDataBus.with("CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE").postValue(message)
        }
        // Runs whether or not the combo branch ran.
        mgr.sendGiftMessageType(message, data)
    }
}
