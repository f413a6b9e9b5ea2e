/*
 * Turns each gift record into one list row: a time text and a rich-text line built from colored
 * spans, an inline gift picture and a gold total. The wording depends on whether the current user
 * sent the gift, received it, or neither. BaseQuickAdapter calls convert once for each row it
 * binds.
 */
package com.mobile.room.party.gift

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.service.api.gift.GiftListData
import com.mobile.service.api.user.IUserSvr

class PartyRoomGiftListAdapter :
    BaseQuickAdapter<GiftListData, BaseViewHolder>(R.layout.party_item_gift_list) {
    override fun convert(holder: BaseViewHolder, giftInfo: GiftListData) {
        holder.setText(
            R.id.gift_tv_time,
            DateTimeUtil.getTimeString(giftInfo.createTime.toString())
        )
        // Every helper call below gets this same builder, and the view receives it only at the
        // end.
        val name = SpannableStringBuilder("")
        // The sender check runs first, so a gift the user sent to themselves shows the sent
        // wording, not the received one.
        if (giftInfo.uid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
            TextViewUtils.setTextColor(name, ResUtils.getText(R.string.send_out_u), "#FFFFFFFF")
            TextViewUtils.setTextColor(name, giftInfo.targetName, "#FFCD7EFF")
            // For giftName Rose and num 3, this span ends with Rosex3.
            TextViewUtils.setTextColor(
                name,
                ResUtils.getText(R.string.send_out_1) + giftInfo.giftName + "x" + giftInfo.num,
                "#FFFFFFFF"
            )
        } else if (giftInfo.receiveUid == SC.get(IUserSvr::class.java).userSession.userInfo.uid) {
            // Received branch: only the sender's name is colored, and the user is not named.
            TextViewUtils.setTextColor(name, giftInfo.senderName, "#FFCD7EFF")
            TextViewUtils.setTextColor(
                name,
                ResUtils.getText(R.string.send_for_u) + giftInfo.giftName + "x" + giftInfo.num,
                "#FFFFFFFF"
            )
        } else {
            // Neither party is the current user, so both names are shown in the accent color.
            TextViewUtils.setTextColor(name, giftInfo.senderName, "#FFCD7EFF")
            TextViewUtils.setTextColor(name, ResUtils.getText(R.string.gif_for), "#FFFFFFFF")
            TextViewUtils.setTextColor(name, giftInfo.targetName, "#FFCD7EFF")
            TextViewUtils.setTextColor(name, ResUtils.getText(R.string.gift_t), "#FFFFFFFF")
        }
        // The gift picture comes after the wording and before the gold total, and it is given the
        // row's TextView.
        TextViewUtils.setImageLabel(
            name,
            giftInfo.picUrl,
            holder.getView<View>(R.id.gift_tv_gift_data) as TextView
        )
        // The gold total is the last span in every branch.
        TextViewUtils.setTextColor(
            name,
            (ResUtils.getText(R.string.common_pack_money_value)
                    + giftInfo.totalGold
                    + ResUtils.getText(R.string.common_gold_text)),
            "#FFFFFFFF"
        )
        holder.setText(R.id.gift_tv_gift_data, name)
    }
}
