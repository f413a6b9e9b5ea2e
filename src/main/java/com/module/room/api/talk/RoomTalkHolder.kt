/*
 * Defines how one kind of room message is bound into a BaseViewHolder row. getRecyclerView,
 * enterRoom and onDestroy have empty defaults, so an implementer overrides them only when needed.
 */
package com.module.room.api.talk

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.room.RoomMessage

interface RoomTalkHolder {
    /**
     * last2Item is nullable, so the binding must work with no earlier item.
     */
    fun updateView(holder: BaseViewHolder,item: RoomMessage, last2Item: RoomMessage?,isParty: Boolean)
    fun getResId():Int
    fun getRecyclerView(recyclerView: RecyclerView){}
    fun onViewRecycled(holder: BaseViewHolder)
    fun onViewAttachedToWindow(holder: BaseViewHolder)
    fun enterRoom() {}
    fun onDestroy() {}
}
