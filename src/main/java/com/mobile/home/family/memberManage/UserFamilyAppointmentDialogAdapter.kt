/*
 * Binds each PlayerInfo row of an appointment list: name, formatted chat number, an avatar with a
 * role label, and a right-hand action button whose visibility depends on the mode. The isRoom
 * flag, set through setRoom, picks between a room layout keyed on role and a family layout keyed
 * on type and the signed-in user's uid.
 */
package com.mobile.home.family.memberManage

import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.home.family.view.AvatarRoleView
import com.mobile.service.api.home.FamilyRole
import com.mobile.service.api.room.PlayerInfo
import com.mobile.service.api.user.IUserSvr

/**
 * 任命成员
 * 亲友－成员管理－任命
 */
class UserFamilyAppointmentDialogAdapter(data: MutableList<PlayerInfo>) :
    BaseQuickAdapter<PlayerInfo, BaseViewHolder>(R.layout.user_item_member_app, data) {
    /**
     * Read only inside convert, so rows already bound keep the old mode until they are bound
     * again.
     */
    private var isRoom: Boolean = false
    override fun convert(helper: BaseViewHolder, item: PlayerInfo) {
        // Registers the button as a child-click target; the host's item-child listener decides
        // what a tap does.
        helper.addOnClickListener(R.id.user_tv_right)
        helper.setText(R.id.user_family_tv_user_name, item.nickname)
        helper.setText(R.id.member_tv_id, String.format(ResUtils.getText(R.string.user_id), item.chatNo))
        if (isRoom) {
            val avatarRoleView = helper.getView<AvatarRoleView>(R.id.user_family_avatar)
            // Role 1 gets the room_owner label and a hidden button; any other role gets the
            // room_admin label plus the relieve text and background.
            if (item.role != 1) {
                helper.setBackgroundRes(R.id.user_tv_right, R.drawable.user_bg_reject_a_contract)
                helper.setText(R.id.user_tv_right, R.string.user_family_relieve)
                avatarRoleView.setData(
                    FamilyRole(
                        item.avatar,
                        ResUtils.getText(R.string.room_admin),
                        item.role
                    )
                )
            }else{
                avatarRoleView.setData(
                    FamilyRole(
                        item.avatar,
                        ResUtils.getText(R.string.room_owner),
                        item.role
                    )
                )
            }
            helper.setGone(R.id.user_tv_right, item.role != 1)
        } else {
            val avatarRoleView = helper.getView<AvatarRoleView>(R.id.user_family_avatar)
            // Type 0, type 7 or a null roleName give an empty label, so the avatar shows no role
            // text.
            avatarRoleView.setData(
                FamilyRole(
                    item.avatar,
                    if (item.type == 0 || item.type == 7 || item.roleName == null) "" else item.roleName,
                    item.type
                )
            )
            //无角色或是自己时隐藏
            if (item.type == 0) {
                helper.setGone(R.id.user_tv_right, false)
            } else {
                val currentUserId = SC.get(IUserSvr::class.java).userSession.profile.uid
                // With a role, the button shows only on other members' rows, e.g. signed-in uid 5
                // hides it on the row whose uid is 5.
                helper.setGone(R.id.user_tv_right, currentUserId != item.uid)
            }
        }
    }

    fun setRoom(isRoom:Boolean){
        this.isRoom=isRoom
    }

}
