/*
 * Binds each party member row to a nickname, an avatar and a job badge. Role 1 gets the owner
 * badge and every other role gets the admin badge.
 */
package com.mobile.home.family.party.edit

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.PlayerInfo

class HomePartyMemberAdapter(data: List<PlayerInfo>) : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.user_item_family_member, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        helper.setText(R.id.user_tv_nume, item.nickname)
        ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.user_ri_family_avatar))

        // Only role 1 counts as owner; any other value, including unknown ones, shows as admin.
        if (item.role == 1) {
            helper.setBackgroundRes(R.id.user_item_tv_job, R.drawable.user_shape_leader)
            helper.setText(R.id.user_item_tv_job, R.string.room_owner)
            helper.setTextColor(R.id.user_item_tv_job, Color.WHITE)
        } else {
            helper.setBackgroundRes(R.id.user_item_tv_job, R.drawable.user_shape_f4e8fa_8dp)
            helper.setText(R.id.user_item_tv_job, R.string.room_admin)
            helper.setTextColor(R.id.user_item_tv_job, Color.WHITE)
        }
    }
}
