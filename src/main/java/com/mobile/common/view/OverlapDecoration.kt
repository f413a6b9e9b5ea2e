package com.mobile.common.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Items overlap their predecessor: every item but the first is shifted by overlap dp (negative
 * values overlap, e.g. stacked avatars).
 */
class OverlapDecoration(private val overlap: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.set((overlap * view.resources.displayMetrics.density).toInt(), 0, 0, 0)
        }
    }
}
