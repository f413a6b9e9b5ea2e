/*
 * Plays a five-second intimacy gift banner. setView fills the avatars, count and message text,
 * then starts an SVGA animation loaded from assets along with a countdown. The
 * mIsIntimateGiftRunning flag stops a second setView from parsing the animation again while one is
 * playing, though that call still restarts the five-second window. clean is the shared teardown
 * path, reached from the timer, a parse error or detaching from the window, and each of these
 * reports through callback.finish.
 */
package com.mobile.common.view.intimate

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.mobile.common.R
import com.mobile.common.databinding.GiftViewIntimateBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.gift.GiftMessage
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class IntimateGiftView(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    private val mViewBinding: GiftViewIntimateBinding
    private var mTimer: CountDownTimer? = null
    var mIsIntimateGiftRunning = false
    var callback: CallBack? = null

    init {
        mViewBinding =
            GiftViewIntimateBinding.bind(LayoutInflater.from(context).inflate(R.layout.gift_view_intimate,this))
    }

    private fun showSvga() {
        if (mIsIntimateGiftRunning) return

        mIsIntimateGiftRunning = true

        val parser = SVGAParser(context)
        parser.decodeFromAssets("intimate.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                mViewBinding.item?.visibility = View.VISIBLE
                val drawable = SVGADrawable(videoItem)
                mViewBinding.svga?.setImageDrawable(drawable)
                mViewBinding.svga?.startAnimation()
            }

            override fun onError() {
                clean()
            }
        })
    }

    private fun startTimer() {
        showSvga()
        // Any earlier timer is cancelled first, so only one countdown can end the banner. Ticks
        // are ignored, and only onFinish does any work.
        cancelTimer()
        mTimer = object : CountDownTimer(5000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                clean()
            }
        }.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching also calls finish on the callback, so it fires even when the view is removed
        // partway through the animation.
        clean()
    }

    fun setView(message: GiftMessage) {
        ImageLoader.loadImage(context, message.sendAvatar, mViewBinding.meAvatar)
        ImageLoader.loadImage(context, message.receiveAvatar, mViewBinding.otherAvatar)
        mViewBinding.intimateCount.text = " ${message.giftNum}"
        mViewBinding.taskBox.text = message.content?:""
        // A count of 1 shows intimateItem; a count of 3 hides it, while intimateCount still reads
        // " 3".
        if (message.giftNum > 1){
            mViewBinding.intimateItem.visibility = View.GONE
        }else{
            mViewBinding.intimateItem.visibility = View.VISIBLE
        }
        startTimer()
    }

    private fun cancelTimer() {
        mTimer?.cancel()
        mTimer = null
    }

    private fun clean() {
        cancelTimer()
        // Resetting the flag lets the next setView parse and play the animation again.
        mIsIntimateGiftRunning = false
        mViewBinding.item?.visibility = View.GONE
        mViewBinding.svga?.stopAnimation(true)
        callback?.finish()
    }

    interface CallBack{
        fun finish()
    }
}
