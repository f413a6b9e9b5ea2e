/*
 * Binds each User to a small round avatar by sizing the AvatarWView to the qb_px_20 dimension and
 * loading the user's avatar; room rows nest it to show seated users.
 */
package com.mobile.home.friend.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.AvatarWView
import com.mobile.home.R
import com.mobile.service.api.home.User

class HomeAnchorAdapter : BaseQuickAdapter<User, BaseViewHolder>(R.layout.home_item_rank_avatar) {

    override fun convert(helper: BaseViewHolder, item: User) {
        helper.getView<AvatarWView>(R.id.awv).apply {
            setLength(mContext.resources.getDimension(R.dimen.qb_px_20).toInt())
            setImage(item.avatar)
        }
    }
}
