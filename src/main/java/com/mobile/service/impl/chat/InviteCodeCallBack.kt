/*
 * Reports invite-code binding results on the INVITECODE bus channel: "0" on success, the error
 * text on failure.
 */
package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.call.DefaultCallBack

internal class InviteCodeCallBack : DefaultCallBack<Boolean> {

    override fun onSuccess(data: Boolean) {
        // The Boolean payload is ignored, so "0" is posted even when data is false.
        LiveDataBus.with("INVITECODE").postValue("0")
    }

    override fun onFailed(code: Int, errorMsg: String) {
        LiveDataBus.with("INVITECODE").postValue(errorMsg.toString())
    }

}
