/*
 * Queues room-entry entries and shows them one at a time as a banner with avatar, nickname and an
 * SVGA animation that slides across the screen. Entries arrive through showEnterRoomData, which
 * replaces the queue with one looping entry, or addEnterRoomData, which appends one. startAnim
 * plays the queue head, showView loads its SVGA file, and setAnim runs the slide, whose end
 * listener drops the head unless looping and calls startAnim again. The AnimatorSet is replaced on
 * each slide but carries over the listener added in setListener, so setView must create it before
 * setListener runs.
 */
package com.mobile.common.view.comein

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.databinding.ViewEnterRoomBannerBinding
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.room.EnterRoomAnimBean
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.util.DensityUtil
import java.net.URL

class EnterRoomBannerView : MVVMBaseLinearLayout<CommonVM> {

    private lateinit var mViewBinding: ViewEnterRoomBannerBinding
    /**
     * Play queue; index 0 is the entry on screen, and it stays in the list until its slide ends or
     * its SVGA file fails to parse.
     */
    private val mGiftList by lazy { ArrayList<EnterRoomAnimBean>() }

    private var mAnimationSet: AnimatorSet? = null
    /**
     * Set by showEnterRoomData and never reset here; while true, finished entries are not removed,
     * so the single entry replays.
     */
    private var isLoop = false
    /**
     * True from the moment startAnim picks an entry until its slide ends; addEnterRoomData only
     * starts playback when this is false.
     */
    private var isRunning = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun initContentView() {
        mViewBinding = ViewEnterRoomBannerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setView() {
        super.setView()
        if (mAnimationSet == null) {
            mAnimationSet = AnimatorSet()
        }
    }

    override fun setListener() {
        super.setListener()
        mAnimationSet!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mViewBinding.banner.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                isRunning = false
                // In loop mode the head is kept, so startAnim replays it; otherwise the next entry
                // plays, or the banner is hidden once the queue is empty.
                if (mGiftList.size > 0 && !isLoop) {
                    mGiftList.removeAt(0)
                }
                startAnim()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        SvgaUtil.stopSvga(mViewBinding.svga)
        // Listeners are removed before cancel because cancel also reports onAnimationEnd, which
        // would otherwise start the next entry.
        mAnimationSet?.removeAllListeners()
        mAnimationSet?.cancel()
        mViewBinding.banner.clearAnimation()
    }

    fun showEnterRoomData(data: EnterRoomAnimBean?) {
        if (data != null && !data.vggUrl.isNullOrEmpty()) {
            isLoop = true
            mGiftList.clear()
            mGiftList.add(data)
            if (mAnimationSet != null) {
                startAnim()
            }
        }
    }

    fun addEnterRoomData(data: EnterRoomAnimBean?) {
        if (data != null && !data.vggUrl.isNullOrEmpty()) {
            mGiftList.add(data)
            if (mAnimationSet != null && !isRunning) {
                startAnim()
            }
        }
    }

    private fun startAnim() {
        if (mGiftList.size > 0) {
            isRunning = true
            val bean = mGiftList[0]
            // Hidden but still laid out while the SVGA file parses; onAnimationStart makes it
            // visible once the slide begins.
            mViewBinding.banner.visibility = INVISIBLE
            showView(bean)
        } else {
            isRunning = false
            mViewBinding.banner.visibility = GONE
        }
    }

    private fun showView(data: EnterRoomAnimBean) {
        mViewBinding.avatar.setFrameImage(data.avatar, false)
        mViewBinding.name.text = data.nick
        // Parsing completes asynchronously; on error the entry is dropped and the queue moves on.
        parser.parse(URL(data.vggUrl!!), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                mViewBinding.svga.visibility = VISIBLE
                mViewBinding.svga.setImageDrawable(drawable)
                mViewBinding.svga.startAnimation()
                setAnim()
            }

            override fun onError() {
                mGiftList.remove(data)
                startAnim()
            }
        })
    }

    // Slides the banner in from the right screen edge, then out to the left after a delay.
    private fun setAnim() {
        mViewBinding.banner.post {
            val screenWidth = DensityUtil.getDisplayWidth(context)
            val width: Float = mViewBinding.banner.width.toFloat()
            val animator1: ObjectAnimator = ObjectAnimator.ofFloat(
                mViewBinding.banner, "translationX",
                screenWidth.toFloat(), 0f
            )
            animator1.duration = 500

            val animator2: ObjectAnimator = ObjectAnimator.ofFloat(
                mViewBinding.banner, "translationX",
                0f, -width
            )
            animator2.duration = 500

            val set = AnimatorSet()
            // Copies the queue listener onto the new set, so every later slide still advances the
            // queue when it ends.
            mAnimationSet!!.listeners?.forEach { set.addListener(it) }
            mAnimationSet = set
            // The slide-in and a 3000 ms delay both start at time 0, and the slide-out waits for
            // both, running from 3000 to 3500 ms: x goes from screenWidth to 0 by 500 ms, holds,
            // then moves to -width.
            set.play(animator2).after(animator1).after(3000)
            set.start()
        }
    }

    val parser = SVGAParser(context)
}
