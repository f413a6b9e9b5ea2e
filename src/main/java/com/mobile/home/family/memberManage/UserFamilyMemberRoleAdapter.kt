/*
 * Binds each RoleItem to a row that shows the role name and one line summarising its permissions.
 * The summary joins the label of each enabled flag in a fixed order, separated by "、", after the
 * user_having_permissions prefix. Taps on the edit and delete buttons are reported through the
 * adapter's child-click listener.
 */
package com.mobile.home.family.memberManage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.service.api.home.RoleItem

/*********************************************************
 * 描述： 权限列表
 *********************************************************/
class UserFamilyMemberRoleAdapter(data: MutableList<RoleItem>) : BaseQuickAdapter<RoleItem, BaseViewHolder>(R.layout.user_item_member_role, data) {

    override fun convert(helper: BaseViewHolder, item: RoleItem) {
        helper.setText(R.id.user_role_name, item.roleName)
        helper.addOnClickListener(R.id.user_tv_right, R.id.user_tv_delete)

        // For example, with only sign and manage set, the text is the prefix, then the contract
        // label, "、" and the admin label; with no flag set, only the prefix is shown.
        val buffer = StringBuffer()
        if (item.sign) {
            buffer.append(mContext.getString(R.string.user_family_member_contract_management))
        }
        if (item.audit) {
            // The separator is added only once a label is already present, so it never leads the
            // text.
            if (buffer.isNotEmpty()) buffer.append("、")
            buffer.append(mContext.getString(R.string.user_family_member_approva_management))
        }
        if (item.appoint) {
            if (buffer.isNotEmpty()) buffer.append("、")
            buffer.append(mContext.getString(R.string.user_family_member_appointment_of_members))
        }
        if (item.manage) {
            if (buffer.isNotEmpty()) buffer.append("、")
            buffer.append(mContext.getString(R.string.common_family_admin))
        }
        if (item.report) {
            if (buffer.isNotEmpty()) buffer.append("、")
            buffer.append(mContext.getString(R.string.user_family_data))
        }
        if (item.room) {
            if (buffer.isNotEmpty()) buffer.append("、")
            buffer.append(mContext.getString(R.string.user_family_room_super_tube))
        }
        helper.setText(
            R.id.user_limits_of_authority,
            mContext.getString(R.string.user_having_permissions) + buffer
        )
    }
}
