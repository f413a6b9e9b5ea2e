/*
 * Shows a focusable popup whose list has one row per item in data, each row showing its item's
 * name in black. Tapping a row reports that item's itemType to mListener and then closes the
 * popup. The layout, the list adapter and the row click handlers are all set up once, from init,
 * when the popup is built. Callers only need to assign mListener before a row is tapped.
 */
package com.mobile.home.family

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.base.ui.adapter.BaseAdapterHelper
import com.base.ui.adapter.ListAdapter
import com.base.ui.widget.RelativePopupWindow
import com.mobile.common.R
import com.mobile.common.ui.user.UserMoreItem

/**
 * Popup listing language choices; reports the picked item's type.
 */
class HomeLanguagePop (
        context: Context,
        private val data: List<UserMoreItem>
) : RelativePopupWindow(context) {



    /**
     * May stay null; a tapped row then just dismisses the popup without reporting anything.
     */
    var mListener: OnItemClickedListener? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val contentView = inflater.inflate(R.layout.popup_language, null)
        setContentView(contentView)
        isFocusable = true
        // fully transparent white
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))
        // Fixed width from a dimension resource, while the height follows the list's content.
        width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_110)
        height = ViewGroup.LayoutParams.WRAP_CONTENT

        val listView = contentView.findViewById<ListView>(R.id.rvLanguage)
        listView.adapter = object :
                ListAdapter<UserMoreItem>(R.layout.user_item_info_more, data) {
            override fun onUpdate(helper: BaseAdapterHelper, item: UserMoreItem, position: Int) {
                val tvTitle = helper.getView(R.id.user_tv_more_item) as TextView
                tvTitle.setTextColor(Color.BLACK)
                tvTitle.text = item.itemName
                val parent = helper.view
                // Set on every bind, which replaces any earlier listener on a reused row, so a tap
                // always reports the item bound last.
                parent.setOnClickListener {
                    mListener?.onItemClicked(item.itemType)
                    // Runs after the listener call, so the callback fires while the popup is still
                    // showing.
                    dismiss()
                }
            }
        }
    }

    interface OnItemClickedListener {
        fun onItemClicked(type: Int)
    }
}
