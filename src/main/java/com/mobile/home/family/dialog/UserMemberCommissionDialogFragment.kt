/*
 * Shows the family's roles in a bottom-sheet list. setView reads familyId from the arguments and
 * attaches an empty adapter. initDataObserver requests the role list from HomeFamilyVM and
 * replaces the adapter data when it arrives. A row's edit button opens
 * UserMemberNewRoleDialogFragment filled with that role, and its delete button opens a type-1002
 * UserFamilyTipsDialog. The new-role button opens the role dialog with only the family id. Each
 * path shows the next dialog on parentFragmentManager and then dismisses this one.
 */
package com.mobile.home.family.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.UserDialogFragmentCommissionBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.memberManage.UserFamilyMemberRoleAdapter
import com.mobile.service.api.home.RoleItem
import com.mobile.service.api.home.TipData

class UserMemberCommissionDialogFragment : MVVMBaseDialogFragment<HomeFamilyVM>() {
    private lateinit var mViewBinding: UserDialogFragmentCommissionBinding
    private lateinit var mAdapter: UserFamilyMemberRoleAdapter
    /**
     * Set in setView; setListener reads mAdapter directly, so setView must run before it.
     */
    private var familyId: String = ""
    override fun getWindowWidth() = -1

    override fun shouldApplyWindowOnStart() = true

    override fun getWindowHeight() =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_489)
            .toInt()

    override fun getGravity() = Gravity.BOTTOM

    override fun getContentView() = UserDialogFragmentCommissionBinding.inflate(layoutInflater)
        .also { mViewBinding = it }.root

    override fun initDataObserver() {
        super.initDataObserver()
        // Sending the request before observing still works, because LiveData gives a newly active
        // observer its latest value.
        mViewModel.getRoleList()
        mViewModel.mRoleList.observe(this) { mAdapter.setNewData(it) }
    }

    override fun setListener() {
        super.setListener()
        // Replaced by the listener set at the end of this method
        mViewBinding.userTvNewRole.setOnClickListener { }

        // Each list item is a RoleItem, which must stay Serializable for the roleItem argument
        // below.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.user_tv_right -> {
                    // The chosen role goes into the arguments twice: as separate roleId and
                    // roleName strings, and as the whole serialized item.
                    val mUserMemberNewRoleFragment = UserMemberNewRoleDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("familyId", familyId)
                            putString(
                                "roleId",
                                mAdapter.data[position].roleId
                            )
                            putString(
                                "roleName",
                                mAdapter.data[position].roleName
                            )
                            putSerializable(
                                "roleItem",
                                mAdapter.data[position]
                            )
                        }
                    }
                    mUserMemberNewRoleFragment.show(
                        parentFragmentManager,
                        "UserMemberNewRoleDialogFragment"
                    )
                    dismiss()
                }

                R.id.user_tv_delete -> {
                    // The role id, converted to Int (NumberFormatException if it is not a decimal
                    // integer), fills the second constructor slot. Type 1002 makes the tips dialog
                    // call deleteRole on confirm, and showInfo false hides its member row.
                    val tipData = TipData(
                        "",
                        mAdapter.data[position].roleId.toInt(),
                        0, "",
                        getString(R.string.user_role_delete),
                        1002
                    )

                    UserFamilyTipsDialog(false, tipData)
                        .show(
                            parentFragmentManager,
                            "UserMemberNewRoleDialogFragment"
                        )
                    dismiss()
                }

                else -> {}
            }
        }

        mViewBinding.userTvNewRole.setOnClickListener {
            val mUserMemberNewRoleFragment = UserMemberNewRoleDialogFragment().apply {
                arguments = Bundle().apply {
                    // Only familyId is passed, so the role dialog gets no roleId, roleName or
                    // roleItem on this path, unlike the edit path.
                    putSerializable(
                        "familyId",
                        familyId
                    )
                }
            }
            mUserMemberNewRoleFragment.show(
                parentFragmentManager,
                "UserMemberNewRoleDialogFragment"
            )
            dismiss()
        }
    }

    override fun setView() {
        super.setView()
        // If the argument is absent, calling toString on null gives the text "null", so familyId
        // is never left empty after this line.
        familyId = arguments?.getString("familyId").toString()
        // The adapter starts empty and is filled later by the mRoleList observer set in
        // initDataObserver.
        mAdapter = UserFamilyMemberRoleAdapter(arrayListOf())
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.userRvRole.layoutManager = mLinearLayoutManager
        mViewBinding.userRvRole.adapter = mAdapter
    }


}
