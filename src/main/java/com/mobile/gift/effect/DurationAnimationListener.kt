/*
 * Decides what follows a gift banner's hold animation. It reads the GiftMessage stored as the
 * view's tag and compares the time since the message's time stamp with 2000 ms. Under that limit
 * it holds the banner again; otherwise, or with no message, it starts the exit animation.
 */
package com.mobile.gift.effect

import android.view.View
import android.view.animation.Animation
import com.mobile.service.api.gift.GiftMessage

 class DurationAnimationListener(
    private val view: View, private val giftView: GiftView,
    private val nextView: View
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        val tag = view.tag
        if (tag is GiftMessage) {
            val playTime = System.currentTimeMillis() - (tag).time
            // For example, 1500 ms elapsed restarts the hold with 1500 as its second argument,
            // while 2500 ms goes to the exit animation.
            if (playTime < 2000L) {
                giftView.startDurationAnimation(view, playTime, nextView)
            } else {
                giftView.startOutAnimation(view, nextView)
            }
        } else {
            giftView.startOutAnimation(view, nextView)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
