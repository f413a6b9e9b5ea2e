package com.mobile.service.impl.chat

import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * Result of the IM re-login that notLogin starts after error 6014; only logged.
 */
class LoginCallback : V2TIMCallback {
    override fun onSuccess() {
        L.info("ChatMgr", "relogin onSuccess")
    }

    override fun onError(code: Int, desc: String) {
        L.info("ChatMgr", "relogin onError code: $code, msg: $desc")
    }
}
