/*
 * Binds each PlayerInfo to a row of common_item_manager showing avatar, name, a gender badge with
 * age, and a remove button. Gender 1 picks one badge background and the selected icon state, and
 * any other value picks the other background. Taps on the remove button are reported to the
 * hosting screen's child-click listener.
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

class ManagerUserAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.common_item_manager, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val iv_avatar = helper.getView<ImageView>(R.id.iv_avatar)
        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)
        val genderIcon = helper.getView<ImageView>(R.id.genderIcon)
        val genderText = helper.getView<TextView>(R.id.genderText)

        genderLin.setBackgroundResource(if (item.gender == 1) R.drawable.common_shape_bbc4ff_8592fe_10dp else R.drawable.common_shape_ffacc9_ff7499_10dp)
        genderIcon.isSelected = item.gender == 1
        // The badge text is the age derived from item.birth, not a gender label.
        genderText.text = InfoUtil.getAge(item.birth).toString()

        ImageLoader.loadImage(mContext, item.avatar, iv_avatar)
        helper.setText(R.id.tv_name, item.nickname)
        // The remove button's visibility is tied to whether the member's role is 1.
        helper.setGone(R.id.tv_remove, item.role != 1 )
        // Without this registration the activity's setOnItemChildClickListener never receives taps
        // on tv_remove.
        helper.addOnClickListener(R.id.tv_remove)
    }
}
