/*
 * Binds each seat entry to a PartyRoomChairView in one grid cell. A real seat is shown and
 * updated, a null placeholder is hidden, and every cell is sized to a quarter of the screen width.
 */
package com.mobile.room.party.chair

import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo
import com.pelridor.xchat_framework.util.ScreenUtil

class PartyRoomChairAdapter : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.party_item_chair) {


    override fun convert(helper: BaseViewHolder, item: PlayerInfo?) {
        Log.e("刷新麦位", "${helper.adapterPosition}")
        val roomViewChair = helper.getView<PartyRoomChairView>(R.id.room_view_chair)
        if (item != null) {
            roomViewChair.visibility = View.VISIBLE
            roomViewChair.updateView(item, helper.adapterPosition)
        } else {
            // INVISIBLE rather than GONE keeps the placeholder's space, so the other cells keep
            // their grid slots.
            roomViewChair.visibility = View.INVISIBLE
        }
        val layoutParams = roomViewChair.layoutParams
        // For example, a 1080 px wide screen gives 1080 / 4 - 6 = 264 px per cell.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) / 4 - 6
        roomViewChair.layoutParams = layoutParams
    }
}
