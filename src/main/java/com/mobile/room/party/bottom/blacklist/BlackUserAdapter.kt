/*
 * Binds each blacklist entry into one list row and builds a coloured sentence for it. The row
 * shows the avatar, the target's nickname, a gender badge with the age worked out from the birth
 * value, and a leave button. The sentence joins a gendered pronoun, the entry's nickName and a day
 * count, each part in its own colour.
 */
package com.mobile.room.party.bottom.blacklist

import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.utils.InfoUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.service.api.room.BlackBean

class BlackUserAdapter(data: List<BlackBean>) :
    BaseQuickAdapter<BlackBean, BaseViewHolder>(R.layout.common_item_black, data) {
    override fun convert(helper: BaseViewHolder, item: BlackBean) {
        val ivAvatar = helper.getView<ImageView>(R.id.iv_avatar)
        val genderLin = helper.getView<LinearLayout>(R.id.genderLin)
        val genderIcon = helper.getView<ImageView>(R.id.genderIcon)
        val genderText = helper.getView<TextView>(R.id.genderText)
        // The same id is used to set the button text and to register its child click below, so
        // both refer to one view.
        val tvSet = R.id.tv_set
        helper.getView<TextView>(tvSet).text = mContext.getText(R.string.common_black_list_leave)
        // Only gender 1 picks the first badge shape, selected icon and he_was text. Every other
        // value, including 0 or unknown, gets the other style.
        genderLin.setBackgroundResource(if (item.gender == 1) R.drawable.common_shape_bbc4ff_8592fe_10dp else R.drawable.common_shape_ffacc9_ff7499_10dp)
        genderIcon.isSelected = item.gender == 1
        genderText.text = InfoUtil.getAge(item.birth).toString()
        ImageLoader.loadImage(mContext, item.avatar, ivAvatar)
        helper.setText(R.id.tv_name, item.targetNickName)
        // Taps on the leave button go to the adapter's item-child click listener rather than the
        // row click, so the host can tell which entry's button was pressed.
        helper.addOnClickListener(tvSet)
        // Each setTextColor call appends a coloured piece to this builder, so the order of the
        // three calls is the reading order.
        val st = SpannableStringBuilder("")
        val he = if (item.gender == 1) {
            mContext.getString(R.string.he_was)
        } else {
            mContext.getString(R.string.she_was)
        }
        TextViewUtils.setTextColor(st, he, "#FFFFFFFF")
        TextViewUtils.setTextColor(st, item.nickName, "#FF449AFF")
        // blackListDay fills the placeholder in the localized template. For example, a value of 3
        // is formatted into that string's day slot.
        val day = String.format(ResUtils.getText(R.string.little_black_house_time), item.blackListDay)
        TextViewUtils.setTextColor(st, day, "#FFFFFFFF")
        helper.setText(R.id.tv_black_context, st)
    }
}
