/*
 * Binds each PlayerInfo to a RoomChairView cell and sizes every cell to a fifth of the screen
 * width.
 */
package com.mobile.room.chair

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo
import com.pelridor.xchat_framework.util.ScreenUtil

class RoomChairAdapter(data: MutableList<PlayerInfo>) : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.room_item_chair, data) {

    /**
     * When false, seat numbers shown start five higher, so position 0 displays as seat 6.
     */
    var mIsFirst = true

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val view:RoomChairView = helper.getView(R.id.room_view_chair)
        if (mIsFirst) {
            view.updateView(item, helper.adapterPosition)
        } else {
            view.updateView(item, helper.adapterPosition + 5)
        }

        view.run {
            with(layoutParams) {
                // A 1080-pixel-wide screen gives 1080 / 5 - 6 = 210 pixels per cell.
                width = ScreenUtil.getScreenWidth(mContext) / 5 - 6
                view.layoutParams = this
            }
        }
    }

}
