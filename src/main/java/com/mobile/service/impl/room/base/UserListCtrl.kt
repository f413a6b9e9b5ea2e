/*
 * Keeps the room session's user lists in step with the server and answers role and mute questions
 * from them. onJoinRoom starts the admin, online-user and mic-applicant queries. Each query
 * replaces its list in mRoomSession wholesale and posts a count or the list on a LiveDataBus
 * channel. The is* checks scan those lists, so they answer false until a query has filled them.
 * Failed queries retry through mHandler under a counter that a success resets, and a socket
 * reconnect seen in init sets a flag that the next successful seat query consumes to re-seat or
 * unseat the current user.
 */
package com.mobile.service.impl.room.base

import android.util.Log

import com.base.core.base.LiveDataBus
import com.base.core.im.IMCallBack
import com.base.core.im.IMModelFactory
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.ui.BaseToast
import com.base.ui.mvvm.DefaultRepository
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.room.IRoomSession
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.ManageData
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomConstant
import com.mobile.service.api.room.RoomNoblePreventInfo
import com.mobile.service.api.room.RoomPkData
import com.mobile.service.api.room.base.IUserListCtrl
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.impl.R
import com.mobile.service.impl.connect.ConnectManager
import com.mobile.service.impl.room.base.util.OnlinePlayerSortUtil
import com.dalvenix.core.log.L
import com.dalvenix.core.util.Json
import com.dalvenix.core.util.WorkerHandler

