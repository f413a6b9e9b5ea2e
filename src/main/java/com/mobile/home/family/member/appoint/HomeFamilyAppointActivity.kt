/*
 * Lets the user assign the deputy patriarch and elder roles to other members of a family. A
 * fetched member list is filtered against myRole and split into a deputy list and an elder list,
 * and every filtered member also goes into a candidate list. An add button sets mRole, preselects
 * the candidates already holding that role, and switches to the candidate list. Taps there toggle
 * selection into a horizontal strip. Confirm sends one appoint request per new pick, and each
 * result re-queries the list and returns to the overview.
 */
package com.mobile.home.family.member.appoint

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.home.R
import com.mobile.service.api.home.FamilyConstant
import com.mobile.home.databinding.HomeActivityFamilyAppointBinding
import com.mobile.home.family.member.FamilyMemberVM
import com.mobile.service.api.home.FamilyMember
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each list adapter is created on first data and reused for later updates, so its listeners are
 * wired only once.
 */
class HomeFamilyAppointActivity : MVVMBaseActivity<FamilyMemberVM>() {

    private var mViewBinding: HomeActivityFamilyAppointBinding? = null
    private var mAdapter: FamilyMemberAppointAdapter? = null
    private var mAdapter2: FamilyMemberAppointAdapter? = null
    private var mAdapter3: FamilyMemberAppointAdapter? = null     // 可选成员
    internal var mEditAdapter: FamilyMemberAppointEditAdapter? = null     // 已选择成员
    /**
     * Role being assigned while selecting; set by the two add buttons and read by the tap cap, the
     * preselection and confirm.
     */
    internal var mRole = FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH
    private var mDeleteUid = 0L
    private var mIsBatch = false    // 是否开启批量设置
    /**
     * Role of the member whose uid matches e().uid, found in getList; it keeps its previous value
     * if no member matches.
     */
    var myRole = 0

    /**
     * Number of candidates that already held mRole when selection opened; confirm needs more picks
     * than this.
     */
    private var mDefaultSelCount = 0
    /**
     * Selected candidates, recomputed by showBottomAdapter and checked against the cap of 2 or 5.
     */
    private var mCurrentSelCount = 0

    /**
     * Fills the three lists from one filtered result and updates both header counts.
     */
    private fun handlerFamilyMember(familyMembers: List<FamilyMember>) {
        val filterData = getList(familyMembers)
        val data = mutableListOf<FamilyMember>()
        val data2 = mutableListOf<FamilyMember>()
        val surplusData = mutableListOf<FamilyMember>()
        for (familyMember in filterData) {
            when (familyMember.role) {
                FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH -> {
                    data2.add(familyMember)
                }
                FamilyConstant.FAMILY_MEMBER_ELDER -> {
                    data.add(familyMember)
                }
            }
        }
        // Members who already hold a role stay in the candidate list too, so selectDefaultByRole
        // can mark them as preselected.
        surplusData.addAll(filterData)
        setAdapter(data2)
        setAdapter2(data)
        setAdapter3(surplusData)
        // Headers show current holders against the same limits of 2 and 5 that the tap handler
        // enforces.
        mViewBinding!!.homeTvFamilyMemberCount.text = "(${data2.size}/2)"
        mViewBinding!!.homeTvFamilyMemberCount2.text = "(${data.size}/5)"
    }

    /**
     * Two passes: the first finds myRole, and the second keeps only other members whose role
     * number is greater.
     */
    private fun getList(list: List<FamilyMember>): List<FamilyMember> {
        val data = mutableListOf<FamilyMember>()
        for (familyMember in list) {
            if (familyMember.uid == e().uid) {
                myRole = familyMember.role
                break
            }
        }
        for (familyMember in list) {
            if (familyMember.uid != e().uid) {
                // With myRole 2, a member with role 3 is kept and members with role 1 or 2 are
                // dropped; with no match, myRole stays 0 and every role above 0 passes.
                if (familyMember.role > myRole) data.add(familyMember)
            }
        }
        return data
    }

    /**
     * Deputy list; later calls only replace the data.
     */
    private fun setAdapter(list: List<FamilyMember>) {
        if (mAdapter == null) {
            mAdapter = FamilyMemberAppointAdapter(list).also {
                initRecyclerView(mViewBinding!!.homeRvFamilyAppoint, it)
                it.mListener = object :FamilyMemberAppointAdapter.OnMemberDeleteListener{
                    override fun onDelete(bean: FamilyMember) {
                        mDeleteUid = bean.uid
                        // Removal sends appoint with the fixed value 7 for that uid, and the
                        // outcome arrives through mAppointMemberState.
                        e().appoint(7, bean.uid, bean)
                    }
                }
            }
        }else {
            mAdapter?.setNewData(list)
        }
    }

