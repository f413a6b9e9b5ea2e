/*
 * Binds each RoleSelect to a permissions row, showing its role name and picking the checked or
 * unchecked box drawable from isSelect; the adapter only reads that flag, so any toggling must
 * change it and refresh the row.
 */
package com.mobile.home.family.memberManage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.service.api.user.RoleSelect

class UserFamilyPermissionsAdapter(data : MutableList<RoleSelect>) :
    BaseQuickAdapter<RoleSelect, BaseViewHolder>(R.layout.user_item_role_permissions, data) {

    override fun convert(helper: BaseViewHolder, item: RoleSelect) {
        helper.setText(R.id.user_premissions_name,item.roleName)
        helper.setBackgroundRes(R.id.iv_select,
            if(item.isSelect) R.drawable.icon_check_box_select else R.drawable.icon_check_box_unselect
        )
    }
}
