/*
 * Drives seat ("chair") actions in a room session: requesting, inviting, accepting, rejecting,
 * leaving and muting seats. It also keeps the session's seat lists and the local user's mic flags
 * current. Requests go out two ways: as route or custom messages through ConnectManager, or as
 * HTTP calls on RoomApiService. Outcomes are posted to named LiveDataBus channels rather than
 * returned, and audio-engine work is handed to an AudioCtrl built from the same session and
 * handler. Shared state lives in mRoomSession: onlinePlayers is replaced or merged and then
 * re-sorted, while seat checks read roomChairInfo.mChairPlayers.
 */
package com.mobile.service.impl.room.base

import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomConstant
import com.mobile.service.api.room.RoomNoblePreventInfo
import com.mobile.service.api.room.base.IChairCtrl
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.R
import com.mobile.service.impl.connect.ConnectManager
import com.mobile.service.impl.room.base.util.OnlinePlayerSortUtil
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.WorkerHandler
import com.pelridor.xchat_framework.util.ListUtils
import io.agora.rtc2.RtcEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Both constructor values are interface overrides and can be reassigned later, but mAudioCtrl
 * keeps the session and handler passed at construction.
 */
class ChairCtrl(override var mRoomSession: IRoomSession, override var mHandler: WorkerHandler) :
    DefaultRepository(), IChairCtrl {

    private val mAudioCtrl: AudioCtrl = AudioCtrl(mRoomSession, mHandler)
    /**
     * Holds -1 until a value arrives on SOCKET_CONNECT_SUCCESS_OLDMICSTATE, and only the observer
     * registered in init sets it.
     */
    private var isSocketReconnectOldMicState: Int = -1

    init {
        // Registration is launched on the main dispatcher, so it runs on the main thread whichever
        // thread constructs ChairCtrl.
        GlobalScope.launch(Dispatchers.Main) {
            LiveDataBus.with("SOCKET_CONNECT_SUCCESS_OLDMICSTATE", Int::class.java)
                .observeForever {
                    isSocketReconnectOldMicState = it
                }
        }
    }

    /**
     * 申请排麦
     */
    override fun applyChair(uid: Long, type: Int, seatNo: String) {
        // Room type 1 takes the HTTP party path. Every other type sends an applyQueue route
        // message carrying only uid, and a code-200 reply re-sends the full details as a custom
        // message. This checks roomInfo.type, while onUpdateRoomType and chairCallBack check
        // roomInfo.roomType.
        if (mRoomSession.roomInfo.type == 1) {
            applyPartyChair(uid, type, seatNo)
        } else {
            val json = Json()
            json["uid"] = uid
            ConnectManager.get().sendRouteMessage(
                "applyQueue",
                json,
                object : IMCallBack() {
                    override fun onError(code: Int, msg: String) {
                        LiveDataBus.with("ROOM_BASE_MSG")
                            .postValue("applyChair:$msg")
                        L.info(TAG, "applyChair onError code: $code, msg: $msg")
                        // Code 100201 posts 0 to SOCKET_CONNECT_SUCCESS, and most error handlers
                        // below repeat the same check.
                        if (code == 100201) {
                            LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                        }
                    }

                    override fun onSuccess(data: String) {
                        val bean = Gson().fromJson(data, ApplyChairBean::class.java)
                        // Any other code counts as a rejection: the message is parsed as an
                        // integer and posted to ROOM_REJUCT_MIC_TIME_STATE, so the reply's message
                        // must hold digits.
                        if (bean.code == 200) {
                            applyChairCustomMessage(uid, type, seatNo)
                        } else {
                            //拒绝排麦
                            LiveDataBus
                                .with("ROOM_REJUCT_MIC_TIME_STATE")
                                .postValue(bean.message.toInt())
                        }

                        L.info(TAG, "applyChair onSuccess data: $data")
                    }

                })
        }
    }

    /**
     * Reply shape for applyQueue. Because every parameter has a default, Gson starts from 0 and ""
     * when a field is absent.
     */
    data class ApplyChairBean(var code: Int = 0, var message: String = "")

    /**
     * 派对申请排麦
     */
    private fun applyPartyChair(uid: Long, type: Int, seatNo: String) {
        /**
         * Sends roomId and seatNo over HTTP. On success it announces the seat with
         * applyChairCustomMessage and, only for type 0, posts true to PARTY_APPLY_PARTY_CHAIR.
         */
        val param = AppHttpParam.getParam()
        param.put("roomId", mRoomSession.roomTicket.roomId.toString())
        param.put("seatNo", seatNo)
        b({ AC.get(RoomApiService::class.java).applyPartyChair(param) },
            object : DefaultCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    applyChairCustomMessage(uid, type, seatNo)
                    if (type == 0) {
                        //上麦成功
                        LiveDataBus.with("PARTY_APPLY_PARTY_CHAIR").postValue(true)
                    }
                    L.info(TAG, "applyPartyChair onSuccess$data")
                }

                // Every failure shows errorMsg as a toast. Codes 100201 and 10267 each also post 0
                // to their own channel, and other codes only log and toast.
                override fun onFailed(code: Int, errorMsg: String) {
                    L.error(TAG, "applyPartyChair onFailed code: $code, errorMsg: $errorMsg")
                    BaseToast.show(errorMsg)
                    val postValue: Int? = 0
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(postValue)
                    }
                    if (code == 10267) {
                        val data = LiveDataBus.with("PARTY_USER_APPLY_COMPERE_MIC")
                        data.postValue(postValue)
                    }
                }
            })
    }

    /**
     * Room type 2 joins the audio channel through AudioCtrl. Any other type sends a leave-seat
     * request for the logged-in user from IUserSvr, with empty content.
     */
    private fun onUpdateRoomType(type: Int) {
        if (type == 2) {
            mAudioCtrl.onJoinRoom()
        } else {
            leaveChair(SC.get(IUserSvr::class.java).userSession.userInfo.uid, false)
        }
    }

    /**
     * 查询所有麦上用户
     */
    private fun queryChairPlayer() {
        // Replaces onlinePlayers with the server list and re-sorts it. If an entry has this
        // class's uid, updateChairState refreshes the master flags and posts ROOM_CHAIR_USER_LIST,
        // and the handler returns. Otherwise, including an empty list, 0 is posted directly, so
        // each success posts to that channel once. A failure only logs and leaves onlinePlayers
        // unchanged.
        val param = AppHttpParam.getParam()
        param.put("roomId", mRoomSession.roomTicket.roomId.toString())
        b({ AC.get(RoomApiService::class.java).queryChairUser(param) },
            object : DefaultCallBack<List<PlayerInfo>> {
                override fun onSuccess(data: List<PlayerInfo>) {
                    mRoomSession.onlinePlayers.clear()
                    mRoomSession.onlinePlayers.addAll(data)
                    //对在线用户数据排序
                    OnlinePlayerSortUtil.sort(mRoomSession)
                    if (ListUtils.isListEmpty(data)) {
                        LiveDataBus.with("ROOM_CHAIR_USER_LIST").postValue(0)
                    } else {
                        for (playerInfo in data) {
                            if (playerInfo.uid == uid) {
                                updateChairState(playerInfo)
                                return
                            }
                        }
                        //更新在麦队列
                        LiveDataBus.with("ROOM_CHAIR_USER_LIST").postValue(0)
                    }
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    L.error(TAG, "queryChairPlayer onFailed code: $code, errorMsg: $errorMsg")
                }
            })
    }

    /**
     * 更新当前用户在麦状态
     */
    private fun updateMasterInfo(playerInfo: PlayerInfo) {
        // The on-seat flag comes from roomChairInfo.mChairPlayers, not from playerInfo, while both
        // mute flags come from playerInfo. Talk is muted when the member is muted or the room
        // forbids all talk: for example, memberMute 0 with allForbidSaid 1 still gives true.
        mRoomSession.masterInfo.mIsOnChair = isOnChair(uid)
        mRoomSession.masterInfo.mIsBanSpeak = playerInfo.micMute > 0
        mRoomSession.masterInfo.mIsMuteTalk =
            (playerInfo.memberMute > 0 || mRoomSession.roomConfig.allForbidSaid == 1)
        LiveDataBus.with("ROOM_PLAYER_INFO_UPDATE").postValue(0)
    }

    /**
     * 增加麦上用户
     */
    override fun addChairInfo(playerInfo: PlayerInfo) {
        // An entry with the same uid is replaced in place, otherwise the player is appended, so no
        // duplicate uid is added. The list is then re-sorted before the seat state is updated.
        var hasPlayer = false
        for (i in 0 until mRoomSession.onlinePlayers.size) {
            if (mRoomSession.onlinePlayers[i].uid == playerInfo.uid) {
                hasPlayer = true
                mRoomSession.onlinePlayers[i] = playerInfo
                break
            }
        }

        if (!hasPlayer) {
            mRoomSession.onlinePlayers.add(playerInfo)
        }
        //对在线用户数据排序
        OnlinePlayerSortUtil.sort(mRoomSession)
        updateChairState(playerInfo)

    }

    /**
     * 同意邀请上麦
     */
    override fun agreeChair(uid: Long, type: Int, seatNo: String) {
        // Makes no server call and only sends the applyQueue custom message.
        applyChairCustomMessage(uid, type, seatNo)
    }

    /**
     * 同意邀请上麦
     */
    override fun agressInviteSitChair(uid: Long, content: String, seatNo: String) {
        // Sends the seat-up HTTP request. Success is ignored here, and a failure posts the error
        // text to ROOM_BASE_MSG.
        val param = AppHttpParam.getParam()
        param.put("roomId", mRoomSession.roomTicket.roomId.toString())
        param.put("content", content)
        param.put("seatNo", seatNo)
        b({ AC.get(RoomApiService::class.java).roomSeatUpSeat(param) },
            object : DefaultCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue("agressInviteSitChair:$errorMsg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }
            })
    }

    fun applyChairCustomMessage(uid: Long, type: Int, seatNo: String) {
        // The data field is the JSON text of uid, roomId, type and seatNo, captured before data
        // and customRoute are set. For example, uid 5, roomId 7, type 0 and seatNo "3" give data
        // holding just those four keys, while the outer message also carries data and customRoute.
        val json = Json()
        json["uid"] = uid
        json["roomId"] = mRoomSession.roomTicket.roomId.toString()
        json["type"] = type
        json["seatNo"] = seatNo
        json["data"] = json.toString()
        json["customRoute"] = "applyQueue"
        ConnectManager.get().sendCustomMessage(
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue("applyChairCustomMessage:$type:$code:$msg")
                    L.info(TAG, "applyChairCustomMessage onError code: $code, msg: $msg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }

                override fun onSuccess(data: String) {
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue(ResUtils.getText(R.string.common_do_success))
                    L.info(TAG, "applyChairCustomMessage onSuccess data: $data")
                }
            })
    }

    /**
     * Acts only when uid is this class's uid. A positive score with the user found in
     * mChairPlayers starts speaking through AudioCtrl, then posts the uid to ROOM_UP_MIC_SUCCESS
     * 200 ms later on a background coroutine. A positive score without a seat entry clears the
     * on-seat flag and turns speaking off. A score of 0 or less does the same and also leaves the
     * chair audio (roomType 2) or the room audio (other types).
     */
    override fun chairCallBack(score: Long, uid: Long) {
        if (uid == this.uid) {
            if (score > 0L) {
                if (isOnChair(this.uid)) {
                    mAudioCtrl.onSitChair(uid, 0, "")
                    GlobalScope.launch {
                        delay(200L)
                        LiveDataBus.with("ROOM_UP_MIC_SUCCESS").postValue(uid)
                    }
                } else {
                    L.info("mIsOnChair false")
                    mRoomSession.masterInfo.mIsOnChair = false
                    L.info("setClientRole chairCallBack false")
                    setChairSpeakOnOff(false)
                }
            } else {
                mRoomSession.masterInfo.mIsOnChair = false
                setChairSpeakOnOff(false)
                if (mRoomSession.roomInfo.roomType == 2) {
                    mAudioCtrl.onLeaveChair()
                } else {
                    mAudioCtrl.onLeaveRoom()
                }
            }
        }
    }

    /**
     * 更新当前用户在坐状态
     */
    override fun updateChairState(playerInfo: PlayerInfo) {
        // Master flags change only for this class's uid, but ROOM_CHAIR_USER_LIST is posted for
        // every player.
        if (playerInfo.uid == uid) {
            updateMasterInfo(playerInfo)
        }

        LiveDataBus.with("ROOM_CHAIR_USER_LIST").postValue(0)
    }

    override fun getMusicManager(): RtcEngine {
        return mAudioCtrl.musicManager
    }

    override fun getMuteList() {
        mAudioCtrl.getMuteList()
    }

    /**
     * 邀请上麦
     */
    override fun inviteSitChair(uid: Long, state: Boolean, content: String, seatNo: String) {
        // The invitee goes in inviteUid over HTTP. Success posts a fixed confirmation text to
        // ROOM_BASE_MSG, and failure posts errorMsg.
        val param = AppHttpParam.getParam()
        param.put("roomId", mRoomSession.roomTicket.roomId.toString())
        param.put("content", content)
        param.put("inviteUid", uid.toString())
        param.put("seatNo", seatNo)
        b({ AC.get(RoomApiService::class.java).inviteSeat(param) },
            object : DefaultCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {
                    L.info(TAG, "inviteSitChair onSuccess data: $data")
                    LiveDataBus.with("ROOM_BASE_MSG").postValue("邀请成功")
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    LiveDataBus.with("ROOM_BASE_MSG").postValue(errorMsg.toString())
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }
            })
    }

    /**
     * Searches roomChairInfo.mChairPlayers, not onlinePlayers, so a user listed in onlinePlayers
     * can still get false here.
     */
    override fun isOnChair(uid: Long): Boolean {
        if (mRoomSession.roomChairInfo.mChairPlayers.size > 0) {
            for (playerInfo in mRoomSession.roomChairInfo.mChairPlayers) {
                if (playerInfo.uid == uid) {
                    L.info(" sendGroupMessageWithNoCount " + Gson().toJson(playerInfo))
                    return true
                }
            }
        }
        return false
    }

    override fun onChairCount(): Int {
        // Counts onlinePlayers entries with a score above 0, so the result can differ from the
        // size of mChairPlayers.
        var num = 0
        if (mRoomSession.onlinePlayers.size > 0) {
            for (playerInfo in mRoomSession.onlinePlayers) {
                if (playerInfo.score > 0L) {
                    num++
                }
            }
        }
        return num
    }

    /**
     * Returns "0" when the uid has no seat entry, so callers cannot tell a missing user from a
     * seat numbered "0".
     */
    override fun chairSeatNo(uid: Long): String {
        if (mRoomSession.roomChairInfo.mChairPlayers.size > 0) {
            for (playerInfo in mRoomSession.roomChairInfo.mChairPlayers) {
                if (playerInfo.uid == uid) {
                    return playerInfo.seatNo
                }
            }
        }
        return "0"
    }

    override fun joinPKRoom(token: String, joinPkRoom: Long, isMute: Boolean) {
        mAudioCtrl.joinPkRoom(token, joinPkRoom, isMute)

    }

    /**
     * Sets the audio role from roomType before fetching the seat list.
     */
    override fun onJoinRoom() {
        onUpdateRoomType(mRoomSession.roomInfo.roomType)
        queryChairPlayer()
    }

    override fun onLeaveRoom() {
        mAudioCtrl.onLeaveRoom()
    }

    /**
     * 拒绝排麦申请
     */
    override fun rejectChair(uid: Long, type: Int) {
        // Sends the rejection as a rejectApplyQueue route message. Only on success does it send
        // the applyQueue custom message, with the caller's type and an empty seatNo.
        val json = Json()
        json["uid"] = uid
        ConnectManager.get().sendRouteMessage(
            "rejectApplyQueue",
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {

                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue("rejectChair:$msg")
                    L.info(TAG, "rejectChair onError code: $code, msg: $msg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "rejectChair onSuccess data: $data")
                    applyChairCustomMessage(uid, type, "")
                }
            })
    }

    /**
     * 拒绝邀请
     */
    override fun rejectInviteSitChair(uid: Long) {
        // Sends rejectInviteQueue with uid only, and success is just logged.
        val json = Json()
        json["uid"] = uid
        ConnectManager.get().sendRouteMessage(
            "rejectInviteQueue",
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue("rejectInviteSitChair:$msg")
                    L.info(TAG, "rejectInviteSitChair onError code: $code, msg: $msg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "rejectInviteSitChair onSuccess data: $data")
                }
            })
    }

    /**
     * 从麦上自己离开
     */
    override fun leaveChair(uid: Long, state: Boolean) {
        // Both overloads end in the same HTTP leave request, this one with empty content.
        leaveChair(uid, "")

    }

    /**
     * 从麦用户下麦
     */
    override fun leaveChair(uid: Long, content: String) {
        // seatUserUid may belong to another user. Success does nothing here, and failures post the
        // error text to ROOM_BASE_MSG.
        val param = AppHttpParam.getParam()
        param.put("roomId", mRoomSession.roomTicket.roomId.toString())
        param.put("content", content)
        L.info("leaveChair content " + content)
        param.put("seatUserUid", uid.toString())
        b({ AC.get(RoomApiService::class.java).roomSeatBelowSeat(param) },
            object : DefaultCallBack<Boolean> {
                override fun onSuccess(data: Boolean) {

                }

                override fun onFailed(code: Int, errorMsg: String) {
                    L.error(TAG, "leaveChair onFailed code: $code, errorMsg: $errorMsg")
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue("leaveChair:$errorMsg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }
            })
    }

    override fun leaveChannelEx() {
        mAudioCtrl.leaveChannelEx()
    }

    override fun muteAllRemoteAudioStreamsEx(isMute: Boolean) {
        mAudioCtrl.muteAllRemoteAudioStreamsEx(isMute)
    }

    /**
     * 禁麦
     */
    override fun muteChair(uid: Long, nobleLevel: Int, type: Int, time: Int, content: String) {
        // On the noble-level failure code, the handler posts RoomNoblePreventInfo(2, nobleLevel)
        // to NOBLE_PREVENT_BAN instead of text. Errors other than that code and 100201 post
        // "muteChair:type:msg".
        val json = Json()
        json["uid"] = uid
        json["muteType"] = type
        json["muteSecond"] = time
        json["content"] = content
        ConnectManager.get().sendRouteMessage(
            "roomMicMute",
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    L.info(TAG, "applyChair onError code: $code, msg: $msg")
                    when (code) {
                        100201 -> {
                            LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                        }
                        RoomConstant.ROOM_NOBLE_MIC_MUTE_FAIL -> {
                            //贵族级别限制禁言
                            LiveDataBus.with("NOBLE_PREVENT_BAN")
                                .postValue(RoomNoblePreventInfo(2, nobleLevel))
                        }
                        else -> {
                            LiveDataBus.with("ROOM_BASE_MSG")
                                .postValue("muteChair:$type:$msg")
                        }
                    }

                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "applyChair onSuccess data: $data")
                    LiveDataBus.with("ROOM_BASE_MSG")
                        .postValue(ResUtils.getText(R.string.common_do_success))
                }

            })
    }

    /**
     * 更新麦克风状态
     */
    override fun muteMic(type: Int) {
        // Reports the mic state for this class's uid, and no local flag changes whatever the
        // reply.
        val json = Json()
        json["uid"] = uid
        json["micState"] = type
        ConnectManager.get().sendRouteMessage(
            "updateMicState",
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    L.info(TAG, "muteMic onError code: $code, msg: $msg")
                    if (code == 100201) {
                        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").postValue(0)
                    }
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "muteMic onSuccess data: $data")
                }

            })
    }

    override fun remoteMute(isMute: Boolean) {
        // The session flag is stored before AudioCtrl applies the mute.
        mRoomSession.masterInfo.mIsMuteVoice = isMute
        mAudioCtrl.remoteMute(isMute)
    }

    override fun roomAllType(route: String, type: Int) {
        // The route name comes from the caller. roomId and setType are sent, and both outcomes are
        // only logged.
        val json = Json()
        json["setType"] = type
        json["roomId"] = mRoomSession.roomTicket.roomId.toString()
        ConnectManager.get().sendRouteMessage(
            route,
            json,
            object : IMCallBack() {
                override fun onError(code: Int, msg: String) {
                    L.info(TAG, "muteMic onError code: $code, msg: $msg")
                }

                override fun onSuccess(data: String) {
                    L.info(TAG, "muteMic onSuccess data: $data")
                }

            })
    }

    override fun setAudioProfile(profile: Int, scenario: Int) {
        mAudioCtrl.setAudioProfile(profile, scenario)
    }

    override fun setChairSpeakOnOff(speakOnOff: Boolean) {
        // Keeps the session flag and the audio state in step; chairCallBack calls this with false
        // whenever it clears the on-seat flag.
        mRoomSession.masterInfo.mIsSpeakOnOff = speakOnOff
        mAudioCtrl.onSpeakOnOff(speakOnOff)
    }

    /**
     * 同意上麦邀请
     */
    override fun sitChair(uid: Long, seatNo: String) {
        // Accepting an invitation is the seat-up HTTP request with empty content.
        agressInviteSitChair(uid, "", seatNo)
    }

    companion object {
        private const val TAG = "ChairCtrl"
    }
}