    /**
     * Elder list, built and wired the same way as the deputy list.
     */
    private fun setAdapter2(list: List<FamilyMember>) {
        if (mAdapter2 == null) {
            mAdapter2 = FamilyMemberAppointAdapter(list).also {
                initRecyclerView(mViewBinding!!.homeRvFamilyAppoint2, it)
                it.mListener = object :FamilyMemberAppointAdapter.OnMemberDeleteListener{

                    override fun onDelete(bean: FamilyMember) {
                        mDeleteUid = bean.uid
                        e().appoint(7, bean.uid, bean)
                    }
                }
            }
        }else {
            mAdapter2?.setNewData(list)
        }
    }

    private fun setAdapter3(list: List<FamilyMember>) {
        if (mAdapter3 == null) {
            mAdapter3 = FamilyMemberAppointAdapter(list).also {
                initRecyclerView(mViewBinding!!.homeFamilyRecyclerView, it)
                it.setOnItemClickListener { adapter, view, position ->
                    if (mAdapter3 == null) return@setOnItemClickListener
                    // The cap is checked before the toggle and only stops adding a member, so a
                    // tap that would deselect one is always allowed; role 2 allows 2 and role 3
                    // allows 5, matching the counts shown in the headers.
                    if (mRole == FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH) {
                        // With one current deputy and one new pick, mCurrentSelCount is 2, so a
                        // tap on a third unselected member is refused.
                        if (mCurrentSelCount >= 2 && !it.data[position].isSelected) {
                            BaseToast.show(getString(R.string.common_people_is_full))
                            return@setOnItemClickListener
                        }
                    } else if (mRole == FamilyConstant.FAMILY_MEMBER_ELDER) {
                        if (mCurrentSelCount >= 5 && !it.data[position].isSelected) {
                            BaseToast.show(getString(R.string.common_people_is_full))
                            return@setOnItemClickListener
                        }
                    }
                    // Members already holding mRole cannot be toggled, so the preselected ones
                    // stay selected; the strip and confirm state refresh on every tap anyway.
                    if (it.data[position].role != mRole) it.data[position].isSelected = !it.data[position].isSelected
                    it.notifyItemChanged(position)
                    showBottomAdapter()
                    updateConfirmState()
                }
            }
        }else {
            mAdapter3?.setNewData(list)
        }
    }

    /**
     * Horizontal strip of selected members, spaced 5dp apart.
     */
    private fun setEditAdapter(list: List<FamilyMember>) {
        if (mEditAdapter == null) {
            mEditAdapter = FamilyMemberAppointEditAdapter(list)
            val layoutManager = WrapContentLLManager(this, RecyclerView.HORIZONTAL, false)
            mViewBinding!!.homeRvFamilyAppointEdit.addItemDecoration(SpacesItemDecoration(DensityUtil.dip2px(BaseApp.gContext, 5f), 0))
            mViewBinding!!.homeRvFamilyAppointEdit.layoutManager = layoutManager
            mViewBinding!!.homeRvFamilyAppointEdit.itemAnimator = null
            mViewBinding!!.homeRvFamilyAppointEdit.setItemViewCacheSize(10)
            mViewBinding!!.homeRvFamilyAppointEdit.isDrawingCacheEnabled = true
            mViewBinding!!.homeRvFamilyAppointEdit.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding!!.homeRvFamilyAppointEdit.setHasFixedSize(true)
            mViewBinding!!.homeRvFamilyAppointEdit.adapter = mEditAdapter!!
        }else {
            mEditAdapter?.setNewData(list)
        }
    }

    /**
     * Reads mAdapter3, so it must run only after the candidate list exists. It builds a fresh list
     * on each call, and confirm compares list identity against it.
     */
    private fun showBottomAdapter() {
        mCurrentSelCount = 0
        val familyMembers = mutableListOf<FamilyMember>()
        for (familyMember in mAdapter3!!.data) {
            if (familyMember.isSelected) {
                familyMembers.add(familyMember)
                mCurrentSelCount ++
            }
        }
        setEditAdapter(familyMembers)
    }

