/*
 * Shows one of four weekly detail lists for a room, chosen by the "detailType" argument, with a
 * this-week/last-week toggle and a per-day detail dialog. setView reads the arguments and builds
 * the matching adapter. setListener wires the toggle and item clicks and starts the first fetch.
 * The view-model observers fill one cached list per week and pass it to the adapter through
 * initAdapter. Types 0 and 3 use HomePartyRunningAdapter and types 1 and 2 use
 * HomePartyRecordAdapter; types 0 and 1 load through getTransaction with the room id, and types 2
 * and 3 through getInviteRecord.
 */
package com.mobile.home.family.party.edit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentListBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.party.edit.dialog.HomeRundetailDialogFragment
import com.mobile.service.api.room.WeekData

class HomePartyRunningRecordFragment : MVVMBaseFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: HomeFragmentListBinding

    /**
     * Indexed by detailType in showBottomDialog, so the order must match the type numbers 0 to 3.
     * The strings are resolved once, when the fragment is constructed.
     */
    private val dialogTitle = listOf(
        ResUtils.getString(R.string.home_fllow_details),
        ResUtils.getString(R.string.home_opening_details),
        ResUtils.getString(R.string.home_autor_revenue_details),
        ResUtils.getString(R.string.home_autor_consumption_details)
    )

    var dialog: HomeRundetailDialogFragment? = null
    /**
     * 1 means this week and 0 means last week. The value is passed straight to the fetch calls and
     * decides which cache initAdapter shows.
     */
    private var mWeek = 1
    private var mRoomId = ""
    private var detailType = 0

    /**
     * This week's cache holds the weekData summary row first, then the daily rows from dataList;
     * mTransaction0 holds the same shape for last week.
     */
    private val mTransaction = ArrayList<WeekData>()
    private val mTransaction0 = ArrayList<WeekData>()

    private lateinit var mRunningAdapter: HomePartyRunningAdapter
    private lateinit var mRecordAdapter: HomePartyRecordAdapter

    override fun findView() = Unit

    override fun getContentView(): View {
        mViewBinding = HomeFragmentListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        //本周
        mViewBinding.btnWeek1.setOnClickListener {
            // selectWeek must run before initAdapter so that initAdapter sees the new mWeek.
            selectWeek(true)
            initAdapter()
        }
        //上周
        mViewBinding.btnWeek2.setOnClickListener {
            selectWeek(false)
            initAdapter()
        }

        // Only the adapter that setView built for this type is initialised, so each branch touches
        // only that one. Touching the other lateinit adapter would throw, which also means setView
        // must have run before this method.
        when (detailType) {
            //主播流水 主播消费
            0, 3 -> {
                mRunningAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.home_tv_detail) {
                        // The countDay of the clicked row becomes the dialog's "day" argument.
                        showBottomDialog(mRunningAdapter.data[position].countDay)
                    }
                }
            }
            //开麦流水 主播收益
            1, 2 -> {
                mRecordAdapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.tv_right) {
                        showBottomDialog(mRecordAdapter.data[position].countDay)
                    }
                }
            }
        }

        println("detailType detailType $detailType")

        // mWeek is still 1 here, so only this week's data is requested up front; last week's data
        // is fetched lazily by initAdapter.
        when (detailType) {
            //主播流水
            0 -> {
                mViewModel.getTransaction(mRoomId, mWeek)
            }
            //开麦流水
            1 -> {
                mViewModel.getTransaction(mRoomId, mWeek)
            }
            //主播收益
            2 -> {
                mViewModel.getInviteRecord(mWeek)
            }
            //主播消费
            3 -> {
                mViewModel.getInviteRecord(mWeek)
            }
        }
    }

    override fun setView() {
        // Missing keys fall back to the Bundle defaults, which give detailType 0 and room id "0".
        detailType = requireArguments().getInt("detailType")
        mRoomId = requireArguments().getLong("roomId").toString()

        mViewBinding.homeLlTime.visibility = View.VISIBLE
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.userRvList.layoutManager = layoutManager
        val emptyView = EmptyView(context)
        emptyView.setEmptyContent(R.string.data_no)

        // A type outside 0 to 3 leaves both adapters uninitialised, so nothing is shown or
        // fetched.
        when (detailType) {
            //主播流水
            0 -> {
                mRunningAdapter = HomePartyRunningAdapter(ArrayList(), detailType)
                mViewBinding.userRvList.adapter = mRunningAdapter
                mRunningAdapter.setEmptyView(EmptyView(context))
            }
            //开麦流水
            1 -> {
                mRecordAdapter = HomePartyRecordAdapter(ArrayList(), detailType)
                mViewBinding.userRvList.adapter = mRecordAdapter
                mRecordAdapter.setEmptyView(EmptyView(context))
            }
            //主播收益
            2 -> {
                mRecordAdapter = HomePartyRecordAdapter(ArrayList(), detailType)
                mViewBinding.userRvList.adapter = mRecordAdapter
                mRecordAdapter.setEmptyView(EmptyView(context))
            }
            //主播消费
            3 -> {
                mRunningAdapter = HomePartyRunningAdapter(ArrayList(), detailType)
                mViewBinding.userRvList.adapter = mRunningAdapter
                mRunningAdapter.setEmptyView(EmptyView(context))
            }
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Each emission replaces the whole cache, so repeated emissions never duplicate rows.
        // initAdapter then shows whichever week is currently selected.
        mViewModel.mTransaction.observe(this) {
            mTransaction.clear()
            mTransaction.add(it.weekData)
            mTransaction.addAll(it.dataList)
            initAdapter()
        }

        mViewModel.mTransaction0.observe(this) {
            mTransaction0.clear()
            mTransaction0.add(it.weekData)
            mTransaction0.addAll(it.dataList)
            initAdapter()
        }
    }

    /**
     * Example: switching to last week while mTransaction0 is empty requests week 0 and leaves the
     * list unchanged. When mViewModel.mTransaction0 emits, its observer fills the cache and calls
     * back here, and the list is shown. Switching back to this week reuses mTransaction without
     * refetching.
     */
    private fun initAdapter() {
        when (detailType) {
            0 -> {
                if (mWeek == 1) mRunningAdapter.setNewData(mTransaction) else {
                    if (mTransaction0.size == 0) mViewModel.getTransaction(
                        mRoomId,
                        mWeek
                    ) else
                        mRunningAdapter.setNewData(mTransaction0)
                }
            }
            1 -> {
                if (mWeek == 1) mRecordAdapter.setNewData(mTransaction) else {
                    if (mTransaction0.size == 0) mViewModel.getTransaction(
                        mRoomId,
                        mWeek
                    ) else
                        mRecordAdapter.setNewData(mTransaction0)
                }
            }
            2 -> {
                if (mWeek == 1) mRecordAdapter.setNewData(mTransaction) else {
                    if (mTransaction0.size == 0) mViewModel.getInviteRecord(mWeek) else
                        mRecordAdapter.setNewData(mTransaction0)
                }
            }
            3 -> {
                if (mWeek == 1) mRunningAdapter.setNewData(mTransaction) else {
                    if (mTransaction0.size == 0) mViewModel.getInviteRecord(mWeek) else
                        mRunningAdapter.setNewData(mTransaction0)
                }
            }
        }
    }

    private fun selectWeek(isThisWeek: Boolean) {
        mWeek = if (isThisWeek) 1 else 0

        // Both buttons are restyled on every call, so exactly one of them looks selected.
        mViewBinding.btnWeek1.setBackgroundResource(if (isThisWeek) R.drawable.common_btn_15dp else R.drawable.common_shape_f2eff7_15dp)
        mViewBinding.btnWeek1.setTextColor(if (isThisWeek) 0xFFFFFFFF.toInt() else Color.parseColor("#635E66"))

        mViewBinding.btnWeek2.setBackgroundResource(if (!isThisWeek) R.drawable.common_btn_15dp else R.drawable.common_shape_f2eff7_15dp)
        mViewBinding.btnWeek2.setTextColor(if (isThisWeek) Color.parseColor("#635E66") else 0xFFFFFFFF.toInt())

        // Jump to the top so the newly selected week's list does not open at the previous scroll
        // offset.
        mViewBinding.userRvList.scrollToPosition(0)
    }

    private fun showBottomDialog(day: String) {
        // An index outside 0 to 3 would throw, but only types 0 to 3 register the click listeners
        // that reach here.
        val titleName = this.dialogTitle[detailType]
        dialog =
            HomeRundetailDialogFragment(HomeData(titleName, detailType, mRoomId))
        val bundle = Bundle()
        bundle.putString("day", day)
        dialog!!.arguments = bundle
        // The tag includes detailType, so dialogs for different detail types get distinct tags.
        // Only the latest dialog is kept in the public dialog field.
        dialog!!.show(parentFragmentManager, "HomeRundetailDialogFragment&$detailType")
    }
}
