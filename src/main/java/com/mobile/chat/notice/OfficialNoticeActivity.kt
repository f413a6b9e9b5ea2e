/*
 * Lists official notices of the type named by the intent extra, loading them page by page through
 * ChatVM and pull-to-refresh. Each page that arrives is inserted at the top of
 * OfficialNoticeAdapter, so later-fetched pages sit above earlier ones. mPage advances only when a
 * reply or an empty result comes back. Taps route on skipType. Dynamic-edit links first request
 * dynamic details and store the tapped row in mPposition, and the mDynamicDetail observer then
 * decides what to do.
 */
package com.mobile.chat.notice

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityOfficialNoticeBinding
import com.mobile.common.CommonConstant
import com.mobile.common.utils.NotificationJumpUtils
import com.mobile.common.web.CommonWebActivity
import com.module.user.api.IUserModuleSvr

class OfficialNoticeActivity : MVVMBaseActivity<ChatVM>() {

  private lateinit var mViewBinding: ChatActivityOfficialNoticeBinding

  private val mAdapter by lazy { OfficialNoticeAdapter() }

  var type: Int = 0

  override fun getContentView(): View {
    mViewBinding = ChatActivityOfficialNoticeBinding.inflate(layoutInflater)
    return mViewBinding.root
  }


  private val mLayoutManager by lazy { LinearLayoutManager(this) }

  override fun initDataObserver() {
    super.initDataObserver()
    type = intent.getIntExtra("type", 0)
    if (type == 1) { // 系统通知
      mViewBinding.title.text = getString(R.string.system_notice)
    }
    getViewModel().getPushMessage(mPage, type)
    getViewModel().mGetPushMessageState.observe(this) {
      mPage = mRequestPage
      // Inserting at index 0 stacks pages. Page 1 with 50 rows followed by page 2 with 20 leaves
      // page 2 at positions 0 to 19 and page 1 at 20 to 69.
      mAdapter.addData(0, it)
      // Exactly 50 rows counts as a full page, so more may follow; 37 rows, say, ends refreshing
      // with no more data.
      if (it.size == 50) {
        mViewBinding.smartRefreshLayout.finishRefresh()
      } else {
        mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
      }
      // Only the first delivery scrolls, and it goes to the last row of that page, which is the
      // bottom of the list at that point.
      if (mIsFirst) {
        mIsFirst = false
        mViewBinding.recyclerView.scrollToPosition(it.size - 1)
      }
    }
    getViewModel().mDynamicDetail.observe(this) { dynamicBean ->
      if (dynamicBean.status == 2)
        startActivity(
          NotificationJumpUtils.getIntent(
            mAdapter.data[mPposition]!!.skipUri,
            mAdapter.data[mPposition]!!.skipParam
          )
        )
      else if (dynamicBean.status == 0) {
        BaseToast.show(R.string.dynamic_waiting)
      } else {
        BaseToast.show(R.string.dynamic_done)
      }
    }
  }

  override fun onEmpty(apiCode: Int) {
    super.onEmpty(apiCode)
    // An empty reply still commits the requested page, so the next refresh asks for the page after
    // it.
    mPage = mRequestPage
    mViewBinding.smartRefreshLayout.finishRefreshWithNoMoreData()
  }

  /**
   * mPage is the last page committed; mRequestPage is the one most recently asked for.
   */
  private var mPage = 1
  private var mRequestPage = 1

  private var mIsFirst = true

  override fun setListener() {
    mViewBinding.toolbar.setOnBackBtnListener {
      finish()
    }
    mViewBinding.feedback.setOnClickListener {
      SC.get(IUserModuleSvr::class.java).startFeedback(this)
    }
    mViewBinding.smartRefreshLayout.setOnRefreshListener {
      // The page after mPage is asked for, so the first refresh asks for page 2; mPage takes it
      // only when it arrives.
      mRequestPage = mPage + 1
      getViewModel().getPushMessage(mRequestPage, type)
    }
    mAdapter.setOnItemClickListener { adapter, view, position ->
      if (mAdapter.data.isNotEmpty() && mAdapter.data[position] != null)
        // skipType 1 opens skipUri in the web activity; any value other than 1 or 2, null
        // included, does nothing on tap.
        if (mAdapter.data[position]?.skipType != null && mAdapter.data[position]?.skipType == 1) {
          CommonConstant.start(
            this,
            mAdapter.data[position]!!.skipUri!!,
            CommonWebActivity::class.java
          )
        } else if (mAdapter.data[position]?.skipType != null && mAdapter.data[position]?.skipType == 2) {
          if (!mAdapter.data[position]?.skipUri.isNullOrEmpty() && mAdapter.data[position]?.skipUri!!.contains(
              NotificationJumpUtils.dynamicEditActivity
            )
          ) {
            // the id sits between "dynamicId=" and "#"
            val uri = "dynamicId="
            // The start offset of 10 is the length of "dynamicId=", so "...dynamicId=123#x" yields
            // "123", which is parsed to 123.
            val dynamicId = mAdapter.data[position]?.skipUri?.substring(
              mAdapter.data[position]?.skipUri!!.indexOf(uri) + 10,
              mAdapter.data[position]?.skipUri!!.indexOf("#")
            )
            getViewModel().dynamicDetails(dynamicId?.toLong()!!)
            // The mDynamicDetail observer reads this later to find which row to open.
            mPposition = position
          } else {
            startActivity(
              NotificationJumpUtils.getIntent(
                mAdapter.data[position]!!.skipUri,
                mAdapter.data[position]!!.skipParam
              )
            )
          }
        }
    }
  }

  private var mPposition = 0

  override fun setView() {
    super.setView()
    mViewBinding.recyclerView.layoutManager = mLayoutManager
    mViewBinding.recyclerView.adapter = mAdapter
  }
}
