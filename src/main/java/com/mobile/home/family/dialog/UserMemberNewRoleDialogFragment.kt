/*
 * Shows a centered, fixed-size dialog for creating a family role or editing an existing one, with
 * a name field and a two-column grid of six permission toggles. setView reads the arguments, fills
 * the permission list in a fixed order and creates the adapter, which setListener then needs, so
 * setView has to run first. Confirm sends the name, family id, list and role id to the view model,
 * choosing update when a role id was passed and add otherwise. An addRole result broadcasts a role
 * refresh and closes the dialog.
 */
package com.mobile.home.family.dialog

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentNewRolaBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.memberManage.UserFamilyPermissionsAdapter
import com.mobile.service.api.home.RoleItem
import com.mobile.service.api.user.RoleSelect

/**
 * 新增角色弹窗
 */
class UserMemberNewRoleDialogFragment :
    MVVMBaseDialogFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: UserDialogFragmentNewRolaBinding

    private lateinit var mAdapter: UserFamilyPermissionsAdapter

    /**
     * Holds the six permissions in the order sign, audit, appoint, manage, report, room. Each
     * click flips an entry here, and this list is what confirm sends.
     */
    private var list = ArrayList<RoleSelect>()

    private var familyId: String = ""
    /**
     * Stays empty in add mode; a non-empty value switches confirm to updateRole.
     */
    private var roleId: String = ""

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentNewRolaBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Posts true on the USER_FAMILY_UPDATE_ROLE bus key so other observers can reload their
        // roles, then closes.
        mViewModel.addRole.observe(this){
            LiveDataBus.with("USER_FAMILY_UPDATE_ROLE").postValue(true)
            dismiss()
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        dismiss()
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.userTvCancel.setOnClickListener {
            dismiss()
        }
        mViewBinding.userTvConfirm.setOnClickListener {
            // Only an empty name is rejected with a toast and nothing sent; a name of just spaces
            // has a length above zero and is sent.
            if(mViewBinding.mamberEtSearch.text.length > 0){
                if(roleId.isNotEmpty()){
                    mViewModel.updateRole(mViewBinding.mamberEtSearch.text.toString(),
                        familyId,list,roleId)
                }else{
                    mViewModel.addRole(mViewBinding.mamberEtSearch.text.toString(),
                        familyId,list,roleId)
                }
            }else{
                BaseToast.show(R.string.user_family_role_name_input)
            }
        }

        // The position indexes straight into list; for example, position 3 is the admin (manage)
        // entry. notifyItemChanged redraws only that cell.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            list[position].isSelect = !list[position].isSelect
            mAdapter.notifyItemChanged(position)
        }

    }

    override fun setView() {
        super.setView()

        familyId = arguments?.getString("familyId").toString()
        // Edit mode is chosen by a non-empty roleName, not by roleId, and then expects roleItem to
        // be present, since the cast to RoleItem fails on null.
        if((arguments?.getString("roleName") ?: "").isNotEmpty()){
            roleId = arguments?.getString("roleId") ?: ""
            val item = arguments?.getSerializable("roleItem") as RoleItem
            mViewBinding.mamberEtSearch.setText(arguments?.getString("roleName"))
            list.add(RoleSelect(getString(R.string.user_family_member_contract_management),
                    item.sign))
            list.add(RoleSelect(getString(R.string.user_family_member_approva_management),
                    item.audit))
            list.add(RoleSelect(getString(R.string.user_family_member_appointment_of_members),
                    item.appoint))
            list.add(RoleSelect(getString(R.string.common_family_admin),
                    item.manage))
            list.add(RoleSelect(getString(R.string.user_family_data),
                    item.report))
            list.add(RoleSelect(getString(R.string.user_family_room_super_tube),
                    item.room))
        }else{
            list.add(RoleSelect(getString(R.string.user_family_member_contract_management),
                false))
            list.add(RoleSelect(getString(R.string.user_family_member_approva_management),
                false))
            list.add(RoleSelect(getString(R.string.user_family_member_appointment_of_members),
                false))
            list.add(RoleSelect(getString(R.string.common_family_admin),
                false))
            list.add(RoleSelect(getString(R.string.user_family_data),
                false))
            list.add(RoleSelect(getString(R.string.user_family_room_super_tube),
                false))
        }

       // The adapter is created only here, after the list is filled; with two columns the six
       // entries form three rows.
       mAdapter = UserFamilyPermissionsAdapter(list)
        mViewBinding.userRvPermissions.layoutManager = GridLayoutManager(context,2)
        mViewBinding.userRvPermissions.adapter = mAdapter
    }

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_326).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
