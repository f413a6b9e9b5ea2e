/*
 * Shows a two-column grid of video profiles under a HomeVideoListHeadView header, requesting 40
 * items at a time through HomeFriendVM.queryVideoData. mPageNum is shared by the refresh and
 * load-more listeners, setAdapter and the item click: refresh resets it to 1, a full page advances
 * it, and a short page ends loading. Results arrive through mVideoListState, while onError and
 * onEmpty show the empty view for apiCode 111. The header is resumed whenever the fragment resumes
 * or becomes visible.
 */
package com.mobile.home.friend.video

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.gson.Gson
import com.mobile.common.decoration.GridItemDecoration
import com.mobile.home.databinding.HomeFragmentVideoBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.service.api.home.HomeVideoData
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils

class HomeVideoListFragment :
    MVVMBaseFragment<HomeFriendVM>() {

    private var mAdapter: HomeVideoListAdapter? = null
    private lateinit var mViewBinding: HomeFragmentVideoBinding
    private var headView: HomeVideoListHeadView? = null
    /**
     * The next page to request; it starts at 1 and grows only after a page of 40 or more items
     * arrives.
     */
    private var mPageNum = 1

    override fun getContentView(): View {
        mViewBinding = HomeFragmentVideoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Requests the first page before subscribing; empty lists never reach setAdapter.
        mViewModel.queryVideoData(40, mPageNum)
        mViewModel.mVideoListState.observe(this) { list ->
            if (!ListUtils.isListEmpty(list)) {
                setAdapter(list)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        headView?.onResume()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        headView?.onResume()
    }


    private fun setAdapter(data: List<HomeVideoData>) {
        mViewBinding.mEmpty.visibility = View.GONE
        // Page 1 replaces the list, so a pull-to-refresh drops the old items; later pages append.
        if (mPageNum == 1) {
            mAdapter?.setNewData(data)
        } else {
            mAdapter!!.addData(data)
        }
        if (!ListUtils.isListEmpty(data)) {
            //已经最后一页了
            if (data.size < 40) {
                //没有更多数据
                mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
        }
    }


    override fun setListener() {
        mViewBinding.mSmartRefreshLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryVideoData(40, mPageNum)
        }
        // Uses mPageNum as already advanced by setAdapter; it is not incremented here.
        mViewBinding.mSmartRefreshLayout.setOnLoadMoreListener {
            mViewModel.queryVideoData(40, mPageNum)
        }
    }

    override fun setView() {
        mAdapter = HomeVideoListAdapter()
        headView = HomeVideoListHeadView(context)
        mAdapter!!.setHeaderView(headView)
        mViewBinding.mRecyclerView.layoutManager = GridLayoutManager(context, 2)
        mViewBinding.mRecyclerView.addItemDecoration(
            GridItemDecoration(
                DensityUtil.dip2px(
                    BaseApp.gContext,
                    14f
                ), true
            )
        )
        mViewBinding.mRecyclerView.adapter = mAdapter
        // Passes the clicked position, the current page counter and the whole list as JSON to
        // HomeVideoActivity.
        mAdapter!!.setOnItemClickListener { adapter, _, position ->
            HomeVideoActivity.start(
                activity!!,
                position,
                mPageNum,
                Gson().toJson(adapter.data)
            )
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Stops both the refresh and load-more spinners whenever loading ends, whichever request
        // was running.
        mViewBinding.mSmartRefreshLayout.finishRefresh()
        mViewBinding.mSmartRefreshLayout.finishLoadMore()
    }

    private fun updateEmptyView() {
        // With no adapter or no rows, it shows the empty view and closes load-more. Otherwise it
        // only finishes load-more and hides the empty view.
        if (mAdapter == null || ListUtils.isListEmpty(mAdapter?.data)) {
            mViewBinding.mEmpty.visibility = View.VISIBLE
            mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            mViewBinding.mSmartRefreshLayout.finishLoadMore()
            mViewBinding.mEmpty.visibility = View.GONE
        }
    }

    override fun onError(apiCode: Int) {
        super.onError(apiCode)
        if (apiCode == 111) {
            updateEmptyView()
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        if (apiCode == 111) {
            updateEmptyView()
        }
    }


}
