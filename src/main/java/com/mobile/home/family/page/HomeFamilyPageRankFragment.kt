/*
 * Shows one tab of a paged family ranking list. The tab id from the arguments picks the query
 * type, and each request asks the view model for 40 entries at the current page number. Results
 * come back through the view model's list state. Refresh and load-more events on the LiveDataBus
 * either restart paging at page 1 or continue it. The page counter only moves forward after a full
 * page of 40 arrives, and the empty view is recomputed after every result, tip or empty callback.
 */
package com.mobile.home.family.page

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.home.databinding.HomeFragmentFamilyRankPageBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.FamilyData
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.ListUtils

class HomeFamilyPageRankFragment : MVVMBaseFragment<HomeFamilyVM>() {
    companion object {
        const val TAG = "HomeFamilyPageRankFragment"
    }

    //是的数据Tab
    private var mTabId: Int = 0

    private lateinit var mViewBinding: HomeFragmentFamilyRankPageBinding

    //Adapter
    private var mAdapter: HomeFamilyRankAdapter? = null

    //目前加载的page
    private var mPageNum = 1

    override fun findView() {

    }

    override fun setView() {
        arguments?.let {
            //需要显示的tabID
            mTabId = it.getInt("tabId", 0)
        }
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyRankPageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.homeFamilyRefresh.setOnLoadMoreListener {
            loadData(mTabId)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mFamilyListState.observe(this) {
            // The check against the view model's tab stops this page from binding a result when
            // the view model reports a tab different from this page's tab id.
            if (mViewModel.getTab() == mTabId)
                setAdapter(it)
        }
        LiveDataBus.with("HOME_FAMILY_REFRESH", Int::class.java).observe(this) {
            if (it == mTabId) {
                //重置下刷新状态
                mViewBinding.homeFamilyRefresh.setNoMoreData(false)
                // Resetting to page 1 before loading makes setAdapter replace the list rather than
                // append to it.
                mPageNum = 1
                loadData(it)
            }
        }
        // A load-more event carries a tab id, and only the matching page sends a request with its
        // own page number.
        LiveDataBus.with("HOME_FAMILY_LOAD_MORE", Int::class.java).observe(this) {
            if (it == mTabId)
                loadData(it)
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The first request is made on lazy init, so a page that is never shown sends nothing
        // until a bus event names its tab.
        loadData(mTabId)
    }


    //请求数据
    private fun loadData(tabId: Int) {
        // Tab 0 maps to active, 1 to newest and 2 to week; any other id, for example 3, falls
        // through to month.
        val type = when (tabId) {
            0 -> {
                "active"
            }
            1 -> {
                "newest"
            }
            2 -> {
                "week"
            }
            else -> {
                "month"
            }
        }
        // The page size of 40 must match the size check in setAdapter, which treats fewer than 40
        // rows as the last page.
        mViewModel.queryFamilyList(type, mPageNum, 40)
    }

    private fun setAdapter(data: List<FamilyData>) {
        // The first response builds the adapter and configures the recycler once, and later
        // responses reuse that adapter.
        mAdapter.let {
            if (it == null) {
                mAdapter = HomeFamilyRankAdapter(data)
                mAdapter?.mIsWeek = mTabId == 2
                mViewBinding.homeRvFamilyInfoRankPage.layoutManager =
                    WrapContentLLManager(context, RecyclerView.VERTICAL, false)
                mViewBinding.homeRvFamilyInfoRankPage.itemAnimator = null
                mViewBinding.homeRvFamilyInfoRankPage.setItemViewCacheSize(10)
                mViewBinding.homeRvFamilyInfoRankPage.isDrawingCacheEnabled = true
                mViewBinding.homeRvFamilyInfoRankPage.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                mViewBinding.homeRvFamilyInfoRankPage.setHasFixedSize(true)
                mViewBinding.homeRvFamilyInfoRankPage.adapter = mAdapter
                mAdapter?.setOnItemClickListener { adapter, _, position ->
                    val famliyData = adapter.data[position] as FamilyData
                    //跳转到房间
                    SC.get(IRoomModuleSvr::class.java).joinPartyRoom(requireContext(), famliyData.roomId)
                }
            } else {
                // mPageNum still holds the page that was just requested, because it is only
                // incremented after this branch.
                if (mPageNum == 1)
                    it.setNewData(data)
                else {
                    it.data.addAll(data)
                    it.notifyDataSetChanged()
                }
            }
        }

        //检查下一页
        if (!ListUtils.isListEmpty(data)) {
            // For example, 40 rows on page 1 move mPageNum to 2, while 25 rows end paging and
            // leave the page unchanged. An empty list changes neither.
            if (data.size < 40) {
                //没有更多数据了
                mViewBinding.homeFamilyRefresh.finishLoadMoreWithNoMoreData()
            } else
                mPageNum++
        }
        updateEmptyView()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        updateEmptyView()
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        updateEmptyView()
    }

    //关闭加载
    override fun onDismissLoading() {
        super.onDismissLoading()
        // Ends the footer's load-more state whether or not rows arrived, then posts false on the
        // finished channel.
        mViewBinding.homeFamilyRefresh.finishLoadMore()
        LiveDataBus.with("HOME_FAMILY_FINISHED").postValue(false)
    }

    private fun updateEmptyView() {
        //检查数据是否为空
        if (mAdapter == null || ListUtils.isListEmpty(mAdapter?.data)) {
            mViewBinding.homeRvFamilyInfoRankPage.visibility = View.GONE
            mViewBinding.homeLlFamilyEmpty.visibility = View.VISIBLE
        } else {
            mViewBinding.homeRvFamilyInfoRankPage.visibility = View.VISIBLE
            mViewBinding.homeLlFamilyEmpty.visibility = View.GONE
        }
    }

}
