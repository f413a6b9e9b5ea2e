/*
 * String keys for call events. Each value is identical to its constant's name, so a key's text can
 * be found from its identifier. Several keys share names with ICallListener callbacks, such as
 * onCallBegin and onUserReject.
 */
package com.mobile.service.api.call

object CallEventConstants {
    const val CALL_REPORT = "CALL_REPORT"

    const val CALL_CLOSE = "CALL_CLOSE"

    /**
     * The mixed casing is part of the value and string matching is case-sensitive, so
     * CALL_Recharge_success does not equal CALL_RECHARGE_SUCCESS.
     */
    const val CALL_Recharge_success = "CALL_Recharge_success"

    const val CALL_start_float_window_small = "CALL_start_float_window_small"

    const val CALL_END = "CALL_END"

    const val CALL_MIC_STATE = "CALL_MIC_STATE"

    const val CALL_permissions_audio = "CALL_permissions_audio"

    const val CALL_permissions_camera = "CALL_permissions_camera"

    const val CALL_on_off_camera = "CALL_on_off_camera"

    const val CALL_COOL = "CALL_COOL"

    const val CALL_ATTENTION = "CALL_ATTENTION"

    const val CALL_SWITCH_CAMERA = "CALL_SWITCH_CAMERA"

    /**
     * MUSIC_STATE is the only key here without the CALL_ prefix.
     */
    const val MUSIC_STATE = "MUSIC_STATE"

    // 拨打成功回调
    const val CALL_onCallReceived = "CALL_onCallReceived"

    // 通话开始回调
    const val CALL_onCallBegin = "CALL_onCallBegin"

    // 通话取消
    const val CALL_onCallCancelled = "CALL_onCallCancelled"

    // 通话被拒绝回调
    const val CALL_onUserReject = "CALL_onUserReject"

    // 通话无响应回调
    const val CALL_onUserNoResponse = "CALL_onUserNoResponse"

    // 通话忙线回调
    const val CALL_onUserLineBusy = "CALL_onUserLineBusy"

    // 通话结束回调
    const val CALL_onCallEnd = "CALL_onCallEnd"

    // 视频通话视频状态发生变化回调
    const val CALL_onUserVideoAvailable = "CALL_onUserVideoAvailable"

    // 每分钟钻石结算
    const val CALL_everyMinuteDiamondIncome = "CALL_everyMinuteDiamondIncome"
}
