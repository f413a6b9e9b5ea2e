/*
 * Shows one tab of party rooms in a two-column grid, loaded from HomeFamilyVM 40 at a time. The
 * first lazy init, each HOME_PARTY_REFRESH event for this tab and each load-more gesture call
 * loadData. Results come back through mChamberListState, are filtered by tab, and setAdapter then
 * replaces or appends them. mPageNum is the shared paging state: it advances only after a full
 * page and resets to 1 on refresh.
 */
package com.mobile.home.family.party

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.databinding.HomeFragmentPartyTabListBinding
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.RoomHomeItem
import com.module.room.api.IRoomModuleSvr
import com.pelridor.xchat_framework.util.ListUtils
import android.view.View

class HomePartyTabListFragment : MVVMBaseFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: HomeFragmentPartyTabListBinding
    private var mPageNum = 1
    private var mTabId = 0
    private var mAdapter: HomePartyAdapter? = null

    override fun findView() {
    }
    override fun getContentView(): View {
        mViewBinding = HomeFragmentPartyTabListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        val data = arguments
        // Missing arguments or a missing key leave the tab id at 0.
        mTabId = data?.getInt("tabId", 0) ?: 0
        mAdapter = HomePartyAdapter(arrayListOf())
        val layoutManager = GridLayoutManager(context, 2)
        mViewBinding.homePartyListRecyclerView.layoutManager = layoutManager
        mViewBinding.homePartyListRecyclerView.itemAnimator = null
        mViewBinding.homePartyListRecyclerView.setItemViewCacheSize(10)
        mViewBinding.homePartyListRecyclerView.setHasFixedSize(true)
        mViewBinding.homePartyListRecyclerView.adapter = mAdapter
        val emptyView = EmptyView(context)
        emptyView.setEmptyContent(ResUtils.getText(R.string.common_empty_party_title))
        mAdapter!!.setEmptyView(emptyView)
        // Tapping a room asks the room module to join it by its roomId.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            val roomHomeItem: RoomHomeItem =
                    adapter.data[position] as RoomHomeItem
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, roomHomeItem.roomId)
        }
    }

    override fun setListener() {
        mViewBinding.homePartyListRefresh.setOnLoadMoreListener {
            loadData(mTabId)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mChamberListState.observe(this, {
            // Emissions are ignored unless the view model's current party tab equals this
            // fragment's mTabId.
            if (mViewModel.getTabParty() == mTabId) {
                if (it != null && it.size > 0) {
                    setAdapter(it)
                } else if (mPageNum == 1) {
                    mAdapter?.data?.clear()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        })
        LiveDataBus.with("HOME_PARTY_REFRESH", Int::class.java).observe(this, {
            val tabId = it ?: 0
            if (tabId == mTabId) {
                // Load-more is re-enabled before restarting from page 1, because an earlier short
                // page may have turned it off.
                mViewBinding.homePartyListRefresh.setNoMoreData(false)
                mPageNum = 1
                loadData(tabId)
            }
        })
    }

    /**
     * Page 1 replaces the data and later pages append. Example: 40 rooms on page 1 set mPageNum to
     * 2, so the next load-more asks for page 2. If that page returns 12 rooms, they are appended,
     * no-more-data is flagged, and mPageNum stays at 2.
     */
    private fun setAdapter(it: List<RoomHomeItem>) {
        if (mPageNum == 1) {
            mAdapter?.setNewData(it)
        } else {
            mAdapter!!.data.addAll(it)
            mAdapter?.notifyDataSetChanged()
        }
        if (!ListUtils.isListEmpty(it)) {
            // a page shorter than 40 items is the last one
            if (it.size < 40){
                mViewBinding.homePartyListRefresh.setNoMoreData(true)
            }else{
                mPageNum++
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Ends the load-more indicator whenever loading finishes, then posts false to
        // HOME_PARTY_FINISHED.
        mViewBinding.homePartyListRefresh.finishLoadMore()
        LiveDataBus.with("HOME_PARTY_FINISHED").postValue(false)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        if (mPageNum == 1) {
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        loadData(mTabId)
    }

    /**
     * The parameter shadows the field of the same name, and the page number is always taken from
     * mPageNum.
     */
    private fun loadData(mTabId: Int) {
        mViewModel.queryPartyList(mTabId, mPageNum)
    }
}
