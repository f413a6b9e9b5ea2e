package com.mobile.user.shop

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.view.EmptyFullView
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserFragmentPropShopBinding
import com.mobile.user.prop.UserPropShowDialog
import com.module.user.api.IUserModuleSvr

class UserShopProFragment : MVVMBaseFragment<UserVM>() {
    private lateinit var mViewBinding: UserFragmentPropShopBinding
    /**
     * Shop category sent to getGoldMall; it is replaced from the "type" argument when observers
     * are set up.
     */
    private var type: Int = 1
    private var mAdapter = UserPropShopAdapter()
    private var mPageNum: Int = 1
    /**
     * A new dialog instance is created for every row tap, with its own copy of the arguments.
     */
    private var showPropDialog = UserPropShowDialog(true)
    private var mRequestPage: Int = 1

    override fun findView() {
    }

    override fun setView() {
        mAdapter.setNewData(ArrayList())
        mAdapter.setEmptyView(EmptyFullView(context!!))
        mViewBinding.rvShopList.setAdapter(mAdapter)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            showPropDialog = UserPropShowDialog(true)
            showPropDialog.arguments = this.arguments?.let { Bundle(it) } ?: Bundle()
            showPropDialog.arguments!!.putSerializable("prop", mAdapter.data[position])
            showPropDialog.show(activity!!.supportFragmentManager, "UserPropShowDialog")
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            SC.get(IUserModuleSvr::class.java).showBuyPropDialog(parentFragmentManager, mAdapter.data[position])
        }

    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Read here rather than in setView, because the first page request on the next line needs
        // it.
        type = arguments?.getInt("type") ?: 1
        mViewModel.getGoldMall(type, mPageNum)

        mViewModel.mStopList.observe(this, Observer {
            mPageNum = mRequestPage

            // Page 1 replaces the list, so a refresh drops earlier pages; later pages are
            // appended.
            if (mPageNum == 1) {
                mAdapter.setNewData(it)
            } else {
                mAdapter.addData(it)
            }

            // a page shorter than 40 items is the last one
            if (it.size < 40) {
                mViewBinding.smartRefreshLayout.setNoMoreData(true)
            }
        })
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mViewBinding.smartRefreshLayout.setNoMoreData(true)
    }

    // Every answer, a page, an empty one or a failure, ends the refresh or load-more, so the same
    // page can be asked again after a failure.
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    override fun setListener() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            // Clears the end-of-list flag left by a short page or an empty response, so paging can
            // start again.
            mViewBinding.smartRefreshLayout.setNoMoreData(false)
            mPageNum = 1
            mRequestPage = 1
            mViewModel.getGoldMall(type, mPageNum)
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // Goes up only when the page arrives, so a failed load retries the same page number
            // on the next attempt.
            mRequestPage = mPageNum + 1
            mViewModel.getGoldMall(type, mRequestPage)
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentPropShopBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    companion object {

        /**
         * Stores type in the arguments, where initDataObserver reads it back.
         */
        fun newInstant(type: Int): UserShopProFragment {

            val fragment = UserShopProFragment()
            var bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }
}
