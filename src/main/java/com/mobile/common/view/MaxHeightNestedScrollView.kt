/*
 * A NestedScrollView with a fixed height cap. Each measure pass replaces the parent's height spec
 * with an AT_MOST spec of a pixel size read from the maxHeightPercent attribute, which defaults to
 * the qb_px_360 dimension. Content shorter than the cap wraps, and taller content scrolls inside
 * it.
 */
package com.mobile.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.base.core.BaseApp
import com.mobile.common.R

class MaxHeightNestedScrollView : NestedScrollView {
    /**
     * Holds a pixel dimension read with getDimension, and onMeasure uses it directly as the height
     * limit.
     */
    private var maxHeightPercent :Float

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        // This default is overwritten at once by the attribute read below, which falls back to the
        // same dimension.
        maxHeightPercent = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_360)
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.max_height_scrollview)
        maxHeightPercent = array.getDimension(R.styleable.max_height_scrollview_maxHeightPercent,BaseApp.gContext.resources.getDimension(R.dimen.qb_px_360))
        array.recycle()
    }

    /**
     * The parent's height spec is discarded, whatever its mode. If the attribute resolves to 600.7
     * px, toInt truncates it to 600, and the view measures at most 600 px tall.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var tempHeightMeasureSpec = heightMeasureSpec
        try {
            tempHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                maxHeightPercent.toInt(),
                MeasureSpec.AT_MOST
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec, tempHeightMeasureSpec)
    }
}
