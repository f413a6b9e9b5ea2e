/*
 * Shows a family's ranking list with two tabs, day (0) and week (1). Each tab is fetched through
 * the shared view model and then kept in this fragment. initDataObserver reads the family id and
 * queries the starting tab. Tab clicks either reuse that tab's kept list or query again.
 * queryRankData records in mRequestType which tab a request was for, and the observer uses it to
 * store the result under that tab and to draw it only if that tab is still selected. setAdapter
 * sets up the RecyclerView on the first data and afterwards only swaps the list.
 */
package com.mobile.home.family.info.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.rank.HomeRankDateAdapter
import com.mobile.home.databinding.HomeFragmentFamilyRankBinding
import com.mobile.home.family.info.HomeFamilyInfoVM
import com.mobile.service.api.home.HomeRankData
import com.module.user.api.IUserModuleSvr

/**
 * 区间值：0-日榜 1-周榜
 */
class HomeFamilyRankFragment : MVVMBaseFragment<HomeFamilyInfoVM>() {

    private lateinit var mViewBinding: HomeFragmentFamilyRankBinding
    private var mAdapter: HomeRankDateAdapter? = null

    /**
     * Read from the "familyId" argument and stays 0 when the argument is missing.
     */
    private var mFamilyId: Long = 0L
    /**
     * For both lists, null means the tab has not been fetched yet and an empty list means it was
     * fetched with no rows; the click handlers query only on null.
     */
    private var mDayData: List<HomeRankData>? = null
    private var mWeekData: List<HomeRankData>? = null
    /**
     * Currently selected tab, 0 for day and 1 for week; it starts on day.
     */
    private var mCheckType: Int = 0
    /**
     * The tab value sent with the most recent query.
     */
    private var mRequestType: Int = 0

    override fun findView() {

    }

    override fun setView() {

    }

    override fun initDataObserver() {
        super.initDataObserver()
        mFamilyId = arguments?.getLong("familyId", 0L) ?: 0L
        queryRankData()
        // The result is stored under the tab it was requested for and shown only while that tab
        // is selected; a null list is cached as empty so that tab is not queried again.
        mViewModel.mFamilyRankDataState.observe(this) { list ->
            if (mRequestType == 0) {
                mDayData = list ?: arrayListOf()
            } else {
                mWeekData = list ?: arrayListOf()
            }
            if (mRequestType == mCheckType) {
                setAdapter(list ?: arrayListOf())
            }
        }
    }

    /**
     * Only clears the shown list; the kept tab lists are not changed here.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        setAdapter(arrayListOf())
    }

    override fun setListener() {
        mViewBinding.homeRbFamilyRankDay.setOnClickListener {
            // Clicking the tab that is already selected does nothing, so there is no repeated
            // query or redraw.
            if (mCheckType == 0) return@setOnClickListener
            mCheckType = 0
            // Example: the first switch from day to week queries week, and switching back to day
            // shows the kept day list without a request.
            mDayData.let {
                if (it == null) {
                    queryRankData()
                } else {
                    setAdapter(it)
                }
            }
        }
        mViewBinding.homeRbFamilyRankWeek.setOnClickListener {
            if (mCheckType == 1) return@setOnClickListener
            mCheckType = 1
            mWeekData.let {
                if (it == null) {
                    queryRankData()
                } else {
                    setAdapter(it)
                }
            }
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    /**
     * 查询对应模式的排行榜数据
     */
    private fun queryRankData() {
        // Set before the request so the observer can tell which tab the answer belongs to.
        mRequestType = mCheckType
        mViewModel.queryFamilyRank(mFamilyId, mCheckType)
    }

    /**
     * 设置数据
     */
    private fun setAdapter(data: List<HomeRankData>) {
        // On the first call, sets up the layout manager, caching and adapter once and attaches a
        // click handler that opens the tapped entry's user info by uid.
        if (mAdapter == null) {
            mAdapter = HomeRankDateAdapter(data)
            val llm = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.homeRvFamilyInfoRank.layoutManager = llm
            mViewBinding.homeRvFamilyInfoRank.itemAnimator = null
            mViewBinding.homeRvFamilyInfoRank.setItemViewCacheSize(10)
            mViewBinding.homeRvFamilyInfoRank.isDrawingCacheEnabled = true
            mViewBinding.homeRvFamilyInfoRank.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.homeRvFamilyInfoRank.setHasFixedSize(true)
            mViewBinding.homeRvFamilyInfoRank.adapter = mAdapter
            mAdapter?.setOnItemClickListener { adapter, _, position ->
                val chatInfo = adapter.data[position] as HomeRankData
                SC.get(IUserModuleSvr::class.java).startInfo(context!!, chatInfo.uid)
            }
        } else {
            // Later calls, such as tab switches, replace the data in the existing adapter.
            mAdapter?.setNewData(data)
        }
    }
}
