/*
 * Shows a family's member list with search, pull-to-refresh and load-more, plus management entries
 * and badge counts that depend on the viewer's role. Refresh, resume, search and load-more set
 * requestPage and ask the view model for that page. The result comes back through mListUser or
 * onEmpty, and only then is it committed to pageNum, which decides whether the adapter replaces or
 * appends. Event-bus messages about commission, role or member removal restart the list through
 * autoRefresh. When loading ends, both refresh spinners are closed.
 */
package com.mobile.home.family.memberManage

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilyMemberManageBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.adapter.UserFamilyMemberInfoAdapter
import com.mobile.home.family.dialog.UserMemberManageDialogFragment
import com.mobile.service.api.home.TipData
import com.mobile.service.api.room.PlayerInfo
import com.module.home.api.IHomeModuleSvr
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.ImeUtil

/*********************************************************
 * 描述： 家族成员管理
 *********************************************************/
class UserFamilyMemberActivity : MVVMBaseActivity<HomeFamilyVM>() {

    /**
     * Tag placed into the removal TipData; a USER_FAMILY_TYPE_TIP event that carries this same
     * value auto-refreshes the list.
     */
    private var tipRemove = 1000
    /**
     * One-based page index. Page 1 replaces the list and any higher page appends, so every path
     * that restarts the list must reset this and requestPage to 1 first.
     */
    private var pageNum = 1
    /**
     * The page most recently asked for. If neither the list callback nor onEmpty runs for it,
     * pageNum stays as it was, so the next load-more asks for the same page again.
     */
    private var requestPage = 1
    private var familyId = ""
    /**
     * Only the search action updates this, so refresh, resume and load-more reuse the last
     * submitted query rather than whatever text is currently typed.
     */
    private var searchText = ""
    private lateinit var mMemberAdapter: UserFamilyMemberInfoAdapter
    private lateinit var mViewBinding: UserActivityFamilyMemberManageBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityFamilyMemberManageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The role is fetched once, when the observers are attached, while the handle counts are
        // fetched again on every resume.
        getViewModel().getMineRole()
        // Each badge is shown only for a positive count; for example, auditNum 0 hides the audit
        // badge while signNum 3 shows "3".
        getViewModel().mHandleNum.observe(this) {
            mViewBinding.tvSignNumNum.text = it.signNum.toString()
            mViewBinding.tvAuditNum.text = it.auditNum.toString()
            mViewBinding.tvAuditNum.visibility = if (it.auditNum > 0) View.VISIBLE else View.GONE
            mViewBinding.tvSignNumNum.visibility = if (it.signNum > 0) View.VISIBLE else View.GONE
        }
        // Each management entry is visible only when the viewer's role grants it, and the manage
        // flag is passed on so the adapter can adjust its rows.
        getViewModel().mMyRola.observe(this) {
            mViewBinding.memberRlContract.visibility =
                if (it.sign) View.VISIBLE else View.GONE
            mViewBinding.memberRlApprova.visibility =
                if (it.audit) View.VISIBLE else View.GONE
            mViewBinding.memberRlAppointment.visibility =
                if (it.appoint) View.VISIBLE else View.GONE

            mMemberAdapter.setManage(it.manage)
        }

        // Whether to replace or append is decided from pageNum, which takes the requested page only
        // when its result arrives.
        getViewModel().mListUser.observe(this) { list ->
            pageNum = requestPage
            if (pageNum == 1) {
                mMemberAdapter.setNewData(list)
            } else {
                mMemberAdapter.addData(list)
            }
        }

