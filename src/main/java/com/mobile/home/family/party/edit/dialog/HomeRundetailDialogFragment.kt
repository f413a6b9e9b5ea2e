/*
 * A bottom-sheet dialog that shows one of four paged detail lists, picked by data.type (0 to 3),
 * each with its own adapter, view-model request and LiveData. setView reads the HomeData and the
 * "day" argument, builds the adapter for that type and sends the first request. Pull-to-refresh,
 * load-more and the two toggle buttons change the page fields and call getDataList again.
 * Responses come back through the observers or onEmpty, which copy requestPage into pageNum and
 * then replace or extend the list.
 */
package com.mobile.home.family.party.edit.dialog

import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.R
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.view.EmptyView
import com.mobile.home.databinding.HomeDialogFragmentRunningDetailBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.party.edit.HomeData

class HomeRundetailDialogFragment() : MVVMBaseDialogFragment<HomeFamilyVM>() {
    /**
     * Stores data in the arguments Bundle so it is still there when the framework recreates the
     * fragment through the no-arg constructor.
     */
    constructor(data: HomeData) : this() {
        arguments = bundleOf("data" to data)
    }
    /**
     * Read from the arguments on every access. It throws if the arguments or the "data" entry are
     * missing.
     */
    val data: HomeData get() = requireArguments().getSerializable("data") as HomeData

