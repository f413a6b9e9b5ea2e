/*
 * Binds each FriendData to one anchor picture cell. It loads the avatar into the cell's image view
 * and switches the online badge.
 */
package com.mobile.home.friend.fateDiamond

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.FriendData

class AnchorAdapter:BaseQuickAdapter<FriendData, BaseViewHolder>(R.layout.home_item_anchor_pic) {
    override fun convert(helper: BaseViewHolder, item: FriendData) {
        // The image loader fills the cell's ImageView from the avatar held by the item.
        ImageLoader.loadAvatar(mContext,item.avatar,helper.getView<ImageView>(R.id.ivAnchor))
        // The badge is visible exactly when the anchor is online.
        helper.setGone(R.id.ivOnline,item.online)
    }
}
