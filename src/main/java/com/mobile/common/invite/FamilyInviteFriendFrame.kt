/*
 * Shows one paged list of the user's friends, follows or fans, picked by the tab, so they can be
 * invited to a family, loading 20 rows a page through FamilyInviteVM. The tab and the family id
 * live in the fragment's arguments bundle. setView sets up the list and calls setTab, which resets
 * paging and asks for page 1. Load-more asks for the next page, and then the LiveData observer or
 * onEmpty settles the current page and the footer state.
 */
package com.mobile.common.invite

import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.R
import com.mobile.common.databinding.FrameFamilyInviteFriendBinding
import com.mobile.common.view.EmptyFullView

/**
 * The empty primary constructor lets the framework recreate the fragment, which then reads its
 * values back from the arguments bundle.
 */
class FamilyInviteFriendFrame() : MVVMBaseFragment<FamilyInviteVM>() {
    constructor(mTab: Int, roomFamilyId: Long) : this() {
        arguments = bundleOf("mTab" to mTab, "roomFamilyId" to roomFamilyId)
    }
    /**
     * Backed by the arguments bundle, so both get and set throw if the fragment was built without
     * arguments.
     */
    var mTab: Int
        get() = requireArguments().getInt("mTab")
        set(value) = requireArguments().putInt("mTab", value)
    val roomFamilyId: Long get() = requireArguments().getLong("roomFamilyId")
    private lateinit var mViewBinding: FrameFamilyInviteFriendBinding
    /**
     * mPage is the last page actually shown and mRequestPage is the page being fetched. Both start
     * at 1.
     */
    private var mPage = 1
    private var mRequestPage = 1
    private val adapter: FamilyInviteFriendAdapter by lazy { FamilyInviteFriendAdapter() }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mContactLiveData.observe(this) { list ->
            mPage = mRequestPage
            if (mPage == 1) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
            // Fewer than 20 rows (the page size the view model asks for) means there are no more
            // pages. For example, page 3 with 7 rows is appended and the footer switches to
            // no-more-data, while exactly 20 rows leaves load-more open.
            when (list.size) {
                in 0..19 -> {
                    mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    mViewBinding.mSmartRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty later page (after a last page of exactly 20 rows) keeps the rows shown and
        // ends load-more.
        if (mRequestPage == 1) {
            // Page 1 came back empty, so rows left from an earlier tab are dropped and the empty
            // view can show.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
        }
        mViewBinding.mSmartRefreshLayout.finishLoadMoreWithNoMoreData()
    }

    override fun getContentView(): View {
        mViewBinding = FrameFamilyInviteFriendBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setListener() {
        // Posts 1 on the dialog's change key; whoever observes that key decides what it does.
        mViewBinding.back.setOnClickListener {
            LiveDataBus.with(FamilyInviteDialog.CHANGE_KEY, Int::class.java).postValue(1)
        }
        mViewBinding.mSmartRefreshLayout.setOnLoadMoreListener {
            // The page moves forward only when the requested page arrives, so a failed request
            // asks for the same page again.
            mRequestPage = mPage + 1
            mViewModel.getInviteFriendData(mRequestPage, mTab)
        }
    }

    fun setTab(tab: Int) {
        // mViewBinding is lateinit, so calling this before getContentView throws, and the
        // exception is only logged.
        try {
            mTab = tab
            mPage = 1
            mRequestPage = 1
            // Tabs other than 2, 3 and 4 keep the current title, and the view model sends no
            // request for them.
            when (tab) {
                2 -> mViewBinding.title.text = getString(R.string.common_friend_text)
                3 -> mViewBinding.title.text = getString(R.string.common_follow_text)
                4 -> mViewBinding.title.text = getString(R.string.common_fans_text)
            }
            mViewModel.getInviteFriendData(mPage, tab)
            // Clears the no-more-data state left by the previous tab so that load-more works
            // again.
            mViewBinding.mSmartRefreshLayout.setNoMoreData(false)
        } catch (e: Exception) {
            Log.e("报错", "${e.message}")
        }
    }

    override fun setView() {
        mViewBinding.mRecyclerView.layoutManager = LinearLayoutManager(context)
        mViewBinding.mRecyclerView.adapter = adapter
        adapter.setFamilyId(roomFamilyId)
        val view = EmptyFullView(context)
        adapter.emptyView = view
        // Runs the first load for the tab taken from the arguments.
        setTab(mTab)
    }
}
