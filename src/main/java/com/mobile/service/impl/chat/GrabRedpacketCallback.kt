/*
 * Turns the outcome of a red packet grab into SendPacketBean values on one MutableLiveData, so
 * callers observe success and failure in the same place.
 */
package com.mobile.service.impl.chat

import androidx.lifecycle.MutableLiveData
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.service.api.home.SendPacketBean

class GrabRedpacketCallback(
    private val redPacketId: String,
    private val liveData: MutableLiveData<SendPacketBean>
) : DefaultCallBack<SendPacketBean> {
    override fun onFailed(code: Int, errorMsg: String) {
        // Failures carry amount 0.0 and the constructor's redPacketId. Code 19009 is posted with
        // empty text and a true flag.
        when (code) {
            19004 -> liveData.postValue(SendPacketBean(0.0, redPacketId, "19004", false))
            19009 -> liveData.postValue(SendPacketBean(0.0, redPacketId, "", true))
            else -> liveData.postValue(SendPacketBean(0.0, redPacketId, errorMsg, false))
        }
    }

    override fun onSuccess(data: SendPacketBean) {
        data.success = true
        data.errMsg = ""
        liveData.postValue(data)
    }
}
