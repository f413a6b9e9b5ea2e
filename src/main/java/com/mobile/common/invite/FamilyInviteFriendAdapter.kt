/*
 * Binds contact entries to the same row layout as the conversation list, adding heart count,
 * gender and age from the birth value. Invite state is looked up by the user's numeric uid as a
 * string. setFamilyId must be called before taps, because each tap sends an invite message with
 * the stored family ID and then greys the button in place.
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
import com.mobile.service.api.user.UserContactBean

class FamilyInviteFriendAdapter() :
    BaseQuickAdapter<UserContactBean, BaseViewHolder>(R.layout.item_family_invite) {
    /**
     * Defaults to 0 until setFamilyId is called.
     */
    private var roomFamilyId: Long = 0
    override fun convert(
        helper: BaseViewHolder,
        item: UserContactBean,
    ) {
        val avatar = helper.getView<AvatarView>(R.id.user_iv_contact_avatar)
        val nick = helper.getView<TextView>(R.id.user_tv_contact_nick)
        val auth = helper.getView<ImageView>(R.id.user_iv_contact_auth)
        val online = helper.getView<ImageView>(R.id.user_iv_contact_online)
        val info = helper.getView<InfoView>(R.id.user_view_contact_info)
        val heart = helper.getView<TextView>(R.id.intimateHeart)
        val invite = helper.getView<TextView>(R.id.invite)
        heart.text = item.heartNum.toString()
        avatar.setFrameImage(item.avatar, false)
        nick.text = item.nickname
        info.setGender(item.gender)
        info.setAge(item.birth)
        // uid is turned into a string so lookups use the same key format as the sendIm call below.
        if (FamilyInviteSaveStateUtil.canInvite(item.uid.toString())) {
            invite.setBackgroundResource(R.drawable.common_stroke_ff8386_15dp)
            invite.setTextColor(Color.parseColor("#FF8386"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text)
        } else {
            invite.setBackgroundResource(R.drawable.common_stroke_c4c4cc_18dp)
            invite.setTextColor(Color.parseColor("#c4c4c4"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text_success)
        }
        // Only this view is restyled; a later rebind restores the state reported by canInvite.
        invite.setOnClickListener {
            SendFamilyInviteImUtil.sendIm(roomFamilyId, item.uid.toString(),item.nickname,mContext, false)
            invite.setBackgroundResource(R.drawable.common_stroke_c4c4cc_18dp)
            invite.setTextColor(Color.parseColor("#c4c4c4"))
            invite.text = ResUtils.getText(R.string.common_invite_family_text_success)

        }
    }
    fun setFamilyId(roomFamilyId: Long){
        this.roomFamilyId = roomFamilyId
    }
}
