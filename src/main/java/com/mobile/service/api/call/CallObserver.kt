/*
 * Receives call-engine events through the TUICallObserver base class, logs them under TAG, and
 * forwards some of them to one optional ICallListener registered with setLintener. The ringtone
 * follows the call's life: an incoming call starts the callee bell, and a call that begins or is
 * cancelled stops it. Incoming and cancelled calls are also posted on LiveEventBus keys for
 * subscribers that do not hold the listener. Before setLintener runs, the safe calls skip
 * forwarding, but logging, bus posts and bell handling still happen. Engine errors are shown to
 * the user as a toast.
 */
package com.mobile.service.api.call

import com.base.core.BaseApp
import com.base.ui.BaseToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvenix.core.log.L
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallObserver

class CallObserver : TUICallObserver() {
    private val TAG = "腾讯音视频-通话状态监听"

    override fun onCallBegin(
        roomId: TUICommonDefine.RoomId,
        callMediaType: TUICallDefine.MediaType,
        callRole: TUICallDefine.Role
    ) {
        super.onCallBegin(roomId, callMediaType, callRole)
        L.info(
            TAG,
            "onCallBegin, roomId: $roomId , callMediaType: $callMediaType , callRole: $callRole"
        )
        callListener?.onCallBegin()
        // Stops the bell that onCallReceived started, after the listener has been told the call
        // began.
        CallBelling.stopMusic()
    }

    override fun onCallCancelled(callerId: String?) {
        super.onCallCancelled(callerId)
        L.info(TAG, "onCallCancelled")
        callListener?.onCallCancelled()
        // The posted 0 is only a signal and carries no caller data.
        LiveEventBus.get("CALL_onCallCancelled", Int::class.java).post(0)
        CallBelling.stopMusic()
    }

    override fun onCallEnd(
        roomId: TUICommonDefine.RoomId?,
        callMediaType: TUICallDefine.MediaType?,
        callRole: TUICallDefine.Role?,
        totalTime: Long
    ) {
        super.onCallEnd(roomId, callMediaType, callRole, totalTime)
        L.info(TAG, "onCallEnd")
        callListener?.onCallEnd()
    }

    override fun onCallMediaTypeChanged(
        oldCallMediaType: TUICallDefine.MediaType,
        newCallMediaType: TUICallDefine.MediaType
    ) {
        super.onCallMediaTypeChanged(oldCallMediaType, newCallMediaType)
        L.info(
            TAG,
            "onCallMediaTypeChanged, oldCallMediaType: $oldCallMediaType , newCallMediaType: $newCallMediaType"
        )
    }

    override fun onCallReceived(
        callerId: String,
        calleeIdList: MutableList<String>,
        isGroupCall: Boolean,
        callMediaType: TUICallDefine.MediaType
    ) {
        super.onCallReceived(callerId, calleeIdList, isGroupCall, callMediaType)
        // A Video call stores 5 and every other media type stores 6; this is set before the caller
        // id is broadcast below.
        CallManager.setMCallType(if (callMediaType == TUICallDefine.MediaType.Video) 5 else 6)
        L.info(
            TAG,
            "onCallReceived, callerId: $callerId ,calleeIdList: $calleeIdList ,callMediaType: $callMediaType ,isGroupCall: $isGroupCall"
        )
        L.info(
            TAG,
            "onCallReceived, 当前顶部界面: ${BaseApp.gStack.topActivity}"
        )
        // Posts the caller id as a String on the CALL_onCallReceived key.
        LiveEventBus.get("CALL_onCallReceived", String::class.java).post(callerId)
        // The bell keeps ringing until onCallBegin or onCallCancelled stops it.
        CallBelling.startBeCallBell()
    }

    override fun onError(code: Int, msg: String) {
        super.onError(code, msg)
        L.error(
            TAG,
            "onError: code = $code , msg = $msg"
        )
        // The toast shows the message, then the code, for example message busy with code 1 shows
        // busy:1.
        BaseToast.show("$msg:$code")
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        super.onUserAudioAvailable(userId, isAudioAvailable)
        L.info(
            TAG,
            "onUserAudioAvailable, userId: $userId ,isAudioAvailable: $isAudioAvailable"
        )
        callListener?.onUserAudioAvailable(userId, isAudioAvailable)
    }

    override fun onUserJoin(userId: String) {
        super.onUserJoin(userId)
        L.info(TAG, "onUserJoin, userId: $userId")
    }

    override fun onUserLeave(userId: String) {
        super.onUserLeave(userId)
        L.info(TAG, "onUserLeave, userId: $userId")
    }

    override fun onUserLineBusy(userId: String) {
        super.onUserLineBusy(userId)
        L.info(TAG, "onUserLineBusy, userId: $userId")
        callListener?.onUserLineBusy()
    }

    /**
     * Only the base call runs, so network quality is neither logged nor forwarded.
     */
    override fun onUserNetworkQualityChanged(networkQualityList: List<TUICommonDefine.NetworkQualityInfo>?) {
        super.onUserNetworkQualityChanged(networkQualityList)
    }

    override fun onUserNoResponse(userId: String) {
        super.onUserNoResponse(userId)
        L.info(TAG, "onUserNoResponse, userId: $userId")
        callListener?.onUserNoResponse()
    }

    override fun onUserReject(userId: String) {
        super.onUserReject(userId)
        L.info(TAG, "onUserReject, userId: $userId")
        callListener?.onUserReject()
    }

    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        super.onUserVideoAvailable(userId, isVideoAvailable)
        L.info(
            TAG,
            "onUserVideoAvailable, userId: $userId ,isVideoAvailable: $isVideoAvailable"
        )
        // The userId is dropped, so the listener learns only the availability flag.
        callListener?.onUserVideoAvailable(isVideoAvailable)
    }

    override fun onUserVoiceVolumeChanged(volumeMap: MutableMap<String, Int>) {
        super.onUserVoiceVolumeChanged(volumeMap)
        // Forwarded without logging, passing the same map instance on.
        callListener?.onUserVoiceVolumeChanged(volumeMap)
    }

    /**
     * Holds a single listener, and each setLintener call replaces it; while it is null, every
     * forwarding call is skipped.
     */
    private var callListener: ICallListener? = null

    /**
     * No method here clears the listener back to null.
     */
    fun setLintener(callListener: ICallListener) {
        this.callListener = callListener
    }
}
