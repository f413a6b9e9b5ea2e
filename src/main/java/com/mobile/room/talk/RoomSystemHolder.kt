/*
 * Renders a system message row: updateView stores the party flag and puts the talk bean's content
 * into the content view, while the attach and recycle callbacks do nothing.
 */
package com.mobile.room.talk

import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.service.api.room.RoomMessage
import com.module.room.api.talk.RoomTalkHolder

class RoomSystemHolder : RoomTalkHolder {

    override fun getResId(): Int = R.layout.room_item_talk_system

    private var mIsParty = false

    override fun updateView(holder: BaseViewHolder, item: RoomMessage, last2Item: RoomMessage?, isParty: Boolean) {
        mIsParty = isParty
        holder.setText(R.id.content, item.talkBean.content)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {}

    override fun onViewRecycled(holder: BaseViewHolder) {}
}
