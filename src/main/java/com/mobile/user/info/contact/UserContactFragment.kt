/*
 * Shows one of four paged contact lists, picked by the "tabId" argument, with pull-to-refresh and
 * load-more. onViewCreated asks for the first page, and setListener asks for a refreshed first
 * page or the next page. Results come back through the mContactLiveData observer or through
 * onEmpty. mPage is the last page applied and mRequestPage is the page in flight; together they
 * decide whether rows replace or append and which finish call stops the refresh layout. The
 * adapter is built on the first non-empty result.
 */
package com.mobile.user.info.contact

import android.os.Bundle
import android.view.View
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.service.api.user.UserContactBean
import com.mobile.user.R
import com.mobile.user.databinding.UserFragmentContactBinding
import com.module.user.api.IUserModuleSvr
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dalvenix.core.util.DensityUtil
import com.pelridor.xchat_framework.util.ListUtils

class UserContactFragment : MVVMBaseFragment<UserContactVM>() {

  private var mAdapter: UserContactAdapter? = null
  /**
   * Read once in onViewCreated; a value outside 0–3 sends no query at all.
   */
  private var mTabId = 0
  private lateinit var mViewBinding: UserFragmentContactBinding

  private var mPage = 1//页码
  /**
   * Page of the latest request; copied into mPage only when a result or an empty response arrives.
   */
  private var mRequestPage = 1

  /**
   * On the first call this builds the adapter, the layout manager, the 10dp spacing and the click
   * handler, using the list as it is. Later calls replace the rows when mPage is 1 and append them
   * otherwise.
   */
  private fun setAdapter(mDataList: List<UserContactBean>) {
    if (mAdapter == null) {
      mAdapter = UserContactAdapter(mDataList)
      // 1 = vertical orientation
      mViewBinding.userRvContact.layoutManager = WrapContentLLManager(context, 1, false)
      mViewBinding.userRvContact.addItemDecoration(SpacesItemDecoration(0, DensityUtil.dip2px(BaseApp.gContext, 10f)))
      mViewBinding.userRvContact.adapter = mAdapter
      // Looks up the uid at the clicked position in the adapter's current rows and opens that
      // user's info page.
      mAdapter!!.setOnItemClickListener { adapter, view, position ->
        if (!ListUtils.isListEmpty(mAdapter!!.data)) {
          val uid = mAdapter!!.data[position].uid
          SC.get(IUserModuleSvr::class.java).startInfo(view.context, uid)
        }
      }
    } else {
      if (mPage == 1) {
        mAdapter?.setNewData(mDataList)
      } else {
        mAdapter?.addData(mDataList)
      }
    }
  }

  override fun getContentView(): View {
    // Every other method uses mViewBinding, so it must be inflated here before any of them runs.
    mViewBinding = UserFragmentContactBinding.inflate(layoutInflater)
    return mViewBinding.root
  }

  override fun findView() {
  }

  override fun setView() {
  }

  override fun initDataObserver() {
    super.initDataObserver()
    // 列表数据
    mViewModel.mContactLiveData.observe(this) {
      // Set before setDataView so setAdapter sees the page this result belongs to. For example,
      // with mPage 2, load-more sets mRequestPage to 3; when the result arrives, mPage becomes 3
      // and the rows are appended.
      mPage = mRequestPage
      setDataView(it)
      if (mPage == 1) {
        mViewBinding.mSmartRefreshLayout.finishRefresh()
      } else {
        if (it.size < 20) { // 一页的数据不到20，认为没有下一页数据。
          mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
        } else {
          mViewBinding.mSmartRefreshLayout.finishLoadMore()
        }
      }
    }
  }

  /**
   *  内容区域显示/隐藏
   */
  private fun setDataView(mDataList: List<UserContactBean>) {
    // An empty list hides the RecyclerView and shows the empty view whatever page it came from,
    // and it leaves the adapter as it is.
    val isEmpty = ListUtils.isListEmpty(mDataList)
    if (!isEmpty) {
      mViewBinding.userRvContact.visibility = View.VISIBLE
      mViewBinding.userLlContactEmpty.visibility = View.GONE
      setAdapter(mDataList)
    } else {
      mViewBinding.userRvContact.visibility = View.GONE
      mViewBinding.userLlContactEmpty.visibility = View.VISIBLE
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With no argument, tab 0 is used.
    mTabId = arguments?.getInt("tabId") ?: 0
    when (mTabId) {
      0 -> {
        mViewModel.queryIntimateData(mPage)
        mViewBinding.userTvContactEmpty.text = ResUtils.getText(R.string.intimate_contact_empty)
      }
      1 -> {
        mViewModel.queryFriendData(mPage)
        mViewBinding.userTvContactEmpty.text = ResUtils.getText(R.string.common_not_friend)
      }
      2 -> {
        mViewModel.queryFlowData(mPage)
        mViewBinding.userTvContactEmpty.text = ResUtils.getText(R.string.common_not_attention)
      }
      3 -> {
        mViewModel.queryFansData(mPage)
        mViewBinding.userTvContactEmpty.text = ResUtils.getText(R.string.common_not_fans)
      }
    }
  }

  /**
   * Brings mPage up to the requested page. On page 1 it shows the empty view and ends the refresh.
   * On every page it marks that no more data can be loaded.
   */
  override fun onEmpty(apiCode: Int) {
    super.onEmpty(apiCode)
    mPage = mRequestPage
    if (mPage == 1) {
      mViewBinding.userRvContact.visibility = View.GONE
      mViewBinding.userLlContactEmpty.visibility = View.VISIBLE
      mViewBinding.mSmartRefreshLayout.finishRefresh()
    }
    mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
  }

  override fun setListener() {
    //下拉刷新和上拉加载
    mViewBinding.mSmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
      override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The next page is requested and becomes mPage only when its result arrives, so a failed
        // request asks for the same page again.
        mRequestPage = mPage + 1
        when (mTabId) {
          0 -> {
            mViewModel.queryIntimateData(mRequestPage)
          }
          1 -> {
            mViewModel.queryFriendData(mRequestPage)
          }
          2 -> {
            mViewModel.queryFlowData(mRequestPage)
          }
          3 -> {
            mViewModel.queryFansData(mRequestPage)
          }
        }
      }

      override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resets both counters so the result replaces the list and the next load-more asks for
        // page 2.
        mPage = 1
        mRequestPage = 1
        when (mTabId) {
          0 -> {
            mViewModel.queryIntimateData(mPage)
          }
          1 -> {
            mViewModel.queryFriendData(mPage)
          }
          2 -> {
            mViewModel.queryFlowData(mPage)
          }
          3 -> {
            mViewModel.queryFansData(mPage)
          }
        }
      }
    })
  }
}
