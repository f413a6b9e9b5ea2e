/*
 * Binds each HomeRankData to an avatar in a ranking strip, preferring the logo image and drawing
 * the last item larger.
 */
package com.mobile.home.friend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.AvatarWView
import com.mobile.home.R
import com.mobile.service.api.home.HomeRankData

class HomeRankAdapter : BaseQuickAdapter<HomeRankData, BaseViewHolder>(R.layout.home_item_rank_avatar) {

    override fun convert(helper: BaseViewHolder, item: HomeRankData) {
        helper.getView<AvatarWView>(R.id.awv).apply {
            // The last position gets qb_px_30 and all others get qb_px_26; with three items, only
            // position 2 is drawn larger.
            if (helper.adapterPosition == data.size - 1) {
                setLength(mContext.resources.getDimension(R.dimen.qb_px_30).toInt())
            } else {
                helper.getView<AvatarWView>(R.id.awv).setLength(
                    mContext.resources.getDimension(R.dimen.qb_px_26).toInt()
                )
            }

            // A null or empty logo falls back to the avatar.
            if (item.logo.isNullOrEmpty()) {
                setImage(item.avatar)
            } else {
                setImage(item.logo)
            }
        }
    }
}
