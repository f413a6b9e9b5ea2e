/*
 * Runs one-to-one audio and video calls by pairing an RTM client, which sends, receives, accepts,
 * refuses and cancels call invitations, with an RTC engine, which joins the media channel and
 * renders the streams. init has to run first: it sets the app id and uid, creates or reattaches
 * the RTC engine through addObserver, builds the RTM client (skipped on emulators) and logs it in.
 * A caller goes through call, then the invitation events, then openCamera or openMicrophone to
 * join channel_name; a callee goes through onRemoteInvitationReceived, then accept or reject, then
 * the same join methods. Mutable fields such as role, mCallType, channel_name, the current
 * invitations and the surface views link the RTM callbacks to the RTC callbacks. UI updates go out
 * through the main-looper handler, the call listener and LiveEventBus keys.
 */
package com.mobile.service.api.call

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.widget.FrameLayout
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.call.DefaultCallBack
import com.google.gson.Gson
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.EmutorUtils
import com.mobile.service.api.call.agora.VideoReportLayout
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.CoreApp
import com.dalvenix.core.log.L
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtm.ErrorInfo
import io.agora.rtm.LocalInvitation
import io.agora.rtm.RemoteInvitation
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmCallEventListener
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmClientListener
import io.agora.rtm.RtmFileMessage
import io.agora.rtm.RtmImageMessage
import io.agora.rtm.RtmMediaOperationProgress
import io.agora.rtm.RtmMessage

/**
 * 单例 声网音视频管理
 */
object AgoraCallManager : ICallManager {
    private val TAG = "声网音视频-通话调用方法"
    /**
     * Read by onRemoteInvitationReceived to refuse a second call, by onUserOffline and by
     * openCamera; this object only resets it to false, in endCall.
     */
    var mIsCalling = false//是否通话中
    private val mContext: Context = BaseApp.getContext()
    /**
     * Assigned in init; reading it earlier, for example through addObserver, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var AppID  : String
    /**
     * Null until addObserver creates it, and null again after stopRemoteView destroys it; methods
     * that use !! throw while it is null.
     */
    var mRtcEngine : RtcEngine? = null
    /**
     * Stays uninitialized on an emulator; initRTM, hangup, call and loginRTM check isInitialized
     * and return early in that case.
     */
    private lateinit var mRtmClient: RtmClient
    /**
     * Set by call from the requested media type and by an incoming invitation's content; it
     * decides whether onUserJoined renders remote video, whether onUserMuteVideo reports, and
     * whether joinAudio proceeds.
     */
    var mCallType  = CallConstants.CALL_TYPE_VIDEO// 5视频 6音频
    /**
     * Used as the RTM login id and parsed with Integer.parseInt as the RTC user id, so a
     * non-numeric value makes both join methods throw NumberFormatException.
     */
    private lateinit var uid :String
    private var callListener: ICallListener? = null
    /**
     * Bound to the main looper so that SDK callbacks can touch views and the listener on the UI
     * thread.
     */
    var handler = Handler(Looper.getMainLooper())
    /**
     * Holds the most recent incoming invitation, which accept and reject act on; it is overwritten
     * even when busy, so the automatic reject refuses the new invitation.
     */
    private lateinit var remoteInvitation: RemoteInvitation
    /**
     * The outgoing invitation created by call and cancelled by hangup.
     */
    private lateinit var invitation: LocalInvitation
    /**
     * Set by call to the caller's generated id or taken from an incoming invitation, so both sides
     * join the same channel.
     */
    var channel_name = ""  //房间id
    /**
     * Created in joinVideo; setZOrderMediaOverlay throws if this view or bigSufaceView has not
     * been created yet.
     */
    lateinit var smallSurfaceView: SurfaceView
    /**
     * Replaced with a new remote surface each time a user joins a video call.
     */
    lateinit var bigSufaceView: SurfaceView
    val myVideoView : VideoReportLayout by lazy{VideoReportLayout(mContext)}
    val otherVideoView : VideoReportLayout by lazy{VideoReportLayout(mContext)}
    var mIsLiveing: Boolean = false//是否在直播中
    var mIsJoinPk: Boolean = false//是否正在主播PK
    /**
     * Set to 1 when an invitation arrives and reset to 0 in endCall; the RTC callbacks use it to
     * decide which event signals onCallBegin.
     */
    var role = 0  //1主播  0观众

