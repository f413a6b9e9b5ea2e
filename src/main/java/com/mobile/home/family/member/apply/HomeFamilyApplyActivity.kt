/*
 * Shows a paged list of applications to join a family and lets the user agree or reject each one.
 * The family id from the intent and the page counter mNum feed the view model's query. Each result
 * page arrives through mFamilyApplyState and is handed to setAdapter. A tap in the adapter stores
 * the item, decision and record id in fields and asks the view model to audit. The
 * mFamilyAuditState observer later reads those fields to update that row.
 */
package com.mobile.home.family.member.apply

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.home.HomeConstant
import com.mobile.home.databinding.HomeActivityFamilyApplyBinding
import com.mobile.home.family.member.FamilyMemberVM
import com.mobile.home.family.member.SendAppointmentSocketUtils
import com.mobile.service.api.home.FamilyMemberApply
import com.dalvenix.core.util.DensityUtil

class HomeFamilyApplyActivity : MVVMBaseActivity<FamilyMemberVM>() {

    /**
     * Created on the first non-null page; later pages are appended to it.
     */
    private var mAdapter: FamilyMemberApplyAdapter? = null
    /**
     * mCurrItem, mApplyState and mApplyRecordId hold the latest tap until the audit result
     * arrives; a second tap before then overwrites them.
     */
    private var mCurrItem: FamilyMemberApply? = null
    /**
     * Page number, starting at 1 and raised by one before each load-more request.
     */
    private var mNum = 1
    private var mApplyState = false
    private var mApplyRecordId = 0


    private lateinit var mViewBinding: HomeActivityFamilyApplyBinding


    override fun setListener() {
        mViewBinding.homeBarFamilyApply.setOnLeftImgBtnClickListener {
            finish()
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyApplyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


    override fun initDataObserver() {
        super.initDataObserver()
        // Falls back to 0 when the intent carries no familyId extra.
        val familyId = intent.getLongExtra("familyId", 0L)
        mViewModel.queryApplyList(familyId, mNum)


        mViewModel.mFamilyApplyState.observe(this) {
            if (it != null) {
                setAdapter(it)
                // A full page of 20 means more records may follow
                if (it.size == 20) {
                    mViewBinding.smartRefreshLayout.finishLoadMore()
                } else {
                    mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A null result is treated as the end of the list.
                mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        mViewModel.mFamilyAuditState.observe(this) {
            // Only a true result changes anything; false leaves the row pending, so its icons stay
            // visible.
            if (it) {
                if (mApplyState) {
                    // Accepting also sends a join message for the stored item; mCurrItem is
                    // non-null here because onApply sets it before the audit request goes out.
                    SendAppointmentSocketUtils.comeinFaimly(mCurrItem!!)
                }
                // Notifies observers of this bus key after each successful audit, whether it was
                // an acceptance or a rejection.
                LiveDataBus.with("HOME_FAMILY_EDIT_NUM_UPDATE").postValue(0)
                // Finds the row by record id, marks it passed or rejected to match the stored
                // decision, redraws the list and stops at the first match via return@observe; if
                // no row matches, nothing is redrawn.
                mAdapter?.data?.forEach { item ->
                    if (item.recordId == mApplyRecordId) {
                        if (mApplyState) {
                            item.status = HomeConstant.HOME_FAMILY_MEMBER_AUDIT_SUCCESS
                        } else {
                            item.status = HomeConstant.HOME_FAMILY_MEMBER_AUDIT_FAILED
                        }
                        mAdapter?.notifyDataSetChanged()
                        return@observe
                    }
                }
            }
        }

        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // For example, after the first page mNum becomes 2 and the second page is requested
            // with it.
            mNum++
            mViewModel.queryApplyList(familyId, mNum)
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    private fun setAdapter(data: List<FamilyMemberApply>) {
        // The RecyclerView setup, including the item decoration, runs only on the first call, so
        // the spacing decoration is not added again for each page.
        if (mAdapter == null) {
            mAdapter = FamilyMemberApplyAdapter(data)
            val layoutManager = WrapContentLLManager(this, RecyclerView.VERTICAL, false)
            mViewBinding.homeRvFamilyApply.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 10f)))
            mViewBinding.homeRvFamilyApply.layoutManager = layoutManager
            mViewBinding.homeRvFamilyApply.adapter = mAdapter
            mAdapter!!.mListener = object : FamilyMemberApplyAdapter.OnMemberApplyListener {
                override fun onApply(recordId: Int, state: Boolean, item: FamilyMemberApply) {
                    mCurrItem = item
                    mApplyState = state
                    mApplyRecordId = recordId
                    mViewModel.auditFamilyMember(recordId, state)
                }

            }
        } else {
            // addData appends the new page after the rows already shown.
            mAdapter?.addData(data)
        }

    }
}
