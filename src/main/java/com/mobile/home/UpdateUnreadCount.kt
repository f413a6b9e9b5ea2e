package com.mobile.home

import com.base.core.base.LiveDataBus
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 * The chat tab badge: unread messages of every conversation in the list plus the unread official
 * notices that MainActivity stored under OFFICIAL_READ_COUNT_KEY.
 */
fun updateUnreadCount(list: ArrayList<V2TIMChatList>, activity: MainActivity) {
    var count = 0L
    for (chat in list) {
        count += chat.unreadCount
    }
    val notice = SpUtils.get(activity, "OFFICIAL_READ_COUNT_KEY", "0") as String
    count += notice.toLongOrNull() ?: 0L
    LiveDataBus.with("CHAT_UNREAD_MSG_COUNT", Long::class.java).postValue(count)
}
