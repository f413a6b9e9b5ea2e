/*
 * Shows a family's member list in one of two modes, chosen by the "familyIsMember" extra: a
 * read-only member view that can invite people, or an admin view for removing and managing
 * lower-ranked members. Pages come from FamilyMemberVM through mFamilyMemberState and are shown by
 * a single FamilyMemberAdapter, which is created on the first result and refilled or extended
 * after that. Swipe rows, batch selection and the delete confirmation all share mPosition,
 * mDeleteUid and the adapter's isSelected flags. The kick-out and appoint observers use that
 * shared state to find which row to drop or update.
 */
package com.mobile.home.family.member

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseDialog
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.common.invite.FamilyInviteDialog
import com.mobile.common.view.SwipeLayout
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityFamilyMemberBinding
import com.mobile.home.family.member.apply.HomeFamilyApplyActivity
import com.mobile.home.family.member.appoint.HomeFamilyAppointActivity
import com.mobile.service.api.home.FamilyConstant
import com.mobile.service.api.home.FamilyMember
import com.mobile.service.api.user.IUserSvr
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shares mIsBatch, the selection flags and mDeleteUid with the adapter callbacks and the
 * view-model observers, so they must be changed together.
 */
class HomeFamilyMemberActivity : MVVMBaseActivity<FamilyMemberVM>() {
    /**
     * 家族ID
     */
    private var mFamilyId: Long = 0

    /**
     * 删除的用户UID
     */
    private var mDeleteUid: Long = 0

    /**
     * 编辑数量
     */
    private var mEditNumber: Int = 0

    /**
     * 成员列表适配器
     */
    private var mAdapter: FamilyMemberAdapter? = null
    /**
     * Assigned in getContentView; every other member reads views through it.
     */
    private lateinit var mViewBinding: HomeActivityFamilyMemberBinding

    /**
     * 是否批量清理
     */
    private var mIsBatch = false

    /**
     * 是否全选
     */
    private var mIsAll = false

    /**
     * 我的角色
     */
    var myRole = 0

    /**
     * 当前打开的位置
     */
    private var mPosition = -1

    /**
     * 是否成员页面
     */
    private var mIsMemberPager = true

