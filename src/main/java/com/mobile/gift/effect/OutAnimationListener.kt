/*
 * Ends a banner cycle after its exit animation. It hides the view and clears GiftView's banner
 * message, so a later banner tap returns early. It then asks GiftView to animate the next view.
 */
package com.mobile.gift.effect

import android.view.View
import android.view.animation.Animation

class OutAnimationListener(
    private val view: View, private val giftView: GiftView,
    private val nextView: View
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
        giftView.bannerMessage = null
        giftView.nextAnim(nextView)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
