/*
 * Binds each party admin row, showing the player's avatar frame and nickname from PlayerInfo.
 */
package com.mobile.home.family.party.admin

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.room.PlayerInfo

class HomePartyAdminAdapter :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.home_item_party_admin) {
    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {

        val avatar = helper.getView<AvatarView>(R.id.avatar)
        val tvName = helper.getView<TextView>(R.id.name)
        val ivGender = helper.getView<ImageView>(R.id.genderIcon)
        val tvGender = helper.getView<TextView>(R.id.genderText)
        val ivRegion = helper.getView<ImageView>(R.id.regionIcon)
        val tvRegion = helper.getView<TextView>(R.id.regionText)
        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)

        avatar.setFrameImage(item.avatar, false)
        tvName.text = item.nickname
        // Registers the detele child view so its clicks reach the activity's item-child listener,
        // which removes that admin.
        helper.addOnClickListener(R.id.detele)
    }
}
