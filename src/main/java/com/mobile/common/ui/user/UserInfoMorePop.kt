/*
 * A focusable popup that is a fixed width of the qb_px_110 dimension and wraps its content in
 * height. It lists UserMoreItem names and, when a row is tapped, passes that row's itemType to
 * mListener and then closes. The rows come from the list given at construction.
 */
package com.mobile.common.ui.user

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
import com.mobile.common.R

/**
 * 个人资料的更多悬浮框
 */
class UserInfoMorePop(context: Context, private val data: List<UserMoreItem>) :
    RelativePopupWindow(context) {
    /**
     * When no listener is set, tapping a row only dismisses the popup.
     */
    var mListener: OnItemClickedListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val contentView =
            (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
                R.layout.user_popup_window_info_more1, null
            )
        setContentView(contentView)

        isFocusable = true
        // A ColorDrawable with alpha 0 gives the window a background that shows no colour.
        setBackgroundDrawable(ColorDrawable(0x00ffffff))
        val pxWidth = context.resources.getDimensionPixelOffset(R.dimen.qb_px_110)
        width = pxWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val lvMore = contentView.findViewById<ListView>(R.id.user_lv_more)!!

        lvMore.adapter = object : ListAdapter<UserMoreItem>(R.layout.user_item_info_more, data) {
            override fun onUpdate(helper: BaseAdapterHelper, baseData: UserMoreItem, position: Int) {
                val tvMoreItem: TextView = helper.getView(R.id.user_tv_more_item)
                tvMoreItem.text = baseData.itemName
                val item: View = helper.getView()
                // The listener is set again on every update, so a recycled row reports the type of
                // the item it shows now.
                item.setOnClickListener {
                    mListener?.onItemClicked(baseData.itemType)
                    dismiss()
                }
            }
        }
    }

    interface OnItemClickedListener {
        fun onItemClicked(type: Int)
    }
}
