/*
 * Shows party admins as avatars with names, plus an add slot marked by an avatar of "0". A delete
 * icon appears on entries whose role is not 1, but only after setDelete(true). Taps on that icon
 * go to the adapter's child click listener.
 */
package com.mobile.home.family.party.edit

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.room.PlayerInfo

class HomePartyEditAdminAdapter : BaseQuickAdapter<PlayerInfo, BaseViewHolder> {

    private var isDelete = false

    constructor(data: List<PlayerInfo>) : super(R.layout.home_item_party_edit_admin_avator, data)

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val avatarView = helper.getView<AvatarView>(R.id.av_avatar)
        val name = helper.getView<TextView>(R.id.name)
        // Placeholder entry: shows the add button, no name and no delete icon.
        if (item.avatar == "0") {
            avatarView.setFrameImage(R.drawable.common_btn_photo_add)
            helper.setText(R.id.name, "")
            helper.setGone(R.id.iv_delete, false)
        } else {
            avatarView.setFrameImage(item.avatar, false)
            name.text = item.nickname
            // Role 1 entries never get a delete icon, even in delete mode.
            helper.setGone(R.id.iv_delete, isDelete && item.role != 1)
            helper.addOnClickListener(R.id.iv_delete)
        }
    }

    fun setDelete(delete: Boolean) {
        isDelete = delete
        // Redraws every row so the delete icons match the new mode.
        notifyDataSetChanged()
    }
}
