/*
 * On success, passes the received token string with the stored channel name to
 * AgoraCallManager.init.
 */
package com.mobile.service.impl.chat

import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.call.AgoraCallManager

class RtmTokenCallback(private val channelName: String) : DefaultCallBack<String> {
    override fun onFailed(code: Int, errorMsg: String) {
    }

    override fun onSuccess(data: String) {
        AgoraCallManager.init(channelName, data)
    }
}
