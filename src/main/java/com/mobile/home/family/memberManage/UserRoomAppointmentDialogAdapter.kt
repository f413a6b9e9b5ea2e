/*
 * Binds room players to appointment rows with nickname, formatted chat number and an avatar whose
 * badge text comes from role: 1 gets the owner label, 2 the admin label, any other role an empty
 * label. The right-side button is registered as a child click but hidden for role 1, so only
 * non-owner rows offer it.
 */
package com.mobile.home.family.memberManage

import android.view.View
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.home.family.view.AvatarRoleView
import com.mobile.service.api.home.FamilyRole
import com.mobile.service.api.room.PlayerInfo

class UserRoomAppointmentDialogAdapter(data : MutableList<PlayerInfo>, var roleId : Int) : BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.user_item_member_app,data) {

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        helper.addOnClickListener(R.id.user_tv_right)
        helper.setText(R.id.user_family_tv_user_name,item.nickname)
        // The user_id string must hold a format placeholder that chatNo fills.
        helper.setText(R.id.member_tv_id,String.format(ResUtils.getText(R.string.user_id),item.chatNo))
        (helper.getView<View>(R.id.user_family_avatar) as AvatarRoleView).setData(
            if(item.role == 1){
                FamilyRole(item.avatar,ResUtils.getText(R.string.room_owner),item.role)
            }else{
                FamilyRole(item.avatar,if(item.role == 2) ResUtils.getText(R.string.room_admin) else "",item.role)
            }
        )
        if(item.role == 1)
            helper.setGone(R.id.user_tv_right,false)
        else
            helper.setGone(R.id.user_tv_right,true)
    }
}
