/*
 * Binds conversation entries to rows of the family-invite list, showing each user's avatar and
 * name and an invite button styled by whether FamilyInviteSaveStateUtil still allows inviting that
 * user ID. setFamilyId must be called before any tap, because the click handler reads the stored
 * family ID when it sends the invite. A tap sends the invite message and restyles only that button
 * to the greyed success look.
 */
package com.mobile.common.invite

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.R
import com.mobile.common.view.InfoView
import com.mobile.common.view.avatar.AvatarView
import com.mobile.service.api.chat.db.list.bean.V2TIMChatList

class FamilyInviteContactAdapter() :
    BaseQuickAdapter<V2TIMChatList, BaseViewHolder>(R.layout.item_family_invite) {

    /**
     * Stays 0 until setFamilyId runs, so an earlier tap would send 0 as the family ID.
     */
    private var roomFamilyId: Long = 0

    override fun convert(
        helper: BaseViewHolder,
        item: V2TIMChatList,
    ) {
        val avatar = helper.getView<AvatarView>(R.id.user_iv_contact_avatar)
        val nick = helper.getView<TextView>(R.id.user_tv_contact_nick)
        val auth = helper.getView<ImageView>(R.id.user_iv_contact_auth)
        val online = helper.getView<ImageView>(R.id.user_iv_contact_online)
        val info = helper.getView<InfoView>(R.id.user_view_contact_info)
        val heart = helper.getView<TextView>(R.id.intimateHeart)
        val invite = helper.getView<TextView>(R.id.invite)

        avatar.setFrameImage(item.faceUrl, false)
        nick.text = item.showName
        // Bound views are recycled, so both branches set background, colour and text; leaving one
        // out would carry another row's state over.
        if (FamilyInviteSaveStateUtil.canInvite(item.userID)) {
            invite.setBackgroundResource(R.drawable.common_stroke_ff8386_15dp)
            invite.setTextColor(Color.parseColor("#FF8386"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text)
        } else {
            invite.setBackgroundResource(R.drawable.common_stroke_c4c4cc_18dp)
            invite.setTextColor(Color.parseColor("#c4c4c4"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text_success)
        }
        // The row is restyled in place without a rebind; a later rebind shows whatever canInvite
        // then returns for this user ID.
        invite.setOnClickListener {
            SendFamilyInviteImUtil.sendIm(roomFamilyId, item.userID,item.showName,mContext, false)
            invite.setBackgroundResource(R.drawable.common_stroke_c4c4cc_18dp)
            invite.setTextColor(Color.parseColor("#c4c4c4"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text_success)

        }
    }
    fun setFamilyId(roomFamilyId: Long){
        this.roomFamilyId = roomFamilyId
    }
}
