/*
 * Binds FamilyMember items to the appoint-edit row layout and draws only each member's avatar
 * frame, passing false where FamilyMemberAppointAdapter passes the member's userProp.
 */
package com.mobile.home.family.member.appoint

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.home.FamilyMember

class FamilyMemberAppointEditAdapter(data: List<FamilyMember>) :
    BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.home_item_family_member_appoint_edit, data) {
    protected override fun convert(helper: BaseViewHolder, item: FamilyMember) {
        val imageView = helper.getView<AvatarView>(R.id.home_iv_family_member_avatar)
        val ivSelect = helper.getView<ImageView>(R.id.home_iv_family_member_select)
        imageView.setFrameImage(item.avatar, false)
    }
}
