/*
 * Declares the contract for one-to-one voice and video calls: setup with a user id and signature,
 * then placing, accepting, rejecting and ending calls, plus observer registration. Further methods
 * cover the microphone, the camera, rendering remote video into a VideoReportLayout, switching
 * cameras and media types, and choosing the audio output. Media types, camera types and output
 * devices are all passed as plain Int codes, with no enum to check them.
 */
package com.mobile.service.api.call

import com.mobile.service.api.call.agora.VideoReportLayout

/**
 * @desc im1v1语音通话sdk
 */
interface ICallManager {
    /****************************************** 1、Agora实现使用start ******************************************/
    /**
     * 初始化必要参数
     * */
    fun init(uid: String, userSig: String)

    /**
     * 主叫拨打
     * */
    fun call(userId: String, callMediaType: Int)

    /**
     * 挂断
     * */
    fun endCall()

    /**
     * 被叫接听
     * */
    fun accept()

    /**
     * 被叫拒绝
     * */
    fun reject()

    /**
     * setSelfInfo takes no arguments, so whatever it applies must come from the implementation's
     * own state rather than from the caller.
     */
    fun setSelfInfo()

    /**
     * 添加监听
     * */
    fun addObserver(): Boolean

    /**
     * 删除监听
     * */
    fun removeObserver()

    /**
     * Nothing in this interface tells hangup apart from endCall, so check the implementation
     * before choosing one of them.
     */
    fun hangup()

    /****************************************** 1、Agora实现使用end ******************************************/

    /****************************************** 以下内容暂时不需要 start ******************************************/

    /**
     * 主叫方邀请接听函数，可以邀请在线或离线的用户进行通话，该函数会自动更新通话中群组的成员，如已在群组中。
     * */
    fun inviteUser()

    /**
     * 被叫方在收到视频或语音通话邀请时，调用该接口进入群聊，进入群聊。
     * */
    fun joinInGroupCall()

    /**
     * 当在音视频通话中时，调用该接口将语音通话升级视频通话，被邀请方可以同意或拒绝
     * */
    fun groupCall()

    /**
     * 这里式abandonCall[取消]
     * */
    fun ignore()

    /****************************************** 以下内容暂时不需要 end ******************************************/


    /****************************************** 旧的接口 start ******************************************/

    /**
     * 销毁
     */
    fun destroyInstance()

    /**
     * 开启麦克风
     */
    fun openMicrophone(token: String)

    /**
     * 关闭麦克风
     */
    fun closeMicrophone()

    /**
     * 开启摄像头
     */
    fun openCamera(
        cameraType: Int,
        videoView: VideoReportLayout,
        token: String
    )

    /**
     * 关闭摄像头
     */
    fun closeCamera()

    /**
     * 开始远端播放
     */
    fun startRemoteView(
        userId: String, videoView: VideoReportLayout
    )

    /**
     * 停止远端播放
     */
    fun stopRemoteView(userId: String)

    /**
     * 切换前置/后置摄像头
     */
    fun switchCamera(cameraType: Int)

    /**
     * 切换语音/视频通话
     */
    fun switchCallMediaType(
        callMediaType: Int
    )

    /**
     * 选择声音输出方式
     */
    fun selectAudioPlaybackDevice(type: Int)

    /****************************************** 旧的接口 end ******************************************/
}
