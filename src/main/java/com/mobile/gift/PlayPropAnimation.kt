/*
 * Does the same as playGiftAnimation, but for the prop list. It waits 100 ms, then on Main finds
 * the name and icon views at position. It logs the name and runs doAnimator on the icon. A null
 * adapter or view makes the !! throw.
 */
package com.mobile.gift

import android.widget.TextView
import com.dalvenix.core.log.L
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun GiftDialogFragment.playPropAnimation(position: Int) {
    delay(100)
    withContext(Dispatchers.Main) {
        val viewByTextView = mPropAdapter!!.getViewByPosition(
            mViewBinding.propRecyclerView,
            position,
            R.id.gift_tv_name
        )!!
        L.info("做动画 text ：${(viewByTextView as TextView).text}")

        val viewByPosition =
            mPropAdapter!!.getViewByPosition(mViewBinding.propRecyclerView, position, R.id.gift_iv_icon)!!
        doAnimator(viewByPosition)
    }
}
