/*
 * Fills each player row with avatar, nickname, an age badge styled by gender and a set button
 * whose enabled state follows role and selection. Clicks on that button are registered as child
 * clicks, so the adapter's owner handles them through its child-click listener.
 */
package com.mobile.room.party.bottom.manager

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

class PlayerUserAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.common_item_player, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)
        val genderIcon = helper.getView<ImageView>(R.id.genderIcon)
        val genderText = helper.getView<TextView>(R.id.genderText)
        val tvSet = helper.getView<TextView>(R.id.tv_set)
        println("是否选过了${item.nickname} ${item.isSelected}")
        // The button is enabled only when role is above 1 and the player is selected. For example,
        // role 2 and selected enables it, while role 1 or an unselected player disables it.
        tvSet.isEnabled = item.role > 1 && item.isSelected

        // Gender 1 gets the first shape, and any other value falls to the second.
        genderLin.setBackgroundResource(if (item.gender == 1)  R.drawable.common_shape_bbc4ff_8592fe_10dp else  R.drawable.common_shape_ffacc9_ff7499_10dp)
        genderIcon.isSelected = item.gender == 1
        genderText.text = InfoUtil.getAge(item.birth).toString()

        ImageLoader.loadImage(mContext,item.avatar,ivAvatar)

        helper.setText(R.id.tv_name, item.nickname)
        helper.addOnClickListener(R.id.tv_set)


    }
}
