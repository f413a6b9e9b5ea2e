/*
 * Mutable, Serializable group of boolean flags for one user's room state: admin, on-chair,
 * speaking, mute and ban settings, all false by default.
 */
package com.mobile.service.api.room

import java.io.Serializable

class MasterInfo : Serializable {
    var mIsAdmin: Boolean = false //是否管理员
    var mIsOnChair: Boolean = false //是否在挂麦
    var mIsBanSpeak: Boolean = false
    var mIsSpeakOnOff: Boolean = false //是否处于讲话状态
    var mIsMuteVoice: Boolean = false// 是否启动静音
    var mIsMuteTalk: Boolean = false//是否禁言
    override fun toString(): String {
        return "MasterInfo(mIsAdmin=$mIsAdmin, mIsOnChair=$mIsOnChair, mIsBanSpeak=$mIsBanSpeak, mIsSpeakOnOff=$mIsSpeakOnOff, mIsMuteVoice=$mIsMuteVoice)"
    }

}
