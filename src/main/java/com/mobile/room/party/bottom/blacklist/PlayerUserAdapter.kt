/*
 * Binds each online player row: avatar, nickname, age computed from birth, and a gender badge
 * whose background and selected icon follow gender == 1, plus the button the fragment uses to
 * blacklist that player.
 */
package com.mobile.room.party.bottom.blacklist

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.room.R
import com.mobile.service.api.room.PlayerInfo

class PlayerUserAdapter(data: List<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.common_item_manager, data) {


    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        val imgAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val tvRemove = R.id.tv_remove

        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)
        val genderIcon = helper.getView<ImageView>(R.id.genderIcon)
        val genderText = helper.getView<TextView>(R.id.genderText)
        genderLin.setBackgroundResource(if (item.gender == 1) R.drawable.common_shape_bbc4ff_8592fe_10dp else R.drawable.common_shape_ffacc9_ff7499_10dp)
        genderIcon.isSelected = item.gender == 1
        val age = InfoUtil.getAge(item.birth)
        genderText.text = age.toString()
        ImageLoader.loadImage(mContext, item.avatar, imgAvatar)
        helper.setText(R.id.tv_name, item.nickname)
        // Shown for every role except 1; the fragment passes only roles above 2, so the button is
        // visible on every row it shows.
        helper.setGone(tvRemove, item.role != 1)
        helper.setText(tvRemove, R.string.common_black_text)

        // Registering the child click lets the fragment's setOnItemChildClickListener receive taps
        // on this button.
        helper.addOnClickListener(tvRemove)
    }
}
