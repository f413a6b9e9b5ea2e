/*
 * Connects the home screen to HTTP endpoints and to managers fetched from the SC service locator.
 * Each request method builds a parameter map from AppHttpParam, runs the API call through the
 * repository's launch and posts the outcome to a MutableLiveData the UI observes. The other
 * methods hand their work to the room, gift, user and chat services. Gift queries and intimacy
 * messages run on GlobalScope after fixed delays, so they are not cancelled with this view model.
 * initFCM fetches the Firebase push token and passes it on to AppHttpParam and ThirdPushTokenMgr.
 */
package com.mobile.home

import androidx.lifecycle.MutableLiveData
import com.base.core.service.SC
import com.base.http.api.AC
import com.base.ui.mvvm.BaseRepository
import com.base.ui.mvvm.DefaultViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.mobile.home.notification.ThirdPushTokenMgr
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.chat.ChatApiService
import com.mobile.service.api.chat.ChatCustomData
import com.mobile.service.api.chat.ChatOfficialNoticeBean
import com.mobile.service.api.chat.IChatSvr
import com.mobile.service.api.gift.IGiftSvr
import com.mobile.service.api.intimate.IntimateMessage
import com.mobile.service.api.intimate.IntimateSocketBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomInfo
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.VersionBean
import com.module.room.api.IRoomModuleSvr
import com.dalvenix.core.log.L
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainVM : DefaultViewModel<BaseRepository>() {

    // 监听处理拒绝/接受房间pk邀请
    val mPkHandle = MutableLiveData<Boolean>()

    /**
     * Answers a room PK invitation. roomId is read from the current room session when this is
     * called, and the numeric arguments are sent as strings.
     */
    fun inviteHandle(type: Int, inviteId: String, againInvite: Int) {
        val params = AppHttpParam.getParam()
        params["type"] = "$type"
        params["inviteId"] = inviteId
        params["roomId"] = roomInfo.roomId.toString()
        params["againInvite"] = "$againInvite"
        getMRepository().launch({
            AC[RoomApiService::class.java].inviteHandle(params)
        }, mPkHandle)
    }

    val mGetPushNewMessageState = MutableLiveData<List<ChatOfficialNoticeBean>>()
    /*推送未读消息*/
    fun getPushNewMessage() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({
            AC[ChatApiService::class.java].getPushNewMessage(param)
        }, mGetPushNewMessageState)
    }
    val mGetVersion = MutableLiveData<VersionBean>()
    /*获取版本*/
    fun getVersion() {
        val param = AppHttpParam.getParam()
        getMRepository().launch({
            AC[RoomApiService::class.java].getVersion(param)
        }, mGetVersion)
    }


    val mCancelWithdraw = MutableLiveData<Boolean>()

    fun cancelWithdraw(accessToken: String) {
        val param = AppHttpParam.getParam()
        param.put("accessToken", accessToken)
        getMRepository().launch({
            AC[RoomApiService::class.java].cancelWithdraw(param)
        }, mCancelWithdraw)
    }


    /*切换远程静音*/
    fun onVoiceClicked() {
        // Sends the opposite of the master's current mute flag, so a muted master (true) leads to
        // remoteMute(false).
        SC.get(IRoomSvr::class.java).getMgr().getChairCtrl().remoteMute(!isMuteVoice())
    }


    fun getGiftSvgaCacheList() {
        SC.get(IGiftSvr::class.java).getGiftMgr().getGiftSvgaCacheList()
    }

    /**
     * Both getters query SC again on each access and cache nothing, so they always reflect the
     * current session.
     */
    val uid: Long get() = SC.get(IUserSvr::class.java).getUserSession().getUserInfo().uid
    val roomInfo: RoomInfo get() = SC.get(IRoomSvr::class.java).getSession().getRoomInfo()

    fun isMuteVoice(): Boolean {
        return SC.get(IRoomSvr::class.java).getSession().getMasterInfo().mIsMuteVoice
    }

    fun init() {
        delayInit()
    }

    /**
     * Asks Firebase for the registration token and stores it locally and in the push manager.
     */
    fun initFCM() {

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed fetch calls initFCM again right away, retrying with no delay and no
                    // attempt limit until a fetch succeeds.
                    initFCM()
                    return@OnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result
                AppHttpParam.setFcmToken(token)
                // The token is stored before setPushTokenToTIM runs, so that upload uses the new
                // value.
                ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
                // 上报腾讯云IM的token
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
            })
        // Turns on automatic token generation after the listener is attached.
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }


    private fun delayInit() {
        // Waits two seconds before the gift queries, and asks for the gift version before the gift
        // list.
        GlobalScope.launch {
            delay(2000)
            SC.get(IGiftSvr::class.java).getGiftMgr().queryGiftVersion()
            SC.get(IGiftSvr::class.java).getGiftMgr().queryGiftList()
        }
    }

    /**
     * Logging out here only leaves the current room.
     */
    fun logout() {
        leaveRoom()
    }

    fun queryUserInfo() {
        SC.get(IUserSvr::class.java).getUserMgr().getUserCtrl().queryUserInfo(uid)
    }

    fun queryUnreadMsgCount() {
        SC.get(IChatSvr::class.java).getCharMgr().queryUnreadMsgCount()
    }

    fun leaveRoom() {
        SC.get(IRoomModuleSvr::class.java).leaveRoom()
    }

    fun sendIntimacyIm(intimateSocketBean: IntimateSocketBean) {
        GlobalScope.launch {
            // Waits 500 ms before reading the session user for the comparison below.
            delay(500)
            val userInfo = SC.get(IUserSvr::class.java).getUserSession().getUserInfo()
            L.info("亲密关系", "发送人信息:${Gson().toJson(userInfo)}")
            L.info("亲密关系", "接收到信息:${Gson().toJson(intimateSocketBean)}")

            // Only acts when the event's imUid is the logged-in user, and a null imUid skips it.
            if (intimateSocketBean.imUid != null && intimateSocketBean.imUid == userInfo.uid) {
                var strUid=""
                var strAva=""
                // Picks the other party: if sendUid is 5, targetUid is 9 and imUid is 9, the peer
                // is "5" with the sender's avatar. If imUid matches neither, strUid stays empty.
                if(intimateSocketBean.imUid==intimateSocketBean.targetUid){
                    strUid=intimateSocketBean.sendUid.toString()
                    strAva = intimateSocketBean.sendAvatar.orEmpty()
                }else if(intimateSocketBean.imUid==intimateSocketBean.sendUid){
                    strUid=intimateSocketBean.targetUid.toString()
                    strAva = intimateSocketBean.targetAvatar.orEmpty()
                }
                val data = ChatCustomData<IntimateMessage>().apply {
                    this.data = IntimateMessage(
                        userInfo.uid.toString(), userInfo.avatar,
                        strUid, strAva,
                        intimateSocketBean.heart, intimateSocketBean.orderId, intimateSocketBean.boxs, intimateSocketBean.imUid)
                    // The route string marks this custom message as an intimacy box message.
                    this.route = "sendIntimateMsgRoute"
                }
                L.info("亲密关系", "发送盒子im")
                // Sends the message to the peer chosen above.
                SC.get(IChatSvr::class.java).getCharMgr()
                    .sendCustomMsg(strUid, data, false, false)
            }
        }
    }
}
