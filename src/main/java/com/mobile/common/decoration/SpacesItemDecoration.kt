/*
 * Adds a fixed right and bottom gap after each item except the last adapter item, so items are
 * separated but nothing trails the final one.
 */
package com.mobile.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap after every item but the last: horSpace to the right, verSpace below.
 */
class SpacesItemDecoration(private val horSpace: Int, private val verSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // With no adapter the count is 0, so no item gets a gap. A detached view (NO_POSITION)
        // gets none either.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.right = horSpace
            outRect.bottom = verSpace
        }
    }
}
