/*
 * Shows one tab of a paged diamond-detail list inside a refresh layout. The tab type comes from
 * the arguments, and page 1 is requested as soon as observers are set up. Each page the view model
 * emits goes through setAdapter, which builds the list on first use, then replaces or appends rows
 * and moves the page counter on. Pull-to-refresh resets the counter to 1, while load-more asks for
 * whatever page the counter holds. A bus event switches every row between detail and summary
 * display.
 */
package com.mobile.user.diamond.detail

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.user.WalletDiamondDetail
import com.mobile.user.databinding.UserFragmentDiamondDetailBinding
import com.mobile.user.diamond.UserDiamondVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.pelridor.xchat_framework.util.ListUtils

class UserDiamondDetailFragment : MVVMBaseFragment<UserDiamondVM>() {

    private lateinit var mViewBinding: UserFragmentDiamondDetailBinding

    /**
     * Next 1-based page to request; setAdapter moves it on only after a full page, so a short page
     * leaves it where it is.
     */
    private var mPageNum = 1
    private var mTabId = 0

    private var mAdapter: DiamondDetailAdapter? = null

    override fun getContentView(): View {
        mViewBinding = UserFragmentDiamondDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // With no "type" argument the list falls back to tab 1.
        mTabId = arguments?.getInt("type") ?: 1
        mViewModel.queryUserListDiamond(mPageNum, mTabId)

        mViewModel.mConsumeState.observe(this) {
            setAdapter(it)
        }

        // The event only takes effect once the adapter exists, and it redraws every row because
        // the flag changes how all rows are shown.
        LiveDataBus.with("USER_DIAMOND_DETAIL", Boolean::class.java).observe(this) {
            mAdapter?.apply {
                mIsDetail = it
                notifyDataSetChanged()
            }
        }
    }

    private fun setAdapter(it: List<WalletDiamondDetail>) {
        // The RecyclerView setup runs only on the first delivery, so the decoration is never added
        // twice.
        if (mAdapter == null) {
            mAdapter = DiamondDetailAdapter(it)
            val linearLayoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            //添加间距
            mViewBinding.userRvDiamondDetail.addItemDecoration(SpacesItemDecoration(0, 0))
            //设置布局样式
            mViewBinding.userRvDiamondDetail.layoutManager = linearLayoutManager
            // 去除item动画
            mViewBinding.userRvDiamondDetail.itemAnimator = null
            mViewBinding.userRvDiamondDetail.run {
                // 优化？
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                setHasFixedSize(true)
            }
            //加载适配器
            mViewBinding.userRvDiamondDetail.adapter = mAdapter
        } else {
            // Page 1 means the first load or a pull-to-refresh, so the rows are replaced; any
            // later page is appended.
            if (mPageNum == 1) {
                mAdapter?.setNewData(it)
            } else {
                mAdapter!!.data.addAll(it)
                mAdapter?.notifyDataSetChanged()
            }
        }
        // An empty page never reaches here: the repository reports it as EMPTY (see onEmpty).
        if (!ListUtils.isListEmpty(it)) {
            // With 40 rows, mPageNum goes from 1 to 2 for the next load-more; with 25 rows,
            // load-more is closed and the page stays at 1.
            if (it.size < 40) {
                // 没有更多数据
                mViewBinding.userSrlDiamond.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
        }
    }

    /**
     * An empty page (for example the one after a last page of exactly 40 rows) does not advance
     * the page and marks that there is no more data.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // 没有更多数据
        mViewBinding.userSrlDiamond.finishLoadMoreWithNoMoreData()
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Both indicators are closed because a finished request may have come from either refresh
        // or load-more.
        mViewBinding.userSrlDiamond.finishRefresh()
        mViewBinding.userSrlDiamond.finishLoadMore()
    }

    override fun findView() {
    }

    override fun setListener() {
        mViewBinding.userSrlDiamond.setOnRefreshListener { refreshLayout ->
            mPageNum = 1
            mViewModel.queryUserListDiamond(mPageNum, mTabId)
        }

        //上拉加载
        mViewBinding.userSrlDiamond.setOnLoadMoreListener { refreshLayout ->
            mViewModel.queryUserListDiamond(mPageNum, mTabId)
        }
    }

    override fun setView() {
        mViewBinding.userSrlDiamond.setEnableRefresh(true)
        mViewBinding.userSrlDiamond.setEnableLoadMore(true)
    }

}
