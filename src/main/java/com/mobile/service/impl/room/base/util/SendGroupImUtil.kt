/*
 * Turns incoming room notifications into group IM messages sent on the current user's behalf, and
 * splits multi-receiver gift messages into one chat entry per receiver. `send` parses the
 * payload's "data" object into a RoomTypeInfo, which supplies the target group id, and then
 * dispatches on the route. Seven of its ten branches send only when a parsed uid equals the
 * logged-in user's uid, either through tipsCommon or through a direct send. Gift routes go through
 * sendMessage, which runs on a GlobalScope coroutine, spaces receivers 200 ms apart and finally
 * posts the original message on the "GIFT_MESSAGE" LiveDataBus channel. Mining rewards are delayed
 * two seconds and are also posted as banners on "luckGiftNotice".
 */
package com.mobile.service.impl.room.base.util

import android.util.Log
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.google.gson.Gson
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.data.addToList
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.gift.GiftInfo
import com.mobile.service.api.gift.GiftMessage
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomEnterInfo
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomPlayMinerRewardBean
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.room.RoomTypeInfo
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every member lives in the companion object, and the shared room, user
 * and chat state comes from the services fetched through SC.get on each use.
 */
class SendGroupImUtil {
    companion object {
        /**
         * 通过uid获取当前人收到的礼物
         */
        fun getGiftInfo(
            mutableList: MutableList<GiftInfo>,
            uid: String
        ): GiftInfo {
            // Reading index 0 first throws on an empty list, so callers must pass a non-empty
            // list; sendMessage checks size > 0 before calling. The first element is also the
            // fallback: with entries receiving "5" and "7", uid "7" returns the second entry and
            // uid "9" returns the first.
            val currentGiftInfo = mutableList[0]
            mutableList.forEach {
                if (it.receiveUid == uid) {
                    return it
                }
            }
            return currentGiftInfo
        }

        /**
         * Builds one IM per receiver from a gift message whose receiveUid may hold several
         * comma-separated uids. It only sends the gift IM when the current user is the sender and
         * is in the gift's room, and ends by republishing the source message to local observers.
         */
        private fun sendMessage(
            giftMessage: GiftMessage,
            roomTypeInfo: RoomTypeInfo,
            isAllRoomMessage: Boolean
        ) {
            // Launching on GlobalScope makes sendMessage return at once, so the caller never waits
            // for the delays below; the work is not tied to any screen lifecycle.
            GlobalScope.launch {
                // Position of the current uid in the split list, used to pair it with the entry at
                // the same position in playerInfos.
                var index = 0
                // Each comma-separated uid yields its own copy; "12,34" produces two messages, for
                // "12" and for "34", while a single uid produces one.
                giftMessage.receiveUid.toString().split(",").forEach {
                    val messageInfo = GiftMessage().apply {
                        this.giftId = giftMessage.giftId
                        this.giftNum = giftMessage.giftNum
                        this.giftName = giftMessage.giftName
                        this.sendUid = giftMessage.sendUid
                        this.sendNick = giftMessage.sendNick
                        this.sendAvatar = giftMessage.sendAvatar
                        this.vggUrl = giftMessage.vggUrl
                        this.isVggEffect = giftMessage.isVggEffect
                        // The copy's giftList holds only the one entry chosen by getGiftInfo for
                        // this receiver, or the first entry when none matches.
                        if (giftMessage.giftList != null && giftMessage.giftList.size > 0) {
                            this.giftList = ArrayList()
                            this.giftList.add(
                                getGiftInfo(
                                    giftMessage.giftList,
                                    it
                                )
                            )
                        }
                        this.giftType = giftMessage.giftType
                        this.goldPrice = giftMessage.goldPrice
                        this.picUrl = giftMessage.picUrl
                        this.isImGift = giftMessage.isImGift
                        this.roomId = giftMessage.roomId
                        this.roomType = giftMessage.roomType
                        this.isAllRoomMessage = isAllRoomMessage
                        this.isAllMic = giftMessage.isAllMic
                        this.isClickEffect = giftMessage.isClickEffect
                        this.type = giftMessage.type
                        this.time = giftMessage.time
                        this.content = giftMessage.content
                        this.rewardDiamond = giftMessage.rewardDiamond
                        this.isHeart = giftMessage.isHeart
                        this.isLuckEffect = giftMessage.isLuckEffect
                        // Only this receiver's lucky count is copied into a fresh one-entry map,
                        // and only when isLuckEffect is set and the source map has a value for
                        // this uid.
                        if (giftMessage.isLuckEffect && giftMessage.luckTimes != null && giftMessage.luckTimes[it] != null) {
                            this.luckTimes = hashMapOf<String, Int>().run {
                                put(it, giftMessage.luckTimes[it]!!) //幸运礼物数量
                                this
                            }
                        }
                        this.receiveUid = it
                        // playerInfos is matched to the uids by position; when it is missing or
                        // shorter than the uid list, the message-level receiveNick and
                        // receiveAvatar are used instead.
                        if (giftMessage.playerInfos != null && giftMessage.playerInfos.size > index) {
                            this.receiveNick = giftMessage.playerInfos[index].nickname
                            this.receiveAvatar = giftMessage.playerInfos[index].avatar
                        } else {
                            this.receiveNick = giftMessage.receiveNick
                            this.receiveAvatar = giftMessage.receiveAvatar
                        }
                    }

                    val roomTalkBean = RoomTalkBean()
                    roomTalkBean.nobleLevel = giftMessage.sendNobleLevel
                    val roomMessage = RoomMessage()
                    // A guard level is set only when roomType is 2. It needs wuGuard.uid > 0, and
                    // gold takes precedence over silver, then copper (1, 2, 3); otherwise the
                    // level is 0. For other room types guardLv keeps the RoomTalkBean default.
                    if (SC.get(IRoomSvr::class.java).session.roomConfig.roomType == 2) {
                        if (SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                            SC.get(
                                IRoomSvr::class.java
                            ).session.wuGuard.goldVo != null
                        ) {
                            roomTalkBean.guardLv = 1
                        } else if (SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                            SC.get(
                                IRoomSvr::class.java
                            ).session.wuGuard.silverVo != null
                        ) {
                            roomTalkBean.guardLv = 2
                        } else if (SC.get(IRoomSvr::class.java).session.wuGuard.uid > 0 &&
                            SC.get(
                                IRoomSvr::class.java
                            ).session.wuGuard.copperVo != null
                        ) {
                            roomTalkBean.guardLv = 3
                        } else {
                            roomTalkBean.guardLv = 0
                        }
                    }

                    roomMessage.giftMessage = messageInfo
                    roomMessage.talkBean = roomTalkBean
                    // Click-effect messages never produce a gift IM. For the others, the IM goes
                    // out only when the gift's roomId is the joined room and the current user is
                    // the sender, so receivers of the same notice do not send it again.
                    if (!giftMessage.isClickEffect) {
                        roomMessage.type = RoomTalkType.ROOM_TALK_GIFT
                        if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId == giftMessage.roomId) {
                            if (giftMessage.sendUid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {//我赠送的IM消息
                                SC.get(IChatSvr::class.java).charMgr.sendGroupMessage(
                                    roomTypeInfo.roomId.toString(),
                                    Gson().toJson(roomMessage)
                                )
                            }
                        }
                    }
                    // This check does not test isLuckEffect as the copy step does. The value is
                    // read through Number, so a parsed 2.0 becomes 2, and any count of 1 or more
                    // triggers a lucky-result tip when the current user sent the gift.
                    if (giftMessage.luckTimes != null && giftMessage.luckTimes[it] != null) {
                        if ((giftMessage.luckTimes[it]!! as Number).toInt() >= 1) {
                            //发送一条中奖的聊天消息
                            if (!giftMessage.isClickEffectResult && giftMessage.sendUid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                                // The tip runs in its own coroutine after 500 ms, while the loop
                                // moves on after 200 ms. With three receivers, the first
                                // receiver's tip lands after the second and third gift IMs, which
                                // are sent at about 200 and 400 ms.
                                GlobalScope.launch {
                                    delay(500)
                                    //发送中奖的通知
                                    val roomMessage = RoomMessage()
                                    roomMessage.giftMessage = messageInfo
                                    roomMessage.type = RoomTalkType.ROOM_TALK_TIP
                                    val roomTalkBean = RoomTalkBean()
                                    roomTalkBean.route = "LuckGiftResultTips"
                                    roomMessage.talkBean = roomTalkBean
                                    SC.get(IChatSvr::class.java).charMgr.sendGroupMessageWithNoCount(
                                        roomTypeInfo.roomId.toString(),
                                        Gson().toJson(roomMessage)
                                    )
                                }
                            }
                        }
                    }
                    // Spaces consecutive receivers 200 ms apart, so three receivers take about 600
                    // ms before the final bus post below.
                    delay(200)
                    index++
                }
                // The original message, not a per-receiver copy, is changed to type 6 for click
                // effects or type 3 otherwise and then posted. It is posted in every case except a
                // non-click-effect message for the joined room that is a click-effect result.
                if (giftMessage.isClickEffect) {
                    giftMessage.type = 6
                    LiveDataBus.with("GIFT_MESSAGE").postValue(giftMessage)
                } else {
                    giftMessage.type = 3
                    if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId == giftMessage.roomId) {
                        if (!giftMessage.isClickEffectResult) {
                            LiveDataBus.with("GIFT_MESSAGE").postValue(giftMessage)
                        }
                    } else {
                        LiveDataBus.with("GIFT_MESSAGE").postValue(giftMessage)
                    }
                }
            }
        }
        /**
         * Writes the route into the caller's bean, so that bean is changed after the call. It then
         * sends the bean as a tip through sendGroupMessageWithNoCount to the group named by
         * roomTypeInfo.roomId.
         */
        private fun tipsCommon(roomTypeInfo: RoomTypeInfo, roomTalkBean: RoomTalkBean, route: String) {
            val roomMessage = RoomMessage()
            roomTalkBean.route = route
            roomMessage.talkBean = roomTalkBean
            roomMessage.type = RoomTalkType.ROOM_TALK_TIP
            SC.get(IChatSvr::class.java).charMgr.sendGroupMessageWithNoCount(
                roomTypeInfo.roomId.toString(),
                Gson().toJson(roomMessage)
            )
        }

