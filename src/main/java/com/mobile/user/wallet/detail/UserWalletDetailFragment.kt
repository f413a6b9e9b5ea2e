/*
 * Lists one tab's gold records in pages, with pull-to-refresh and load-more. The tab id comes from
 * the "tabId" argument and is sent with mPageNum to queryUserListGold. Results come back through
 * mConsumeState into setAdapter, which builds, replaces or extends the list and decides whether to
 * advance the page. Refresh resets the page to 1 before querying, while load-more reuses whatever
 * page setAdapter last moved to. onEmpty and onDismissLoading end the refresh layout's loading
 * states.
 */
package com.mobile.user.wallet.detail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.user.WalletGoldDetail
import com.mobile.user.databinding.UserFragmentWalletDetailBinding
import com.mobile.user.wallet.UserWalletVM
import com.pelridor.xchat_framework.util.ListUtils

/**
 * 钱包详细
 */
class UserWalletDetailFragment : MVVMBaseFragment<UserWalletVM>() {
    private lateinit var mViewBinding: UserFragmentWalletDetailBinding
    private var mTabId = 0
    /**
     * This is the page to request next. It starts at 1, only setAdapter raises it and only refresh
     * resets it.
     */
    private var mPageNum = 1
    /*** 适配器*/
    private var mAdapter: WalletDetailAdapter? = null

    override fun getContentView(): View {
        mViewBinding = UserFragmentWalletDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        // Without arguments the tab id falls back to 0.
        mTabId = arguments?.getInt("tabId") ?: 0
        mViewModel.queryUserListGold(mPageNum, mTabId)

        mViewModel.mConsumeState.observe(this) {
            setAdapter(it)
        }

        // A bus event switches every row between detail and brief display, so notifyDataSetChanged
        // redraws all rows. Before the first page arrives there is no adapter, and the event is
        // dropped.
        LiveDataBus.with("USER_GOLD_DETAIL", Boolean::class.java).observe(this) { isDetail ->
            mAdapter?.also { adapter ->
                adapter.mIsDetail = isDetail
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun setListener() {
        mViewBinding.userSrlWallet.setOnRefreshListener {
            mPageNum = 1
            mViewModel.queryUserListGold(mPageNum, mTabId)
        }

        mViewBinding.userSrlWallet.setOnLoadMoreListener {
            // There is no increment here because setAdapter already moved mPageNum past the last
            // full page.
            mViewModel.queryUserListGold(mPageNum, mTabId)
        }
    }

    override fun setView() {
        mViewBinding.userSrlWallet.setEnableRefresh(true) //启用刷新
        mViewBinding.userSrlWallet.setEnableLoadMore(true) //启用加载
    }

    override fun findView() {

    }

    private fun setAdapter(data: List<WalletGoldDetail>) {
        // The first result creates the adapter with its data, whatever the page number. Later
        // results go through the page check below.
        if (null == mAdapter) {
            mAdapter = WalletDetailAdapter(data)
            val layoutManager = WrapContentLLManager(context, RecyclerView.VERTICAL, false)
            mViewBinding.userRvWalletDetail.addItemDecoration(SpacesItemDecoration(0, 0))
            mViewBinding.userRvWalletDetail.layoutManager = layoutManager
            mViewBinding.userRvWalletDetail.itemAnimator = null
            mViewBinding.userRvWalletDetail.isDrawingCacheEnabled = true
            mViewBinding.userRvWalletDetail.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.userRvWalletDetail.setHasFixedSize(true)
            mViewBinding.userRvWalletDetail.adapter = mAdapter
        } else {
            // Page 1, which follows a refresh, replaces the list, and higher pages append to it.
            if (mPageNum == 1) {
                mAdapter?.setNewData(data)
            } else {
                mAdapter?.also {
                    it.data.addAll(data)
                    it.notifyDataSetChanged()
                }

            }
        }
        // A page of 40 items means more may follow, so the page number advances; for example 40
        // items on page 1 make the next load ask for page 2, while 12 items end loading. An empty
        // page never reaches here: the repository reports it as EMPTY (see onEmpty).
        if (!ListUtils.isListEmpty(data)) {
            if (data.size < 40) {
                mViewBinding.userSrlWallet.finishLoadMoreWithNoMoreData()
            } else {
                mPageNum++
            }
        }
    }

    /** An empty page does not advance the page and marks that there is no more data. */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mViewBinding.userSrlWallet.finishLoadMoreWithNoMoreData()
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.userSrlWallet.finishRefresh()
        mViewBinding.userSrlWallet.finishLoadMore()
    }
}
