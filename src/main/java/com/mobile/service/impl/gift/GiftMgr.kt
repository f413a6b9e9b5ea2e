/*
 * Sends room gifts through an HTTP call and, once the server accepts it, broadcasts the gift to
 * the room as a custom message over ConnectManager. It also refreshes the gift catalogue, the SVGA
 * cache list and the gift version. Both send paths share the same order: request first, then
 * update the wallet's gold count, then optional event-bus posts, then the room broadcast. Results
 * reach listeners through LiveDataBus keys, and the lists kept in the injected IGiftSession are
 * shared state.
 */
package com.mobile.service.impl.gift

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatMsgData
import com.mobile.service.api.chat.GiftSvgaCache
import com.mobile.service.api.gift.GiftApiService
import com.mobile.service.api.gift.GiftItem
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.gift.IGiftMgr
import com.mobile.service.api.gift.IGiftSession
import com.mobile.service.api.gift.SendGiftData
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.connect.ConnectManager
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Config
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil

/**
 * launchRequest, inherited from DefaultRepository, runs each API lambda and routes the result to
 * the DefaultCallBack's onSuccess or onFailed.
 */
class GiftMgr(private val mGiftSession: IGiftSession) : DefaultRepository(), IGiftMgr {

    companion object {
        private const val TAG = "GiftMgr"
    }

    /**
     * Read fresh on every broadcast, so the outgoing message carries the room the user is in at
     * send time, not msg.roomId.
     */
    private fun getRoomId(): Long {
        return SC.get(IRoomSvr::class.java).getSession().getRoomInfo().roomId
    }

    /**
     * Luck-gift path; failures are posted to COMMON_GIFT_MSG as BaseErrorData so the UI can show
     * them.
     */
    private fun sendLuckGift(msg: GiftMessage, propId: Long) {
        val param = AppHttpParam.getParam()
        param.put("giftId", msg.giftId.toString())
        param.put("receiveUid", msg.receiveUid.toString())
        param.put("roomId", msg.roomId.toString())
        param.put("giftNum", msg.giftNum.toString())
        param.put("propId", propId.toString())
        launchRequest({
            AC.get(GiftApiService::class.java).sendLuckGift(param)
        }, object : DefaultCallBack<ChatMsgData> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "sendGift onFailed code: $code, errorMsg: $errorMsg")
                LiveDataBus.with("COMMON_GIFT_MSG").postValue(
                    BaseErrorData(
                        code,
                        errorMsg
                    )
                )
            }

