package com.mobile.service.api.call

/**
 * Callbacks for one call session; the audio and volume callbacks carry user ids as strings keyed
 * the same way as call().
 */
interface ICallListener {
    /**
     * 拨打成功回调
     */
    fun onCallBegin()

    /**
     * 通话被拒绝回调
     */
    fun onUserReject()

    /**
     * 通话无响应回调
     */
    fun onUserNoResponse()

    /**
     * 通话忙线回调
     */
    fun onUserLineBusy()

    /**
     * 通话取消
     *
     */
    fun onCallCancelled()

    /**
     * 通话结束回调
     */
    fun onCallEnd()

    /**
     * 视频通话视频状态发生变化回调
     * @param isVideoAvailable 开关状态
     */
    fun onUserVideoAvailable(isVideoAvailable: Boolean)

    /**
     * 视频通话音频状态发生变化回调
     * @param userId 对端号码
     * @param audioAvailable 开关状态
     */
    fun onUserAudioAvailable(userId: String, audioAvailable: Boolean)

    /**
     * 用户声音检测
     */
    fun onUserVoiceVolumeChanged(volumeMap: Map<String, Int>)
}
