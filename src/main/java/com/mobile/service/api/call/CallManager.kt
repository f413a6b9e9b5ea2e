/*
 * Wraps the Tencent call engine and IM SDK in one app-wide singleton that callers use to set up,
 * place, answer and end one-to-one audio or video calls. init registers the shared CallObserver,
 * then starts the call engine; only when that succeeds are the video encoder settings applied and
 * the IM SDK started with the same appid. Each call-control method fetches the engine through
 * TUICallEngine.createInstance(mContext) and forwards the request. Failures are logged and shown
 * as a toast, while some successes post an Int event on LiveEventBus. The ringtone is started by a
 * successful call and stopped by reject.
 */
package com.mobile.service.api.call

import android.content.Context
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.core.base.LiveDataBus
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.CoreApp
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.TUIVideoView
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallEngine
import com.tencent.qcloud.tuikit.tuicallengine.utils.TUICallingConstants
import com.tencent.trtc.TRTCCloud
import com.tencent.trtc.TRTCCloudDef
import java.util.Random

/**
 * As a Kotlin object it is created on first access, so its fields and lazy views live for the
 * whole process and are shared by every caller.
 */
object CallManager : ICallManager {
    val TAG = "腾讯音视频-通话调用方法"

    /**
     * Written only by call(): callMediaType 2 sets 5 and any other value sets 6, so 1 gives 6, 2
     * gives 5 and 3 gives 6.
     */
    var mCallType = 5//通话类型
    /**
     * Read once when the object is first touched, so BaseApp must already hold its context by
     * then.
     */
    internal val mContext: Context = BaseApp.getContext()

    //监听类
    private val mTUICallObserver: CallObserver by lazy {
        CallObserver()
    }

    /**
     * Because the observer is lazy, a listener can be set before or after init, and a later call
     * replaces the one set earlier.
     */
    fun setCallListener(callListener: ICallListener) {
        mTUICallObserver.setLintener(callListener)
    }

    override fun init(uid: String, userSig: String) {
        // Tencent Cloud SDKAppID
        val appid = 0
        L.info(TAG, "isDEBUG:false")

        L.info(TAG, "添加监听")
        // The observer is attached before the engine's init is requested, so it stays registered
        // whether init succeeds or fails.
        addObserver()

        // Init is asynchronous; on error it only logs, so the encoder settings are not applied and
        // the IM SDK is not started.
        TUICallEngine.createInstance(mContext).init(
            appid,
            uid,
            userSig,
            object : TUICommonDefine.Callback {
                override fun onError(errCode: Int, errMsg: String) {
                    L.error(TAG, "init onError: $errCode===$errMsg")
                }

                override fun onSuccess() {
                    L.info(TAG, "init onSuccess: $uid")
                    setConfiguration()
                    // The IM SDK receives the same appid that was passed to the call engine above.
                    addImListener(appid)
                }
            })
    }