            override fun onSuccess(data: ChatMsgData) {
                // The server returns the absolute balance here, so it overwrites goldNum instead
                // of subtracting as the normal path does.
                SC.get(IUserSvr::class.java).getUserSession().getWalletInfo().goldNum = data.balance
                msg.setLuckTimes(data.luckTimes)
                // Click-effect gifts are also posted locally so the sender's screen can replay
                // them, before the room broadcast.
                if (msg.isClickEffect) {
                    LiveDataBus.with("CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE").postValue(msg)
                }
                // Serialized after setLuckTimes, so other room members receive the luck count the
                // server returned.
                sendGiftMessage(JsonParserUtil.toJson(msg))
            }
        })
    }

    private fun sendNormalGift(msg: GiftMessage, propId: Long) {
        val param = AppHttpParam.getParam()
        param.put("giftId", msg.giftId.toString())
        param.put("receiveUid", msg.receiveUid.toString())
        param.put("roomId", msg.roomId.toString())
        param.put("giftNum", msg.giftNum.toString())
        param.put("propId", propId.toString())
        launchRequest({
            AC.get(GiftApiService::class.java).sendGift(param)
        }, object : DefaultCallBack<SendGiftData> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.info(TAG, "sendGift onFailed code: $code, errorMsg: $errorMsg")
                LiveDataBus.with("COMMON_GIFT_MSG").postValue(BaseErrorData(code, errorMsg))
            }

            override fun onSuccess(data: SendGiftData) {
                val walletInfo = SC.get(IUserSvr::class.java).getUserSession().getWalletInfo()
                // Deducts locally from the cached balance; for example, goldNum 500 and msgGold
                // 120 leave 380.
                walletInfo.goldNum = walletInfo.goldNum - data.msgGold
                // For giftType 2 the gift list is replaced with the server's list, so the
                // broadcast JSON contains what the server actually granted.
                if (msg.giftType == 2) {
                    msg.setGiftList(ArrayList())
                    msg.giftList.addAll(data.giftList)
                }
                if (msg.isClickEffect) {
                    LiveDataBus.with("CHAT_SEND_ROOM_GIFT_DOUBLE_MESSAGE").postValue(msg)
                }
                println("播放礼物对方头像3 ${JsonParserUtil.toJson(msg)} ")
                sendGiftMessage(JsonParserUtil.toJson(msg))
            }
        })
    }

    /**
     * Replaces the session's SVGA list in place (clear, then addAll) and posts 0 to GIFT_CACHE
     * only as a change signal; on failure the old list stays untouched.
     */
    override fun getGiftSvgaCacheList() {
        val param = AppHttpParam.getParam()
        launchRequest({
            AC.get(GiftApiService::class.java).giftSvgaCacheList(param)
        }, object : DefaultCallBack<List<GiftSvgaCache>> {
            override fun onSuccess(data: List<GiftSvgaCache>) {
                mGiftSession.getSvgaList().clear()
                mGiftSession.getSvgaList().addAll(data)
                LiveDataBus.with("GIFT_CACHE").postValue(0)
            }

            override fun onFailed(code: Int, errorMsg: String) {
            }
        })
    }

    /**
     * The catalogue is swapped wholesale on success, and GIFT_INFO_LIST fires afterwards, so
     * observers read the complete list; failures are only logged.
     */
    override fun queryGiftList() {
        launchRequest({
            val map = AppHttpParam.getParam()
            AC.get(GiftApiService::class.java).queryGiftList(map)
        }, object : DefaultCallBack<List<GiftItem>> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryGiftList code: $code, errorMsg: $errorMsg")
            }

            override fun onSuccess(data: List<GiftItem>) {
                mGiftSession.getGiftList().clear()
                mGiftSession.getGiftList().addAll(data)
                LiveDataBus.with("GIFT_INFO_LIST").postValue(0)
            }
        })
    }

    /**
     * Persists the server's gift version under GIFT_VERSION in Config; a failed call leaves the
     * stored value unchanged.
     */
    override fun queryGiftVersion() {
        launchRequest({
            val map = AppHttpParam.getParam()
            AC.get(GiftApiService::class.java).queryGiftVersion(map)
        }, object : DefaultCallBack<Int> {
            override fun onSuccess(data: Int) {
                Config.getInstance(BaseApp.gContext)
                    .setInt("GIFT_VERSION", data)
            }

            override fun onFailed(code: Int, errorMsg: String) {
            }
        })
    }

    /**
     * Same as the two-argument overload with propId 0, choosing the luck or normal path by
     * msg.isLuckEffect.
     */
    override fun sendGift(msg: GiftMessage) {
        if (msg.isLuckEffect) {
            this.sendLuckGift(msg, 0L)
        } else {
            this.sendNormalGift(msg, 0L)
        }
    }

    /**
     * Wraps the gift JSON string as the "data" field with customRoute singleGiftMessage; send
     * errors are only logged, and there is no retry or rollback of the wallet change.
     */
    override fun sendGiftMessage(content: String) {
        L.debug(TAG, "sendGiftMessage content: $content")

        val json = Json()
        json.set("roomId", getRoomId())
        json.set("data", content)
        json.set("customRoute", "singleGiftMessage")
        ConnectManager.get().sendCustomMessage(json, object : IMCallBack() {
            override fun onError(code: Int, msg: String) {
                L.info(TAG, "sendGiftMessage onError code: $code, msg: $msg")
            }

            override fun onSuccess(data: String) {
                L.debug(TAG, "sendGiftMessage onSuccess data: $data")
            }
        })
    }

    /**
     * Forwards the caller's propId to whichever endpoint msg.isLuckEffect selects.
     */
    override fun sendGift(msg: GiftMessage, propId: Long) {
        if (msg.isLuckEffect) {
            this.sendLuckGift(msg, propId)
        } else {
            this.sendNormalGift(msg, propId)
        }
    }

}
