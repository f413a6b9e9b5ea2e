/*
 * Binds each RoomListInfo to a home_item_footprint row: convert, called by BaseQuickAdapter for
 * every bound position, loads imageUrl into rvImage through ImageLoader.loadAvatar and shows title
 * in tvName.
 */
package com.mobile.home.family.party

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.roomdata.RoomListInfo

class HomeFootprintAdapter : BaseQuickAdapter<RoomListInfo, BaseViewHolder>(R.layout.home_item_footprint) {

    override fun convert(helper: BaseViewHolder, item: RoomListInfo) {
        ImageLoader.loadAvatar(mContext, item.imageUrl, helper.getView<ImageView>(R.id.rvImage))
        helper.setText(R.id.tvName, item.title)
    }
}
