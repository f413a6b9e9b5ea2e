/*
 * Shows one of two lists in a room's bottom sheet, chosen by the "tabId" argument: for 0, a paged
 * blacklist fetched through the view model, and otherwise the room session's online players, each
 * offered for blacklisting. Results arrive through LiveData observers registered in
 * initDataObserver, which also reads tabId; findView then uses tabId to make the first request.
 * Any setBlackList result reloads the list on screen, and the online tab also posts
 * ROOM_BLACK_LIST_REFRESH so a blacklist-tab instance reloads as well. mPage and mLoadPage let a
 * load-more request commit its page number only when data or an empty result comes back.
 */
package com.mobile.room.party.bottom.blacklist

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.view.EmptyFullView
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyFragmentBlackListBinding
import com.mobile.service.api.room.BlackBean
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.PlayerInfo

class PartyRoomBlackListFragment : MVVMBaseFragment<RoomVM>() {
    private lateinit var mViewBinding: PartyFragmentBlackListBinding
    private var mAdapter: BlackUserAdapter? = null
    /**
     * Page last shown in the list; initBlackList appends only when this is above 1.
     */
    private var mPage = 1
    /**
     * Page most recently requested; copied into mPage once its data or an empty response arrives.
     */
    private var mLoadPage = 1
    private var tabId = 0

    override fun setView() {
    }

    override fun getContentView(): View {
        mViewBinding = PartyFragmentBlackListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Throws if the fragment was created without arguments; a missing key falls back to the
        // blacklist tab.
        tabId = arguments!!.getInt("tabId", 0)
        if (tabId == 0) {
            mViewModel.mBlackList.observe(this) { datas: List<BlackBean> ->
                mPage = mLoadPage
                mViewBinding.smartRefreshLayout.finishLoadMore()
                mViewBinding.smartRefreshLayout.finishRefresh()
                initBlackList(datas)
            }
            // Posted by the online-tab instance after a setBlackList result, so this tab reloads
            // from page 1.
            LiveDataBus.with("ROOM_BLACK_LIST_REFRESH").observe(this) {
                blackListRefresh()
            }
        } else {
            // The posted value is ignored; the list is rebuilt from the session's current
            // onlinePlayers.
            LiveDataBus.with("ROOM_ONLINE_USER_LIST").observe(this) {
                mViewBinding.smartRefreshLayout.finishRefresh()
                val userInfos = ArrayList<PlayerInfo>()
                SC.get(IRoomSvr::class.java).session.onlinePlayers.forEach {
                    //过滤用户本身，房主，管理员
                    if (it.role > 2 && it.uid != mViewModel.uid) {
                        userInfos.add(it)
                    }
                }
                initPlayerAdapter(userInfos)
            }
        }
        mViewModel.mSetBlackListState.observe(this) {
            if (tabId == 0) {
                blackListRefresh()
            } else {
                val ctrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
                ctrl.queryOnlineUser()
                LiveDataBus.with("ROOM_BLACK_LIST_REFRESH").postValue(0)
            }
        }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        println("请求结束了！！")

        // Stops both spinners so a finished or failed request never leaves the refresh header or
        // load-more footer running.
        mViewBinding.smartRefreshLayout.finishLoadMore()
        mViewBinding.smartRefreshLayout.finishRefresh()
    }

    private fun blackListRefresh() {
        // Resetting both counters makes the response replace the list instead of appending to it.
        mPage = 1
        mLoadPage = 1
        mViewModel.getBlackList(mPage)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // An empty result on tab 0 counts as a loaded page: after a load-more of page 3 comes back
        // empty, mPage becomes 3, nothing is appended, and the size-0 list switches off further
        // loading.
        if (tabId == 0) {
            mPage = mLoadPage
            initBlackList(ArrayList())
        }

        mViewBinding.smartRefreshLayout.finishLoadMore()
        mViewBinding.smartRefreshLayout.finishRefresh()
    }

    private fun initBlackList(datas: List<BlackBean>) {
        // The first result, whatever its page, builds the adapter, layout manager, child-click
        // handler and empty view; later results replace the data on page 1 and append otherwise.
        if (mAdapter == null) {
            mAdapter = BlackUserAdapter(datas)
            val layoutManager = LinearLayoutManager(context)
            layoutManager.orientation = LinearLayoutManager.VERTICAL
            mViewBinding.rvList.layoutManager = layoutManager
            mViewBinding.rvList.adapter = mAdapter
            mAdapter!!.setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.tv_set) {
                    // Reads the row from the adapter's current data, so positions still match
                    // after pages are appended.
                    mViewModel.setBlackList(mAdapter!!.data[position].targetUid, 2)
                }
            }

            val emptyFullView = EmptyFullView(context)
            emptyFullView.setEmptyImg(R.color.transparent)
            emptyFullView.setEmptyTextColor(Color.parseColor("#66FFFFFF"))
            emptyFullView.setEmptyContent(getString(R.string.party_black_list_nobody))
            mAdapter!!.emptyView = emptyFullView

        } else if (mPage == 1) {
            mAdapter!!.setNewData(datas)
        } else {
            mAdapter!!.addData(datas)
        }

        // A page shorter than 20 rows is taken as the last one; for example, 7 rows stops further
        // load-more.
        if (datas.size < 20) {
            mViewBinding.smartRefreshLayout.setNoMoreData(true)
        }
    }

    private fun initPlayerAdapter(datas: List<PlayerInfo>) {
        // A new adapter replaces the previous one on every online-list update; this local shadows
        // the mAdapter field, which is left untouched.
        val mAdapter = PlayerUserAdapter(datas)
        mAdapter.setNewData(datas)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.rvList.layoutManager = layoutManager
        mViewBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_remove) {
                // Uses the local adapter's data, so the uid comes from the list just shown.
                mViewModel.setBlackList(mAdapter.data[position].uid, 1)
            }
        }
    }

    override fun findView() {
        // Initial load; tabId must already be read by initDataObserver, otherwise the default 0
        // requests the blacklist.
        if (tabId == 0) {
            mViewModel.getBlackList(mPage)
        } else {
            val ctrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
            ctrl.queryOnlineUser()

            // The online list arrives in one piece, so load-more is disabled on that tab.
            mViewBinding.smartRefreshLayout.setEnableLoadMore(false)
        }
    }

    override fun setListener() {
        //刷新
        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            if (tabId == 0) {
                blackListRefresh()
            } else {
                val ctrl = SC.get(IRoomSvr::class.java).mgr.userListCtrl
                ctrl.queryOnlineUser()
            }
        }
        //加载更多
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The next page is requested and becomes the current page once its result arrives,
            // so initBlackList sees mPage > 1 and appends.
            mLoadPage = mPage + 1
            mViewModel.getBlackList(mLoadPage)
        }
    }

}