    /**
     * 监听IM
     */
    private fun addImListener(appid: Int) {
        val sdkConfig = V2TIMSDKConfig()
        // Test builds use log level 3 and all other builds use 4.
        if (CoreApp.isIsTest()) {
            sdkConfig.logLevel = 3
        } else {
            sdkConfig.logLevel = 4
        }
        // Uses BaseApp.gContext rather than mContext, as addObserver and removeObserver do.
        V2TIMManager.getInstance().initSDK(
            BaseApp.gContext,
            appid,
            sdkConfig,
            object : V2TIMSDKListener() {
                // 当前用户的签名已过期，需要用户重新登录
                override fun onUserSigExpired() {
                    // Expired signatures and connection changes are only logged here; nothing logs
                    // the user in again.
                    L.info(TAG, "onUserSigExpired")
                }

                // IM SDK 连接服务器状态的回调
                override fun onConnecting() {
                    L.info(TAG, "onConnecting")
                }

                override fun onConnectFailed(code: Int, error: String) {
                    L.info(TAG, "onConnectFailed code: $code, error: $error")
                }

                // 当前用户被踢下线。多实例登录情况下，旧实例会收到此回调
                override fun onKickedOffline() {
                    L.info(TAG, "onKickedOffline")
                    // Only a kick-off is passed on: 0 is posted on the "IM_KICKED_OFFLINE"
                    // channel, and postValue hands it to observers on the main thread later rather
                    // than during this callback.
                    LiveDataBus.with("IM_KICKED_OFFLINE").postValue(0)
                }

                override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
                    L.info(TAG, "onSelfInfoUpdated")
                }

                override fun onConnectSuccess() {
                    L.info(TAG, "onConnectSuccess")
                }
            })
    }

    override fun addObserver() {
        TUICallEngine.createInstance(BaseApp.gContext).addObserver(mTUICallObserver)
    }

    override fun removeObserver() {
        TUICallEngine.createInstance(BaseApp.gContext).removeObserver(mTUICallObserver)
    }

    /**
     * This does not call removeObserver first, so callers that need the observer detached must
     * call removeObserver themselves.
     */
    override fun destroyInstance() {
        TUICallEngine.destroyInstance()
    }

    override fun setSelfInfo() {}

    //设置配置
    internal fun setConfiguration() {
        // This assigns a static field, so the value of 60 applies to every later call in the
        // process and not only to this engine instance.
        TUICallingConstants.SIGNALING_EXTRA_KEY_TIME_OUT = 60
        val param = TRTCCloudDef.TRTCVideoEncParam()
        // 分辨率： 建议选择 360 × 640及以下分辨率，resolutionMode（分辨率模式）模式：竖屏
        param.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360
        // 帧率：建议选择 15 FPS，小于15帧会有卡顿感
        param.videoFps = 15
        // 码率：640 × 360 r分辨率，15 fps，码率设置为 550Kbps 可获得清晰度和流畅性的平衡
        param.videoBitrate = 550
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT
        // Applied to the shared TRTCCloud instance, and only after the engine's init has
        // succeeded.
        TRTCCloud.sharedInstance(mContext).setVideoEncoderParam(param)
    }

    /**
     * cameraType 0 selects the front camera, and any other value, including negative ones, selects
     * the back camera.
     */
    override fun openCamera(cameraType: Int, videoView: TUIVideoView) {
        //打开摄像头
        val camera = if (cameraType == 0) TUICommonDefine.Camera.Front else TUICommonDefine.Camera.Back
        TUICallEngine.createInstance(mContext).openCamera(camera, videoView, object : TUICommonDefine.Callback {
            override fun onSuccess() {
                // A successful open posts 0 on "CALL_permissions_camera" for listeners elsewhere;
                // on failure nothing is posted.
                LiveEventBus.get("CALL_permissions_camera", Int::class.java).post(0)
                L.info(TAG, "openCamera onSuccess")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "openCamera onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    override fun openMicrophone() {
        //开启麦克风
        TUICallEngine.createInstance(mContext).openMicrophone(object : TUICommonDefine.Callback {
            override fun onSuccess() {
                // As with the camera, 0 is posted on "CALL_permissions_audio" only after the
                // microphone opens.
                LiveEventBus.get("CALL_permissions_audio", Int::class.java).post(0)
                L.info(TAG, "openMicrophone onSuccess")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "openMicrophone onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    override fun closeCamera() {
        //关闭摄像头
        TUICallEngine.createInstance(mContext).closeCamera()
    }

    override fun closeMicrophone() {
        //关闭麦克风
        TUICallEngine.createInstance(mContext).closeMicrophone()
    }

    override fun selectAudioPlaybackDevice(type: Int) {
        // 切换音频播放设备
        // 由于该接口功能是切换手机的听筒和扬声器。因此调用场景主要有：
        // 1. 如果可以检测耳机的插拔，可以在耳机插入后，调用这个接口，切换至AudioDeviceSpeakerphone。
        // 2. 如果可以检测蓝牙设备的插拔，可以在蓝牙设备插入后,调用这个接口，切换至AudioDeviceEarpiece。
        val device = if (type == 1) TUICommonDefine.AudioPlaybackDevice.Speakerphone else TUICommonDefine.AudioPlaybackDevice.Earpiece
        // type 1 selects the speakerphone and any other value selects the earpiece.
        TUICallEngine.createInstance(mContext).selectAudioPlaybackDevice(device)
    }

    override fun switchCamera(cameraType: Int) {
        // 切换摄像头
        val camera = if (cameraType == 0) TUICommonDefine.Camera.Front else TUICommonDefine.Camera.Back
        TUICallEngine.createInstance(mContext).switchCamera(camera)
    }

    override fun call(userId: String, callMediaType: Int) {
        // mCallType is updated before the room id is built or the call is placed, so it changes
        // even if the call later fails.
        mCallType = if (callMediaType == 2) {
            5
        } else {
            6
        }
        val id = TUICommonDefine.RoomId()
        // The room id is the text "111" followed by the user's chatNo, parsed as an Int. A chatNo
        // of 12345 gives "11112345" and room 11112345. If chatNo has non-digits or the result
        // exceeds Int.MAX_VALUE (2147483647), a random room id from generateRoomId is used
        // instead.
        val s = "111${SC.get(IUserSvr::class.java).userSession.userInfo.chatNo}"
        //设置房间号
        id.intRoomId = s.toIntOrNull() ?: generateRoomId()
        //设置通话类型
        val type = if (callMediaType == 1) TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
        // The media type follows a separate rule: 1 is audio and anything else is video. For
        // example, 2 gives video with mCallType 5.
        L.info(TAG, "call intRoomId: " + id.intRoomId + "===userId" + userId)
        TUICallEngine.createInstance(mContext).call(id, userId, type,
            object : TUICommonDefine.Callback {
                override fun onSuccess() {
                    // The ringtone starts only once the engine accepts the outgoing call; on error
                    // only a toast is shown.
                    CallBelling.startCallBell()
                    L.info(TAG, "call onSuccess: $userId===$callMediaType")
                }

                override fun onError(errCode: Int, errMsg: String?) {
                    L.error(TAG, "call onError: $errCode===$errMsg")
                    BaseToast.show("$errMsg:$errCode")
                }

            })
    }

    //随机生成房间号
    private fun generateRoomId(): Int {
        val rand = Random()
        // nextInt(Integer.MAX_VALUE) returns 0..2147483646, and adding 1 gives 1..2147483647, so
        // the id is never 0 or negative and cannot overflow.
        return rand.nextInt(Integer.MAX_VALUE) + 1
    }


    override fun startRemoteView(userId: String, videoView: TUIVideoView) {
        // 开始显示用户的摄像头画面
        TUICallEngine.createInstance(mContext).startRemoteView(userId, videoView, object : TUICommonDefine.PlayCallback {
            // Playing and loading states are ignored; only errors are surfaced.
            override fun onPlaying(p0: String?) {
            }

            override fun onLoading(p0: String?) {
            }

            override fun onError(p0: String?, code: Int, message: String?) {
                L.error(TAG, "startRemoteView onError: $p0===$code")
                // Unlike the other toasts, this one shows the code followed by the user id rather
                // than the message.
                BaseToast.show("$code:$p0")
            }
        })
    }

    override fun stopRemoteView(userId: String) {
        // 结束显示用户的摄像头画面
        TUICallEngine.createInstance(mContext).stopRemoteView(userId)
    }

    override fun switchCallMediaType(callMediaType: Int) {
        // 切换通话媒体类型
        val type = if (callMediaType == 1) TUICallDefine.MediaType.Audio else TUICallDefine.MediaType.Video
        // Uses the same rule as call(): 1 is audio and anything else is video. mCallType is not
        // updated here.
        TUICallEngine.createInstance(mContext).switchCallMediaType(type)
    }

    override fun accept() {
        // 接听电话
        TUICallEngine.createInstance(mContext).accept(object : TUICommonDefine.Callback {
            override fun onSuccess() {
                L.info(TAG, "accept accept")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "accept onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    override fun reject() {
        // The ringtone is stopped before the engine is asked to reject, so it stops even when the
        // reject fails.
        CallBelling.stopMusic()
        // 拒绝电话
        TUICallEngine.createInstance(mContext).reject(object : TUICommonDefine.Callback {
            override fun onSuccess() {
                L.info(TAG, "reject onSuccess")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "reject onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    override fun ignore() {
        // 忽略电话
        TUICallEngine.createInstance(mContext).ignore(object : TUICommonDefine.Callback {
            override fun onSuccess() {
                L.info(TAG, "ignore onSuccess")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "ignore onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    override fun hangup() {
        // 结束通话
        TUICallEngine.createInstance(mContext).hangup(object : TUICommonDefine.Callback {
            override fun onSuccess() {
                L.info(TAG, "hangup onSuccess")
            }

            override fun onError(errCode: Int, errMsg: String?) {
                L.error(TAG, "hangup onError: $errCode===$errMsg")
                BaseToast.show("$errMsg:$errCode")
            }
        })
    }

    /**
     * Both views are created on first access with mContext and then reused for every call, because
     * this object lives for the whole process.
     */
    val myVideoView: TUIVideoView by lazy { TUIVideoView(mContext) }
    val otherVideoView: TUIVideoView by lazy { TUIVideoView(mContext) }
    /**
     * Both flags start false, and this object never changes them, so their values are whatever
     * callers set.
     */
    var mIsCalling = false
    var mIsLiveing = false//有没有正在视频通话中
    override fun groupCall() {

    }

    override fun joinInGroupCall() {

    }

    override fun inviteUser() {

    }
}
