/*
 * Shows the gift view as its entry animation starts. When the entry ends, it passes the view to
 * GiftView's hold step with 3000 and the next view.
 */
package com.mobile.gift.effect

import android.view.View
import android.view.animation.Animation

class EnterAnimationListener(
    private val view: View,
    private val giftView: GiftView,
    private val nextView: View
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        giftView.startDurationAnimation(view, 3000L, nextView)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
