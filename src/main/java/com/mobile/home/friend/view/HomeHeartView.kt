/*
 * Wraps a one-shot SVGA heart animation together with a gift count label. Each constructor calls
 * initView, which inflates the layout and sets up the player to play once and clear after it
 * stops. On finish the player hides itself and tells mListener. Callers start and stop the
 * animation with startHeart and stopHeart and refresh the count with updateView.
 */
package com.mobile.home.friend.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.base.ui.baseview.BaseFrameLayout
import com.mobile.common.utils.SvgaUtil
import com.mobile.common.utils.ViewUtil
import com.mobile.home.databinding.HomeViewHeartBinding
import com.mobile.service.api.gift.GiftMessage
import com.opensource.svgaplayer.SVGACallback

class HomeHeartView : BaseFrameLayout {
    private lateinit var mViewBinding: HomeViewHeartBinding
    /**
     * Optional hook called after the animation finishes and the player has been hidden; when it is
     * null, no one is told.
     */
    var mListener: OnSvgaFinishListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    interface OnSvgaFinishListener {
        fun onFinished()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        initView(context)
    }

    private fun initView(context: Context?) {
        mViewBinding = HomeViewHeartBinding.inflate(LayoutInflater.from(context), this, true)
        mViewBinding.homeSvgaHeart.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {
            }

            override fun onRepeat() {
            }

            override fun onFinished() {
                // The player is hidden before mListener runs, so the listener sees it already
                // gone.
                mViewBinding.homeSvgaHeart.visibility = GONE
                mListener?.onFinished()
            }

            override fun onPause() {
            }
        }
        // With loops set to 1 the animation plays once and then onFinished fires; clearsAfterStop
        // clears the last frame once playback stops.
        mViewBinding.homeSvgaHeart.clearsAfterStop = true
        mViewBinding.homeSvgaHeart.loops = 1
    }

    /**
     * 开始
     */
    fun startHeart() {
        SvgaUtil.startSvga(mViewBinding.homeSvgaHeart, "home_heart.svga")
    }

    /**
     * 结束
     */
    fun stopHeart() {
        SvgaUtil.stopSvga(mViewBinding.homeSvgaHeart)
    }

    /**
     * 刷新礼物x
     */
    fun updateView(msg: GiftMessage) {
        // Shows the count with an x in front, for example a giftNum of 5 becomes "x5", and then
        // runs a scale-up on the label.
        mViewBinding.homeTvHeartSmallNum.text = "x${msg.giftNum}"
        ViewUtil.scaleUp(mViewBinding.homeTvHeartSmallNum)
    }
}
