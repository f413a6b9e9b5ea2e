/*
 * Receives server push notices from the socket layer and turns each one, by its "route" field,
 * into room-session updates, manager calls, or posts on LiveDataBus and LiveEventBus keys that UI
 * observers listen to. onNotice drops null, route-less and queueMemberUpdateNotice messages, hands
 * every other message to SendGroupImUtil, then dispatches on the route. Several branches change
 * shared room session state (online players, chair players, PK seat scores), and some do it inside
 * GlobalScope coroutines, so they run apart from the calling thread. Login errors with two
 * specific codes go to a kick-off path that posts an event and destroys the connection.
 */
package com.mobile.service.impl.connect

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.common.CommonEvent
import com.base.core.connect.SocketManager
import com.base.core.service.SC
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.bean.CallDiamondBean
import com.mobile.service.api.call.bean.CallEndBean
import com.mobile.service.api.call.bean.CallRedEnvelope
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatGoldGiveBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.data.addToList
import com.mobile.service.api.gift.GiftBannerBean
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.room.ApplyQueueMessage
import com.mobile.service.api.room.BroadNoticeData
import com.mobile.service.api.room.CountDownBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PartyGiftGoldCountNoticeBean
import com.mobile.service.api.room.PkNoticeVo
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomApplyInfo
import com.mobile.service.api.room.RoomBackgroundBean
import com.mobile.service.api.room.RoomEnterInfo
import com.mobile.service.api.room.RoomExitInfo
import com.mobile.service.api.room.RoomMusicInfoBean
import com.mobile.service.api.room.RoomPlayMinerRewardBean
import com.mobile.service.api.room.RoomPushMessage
import com.mobile.service.api.room.RoomRotatePanState
import com.mobile.service.api.room.RoomSetNoticeBean
import com.mobile.service.api.room.RoomUserInfo
import com.mobile.service.api.room.SeatCountDownBean
import com.mobile.service.api.room.UserCommonNoticeBean
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.room.base.util.SendGroupImUtil
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered as the socket manager's IM notice listener; it keeps no state of its own and reads or
 * writes only the services fetched through SC on each call.
 */
class SocketImPush : SocketManager.IMNoticeMsgListener {

    companion object {
        /**
         * Log tag shared by every log call in this listener that passes a tag.
         */
        const val TAG = "SocketImPush"
    }