    /**
     * Serialized with Gson as the invitation content, for example {"callType":"video"}; the
     * receiver treats any value other than "video" as voice.
     */
    class CallType(var callType    // video：视频
                   : String)

    fun setCallListener(callListener: ICallListener) {
        this.callListener = callListener
    }

    /**
     * Creates the RTM client only when the device is not an emulator, then registers the
     * call-event listener that drives the invitation half of the call flow.
     */
    private fun initRTM() {

        val b = mContext?.let { EmutorUtils.isEmulator(it) }
        if (!b!!){
            L.info("是否模拟器 初始化")
            mRtmClient = RtmClient.createInstance(mContext, AppID, object : RtmClientListener {
                override fun onConnectionStateChanged(state: Int, reason: Int) {
                    Log.i("","")
                }
                // Fetches a fresh token through loginCtrl.rtcToken and logs in again with it; a
                // failed fetch is ignored.
                override fun onTokenExpired() {

                    SC.get(IUserSvr::class.java).userMgr.loginCtrl.rtcToken(1,"","",object : DefaultCallBack<String>{
                        override fun onSuccess(data: String) {
                            loginRTM(data)
                        }
                        override fun onFailed(code: Int, errorMsg: String) {

                        }
                    })

                }

                override fun onMessageReceived(rtmMessage: RtmMessage?, p1: String?) {

                }
                override fun onImageMessageReceivedFromPeer(
                    rtmImageMessage: RtmImageMessage?,
                    p1: String?
                ) {

                }

                override fun onFileMessageReceivedFromPeer(
                    rtmFileMessage: RtmFileMessage?,
                    p1: String?
                ) {

                }

                override fun onMediaUploadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    p1: Long
                ) {

                }

                override fun onMediaDownloadingProgress(
                    rtmMediaOperationProgress: RtmMediaOperationProgress?,
                    p1: Long
                ) {

                }

                override fun onTokenPrivilegeWillExpire() {

                }

                override fun onPeersOnlineStatusChanged(stringIntegerMap: Map<String, Int>?) {

                }
            })
        }
        // On an emulator no client exists, so the method returns before registering listeners.
        if (!::mRtmClient.isInitialized) return
        mRtmClient.rtmCallManager.setEventListener(object : RtmCallEventListener {
            override fun onLocalInvitationReceivedByPeer(localInvitation: LocalInvitation?) {
                L.info(TAG,"onUserJoin, userId: ${localInvitation?.channelId}")
            }
            override fun onLocalInvitationAccepted(
                localInvitation: LocalInvitation?,
                p1: String?
            ) {
                // The callee accepted, so only the ringback stops here; joining the media channel
                // is separate.
                CallBelling.stopMusic()
            }

            override fun onLocalInvitationRefused(
                localInvitation: LocalInvitation?,
                p1: String?
            ) {
                // Every ending path posts 0 on CALL_onCallCancelled so observers can close the
                // call UI, and it stops the ringing.
                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
                CallBelling.stopMusic()
                if (callListener != null)
                // The listener is reached through the main-looper handler, so the UI work it does
                // runs on the main thread.
                handler.post {
                    callListener?.onUserReject()
                }
            }

            override fun onLocalInvitationCanceled(p0: LocalInvitation?) {
                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
                CallBelling.stopMusic()
                if (callListener != null)
                handler.post {
                    callListener?.onCallCancelled()
                }
            }

            override fun onLocalInvitationFailure(
                localInvitation: LocalInvitation?,
                errorCode: Int
            ) {
                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
                CallBelling.stopMusic()
                // Error codes 1 and 4 both report no response to the listener; any other code only
                // closes the UI through the bus post above.
                if (errorCode == 1)
                {
                    if (callListener != null)
                    handler.post {
                        callListener?.onUserNoResponse()
                    }
                }
                else if (errorCode == 4)
                {
                    if (callListener != null)
                    handler.post {
                        callListener?.onUserNoResponse()
                    }
                }
            }

            override fun onRemoteInvitationReceived(remoteInvitation: RemoteInvitation?) {
                if (remoteInvitation != null) {
                    // While busy, the new invitation is stored and then refused, and no other call
                    // state changes.
                    if (mIsCalling) {
                        this@AgoraCallManager.remoteInvitation = remoteInvitation
                        reject()
                    } else {
                        // Marks this side as the callee, so onJoinChannelSuccess will fire
                        // onCallBegin.
                        role = 1
                        this@AgoraCallManager.remoteInvitation = remoteInvitation
                        //房间号
                        channel_name = remoteInvitation.channelId
                        //是否视音频通话
                        val callType = Gson().fromJson(remoteInvitation.content,CallType::class.java)
                        // For example, content {"callType":"audio"} gives CALL_TYPE_VOICE.
                        mCallType = if (callType.callType == "video") CallConstants.CALL_TYPE_VIDEO else CallConstants.CALL_TYPE_VOICE
                        // The caller id goes to observers so they can show the incoming call, and
                        // the incoming ring starts.
                        LiveEventBus.get("CALL_onCallReceived", String::class.java).post(remoteInvitation.callerId)
                        CallBelling.startBeCallBell()
                    }
                }
            }

            override fun onRemoteInvitationAccepted(remoteInvitation: RemoteInvitation?) {
                CallBelling.stopMusic()
            }

            override fun onRemoteInvitationRefused(remoteInvitation: RemoteInvitation?) {
                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
                CallBelling.stopMusic()
                if (callListener != null)
                    // Unlike the outgoing-invitation paths, this one calls the listener directly
                    // on the callback thread instead of through the handler.
                    callListener?.onCallCancelled()
            }

            override fun onRemoteInvitationCanceled(remoteInvitation: RemoteInvitation?) {

                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)

                CallBelling.stopMusic()
                if (callListener != null)
                    callListener?.onCallCancelled()

            }

            // A failed incoming invitation stops the ring and closes the UI, but the listener is
            // not told.
            override fun onRemoteInvitationFailure(
                remoteInvitation: RemoteInvitation?,
                errorCode: Int
            ) {

                CallBelling.stopMusic()

                LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)

            }

        });
    }

    /**
     * Cancels the invitation sent by call, so call must have run first or the lateinit invitation
     * throws; the ringback stops only when the cancel succeeds.
     */
    override fun hangup() {
        if (!::mRtmClient.isInitialized) return
        if (mRtmClient.rtmCallManager != null) {
            mRtmClient.rtmCallManager.cancelLocalInvitation(
                invitation,
                object : ResultCallback<Void?> {
                    override fun onSuccess(p0: Void?) {
                        CallBelling.stopMusic()
                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        L.error(TAG, "hangup onError: $errorInfo")
                    }

                })
        }
    }

    /**
     * Stops the ring before the request, whatever its outcome, then refuses the stored
     * remoteInvitation, which must have been received first.
     */
    override fun reject() {
        CallBelling.stopMusic()
        if (mRtmClient.rtmCallManager != null) {
            mRtmClient.rtmCallManager.refuseRemoteInvitation(remoteInvitation,
                object : ResultCallback<Void?> {
                    override fun onSuccess(p0: Void?) {

                    }

                    override fun onFailure(errorInfo: ErrorInfo?) {
                        L.error(TAG, "reject onError: $errorInfo")
                    }
                })
        }
    }

    /**
     * Accepts the stored invitation but does not join the RTC channel; in this object only
     * openCamera and openMicrophone do that. A failure posts the cancel event so the UI closes.
     */
    override fun accept() {
        CallBelling.stopMusic()
        if (mRtmClient.rtmCallManager != null) {
            mRtmClient.rtmCallManager.acceptRemoteInvitation(remoteInvitation,
                object : ResultCallback<Void?> {
                    override fun onSuccess(p0: Void?) {

                    }

                    override fun onFailure(p0: ErrorInfo?) {
                        L.error(TAG, "accept onError: $p0")
                        LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
                    }

                })

        }
    }

    /**
     * Ignores userId; it leaves the channel and destroys the engine, so the next addObserver has
     * to create a new one.
     */
    override fun stopRemoteView(userId: String) {

        // 离开频道
        mRtcEngine?.let {
            it.leaveChannel()
            RtcEngine.destroy()
            mRtcEngine = null
        }

    }

    /**
     * The order matters: AppID must be set before addObserver and initRTM read it, and initRTM
     * must run before loginRTM, which returns early without a client.
     */
    override fun init(uid: String, token: String) {
        AppID = "YOUR_AGORA_APP_ID"
        this.uid = uid
        addObserver()
        initRTM()
        loginRTM(token)
    }

    override fun startRemoteView(token: String,  videoView: VideoReportLayout) {

    }

    /**
     * A single shared instance, so addObserver and removeObserver add and remove the same handler
     * object.
     */
    private val iRtcEngineEventHandler : IRtcEngineEventHandler = object : IRtcEngineEventHandler(){
        override fun onError(err: Int) {
            super.onError(err)
            // A token error only leaves the channel; no new token is requested here.
            if (err == Constants.ERR_INVALID_TOKEN || err == Constants.ERR_TOKEN_EXPIRED)
            {
                mRtcEngine!!.leaveChannel()
            }
        }
        override fun onAudioMixingPositionChanged(position: Long) {
            super.onAudioMixingPositionChanged(position)
            LiveDataBus.with("LIVE_AUDIO_MIXING_POSITION_CHANGED",Long::class.java).postValue(position)
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            super.onAudioMixingStateChanged(state, reason)
            when(reason)
            {
                // Only reason 723 forwards the state; other reasons are dropped.
                723 -> { LiveDataBus.with("LIVE_MUSIC_STATE",Int::class.java).postValue(state)}

            }
        }
        //声网视频 回调方法 用户加入频道
        override fun onUserJoined(uid: Int, elapsed: Int) {
            super.onUserJoined(uid, elapsed)

            // The caller (role 0) treats the remote user's arrival as the call start, while the
            // callee relies on its own join success.
            handler.post {
                if (mCallType == CallConstants.CALL_TYPE_VIDEO) {
                    bigSufaceView = SurfaceView(mContext)
                    otherVideoView.setReportUid(uid)
                    otherVideoView.addView(bigSufaceView,FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                    mRtcEngine!!.setupRemoteVideo(VideoCanvas(bigSufaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid))
                }
                if (role == 0)
                {
                    if (callListener != null)
                    callListener?.onCallBegin()
                }
            }
        }
        //频道监听
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {

            if(role == 1)
            {
                if(callListener != null)
                {
                    handler.post {
                        callListener?.onCallBegin()
                    }
                }
            }

        }

        override fun onUserOffline(uid: Int, reason: Int) {

            // Only acts while mIsCalling is true; the role test accepts both values this object
            // assigns.
            if(mIsCalling)
            {
                handler.post {
                    if(role == 0 || role == 1)

                        endCall()
                }
            }

        }
        //用户通知是否禁麦 回调用来刷新视频麦克风的展示
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            super.onUserMuteAudio(uid, muted)
            Log.i(L.TAG, "麦克风控制 onUserMuteAudio:$uid $muted")
            if(callListener != null)
            {
                handler.post {
                    // The flag is inverted: muted true reports the audio as not available.
                    callListener?.onUserAudioAvailable(uid.toString(),!muted)

                }
            }
        }
        //用户通知是否禁视频 回调用来刷新主播暂停视频的展示
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            super.onUserMuteVideo(uid, muted)
            // Reported only for video calls, since voice calls have no video to show.
            if (mCallType == CallConstants.CALL_TYPE_VIDEO)
            if (callListener != null)
            {
                handler.post {
                    callListener?.onUserVideoAvailable(!muted)
                }

            }
        }
    }

    /**
     * Creates the engine on first use and adds the handler again to an existing engine on later
     * calls; it returns false when creation throws, and callers then skip joining.
     */
    override fun addObserver():Boolean {
        return try {
            if (mRtcEngine == null)
                mRtcEngine = RtcEngine.create(CoreApp.gContext, AppID, iRtcEngineEventHandler)
            else mRtcEngine?.addHandler(iRtcEngineEventHandler)
            true
        }catch (e :Exception)
        {
            false
        }
    }

    override fun removeObserver() {
        mRtcEngine?.removeHandler(iRtcEngineEventHandler)
    }


    /**
     * Attaches a local preview surface to videoView, selects the speakerphone, and joins
     * channel_name as a broadcaster that publishes the microphone and camera and subscribes to
     * remote audio and video.
     */
    private fun joinVideo(token:String,videoView: VideoReportLayout)
    {   smallSurfaceView = SurfaceView(mContext)
        videoView.addView(smallSurfaceView,FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // Keeps the local preview drawn above the full-size remote surface.
        smallSurfaceView.setZOrderMediaOverlay(true)
        //把视频整体缩小起来 本地预览方式
        mRtcEngine!!.setupLocalVideo(
            VideoCanvas(
                smallSurfaceView,
                VideoCanvas.RENDER_MODE_HIDDEN,
                0
            )
        )

        mRtcEngine!!.setDefaultAudioRoutetoSpeakerphone(true)
        mRtcEngine!!.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER)

        mRtcEngine!!.enableVideo()//这里加上才有回调
        //配置加入直播的参数
        val defaultConfigs = ChannelMediaOptions().apply {
            autoSubscribeAudio = true
            autoSubscribeVideo = true
            publishMicrophoneTrack = true
            publishCameraTrack = true
        }
        // Needs channel_name set by call or by an incoming invitation; uid must parse as an
        // integer.
        mRtcEngine!!.joinChannel(token, channel_name,  Integer.parseInt(uid), defaultConfigs)


    }
    /**
     * Returns for video calls, which joinVideo handles; it calls addObserver again and stops if
     * the engine cannot be obtained.
     */
    private fun joinAudio(token:String)
    {
        if (mCallType == CallConstants.CALL_TYPE_VIDEO) return

        if (!addObserver()) return

        mRtcEngine!!.setClientRole(IRtcEngineEventHandler.ClientRole.CLIENT_ROLE_BROADCASTER) //设置客户端的角色。

        mRtcEngine!!.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
        // Local audio capture is enabled. Auto-subscribe to remote audio is enabled below.
        mRtcEngine!!.enableLocalAudio(true)//开启或关闭本地语音采集和处理



        val option :ChannelMediaOptions = ChannelMediaOptions()
        // Only audio auto-subscription is set; the other options keep their defaults.
        option.autoSubscribeAudio = true
        mRtcEngine!!.joinChannel(token,channel_name,  Integer.parseInt(uid),option)

    }
    override fun joinInGroupCall() {

    }

    override fun groupCall() {

    }

    override fun inviteUser() {

    }

    override fun setSelfInfo() {

    }

    override fun switchCallMediaType(callMediaType: Int) {

    }

    override fun call(userId: String, callMediaType: Int) {
        // A callMediaType of 2 selects video, and any other value selects voice.
        mCallType = if (callMediaType == 2) {
            CallConstants.CALL_TYPE_VIDEO
        } else {
            CallConstants.CALL_TYPE_VOICE
        }
        val callType = CallType(if (mCallType == CallConstants.CALL_TYPE_VIDEO) "video" else "audio")
        // The channel id is "111" followed by the caller's chatNo, e.g. chatNo 42 gives "11142".
        // toLong throws NumberFormatException if chatNo is not numeric, which aborts the call
        // before any invitation is sent.
        val channelId: String = "111" + SC.get(IUserSvr::class.java).userSession.userInfo.chatNo

        val d = channelId.toLong()
        L.info(TAG,"call intRoomId: $d===userId$userId")

        // Checked after the channel id is built, so on an emulator call only logs and sends
        // nothing.
        if (!::mRtmClient.isInitialized) return
        invitation = mRtmClient.rtmCallManager.createLocalInvitation(userId)
        invitation.apply {
            // The same id goes into the invitation and into channel_name, so the callee joins the
            // caller's channel.
            this.channelId = channelId.toString()
            this.content = Gson().toJson(callType)
        }
        channel_name = channelId.toString()
        mRtmClient.rtmCallManager.sendLocalInvitation(invitation,
            object : ResultCallback<Void?> {
                override fun onSuccess(p0: Void?) {
                    // The ringback starts only after the invitation has been sent successfully.
                    CallBelling.startCallBell()
                    L.info(TAG,"call onSuccess: $userId===$callMediaType")
                }

                override fun onFailure(errorInfo: ErrorInfo?) {
                    L.error(TAG,"call onError: $errorInfo")
                }

            })

    }

    override fun switchCamera(cameraType: Int) {
        // cameraType is ignored; each call toggles between the engine's cameras.
        mRtcEngine!!.switchCamera()
    }

    override fun openCamera(cameraType: Int,videoView: VideoReportLayout,token: String) {
        // During a call, reopening only unmutes the camera stream; otherwise it joins the video
        // channel, which needs addObserver to succeed.
        if (mIsCalling) {
            mRtcEngine!!.muteLocalVideoStream(false)
            LiveEventBus.get("CALL_on_off_camera", Int::class.java).post(1)
        } else {    //开始通话
            if (addObserver())
                joinVideo(token,videoView)
        }
        LiveEventBus.get("CALL_permissions_camera", Int::class.java).post(0)
    }
    /**
     * Mutes the camera stream without leaving the channel; it posts 0 on CALL_on_off_camera, the
     * counterpart of openCamera's 1.
     */
    override fun closeCamera() {
        mRtcEngine!!.muteLocalVideoStream(true)
        LiveEventBus.get("CALL_on_off_camera", Int::class.java).post(0)
    }

    override fun openMicrophone(token:String) {
        // A non-empty token joins the audio channel; an empty one only unmutes an existing stream,
        // for example openMicrophone("") during a call.
        if (!TextUtils.isEmpty(token)) joinAudio(token) else mRtcEngine!!.muteLocalAudioStream(false)
        LiveEventBus.get("CALL_permissions_audio", Int::class.java).post(0)
    }

    override fun closeMicrophone() {
        mRtcEngine!!.muteLocalAudioStream(true)
    }

    override fun selectAudioPlaybackDevice(type: Int) {
        // Type 0 maps to route 1, and any other type maps to route 3.
        mRtcEngine!!.setRouteInCommunicationMode(if (type == 0) 1 else 3)
    }

    override fun ignore() {// 忽略


    }

    /**
     * Notifies the listener before leaving the channel; resetting role means the next incoming
     * invitation starts fresh, and the engine is kept so a later call can rejoin.
     */
    override fun endCall() {
        callListener?.onCallEnd()
        role = 0
        mRtcEngine!!.stopPreview()
        mRtcEngine!!.leaveChannel()
        mIsCalling = false
    }
    override fun destroyInstance() {
        // Only disables audio; the engine itself is not destroyed here.
        mRtcEngine?.disableAudio()
    }

    /**
     * With isMy true the local preview is drawn above the remote surface, and with false the order
     * is reversed.
     */
    fun setZOrderMediaOverlay(isMy: Boolean)
    {
        smallSurfaceView.setZOrderMediaOverlay(isMy)
        bigSufaceView.setZOrderMediaOverlay(!isMy)
    }

    /**
     * Called by init and again after token expiry; the result is only logged.
     */
    fun loginRTM(token: String)
    {
        L.info(TAG,"login")
        if (!::mRtmClient.isInitialized) return
        mRtmClient.login(token, uid, object : ResultCallback<Void?> {
            override fun onSuccess(p0: Void?) {
                L.info(TAG,"LOGINSUCCESS")
            }
            override fun onFailure(errorInfo: ErrorInfo?) {
                L.info(TAG,"LOGINFailure $errorInfo")
            }
        })
    }
}
