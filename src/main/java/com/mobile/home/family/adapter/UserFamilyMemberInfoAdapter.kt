/*
 * Binds each PlayerInfo to a member-info row with the nickname, formatted chat number, share ratio
 * as a percentage and a role avatar. A right-side button is reported to the host as a child click
 * and is shown only for rows that can be managed. setManage switches manage mode for the whole
 * list.
 */
package com.mobile.home.family.adapter

import android.view.View

import com.base.core.service.SC
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.home.family.view.AvatarRoleView
import com.mobile.service.api.home.FamilyRole
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr

import java.text.DecimalFormat

/**
 * 家族成员
 */
class UserFamilyMemberInfoAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.user_item_family_member_info, data) {
    /**
     * Read in convert for every row; while it is true, the right button is allowed to appear.
     */
    private var isManage = true

    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        helper.setText(R.id.user_family_tv_user_name,item.nickname)
        //右侧按钮(踢出，管理)点击
        helper.addOnClickListener(R.id.user_tv_right)

       //显示用户ID
        helper.setText(R.id.tv_id, String.format(mContext.getString(R.string.user_id,item.chatNo)))

        //用户家族占比
        var decimalFormat = DecimalFormat("0.##")
        // userRate is a fraction scaled to a percent. "0.##" keeps at most two decimals and drops
        // trailing zeros, so 0.1234 shows 12.34 and 0.5 shows 50.
        val  rate=decimalFormat.format(item.userRate*100);
        helper.setText(R.id.item_tv_room_id, "${mContext.getString(R.string.user_share_ratio)}$rate%")

        //头像像框
        val decorate_avatar = helper.getView<View>(R.id.user_family_avatar) as AvatarRoleView
        decorate_avatar.setData(FamilyRole(item.avatar,item.roleName?:"",item.type))

        // The button shows only when type is not 0, manage mode is on, and the uid differs from
        // the signed-in user's. For example, type 2 for another member in manage mode shows it,
        // while the user's own row never does.
        helper.setGone(R.id.user_tv_right,!(item.type==0||!isManage||item.uid==SC.get(IUserSvr::class.java).userSession.profile.uid))
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new mode applies at once.
     */
    fun setManage(manage: Boolean)  {
        isManage=manage;
        notifyDataSetChanged()
    }
}
