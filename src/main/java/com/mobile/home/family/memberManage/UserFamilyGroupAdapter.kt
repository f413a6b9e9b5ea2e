/*
 * Lists role groups, each row showing the group title and a nested vertical list of that group's
 * users. Tapping a user's right button in the nested list opens a confirmation dialog, built from
 * that user and the group's roleName, through the supplied FragmentManager.
 */
package com.mobile.home.family.memberManage

import android.graphics.Color
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.home.R
import com.mobile.home.family.dialog.UserFamilyTipsDialog
import com.mobile.service.api.home.RoleGroup
import com.mobile.service.api.home.TipData
import com.mobile.service.api.home.User

class UserFamilyGroupAdapter(data: MutableList<RoleGroup>, val supportFragmentManager: FragmentManager) :
    BaseQuickAdapter<RoleGroup, BaseViewHolder>(R.layout.user_item_appointment_member_title, data) {

    override fun convert(helper: BaseViewHolder, item: RoleGroup) {
        // Only the first row's divider is white; every later row gets the grey one.
        if (helper.layoutPosition == 0) {
            helper.setBackgroundColor(R.id.v_line, Color.WHITE)
        } else {
            helper.setBackgroundColor(R.id.v_line, Color.parseColor("#F2F2F3"))
        }
        helper.addOnClickListener(R.id.ll_group_title)
        helper.setText(R.id.tv_title, item.roleName)
        val rvData = helper.getView<RecyclerView>(R.id.rv_data)
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // always shows the current group's users.
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rvData.layoutManager = linearLayoutManager
        val providerAdapter = UserFamilyAdapter(item.userList)
        rvData.adapter = providerAdapter
        providerAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.user_tv_right -> {
                    // The nested adapter was given this same list, so its click position maps
                    // straight into item.userList.
                    val user: User = item.userList[position]
                    // The prompt text joins the user's nickname and the group's roleName; 1001 is
                    // passed to the dialog as given.
                    TipData(user.avatar, user.chatNo, user.uid, user.nickname, "是否解除" + user.nickname + "的" + item.roleName + "权限", 1001).apply {
                        UserFamilyTipsDialog(false, this).show(
                            supportFragmentManager,
                            "UserFamilyTipsDialogFrgment"
                        )
                    }
                }
            }
        }
    }

}
