/*
 * Calls a listener when a single tap on the RecyclerView hits no child: a gesture detector watches
 * the touches, and findChildViewUnder tests the tap point.
 */
package com.mobile.common.view.dynamic

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Click on the empty part of a RecyclerView (outside every child).
 */
object RecyclerMarginClickHelper {

    @SuppressLint("ClickableViewAccessibility")
    fun setOnMarginClickListener(recyclerView: RecyclerView, listener: () -> Unit) {
        val detector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Null means the tap was on padding, in a gap between items or below the last
                // item.
                if (recyclerView.findChildViewUnder(e.x, e.y) == null) {
                    listener()
                    return true
                }
                return false
            }
        })
        // Replaces any earlier touch listener; returning false leaves scrolling and item clicks to
        // the RecyclerView.
        recyclerView.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
            false
        }
    }
}
