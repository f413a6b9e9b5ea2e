/*
 * Routes the user into and out of party rooms, and registers the talk holders used to render room
 * chat messages by type. joinPartyRoom runs local checks (click rate, socket connection, an active
 * call). It then asks the server for kick-out status and, on success or an allowed rejoin, calls
 * startJoinPartyRoom. That method joins the chat group and the room manager, then fetches the room
 * config to choose which room activity to open. mJoinByUser records an entry made through another
 * user; leaveRoom reads it to announce an early leave and then resets it. The remaining methods
 * open call screens, dialogs and game rooms, or store a local room-history row.
 */
package com.mobile.room

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.HttpConstant
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.google.gson.Gson
import com.mobile.common.utils.FastClickUtils
import com.mobile.room.call.CallActivity
import com.mobile.room.call.CallEndActivity
import com.mobile.room.call.dialog.CallInviteDialog
import com.mobile.room.party.PartyRoomActivity
import com.mobile.room.party.RadioStationRoomActivity
import com.mobile.room.party.bottom.lock.PartyRoomPwdOpenDialog
import com.mobile.room.party.sud.QuickStartActivity
import com.mobile.room.talk.RoomDiceHolder
import com.mobile.room.talk.RoomEnterFollorHolder
import com.mobile.room.talk.RoomEnterHolder
import com.mobile.room.talk.RoomFaceHolder
import com.mobile.room.talk.RoomImageHolder
import com.mobile.room.talk.RoomNotHolder
import com.mobile.room.talk.RoomSystemHolder
import com.mobile.room.talk.RoomTalkManager
import com.mobile.room.talk.RoomTextHolder
import com.mobile.room.talk.RoomTipHolder
import com.mobile.room.talk.RoomVoiceHolder
import com.mobile.service.api.BaseErrorData
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.JoinByUser
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomConfig
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkBean
import com.mobile.service.api.room.RoomTalkType
import com.mobile.service.api.room.RoomTicket
import com.mobile.service.api.room.roomdata.RoomListInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserMsgConfig
import com.module.gift.api.IGiftModuleSvr
import com.module.room.api.IRoomModuleSvr
import com.module.room.api.talk.RoomTalkHolder
import com.dalvenix.core.log.L

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomModuleSvr : AbsXService(), IRoomModuleSvr {

    /**
     * Read from the user session on every access rather than cached, so it reflects whoever is
     * signed in when the game history row is written or old group messages are deleted.
     */
    private val uid: Long
        get() = SC.get(IUserSvr::class.java).getUserSession().getProfile().uid

    /**
     * Written on every joinPartyRoom call that passes the socket check. leaveRoom acts on it only
     * while toUid is positive, and resets it on that path.
     */
    private var mJoinByUser = JoinByUser()

    /**
     * Passes toUid 0 and an empty nickname, so the join is not recorded as entry through another
     * user.
     */
    override fun joinPartyRoom(context: Context, roomId: Long) {
        joinPartyRoom(context, roomId, 0L, "")
    }

    /**
     * The follow-leave message reads the current room id from the session, so it must be sent
     * before getMgr().leaveRoom() runs. Example: entering through uid 42 at time T and leaving at
     * T+30 000 ms sends it, since 30 000 < 60 000; leaving at T+90 000 only resets the record.
     */
    override fun leaveRoom() {
        if (mJoinByUser.toUid > 0) {
            if (System.currentTimeMillis() - mJoinByUser.time < 60 * 1000) {
                // Left within a minute of entering through a followed user: tell the group
                val talkBean = RoomTalkBean()
                talkBean.route = "follow_leave"
                talkBean.nickname = mJoinByUser.toNickname
                talkBean.uid = mJoinByUser.toUid
                talkBean.userInfo = SC.get(IUserSvr::class.java).getUserSession().getUserInfo()
                val message = RoomMessage()
                message.talkBean = talkBean
                // Sent with the follow-enter type, so it is rendered by the holder registered for
                // that type in onStart; the route "follow_leave" is what marks it as a leave.
                message.type = RoomTalkType.ROOM_TALK_FOLLOW_ENTER
                val charMgr = SC.get(IChatSvr::class.java).getCharMgr()
                // Send message
                charMgr.sendGroupMessageWithNoCount(
                    SC.get(IRoomSvr::class.java).getSession().getRoomInfo().roomId
                        .toString(), Gson().toJson(message), true
                )
            }
            // On this branch the follow-entry record is announced and reset before the room is
            // left below.
            mJoinByUser = JoinByUser()
        }
        // Both bus events are posted with 0 before any room manager call, so observers hear about
        // the exit before the channels are torn down.
        LiveDataBus.with("ROOM_ENTER_OR_EXIT_ROOM").postValue(0)
        LiveDataBus.with("ROOM_LEAVE").postValue(0)
        // During PK the extra channel is left first, then the main room.
        if (SC.get(IRoomSvr::class.java).getSession().getPKInfo().isPk) {
            SC.get(IRoomSvr::class.java).getMgr().leaveChannelEx()
        }
        SC.get(IRoomSvr::class.java).getMgr().leaveRoom()

    }

    /**
     * Maps each talk type to its holder in RoomTalkManager. Messages of a type with no holder here
     * depend on later registerRoomTalk calls, such as the posted gift registration.
     */
    override fun onStart(vararg args: IXService) {
        super.onStart(*args)
        registerRoomTalk(RoomTalkType.ROOM_TALK_NOT, RoomNotHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_TEXT, RoomTextHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_ENTER, RoomEnterHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_TIP, RoomTipHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_FACE, RoomFaceHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_IMAGE, RoomImageHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_VOICE, RoomVoiceHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_SYSTEM, RoomSystemHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_DICE, RoomDiceHolder())
        registerRoomTalk(RoomTalkType.ROOM_TALK_FOLLOW_ENTER, RoomEnterFollorHolder())
        // The gift holder (type 3) registers back through SC.get(IRoomModuleSvr), which only finds
        // this service once onStart has returned, so the call is posted.
        Handler(Looper.getMainLooper()).post { SC.get(IGiftModuleSvr::class.java).registerGiftHolder() }
    }

    /**
     * Public entry point so other modules can add holders for their own message types after
     * onStart.
     */
    override fun registerRoomTalk(type: Int, holder: RoomTalkHolder) {
        RoomTalkManager.registerHolder(type, holder)
    }

    override fun showCallInviteDialog(
        fragmentManager: FragmentManager,
        mMsgConfig: UserMsgConfig,
        uid: Long
    ) {
        val callInviteDialog = CallInviteDialog(mMsgConfig, uid)
        callInviteDialog.show(fragmentManager, "CallInviteDialog")
    }

    /**
     * The dialog is hosted by the top activity on BaseApp.gStack, which must be a FragmentActivity
     * for the cast and its supportFragmentManager to work.
     */
    override fun showPartyRoomPwdOpenDialog(type: Int, roomId: Long) {
        val partyRoomPwdOpenDialog = PartyRoomPwdOpenDialog(type, roomId)
        partyRoomPwdOpenDialog.show(
            (BaseApp.gStack.getTopActivity() as FragmentActivity).supportFragmentManager,
            "PartyRoomPwdOpenDialog"
        )
    }

    /**
     * uid travels as a String extra, alongside the caller flag and callMoney, under the keys
     * shown.
     */
    override fun startCallEndView(
        context: Context,
        uid: String,
        isCaller: Boolean,
        callMoney: Long
    ) {
        val intent = Intent(context, CallEndActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("isCaller", isCaller)
        intent.putExtra("callMoney", callMoney)
        context.startActivity(intent)
    }

    override fun startCallView(context: Context, uid: String, isCaller: Boolean) {
        val intent = Intent(context, CallActivity::class.java)
        intent.putExtra("uid", uid)
        intent.putExtra("isCaller", isCaller)
        context.startActivity(intent)
    }

    /**
     * Skips all of joinPartyRoom's checks and the kick-out query; toUid 0 and an empty nickname
     * are forwarded to the room activity.
     */
    override fun startJoinPartyRoom(context: Context, roomId: Long) {
        startJoinPartyRoom(context, roomId, 0L, "")
    }

    /**
     * The game screen is opened first, and then a local history row is written. The roomId and
     * roomNo strings go only to QuickStartActivity; the stored row uses mgId as both its room id
     * and its game id, with a fixed roomType and the current time.
     */
    override fun startSudGame(
        context: Context,
        roomName: String,
        roomNo: String,
        roomId: String,
        mgId: Long,
        pic: String,
        gameName: String
    ) {
        QuickStartActivity.start(context, roomName, roomNo, roomId, mgId)
        //插入游戏房间缓存数据
        val roomListInfo = RoomListInfo()
        roomListInfo.uid = uid.toString()
        roomListInfo.roomId = mgId
        roomListInfo.sudGameId = mgId
        roomListInfo.title = gameName
        roomListInfo.imageUrl = pic
        roomListInfo.roomType = 10001
        roomListInfo.time = System.currentTimeMillis()
        AppDatabase.getInstance(BaseApp.getContext()).roomListDao()
            .insertRoomListInfo(roomListInfo)

    }

    /**
     * Each early return happens before mJoinByUser is touched: a false isFastClick(1000) result,
     * and then a missing socket connection.
     */
    override fun joinPartyRoom(context: Context, roomId: Long, toUid: Long, toNickname: String) {
        //防止频繁点击
        if (!FastClickUtils.isFastClick(1000)) {
            BaseToast.show(
                ResUtils.getString(com.mobile.common.R.string.is_click_fast)
            )
            return
        }
        // 如果socket没有连接 重新连接
        if (!SC.get(IConnectSvr::class.java).isConnected()) {
            SC.get(IConnectSvr::class.java).connectImSocket()
            BaseToast.show(
                ResUtils.getString(com.mobile.common.R.string.socket_is_reconnect)
            )

            return
        }
        // A session room id of 0 is treated as being in no room. Example: in room 5 and joining 7,
        // the old room is left first; joining 5 again skips the leave.
        if (SC.get(IRoomSvr::class.java).getSession().getRoomInfo()
                .roomId != 0.toLong() && SC.get(IRoomSvr::class.java).getSession()
                .getRoomInfo().roomId != roomId
        ) {
            SC.get(IRoomModuleSvr::class.java).leaveRoom()
        }
        // This runs after the leave above, so a previous follow record is announced for the old
        // room before it is replaced.
        if (toUid > 0) {
            // 用户进房
            mJoinByUser = JoinByUser(System.currentTimeMillis(), toUid, toNickname)
        } else {
            mJoinByUser = JoinByUser(0, 0, "")
        }
        // mJoinByUser is already updated even when an active call blocks entry here.
        if (!AgoraCallManager.mIsCalling) { // 通话中不可以进入其他房间

            GlobalScope.launch {
                val param = AppHttpParam.getParam()
                param["roomId"] = roomId.toString()
                // 查询当前用户是否被踢出该房间
                AC.get(RoomApiService::class.java).queryKickoutStatus(param)
                    .enqueue(object : Callback<BaseResponse<Boolean>> {
                        override fun onResponse(
                            call: Call<BaseResponse<Boolean>>?,
                            response: Response<BaseResponse<Boolean>>
                        ) {

                            // A success code goes straight to startJoinPartyRoom with the same
                            // follow arguments.
                            if (response.body()?.getCode() == HttpConstant.HTTP_SUCCESS) {
                                startJoinPartyRoom(context, roomId, toUid, toNickname)
                            } else {
                                try {
                                    // Codes 10227 and 10231 still allow entry when the session
                                    // already joined this same room, which is a rejoin. Example:
                                    // code 10231, isJoinRoom true and session room equal to roomId
                                    // leads to entry; code 10231 with any other session state
                                    // falls to the password dialog.
                                    if ((response.body()?.getCode() == 10227 &&
                                                SC.get(IRoomSvr::class.java).getSession()
                                                    .getRoomJoinInfo().isJoinRoom &&
                                                SC.get(IRoomSvr::class.java).getSession()
                                                    .getRoomInfo().roomId == roomId)
                                        || (response.body()?.getCode() == 10231 &&
                                                SC.get(IRoomSvr::class.java).getSession()
                                                    .getRoomJoinInfo().isJoinRoom &&
                                                SC.get(IRoomSvr::class.java).getSession()
                                                    .getRoomInfo().roomId == roomId)
                                    ) {
                                        startJoinPartyRoom(context, roomId, toUid, toNickname)
                                    } else if (response.body()?.getCode() == 10231) {
                                        // Type 0 and the requested roomId are handed to
                                        // PartyRoomPwdOpenDialog on the current top activity.
                                        SC.get(IRoomModuleSvr::class.java).showPartyRoomPwdOpenDialog(
                                            0,
                                            roomId
                                        )
                                    } else {
                                        // Any other code is posted with the server code and
                                        // message for a shared error observer to display.
                                        LiveDataBus.with("COMMON_DEFAULT_MSG").postValue(
                                            BaseErrorData(
                                                response.body()!!.getCode(),
                                                response.body()?.getMessage().toString()
                                            )
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<Boolean>>?, t: Throwable?) {
                        }

                    })
            }

        } else {
            BaseToast.show(ResUtils.getText(R.string.call_video_iscalling_tips))
        }
    }

    /**
     * Order matters: it clears old messages, joins the chat group, resets a stale joined flag,
     * joins the room, and only then queries the config that decides which screen opens.
     */
    override fun startJoinPartyRoom(
        context: Context,
        roomId: Long,
        toUid: Long,
        toNickname: String
    ) {
        // Runs concurrently with the joins below. It deletes the current user's stored messages
        // for key "group_<roomId>" only when the session is not already joined, so rejoining keeps
        // history.
        GlobalScope.launch {
            // 第一次进房清空旧消息
            if (!SC.get(IRoomSvr::class.java).getSession().getRoomJoinInfo().isJoinRoom
            ) {
                try {
                    AppDatabase.getInstance(BaseApp.getContext()).chatMessageDao()
                        .deleteAll(uid.toString(), "group_$roomId")
                    L.info("进入派对房间", "删除完")
                } catch (e: Exception) {
                }

            }
        }

        // The chat group id is the room id as a string, and the second argument is empty.
        SC.get(IChatSvr::class.java).getCharMgr().joinGroup(roomId.toString(), "");
        L.info(
            "进入派对房间",
            "加入im群组 ${SC.get(IRoomSvr::class.java).getSession().getRoomInfo().roomName}"
        )
        val roomTicket = RoomTicket()
        roomTicket.roomId = roomId
        L.info(
            "进入派对房间",
            "是否重进:${SC.get(IRoomSvr::class.java).getSession().getRoomJoinInfo().isJoinRoom}"
        )
        // Example: isJoinRoom true with session room 5 and a join to 7 clears the flag and posts
        // ROOM_LEAVE, so the joinRoom below starts from a not-joined state.
        if (SC.get(IRoomSvr::class.java).getSession()
                .getRoomJoinInfo().isJoinRoom && roomId != SC.get(IRoomSvr::class.java)
                .getSession().getRoomInfo().roomId
        ) {
            SC.get(IRoomSvr::class.java).getSession().getRoomJoinInfo().isJoinRoom = false
            LiveDataBus.with("ROOM_LEAVE").postValue(0)
        }
        L.info("进入派对房间", "joinRoom")
        // The ticket carries only roomId; "meeting" is passed as the second argument.
        SC.get(IRoomSvr::class.java).getMgr().joinRoom(roomTicket, "meeting")
        L.info("进入派对房间", "进房")

        GlobalScope.launch {
            // 查询房间配置，按房间类型打开对应页面
            val param = AppHttpParam.getParam()
            param["roomId"] = roomId.toString()
            AC.get(RoomApiService::class.java).queryRoomConfigJoin(param)
                .enqueue(object : Callback<BaseResponse<RoomConfig>> {
                    override fun onFailure(call: Call<BaseResponse<RoomConfig>>, t: Throwable) {
                        // A network failure shows the throwable's message and opens no room
                        // screen, although the room and group joins above have already been made.
                        BaseToast.show(t.message)
                    }

                    override fun onResponse(
                        call: Call<BaseResponse<RoomConfig>>,
                        response: Response<BaseResponse<RoomConfig>>
                    ) {
                        val config = response.body()?.getData()
                        // Only roomType 2 opens the radio station screen. Any other value,
                        // including a null body or null data, opens PartyRoomActivity, and both
                        // screens receive toUid and toNickname.
                        if (config?.roomType == 2) { //电台房
                            val intent = Intent(context, RadioStationRoomActivity::class.java)
                            intent.putExtra("toUid", toUid)
                            intent.putExtra("toNickname", toNickname)
                            context.startActivity(intent)
                        } else { // 普通派对房
                            val intent = Intent(context, PartyRoomActivity::class.java)
                            intent.putExtra("toUid", toUid)
                            intent.putExtra("toNickname", toNickname)
                            context.startActivity(intent)
                        }
                    }

                })
        }

    }
}
