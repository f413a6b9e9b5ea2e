package com.mobile.common.ui.user

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.UserGiftWall

/**
 * Adapter that takes its initial UserGiftWall list in the constructor. Each row loads the gift
 * picture using the ImageView's own context and shows the gift count after an "x".
 */
class GiftWallAdapter(data: List<UserGiftWall>) : BaseQuickAdapter<UserGiftWall, BaseViewHolder>(
    R.layout.user_item_gift_wall, data) {

    override fun convert(helper: BaseViewHolder, item: UserGiftWall) {
        val ivGift = helper.getView<ImageView>(R.id.user_iv_gift)
        val tvGiftNum = helper.getView<TextView>(R.id.user_tv_gift_num)
        ImageLoader.loadAvatar(ivGift.context, item.picUrl, ivGift)
        // A giftNum of 3 shows as "x3".
        tvGiftNum.text = "x" + item.giftNum
    }
}
