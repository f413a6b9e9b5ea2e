/*
 * Binds each RoomHomeItem into a home_item_recommend_room row: only the row at layout position 0
 * gets a leading start margin on rl_bg, and the room name, owner nickname, heat and logo come from
 * the item.
 */
package com.mobile.home.friend.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import com.base.core.BaseApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.RoomHomeItem

class HomeRecommendRoomAdapter : BaseQuickAdapter<RoomHomeItem, BaseViewHolder>(R.layout.home_item_recommend_room) {

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        val rlBg = helper.getView<RelativeLayout>(R.ViewIds.rl_bg)
        // Only the first item gets a leading margin
        if (helper.layoutPosition == 0) {
            val params = rlBg.layoutParams as RelativeLayout.LayoutParams
            // getDimension returns a float, which toInt truncates to whole pixels.
            params.marginStart = BaseApp.gContext.resources
                    .getDimension(R.dimen.qb_px_12).toInt()
            rlBg.layoutParams = params

        } else {
            // Recycled holders keep their old layout params, so a row once bound at position 0
            // must be reset to zero.
            val params = rlBg.layoutParams as RelativeLayout.LayoutParams
            params.marginStart = 0
            rlBg.layoutParams = params
        }
        helper.setText(R.ViewIds.tv_room_name, item.roomName)
                .setText(R.ViewIds.tv_owner_name, item.nickname)
                .setText(R.ViewIds.tv_fire, item.roomHeat.toString())

        // The same default avatar drawable is passed for both fallback image arguments.
        ImageLoader.loadImage(mContext, item.logo, helper.getView<ImageView>(R.ViewIds.iv_logo), R.drawable.common_icon_default_avatar, R.drawable.common_icon_default_avatar)

    }
}
