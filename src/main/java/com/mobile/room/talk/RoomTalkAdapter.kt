/*
 * Drives the room chat list by handing each row to the RoomTalkHolder that RoomTalkManager returns
 * for the row's view type. The constructor maps every registered type to its holder's layout, so
 * holders must be registered before the adapter is built. Binding, attach and recycle events are
 * all forwarded to the holder found by view type.
 */
package com.mobile.room.talk

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.room.RoomMessage
import com.mobile.service.api.room.RoomTalkType

class RoomTalkAdapter(data: List<RoomMessage>, private var mIsParty: Boolean = false) : BaseRoomQuickAdapter<RoomMessage, BaseViewHolder>(data) {
    var roomRvTalk: RecyclerView? = null

    init {
        val sparseArray = RoomTalkManager.getTalkHolderSparseArray()
        val size = sparseArray.size()
        for (i in 0 until size) {
            addItemType(sparseArray.keyAt(i), sparseArray.valueAt(i).getResId())
        }
    }

    override fun convert(helper: BaseViewHolder, item: RoomMessage?) {
        item?.run {
            roomRvTalk?.run {
                RoomTalkManager.getHolder(helper.itemViewType).getRecyclerView(this)
            }
            // Passes the item two adapter positions back as the earlier message, which holders
            // such as RoomNotHolder hand to the time-label logic.
            RoomTalkManager.getHolder(helper.itemViewType).updateView(helper, item, getItem(helper.adapterPosition - 2), mIsParty)
        }
    }

    fun enterRoom() {
        // Room lifecycle calls reach only the dice holder, or the type-0 holder when no dice
        // holder is registered.
        RoomTalkManager.getHolder(RoomTalkType.ROOM_TALK_DICE).enterRoom()
    }

    fun onDestroy() {
        RoomTalkManager.getHolder(RoomTalkType.ROOM_TALK_DICE).onDestroy()
    }

    fun setRecyclerView(roomRvTalk: RecyclerView) {
        this.roomRvTalk = roomRvTalk
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        RoomTalkManager.getHolder(holder.itemViewType).onViewAttachedToWindow(holder)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        RoomTalkManager.getHolder(holder.itemViewType).onViewRecycled(holder)
    }
}
