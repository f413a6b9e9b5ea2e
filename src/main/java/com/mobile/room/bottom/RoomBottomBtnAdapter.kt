/*
 * Binds each bottom-bar button to a grid cell. The cell shows either a plain icon or, for type 6,
 * the rotate-pan switch view. A status bean passed to setRotePanStatusBean is held until the next
 * bind of a type 6 item, handed to that view once, then cleared.
 */
package com.mobile.room.bottom

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.room.R
import com.mobile.room.rotatepan.view.RoomRotatePanOnOffView
import com.mobile.service.api.chat.BottomBtnBean
import com.mobile.service.api.room.rotatepan.RotatePanStatusBean

class RoomBottomBtnAdapter : BaseQuickAdapter<BottomBtnBean, BaseViewHolder>(R.layout.room_view_item_img) {
    var rotatePanStatusBean: RotatePanStatusBean? = null

    override fun convert(helper: BaseViewHolder, item: BottomBtnBean) {
        val imgView = helper.getView<ImageView>(R.id.img)
        val roomRotatePanOnOffView = helper.getView<RoomRotatePanOnOffView>(R.id.rotePan)
        roomRotatePanOnOffView.setType(item.type)
        imgView.setImageResource(item.img)
        if (item.type == 6) {
            roomRotatePanOnOffView.visibility = View.VISIBLE
            imgView.visibility = View.GONE
            // Clearing after use means a later rebind of this cell does not reapply the old
            // status. A status is applied again only after another setRotePanStatusBean call.
            val statusBean = rotatePanStatusBean
            if (statusBean != null) {
                roomRotatePanOnOffView.setStatusBean(statusBean)
                rotatePanStatusBean = null
            }
        } else {
            roomRotatePanOnOffView.visibility = View.GONE
            imgView.visibility = View.VISIBLE
        }

    }

    fun setRotePanStatusBean(it: RotatePanStatusBean) {
        rotatePanStatusBean = it

    }
}
