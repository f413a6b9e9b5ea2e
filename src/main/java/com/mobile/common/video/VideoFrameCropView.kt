/*
 * Shows a horizontal strip of video frame thumbnails with a range seek bar above it and reports
 * the chosen clip window to a Callback. setVideoPath extracts the frames off the main thread, then
 * addData fills the adapter and calls setView, which sets up the list and seek bar and reports the
 * first window. Dragging the seek bar or scrolling the list pauses playback through the callback.
 * Releasing the bar or letting the list go idle recomputes the start second and reports it. With
 * 30 or more frames the list scrolls and is padded with "0" placeholder items at both ends.
 */
package com.mobile.common.video

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.common.R
import com.mobile.common.databinding.ViewVideoFrameCropBinding
import com.mobile.common.video.util.VideoGetPhotoUtils
import com.dalvenix.core.util.DensityUtil

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoFrameCropView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val photoAdapter: VideoEditPhotoAdapter by lazy { VideoEditPhotoAdapter() }
    private lateinit var mViewBinding: ViewVideoFrameCropBinding
    /**
     * Number of equal slots the screen width is split into for the scroll clamp in
     * srcollToRightMax.
     */
    private val cutCount = 32
    private var mMinValue: Long = 0
    /**
     * Selected seek bar maximum in milliseconds; the time formulas treat each 1000 ms as one
     * thumbnail.
     */
    private var mMaxValue: Long = 15000L
    private var photoCount: Long = 0
    private var firstPhoto: String = ""
    private lateinit var seekBar: RangeSeekBar<Long>
    /**
     * Count of "0" placeholders at the head of the adapter; starts at 1 to match the single
     * leading placeholder that addData inserts.
     */
    private var leftNullCount: Long = 1

    var callback: Callback? = null

    init {
        mViewBinding =
            ViewVideoFrameCropBinding.bind(
                View.inflate(
                    context, R.layout.view_video_frame_crop, this
                )
            )
    }


    /**
     * Also reports the initial window through setView, so callback must be set before frames
     * arrive.
     */
    internal fun addData(videoPhotoList: ArrayList<String>) {
        photoCount = videoPhotoList.size.toLong()
        firstPhoto = if (videoPhotoList.size > 0) videoPhotoList[0] else ""
        setView()
        // Runs once, adding the one leading placeholder that leftNullCount starts with.
        if (photoCount >= 30L) {
            for (i in 0 until 1) {
                photoAdapter.addData("0")
            }
        }
        photoAdapter.addData(videoPhotoList)
        if (photoCount >= 30L) {
            // Appends 29 trailing placeholders after the real frames.
            for (i in 0 until 29) {
                photoAdapter.addData("0")
            }
        }
    }

    /**
     * Keeps the number of leading placeholders equal to the selected minimum in whole seconds plus
     * one.
     */
    private fun addRemoveLeftNullItem() {
        if (photoCount >= 30L) {
            // For example, mMinValue 4500 gives 4 + 1 = 5; with leftNullCount 1, four placeholders
            // are inserted at index 0.
            val minIndex = mMinValue.div(1000) + 1
            if (minIndex > leftNullCount) {
                val count = minIndex - leftNullCount
                repeat(count.toInt()) {
                    photoAdapter.addData(0, "0")
                }
            } else if (minIndex < leftNullCount) {
                val count = leftNullCount - minIndex
                repeat(count.toInt()) {
                    photoAdapter.remove(0)
                }
            }
            leftNullCount = minIndex
        }
    }


    /**
     * 填黑
     */
    private fun addRightBlack() {
        mViewBinding.upOnRight.visibility = View.VISIBLE
        val params = mViewBinding.upOnRight.layoutParams as LayoutParams
        // Covers the right seek bar area plus 0.2 dp.
        params.width = mViewBinding.seekBarLayoutRight.width + DensityUtil.dip2px(context, 0.2f)
        mViewBinding.upOnRight.layoutParams = params
    }


    /**
     * 横向滚动距离
     */
    private fun getScrollXDistance(): Int {
        // Assumes all items share the first visible item's width. For example, position 3, width
        // 40 and left -10 give 130 px.
        val layoutManager: LinearLayoutManager =
            mViewBinding.recyclerview.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleChildView: View = layoutManager.findViewByPosition(position)!!
        val itemWidth = firstVisibleChildView.width
        return position * itemWidth - firstVisibleChildView.left
    }

    /**
     * 获取开始时间
     */
    private suspend fun getStartTime(isScroll: Boolean): Long = suspendCoroutine {
        // Resolves to the start second of the window.
        if (photoCount >= 30L) {
            if (isScroll) {
                val layoutManager =
                    mViewBinding.recyclerview.layoutManager as LinearLayoutManager
                val firstItemPosition = layoutManager.findFirstVisibleItemPosition()


                // For example, first visible 5, mMinValue 3000 and leftNullCount 4 give 5 + 1 + 3
                // - 4 = 5.
                val startTime = firstItemPosition + 1 + mMinValue.div(1000) - leftNullCount
                it.resume(startTime)
            } else {
                // Waits for the next layout pass so the visible position reflects the latest
                // adapter changes. The listener removes itself, so the coroutine resumes only
                // once.
                mViewBinding.recyclerview.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val layoutManager =
                            mViewBinding.recyclerview.layoutManager as LinearLayoutManager
                        val firstItemPosition = layoutManager.findFirstVisibleItemPosition()

                        val startTime = firstItemPosition + 1 + mMinValue.div(1000) - leftNullCount
                        it.resume(startTime)
                        mViewBinding.recyclerview.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }

                })

            }
        } else {
            // Below 30 frames the list cannot scroll, so the start comes from the seek bar alone.
            val startTime = mMinValue.div(1000)
            it.resume(startTime)
        }

    }


    private var animator: ValueAnimator? = null

    /**
     * 初始化RangeSeekBar控件
     */
    private fun initSeekBar() {
        // The bar spans 30 s, or one second per frame when there are fewer than 30. For example,
        // 12 frames give 12000.
        val abSolutionMax = if (photoCount >= 30L) {
            30000L
        } else {
            photoCount * 1000
        }
        // The initial selection is at most 15 s.
        mMaxValue = if (photoCount >= 15L) {
            15000L
        } else {
            photoCount * 1000
        }
        seekBar = RangeSeekBar(context, 0L, abSolutionMax)
        seekBar.setSelectedMinValue(0L)
        seekBar.setSelectedMaxValue(mMaxValue)
        seekBar.setMin_cut_time(5000L)
        seekBar.setNotifyWhileDragging(true)
        seekBar.setOnRangeSeekBarChangeListener { bar, minValue, maxValue, action, isMin, pressedThumb ->
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    callback?.pause()
                }
                MotionEvent.ACTION_UP -> {
                    // Compared before mMaxValue is overwritten. The result picks an immediate read
                    // (true) or a wait for layout (false) in getStartTime.
                    val isChanged: Boolean = mMaxValue != maxValue
                    mMinValue = minValue
                    mMaxValue = maxValue
                    // Must run after mMinValue is updated, because it reads the new minimum.
                    addRemoveLeftNullItem()
                    videoStart(isChanged)
                    srcollToRightMax()
                }
            }
        }
        mViewBinding.seekBarLayout.addView(seekBar)
    }


    private fun setView() {
        if (photoCount < 30L) {
            mViewBinding.recyLeft.visibility = View.VISIBLE
            mViewBinding.recyRight.visibility = View.VISIBLE
        }
        mViewBinding.recyclerview.layoutManager =
            object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    // Only long videos scroll; short ones show all frames in place.
                    return photoCount >= 30L
                }
            }
        mViewBinding.recyclerview.adapter = photoAdapter
        mViewBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        videoStart(true)
                        return
                    }
                    else -> callback?.pause()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                srcollToRightMax()
            }
        })
        // The initial window ends at the 15th second or at the last frame.
        val minCount = if (photoCount < 15L) {
            photoCount
        } else {
            15L
        }
        callback?.start(0, minCount, firstPhoto, photoCount)
        initSeekBar()
        addRightBlack()
    }

    private fun srcollToRightMax() {
        if (photoCount >= 30L) {
            val scrollXDistance = getScrollXDistance()
            val screenWidth = DensityUtil.getDisplayWidth(context)
            val cutW = screenWidth / cutCount

            // Example: screen width 1080 gives cutW 33; 40 frames with leftNullCount 1 give 33 *
            // 41 = 1353.
            val whiteLeftCount = cutW * (photoCount + leftNullCount)
            // Continuing the example: mMaxValue 15000 gives 33 + 1014 * 15 / 30 = 540. Any scroll
            // past 813 px is pulled back by the difference.
            val whiteRightCount = cutW * 1 + (screenWidth - 2 * cutW) * (mMaxValue / 1000) / 30
            if (scrollXDistance.toLong() > (whiteLeftCount - whiteRightCount)) {
                mViewBinding.recyclerview.smoothScrollBy(
                    (whiteLeftCount - whiteRightCount - scrollXDistance).toInt(), 0
                )
            }
        }
    }

    private fun startProgressBarAnim(startTime: Long, endTime: Long) {
        val screenWidth = DensityUtil.getDisplayWidth(context)
        val startX = DensityUtil.dip2px(context, 11f)
        val endX = screenWidth / 2
        // Moves positionIcon linearly from 11 dp to half the screen width over 15 s by rewriting
        // its left margin.
        animator = ValueAnimator.ofInt(startX, endX).setDuration(15000L)
        animator!!.interpolator = LinearInterpolator()
        animator!!.addUpdateListener { animation ->
            val params = mViewBinding.positionIcon.layoutParams as LayoutParams

            val currentValue = animation!!.animatedValue as Int
            params.leftMargin = currentValue
            mViewBinding.positionIcon.layoutParams = params
        }
        animator!!.start()
    }

    private fun videoStart(isScroll: Boolean) {
        // Runs on Main because getStartTime reads the layout manager and view tree.
        GlobalScope.launch(Dispatchers.Main) {
            val timeStart = getStartTime(isScroll)
            // For example, start 5 with the range 3000 to 15000 ends at 5 + 12 = 17.
            val timeEnd = timeStart + (mMaxValue - mMinValue).div(1000)
            callback?.start(timeStart, timeEnd, firstPhoto, photoCount)
        }
    }

    /**
     * start receives the window in whole seconds together with the first frame path and the frame
     * count.
     */
    interface Callback {
        fun start(startTime: Long, endTime: Long, firstPhoto: String, photoCount: Long)
        fun pause()
    }

    fun onDestory(context: Context) {
        VideoGetPhotoUtils.onDestory(context)
    }

    fun setVideoPath(path: String) {
        // Launched without a dispatcher, so extraction runs on Dispatchers.Default; only the
        // adapter update switches to Main.
        GlobalScope.launch {
            val arrayList = VideoGetPhotoUtils.setVideoPhoto(path, context)
            withContext(Dispatchers.Main) {
                addData(arrayList)
            }
        }

    }


}
