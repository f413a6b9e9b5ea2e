/*
 * Hides tvFind 3 seconds after start() is called; the one-second ticks do nothing.
 */
package com.mobile.chat.message

import android.os.CountDownTimer
import android.view.View

internal class TvFindHideTimer(private val fragment: ChatMessageFragment) : CountDownTimer(3000, 1000) {
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        fragment.mViewBinding.tvFind.visibility = View.GONE
    }
}
