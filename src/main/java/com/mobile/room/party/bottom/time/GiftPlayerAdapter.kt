/*
 * Binds PlayerInfo rows as a framed avatar plus either a role icon or a seat-number label, with
 * isSelected driving the highlight. convert does the full bind, while onBindViewHolder lets a "1"
 * payload redraw only the selection styling through the same two helper methods.
 */
package com.mobile.room.party.bottom.time

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.core.BaseApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

class GiftPlayerAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.gift_item_palyer, data) {
    /**
     * Resource 0 removes the highlight drawable, which matters because a recycled view may still
     * carry it from a previously selected row.
     */
    private fun setAvatarBack(isSelected: Boolean, root: View) {
        if (isSelected) {
            root.setBackgroundResource(R.drawable.gift_icon_player_selected)
        } else {
            root.setBackgroundResource(0)
        }
    }

    /**
     * Styles the seat-number label: a highlighted background with white text when selected,
     * otherwise the plain background and a fixed dark text color.
     */
    private fun setAvatarSel(isSelected: Boolean, position: TextView) {
        if (isSelected) {
            position.setBackgroundResource(R.drawable.gift_bg_player_position_new_sel)
            position.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
        } else {
            position.setBackgroundResource(R.drawable.gift_bg_player_position_new_nor)
            position.setTextColor(Color.parseColor("#cc000000"))
        }
    }

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val avatar = helper.getView<AvatarView>(R.id.gift_iv_player_avatar)
        val tvPosition = helper.getView<TextView>(R.id.gift_tv_player_position)
        val ivPosition = helper.getView<ImageView>(R.id.gift_iv_player_position)
        val giftFlRoot = helper.getView<View>(R.id.giftFlRoot)
        setAvatarBack(item.isSelected, giftFlRoot)
        avatar.setFrameImage(item.avatar, false)
        // Roles 1 to 3 show an icon and hide the seat number. Any other role shows seatNo with its
        // selection styling, so during a full bind setAvatarSel runs only in that branch.
        when (item.role) {
            1 -> {
                //族长
                ivPosition.visibility = View.VISIBLE
                tvPosition.visibility = View.GONE
                ivPosition.setImageResource(R.drawable.gift_icon_role_patriarch)
            }
            2 -> {
                //副族长
                ivPosition.visibility = View.VISIBLE
                tvPosition.visibility = View.GONE
                ivPosition.setImageResource(R.drawable.gift_icon_role_deputy_patriarch)
            }
            3 -> {
                //长老
                ivPosition.visibility = View.VISIBLE
                tvPosition.visibility = View.GONE
                ivPosition.setImageResource(R.drawable.gift_icon_role_elders)
            }
            else -> {
                //普通用户
                tvPosition.visibility = View.VISIBLE
                tvPosition.text = item.seatNo
                ivPosition.visibility = View.GONE
                setAvatarSel(item.isSelected, tvPosition)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // With no payload, the base adapter does a full bind that calls convert. A first payload
        // other than "1" binds nothing, leaving the row as it was.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (payloads[0] == "1") {
            // Partial refresh: only the selection state changed
            val data = data[position]
            setAvatarBack(data.isSelected, holder.getView(R.id.giftFlRoot))
            setAvatarSel(data.isSelected, holder.getView(R.id.gift_tv_player_position))
        }
    }

}
