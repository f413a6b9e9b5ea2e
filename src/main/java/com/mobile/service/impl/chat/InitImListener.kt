/*
 * Listens to IM SDK connection and account events. Every event is logged under the ChatMgr tag.
 * Only the kicked-offline event goes further: it posts on LiveDataBus so the app can react when
 * the same account signs in elsewhere.
 */
package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class InitImListener : V2TIMSDKListener() {
    override fun onConnecting() {
        L.info("ChatMgr", "onConnecting")
    }

    /**网络连接成功**/
    override fun onConnectSuccess() {
        L.info("ChatMgr", "onConnectSuccess")
    }

    override fun onUserSigExpired() {
        L.info("ChatMgr", "onUserSigExpired")
    }

    /***已在其他设备登录*/
    override fun onKickedOffline() {
        L.info("ChatMgr", "onKickedOffline")
        // The value 0 is posted on IM_KICKED_OFFLINE, and each such event posts again.
        LiveDataBus.with<Int>("IM_KICKED_OFFLINE").postValue(0)
    }

    /**
     * 网络连接失败
     */
    override fun onConnectFailed(code: Int, error: String) {
        L.info("ChatMgr", "onConnectFailed code: $code, error: $error")
    }

    /**
     * 当前用户的资料发生了更新
     */
    override fun onSelfInfoUpdated(info: V2TIMUserFullInfo) {
        L.info("ChatMgr", "onSelfInfoUpdated")
    }

}