    /**
     * Logs the raw message first, so even dropped notices appear in the log.
     */
    override fun onNotice(json: Json?) {
        L.info(TAG, "onNotice json: $json")
        // A null message or one without "route" is ignored before anything is forwarded.
        if (null == json || !json.has("route")) {
            return
        }
        val route = json.str("route")
        // Queue member updates are dropped here, before SendGroupImUtil, so they are neither
        // forwarded nor dispatched.
        if (route == "queueMemberUpdateNotice") {
            return
        }
        // Runs for every remaining route, including routes that the when below sends to its else
        // branch.
        SendGroupImUtil.send(route, json)
        L.info(TAG, "onNotice route: $route")
        // Routes not listed here fall to the else branch and return with no further effect.
        when (route) {
            /**
             * 用户单独推送消息
             */
            "pushMessageNotice" -> {
                // The parsed push carries a uid; only a push whose uid equals the logged-in user's
                // uid is acted on.
                val chatBean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomPushMessage::class.java
                )
                if (chatBean.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                    // The value posted is the user's uid as a Long, not a message count.
                    LiveDataBus.with("CHAT_NOTICE_UNREAD_MSG_COUNT", Long::class.java).postValue(chatBean.uid)
                }
            }
            /**
             * 用户进房通知
             */
            "enterRoomNotice" -> {
                // Parsing and the session list changes share one try, so a bad payload is logged
                // and no ROOM_ENTER_ROOM post is scheduled.
                try {
                    val enterRoomInfo =
                        JsonParserUtil.parseJsonObject(json.str("data"), RoomEnterInfo::class.java)
                    // With a null userVO neither branch runs, but the delayed ROOM_ENTER_ROOM post
                    // below is still scheduled.
                    enterRoomInfo.userVO?.let {
                        if (it.uid != SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                            // The new player is appended first and the whole list is then
                            // de-duplicated, so a player who enters twice keeps only the earlier
                            // entry.
                            SC.get(IRoomSvr::class.java).session.onlinePlayers.add(it)
                            val openList = ArrayList<PlayerInfo>()
                            val onlinePlayers = SC.get(IRoomSvr::class.java).session.onlinePlayers
                            val newList = ArrayList<PlayerInfo>()
                            // Holds the uids already seen; filterTo keeps an element only when add
                            // returns true, so e.g. [A, B, A] by uid becomes [A, B].
                            val set = HashSet<Any>()
                            // 按 uid 去重
                            onlinePlayers
                                .filterTo(newList) { set.add(it.uid) }
                            // openList receives the de-duplicated players so the session list can
                            // be refilled from it.
                            openList.addAll(newList)
                            // Clearing and refilling changes the existing session list in place
                            // instead of replacing it with another list object.
                            SC.get(IRoomSvr::class.java).session.onlinePlayers.clear()
                            SC.get(IRoomSvr::class.java).session.onlinePlayers.addAll(openList)
                            // Observers receive only the new online count, not the list itself.
                            LiveDataBus.with("ROOM_ONLINE_USER_LIST").postValue(SC.get(IRoomSvr::class.java).session.onlinePlayers.size)
                        } else {
                            // When the entering user is the logged-in user, the seat users are
                            // queried again instead of changing the online list.
                            SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartySeatUser()
                            LiveDataBus.with("ROOM_ENTER_OR_EXIT_ROOM").postValue(1)
                        }
                    }
                    // The enter info is posted one second later on GlobalScope, a coroutine not
                    // bound to any lifecycle, and this happens in both branches.
                    GlobalScope.launch {
                        delay(1000)
                        LiveDataBus.with("ROOM_ENTER_ROOM").postValue(enterRoomInfo)
                    }
                } catch (e : Exception){
                    L.error(TAG,"enterRoomNotice error: ", e)
                }

            }
            /**
             * 用户离开房间通知
             */
            "exitRoomNotice" -> {
                // The exit payload only needs a uid, which is matched against the online list.
                val exitRoomInfo =
                    JsonParserUtil.parseJsonObject(json.str("data"), RoomExitInfo::class.java)
                // The loop removes the first player with a matching uid and then breaks, so the
                // iterator does not advance after the list has changed.
                exitRoomInfo.let { exitRoomInfo ->
                    for (playerInfo in SC.get(IRoomSvr::class.java).session.onlinePlayers) {
                        if (playerInfo.uid == exitRoomInfo.uid) {
                            SC.get(IRoomSvr::class.java).session.onlinePlayers.remove(playerInfo)

                            // The live flag is reset only when the leaving uid was found in the
                            // online list.
                            AgoraCallManager.mIsLiveing = false

                            break
                        }
                    }
                    // The count is posted even when no player matched, so observers always get a
                    // refresh.
                    LiveDataBus.with("ROOM_ONLINE_USER_LIST").postValue(SC.get(IRoomSvr::class.java).session.onlinePlayers.size)

                    // Only rooms of type 1 query their seat users again after an exit.
                    if (SC.get(IRoomSvr::class.java).session.roomInfo.type == 1) {
                        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartySeatUser()
                    }
                }
            }
            /**
             * 踢出房间通知
             */
            "kickoffNotice" -> {
                // The data string is posted as it is, without parsing.
                val bean = json.str("data")
                LiveDataBus.with("ROOM_KICK_OUT").postValue(bean)
            }
            /**
             * 成员禁麦用户禁麦通知
             */
            "roomMemberMuteNotice" -> {
                // Here "data" is an object whose "user" field holds the member, which is parsed
                // into a PlayerInfo.
                val roomMemberInfo = JsonParserUtil.parseJsonObject(
                    json.json("data").str("user"),
                    PlayerInfo::class.java
                )
                // The updated member is passed to the chair controller so that its mute state is
                // recorded.
                SC.get(IRoomSvr::class.java).mgr.chairCtrl.addChairInfo(roomMemberInfo)
            }
            /**
             * 用户拒绝上坐邀请通知
             */
            "rejectInviteQueueNotice" -> {
                // The payload wraps a user together with the roomId it applies to.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomUserInfo::class.java
                )
                // Rejections for any room other than the current one are ignored.
                if (bean.roomId == SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
                    LiveDataBus.with("rejectInviteQueueNotice", PlayerInfo::class.java).postValue(bean.user)
                }
            }
            /**
             * 音乐
             */
            "playMusicEventNotice" -> {
                // The music event applies to the room whose id equals familyId.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomMusicInfoBean::class.java
                )
                val roomId = SC.get(IRoomSvr::class.java).session.roomInfo.roomId
                val familyId = bean.familyId
                // Returns without posting when familyId is missing or points at another room; this
                // return ends onNotice.
                if (familyId == null || roomId != familyId) {
                    return
                }
                // Posted on LiveEventBus rather than LiveDataBus, so listeners must subscribe
                // through that bus.
                LiveEventBus.get(
                    "ROOM_MUSIC_INFO",
                    RoomMusicInfoBean::class.java
                ).post(bean)
            }
            /**
             * 语音通话计费通知
             */
            "voiceBillNotice" -> {
                // Voice and video billing share one bean type and one key, so observers cannot
                // tell which kind of call billed.
                val entries = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    CallDiamondBean::class.java
                )
                LiveDataBus.with("CALL_everyMinuteDiamondIncome", CallDiamondBean::class.java).postValue(entries)
            }
            /**
             * 视频通话计费通知
             */
            "videoBillNotice" -> {
                val entries = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    CallDiamondBean::class.java
                )
                // Same key as voice billing above.
                LiveDataBus.with("CALL_everyMinuteDiamondIncome", CallDiamondBean::class.java).postValue(entries)
            }
            /**
             * 余额不足 取消通话
             */
            "balanceNotEnoughNotice" -> {
                // Only targetUid from the payload is used.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    CallEndBean::class.java
                )
                // The call is ended by posting the target uid as a string.
                LiveDataBus.with("CALL_END", String::class.java).postValue("${bean.targetUid}")
            }
            /**
             * 收到自定义消息
             */
            "sendMessageNotice" -> {
                // Custom messages carry a second routing field, customRoute, which is read next to
                // "data".
                val customData = json.str("customRoute")
                val dataBean = json.json("data")
                // Custom routes other than the two below are ignored.
                when (customData) {
                    "singleGiftMessage" -> { //  收到单体礼物
                    }
                    "applyQueue" -> { //  收到上麦状态变化消息
                        // The data object is turned back into text with toString and then parsed
                        // into ApplyQueueMessage.
                        val message = JsonParserUtil.parseJsonObject(
                            dataBean.toString(),
                            ApplyQueueMessage::class.java
                        )
                        LiveDataBus.with("ROOM_APPLY_STATE").postValue(message)
                    }
                }
            }
            /**
             * 切换背景
             */
            "roomBackdropNotice" -> {
                // Parsing runs inside a GlobalScope coroutine, and only backdropUrl is posted.
                GlobalScope.launch {
                    val bean = JsonParserUtil.parseJsonObject(
                        json.str("data"),
                        RoomBackgroundBean::class.java
                    )
                    LiveDataBus.with("ROOM_CHANGE_BACKGROUND").postValue(bean.backdropUrl)
                }
            }
            /**
             * 轮盘开关状态
             */
            "roomGoldCircleNotice" -> {
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomRotatePanState::class.java
                )
                // Roulette notices for another room end the handling without a post.
                if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId != bean.roomId) {
                    return
                }
                LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF").postValue(bean.state)
            }
            /**
             * 轮盘结算
             */
            "roomGoldCircleResultNotice" -> {
                // The settlement uses the same bean type as the on/off notice, with the same room
                // filter.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomRotatePanState::class.java
                )
                if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId != bean.roomId) {
                    return
                }
                // The result goes to LiveEventBus, unlike the on/off state, which uses
                // LiveDataBus.
                LiveEventBus.get("ROOM_ROTATE_PAN_RESULT", RoomRotatePanState::class.java).post(bean)
            }
            /**
             * 轮盘用户加入
             */
            "roomGoldCircleJoinNotice" -> {
                // Join notices reuse the roulette bean and are filtered by roomId.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomRotatePanState::class.java
                )
                if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId != bean.roomId) {
                    return
                }
                LiveDataBus.with("ROOM_ROTATE_PAN_USER_JOIN").postValue(bean)
            }
            /**
             * 幸运礼物通知
             */
            "luckGiftNotice" -> {
                // The lucky-gift payload is posted as a GiftBannerBean without further checks.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    GiftBannerBean::class.java
                )
                LiveDataBus.with("luckGiftNotice", GiftBannerBean::class.java).postValue(bean)
            }
            "broadcastsNotice" -> {
                // Each broadcast item is wrapped in its own banner, and the items are handled one
                // after another in a coroutine.
                GlobalScope.launch {
                    val list = JsonParserUtil.parseJsonList(
                        json.str("data"),
                        BroadNoticeData::class.java
                    )
                    list.forEach {
                        val giftBanner =
                            GiftBannerBean("broadcastsNotice", 0, "", "", "", 0, 0, 0, "", it)
                        // Each banner is added to the shared list before it is posted.
                        addToList(giftBanner)
                        LiveDataBus.with("broadcastsNotice", GiftBannerBean::class.java)
                            .postValue(giftBanner)
                        // The 100 ms pause spaces out the posts, so every item reaches observers
                        // as its own value.
                        delay(100)
                    }
                }
            }
            /**
             * 奖励礼物横幅通知，逐条展示
             */

            "playZoolRewardNotice" -> {
                // One banner is made for each reward entry, with the sender's uid, nickname and
                // avatar plus the entry's number and giftPic.
                GlobalScope.launch {
                    try {
                        val bean = JsonParserUtil.parseJsonObject(
                            json.str("data"),
                            RoomPlayMinerRewardBean::class.java
                        )
                        bean.rewardList.forEach {
                            val giftBannerBean = GiftBannerBean(
                                "playZoolRewardNotice",
                                bean.uid,
                                bean.nickname,
                                bean.avatar,
                                "",
                                it.number,
                                0,
                                0,
                                it.giftPic
                            )
                            // Reward banners use the luckGiftNotice key, so they share observers
                            // with lucky-gift banners; here the post comes before addToList.
                            LiveDataBus.with("luckGiftNotice", GiftBannerBean::class.java)
                                .postValue(giftBannerBean)
                            addToList(giftBannerBean)
                            // The 100 ms pause between rewards makes each reward its own post.
                            delay(100)
                        }
                    } catch (e: Exception) {

                    }
                }
            }
            /** 结果通知，原样转发 */
            "playZoolResultNotice" -> {
                // The whole message, route included, is posted instead of only its data.
                LiveDataBus.with("playZoolResultNotice", Json::class.java)
                    .postValue(json)
            }
            /** 用户升级 */
            "userLvUpNotice" -> {
                // Level-up data is parsed with the banner bean type.
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    GiftBannerBean::class.java
                )
                LiveDataBus.with("userLvUpNotice", GiftBannerBean::class.java).postValue(bean)
            }
            /** xlog日志上传通知 */
            "catchLogsNotice" -> {
                try {
                    // The data value becomes a file name; for example data "42" gives
                    // "logs_42.xlog".
                    val mdata = "logs_" + json.str("data") + ".xlog"
                    L.info(
                        "主动通知用户上传日志",
                        "收到主动通知用户上传日志:$mdata"
                    )
                    // A text is stored in preferences under the crash handler key before the
                    // upload event is posted.
                    SpUtils.put(
                        BaseApp.gContext,
                        "AppCrashHandler_uncaughtException",
                        "自动上传:主动通知用户上传日志"
                    )
                    LiveDataBus.with("catchLogsNotice", String::class.java).postValue(mdata)
                } catch (e: Exception) {
                }
            }
            /** 房间pk通知 */
            "roomPkNotice" -> {
                // The PK notice's type decides the extra action; types not listed here only get
                // the post of the raw data at the end.
                val pkNotice = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    PkNoticeVo::class.java
                )
                when (pkNotice.type) {
                    // Type 7 mutes or unmutes all remote audio according to prohibitAudio.
                    7 -> {
                        SC.get(IRoomSvr::class.java).mgr
                            .muteAllRemoteAudioStreamsEx(pkNotice.prohibitAudio)
                    }
                    2 -> {
                        // The token is always taken from the other room: with current room 10,
                        // roomId 10 and toRoomId 20 give 20, and roomId 20 and toRoomId 10 also
                        // give 20.
                        val token = if (pkNotice.roomId == SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
                            pkNotice.toRoomId
                        } else {
                            pkNotice.roomId
                        }
                        L.info("roomPkNotice开始： $token")
                        SC.get(IRoomSvr::class.java).mgr.getPKToken(token, false)
                    }
                    // Type 3 leaves the extra channel only when interflowEndTimeStamp is 0.
                    3 -> {
                        if (pkNotice.interflowEndTimeStamp == 0) {
                            SC.get(IRoomSvr::class.java).mgr.leaveChannelEx()
                        }
                    }
                    4 -> {
                        // For each updated room and each gift event, the other room's seat whose
                        // uid matches gets giftGold added to pkReceiveScore.
                        pkNotice.updateData.forEach {
                            it.list.forEach { event ->
                                for ((index, chairInfo) in SC.get(IRoomSvr::class.java).session.roomPKOtherChairInfo.withIndex()) {
                                    if (it.roomId == chairInfo.roomId) {
                                        for ((i, photo) in chairInfo.roomSeatList.withIndex()) {
                                            if (event.uid == photo.uid) {
                                                val count = event.giftGold
                                                SC.get(IRoomSvr::class.java).session.roomPKOtherChairInfo[index].roomSeatList[i].pkReceiveScore += count
                                                // A refresh is posted once for every matched seat,
                                                // so one notice can cause several posts.
                                                LiveDataBus.with("PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS", Int::class.java)
                                                    .postValue(0)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Type 5 leaves the extra channel unconditionally.
                    5 -> {
                        SC.get(IRoomSvr::class.java).mgr.leaveChannelEx()
                    }
                }
                // The raw data is posted after every PK type, including types with no branch.
                LiveDataBus.with("ROOM_PK_NOTICE").postValue(json.str("data"))
            }
            "roomMemberAuditFamilyNotice", "roomMemberApplyFamilyNotice" -> {
                val bean = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomApplyInfo::class.java
                )
                // Counts for other rooms are ignored.
                if (bean.roomId == SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
                    LiveDataBus.with("ROOM_APPLY_FAMILY_NUM").postValue(bean.num)
                }
            }
            /** 房间送出礼物后的数据通知 */
            "giftGoldCountNotice" -> {
                // The chair player list is locked while prestige values are added, so notices
                // handled at the same time update it one after another.
                GlobalScope.launch {
                    synchronized(SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers) {
                        val bean = JsonParserUtil.parseJsonObject(
                            json.str("data"),
                            PartyGiftGoldCountNoticeBean::class.java
                        )
                        bean.list.forEach { photo ->
                            SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers.forEachIndexed { index, playerInfo ->
                                if (photo.uid == playerInfo.uid) {
                                    // The per-user giftGold is used when positive, otherwise the
                                    // notice's goldNum; for example giftGold 0 and goldNum 50 add
                                    // 50.
                                    val count = if (photo.giftGold > 0) photo.giftGold else bean.goldNum
                                    SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers[index].partyPrestige += count
                                    // A refresh is posted once for every matched chair player.
                                    LiveDataBus.with("PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS", Int::class.java).postValue(0)
                                }
                            }
                        }
                    }
                }
            }
            /** 房间设置 */
            "roomSetNotice" -> {
                // Runs in a coroutine, so the database delete below happens on the coroutine's
                // thread and not the caller's.
                GlobalScope.launch {
                    val bean = JsonParserUtil.parseJsonObject(
                        json.str("data"),
                        RoomSetNoticeBean::class.java
                    )
                    // Only the roomAllClearScreen setting deletes stored messages.
                    if (bean.imRouteName == "roomAllClearScreen") {
                        System.out.print("mdata.imRouteName!!!  roomAllClearScreen  ")
                        val uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid.toString()
                        val roomId = SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()

                        // Deletes the stored chat messages for the current uid in the conversation
                        // "group_<roomId>".
                        AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
                            .deleteAll(
                                uid,
                                "group_$roomId"
                            )

                    }
                    // The settings bean is posted for every setting, after any delete has
                    // finished.
                    LiveDataBus.with("ROOM_SET_NOTICE").postValue(bean)
                }
            }
            "proxySellGoldNotice" -> {
                // The payload names the giver uid, the receiver targetUid and goldNum.
                val content = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    ChatGoldGiveBean::class.java
                )
                // Only the giver's own client sends the message, and never when giver and receiver
                // are the same user.
                if (SC.get(IUserSvr::class.java).userSession.userInfo.uid == content.uid &&
                    content.uid != content.targetUid) {
                    // The custom message carries goldNum as its data and uses the route
                    // sendGoldGiveMsgRoute.
                    val goldBean = ChatCustomData<Any>()
                    goldBean.data = content.goldNum
                    goldBean.route = "sendGoldGiveMsgRoute"
                    SC.get(IChatSvr::class.java).charMgr.sendCustomMsg(
                        content.targetUid.toString(),
                        goldBean,
                        false,
                        false
                    )
                }
            }
            "toWeb" -> {
                // The whole message is passed to the web bridge key.
                LiveDataBus.with(CommonEvent.Web_GetSocket).postValue(json)
            }
            "bannedNotice" -> {
                // 用户被封
                LiveDataBus.with("IM_BAN_OFFLINE").postValue(0)
            }
            "intimacyIncrNotice" -> {
                // 亲密度进度升级
                L.info("亲密关系", "收到进度intimacyIncrNotice:${json}")
                val content = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    IntimateSocketBean::class.java
                )
                // Progress and reward notices parse the same bean type but post on separate
                // CommonEvent keys.
                LiveDataBus.with(CommonEvent.intimacyIncrNotice, IntimateSocketBean::class.java).postValue(content)
            }
            "intimacyRewardNotice" -> {
                // 亲密度领取奖励(满一颗心)
                L.info("亲密关系", "收到满一颗心intimacyRewardNotice:${json}")
                val content = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    IntimateSocketBean::class.java
                )
                LiveDataBus.with(CommonEvent.intimacyRewardNotice, IntimateSocketBean::class.java).postValue(content)
            }
            "pushUserCommonNotice" -> {
                // Types other than the two handled below are ignored.
                GlobalScope.launch {
                    val mdata = JsonParserUtil.parseJsonObject(
                        json.str("data"),
                        UserCommonNoticeBean::class.java
                    )
                    when (mdata.type) {
                        "room_kick_out" -> LiveDataBus.with("ROOM_KICK_OUT_USER").postValue(mdata.uid)
                        "redpacket_return_success" -> {
                            // The counterpart is redpacketToUid when the current user sent the
                            // packet, otherwise the sender; the sender id is made a Long through
                            // its string form, so a non-numeric value throws inside the coroutine.
                            val uid = if (mdata.redpacketUid == "${SC.get(IUserSvr::class.java).userSession.userInfo.uid}") {
                                mdata.redpacketToUid
                            } else {
                                "${mdata.redpacketUid}".toLong()
                            }
                            // The record holds the current time, the packet id, the counterpart
                            // uid and the recipient uid.
                            val data = CallRedEnvelope(
                                System.currentTimeMillis(),
                                2,
                                mdata.redpacketId,
                                0,
                                "$uid".toLong(),
                                "${mdata.redpacketToUid}".toLong()
                            )
                            LiveDataBus.with("REDPACKET_STATE").postValue(data)
                        }
                    }
                }
            }
            "roomMicMuteNotice" -> {
                // 房间麦位禁言
                val useInfo = JsonParserUtil.parseJsonObject(
                    json.json("data").str("user"),
                    PlayerInfo::class.java
                )
                // The speak switch is changed only for the logged-in user, and only when micMute
                // is positive.
                if (SC.get(IUserSvr::class.java).userSession.userInfo.uid == useInfo.uid) {
                    if (useInfo.micMute > 0) {
                        // Inside this guard micMute is above 0, so the argument is always false.
                        SC.get(IRoomSvr::class.java).mgr.chairCtrl.setChairSpeakOnOff(useInfo.micMute <= 0)
                    }
                }
                // The chair info is updated for every muted user, the current user or not.
                SC.get(IRoomSvr::class.java).mgr.chairCtrl.addChairInfo(useInfo)
            }
            "roomMemberKickedNotice" -> {
                // 房间用户踢人
                val useInfo = JsonParserUtil.parseJsonObject(
                    json.json("data").str("user"),
                    PlayerInfo::class.java
                )
                // Uses the same key as the room_kick_out common notice, so both paths reach the
                // same observers.
                LiveDataBus.with("ROOM_KICK_OUT_USER").postValue(useInfo.uid)
            }
            "inviteQueueNotice" -> {
                // 邀请上麦
                val resultInfo = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomUserInfo::class.java
                )
                // Invitations for other rooms are ignored.
                if (resultInfo.roomId == SC.get(IRoomSvr::class.java).session.roomInfo.roomId) {
                    LiveDataBus.with("inviteQueueNotice", PlayerInfo::class.java).postValue(resultInfo.user)
                }
            }
            "roomSeatCountDown" -> {
                // 房间麦位倒计时通知
                GlobalScope.launch {
                    val content = JsonParserUtil.parseJsonObject(
                        json.str("data"),
                        SeatCountDownBean::class.java
                    )
                    // list and pList are filled in the same order, so index i pairs a seat number
                    // with its remaining time.
                    val list = arrayListOf<Int>()
                    val pList = arrayListOf<Long>()
                    // Seats with endTime 0 or less are skipped, so they appear in neither list.
                    content.seatCountDownList.forEach { mTime ->
                        if (mTime.endTime > 0) {
                            list.add(mTime.seatNo)
                            // endTime is in seconds and is turned into remaining milliseconds; an
                            // endTime 30 s ahead of now gives about 30000, and a past end gives a
                            // negative value.
                            pList.add(mTime.endTime * 1000 - System.currentTimeMillis())
                        }
                    }
                    val mdata = CountDownBean(content.countDown, list, pList)
                    LiveDataBus.with("roomSeatCountDown", CountDownBean::class.java).postValue(mdata)
                }
            }
            "roomGoldCircleAutoCloseNotice" -> {
                // 房间轮盘自动关闭通知
                val content = JsonParserUtil.parseJsonObject(
                    json.str("data"),
                    RoomRotatePanState::class.java
                )

                // Auto-close notices for other rooms are ignored.
                if (SC.get(IRoomSvr::class.java).session.roomInfo.roomId != content.roomId) {
                    return
                }
                // The auto-close key carries no data, only 0.
                LiveDataBus.with("ROOM_ROTATE_PAN_ONOFF_AUTO").postValue(0)
            }
            "roomEventNotice" -> {
                // 房间活动通知（房间更新）
                GlobalScope.launch {
                    // The room config is queried before the seat users, and the seat query runs
                    // only for type 1 rooms.
                    SC.get(IRoomSvr::class.java).mgr.queryRoomConfig()
                    if (SC.get(IRoomSvr::class.java).session.roomInfo.type == 1) {
                        SC.get(IRoomSvr::class.java).mgr.userListCtrl.queryPartySeatUser()
                    }
                }
            }
            else -> return
        }
    }

    /**
     * The message is posted before the connection is destroyed.
     */
    private fun onKickOffLogin(msg : String) {
        LiveDataBus.with("SOCKET_KICK_OUT").postValue(msg)

        ConnectManager.get().destroy()
    }

    /**
     * Only logs; no state changes here.
     */
    override fun onDisConnectIMLoginSuc() {
        L.info(TAG, "onDisConnectIMLoginSuc")
    }

    /**
     * Only logs the flag.
     */
    override fun onDisConnection(isConnect: Boolean) {
        L.info(TAG, "onDisConnection isConnect: $isConnect")
    }

    /**
     * Codes 100100 and 100101 trigger the kick-off path; every other code is only logged.
     */
    override fun onLoginError(code : Int, msg : String) {
        L.error(TAG, "onLoginError code: $code, msg: $msg")
        when (code) {
            100100, 100101 -> onKickOffLogin(msg)
            else -> {

            }
        }
    }

}
