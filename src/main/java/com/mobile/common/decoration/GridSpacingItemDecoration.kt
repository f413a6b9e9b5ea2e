/*
 * Spaces the items of a RecyclerView grid by setting offsets for each item from its column, so
 * every column carries the same total width of gaps. The column is the adapter position modulo the
 * span count, which treats every item as taking exactly one span.
 */
package com.mobile.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps in a grid: horSpacing between columns, verSpacing between rows; includeEdge also
 * pads the outer edges.
 */
class GridSpacingItemDecoration(
    private val horSpacing: Int,
    private val verSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Any layout manager that is not a GridLayoutManager is treated as a single column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            // With edges, column c gets left = h - c*h/n and right = (c+1)*h/n, so the inner
            // offsets of two neighbours add up to h. For example, h=30 and n=3 give 30/10 for
            // column 0, 20/20 for column 1 and 10/30 for column 2.
            outRect.left = horSpacing - column * horSpacing / spanCount
            outRect.right = (column + 1) * horSpacing / spanCount
            // Only the first row gets a top offset, while every row gets a bottom one, so rows are
            // verSpacing apart and framed top and bottom.
            if (position < spanCount) outRect.top = verSpacing
            outRect.bottom = verSpacing
        } else {
            // Without edges, left = c*h/n and right = h - (c+1)*h/n. For h=30 and n=3 the outer
            // sides get 0, and each inner gap is 20+10 or 10+20 = 30.
            outRect.left = column * horSpacing / spanCount
            outRect.right = horSpacing - (column + 1) * horSpacing / spanCount
            // Rows after the first get verSpacing on top, which leaves no outer gap above or below
            // the grid.
            if (position >= spanCount) outRect.top = verSpacing
        }
    }
}
