package com.mobile.room.talk

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.service.api.room.RoomMessage

/**
 * Multi-type base of the room talk list: a message's type is its item view type, and each type
 * inflates the layout registered for it through addItemType (an unregistered type uses type 0's,
 * matching RoomTalkManager.getHolder's fallback).
 */
abstract class BaseRoomQuickAdapter<T : RoomMessage, K : BaseViewHolder>(data: List<T>) : BaseQuickAdapter<T, K>(data) {

    private val layouts = SparseIntArray()

    protected fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int {
        return mData[position].type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): K {
        return createBaseViewHolder(parent, layouts.get(viewType, layouts.get(0)))
    }
}
