/*
 * Binds each family member row in a list: the member's avatar is loaded into the avatar view, and
 * a role label is shown only for the patriarch, deputy patriarch and elder roles.
 */
package com.mobile.home.family.info

import android.view.View
import android.widget.TextView
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.view.avatar.AvatarView
import com.mobile.home.R
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyMember

class HomeFamilyMemberAdapter(data: List<FamilyMember>) :
    BaseQuickAdapter<FamilyMember, BaseViewHolder>(R.layout.home_item_family_member, data) {


    override fun convert(
        helper: BaseViewHolder,
        item: FamilyMember
    ) {
        // Both views are cast after lookup, so the layout must hold an AvatarView and a TextView
        // under these ids, or the cast throws.
        val mMemberAvatar = helper.getView<View>(R.id.home_iv_family_member_avatar) as AvatarView
        val mMemberNick = helper.getView<View>(R.id.home_tv_family_member_nick) as TextView
        mMemberAvatar.setFrameImage(item.avatar, false)
        // Any other role hides the label with GONE, which also clears a recycled row that showed a
        // role before.
        when (item.role) {
            FamilyConstant.FAMILY_MEMBER_PATRIARCH -> {
                mMemberNick.text = ResUtils.getText(R.string.common_family_patriarch)
                mMemberNick.visibility = View.VISIBLE
            }
            FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH -> {
                mMemberNick.text = ResUtils.getText(R.string.common_family_patriarch2)
                mMemberNick.visibility = View.VISIBLE
            }
            FamilyConstant.FAMILY_MEMBER_ELDER -> {
                mMemberNick.text = ResUtils.getText(R.string.common_family_elder)
                mMemberNick.visibility = View.VISIBLE
            }
            else -> mMemberNick.visibility = View.GONE
        }
    }

}
