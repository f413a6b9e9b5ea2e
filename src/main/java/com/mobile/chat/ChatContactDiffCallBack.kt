/*
 * Tells DiffUtil how to compare two snapshots of the chat conversation list. Rows are matched by
 * conversation ID, and a matched row counts as unchanged only when every field checked below is
 * equal.
 */
package com.mobile.chat

import androidx.recyclerview.widget.DiffUtil
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList

class ChatContactDiffCallBack(
    var oldList: List<V2TIMChatList>,
    var newList: List<V2TIMChatList>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Identity is the conversation ID alone. A row keeps its ID when its contents change, so it is
     * updated or moved rather than removed and inserted again.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        return oldItem?.conversationID == newItem?.conversationID
    }

    /**
     * Returns false at the first differing field: last message time and ID, unread count, online,
     * pinned, the two heart values, and gold and diamond levels. DiffUtil calls this only for
     * pairs that areItemsTheSame matched.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        if (oldItem?.lastMessage?.timestamp != newItem?.lastMessage?.timestamp) {
            return false
        }

        if (oldItem?.unreadCount != newItem?.unreadCount) {
            return false
        }

        if (oldItem?.lastMessage?.msgID != newItem?.lastMessage?.msgID) {
            return false
        }

        if (oldItem?.isOnline != newItem?.isOnline) {
            return false
        }

        if (oldItem?.isPinned != newItem?.isPinned) {
            return false
        }

        if (oldItem?.intimateHeart != newItem?.intimateHeart) {
            return false
        }

        if (oldItem?.heartCD != newItem?.heartCD) {
            return false
        }

        if (oldItem?.userLv?.goldLv != newItem?.userLv?.goldLv) {
            return false
        }

        if (oldItem?.userLv?.diamondLv != newItem?.userLv?.diamondLv) {
            return false
        }

        return true
    }
}