    /**
     * pageNum is the last page whose response was handled, and requestPage is the page being asked
     * for. For example, at pageNum 2 a load-more sets requestPage to 3, and pageNum becomes 3 only
     * when that response arrives.
     */
    var pageNum = 1
    private var requestPage = 1
    /**
     * Only 1 or 2. It marks the active toggle button and is only sent with type 1 requests.
     */
    private var mType = 1
    /**
     * Set from data.mUserId only for types 0 and 1. For types 2 and 3 it stays empty.
     */
    var roomId = ""
    private var mDay = ""
    /**
     * setView creates only the adapter that matches data.type. The others stay uninitialized, and
     * touching one throws UninitializedPropertyAccessException.
     */
    private lateinit var mRunningAdapter: HomeDetailRunAdapter
    private lateinit var mOpenningAdapter: HomeDetailOpeningAdapter
    private lateinit var mRevenueAdapter: HomeDetailRevenueAdapter
    private lateinit var mConsumptionAdapter: HomeDetailsConsumptionAdapter
    private lateinit var mViewBinding: HomeDialogFragmentRunningDetailBinding

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_489).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = HomeDialogFragmentRunningDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Page 1 replaces the rows. Later pages append and turn off load-more when fewer than 20
        // rows come back. For example, page 3 with 12 rows appends them and stops further paging.
        // Page 1 never checks the size.
        mViewModel.mRoomGit.observe(this) {
            pageNum = requestPage
            if (pageNum == 1) {
                mRunningAdapter.setNewData(it)
            } else {
                if (it.size < 20) {
                    mViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
                mRunningAdapter.addData(it)
            }
        }
        mViewModel.mOpeningRecordDetail.observe(this) {
            pageNum = requestPage
            if (pageNum == 1) {
                mOpenningAdapter.setNewData(it)
            } else {
                if (it.size < 20) {
                    mViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
                mOpenningAdapter.addData(it)
            }
        }
        // This observer and the next append before the size check, which gives the same result as
        // the opposite order.
        mViewModel.mInviteRecordDetail.observe(this) {
            pageNum = requestPage
            if (pageNum == 1) {
                mRevenueAdapter.setNewData(it)
            } else {
                mRevenueAdapter.addData(it)
                if (it.size < 20) {
                    mViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
            }
        }
        mViewModel.mRecordDetail.observe(this) {
            pageNum = requestPage
            if (pageNum == 1) {
                mConsumptionAdapter.setNewData(it)
            } else {
                mConsumptionAdapter.addData(it)
                if (it.size < 20) {
                    mViewBinding.smartRefreshLayout.setNoMoreData(true)
                }
            }
        }
    }

    /**
     * Stops both the refresh and load-more indicators whenever loading ends, whichever one started
     * it.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishLoadMore()
        mViewBinding.smartRefreshLayout.finishRefresh()
    }

    /**
     * An empty response always turns off load-more. Only on page 1 does it pass null to the
     * current type's adapter, so the list built in setView is reset rather than keeping stale
     * rows.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        pageNum = requestPage
        mViewBinding.smartRefreshLayout.setNoMoreData(true)
        if (pageNum == 1)
            when (data.type) {
                0 -> {
                    mRunningAdapter.setNewData(null)
                }
                1 -> {
                    mOpenningAdapter.setNewData(null)
                }
                2 -> {
                    mRevenueAdapter.setNewData(null)
                }
                3 -> {
                    mConsumptionAdapter.setNewData(null)
                }
            }
    }

    override fun setListener() {
        super.setListener()
        // Resets both counters and turns load-more back on, because an earlier short page may have
        // turned it off.
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            requestPage = 1
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
            getDataList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Built from pageNum, not requestPage, so repeated pulls before a response all ask for
            // the same page.
            requestPage = pageNum + 1
            getDataList()
        }
        // Tapping the button that is already active does nothing, which avoids a redundant reload.
        mViewBinding.btnWeek1.setOnClickListener {
            if (mType == 1) {
                return@setOnClickListener
            }
            // Must run before mType is reassigned: initBtnBG reads the old value to decide which
            // button to highlight.
            initBtnBG()
            mType = 1
            pageNum = 1
            requestPage = 1
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
            getDataList()
        }
        mViewBinding.btnWeek2.setOnClickListener {
            if (mType == 2) {
                return@setOnClickListener
            }
            initBtnBG()
            mType = 2
            pageNum = 1
            requestPage = 1
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
            getDataList()
        }
    }

    override fun setView() {
        super.setView()
        mDay = arguments?.getString("day") ?: ""
        mDay = DateTimeUtil.getTimeDayString(mDay)
        mViewBinding.detailTvTitle.text = data.title
        mViewBinding.detailTime.text = mDay
        mViewBinding.partyRvRunningDetail.layoutManager =
            LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        when (data.type) {
            0 -> {
                mRunningAdapter = HomeDetailRunAdapter(ArrayList())
                mRunningAdapter.setEmptyView(EmptyView(context))
                mViewBinding.partyRvRunningDetail.adapter = mRunningAdapter
                roomId = data.mUserId
            }
            1 -> {
                // Only type 1 shows the time toggle, because only its request uses mType.
                mViewBinding.partyLlTime.visibility= View.VISIBLE
                mViewBinding.btnWeek1.setText(R.string.home_opening_time)
                mViewBinding.btnWeek2.setText(R.string.user_family_room_valid_time)
                mOpenningAdapter = HomeDetailOpeningAdapter(ArrayList())
                mOpenningAdapter.setEmptyView(EmptyView(context))
                mViewBinding.partyRvRunningDetail.adapter = mOpenningAdapter
                roomId = data.mUserId
            }
            2 -> {
                mRevenueAdapter = HomeDetailRevenueAdapter(ArrayList())
                mRevenueAdapter.setEmptyView(EmptyView(context))
                mViewBinding.partyRvRunningDetail.adapter = mRevenueAdapter
            }
            3 -> {
                mConsumptionAdapter = HomeDetailsConsumptionAdapter(ArrayList())
                mConsumptionAdapter.setEmptyView(EmptyView(context))
                mViewBinding.partyRvRunningDetail.adapter = mConsumptionAdapter
            }
        }
        // The first load uses requestPage 1 with the roomId and mDay set above.
        getDataList()
    }

    /**
     * Every request uses the current requestPage, roomId and mDay. For type 1 it also passes
     * mType, so callers must update those fields before calling this.
     */
    private fun getDataList() {
        when (data.type) {
            0 -> {
                mViewModel.getHistoryRoom(requestPage, roomId, mDay)
            }
            1 -> {
                //开播
                mViewModel.getOpeningRecordDetail(requestPage, roomId, mDay, mType)
            }
            // Types 2 and 3 send neither roomId nor mType.
            2 -> {
                mViewModel.getInviteRecordDetail(requestPage, mDay)
            }
            3 -> {
                mViewModel.getConsumeRecordDetail(requestPage, mDay)
            }
        }
    }


    /**
     * Highlights the button being switched to by looking at the previous mType. For example, with
     * mType 1 (switching to btnWeek2), btnWeek2 gets common_btn_15dp and white text, while
     * btnWeek1 gets common_shape_f2eff7_15dp and the fixed grey-toned text color.
     */
    private fun initBtnBG() {
        mViewBinding.btnWeek1.setBackgroundResource(if (mType == 2) R.drawable.common_btn_15dp else R.drawable.common_shape_f2eff7_15dp)
        mViewBinding.btnWeek2.setBackgroundResource(if (mType == 1) R.drawable.common_btn_15dp else R.drawable.common_shape_f2eff7_15dp)
        mViewBinding.btnWeek1.setTextColor(if (mType == 2) Color.WHITE else Color.parseColor("#635E66"))
        mViewBinding.btnWeek2.setTextColor(if (mType == 1) Color.WHITE else Color.parseColor("#635E66"))
    }
}
