// Stand-in for SVGAPlayer's SVGADrawable: the drawable an SVGAImageView plays. There is no SVGA renderer
// here, so it only carries the movie and the current frame and draws nothing.
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

class SVGADrawable(val videoItem: SVGAVideoEntity) : Drawable() {

    var cleared = true
        internal set(value) {
            if (field != value) { field = value; invalidateSelf() }
        }

    var currentFrame = 0
        internal set(value) {
            if (field != value) { field = value; invalidateSelf() }
        }

    override fun draw(canvas: Canvas) {}

    override fun getIntrinsicWidth(): Int = videoItem.videoWidth.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoHeight.toInt()

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSPARENT
}
