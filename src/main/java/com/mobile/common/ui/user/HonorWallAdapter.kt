package com.mobile.common.ui.user

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.Tags

/**
 * Adapter for Tags rows on the honor list that shows each tag's picture and its raw title, with no
 * language lookup.
 */
class HonorWallAdapter : BaseQuickAdapter<Tags, BaseViewHolder>(R.layout.item_honor){

    override fun convert(helper: BaseViewHolder, item: Tags) {
        ImageLoader.loadImage(mContext, item.picUrl, helper.getView(R.id.ivHonnor))
        helper.setText(R.id.tvHonorName, item.title)
    }
}
