/*
 * Adds spacing around the items of a two-column GridLayoutManager. For any other span count, or
 * any other layout manager (span count -1), it sets no offsets. Both spacings come from the
 * constructors, and the two-argument one uses a single value for both. With hasHead, adapter
 * position 0 is treated as a full-width header and left at zero, which shifts the column parity of
 * every later item by one. The remaining items get mVerSpacing on top, and only the items of the
 * last row also get it at the bottom.
 */
package com.mobile.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridItemDecoration : RecyclerView.ItemDecoration {
    private val mVerSpacing: Int
    private val mHorSpacing: Int
    private val hasHead: Boolean

    constructor(mVerSpacing: Int, mHorSpacing: Int, hasHead: Boolean) {
        this.mVerSpacing = mVerSpacing
        this.mHorSpacing = mHorSpacing
        this.hasHead = hasHead
    }

    constructor(spacing: Int, hasHead: Boolean) {
        mVerSpacing = spacing
        mHorSpacing = spacing
        this.hasHead = hasHead
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            return layoutManager.spanCount
        }
        return -1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = getSpanCount(parent)
        val childPosition = parent.getChildAdapterPosition(view)
        val allChildCount = parent.adapter?.itemCount

        //说明为两列布局
        if (spanCount == 2) {
            if (hasHead && childPosition == 0) {
                return
            }
            // Left-column items (odd positions with a header, even without) get the full gap on the left
            // and half on the right, right-column items the reverse, so two neighbours share one full gap.
            if ((if (hasHead) childPosition else childPosition + 1) % 2 != 0) {
                outRect.left = mHorSpacing
                outRect.right = mHorSpacing / 2
            } else {
                outRect.left = mHorSpacing / 2
                outRect.right = mHorSpacing
            }
            outRect.top = mVerSpacing
            //如果总数减一为偶数，最下面两个条目底部距离为mVerSpacing
            if ((allChildCount!! - 1) % 2 == 0) {
                if (childPosition == allChildCount - 1 || childPosition == allChildCount - 2) {
                    outRect.bottom = mVerSpacing
                }
            } else {
                if (childPosition == allChildCount - 1) {
                    outRect.bottom = mVerSpacing
                }
            }
        }
    }
}
