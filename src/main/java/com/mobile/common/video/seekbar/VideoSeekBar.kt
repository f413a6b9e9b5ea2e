/*
 * Shows a strip of numbered cells with two draggable handles marking a range on it and a marker
 * that sweeps between them. Dragging a handle changes its margin, clamped so the handles stay at
 * least min cells apart. On release the sweep restarts, and after the next layout the handles'
 * edges become HorizontalLayoutManager's scroll bounds and the covered item indexes are worked
 * out. The same update runs whenever scrolling stops.
 */
package com.mobile.common.video.seekbar

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mobile.common.R
import com.mobile.common.databinding.ViewVideoSeekbarBinding
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VideoSeekBar constructor(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    lateinit var mViewBinding: ViewVideoSeekbarBinding

    /**
     * Offset from the finger's raw x to the left handle's leftMargin at touch down, so dragging
     * keeps the handle where it was grabbed.
     */
    private var xLeftDown = 0
    /**
     * Same for the right handle, but measured from the screen's right edge because that handle is
     * placed by rightMargin.
     */
    private var xRightDown = 0
    private var screenWidth = 0
    /**
     * Smallest margin between each handle and its screen edge.
     */
    private var space = 0
    private var imgWidth = 0
    private var allSize = 0
    /**
     * Pixel width of one of max cells across the usable track.
     */
    private var oneSize = 0
    private var animator: ValueAnimator? = null

    private val layoutManager: HorizontalLayoutManager by lazy { HorizontalLayoutManager() }

    /**
     * The track is split into max cells; min is the smallest handle gap in cells and select places
     * the right handle at start.
     */
    private var max = 30
    private var min = 5
    private var select = 15

    /**
     * Set only after initView, so the block initView posts finds it true and performs the one-time
     * initial scroll.
     */
    private var isFirstInit = false

    init {
        mViewBinding = ViewVideoSeekbarBinding.bind(
            View.inflate(
                context,
                R.layout.view_video_seekbar,
                this
            )
        )
        initView()
        initListener()
        isFirstInit = true
    }

    /**
     * Finds the item indexes between the handles, counted from item 0's left edge. With item 0 at
     * -62 and 31 px wide, the left handle's right edge at 100 and the right handle's left at 565:
     * start is (100 + 62) / 31 = 5 and end is (565 - 100) / 31 + 5 = 20. Integer division drops
     * partial cells.
     */
    private fun getTimes() {
        val layoutManager = mViewBinding.recyclerview.layoutManager as HorizontalLayoutManager
        val firstItemPosition = layoutManager.findViewByPosition(0)
        val oneWidth = firstItemPosition!!.width
        val rightJudge = firstItemPosition.left

        val leftJudge = mViewBinding.left.right
        val startIndex: Int = (leftJudge - rightJudge) / oneWidth
        val rightJudgeo = mViewBinding.right.left
        val endIndex: Int = (rightJudgeo - leftJudge) / oneWidth + startIndex
        Log.e("啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊啊", "${startIndex}____$endIndex")
    }

    private fun initListener() {
        // Returning true consumes the down event, which the handle needs in order to receive the
        // following move and up events.
        mViewBinding.left.setOnTouchListener { v, event ->
            val xLeftPosition: Int = event.rawX.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val layoutParams = v.layoutParams
                    xLeftDown = xLeftPosition - (layoutParams as LayoutParams).leftMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = v.layoutParams
                    val layoutParam = layoutParams as LayoutParams
                    var left = xLeftPosition - xLeftDown
                    // The left handle may go no further right than min cells plus one handle width
                    // before the right handle.
                    val max = mViewBinding.right.left - imgWidth - min * oneSize
                    if (left >= max) left = max
                    // This check runs last, so space wins if the two limits cross.
                    if (left <= space) left = space
                    layoutParam.leftMargin = left
                    v.layoutParams = layoutParam
                }
                MotionEvent.ACTION_UP -> {
                    startTimeAnim()
                    updataView()
                }
            }
            true
        }

        mViewBinding.right.setOnTouchListener { v, event ->
            val xRightPosition: Int = event.rawX.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    val layoutParams = v.layoutParams
                    // Finger's distance from the screen's right edge, minus the current margin.
                    xRightDown =
                        screenWidth - xRightPosition - (layoutParams as LayoutParams).rightMargin
                }
                MotionEvent.ACTION_MOVE -> {
                    val layoutParams = v.layoutParams
                    val layoutParam = layoutParams as LayoutParams
                    var right = screenWidth - xRightPosition - xRightDown
                    val max =
                        screenWidth - mViewBinding.left.right - imgWidth - min * oneSize
                    if (right >= max) right = max
                    if (right <= space) right = space
                    layoutParam.rightMargin = right
                    v.layoutParams = layoutParam
                }
                MotionEvent.ACTION_UP -> {
                    startTimeAnim()
                    updataView()
                }
            }
            true
        }

        mViewBinding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Recomputes the bounds and indexes once any scroll has settled.
                    RecyclerView.SCROLL_STATE_IDLE -> updataView()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    private fun initView() {
        screenWidth = DensityUtil.getDisplayWidth(context)
        space = DensityUtil.dip2px(context, 10f)
        imgWidth = DensityUtil.dip2px(context, 15f)
        // A 1080 px display with space 30 and imgWidth 45 gives allSize 930 and oneSize 31.
        allSize = screenWidth - space * 2 - imgWidth * 2
        oneSize = allSize / max

        val layoutParams = mViewBinding.right.layoutParams as LayoutParams
        // With those numbers: 1080 - 15 * 31 - 90 - 30 = 495.
        layoutParams.rightMargin = screenWidth - select * oneSize - imgWidth * 2 - space
        mViewBinding.right.layoutParams = layoutParams

        val mAdapter = TestAdapter()

        mViewBinding.recyclerview.layoutManager = layoutManager
        mViewBinding.recyclerview.adapter = mAdapter
        // Adds 41 entries, 0 through 40.
        for (i in 0..40) {
            val item = "${i}"
            mAdapter.addData(item)
        }
        // Posted so the handle positions are read after the first layout.
        mViewBinding.left.post {
            startTimeAnim()
            updateScrollLeftRight()
        }
    }

    /**
     * The marker travels from the left handle's right edge to the right handle's left edge over 5
     * s, looping.
     */
    private fun startTimeAnim() {
        val start = mViewBinding.left.right
        val end = mViewBinding.right.left
        mViewBinding.timePosition.visibility = View.VISIBLE
        // One animator is created; later calls cancel it and restart it with the current handle
        // edges.
        if (animator == null) {
            animator = ValueAnimator.ofInt(start, end).apply {
                duration = 5000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    GlobalScope.launch(Dispatchers.Main) {
                        val layoutParams =
                            mViewBinding.timePosition.layoutParams as LayoutParams
                        // Each frame's value becomes the marker's left margin, applied in a
                        // coroutine on the main dispatcher.
                        layoutParams.leftMargin = animation.animatedValue as Int
                        mViewBinding.timePosition.layoutParams = layoutParams
                    }
                }
                start()
            }
        } else {
            animator?.apply {
                cancel()
                setIntValues(start, end)
                duration = 5000L
                start()
            }
        }

    }

    /**
     * Pairs with onDetachedFromWindow so the loop runs only while the view is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    /**
     * Posted so the positions read reflect the layout pass caused by the new margins.
     */
    private fun updataView() {
        mViewBinding.left.post {
            updateScrollLeftRight()
            getTimes()
        }
    }

    private fun updateScrollLeftRight() {
        // The left bound is the left handle's right edge; the right bound is the gap from the
        // right handle's left edge to the display's right edge.
        layoutManager.update(
            mViewBinding.left.right,
            DensityUtil.getDisplayWidth(context) - mViewBinding.right.left
        )
        mViewBinding.recyclerview.post {
            // Runs once: scrolls the content toward its start by the left handle's right edge, and
            // the layout manager's fill stops it when the first item reaches leftX.
            if (isFirstInit) {
                mViewBinding.recyclerview.smoothScrollBy(-mViewBinding.left.right, 0)
                isFirstInit = false
            }
        }
    }
}
