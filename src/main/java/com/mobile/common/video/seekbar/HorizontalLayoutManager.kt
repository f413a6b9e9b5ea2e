/*
 * Lays out a RecyclerView's items in one row from left to right and scrolls them between two
 * movable bounds. Each scroll step first goes through fill, which adds items about to come into
 * view and, once the list has no more items on that side, shortens the distance so the end item
 * stops at its bound. offsetChildrenHorizontal then moves the children, and recycle drops those
 * far off screen. leftX and rightX hold the bounds; update sets them and applies them at once
 * through pullLeft and pullRight.
 */
package com.mobile.common.video.seekbar

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class HorizontalLayoutManager : RecyclerView.LayoutManager() {

    //横向滑动布局的左侧位移，主要用于视图跑到左侧视图右边的拉回
    private var leftX = 0
    /**
     * Space kept clear at the right: the last item's right edge is held at width - rightX, not at
     * width.
     */
    private var rightX = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every item is added and measured here, not only the visible ones, each placed at the right
     * edge of the one before with its top at 0; three items 31 px wide get left edges 0, 31 and
     * 62.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        //标记当前View为排列完后才回收
        detachAndScrapAttachedViews(recycler)

        //如果item的长度为0，直接return
        if (itemCount == 0) {
            return
        }
        //标记起始坐标
        var offsetX = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            //测量View
            measureChildWithMargins(view, 0, 0)
            //获取宽高
            val width = getDecoratedMeasuredWidth(view)
            val height = getDecoratedMeasuredHeight(view)
            //排列位置
            layoutDecorated(view, offsetX, 0, offsetX + width, 0 + height)
            //累加偏移量
            offsetX += width
        }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        //本次填充的实际dx
        val realDx = fill(dx, recycler)
        //滚动
        offsetChildrenHorizontal(-realDx)
        // Runs after the offset so the off-screen checks see the children's new positions.
        recycle(realDx, recycler)
        // A value smaller than dx tells RecyclerView the scroll reached an end.
        return realDx
    }

    /**
     * Must be true or RecyclerView never calls scrollHorizontallyBy.
     */
    override fun canScrollHorizontally(): Boolean {
        return true
    }

    //填充即将滑入的item，到达边界时返回实际可滚动的距离
    private fun fill(dx: Int, recycler: RecyclerView.Recycler): Int {
        var delta = abs(dx)
        val viewDelta = abs(dx)
        var goOn: Boolean
        var position: Int
        var viewLeft: Int
        if (dx > 0) {
            val borderView = getChildAt(childCount - 1)!!
            position = getPosition(borderView) + 1
            viewLeft = getDecoratedRight(borderView)
            // No item follows the last child, and the full dx would pull its right edge past the
            // bound. With width 1000, rightX 100, right edge 950 and dx 80: 870 < 900, so 50 is
            // returned and the edge stops at 900. If the edge is already left of 900 the result is
            // negative and moves the content back.
            if (position >= itemCount && viewLeft - viewDelta < width - rightX) {
                val res = viewLeft - (width - rightX)
                Log.d("scrollHorizontallyBy", "fill == $res")
                return res
            } else if (viewLeft - viewDelta > width) {
                goOn = false
            } else {
                goOn = true
            }
        } else if (dx < 0) {
            val borderView = getChildAt(0)!!
            position = getPosition(borderView) - 1
            viewLeft = getDecoratedLeft(borderView)
            // Mirror case: with leftX 200, first left edge 150 and dx -100, 250 > 200, so -50 is
            // returned and the edge ends at 200.
            if (position < 0 && viewLeft + viewDelta > leftX) {
                return viewLeft - leftX
            } else if (viewLeft + viewDelta < 0) {
                goOn = false
            } else {
                goOn = true
            }
        } else {
            return dx
        }

        // New items go at the end for dx > 0 and at index 0 otherwise, so child order keeps
        // matching adapter position order.
        while (delta > 0 && goOn && position >= 0 && position < itemCount) {
            val view = recycler.getViewForPosition(position)
            if (dx > 0) addView(view) else addView(view, 0)
            measureChild(view, 0, 0)
            val l: Int
            val r: Int
            // viewLeft is the edge beside the new item: its left edge when filling rightward, its
            // right edge when filling leftward.
            if (dx > 0) {
                l = viewLeft
                r = l + getDecoratedMeasuredWidth(view)
            } else {
                r = viewLeft
                l = r - getDecoratedMeasuredWidth(view)
            }

            layoutDecorated(view, l, 0, r, 0 + getDecoratedMeasuredHeight(view))
            if (dx > 0) {
                position++
                viewLeft += getDecoratedMeasuredWidth(view)
            } else {
                position--
                viewLeft -= getDecoratedMeasuredWidth(view)
            }
            if (position >= 0 && position < itemCount) {
                delta -= getDecoratedMeasuredWidth(view)
            }
        }
        // Once filling runs, the full dx is allowed; only the two end cases above shorten it.
        return dx
    }

    private fun pullLeft() {
        val view0 = getChildAt(0)
        if (view0 != null) {
            val scrollLeft = getDecoratedLeft(view0)
            val offset: Int = scrollLeft - leftX
            if (scrollLeft > leftX) {
                offsetChildrenHorizontal(-offset)
            }
        }
    }

    private fun pullRight() {
        val view0 = getChildAt(childCount - 1)
        if (view0 != null) {
            val screenRight = getDecoratedRight(view0)
            if (screenRight < width - rightX) {
                val offset = (width - rightX) - screenRight
                offsetChildrenHorizontal(offset)
            }
        }
    }

    /**
     * Keeps a buffer one width wide on each side: scrolling left drops children whose right edge
     * is at or left of -width, and scrolling right drops those whose left edge is at or past 2 *
     * width.
     */
    private fun recycle(dx: Int, recycler: RecyclerView.Recycler) {
        //对超出屏幕的item进行回收
        val scrapSet = HashSet<View>()
        if (dx > 0) {
            // Scans from the leftmost child and stops at the first one still inside the buffer,
            // since children are in position order.
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (getDecoratedRight(child!!) > -width) break
                scrapSet.add(child)
            }
        }
        if (dx < 0) {
            for (j in childCount - 1 downTo 0) {
                val child = getChildAt(j)
                if (getDecoratedLeft(child!!) < 2 * width) break
                scrapSet.add(child)
            }
        }
        // Views are collected first and removed afterwards, because removing during the index loop
        // would shift the indices being walked.
        for (scrap in scrapSet) {
            removeAndRecycleView(scrap, recycler)
        }
        scrapSet.clear()
    }

    /**
     * pullRight runs last, so when the content is narrower than the gap between the bounds, the
     * right bound decides where it sits.
     */
    fun update(leftViewRightX: Int, rightViewLeftXMarginRight: Int) {
        this.leftX = leftViewRightX
        this.rightX = rightViewLeftXMarginRight
        pullLeft()
        pullRight()
    }
}
