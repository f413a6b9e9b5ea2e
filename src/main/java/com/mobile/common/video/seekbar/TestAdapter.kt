/*
 * Binds each list item as a text cell that shows its adapter position, sized so that 30 cells fill
 * the display width minus a fixed margin.
 */
package com.mobile.common.video.seekbar

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.dalvenix.core.util.DensityUtil

class TestAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.testview) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val viewById = helper.getView<TextView>(R.id.text)
        // The cell shows its position, not the item string.
        viewById.text = helper.adapterPosition.toString()
        // From 30 items up each cell takes 1/30 of the width, so the row grows past the screen;
        // below 30 the width is shared by all items. A 1080 px width minus a 150 px margin gives
        // 930 / 30 = 31 px per cell.
        if (data.size >= 30) {
            val layoutParams = viewById.layoutParams
            layoutParams.width = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(
                mContext,
                50f
            )) / 30
            viewById.layoutParams = layoutParams
        } else {
            val layoutParams = viewById.layoutParams
            layoutParams.width = (DensityUtil.getDisplayWidth(mContext) - DensityUtil.dip2px(
                mContext,
                50f
            )) / data.size
            viewById.layoutParams = layoutParams
        }
    }

}
