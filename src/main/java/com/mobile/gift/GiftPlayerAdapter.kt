/*
 * Renders room players as avatar cells that carry a selection highlight and either a role badge or
 * a seat number. convert performs the full bind. The payload overload of onBindViewHolder restyles
 * only the selection state, reusing the same two private helpers, so a toggle does not reload the
 * avatar. The selection comes from each PlayerInfo's isSelected, so callers change the data first
 * and then notify the row.
 */
package com.mobile.gift

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.base.core.BaseApp
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.service.api.room.PlayerInfo

/**
 * 描述 ：Application -> Adapter
 */
class GiftPlayerAdapter(data: List<PlayerInfo>) : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.gift_item_palyer, data) {
    /**
     * Resource 0 clears the background, so a recycled cell does not keep the highlight from an
     * earlier selected player.
     */
    private fun setAvatarBack(isSelected: Boolean, root: View) {
        if (!isSelected) {
            root.setBackgroundResource(0)
            return
        }
        root.setBackgroundResource(R.drawable.gift_icon_player_selected)
    }

    /**
     * Swaps the seat-number badge between its normal and selected drawables and text colours,
     * always setting both because the views are recycled.
     */
    private fun setAvatarSel(isSelected: Boolean, position: TextView) {
        if (!isSelected) {
            position.setBackgroundResource(R.drawable.gift_bg_player_position_new_nor)
            position.setTextColor(Color.parseColor("#cc000000"))
            return
        }
        position.setBackgroundResource(R.drawable.gift_bg_player_position_new_sel)
        position.setTextColor(BaseApp.gContext.resources.getColor(R.color.white))
    }

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val avatar = helper.getView<AvatarView>(R.id.gift_iv_player_avatar)
        val textPositionView = helper.getView<TextView>(R.id.gift_tv_player_position)
        val roleImage = helper.getView<ImageView>(R.id.gift_iv_player_position)
        val root = helper.getView<View>(R.id.giftFlRoot)

        val isSelected = item.isSelected
        // The root highlight is applied for every player, whatever their role, and it is the only
        // selection cue for players who have a role badge.
        setAvatarBack(isSelected, root)

        avatar.setFrameImage(item.avatar, false)

        // role 1: patriarch, 2: deputy patriarch, 3: elder, otherwise the seat number is shown
        when(item.role) {
            // The role branches hide the seat text and never call setAvatarSel, so for these
            // players the badge looks the same whether selected or not.
            1 -> {
                roleImage.visibility = View.VISIBLE
                textPositionView.visibility = View.GONE
                roleImage.setImageResource(R.drawable.gift_icon_role_patriarch)
            }
            2 -> {
                roleImage.visibility = View.VISIBLE
                textPositionView.visibility = View.GONE
                roleImage.setImageResource(R.drawable.gift_icon_role_deputy_patriarch)
            }
            3 -> {
                roleImage.visibility = View.VISIBLE
                textPositionView.visibility = View.GONE
                roleImage.setImageResource(R.drawable.gift_icon_role_elders)
            }
            else -> {
                textPositionView.visibility = View.VISIBLE
                // For example, a player with position 4 gets the text "4" in the seat badge.
                textPositionView.text = item.position.toString()
                roleImage.visibility = View.GONE
                setAvatarSel(item.isSelected, textPositionView)
            }
        }
    }

    /**
     * With no payloads it falls back to the full bind path, which ends in convert. With payloads,
     * only a first payload of "1" changes anything, and it repaints the root background and the
     * seat badge. Any other payload leaves the row as it is.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder,position)
        } else {
            if (payloads[0] === "1") {
                val item = data[position]
                val isSelected = item.isSelected
                val root = holder.getView<View>(R.id.giftFlRoot)
                setAvatarBack(isSelected, root)
                val positionText: TextView = holder.getView(R.id.gift_tv_player_position)
                // The seat badge is restyled even for role players, whose badge is hidden, so its
                // style is already right if the row later shows a seat number.
                setAvatarSel(item.isSelected, positionText)
            }
        }
    }
}
