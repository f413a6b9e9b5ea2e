/*
 * Runs the life of a voice room session. It joins over the IM socket, retries or fails that join,
 * and leaves. Over HTTP it loads the room config, the owner's profile, the user's own room and a
 * game list. RoomMgr owns four controllers that share the RoomSession and worker handler; after
 * init() registers them, each successful join calls onJoinRoom on them and each leave calls
 * onLeaveRoom. joinRoom posts to the worker handler, which sends enterRoom; the reply reaches
 * joinSuccess or retryEnterRoom, and failures end in joinFailed, which leaves the room. Outcomes
 * are posted on LiveDataBus, and PK audio calls share the global mIsLiveing and mIsJoinPk flags on
 * AgoraCallManager.
 */
package com.mobile.service.impl.room

import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.im.IMModelFactory
import com.base.core.service.SC
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.HomeApiService
import com.mobile.service.api.room.IRoomMgr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomConfig
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.room.RoomResponse
import com.mobile.service.api.room.RoomTicket
import com.mobile.service.api.room.base.IBaseCtrl
import com.mobile.service.api.room.sub.http.MgInfo
import com.mobile.service.api.room.sub.http.SudGameList
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserApiService
import com.mobile.service.api.user.UserInfo
import com.mobile.service.impl.connect.ConnectManager
import com.mobile.service.impl.room.base.ChairCtrl
import com.mobile.service.impl.room.base.SettingCtrl
import com.mobile.service.impl.room.base.TalkCtrl
import com.mobile.service.impl.room.base.UserListCtrl
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.JsonParserUtil
import com.dalvenix.core.util.WorkerHandler
import com.pelridor.xchat_framework.util.config.BasicConfig

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomMgr(private val mRoomSession: RoomSession, mHandler: WorkerHandler) : DefaultRepository(),
    IRoomMgr {

    /** The room worker's handler; a new one (after the worker thread died) reaches the controllers too. */
    var mHandler: WorkerHandler = mHandler
        set(value) {
            field = value
            // Every controller must use the same handler as the manager, so a replaced handler is
            // pushed to all four; the first value comes from the initializer, not this setter, so
            // the controllers declared below already exist whenever it runs.
            listOf(mChairCtrl, mSettingCtrl, mUserListCtrl, mTalkCtrl).forEach { it.mHandler = value }
        }

    /**
     * Each controller is built with the constructor's handler and the shared session, so all of
     * them read and write the same room state.
     */
    private val mChairCtrl: ChairCtrl = ChairCtrl(mRoomSession, mHandler)

    private val mSettingCtrl: SettingCtrl = SettingCtrl(mRoomSession, mHandler)

    private val mUserListCtrl: UserListCtrl = UserListCtrl(mRoomSession, mHandler)

    private val mTalkCtrl: TalkCtrl = TalkCtrl(mRoomSession, mHandler)

    override fun getChairCtrl(): ChairCtrl {
        return mChairCtrl
    }

    override fun getSettingCtrl(): SettingCtrl {
        return mSettingCtrl
    }

    override fun getUserListCtrl(): UserListCtrl {
        return mUserListCtrl
    }

    override fun getTalkCtrl(): TalkCtrl {
        return mTalkCtrl
    }

    /**
     * Stays empty until init(), so onJoinRoom and onLeaveRoom reach no controller before then.
     */
    private val mCtrlList = ArrayList<IBaseCtrl>()

    companion object {
        private const val TAG = "RoomMgr"
    }

    /**
     * A second call would add each controller again and register another observer, so every join,
     * leave and reconnect would be handled twice.
     */
    fun init() {
        mCtrlList.apply {
            add(mChairCtrl)
            add(mSettingCtrl)
            add(mUserListCtrl)
            add(mTalkCtrl)
        }
        mChairCtrl.init()
        LiveDataBus.with("SOCKET_CONNECT_SUCCESS").observeForever {
            L.info(TAG, "RoomMgr init SOCKET_CONNECT_SUCCESS joinCode: ${mRoomSession.getRoomJoinInfo().joinCode}")
            // The rejoin goes ahead only if the last enterRoom ended in a 408 timeout or a room is
            // currently joined; e.g. joinCode 10001 with isJoinRoom false returns here and nothing
            // is sent.
            if (mRoomSession.getRoomJoinInfo().joinCode != 408 && !(mRoomSession != null && mRoomSession.getRoomJoinInfo().isJoinRoom == true)) {
                return@observeForever
            }
            L.info(TAG, "OnConnectSuccess")
            val _ticket = mRoomSession.getRoomTicket()
            // Marking the stored ticket as a rejoin sends joinRoom down its rejoin branch, and
            // realJoinRoom reads isReJoin from this same session ticket for the request.
            _ticket.isReJoin = true
            _ticket.pwd = mRoomSession.getRoomInfo().pwd
            mRoomSession.getRoomJoinInfo().isReJoinRoom = true
            // A room info type of 1 is rejoined as a meeting, which changes how joinSuccess maps
            // the family id; any other type goes as public.
            joinRoom(_ticket, if (mRoomSession.getRoomInfo().type == 1) "meeting" else "public")
        }
    }

    override fun getMuteList() {
        L.info("1112 声网返回开关麦onUserMuteAudio 获取下")
        mChairCtrl.getMuteList()
    }

    override fun joinRoom(ticket: RoomTicket, type: String) {
        // All join work runs on the worker handler, so session reads and writes here are ordered
        // with the other room work posted there.
        mHandler.optPost {
            if (null == mRoomSession) {
                L.error(TAG, "mRoomSession is null.")
                return@optPost
            }
            if (ticket.isReJoin) {
                L.info(TAG, "enterRoom isRejoin")
                // A rejoin ignores the passed ticket's fields and always uses the session's
                // ticket.
                realJoinRoom(mRoomSession.getRoomTicket(), type)
            } else if (mRoomSession.getRoomJoinInfo().isJoinRoom && mRoomSession.getRoomInfo().roomId == ticket.roomId) {
                L.info(TAG, "enterRoom same room, roomUid: ${ticket.uid}, roomId: ${ticket.roomId}")
                LiveDataBus.with("ROOM_JOIN_RESPONSE", RoomResponse::class.java)
                    .postValue(mRoomSession.getRoomJoinInfo().roomResponse)
            } else {
                // The current room is left first because leaveRoom resets the session; the new
                // ticket is stored only after that reset.
                leaveRoom()
                L.info(TAG, "enterRoom, roomUid: ${ticket.uid}, roomId: ${ticket.roomId}")
                mRoomSession.setRoomTicket(ticket)
                realJoinRoom(ticket, type)
            }
        }
    }

    /**
     * Builds the enterRoom payload with a fixed type of 0; the password key is left out when pwd
     * is null or empty.
     */
    private fun createEnterRoomModel(room_id: Long, isRejoin: Boolean, pwd: String?): Json {
        val json = Json()
        json.set("roomId", room_id)
        json.set("type", 0)
        json.set("isRejoin", isRejoin)
        if (!TextUtils.isEmpty(pwd)) {
            json.set("password", pwd)
        }
        return IMModelFactory.get().createRequestData("enterRoom", json)
    }

    /**
     * Room id and password come from the given ticket, but the rejoin flag always comes from the
     * session's ticket.
     */
    private fun realJoinRoom(ticket: RoomTicket, type: String) {
        ConnectManager.get().send(
            createEnterRoomModel(ticket.roomId, mRoomSession.getRoomTicket().isReJoin, ticket.pwd),
            object : IMCallBack() {
                override fun onSuccess(data: String) {
                    Log.e("进房成功", data)
                    joinSuccess(data, type)
                }

                // Errors from enterRoom go to retryEnterRoom, which retries or fails the join.
                override fun onError(errorCode: Int, errorMsg: String) {
                    retryEnterRoom(errorCode, errorMsg, type)
                }
            })
    }

    /**
     * Marks audio as live, then parses the reply's "data" object as the new RoomInfo before the
     * session marks the room joined.
     */
    private fun joinSuccess(data: String, type: String) {
        AgoraCallManager.mIsLiveing = true
        L.debug(TAG, "joinSuccess data: $data")
        val json = Json(data)
        val roomInfo = JsonParserUtil.parseJsonObject(json.str("data"), RoomInfo::class.java)
        if (type == "meeting") {
            // Meeting rooms carry the party id in the family id field
            L.debug(TAG, "joinSuccess json: $json")
            // Example: a meeting reply with familyId 42 leaves roomType 2, partyId 42 and familyId
            // 0.
            roomInfo.roomType = 2
            roomInfo.partyId = roomInfo.familyId
            roomInfo.familyId = 0
        }
        mRoomSession.setRoomInfo(roomInfo)
        mRoomSession.getRoomJoinInfo().isJoinRoom = true
        L.info(
            "返回房间后没有悬浮框-RoomMgr.joinSuccess",
            SC.get(IRoomSvr::class.java).session.roomJoinInfo.isJoinRoom.toString()
        )
        // Clearing the code means a later reconnect rejoins only because isJoinRoom is now true,
        // not because of an earlier 408.
        mRoomSession.getRoomJoinInfo().joinCode = 0
        // Controllers see the new room before ROOM_JOIN_RESPONSE is posted, so observers of that
        // event find them ready.
        mCtrlList.forEach {
            it.onJoinRoom()
        }
        LiveDataBus.with("ROOM_JOIN_RESPONSE", RoomResponse::class.java)
            .postValue(mRoomSession.getRoomJoinInfo().roomResponse)
        // Called without a room id, so the config query falls back to the ticket's room id.
        queryRoomConfig()
        queryRoomOwner()
    }

    private fun queryRoomOwner() {
        val params = AppHttpParam.getParam()
        params.put("queryUid", mRoomSession.getRoomInfo().uid.toString())
        b({
            AC.get(UserApiService::class.java).queryUserInfo(params)
        }, object : DefaultCallBack<UserInfo> {
            override fun onSuccess(data: UserInfo) {
                // The owner object kept in the session is updated field by field rather than
                // replaced, so holders of that object see the new values.
                mRoomSession.getRoomOwner().let {
                    mRoomSession.getRoomOwner().avatar = data.avatar
                    mRoomSession.getRoomOwner().birth = data.birth
                    mRoomSession.getRoomOwner().chatNo = data.chatNo
                    mRoomSession.getRoomOwner().country = data.country
                    mRoomSession.getRoomOwner().countryImage = data.countryImage
                    mRoomSession.getRoomOwner().familyId = data.familyId
                    mRoomSession.getRoomOwner().familyRole = data.familyRole
                    mRoomSession.getRoomOwner().gender = data.gender
                    mRoomSession.getRoomOwner().nickname = data.nickname
                    mRoomSession.getRoomOwner().region = data.region
                    mRoomSession.getRoomOwner().uid = data.uid
                }
            }

            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryRoomOwner onFailed code: $code, errorMsg: $errorMsg")
            }
        })
    }

    /**
     * Observers get the failure before leaveRoom resets the session and posts ROOM_LEAVE.
     */
    private fun joinFailed(code: Int, message: String) {
        val response = RoomResponse(code, message)
        LiveDataBus.with("ROOM_JOIN_RESPONSE", RoomResponse::class.java)
            .postValue(response)
        leaveRoom()
    }

    private fun retryEnterRoom(errorCode: Int, errorMsg: String, type: String) {
        L.info(TAG, "retryEnterRoom errorCode: $errorCode, errorMsg: $errorMsg")
        // The error code is kept so the SOCKET_CONNECT_SUCCESS observer can tell a 408 timeout
        // from other failures.
        mRoomSession.getRoomJoinInfo().joinCode = errorCode
        when (errorCode) {
            10001 -> {
                joinFailed(errorCode, "")
            }

            10002 -> {
                mRoomSession.getRoomJoinInfo().isNeedPwd = true
                joinFailed(errorCode, "")
            }

            // Once retryCount reaches 0 a timeout neither fails nor retries; joinCode stays 408,
            // so the next socket reconnect starts the join again.
            408 -> {
                // Retry on timeout while retries remain
                if (mRoomSession.getRoomJoinInfo().retryCount > 0) {
                    mRoomSession.getRoomJoinInfo().retryCount--
                    mHandler.postDelayed({
                        realJoinRoom(mRoomSession.getRoomTicket(), type)
                    }, 500)
                }
            }

            else -> {
                joinFailed(errorCode, errorMsg)
            }
        }
    }

    /**
     * The password is written onto the session's own ticket, and the one-argument call uses
     * joinRoom's default type.
     */
    override fun joinRoomByPwd(pwd: String) {
        val roomTicket = mRoomSession.getRoomTicket()
        roomTicket.pwd = pwd
        joinRoom(roomTicket)
    }

    override fun leaveRoom() {
        L.info(TAG, "leaveRoom")
        // Exit requests and controller callbacks are sent only while a room is joined; the session
        // reset and ROOM_LEAVE below always happen.
        if (mRoomSession.getRoomJoinInfo().isJoinRoom) {
            // The chat group for the party is quit only when the current user is not the room
            // owner.
            if (mRoomSession.getRoomOwner().uid != SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
                SC.get(IChatSvr::class.java).charMgr.quitGroup(mRoomSession.getRoomInfo().partyId.toString())
            }
            ConnectManager.get()
                .exitRoom(if (mRoomSession.getRoomInfo().type == 1) mRoomSession.getRoomInfo().partyId else mRoomSession.getRoomInfo().roomId, object : IMCallBack() {
                    override fun onError(errorCode: Int, errorMsg: String?) {
                        L.info(TAG, "leaveRoom onError errorCode: %d, errorMsg: %s", errorCode, errorMsg)
                    }

                    override fun onSuccess(data: String) {
                        AgoraCallManager.mIsLiveing = false
                        L.info(TAG, "leaveRoom onSuccess data: $data")
                    }
                })
            mCtrlList.forEach {
                it.onLeaveRoom()
            }
        }
        // Everything after this reads a reset session, so anything needed from the old room must
        // be read before this line.
        mRoomSession.reset()
        LiveDataBus.with("ROOM_LEAVE").postValue(0)
    }

    override fun setAudioProfile(profile: Int, scenario: Int) {
        mChairCtrl.setAudioProfile(profile, scenario)
    }

    override fun queryRoomConfig(roomId: String) {
        val params = AppHttpParam.getParam()
        // An empty roomId falls back to the ticket's room id, as joinSuccess relies on.
        params.put("roomId", if (roomId.isNotEmpty()) roomId else mRoomSession.getRoomTicket().roomId.toString())
        b({
            AC.get(RoomApiService::class.java).queryRoomConfig(params)
        }, object : DefaultCallBack<RoomConfig> {
            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryChairPlayer onFailed code: $code, errorMsg: $errorMsg")
            }

            override fun onSuccess(data: RoomConfig) {
                L.info(TAG, "QUERY_ROOM_CONFIG_SUCCESS  ${Gson().toJson(data)}")
                // The config is stored before the event is posted, so observers read the new
                // config from the session.
                mRoomSession.setRoomConfig(data)
                LiveDataBus.with("QUERY_ROOM_CONFIG_SUCCESS").postValue(0)
            }

        })
    }

    override fun getMineRoom(mMyRoomInfo: MutableLiveData<FamilyInfo>) {
        val params = AppHttpParam.getParam()
        val apiService = AC.get(HomeApiService::class.java)
        apiService.getMineRoomB(params)
            .enqueue(object : Callback<BaseResponse<FamilyInfo>> {
                override fun onResponse(
                    call: Call<BaseResponse<FamilyInfo>>, response: Response<BaseResponse<FamilyInfo>>
                ) {
                    // Only a body code of 200 updates the LiveData; any other code, an HTTP error
                    // (no body) and network failures leave it unchanged.
                    if (response.body()?.code == HttpConstant.HTTP_SUCCESS) {
                        mMyRoomInfo.postValue(response.body()!!.data)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<FamilyInfo>>, t: Throwable) {
                }
            })
    }

    override fun getSudInfoList(mSudList: MutableLiveData<List<BottomBtnBean>>) {
        val params = AppHttpParam.getParam()
        val apiService = AC.get(RoomApiService::class.java)
        apiService.getSudInfoList(params).enqueue(object : Callback<SudGameList> {
            override fun onResponse(call: Call<SudGameList>, response: Response<SudGameList>) {
                val arrayList = ArrayList<BottomBtnBean>()
                // Only ret_code 0 with a non-empty list posts a result; a null body or data throws
                // and is swallowed here, leaving the LiveData unchanged, as does a network
                // failure.
                try {
                    if (response.body()!!.ret_code == 0) {
                        val mg_info_list: List<MgInfo> = response.body()!!.data!!.mg_info_list
                        if (mg_info_list.isNotEmpty()) {
                            for (mg_info in mg_info_list) {
                                L.info("获取游戏！！！！！ " + BasicConfig.INSTANCE.language)
                                var bean: BottomBtnBean? = null
                                // Language "zh" picks the zh-CN name, "zhhk" the zh-HK name, and
                                // any other language the en-US name.
                                when (BasicConfig.INSTANCE.language) {
                                    "zh" -> {
                                        L.info("获取游戏！！！！！4 " + mg_info.name.`zh-CN`)
                                        bean = BottomBtnBean(
                                            mg_info.thumbnail332x332.`zh-CN`,
                                            mg_info.mg_id, mg_info.name.`zh-CN`
                                        )
                                    }
                                    "zhhk" -> {
                                        L.info("获取游戏！！！！！3 " + mg_info.name.`zh-HK`)
                                        bean = BottomBtnBean(
                                            mg_info.thumbnail332x332.`zh-HK`,
                                            mg_info.mg_id, mg_info.name.`zh-HK`
                                        )
                                    }
                                    else -> {
                                        L.info("获取游戏！！！！！2 " + mg_info.name.`en-US`)
                                        bean = BottomBtnBean(
                                            mg_info.thumbnail332x332.`zh-HK`,
                                            mg_info.mg_id, mg_info.name.`en-US`
                                        )
                                    }
                                }
                                arrayList.add(bean!!)
                            }
                            mSudList.postValue(arrayList)
                        } else {
                            // An empty game list shows the server message instead of posting, so
                            // the previous list stays.
                            BaseToast.show(response.body()!!.ret_msg)
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onFailure(call: Call<SudGameList>, t: Throwable) {
            }
        })
    }

    override fun muteAllRemoteAudioStreamsEx(isMute: Boolean) {
        // Remote audio is muted or unmuted only while in a live room; otherwise the call does
        // nothing.
        if (AgoraCallManager.mIsLiveing) {
            mChairCtrl.muteAllRemoteAudioStreamsEx(isMute)
        }
    }

    override fun joinPkRoom(token: String, roomId: Long, isMute: Boolean) {
        if (AgoraCallManager.mIsLiveing) {
            mChairCtrl.joinPKRoom(token, roomId, isMute)
            // The PK flag is set only when the join is passed on, so with no live room the call
            // changes nothing.
            AgoraCallManager.mIsJoinPk = true
        }
    }

    override fun getPKToken(roomId: Long, isMute: Boolean) {
        // mIsJoinPk is set before the token request so repeated calls send only one; it is cleared
        // again on failure, or when the token arrives with no room live, so a later call can retry.
        if (AgoraCallManager.mIsJoinPk) return
        L.info("roomPkNotice开始： getPKToken")
        AgoraCallManager.mIsJoinPk = true
        val params = AppHttpParam.getParam()
        params.put("roomId", roomId.toString())
        b({
            AC.get(RoomApiService::class.java).getAgoraToken(params)
        }, object : DefaultCallBack<String> {
            override fun onFailed(code: Int, errorMsg: String) {
                AgoraCallManager.mIsJoinPk = false
                BaseToast.show(errorMsg)
            }

            override fun onSuccess(data: String) {
                // The token goes to the registered room service's manager, and its joinPkRoom acts
                // only while mIsLiveing is true.
                SC.get(IRoomSvr::class.java).mgr.joinPkRoom(data, roomId, isMute)
                if (!AgoraCallManager.mIsLiveing) {
                    AgoraCallManager.mIsJoinPk = false
                }
            }
        })
    }

    override fun leaveChannelEx() {
        if (AgoraCallManager.mIsLiveing) {
            mChairCtrl.leaveChannelEx()
            // The PK channel is left and the flag cleared only while live, so getPKToken can start
            // a new PK join later.
            AgoraCallManager.mIsJoinPk = false
        }
    }
}
