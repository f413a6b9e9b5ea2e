/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when the next item
 * would pass the RecyclerView's width. Each layout pass scraps all attached views, then fetches,
 * measures and places every item from position 0 in order. It tracks the running row width, the
 * tallest item in the row and the row's top. Auto-measure lets a wrap_content RecyclerView take
 * its height from these rows.
 */
package com.mobile.common.view.flow

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 自定义流式布局
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled() = true

    /**
     * Example with width 300 and items 120 wide including margins: item 0 ends at 120 and item 1
     * at 240. Item 2 would end at 360, so it starts a new row at x 0, top grows by the row height,
     * and lineWidth restarts at 120.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        detachAndScrapAttachedViews(recycler) //分离当前RecyclerView中的View，暂存到Recycler中

        var lineWidth = 0   //布局行的宽度
        var lineHeight = 0  //布局行的高度
        var top = 0

        val count = itemCount //Item的数量
        for (i in 0 until count) {
            val view = recycler.getViewForPosition(i) //获取View
            val params = view.layoutParams as RecyclerView.LayoutParams
            addView(view) //添加子View
            measureChildWithMargins(view, 0, 0) //对视图进行测量（包括Margin）

            val viewWidth = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin //包括Margin
            val viewHeight = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin //包括Margin

            lineWidth += viewWidth

            if (lineWidth <= width) { //在当前行宽度之内，加入当前行中
                layoutDecorated(view, lineWidth - viewWidth + params.leftMargin, top + params.topMargin, lineWidth - params.rightMargin, top + viewHeight - params.bottomMargin)
                lineHeight = lineHeight.coerceAtLeast(viewHeight)
            } else { //如果宽度超出布局宽度则换行
                // Covers a first item that is already wider than the layout: it stays on the first
                // row, and lineHeight still holds a real height.
                if (lineHeight == 0) { //初始化高度
                    lineHeight = viewHeight
                }
                if (lineWidth > viewWidth) top += lineHeight //累加行高
                layoutDecorated(view, params.leftMargin, top + params.topMargin, viewWidth - params.rightMargin, top + viewHeight - params.bottomMargin)
                lineWidth = viewWidth //重置行宽
                lineHeight = viewHeight
            }
        }
    }
}
