/*
 * A WheelView that listens to its own touches, so that a tap on one of five equal horizontal bands
 * moves the selection by between two rows up and two rows down. Each constructor registers the
 * view as its own OnTouchListener. onTouch acts only when FastClickUtils.isFastClick() returns
 * true, and it always returns false.
 */
package com.mobile.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.mobile.common.utils.FastClickUtils

class CommonWheelView : WheelView, OnTouchListener {

    constructor(context: Context?) : super(context) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener(this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (FastClickUtils.isFastClick()) {
            // The view is split into five equal rows; a tap on a row moves the selection to it
            val lineY = v.height / 5
            val height = v.height
            when {
                event.y >= 0f && event.y < lineY -> {
                    setDefaultPosition(currentPosition - 2)
                }
                event.y >= lineY && event.y < lineY * 2 -> {
                    setDefaultPosition(currentPosition - 1)
                }
                // The middle band re-applies the current position. A y below 0 or at or beyond the
                // height matches no branch and changes nothing.
                event.y >= lineY * 2 && event.y < lineY * 3 -> {
                    setDefaultPosition(currentPosition)
                }
                event.y >= lineY * 3 && event.y < lineY * 4 -> {
                    setDefaultPosition(currentPosition + 1)
                }
                // This band ends at the full height rather than lineY * 5, so the pixels left over
                // by the division (3 px for a height of 503) belong to the bottom row.
                event.y >= lineY * 4 && event.y < height -> {
                    setDefaultPosition(currentPosition + 2)
                }
            }
        }

        // Returning false leaves the event unconsumed, so WheelView's own touch handling still
        // receives it.
        return false
    }
}
