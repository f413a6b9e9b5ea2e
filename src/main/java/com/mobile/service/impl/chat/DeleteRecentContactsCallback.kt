/*
 * Runs after the IM SDK answers a request to delete a recent contact. On success it clears the
 * matching local record and requeries unread counts. On error it only reports the code and logs
 * it.
 */
package com.mobile.service.impl.chat

import com.dalvenix.core.log.L
import com.tencent.imsdk.v2.V2TIMCallback

class DeleteRecentContactsCallback(
    private val userId: String?, private val chatMgr: ChatMgr,
    private val type: Int,
    private val extra: String?
) : V2TIMCallback {
    override fun onSuccess() {
        L.info("ChatMgr", "deleteRecentContacts onSuccess userID: $userId")
        // The local record is removed only after the SDK confirms, and the unread count is queried
        // after that removal.
        chatMgr.deleteRecentContactsDatabase(type,userId, extra)
        chatMgr.queryUnreadMsgCount()
    }

    override fun onError(code: Int, msg: String) {
        chatMgr.notLogin(code)
        L.info("ChatMgr", "deleteRecentContacts onError code: $code, msg: $msg")
    }
}
