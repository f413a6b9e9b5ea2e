/*
 * Holds view helpers: one copies a view's current drawing into a standalone bitmap, and two play
 * short combined X/Y scale animations.
 */
package com.mobile.common.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.view.View

object ViewUtil {

    /**
     * Returns null when the drawing cache cannot be produced or is already recycled. The cache is
     * copied because destroyDrawingCache releases the original bitmap.
     */
    fun createBitmapFromView(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        view.isDrawingCacheEnabled = true
        view.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        val cacheBitmap = view.drawingCache
        if (cacheBitmap != null && !cacheBitmap.isRecycled) {
            bitmap = Bitmap.createBitmap(cacheBitmap)
        }
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = false
        return bitmap
    }

    /**
     * Over 500 ms the view grows from 0 to 1.3 and settles back at 1, with both axes animated
     * together.
     */
    fun luckScaleUp(view: View) {

        val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.3f, 1f)

        val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.3f, 1f)

        val animatorSet = AnimatorSet()

        animatorSet.play(animScaleX).with(animScaleY)

        animatorSet.duration = 500
        animatorSet.start()
    }
    /**
     * Grows from 0.8 to 1.2 in 100 ms and stays at 1.2 afterwards. Each call restarts from 0.8.
     */
    fun scaleUp(view: View) {
        val animScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.2f)

        val animScaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.2f)

        val animatorSet = AnimatorSet()

        animatorSet.play(animScaleX).with(animScaleY)

        animatorSet.duration = 100
        animatorSet.start()
    }
}