        // autoRefresh fires the refresh listener below, so a commission change reloads the list
        // from page 1 with load-more enabled again.
        LiveDataBus.with("USER_FAMILY_UPDATE_COMMISSION", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mViewBinding.smartRefreshLayout.autoRefresh()
                }
            }
    }

    /**
     * Both spinners are closed because the base class does not say whether a refresh or a
     * load-more started the request.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    /**
     * An empty page disables load-more. A refresh, a resume or a new search re-enables it, and
     * only page 1 clears the list, so earlier pages stay visible when a later page comes back
     * empty.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        pageNum = requestPage
        mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        if (pageNum == 1) {
            mMemberAdapter.setNewData(arrayListOf())
        }
    }

    /**
     * The list is refetched from page 1 on every resume, so it replaces the list rather than
     * appending a page that is already shown.
     */
    override fun onResume() {
        super.onResume()
        pageNum = 1
        requestPage = 1
        mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
        getUserList()
        getViewModel().getHandleNum()
    }

    private fun getUserList() {
        // Asks for requestPage filtered by searchText; the answer arrives through mListUser, or
        // through onEmpty when there are no rows.
        getViewModel().getMyFamilyUserList(requestPage, searchText, "")
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener {
            finish()
        }
        // 协议管理
        mViewBinding.memberRlContract.setOnClickListener {
            SC.get(IHomeModuleSvr::class.java).startFamilySigningApproval(this, familyId, true)
        }
        // 审批管理
        mViewBinding.memberRlApprova.setOnClickListener {
            SC.get(IHomeModuleSvr::class.java).startFamilySigningApproval(this, familyId, false)
        }
        // 成员任命
        mViewBinding.memberRlAppointment.setOnClickListener {
            SC.get(IHomeModuleSvr::class.java).startFamilyAppointment(this, familyId)
        }

        // 搜索
        mViewBinding.mamberEtSearch.setOnEditorActionListener { textView, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                // A new search restarts at page 1 so the results replace the list rather than
                // append to it. Load-more is re-enabled for the new results.
                pageNum = 1
                requestPage = 1
                mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
                searchText = textView.text.toString()
                getUserList()
                ImeUtil.hideIME(this, mViewBinding.mamberEtSearch)
            }
            // Returning false does not consume the action, so the editor's default handling still
            // runs after the search.
            false
        }
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            requestPage = 1
            mViewBinding.smartRefreshLayout.setEnableLoadMore(true)
            getUserList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The next page is derived from the committed pageNum: once page 2 has arrived,
            // pageNum 2 gives requestPage 3, and swiping again before that result arrives requests
            // page 3 again.
            requestPage = pageNum + 1
            getUserList()
        }
        mMemberAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.user_tv_right) {
                // Builds the removal prompt from the tapped row's player; carrying tipRemove lets
                // the resulting bus event be recognised below.
                val tip = TipData(
                    (adapter.data[position] as PlayerInfo).avatar,
                    (adapter.data[position] as PlayerInfo).chatNo.toInt(),
                    (adapter.data[position] as PlayerInfo).uid,
                    (adapter.data[position] as PlayerInfo).nickname,
                    getString(R.string.user_remove_members_tip), tipRemove
                )
                val userBottomDialogFragment =
                    UserMemberManageDialogFragment((adapter.data[position] as PlayerInfo).uid, tip)
                val args = Bundle()
                userBottomDialogFragment.arguments = args
                userBottomDialogFragment.show(supportFragmentManager, "UserBottomDialogFragment")
            }
        }
        // Tapping anywhere else on a row opens that player's profile by uid.
        mMemberAdapter.setOnItemClickListener { adapter, view, position ->
            SC.get(IUserModuleSvr::class.java)
                .startInfo(this, (adapter.data[position] as PlayerInfo).uid)
        }

        // A role change may alter what the viewer can manage, so the list is reloaded from page 1.
        LiveDataBus.with("USER_FAMILY_UPDATE_ROLE", Boolean::class.java)
            .observe(this) {
                if (it) {
                    mViewBinding.smartRefreshLayout.autoRefresh()
                }
            }
        LiveDataBus.with("USER_FAMILY_TYPE_TIP", Int::class.java)
            .observe(this) {
                if (it == tipRemove) {
                    mViewBinding.smartRefreshLayout.autoRefresh()
                }
            }
    }

    override fun setView() {
        super.setView()
        // familyId is used only by the three management entries set up in setListener.
        familyId = intent.getStringExtra("familyId").toString()
        mMemberAdapter = UserFamilyMemberInfoAdapter(arrayListOf())
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.memberRvList.layoutManager = layoutManager
        mViewBinding.memberRvList.adapter = mMemberAdapter
        val emptyView = EmptyView(this)
        emptyView.setEmptyContent(getString(R.string.data_no))
        // Shown whenever the adapter holds no rows, for example after onEmpty clears page 1.
        mMemberAdapter.setEmptyView(emptyView)
    }
}