class UserListCtrl(
    override var mRoomSession: IRoomSession,
    override var mHandler: WorkerHandler
) : DefaultRepository(), IUserListCtrl {

    companion object {
        private const val TAG = "UserListCtrl"
    }

    /**
     * Retry guards where 1 means one retry is still allowed. A failure that finds 1 sets it to 0
     * and schedules one repeat, and a second failure in a row finds 0 and stops. Only a success
     * sets it back to 1. mPartySeatUserRetryCount is shared by the normal and PK seat queries.
     */
    private var mOnlineRetryCount: Int = 1

    private var mPartySeatUserRetryCount: Int = 1

    private var mMicRetryCount: Int = 1

    /**
     * Set through setRoleAdmin; when true, queryPartyAdminList adds the current user to the admin
     * list if the server's list leaves them out.
     */
    private var isRoleAdmin = false

    /**
     * Set by the reconnect observer in init and cleared by the first seat query (normal or PK)
     * that succeeds afterwards, so the re-seat step runs once per reconnect.
     */
    private var isSocketReconnect = false

    // 重连前自己的麦克风状态
    private var isSocketReconnect_OldMicState = 0

    init {
        // observeForever keeps this observer for the object's whole life, with no lifecycle owner.
        // On each connect event it marks the reconnect and copies the current user's micState from
        // the chair list held before the seats are queried again. If the user has no chair, the
        // old value stays.
        LiveDataBus.with("SOCKET_CONNECT_SUCCESS")
            .observeForever {
                isSocketReconnect = true
                if (this.mRoomSession.roomChairInfo.mChairPlayers.size > 0) {
                    for (chair in this.mRoomSession.roomChairInfo.mChairPlayers) {
                        if (chair.uid == uid) {
                            isSocketReconnect_OldMicState = chair.micState

                            break
                        }
                    }
                }
            }
    }

    /**
     * Linear scan of onlinePlayers; an unknown uid, or a list not yet loaded, gives false. Any
     * micMute above 0 counts as muted.
     */
    override fun isUserMuteMic(uid: Long): Boolean {
        var muteMic = false
        for (player in mRoomSession.onlinePlayers) {
            if (player.uid == uid) {
                muteMic = player.micMute > 0
                break
            }
        }
        return muteMic
    }

    /**
     * Same scan as isUserMuteMic but reads memberMute.
     */
    override fun isUserMuteTalk(uid: Long): Boolean {
        var muteTalk = false
        for (player in mRoomSession.onlinePlayers) {
            if (player.uid == uid) {
                muteTalk = player.memberMute > 0
                break
            }
        }
        return muteTalk
    }

    /**
     * For a room of type 1 the answer comes from isPartyAdmin, which checks the current user, so
     * the uid argument is not consulted there. Otherwise the user must be in onlinePlayers with
     * role 1, 2 or 3; any other role, or absence from the list, gives false.
     */
    override fun isFamilyAdmin(uid: Long): Boolean {
        if (mRoomSession.roomInfo.type == 1) {
            return isPartyAdmin()
        }
        for (userVO in mRoomSession.onlinePlayers) {
            if (userVO.uid == uid) {
                if (userVO.role == 2) {
                    return true
                }
                if (userVO.role == 3) {
                    return true
                }
                if (userVO.role == 1) {
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Checks whether the current user appears in applyMicPlayers, which queryApplyMicUser fills;
     * before that query succeeds the answer is false.
     */
    override fun isApplyOnMic(): Boolean {
        if (mRoomSession.applyMicPlayers.size > 0) {
            mRoomSession.applyMicPlayers.forEach {
                if (uid == it.uid) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 判断指定用户是否是房间所有者（家族长）
     */
    override fun isFamilyPatriarch(uid: Long): Boolean {
        return uid == mRoomSession.roomInfo.uid
    }

    /**
     * Reads the signed-in user's uid from the user service and compares it with the room owner's
     * uid.
     */
    override fun isFamilyPatriarch(): Boolean {
        val uid = SC.get(IUserSvr::class.java).userSession.profile.uid
        return isFamilyPatriarch(uid)
    }

    /**
     * The room owner counts as an admin; anyone else must be in partyAdminList, which
     * queryPartyAdminList fills and may extend with the current user when isRoleAdmin is set.
     */
    override fun isPartyAdmin(): Boolean {
        val uid = uid
        if (mRoomSession.roomInfo.uid == uid) {
            return true
        }

        val isAdmin = mRoomSession.partyAdminList.filter {
            it.uid == uid
        }.isNotEmpty()
        if (isAdmin) {
            return true
        }
        return false
    }

    /**
     * Sends the kick as a "roomMemberKicked" request through the connection queue, so the outcome
     * arrives later in the callback rather than from this call.
     */
    override fun kickUser(uid: Long, nobleLevel: Int, content: String) {
        val json = Json()
        json.set("roomId", mRoomSession.roomInfo.roomId)
        json.set("uid", uid)
        json.set("content", content)

        ConnectManager.get().updateQueue(IMModelFactory.get().createRequestData("roomMemberKicked", json), object : IMCallBack() {
            override fun onSuccess(msg: String) {
                L.debug(TAG, "leaveChair onSuccess: %s", msg)
                LiveDataBus.with("COMMON_BASE_MSG")
                    .postValue(ResUtils.getText(R.string.common_do_success))
            }

            override fun onError(code: Int, error: String?) {
                L.info(TAG, "leaveChair onError, errorCode: %d, errorMsg: %s", code, error)
                // A refusal with ROOM_NOBLE_KICKOUT_FAIL is posted as a RoomNoblePreventInfo
                // carrying preventType 3 and the nobleLevel passed in, instead of the plain error
                // text; every other error code goes to COMMON_BASE_MSG.
                if (code == RoomConstant.ROOM_NOBLE_KICKOUT_FAIL) {
                    LiveDataBus.with("NOBLE_PREVENT_BAN", RoomNoblePreventInfo::class.java).postValue(RoomNoblePreventInfo().apply {
                        this.preventType = 3
                        this.nobleLevel = nobleLevel
                    })
                    return
                }

                LiveDataBus.with("COMMON_BASE_MSG")
                    .postValue(error)
            }
        })
    }

    override fun onJoinRoom() {
        // The room's admins are read at once, as ChairCtrl reads its seats; the online users and
        // mic applicants 200 ms after joining, posted on the worker handler.
        queryPartyAdminList("")
        mHandler.optPostDelay(Runnable {
            queryOnlineUser()
            queryApplyMicUser()
        }, 200)
    }

    /**
     * Empty: within this class onlinePlayers is filled only by queryOnlineUser.
     */
    override fun addUser(userVO: PlayerInfo) {

    }

    /**
     * 查询上麦列表
     */
    override fun queryApplyMicUser() {
        val params = AppHttpParam.getParam()
        params["roomId"] = mRoomSession.roomTicket.roomId.toString()
        launchRequest({ AC.get(RoomApiService::class.java).queryApplyList(params) }, object : DefaultCallBack<List<PlayerInfo>> {
            override fun onSuccess(data: List<PlayerInfo>) {
                // Success re-arms the single retry for later failures.
                mMicRetryCount = 1

                // Clear then addAll replaces the list, so applicants missing from the new response
                // disappear; the value posted is the new count, not the list.
                mRoomSession.applyMicPlayers.clear()
                mRoomSession.applyMicPlayers.addAll(data)

                LiveDataBus.with("ROOM_APPLY_USER_LIST")
                    .postValue(data.size)
            }

            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryApplyMicUser onFailed code: " + code + ", errorMsg: " + errorMsg)
                // Only one retry, 500 ms later; if it fails too, no further attempt follows until
                // a success resets the counter.
                if (mMicRetryCount > 0) {
                    mMicRetryCount = 0

                    mHandler.optPostDelay(Runnable { queryApplyMicUser() }, 500)
                }
            }
        })
    }

    override fun queryOnlineUser(roomId: String) {
        val params = AppHttpParam.getParam()

        // The request asks for a page of 100 users; no further pages are requested here.
        params.put("pageSize", "100")
        // An empty roomId falls back to the session ticket's room.
        if (roomId.length > 0) {
            params.put("roomId", roomId)
        } else {
            params.put("roomId", mRoomSession.roomTicket.roomId.toString())
        }
        launchRequest({ AC.get(RoomApiService::class.java).queryOnlineUser(params) }, object : DefaultCallBack<List<PlayerInfo>> {
            override fun onSuccess(data: List<PlayerInfo>) {
                L.error(TAG, "queryOnlineUser onSuccess , data: " + Gson().toJson(data))
                mOnlineRetryCount = 1

                // The list is replaced and then sorted in place by OnlinePlayerSortUtil before the
                // size is posted, so observers reading onlinePlayers on either signal see the
                // sorted order. Both channels carry the same size.
                mRoomSession.onlinePlayers.clear()
                mRoomSession.onlinePlayers.addAll(data)
                OnlinePlayerSortUtil.sort(mRoomSession)
                Log.e("请求在线列表在线", Gson().toJson(mRoomSession.onlinePlayers))
                LiveDataBus.with("ROOM_ONLINE_USER_LIST")
                    .postValue(mRoomSession.onlinePlayers.size)
                LiveDataBus.with("ROOM_ONLINE_USER_LIST_ISSUCCESS")
                    .postValue(mRoomSession.onlinePlayers.size)


            }

            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryOnlineUser onFailed code: $code, errorMsg: $errorMsg")
                // One retry after 1500 ms, re-armed only by a later success.
                if (mOnlineRetryCount > 0) {
                    mOnlineRetryCount = 0
                    mHandler.optPostDelay(Runnable { queryOnlineUser() }, 1500)
                }
            }
        })
    }

    override fun queryPartyAdminList(roomId: String) {
        val params = AppHttpParam.getParam()

        // Same empty-roomId fallback as queryOnlineUser.
        if (roomId.length > 0) {
            params.put("roomId", roomId)
        } else {
            params.put("roomId", mRoomSession.roomTicket.roomId.toString())
        }
        launchRequest({ AC.get(RoomApiService::class.java).queryPartyAdminList(params) }, object : DefaultCallBack<List<ManageData>> {
            override fun onSuccess(data: List<ManageData>) {
                L.error(TAG, "queryPartyAdminList onSuccess code: " + data.size)
                var list: ArrayList<PlayerInfo> = arrayListOf()

                // Each ManageData is copied field by field into a PlayerInfo, so partyAdminList
                // holds the same type as the other session lists; fields not named here keep
                // PlayerInfo's defaults.
                data.forEach { manageData ->
                    list.add(
                        PlayerInfo(
                            gender = manageData.gender,
                            avatar = manageData.avatar,
                            nickname = manageData.nickname,
                            role = manageData.role,
                            birth = manageData.birth,
                            uid = manageData.uid,
                            chatNo = manageData.chatNo,
                            roleId = manageData.roleId,
                            roomId = manageData.roomId
                        )
                    )
                }

                // When isRoleAdmin is set but the server list lacks the current user, a PlayerInfo
                // built from the user session is appended with fixed role 2, roleId 20 and roomId
                // 0, so isPartyAdmin returns true for them. Example: the server returns admins A
                // and B, isRoleAdmin is true, and the current user is C, so the stored list is A,
                // B, C.
                if (isRoleAdmin) {
                    var isIn = false
                    for (manageData in data) {
                        if (SC.get(IUserSvr::class.java).userSession.userInfo.uid
                                .equals(manageData.uid)
                        ) {
                            isIn = true
                            break
                        }
                    }
                    if (!isIn) {
                        list.add(
                            PlayerInfo(
                                uid = SC.get(IUserSvr::class.java).userSession.userInfo.uid,
                                role = 2,
                                roleId = 20,
                                roomId = 0,
                                avatar = SC.get(IUserSvr::class.java).userSession.userInfo.avatar,
                                nickname = SC.get(IUserSvr::class.java).userSession.userInfo.nickname,
                                familyId = SC.get(IUserSvr::class.java).userSession.userInfo.familyId,
                                chatNo = SC.get(IUserSvr::class.java).userSession.userInfo.chatNo
                            )
                        )
                    }

                }

                mRoomSession.partyAdminList.clear()
                mRoomSession.partyAdminList.addAll(list)

                LiveDataBus.with("PARTY_ADMIN_USER_LIST")
                    .postValue(list)
            }

            // Unlike the other queries there is no retry here; the failure is shown as a toast and
            // partyAdminList keeps its previous contents.
            override fun onFailed(code: Int, errorMsg: String) {
                L.error(TAG, "queryPartyAdminList onFailed code: " + code + ", errorMsg: " + errorMsg)
                BaseToast.show(errorMsg)

            }
        })
    }

    override fun setRoleAdmin(roleAdmin: Boolean) {
        isRoleAdmin = roleAdmin
    }

    override fun updateOnlineMore(state: Boolean) {
        mRoomSession.roomJoinInfo.isOnlineMore = state
    }

    /**
     * During a PK the seats come from queryRoomPKSeatUser instead. The choice is made anew on each
     * call, including the retry.
     */
    override fun queryPartySeatUser() {
        if (mRoomSession.pkInfo.isPk) {
            queryRoomPKSeatUser()
        } else {

            val params = AppHttpParam.getParam()
            params.put("roomId", mRoomSession.roomTicket.roomId.toString())
            launchRequest({ AC.get(RoomApiService::class.java).queryPartySeatUser(params) }, object : DefaultCallBack<List<PlayerInfo>> {
                override fun onSuccess(data: List<PlayerInfo>) {
                    // Holds the lock on the chair list from IRoomSvr's session while replacing
                    // mRoomSession's chair list and running the reconnect step.
                    synchronized(SC.get(IRoomSvr::class.java).session.roomChairInfo.mChairPlayers) {
                        mPartySeatUserRetryCount = 1

                        mRoomSession.roomChairInfo.mChairPlayers.clear()
                        mRoomSession.roomChairInfo.mChairPlayers.addAll(data)
                        Log.e("请求在线列表", Gson().toJson(mRoomSession.roomChairInfo.mChairPlayers))
                        LiveDataBus.with("PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS", Int::class.java)
                            .postValue(mRoomSession.onlinePlayers.size)
                        // Reconnect step, run once per reconnect. If chairCtrl still counts the
                        // user as seated, the user's entry in the fresh list supplies the micState
                        // to post and the seatNo passed to sitChair. If the user is not on a
                        // chair, leaveChair(uid, false) is called. A seated user missing from the
                        // new list gets neither call.
                        if (isSocketReconnect) {
                            isSocketReconnect = false
                            if (SC.get(IRoomSvr::class.java).mgr.chairCtrl.isOnChair(uid)) {
                                if (mRoomSession.roomChairInfo.mChairPlayers.size > 0) {
                                    for (chair in mRoomSession.roomChairInfo.mChairPlayers) {
                                        if (chair.uid == uid) {
                                            L.error("socket_action", "重连成功自动上麦UserListCtrl:${chair.micState}")
                                            LiveDataBus.with("SOCKET_CONNECT_SUCCESS_OLDMICSTATE")
                                                .postValue(chair.micState)
                                            SC.get(IRoomSvr::class.java).mgr.chairCtrl.sitChair(uid, chair.seatNo)
                                            break
                                        }
                                    }
                                }
                            } else {
                                L.error("socket_action", "重连成功自动下麦UserListCtrl")
                                SC.get(IRoomSvr::class.java).mgr.chairCtrl.leaveChair(uid, false)
                            }
                        }
                    }
                }

                override fun onFailed(code: Int, errorMsg: String) {
                    L.error(TAG, "queryPartySeatUser onFailed code: " + code + ", errorMsg: " + errorMsg)
                    // One retry after 1500 ms, sharing mPartySeatUserRetryCount with the PK query.
                    if (mPartySeatUserRetryCount > 0) {
                        mPartySeatUserRetryCount = 0

                        mHandler.optPostDelay(Runnable { queryPartySeatUser() }, 1500)
                    }
                }
            })
        }
    }

    override fun queryRoomPKSeatUser() {
        val params = AppHttpParam.getParam()
        params.put("roomId", mRoomSession.roomTicket.roomId.toString())
        launchRequest({ AC.get(RoomApiService::class.java).getRoomPkData(params) }, object : DefaultCallBack<List<RoomPkData>> {
            override fun onSuccess(data: List<RoomPkData>) {
                mPartySeatUserRetryCount = 1

                // roomPKOtherChairInfo takes every room's PK data, and only the entry whose roomId
                // equals this room replaces mChairPlayers. If none matches, the chair list keeps
                // its old content.
                mRoomSession.roomPKOtherChairInfo.clear()
                mRoomSession.roomPKOtherChairInfo.addAll(data)
                data.forEach {
                    if (it.roomId == mRoomSession.roomInfo.roomId) {
                        mRoomSession.roomChairInfo.mChairPlayers.clear()
                        mRoomSession.roomChairInfo.mChairPlayers.addAll(it.roomSeatList)
                    }
                }
                // PK mode stays on only when exactly two rooms come back. Example: a single entry
                // sets isPk to false, so the next queryPartySeatUser call uses the normal seat
                // query.
                mRoomSession.pkInfo.isPk = data.size == 2
                LiveDataBus.with("PARTY_ROOM_CHAIR_USER_LIST_ISSUCCESS", Int::class.java)
                    .postValue(mRoomSession.onlinePlayers.size)
                // Same reconnect step as in queryPartySeatUser, but here without the chair-list
                // lock.
                if (isSocketReconnect) {
                    isSocketReconnect = false
                    if (SC.get(IRoomSvr::class.java).mgr.chairCtrl.isOnChair(uid)) {
                        if (mRoomSession.roomChairInfo.mChairPlayers.size > 0) {
                            for (chair in mRoomSession.roomChairInfo.mChairPlayers) {
                                if (chair.uid == uid) {
                                    LiveDataBus.with("SOCKET_CONNECT_SUCCESS_OLDMICSTATE")
                                        .postValue(chair.micState)
                                    SC.get(IRoomSvr::class.java).mgr.chairCtrl.sitChair(uid, chair.seatNo)
                                    break
                                }
                            }
                        }
                    } else {
                        L.error("socket_action", "重连成功自动下麦UserListCtrl")
                        SC.get(IRoomSvr::class.java).mgr.chairCtrl.leaveChair(uid, false)
                    }
                }
            }

            // Retries through queryPartySeatUser, not this method, so the retry re-checks isPk;
            // the failure itself is not logged.
            override fun onFailed(code: Int, errorMsg: String) {
                if (mPartySeatUserRetryCount > 0) {
                    mPartySeatUserRetryCount = 0

                    mHandler.optPostDelay(Runnable { queryPartySeatUser() }, 1500)
                }
            }
        })
    }
}
