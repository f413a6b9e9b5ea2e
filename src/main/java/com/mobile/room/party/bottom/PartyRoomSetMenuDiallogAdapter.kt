/*
 * Binds each TimeBean's title to the tv_time text view of a party_item_time_btn row.
 */
package com.mobile.room.party.bottom

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.room.party.bottom.time.TimeBean

class PartyRoomSetMenuDiallogAdapter :
    BaseQuickAdapter<TimeBean, BaseViewHolder>(R.layout.party_item_time_btn) {

    override fun convert(helper: BaseViewHolder, item: TimeBean) {
        val  timeTv = helper.getView<TextView>(R.id.tv_time)
        timeTv.text = item.title

        // This is set on every bind, so a recycled row does not keep a previous item's selected
        // state.
        timeTv.isSelected = item.isSelect
    }
}
