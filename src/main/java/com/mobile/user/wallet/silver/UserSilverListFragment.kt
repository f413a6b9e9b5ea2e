/*
 * Shows a paged list of props for one `propType`, which it reads from the fragment arguments. Page
 * 1 loads when observers are set up, and load-more asks for the next page. Each result updates
 * `mPageNum` and then replaces or extends the adapter data. A matching `USER_SILVER_REFRESH` event
 * restarts from page 1. Each time loading ends, `USER_SILVER_REFRESH_FINISH` is posted. Tapping an
 * item opens `UserSilverBuyPropDialog` for that item.
 */
package com.mobile.user.wallet.silver

import android.view.View
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.user.PropList
import com.mobile.user.databinding.UserFragmentListBinding
import com.mobile.user.wallet.UserWalletVM

/**
 *description 银币道具列表fragment
 */
class UserSilverListFragment : MVVMBaseFragment<UserWalletVM>() {

    private lateinit var mViewBinding: UserFragmentListBinding
    /**
     * Starts at 1 and is replaced by the `propType` argument in `initDataObserver`.
     */
    private var propType = 1
    /**
     * The page of the most recent result, which `setAdapter` uses to choose between replacing and
     * appending.
     */
    private var mPageNum = 1
    /**
     * The page last asked for; it is copied into `mPageNum` only when a result arrives.
     */
    private var mRequestPage = 1
    private val adapter = UserSilverAdapter(ArrayList()) //道具列表

    override fun getContentView(): View {
        mViewBinding = UserFragmentListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
        mViewBinding.mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (activity == null) return@setOnItemClickListener
            val item = adapter.data[position]
            UserSilverBuyPropDialog(item).show(childFragmentManager, "UserSilverBuyPropDialog")
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        arguments!!.run {
            // If the bundle has no `propType` key, `getInt` yields 0.
            propType = getInt("propType")
        }
        mViewModel.getSilverList(propType, mPageNum)

        mViewModel.mGetSilverListState.observe(this) {
            // The page moves forward before the null check, so a null result still counts as that
            // page having loaded.
            mPageNum = mRequestPage
            if (it != null) {
                setAdapter(it)
            }
        }
        LiveEventBus.get("USER_SILVER_REFRESH", Int::class.java).observe(this) {
            if (it == propType) {
                // Both counters are reset so that the next result replaces the list instead of
                // adding to it.
                mPageNum = 1
                mRequestPage = 1
                mViewModel.getSilverList(propType, mPageNum)
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.homePartyListRefresh.finishLoadMore()
        // Posts 0 after every load, which tells `USER_SILVER_REFRESH_FINISH` observers that a load
        // has ended.
        LiveEventBus.get("USER_SILVER_REFRESH_FINISH", Int::class.java).post(0)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty result on a later page leaves mPageNum where it was, so the next attempt asks
        // for the same page again.
        mViewBinding.homePartyListRefresh.setNoMoreData(true)
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.homePartyListRefresh.setOnLoadMoreListener {
            // With `mPageNum` at 2, this asks for page 3, and `mPageNum` stays at 2 until that
            // result arrives.
            mRequestPage = mPageNum + 1
            mViewModel.getSilverList(propType, mRequestPage)
            // Clears the no-more flag so that the footer can trigger again if this page turns out
            // to be full.
            mViewBinding.homePartyListRefresh.setNoMoreData(false)
        }
    }

    private fun setAdapter(data: List<PropList>) {
        if (mPageNum == 1) {
            adapter.setNewData(data)
        } else {
            adapter.addData(data)
        }
        // A page with fewer than 50 items is treated as the last one; for example, 30 items stops
        // further load-more.
        if (data.size < 50) {
            mViewBinding.homePartyListRefresh.setNoMoreData(true)
        }
    }

}
