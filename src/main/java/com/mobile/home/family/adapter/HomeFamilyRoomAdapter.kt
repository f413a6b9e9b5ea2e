/*
 * Binds each RoomFamilyItem of one family to a grid cell showing the room logo and room name. When
 * micNum is above zero, the cell also shows an animation view and the mic count.
 * HomeFamilyTabAdapter creates one of these for each family row.
 */
package com.mobile.home.family.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.home.RoomFamilyItem

class HomeFamilyRoomAdapter(data: MutableList<RoomFamilyItem>) :
    BaseQuickAdapter<RoomFamilyItem, BaseViewHolder>(R.layout.home_item_family_room, data) {

    override fun convert(helper: BaseViewHolder, item: RoomFamilyItem) {
        ImageLoader.loadAvatar(mContext,item.logo, helper.getView(R.id.family_iv_avatar))
        helper.setText(R.id.family_room_name,item.roomName)

        // setGone shows the view when the flag is true and sets it GONE otherwise, so both
        // indicators appear only when micNum is above zero. For example, micNum 3 shows "3", while
        // micNum 0 hides both.
        helper.setGone(R.id.svga,item.micNum>0)
        helper.setGone(R.id.tv_num,item.micNum>0)
        helper.setText(R.id.tv_num,"${item.micNum}")
    }
}
