package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Result of the IM login with the server-issued userSig: success is posted on
 * "IM_LOGIN_SUCCESS" (the home screen then registers the push token); a failure goes through
 * notLogin like every other IM error.
 */
class LoginImCallback(
    private val uid: Long,
    private val chatMgr: ChatMgr,
    private val userSig: String
) : V2TIMCallback {
    override fun onSuccess() {
        L.info("ChatMgr", "loginIm onSuccess uid: $uid")
        LiveDataBus.with("IM_LOGIN_SUCCESS", Boolean::class.java).postValue(true)
    }

    override fun onError(code: Int, desc: String) {
        L.info("ChatMgr", "loginIm onError uid: $uid, userSig empty: ${userSig.isEmpty()}, code: $code, msg: $desc")
        chatMgr.notLogin(code)
    }
}
