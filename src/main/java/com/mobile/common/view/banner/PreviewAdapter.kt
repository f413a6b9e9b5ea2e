/*
 * Binds each BannerInfo to an item_banner_foretel row by loading its picture into ivBanner,
 * passing a gray color resource along, and writing its date range into tvTime.
 */
package com.mobile.common.view.banner

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.app.BannerInfo
import com.dalvenix.core.util.DensityUtil

class PreviewAdapter : BaseQuickAdapter<BannerInfo, BaseViewHolder>(R.layout.item_banner_foretel) {

    override fun convert(helper: BaseViewHolder, item: BannerInfo) {
        val ivBanner = helper.getView<ImageView>(R.id.ivBanner)
        ImageLoader.loadImage(mContext, item.bannerPic, helper.getView<ImageView>(R.id.ivBanner),
                R.color.gray_fafafa)
        // The image height is set to 85dp, converted to pixels for the current screen, whatever
        // size the loaded picture has.
        val layoutParams = ivBanner.layoutParams
        layoutParams.height = DensityUtil.dip2px(mContext, 85f)
        ivBanner.layoutParams = layoutParams
        // Start and end times are each turned to strings, formatted by getTimeDayMonthString and
        // joined with "-".
        helper.setText(R.id.tvTime, DateTimeUtil.getTimeDayMonthString(item.startTime.toString()) +
                "-" + DateTimeUtil.getTimeDayMonthString(item.endTime.toString()))
    }
}