        /**
         * Expects a "data" object in json. If parsing it as RoomTypeInfo throws, the error is
         * logged and nothing is sent for any route. roomTypeInfo is used only for its roomId,
         * which is the target group.
         */
        fun send(route: String, json: Json) {

            var roomTypeInfo: RoomTypeInfo
            // Assigned in the try block together with roomTypeInfo, so it is always set once the
            // early return has been passed.
            lateinit var data: Json
            try {
                roomTypeInfo = JsonParserUtil.parseJsonObject(
                    json.json("data").toString(),
                    RoomTypeInfo::class.java
                )
                data = json.json("data")
            } catch (e: Exception) {
                Log.e("=====================发送群聊im", e.message.toString())
                return
            }
            Log.e("=====================发送群聊im", json.toString())
            when (route) {
                "enterRoomNotice" -> {
                    // The payload is parsed a second time, from the string form of "data", as
                    // RoomEnterInfo; an enter message is sent only for the current user's own
                    // entry.
                    val enterInfo =
                        JsonParserUtil.parseJsonObject(
                            json.str("data"),
                            RoomEnterInfo::class.java
                        )
                    if (enterInfo.userVO.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        val roomMessage = RoomMessage()
                        val roomTalkBean = RoomTalkBean()
                        roomTalkBean.avatar = enterInfo.userVO.avatar
                        roomTalkBean.uid = enterInfo.userVO.uid
                        roomTalkBean.nick = enterInfo.userVO.nickname
                        roomMessage.talkBean = roomTalkBean
                        roomMessage.type = RoomTalkType.ROOM_TALK_ENTER

                        SC.get(IChatSvr::class.java).charMgr.sendGroupMessageWithNoCount(
                            roomTypeInfo.roomId.toString(),
                            Gson().toJson(roomMessage)
                        )
                    }

                }
                "updateRoomTypeNotice" -> {
                    // Here the tip bean sits as a string under data.data. replace removes every
                    // ".0" in that text before parsing, so a value written 3.0 reaches the parser
                    // as 3.
                    val messageInfo = data.str("data")
                    val roomTalkBean =
                        JsonParserUtil.parseJsonObject(
                            messageInfo.replace(".0", ""),
                            RoomTalkBean::class.java
                        )
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        tipsCommon(roomTypeInfo, roomTalkBean, "updateRoomTypeNotice")
                    }
                }
                "sendMessageNotice" -> {
                    // This inner data shadows the outer one and is read from the top-level json,
                    // as in the all-room branch.
                    val customRoute = json.str("customRoute")
                    val data = json.json("data")
                    if (customRoute == "singleGiftMessage") {
                        val messageInfo = data.toString()
                        val giftMessage = JsonParserUtil.parseJsonObject(
                            messageInfo,
                            GiftMessage::class.java
                        )
                        // Gifts from this route are marked as not all-room; sendMessage decides
                        // whether to send the IM.
                        sendMessage(giftMessage, roomTypeInfo, false)
                    }
                }
                "sendAllMessageNotice" -> {
                    val customRoute = json.str("customRoute")
                    val data = json.json("data")
                    if (customRoute == "singleGiftMessage") {
                        val messageInfo = data.toString()
                        val giftMessage = JsonParserUtil.parseJsonObject(
                            messageInfo,
                            GiftMessage::class.java
                        )
                        // Returns without sending when the gift belongs to the room the user is
                        // in, so only gifts from other rooms are relayed here, with
                        // isAllRoomMessage set to true.
                        if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId == giftMessage.roomId) {
                            return
                        }
                        sendMessage(giftMessage, roomTypeInfo, true)
                    }
                }
                "queueMemberUpdateNotice" -> {
                    // The bean for this route and the three below is read as a string from the
                    // "user" field of data.
                    val user = data.str("user")
                    val roomTalkBean = JsonParserUtil.parseJsonObject(
                        user.replace(".0", ""),
                        RoomTalkBean::class.java
                    )
                    L.info("onNotice im route SEND: ${roomTalkBean.uid}  UID = ${SC.get(IUserSvr::class.java).userSession.userInfo.uid}")
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        // A matching uid is not enough: a tip is sent only when the bean carries
                        // non-empty content, and the kick and mute branches below apply the same
                        // rule.
                        if (!roomTalkBean.content.isNullOrEmpty()) {
                            tipsCommon(roomTypeInfo, roomTalkBean, "queueMemberUpdateNotice")
                        }

                    }
                }
                "roomMemberKickedNotice" -> {
                    val user = data.str("user")
                    val roomTalkBean =
                        JsonParserUtil.parseJsonObject(
                            user.replace(".0", ""),
                            RoomTalkBean::class.java
                        )
                    // Only a kick notice about the current user is forwarded as a tip.
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        if (roomTalkBean.content != null && roomTalkBean.content.isNotEmpty()) {
                            tipsCommon(roomTypeInfo, roomTalkBean, "roomMemberKickedNotice")
                        }
                    }
                }
                "roomMicMuteNotice" -> {
                    val user = data.str("user")
                    val roomTalkBean = JsonParserUtil.parseJsonObject(
                        user.replace(".0", ""),
                        RoomTalkBean::class.java
                    )
                    // Mic-mute tips follow the same uid and non-empty content rule as the kick
                    // branch.
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        if (roomTalkBean.content != null && roomTalkBean.content.isNotEmpty()) {
                            tipsCommon(roomTypeInfo, roomTalkBean, "roomMicMuteNotice")
                        }
                    }
                }
                "roomMemberMuteNotice" -> {
                    val user = data.str("user")
                    val roomTalkBean = JsonParserUtil.parseJsonObject(
                        user.replace(".0", ""),
                        RoomTalkBean::class.java
                    )
                    // Member-mute tips follow the same rule as well.
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        if (roomTalkBean.content != null && roomTalkBean.content.isNotEmpty()) {
                            tipsCommon(roomTypeInfo, roomTalkBean, "roomMemberMuteNotice")
                        }
                    }
                }
                "sendTextNotice" -> {
                    val messageInfo = data.str("data")
                    val roomTalkBean =
                        JsonParserUtil.parseJsonObject(
                            messageInfo.replace(".0", ""),
                            RoomTalkBean::class.java
                        )
                    // Text is relayed only when the parsed uid is the current user's, and it is
                    // sent through sendGroupMessage like gift IMs, not through the NoCount variant
                    // used for tips.
                    if (roomTalkBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                        val roomMessage = RoomMessage()
                        roomMessage.talkBean = roomTalkBean
                        roomMessage.type = RoomTalkType.ROOM_TALK_TEXT
                        SC.get(IChatSvr::class.java).charMgr.sendGroupMessage(
                            roomTypeInfo.roomId.toString(),
                            Gson().toJson(roomMessage)
                        )
                    }
                }
                "playMinerRewardNotice" -> {
                    //挖矿成功的通知
                    GlobalScope.launch {
                        // Any exception in the coroutine, whether from parsing, delay or sending,
                        // is caught and ignored, so the remaining rewards in the list are skipped
                        // without a log entry.
                        try {
                            // The reward payload is parsed only after the two-second wait, and it
                            // is read from the outer json captured by the coroutine.
                            delay(2000L)
                            val roomPlayMinerRewardBean =
                                JsonParserUtil.parseJsonObject(
                                    json.str("data"),
                                    RoomPlayMinerRewardBean::class.java
                                )
                            roomPlayMinerRewardBean.rewardList.forEach {
                                // The tip IM goes only to the current user's own rewards and
                                // targets the group named by familyId, not roomTypeInfo.roomId.
                                // The giftMessage carries just the count, nickname and picture.
                                if (roomPlayMinerRewardBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                                    val giftMessage = GiftMessage().apply {
                                        this.giftNum = it.number
                                        this.sendNick = roomPlayMinerRewardBean.nickname
                                        this.picUrl = it.giftPic
                                    }
                                    val roomMessage = RoomMessage()
                                    roomMessage.giftMessage = giftMessage
                                    roomMessage.type = RoomTalkType.ROOM_TALK_TIP

                                    val roomTalkBean = RoomTalkBean()
                                    roomTalkBean.route = "playMinerRewardNotice"
                                    roomMessage.talkBean = roomTalkBean
                                    SC.get(IChatSvr::class.java).charMgr.sendGroupMessageWithNoCount(
                                        roomPlayMinerRewardBean.familyId.toString(),
                                        Gson().toJson(roomMessage)
                                    )
                                }
                                // A banner is built for every reward, whoever earned it, with an
                                // empty string and two zeros in the fields this route leaves
                                // unused.
                                val giftBannerBean = GiftBannerBean(
                                    "playMinerRewardNotice",
                                    roomPlayMinerRewardBean.uid,
                                    roomPlayMinerRewardBean.nickname,
                                    roomPlayMinerRewardBean.avatar,
                                    "",
                                    it.number,
                                    0,
                                    0,
                                    it.giftPic
                                )
                                // The banner is posted to "luckGiftNotice" observers and also
                                // handed to addToList.
                                LiveDataBus.with("luckGiftNotice", GiftBannerBean::class.java).postValue(giftBannerBean)
                                addToList(giftBannerBean)
                                // Rewards are spaced 100 ms apart, so three rewards span about 300
                                // ms after the initial two-second wait.
                                delay(100L)
                            }
                        } catch (e: Exception) {

                        }

                    }

                }
            }

        }
    }
}
