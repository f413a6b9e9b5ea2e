/*
 * Shows a given notice string in a popup of fixed width and content height. All setup happens in
 * initView, called from the init block.
 */
package com.mobile.room.party.notice

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.TextView
import com.base.ui.widget.RelativePopupWindow
import com.mobile.room.R

class PartyRoomNoticePopWindow(context: Context, private val notice: String) : RelativePopupWindow(context) {
    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.party_room_popwindow_notice, null)
        contentView = view
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))
        // The width comes from the qb_px_345 dimension, converted to whole pixels by
        // getDimensionPixelOffset, which drops any fraction.
        width = context.resources.getDimensionPixelOffset(R.dimen.qb_px_345)
        height = WindowManager.LayoutParams.WRAP_CONTENT

        val text = view.findViewById<TextView>(R.id.text)
        // The notice is shown as given, so an empty string leaves the text blank.
        text.text = notice
    }

    init {
        initView(context)
    }
}