    /**
     * 页数
     */
    private var mNum = 1

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyMemberBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // With no "familyId" extra the id stays 0, and every query and family check runs against
        // 0.
        mFamilyId = intent.getLongExtra("familyId", 0)
        // Query type 1 loads the admin list and type 0 loads the plain member list, always for the
        // current page mNum.
        if (!mIsMemberPager) mViewModel.queryFamilyMemberList(mFamilyId, 1, mNum)
        else mViewModel.queryFamilyMemberList(mFamilyId, 0, mNum)
        mViewModel.mFamilyMemberState.observe(this) {
            it?.let { beans ->
                var data: List<FamilyMember> = beans
                // Admin mode filters the page before showing it, which also sets myRole;
                // showAdminView below reads myRole, so getList has to run first.
                if (!mIsMemberPager) data = getList(beans)
                setAdapter(data)
                showAdminView(data)

                // The page-size test uses the unfiltered beans. A full page of 20 that filters
                // down to 15 admin rows still lets the user load more, while 19 rows end paging. A
                // null result also ends paging.
                if (beans.size == 20) mViewBinding.smartRefreshLayout.finishLoadMore()
                else mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } ?: mViewBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Updates only the first row that is selected or matches mDeleteUid, setting its role to 7
        // and clearing its selection, so each emission changes at most one row.
        mViewModel.mAppointMemberState.observe(this) {
            val adapter = mAdapter ?: return@observe
            for (i in adapter.data.indices) {
                if (adapter.data[i].uid == mDeleteUid || adapter.data[i].isSelected) {
                    adapter.data[i].role = 7
                    adapter.data[i].isSelected = false
                    adapter.notifyDataSetChanged()
                    return@observe
                }
            }
        }
        // Removes one row per emission: the first selected row or the one matching mDeleteUid. A
        // batch of kick-outs therefore needs one emission per member to clear every selected row.
        mViewModel.mKicOutMemberState.observe(this) {
            val adapter = mAdapter ?: return@observe
            for (i in adapter.data.indices) {
                if (adapter.data[i].uid == mDeleteUid || adapter.data[i].isSelected) {
                    adapter.remove(i)
                    adapter.notifyDataSetChanged()
                    return@observe
                }
            }
        }
        // Each bus event lowers the pending-application badge by one and reloads from page 1.
        // Because mNum is 1, setAdapter then replaces the list instead of appending to it.
        LiveDataBus.with("HOME_FAMILY_EDIT_NUM_UPDATE").observe(this) {
            mEditNumber--
            setApplyNumView()
            mNum = 1
            if (!mIsMemberPager) mViewModel.queryFamilyMemberList(mFamilyId, 1, mNum)
            else mViewModel.queryFamilyMemberList(mFamilyId, 0, mNum)
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    private fun getList(data: List<FamilyMember>): List<FamilyMember> {
        val result = mutableListOf<FamilyMember>()
        val userSvr = SC.get(IUserSvr::class.java)
        // Reads the current user's role from the session on every admin page, so myRole is filled
        // only in admin mode.
        myRole = userSvr.userSession.userInfo.familyRole
        data.forEach {
            // Keeps members other than the current user whose role value is greater than myRole.
            // For example, with myRole 2, members with role 3 or higher stay and roles 1 and 2 are
            // dropped.
            if (it.uid != mViewModel.uid && it.role > myRole) result.add(it)
        }
        return result
    }

    override fun setListener() {
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Goes to the next page; the observer appends it because mNum is no longer 1.
            mNum++
            if (!mIsMemberPager) mViewModel.queryFamilyMemberList(mFamilyId, 1, mNum)
            else mViewModel.queryFamilyMemberList(mFamilyId, 0, mNum)
        }
        mViewBinding.homeLlFamilyApply.setOnClickListener {
            // While a swiped row is open (mPosition >= 0), a tap only closes it and does not
            // navigate. The empty view, the appoint entry and the back button follow the same
            // rule.
            if (mPosition >= 0) {
                resetView()
            } else {
                val intent = Intent(this, HomeFamilyApplyActivity::class.java)
                intent.putExtra("familyId", mFamilyId)
                startActivity(intent)
            }
        }
        mViewBinding.homeViewEmpty.setOnClickListener {
            if (mPosition >= 0) {
                resetView()
            }
        }
        mViewBinding.homeLlFamilyAppoint.setOnClickListener {
            if (mPosition >= 0) {
                resetView()
            } else {
                val intent = Intent(this, HomeFamilyAppointActivity::class.java)
                intent.putExtra("familyId", mFamilyId)
                startActivity(intent)
            }
        }
        mViewBinding.homeBarFamilyMember.setOnLeftImgBtnClickListener {
            if (mPosition >= 0) {
                resetView()
            } else {
                finish()
            }
        }
        mViewBinding.homeBarFamilyMember.setOnRightTitleClickListener {
            if (mIsMemberPager) {
                // Inviting is allowed only when the shown family is the current user's own family.
                if (mFamilyId != SC.get(IUserSvr::class.java).userSession.userInfo.familyId) return@setOnRightTitleClickListener
                FamilyInviteDialog(mFamilyId).show(supportFragmentManager, "FamilyInviteDialog")
            } else {
                if (mPosition >= 0) {
                    resetView()
                } else {
                    // In admin mode the right title toggles batch-clean mode.
                    updateCleanView()
                }
            }
        }
        mViewBinding.homeIvFamilyAll.setOnClickListener {
            setAll()
        }
        mViewBinding.homeTvFamilyAll.setOnClickListener {
            setAll()
        }
        mViewBinding.homeTvFamilyDelete.setOnClickListener {
            val adapter = mAdapter ?: return@setOnClickListener
            // Counts the selected rows and quits silently when none are selected, so the dialog
            // always shows a positive count.
            if (ListUtils.isListEmpty(adapter.data)) return@setOnClickListener
            val beans = mutableListOf<FamilyMember>()
            for (item in adapter.data) {
                if (item.isSelected) beans.add(item)
            }
            if (beans.size <= 0) return@setOnClickListener
            val text = String.format(ResUtils.getText(R.string.common_delete_member), beans.size)
            BaseDialog(this, text, object : BaseDialog.OnDialogClickListener {
                override fun onOk() {
                    // 逐个踢出，每次间隔50毫秒
                    GlobalScope.launch {
                        for (bean in beans) {
                            // Each member is kicked out separately; the rows disappear through the
                            // mKicOutMemberState observer, not here.
                            mViewModel.kicOutFamilyMember(bean)
                            delay(50)
                        }
                    }
                }

                override fun onCancel() {
                }
            }).show()
        }
        mViewBinding.homeTvFamilyCancel.setOnClickListener {
            updateCleanView()
        }
    }

    /**
     * Child views are walked by index up to the data size, but `getChildAt` only covers attached views. Rows
     * scrolled off screen are skipped, and an index past the child count gives null, which is not
     * a `SwipeLayout`.
     */
    private fun resetView() {
        val adapter = mAdapter
        if (adapter != null && mPosition >= 0 && !ListUtils.isListEmpty(adapter.data)) {
            for (i in adapter.data.indices) {
                val childAt = mViewBinding.homeRvFamilyMember.getChildAt(i)
                if (childAt is SwipeLayout) {
                    childAt.isEnabled = true
                    childAt.isSwipeEnabled = true
                    // Every attached row is unlocked again, but only the row at the recorded
                    // adapter position is closed.
                    if (mPosition == mViewBinding.homeRvFamilyMember.getChildAdapterPosition(childAt)) childAt.close()
                }
            }
        }
        // Resetting to -1 is what lets header taps navigate again.
        mPosition = -1
    }

    private fun setAdapter(data: List<FamilyMember>) {
        if (mAdapter == null) {
            // Runs once. The item decoration, layout manager and listener below are attached only
            // on the first result, so repeat calls never stack decorations.
            mAdapter = FamilyMemberAdapter(data)
            val adapter = mAdapter ?: return

            val layoutManager = WrapContentLLManager(this, RecyclerView.VERTICAL, false)
            mViewBinding.homeRvFamilyMember.addItemDecoration(
                SpacesItemDecoration(
                    0, DensityUtil.dip2px(
                        BaseApp.gContext, 10f
                    )
                )
            )
            mViewBinding.homeRvFamilyMember.layoutManager = layoutManager
            mViewBinding.homeRvFamilyMember.itemAnimator = null
            mViewBinding.homeRvFamilyMember.setItemViewCacheSize(10)
            mViewBinding.homeRvFamilyMember.isDrawingCacheEnabled = true
            mViewBinding.homeRvFamilyMember.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.homeRvFamilyMember.setHasFixedSize(true)
            mViewBinding.homeRvFamilyMember.adapter = adapter
            adapter.mListener = object : FamilyMemberAdapter.OnMemberEditListener {
                override fun onDelete(bean: FamilyMember) {
                    // The uid is kept so the kick-out and appoint observers can find this row.
                    // Cancelling clears it back to 0 so it stops matching.
                    mDeleteUid = bean.uid
                    val text = ResUtils.getText(R.string.common_delete_member)
                    BaseDialog(
                        this@HomeFamilyMemberActivity,
                        String.format(text, 1),
                        object : BaseDialog.OnDialogClickListener {
                            override fun onOk() {
                                mViewModel.kicOutFamilyMember(bean)
                            }

                            override fun onCancel() {
                                mDeleteUid = 0
                            }
                        }).show()
                }

                override fun onOpen(pos: Int) {
                    // Records the open row, then locks swiping on every attached row, including
                    // the open one, until resetView unlocks them.
                    mPosition = pos
                    val data = adapter ?: return
                    if (ListUtils.isListEmpty(data.data)) return
                    for (i in data.data.indices) {
                        val childAt = mViewBinding.homeRvFamilyMember.getChildAt(i)
                        if (childAt is SwipeLayout) {
                            childAt.isEnabled = false
                            childAt.isSwipeEnabled = false
                        }
                    }
                }

                override fun onClean(uid: Long) {
                    updateCleanView()
                }

                override fun close() {
                    resetView()
                }
            }
        } else {
            // Page 1, whether first loaded or reloaded by the bus event, replaces the data; any
            // later page such as mNum 3 is appended.
            if (mNum == 1) mAdapter?.setNewData(data)
            else mAdapter?.addData(data)
        }
    }

    override fun setView() {
        super.setView()
        // The right title starts hidden; showAdminView reveals it only for the cases it allows.
        mViewBinding.homeBarFamilyMember.setRightTitleBtnVisibility(View.GONE)
        // The badge count and the page mode come from the launching intent. mIsMemberPager decides
        // which query type every later load uses.
        mEditNumber = intent.getIntExtra("familyApplyNum", 0)
        mIsMemberPager = intent.getBooleanExtra("familyIsMember", true)
        setApplyNumView()
    }

    private fun setAll() {
        // Flips the select-all flag and applies it to every loaded row, so a second tap clears all
        // selections.
        mIsAll = !mIsAll
        val adapter = mAdapter
        adapter?.let {
            if (!ListUtils.isListEmpty(it.data)) {
                for (item in it.data) {
                    item.isSelected = mIsAll
                }
                it.notifyDataSetChanged()
            }
        }
        mViewBinding.homeIvFamilyAll.isSelected = mIsAll
    }

    private fun setApplyNumView() {
        // The badge is shown only for a positive count. For example, starting at 3, three update
        // events bring it to 0 and hide it.
        if (mEditNumber > 0) {
            mViewBinding.homeTvFamilyApplyNum.text = mEditNumber.toString()
            mViewBinding.homeTvFamilyApplyNum.visibility = View.VISIBLE
        } else mViewBinding.homeTvFamilyApplyNum.visibility = View.GONE
    }

    /**
     * 是否显示管理选项
     */
    private fun showAdminView(data: List<FamilyMember>) {
        // Runs after every page load, so the adapter already exists and its admin flag is set
        // again each time.
        if (mIsMemberPager) {
            mAdapter?.mIsAdmin = false
            mViewBinding.homeBarFamilyMember.title = getString(R.string.common_family_member)
            if (mFamilyId != SC.get(IUserSvr::class.java).userSession.userInfo.familyId) return
            mViewBinding.homeBarFamilyMember.setRightTitleBtnVisibility(View.VISIBLE)
            mViewBinding.homeBarFamilyMember.rightBtnTitle =
                getString(R.string.common_invite_family_text)
        } else {
            // Only the patriarch gets both the appoint and apply entries; deputies and elders get
            // just the apply entry. Any other role leaves the admin controls and the right title
            // hidden.
            if (myRole == FamilyConstant.FAMILY_MEMBER_PATRIARCH) {
                mAdapter?.mIsAdmin = true
                mViewBinding.homeLlFamilyAppoint.visibility = View.VISIBLE
                mViewBinding.homeLlFamilyApply.visibility = View.VISIBLE
                mViewBinding.line.visibility = View.VISIBLE
                mViewBinding.homeBarFamilyMember.setRightTitleBtnVisibility(View.VISIBLE)
                mViewBinding.homeBarFamilyMember.title = getString(R.string.common_family_admin)
            }
            if (myRole == FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH || myRole == FamilyConstant.FAMILY_MEMBER_ELDER) {
                mAdapter?.mIsAdmin = true
                mViewBinding.homeLlFamilyApply.visibility = View.VISIBLE
                mViewBinding.homeBarFamilyMember.setRightTitleBtnVisibility(View.VISIBLE)
                mViewBinding.homeBarFamilyMember.title = getString(R.string.common_family_admin)
            }
        }
    }

    /**
     * 更新清理View
     */
    private fun updateCleanView() {
        // Entering or leaving batch mode always clears every row's selection, so no choice carries
        // over between sessions. The right title and the clean bar switch with the mode.
        mIsBatch = !mIsBatch
        val adapter = mAdapter
        adapter?.let {
            it.mIsBatch = mIsBatch
            if (!ListUtils.isListEmpty(it.data)) {
                for (item in it.data) {
                    item.isSelected = false
                }
            }
            it.notifyDataSetChanged()
        }
        if (mIsBatch) {
            mViewBinding.homeBarFamilyMember.rightBtnTitle = ResUtils.getText(R.string.common_close_text)
            mViewBinding.homeRlFamilyClean.visibility = View.VISIBLE
        } else {
            mViewBinding.homeBarFamilyMember.rightBtnTitle = ResUtils.getText(R.string.common_more_clean)
            mViewBinding.homeRlFamilyClean.visibility = View.GONE
        }
    }
}
