/*
 * Hides the given layout when the countdown runs out. It ticks every second, but a tick does
 * nothing.
 */
package com.mobile.gift.effect

import android.os.CountDownTimer
import android.view.View
import android.widget.RelativeLayout

class LuckCountDownTimer(millisInFuture: Long, private val layout: RelativeLayout) :
    CountDownTimer(millisInFuture, 1000L) {
    override fun onFinish() {
        layout.visibility = View.GONE
    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