    /**
     * Shared vertical setup for the three member lists, with 10dp between rows.
     */
    private fun initRecyclerView(rv: RecyclerView, adapter: FamilyMemberAppointAdapter) {
        val layoutManager = WrapContentLLManager(this, RecyclerView.VERTICAL, false)
        rv.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 10f)))
        rv.layoutManager = layoutManager
        rv.itemAnimator = null
        rv.setItemViewCacheSize(10)
        rv.isDrawingCacheEnabled = true
        rv.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        rv.setHasFixedSize(true)
        rv.adapter = adapter
    }

    override fun getContentView(): View {
        mViewBinding = HomeActivityFamilyAppointBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // A missing extra yields 0, and the query is still sent.
        val familyId = intent.getLongExtra("familyId", 0)
        e().queryFamilyMemberList(familyId, 1, 1)
        e().mFamilyMemberState.observe(this) {
            // Null or empty results are ignored, so the lists keep their previous contents.
            if (!ListUtils.isListEmpty(it)) {
                handlerFamilyMember(it)
            }
        }
        e().mAppointMemberState.observe(this) {
            // Every appoint result re-queries the list and returns to the overview, including each
            // result from a batch.
            e().queryFamilyMemberList(familyId, 1, 1)
            mViewBinding!!.homeFamilyRecyclerView.visibility = View.GONE
            mViewBinding!!.homeFamilyNestedScrollView.visibility = View.VISIBLE
            hideEditView()
        }
    }

    /**
     * Messages are also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // Back leaves the candidate view if it is showing and only finishes the activity from the
        // overview.
        mViewBinding!!.homeBarFamilyAppoint.setOnLeftImgBtnClickListener {
            if (mViewBinding!!.homeFamilyRecyclerView.visibility == View.VISIBLE) {
                mViewBinding!!.homeFamilyRecyclerView.visibility = View.GONE
                mViewBinding!!.homeFamilyNestedScrollView.visibility = View.VISIBLE
                hideEditView()
            }else {
                finish()
            }
        }
        mViewBinding!!.homeTvFamilyAppointConfirm.setOnClickListener {
            if (mEditAdapter == null || ListUtils.isListEmpty(mEditAdapter!!.data)) return@setOnClickListener
            // Role and list are captured at tap time, so switching roles while requests are being
            // sent does not change them.
            val role = mRole
            val picked = mEditAdapter!!.data
            GlobalScope.launch {
                for (item in picked) {
                    // Members who already hold the role are skipped, so only new picks produce
                    // requests.
                    if (item.role != role) {
                        e().appoint(role, item.uid, item)
                        // Requests are spaced 100ms apart.
                        delay(100)
                    }
                }
                GlobalScope.launch(Dispatchers.Main) {
                    // The strip is cleared only if it still holds the list that was sent; a
                    // selection rebuilt in the meantime is left alone.
                    if (mEditAdapter?.data === picked) {
                        mEditAdapter?.data?.clear()
                        mEditAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
        mViewBinding!!.homeBarFamilyAppoint.setOnRightTitleClickListener {
            mViewBinding!!.homeFamilyRecyclerView.visibility = View.GONE
            mViewBinding!!.homeFamilyNestedScrollView.visibility = View.VISIBLE
            hideEditView()
        }
        mViewBinding!!.homeLlFamilyAdd.setOnClickListener {
            // mRole is set first because the preselection and showEditView both read it.
            mRole = FamilyConstant.FAMILY_MEMBER_DEPUTY_PATRIARCH
            selectDefaultByRole()
            showEditView()
        }

        mViewBinding!!.homeLlFamilyAdd2.setOnClickListener {
            mRole = FamilyConstant.FAMILY_MEMBER_ELDER
            selectDefaultByRole()
            showEditView()
        }
    }

    /**
     * Marks candidates already holding mRole as selected and clears all others; for example, two
     * current elders give mDefaultSelCount 2.
     */
    private fun selectDefaultByRole() {
        mDefaultSelCount = 0
        for (member in mAdapter3!!.data) {
            if (member.role == mRole) {
                member.isSelected = true
                mDefaultSelCount ++
            }else {
                member.isSelected = false
            }
        }
        showBottomAdapter()
    }

    /**
     * Passes the batch flag and role to the candidate adapter before redrawing it. Confirm starts
     * disabled until the picks exceed the defaults.
     */
    private fun showEditView() {
        mViewBinding!!.homeFamilyNestedScrollView.visibility = View.GONE
        mViewBinding!!.homeFamilyRecyclerView.visibility = View.VISIBLE
        mIsBatch = true
        mAdapter3?.let {
            it.mIsBatch = true
            it.mRole = mRole
            it.notifyDataSetChanged()
        }
        mViewBinding!!.homeFlFamilyAppointEdit.visibility = View.VISIBLE
        mViewBinding!!.homeBarFamilyAppoint.setRightBtnTitle(getString(R.string.common_cancel_text))
        mViewBinding!!.homeTvFamilyAppointConfirm.isEnabled = false
    }

    /**
     * Leaves selection mode by resetting the deputy list adapter and hiding the strip and the
     * cancel title.
     */
    private fun hideEditView() {
        mIsBatch = false
        mAdapter?.let {
            if (!ListUtils.isListEmpty(it.data)) {
                for (familyMember in it.data) {
                    familyMember.isSelected = false
                }
                it.mIsBatch = false
                it.notifyDataSetChanged()
            }
        }
        mViewBinding!!.homeBarFamilyAppoint.setRightTitleBtnVisibility(View.GONE)
        mViewBinding!!.homeFlFamilyAppointEdit.visibility = View.GONE
    }

    /**
     * Enabled only when the strip is non-empty and larger than mDefaultSelCount. With 2 defaults,
     * 2 picks leave it disabled and 3 enable it. Removing a default and adding someone else keeps
     * it disabled.
     */
    private fun updateConfirmState() {
        mViewBinding!!.homeTvFamilyAppointConfirm.isEnabled = !mEditAdapter.let { it==null||ListUtils.isListEmpty(it.data) } && mEditAdapter!!.data.size > mDefaultSelCount
    }
}
