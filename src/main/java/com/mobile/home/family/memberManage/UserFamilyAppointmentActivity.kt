/*
 * Lists a family's role groups through UserFamilyGroupAdapter and lets the user open an
 * appointment sheet for a group or a commission dialog for the family. getRoleGroup fills
 * roleGroupList, and its observer replaces the adapter data. A roleAppoint result,
 * pull-to-refresh, bus events and the sheet's dismissal all lead back to getRoleGroup, either
 * directly or through autoRefresh. onDismissLoading closes the progress dialog and stops the
 * refresh indicators. Because mAdapter is lateinit, setView must create it before setListener or
 * the data observers use it.
 */
package com.mobile.home.family.memberManage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityAppointmentBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.dialog.UserBottomAppointmentDialogFragment
import com.mobile.home.family.dialog.UserMemberCommissionDialogFragment
import com.mobile.service.api.home.RoleGroup
import com.scwang.smartrefresh.layout.api.RefreshLayout

class UserFamilyAppointmentActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private var mProgressDialog: BaseProgressDialog? = null
    /**
     * Assigned in setView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: UserFamilyGroupAdapter
    private lateinit var mViewBinding: UserActivityAppointmentBinding
    override fun getContentView(): View {
        mViewBinding = UserActivityAppointmentBinding.inflate(layoutInflater)
        return mViewBinding.getRoot()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The request starts before observing begins. LiveData hands its latest value to the
        // observer once the activity is active, so an early result still reaches the adapter.
        getViewModel().getRoleGroup()
        getViewModel().roleGroupList.observe(
            this,
            Observer(
                fun(it: List<RoleGroup>?) {
                    // The adapter turns a null list into an empty one and then shows the empty
                    // view set in setView.
                    mAdapter.setNewData(it)
                }
            )
        )
        getViewModel().roleAppoint.observe(
            this,
            Observer(
                fun(it: Boolean?) {
                    // Any appointment result, whether true, false or null, reloads the groups; the
                    // value itself is not checked.
                    getViewModel().getRoleGroup()
                }
            )
        )
        LiveDataBus.with("USER_FAMILY_UPDATE_ROLE", Boolean::class.java).observe(
            this,
            Observer(
                fun(it: Boolean) {
                    if (it) {
                        // autoRefresh shows the spinner and fires the refresh listener from
                        // setListener, which calls getRoleGroup.
                        mViewBinding.smartRefreshLayout.autoRefresh()
                    }
                }
            )
        )
        LiveDataBus.with("USER_FAMILY_TYPE_TIP", Int::class.java).observe(
            this,
            Observer(
                fun(it: Int) {
                    // Only these two codes refresh; every other value on the bus is ignored.
                    if (it == 1001 || it == 1002) {
                        mViewBinding.smartRefreshLayout.autoRefresh()
                    }
                }
            )
        )
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
        }
        // Both indicators are stopped, so whichever one autoRefresh or a swipe started does not
        // keep spinning.
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * Stays empty when the intent carries no familyId, and then the role-manage button does
     * nothing.
     */
    private var familyId: String = ""
    override fun setListener() {
        mViewBinding.userBarSafety.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.smartRefreshLayout.setOnRefreshListener { refreshlayout: RefreshLayout -> getViewModel().getRoleGroup() }
        mAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
            if (view.getId() == R.id.ll_group_title) {
                // position indexes the adapter's data, so the tapped group's roleId and roleName
                // go to the bottom sheet.
                val roleId = mAdapter.getData().get(position).roleId
                val roleName = mAdapter.getData().get(position).roleName
                val fragment = UserBottomAppointmentDialogFragment(roleId, roleName)
                fragment.setCallBack(object : UserBottomAppointmentDialogFragment.CallBack {
                    override fun dismiss() {
                        // Closing the sheet refreshes the list so changes made in it are reloaded.
                        mViewBinding.smartRefreshLayout.autoRefresh()
                    }
                })
                fragment.show(getSupportFragmentManager(), "UserBottomAppointmentDialogFragment")
            }
        })
        mViewBinding.userTvRoleManage.setOnClickListener(View.OnClickListener {
            if (!TextUtils.isEmpty(familyId)) {
                var fragment =
                    UserMemberCommissionDialogFragment()
                var bundle =
                    Bundle()
                // The dialog gets the family id from its arguments under the key familyId.
                bundle.putString("familyId", familyId)
                fragment.setArguments(bundle)
                fragment.show(getSupportFragmentManager(), "UserMemberCommissionDialogFragment")
            }
        })
    }

    override fun setView() {
        super.setView()
        familyId = getIntent().getStringExtra("familyId") ?: ""
        val data: MutableList<RoleGroup> =
            ArrayList<RoleGroup>()
        mAdapter =
            UserFamilyGroupAdapter(data, supportFragmentManager)
        val linearLayoutManager =
            LinearLayoutManager(this)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        mViewBinding.userFamilyRvList.setLayoutManager(linearLayoutManager)
        mViewBinding.userFamilyRvList.setAdapter(mAdapter)
        val emptyFullView = EmptyFullView(this)
        emptyFullView.setEmptyContent(getString(R.string.user_family_no_data))
        // The adapter shows this view whenever its data list is empty.
        mAdapter.setEmptyView(emptyFullView)
    }

    private fun showLoading() {
        if (mProgressDialog == null) {
            // Created on first use and reused by later calls.
            mProgressDialog = BaseProgressDialog(this)
        }
        if (mProgressDialog != null) {
            mProgressDialog!!.show()
        }
    }
}
