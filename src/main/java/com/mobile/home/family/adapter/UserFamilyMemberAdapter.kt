/*
 * Shows a family member's nickname next to an AvatarRoleView. The view is built from the member's
 * avatar, role name and type.
 */
package com.mobile.home.family.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.home.family.view.AvatarRoleView
import com.mobile.service.api.home.FamilyRole
import com.mobile.service.api.room.PlayerInfo

/**
 * 家族成员
 */
class UserFamilyMemberAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.user_item_family_member, data) {

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        helper.setText(R.id.user_tv_nume,item.nickname)
        val playerAvatarRole = helper.getView<View>(R.id.user_family_avatar) as AvatarRoleView
        // A null roleName becomes an empty string, so FamilyRole always receives non-null role
        // text.
        playerAvatarRole.setData(FamilyRole(item.avatar,item.roleName?:"",item.type))
    }
}
