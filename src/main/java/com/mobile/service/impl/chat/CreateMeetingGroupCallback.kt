/*
 * Reports the IM SDK's answer to a group creation request as true or false on the LiveDataBus key
 * HOME_FAMILY_IM_GROUP_CREATE_SUCCESS. Success posts true. Error codes 10021 and 10025 also post
 * true. Any other error posts false, shows the SDK's text as a toast and hands the code to
 * chatMgr.notLogin.
 */
package com.mobile.service.impl.chat

import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMValueCallback

class CreateMeetingGroupCallback(
    private val groupId: String,
    private val chatMgr: ChatMgr
) : V2TIMValueCallback<String> {
    override fun onSuccess(groupID: String?) {
        LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java).postValue(true)
        L.info("ChatMgr", "createGroup onSuccess groupID: $groupID")
    }

    override fun onError(code: Int, desc: String) {
        if (code == 10021 || code == 10025) {
            // 这两个错误码按创建成功处理
            LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java).postValue(true)
            // The error callback carries no group ID, so this log uses the groupId given to the
            // constructor.
            L.info("ChatMgr", "createGroup onSuccess groupID: $groupId  code = $code")
        } else {
            LiveDataBus.with("HOME_FAMILY_IM_GROUP_CREATE_SUCCESS", Boolean::class.java).postValue(false)
            BaseToast.show(desc)
            chatMgr.notLogin(code)
            L.info("ChatMgr", "createGroup onError code: $code, msg: $desc")
        }
    }
}
