/*
 * Shows a small popup whose visible text depends on whether the user is on a seat, and closes it
 * on its own after three seconds. The init block calls initView, which inflates the layout, sets
 * up the window and starts a timer whose finish dismisses the popup.
 */
package com.mobile.room.party.notice

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.base.ui.widget.RelativePopupWindow
import com.mobile.room.R

class AnchorHerePopWIndow(context: Context, private val isOnSeat: Boolean) : RelativePopupWindow(context) {
    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.party_room_anchor_here, null)
        contentView = view
        isFocusable = true
        // Alpha is zero, so the popup's own frame is invisible and only the inflated layout shows.
        setBackgroundDrawable(ColorDrawable(0x00FFFFFF))
        val text = view.findViewById<TextView>(R.id.text)
        val text2 = view.findViewById<TextView>(R.id.text2)
        // Only one of the two texts is switched to visible; the other keeps whatever visibility
        // the layout gives it.
        if (isOnSeat) {
            text.visibility = View.VISIBLE
        } else {
            text2.visibility = View.VISIBLE
        }
        // Runs 3000 ms with 1000 ms ticks that do nothing. It starts at construction, so the three
        // seconds count from creating the window, not from showing it.
        val countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismiss()
            }
        }
        countDownTimer.start()
    }

    init {
        initView(context)
    }
}
