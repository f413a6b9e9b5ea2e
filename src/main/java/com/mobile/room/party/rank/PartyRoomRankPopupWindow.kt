/*
 * Shows a relative-positioned popup that lists each given UserMoreItem by its itemName. Tapping a
 * row passes that item's itemType to mListener and closes the popup. All setup runs once from
 * init: inflate the layout, make the popup focusable, set the background and size, then bind the
 * list adapter.
 */
package com.mobile.room.party.rank

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.base.ui.adapter.BaseAdapterHelper
import com.base.ui.adapter.ListAdapter
import com.base.ui.widget.RelativePopupWindow
import com.mobile.common.ui.user.UserMoreItem
import com.mobile.room.R

class PartyRoomRankPopupWindow(context: Context, private val data: List<UserMoreItem>) :
    RelativePopupWindow(context) {

    /**
     * Read at click time, not at build time, so it can be set after construction; while it is null
     * a tap only dismisses.
     */
    var mListener: OnItemClickedListener? = null

    interface OnItemClickedListener {
        fun onItemClicked(type: Int)
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_window_party_room_rank, null)
        contentView = view
        isFocusable = true
        // 设置背景
        val colorDrawable1 = ColorDrawable(0xffffff)
        // 0xffffff has no alpha byte, so this background is fully transparent.
        setBackgroundDrawable(colorDrawable1)
        // Width is a fixed dimension; height grows with the number of rows.
        width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_85)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val lv = view.findViewById<ListView>(R.id.user_lv_more)
        lv.adapter = object : ListAdapter<UserMoreItem>(R.layout.user_item_info_more, data) {
            override fun onUpdate(helper: BaseAdapterHelper, item: UserMoreItem, position: Int) {
                val tv = helper.getView(R.id.user_tv_more_item) as TextView
                tv.text = item.itemName
                // The click handler is set on every bind, which replaces any handler left from a
                // recycled row so the tap reports the item now shown.
                helper.getView().setOnClickListener {
                    mListener?.onItemClicked(item.itemType)
                    // Dismisses only after the listener has been notified.
                    dismiss()
                }
            }
        }
    }
}
