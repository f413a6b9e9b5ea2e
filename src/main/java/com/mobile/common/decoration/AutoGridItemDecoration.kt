/*
 * Gives every RecyclerView item no top gap and a bottom gap of 16 passed through
 * DensityUtil.dip2px. Horizontally it puts half of a spacing on each side, except that the last
 * adapter item gets no right offset. The spacing is mSpac passed through dip2px, or, with
 * mAutoSpac, the display width less five converted spacings, divided by five. mHorSpacing is
 * recomputed on every getItemOffsets call, so a change to mSpac or mAutoSpac applies on the next
 * layout pass.
 */
package com.mobile.common.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.dalvenix.core.util.DensityUtil

/**
 * 动态调整item间距
 */
class AutoGridItemDecoration(var mSpac: Float, var mAutoSpac: Boolean = false) : RecyclerView.ItemDecoration() {
    private var mHorSpacing = 0

    private fun getSpanCount(parent: RecyclerView): Int {
        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            return layoutManager.spanCount
        }
        return -1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        getSpanCount(parent)
        val childPosition = parent.getChildAdapterPosition(view)
        val allChildCount = parent.adapter?.itemCount
        val verSpacing = DensityUtil.dip2px(BaseApp.getContext(), 16f)
        mHorSpacing = DensityUtil.dip2px(BaseApp.getContext(), mSpac)
        if (mAutoSpac) {
            // For example, a 1080 px display with mSpac converting to 60 px gives (1080 - 300) / 5
            // = 156, so each side gets 78.
            mHorSpacing = (DensityUtil.getDisplayWidth(BaseApp.getContext()) -
                    DensityUtil.dip2px(BaseApp.getContext(), mSpac) * 5) / 5
        }
        //第一列
        if (childPosition == 0) {
            outRect.left = mHorSpacing / 2
            outRect.right = mHorSpacing / 2
        }
        //最后一列
        else if (childPosition == allChildCount!! - 1) {
            outRect.left = mHorSpacing / 2
            outRect.right = 0
        }
        //中间列
        else {
            outRect.left = mHorSpacing / 2
            outRect.right = mHorSpacing / 2
        }


        // 单独处理每一个item
        if (childPosition < 5) {
            outRect.top = 0
            outRect.bottom = verSpacing
        } else {
            outRect.top = 0
            outRect.bottom = verSpacing
        }

    }
}
