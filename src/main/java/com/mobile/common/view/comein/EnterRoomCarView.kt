/*
 * Plays queued room-entry mount animations one at a time in an SVGA view, loading each one from
 * its mountVggUrl. showEnterRoomData replaces the queue with a single entry that loops, since
 * isLoop stops finished entries from being removed. addEnterRoomData appends and starts playback
 * only when nothing is animating. The finish callback set in setListener advances the queue, so it
 * must be in place before entries play.
 */
package com.mobile.common.view.comein

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.CommonVM
import com.mobile.common.databinding.ViewEnterRoomCarBinding
import com.mobile.common.utils.SvgaUtil
import com.mobile.service.api.room.EnterRoomAnimBean
import com.opensource.svgaplayer.SVGACallback

class EnterRoomCarView : MVVMBaseLinearLayout<CommonVM> {

    private lateinit var mViewBinding: ViewEnterRoomCarBinding
    private val mGiftList by lazy { ArrayList<EnterRoomAnimBean>() }
    /**
     * Set by showEnterRoomData and never reset here; while true, the head replays after each
     * finish.
     */
    private var isLoop = false

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun initContentView() {
        mViewBinding = ViewEnterRoomCarBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        SvgaUtil.stopSvga(mViewBinding.svga)
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.svga.callback = object : SVGACallback {
            override fun onFinished() {
                // On an empty queue nothing is removed; startAnim then does nothing and the view
                // stays idle.
                if (mGiftList.size > 0 && !isLoop) {
                    mGiftList.removeAt(0)
                }
                startAnim()
            }

            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {}
        }
    }

    fun showEnterRoomData(data: EnterRoomAnimBean?) {
        if (data != null && !data.mountVggUrl.isNullOrEmpty()) {
            isLoop = true
            mGiftList.clear()
            mGiftList.add(data)
            // Called without checking isAnimating, unlike addEnterRoomData.
            startAnim()
        }
    }

    fun addEnterRoomData(data: EnterRoomAnimBean?) {
        if (data != null && !data.mountVggUrl.isNullOrEmpty()) {
            mGiftList.add(data)
            if (!mViewBinding.svga.isAnimating) {
                startAnim()
            }
        }
    }

    private fun startAnim() {
        if (mGiftList.size > 0) {
            val bean = mGiftList[0]
            // The queue head stays in the list while it plays; it is removed in onFinished, or
            // here when its file fails to load, so the queue moves on.
            SvgaUtil.startSvgaUrl(mViewBinding.svga, bean.mountVggUrl!!) {
                mGiftList.remove(bean)
                startAnim()
            }
        }
    }

}
