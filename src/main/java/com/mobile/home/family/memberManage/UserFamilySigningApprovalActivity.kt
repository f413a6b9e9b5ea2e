/*
 * Shows one paged list of pending family-member requests, either signing requests or approval
 * requests, chosen by the isSign intent extra. Pages go out through getPendingList and return
 * asynchronously through the view model's mPendingList, where the page number decides between
 * replacing and appending rows. Accept and reject taps send a code with the row id to signAudit or
 * auditSubmit, and the feedback LiveData replaces the matching row in place. The adapter created
 * in setView must exist before either observer fires or setListener attaches its click listener.
 */
package com.mobile.home.family.memberManage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.view.EmptyFullView
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilyListBinding
import com.mobile.home.family.HomeFamilyVM

/**
 *
 * @desc 家族成员签约管理 和 审批管理
 */
class UserFamilySigningApprovalActivity : MVVMBaseActivity<HomeFamilyVM>(){

    private lateinit var mViewBinding: UserActivityFamilyListBinding

    private var mProgressDialog: BaseProgressDialog? = null
    /**
     * Index of the last tapped row; the feedback observer finds the row to update by the returned
     * item's id rather than by this index.
     */
    private var position : Int = 0
    private lateinit var mAdapter: UserFimalyMemberManageAdapter
    /**
     * Picks sign mode or approval mode; it drives both the request endpoints and the adapter's
     * texts.
     */
    private var isSign : Boolean = true
    /**
     * Last page actually received, as opposed to requestPage, the page most recently asked for.
     */
    private var pageNum : Int = 1
    private var requestPage : Int = 1

    override fun getContentView(): View {
        mViewBinding=UserActivityFamilyListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * Sends the request for requestPage to the sign or audit endpoint; the result comes back only
     * through mPendingList, not as a return value.
     */
    private fun getPendingList(){
        if(isSign){
            mViewModel.getSignList(requestPage)
        }else{
            mViewModel.getAuditList(requestPage)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        getPendingList()
        mViewModel.mPendingList.observe(this){
            // Commits the requested page as received: a result for page 1 replaces the whole list,
            // and after page 2 arrives the next load-more asks for page 3.
            pageNum = requestPage
            if(pageNum == 1){
                mAdapter.setNewData(it)
            }else{
                mAdapter.addData(it)
            }
        }
        mViewModel.feedback.observe(this){
            // Matching by id keeps the update on the right row even if the list changed after the
            // tap; an id not in the list leaves the adapter untouched.
            val index = mAdapter.data.indexOfFirst { item -> item.id == it?.id }
            if(index >= 0){
                mAdapter.data[index] = it
                mAdapter.notifyItemChanged(index)
            }
        }

        // Failure messages posted on the shared bus under this key are shown as toasts while this
        // screen observes it.
        LiveDataBus.with("USER_FAIL_MESSAGE",String::class.java).observe(this) {
            BaseToast.show(it)
        }
    }

    /**
     * Both indicators are stopped because it is not tracked whether a refresh or a load-more
     * started the request.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener {
            finish()
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // Resetting both counters makes the next mPendingList result replace the list instead
            // of appending.
            pageNum = 1
            requestPage = 1
            getPendingList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page counter is raised only when the requested page arrives, so a failed request
            // asks for the same page again.
            requestPage = pageNum + 1
            getPendingList()
        }
        // The right button sends 1 and the reject button sends 2 with the tapped row's id; isSign
        // picks which view-model call receives them.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            this.position = position
            when(view.id){
                R.id.user_tv_right ->{
                    if(isSign){
                        mViewModel.signAudit(1, mAdapter.data[this.position].id)
                    }else{
                        mViewModel.auditSubmit(1, mAdapter.data[this.position].id)
                    }
                }
                R.id.user_tv_reject ->{
                    if(isSign){
                        mViewModel.signAudit(2, mAdapter.data[this.position].id)
                    }else{
                        mViewModel.auditSubmit(2, mAdapter.data[this.position].id)
                    }
                }
            }
        }
    }

    override fun setView() {
        super.setView()
        // Defaults to sign mode when the extra is missing; it must be read before the adapter is
        // built, because the adapter keeps its own copy.
        isSign = intent.getBooleanExtra("isSign",true)

        if(isSign){
            mViewBinding.homeBarFamilyInfo.setTitle(R.string.user_family_member_contract_management)
        }else{
            mViewBinding.homeBarFamilyInfo.setTitle(R.string.user_family_member_approva_management)
        }
        mAdapter = UserFimalyMemberManageAdapter(arrayListOf(),isSign)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        mViewBinding.memberList.layoutManager = layoutManager
        mViewBinding.memberList.adapter = mAdapter
        // Shown by the adapter whenever its data list is empty, including before the first page
        // arrives.
        val emptyView = EmptyFullView(this)
        emptyView.setEmptyContent(getString(R.string.data_no))
        mAdapter.setEmptyView(emptyView)
    }
}
