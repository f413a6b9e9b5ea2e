/*
 * Binds each recommended anchor FriendData to a grid cell with the avatar, the nickname and a
 * background chosen by gender.
 */
package com.mobile.home.friend.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FriendData

/**
 * 首页 -> 推荐的主播
 */
class HomeRecAnchorAdapter : BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.home_item_rec_anchor) {

    override fun convert(helper: BaseViewHolder, item: FriendData) {
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.ivAvatar))
        // Gender 1 uses the bg_rec_anchor_b background; every other value, including unknown ones,
        // uses bg_rec_anchor_g.
        helper.setText(R.id.tvNickName, item.nickname)
            .setBackgroundRes(
                R.id.ivBg,
                if (item.gender == 1) R.drawable.bg_rec_anchor_b else R.drawable.bg_rec_anchor_g
            )
    }
}
