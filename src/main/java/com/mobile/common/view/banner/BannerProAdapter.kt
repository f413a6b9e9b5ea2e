/*
 * Binds each BannerInfo row of item_banner_pro by loading its bannerPic into the ivBanner image,
 * passing the same gray_fafafa color argument as BannerActivity's top banner. BannerActivity
 * attaches the click handling.
 */
package com.mobile.common.view.banner

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.app.BannerInfo

class BannerProAdapter : BaseQuickAdapter<BannerInfo, BaseViewHolder>(R.layout.item_banner_pro) {
    override fun convert(helper: BaseViewHolder, item: BannerInfo) {
        ImageLoader.loadImage(
            mContext,
            item.bannerPic,
            helper.getView<ImageView>(R.id.ivBanner),
            R.color.gray_fafafa
        )
    }

}
