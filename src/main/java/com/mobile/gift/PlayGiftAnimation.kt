/*
 * Waits 100 ms, then on the main thread finds the name and icon views at position in the gift
 * list. It logs the name and animates the icon with doAnimator. If the adapter or either view is
 * null, the !! throws.
 */
package com.mobile.gift

import android.widget.TextView
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun GiftDialogFragment.playGiftAnimation(position: Int) {
    delay(100)
    withContext(Dispatchers.Main) {
        val viewByTextView = mGiftAdapter!!.getViewByPosition(
            mViewBinding.giftRvGifts,
            position,
            R.id.gift_tv_name
        )!!
        L.info("做动画 text ：${(viewByTextView as TextView).text}")

        val viewByPosition = mGiftAdapter!!.getViewByPosition(mViewBinding.giftRvGifts, position, R.id.gift_iv_icon)!!
        doAnimator(viewByPosition)
    }
}
