/*
 * Builds the tab titles for a CommonNavigator from a list of TabInfo. The navigator calls
 * getCount, then getTitleView once per index, and later calls onSelected or onDeselected on each
 * title. Each title is a CommonPagerTitleView holding a column of the tab name above an image. Its
 * listener swaps the text colour and shows the image only under the selected tab. The drawable,
 * sizes and paddings are read when a title is built, so they must be set before the adapter is
 * given to the navigator. The colour ids are read again at every state change.
 */
package com.mobile.common.widget.magicindicator

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.mobile.service.api.home.TabInfo

/**
 * Text tabs (TabInfo.name) with an image (defaultDrawableId) under the selected one. Sizes are in
 * dp; colours are colour resource ids. A tap on a tab reports its index to onItemSelectListener.
 */
class ImageIndicatorAdapter(context: Context?, private val infoList: List<TabInfo>) : CommonNavigatorAdapter() {

    // Callers set these as properties and through setX calls.
    var defaultDrawableId: Int = 0
        /**
         * This JVM name, like the ones below, keeps the generated property setter from clashing
         * with the explicit setX function of the same signature.
         */
        @JvmName("defaultDrawableIdProp") set
    var selectColorId: Int = android.R.color.black
        @JvmName("selectColorIdProp") set
    var normalColorId: Int = android.R.color.darker_gray
        @JvmName("normalColorIdProp") set
    var imageIndicatorWidth: Float = 20f
        @JvmName("imageIndicatorWidthProp") set
    var imageIndicatorHeight: Float = 6f
        @JvmName("imageIndicatorHeightProp") set
    /**
     * When this is null, taps do nothing.
     */
    var onItemSelectListener: ((Int) -> Unit)? = null
        @JvmName("onItemSelectListenerProp") set
    /**
     * Padding in dp on the left and right of a title's column. Outside adjust mode it also widens
     * each tab.
     */
    private var titleLeft = 10f
    private var titleRight = 10f
    /**
     * Gap in dp below the image, inside the title.
     */
    private var imageIndicatorMarginBottom = 0f

    fun setDefaultDrawableId(id: Int) {
        defaultDrawableId = id
    }

    fun setSelectColorId(id: Int) {
        selectColorId = id
    }

    fun setNormalColorId(id: Int) {
        normalColorId = id
    }

    fun setImageIndicatorWidth(width: Float) {
        imageIndicatorWidth = width
    }

    fun setImageIndicatorHeight(height: Float) {
        imageIndicatorHeight = height
    }

    fun setOnItemSelectListener(listener: (Int) -> Unit) {
        onItemSelectListener = listener
    }

    fun setTitleLeft(left: Float) {
        titleLeft = left
    }

    fun setTitleRight(right: Float) {
        titleRight = right
    }

    fun setImageIndicatorMarginBottom(marginBottom: Float) {
        imageIndicatorMarginBottom = marginBottom
    }

    override fun getCount(): Int = infoList.size

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val titleView = CommonPagerTitleView(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(dp(context, titleLeft), 0, dp(context, titleRight), 0)
        }
        val text = TextView(context).apply {
            this.text = infoList[index].name
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            gravity = Gravity.CENTER
        }
        val image = ImageView(context).apply {
            // An id of 0 sets no image, and the space sized by the layout params stays empty.
            if (defaultDrawableId != 0) setImageResource(defaultDrawableId)
            // INVISIBLE, unlike GONE, keeps the image's height in the column, so the text does not
            // move when the selection changes.
            visibility = View.INVISIBLE
        }
        content.addView(text, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        content.addView(image, LinearLayout.LayoutParams(
            dp(context, imageIndicatorWidth), dp(context, imageIndicatorHeight)
        ).apply { bottomMargin = dp(context, imageIndicatorMarginBottom) })
        titleView.contentView = content
        // After each rebuild or page selection, the navigator calls onSelected for the current tab
        // and onDeselected for all the others. Every title therefore ends up in one of the two
        // looks.
        titleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
            override fun onSelected(index: Int, totalCount: Int) {
                text.setTextColor(ContextCompat.getColor(context, selectColorId))
                image.visibility = View.VISIBLE
            }

            override fun onDeselected(index: Int, totalCount: Int) {
                text.setTextColor(ContextCompat.getColor(context, normalColorId))
                image.visibility = View.INVISIBLE
            }

            override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
            }

            override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
            }
        }
        // A tap only reports the index; the caller moves the pager. The pager's page event then
        // reaches the navigator, which restyles the tabs.
        titleView.setOnClickListener { onItemSelectListener?.invoke(index) }
        return titleView
    }

    /**
     * There is no separate indicator: the marker is the image inside each title, so the navigator
     * adds no indicator view.
     */
    override fun getIndicator(context: Context): IPagerIndicator? = null

    /**
     * Converts dp to pixels with the display density and truncates the result. For example, 6 dp
     * at density 2.75 gives 16.5, which becomes 16.
     */
    private fun dp(context: Context, value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.resources.displayMetrics).toInt()
}
