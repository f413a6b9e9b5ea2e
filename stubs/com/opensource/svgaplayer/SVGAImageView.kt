// Stand-in for SVGAPlayer's SVGAImageView: an ImageView that plays the SVGADrawable set on it frame by
// frame (timed by the movie's fps and frame count) for `loops` passes (0 = forever), reporting steps,
// repeats and the end to its SVGACallback.
package com.opensource.svgaplayer

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.ImageView

/**
 * Moves the SVGADrawable's frame with a ValueAnimator and reports steps, repeats and the end to
 * the callback, but that drawable draws nothing in this stub, so the view shows no animation,
 * unlike SVGAPlayer, whose view renders each frame.
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    var loops = 0
    var clearsAfterStop = true
    var callback: SVGACallback? = null
        @JvmName("setCallbackValue") set

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    var isAnimating = false
        private set

    private var animator: ValueAnimator? = null

    fun startAnimation() {
        val drawable = drawable as? SVGADrawable ?: return
        animator?.let { old ->
            // a restart replaces the running pass without reporting it as finished
            animator = null
            old.removeAllListeners()
            old.removeAllUpdateListeners()
            old.cancel()
        }
        val entity = drawable.videoItem
        val frames = maxOf(entity.frames, 1)
        val fps = if (entity.FPS > 0) entity.FPS else 20
        drawable.cleared = false
        val anim = ValueAnimator.ofInt(0, frames - 1)
        anim.interpolator = LinearInterpolator()
        anim.duration = frames * 1000L / fps
        anim.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        anim.addUpdateListener {
            val frame = it.animatedValue as Int
            drawable.currentFrame = frame
            callback?.onStep(frame, (frame + 1).toDouble() / frames)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                if (clearsAfterStop) drawable.cleared = true
                callback?.onFinished()
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }
        })
        animator = anim
        isAnimating = true
        anim.start()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        val anim = animator ?: return
        animator = null
        anim.cancel() // ends the pass: onFinished is reported
        anim.removeAllListeners()
        anim.removeAllUpdateListeners()
        isAnimating = false
        if (clear) (drawable as? SVGADrawable)?.cleared = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterStop)
    }
}
