/*
 * Shows one of two paged lists for a family, chosen by the "isFirst" argument: its rooms in a
 * vertical list or its members in a four-column grid. setView reads the arguments and makes the
 * first request, and getListData asks the view model for the current page. The view model's
 * LiveData results come back through the observers, which replace the list on page 1 and append it
 * otherwise. The refresh layout resets or advances pageNum, and the loading callbacks stop its
 * spinners.
 */
package com.mobile.home.family

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.databinding.UserFragmentFamilyBinding
import com.mobile.home.family.adapter.UserFamilyMemberAdapter
import com.mobile.home.family.adapter.UserFamilyRoomAdapter
import com.mobile.service.api.home.RoomItem
import com.mobile.service.api.room.PlayerInfo
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr
import com.scwang.smartrefresh.layout.api.RefreshLayout

class UserFamilyRoomFragment : MVVMBaseFragment<HomeFamilyVM>() {

    private lateinit var mViewBinding: UserFragmentFamilyBinding
    private var mMemberAdapter: UserFamilyMemberAdapter? = null
    private var mRoomAdapter: UserFamilyRoomAdapter? = null
    /**
     * Refresh sets this back to 1 and load more adds one; page 1 means replace, any later page
     * means append.
     */
    private var pageNum = 1 //初始页码
    /**
     * True selects the room list, false the member list; only setView assigns it.
     */
    private var isFirst = true //第一个 或第二个
    /**
     * Stays empty when the argument is missing and is passed to both requests as it stands.
     */
    private var familyId = ""

    /**
     * Each adapter is built and attached only on its first call, so later calls just request
     * pageNum; since isFirst is set once, only one adapter is ever created.
     */
    private fun getListData() {
        if (isFirst) { //第一个直播
            if (null == mRoomAdapter) {
                mRoomAdapter = UserFamilyRoomAdapter(ArrayList(), true)
                val linearLayoutManager = LinearLayoutManager(context)
                linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
                mViewBinding.userRvList.layoutManager = linearLayoutManager
                mViewBinding.userRvList.adapter = mRoomAdapter
                val mEmptyView = EmptyView(context)
                mEmptyView.setEmptyContent(getString(R.string.data_no))
                mRoomAdapter?.setEmptyView(mEmptyView)
            }
            mViewModel.getRoomList(familyId, pageNum)
        } else {//第二个
            if (null == mMemberAdapter) {
                mMemberAdapter = UserFamilyMemberAdapter(ArrayList())
                val layoutManager = GridLayoutManager(context, 4)
                mViewBinding.userRvList.layoutManager = layoutManager
                mViewBinding.userRvList.adapter = mMemberAdapter
                val mEmptyView = EmptyView(context)
                mEmptyView.setEmptyContent(getString(R.string.data_no))
                mMemberAdapter?.setEmptyView(mEmptyView)
            }
            mViewModel.getMyFamilyUserList(pageNum, "", familyId)
        }
    }

    private fun setMemberAdaptet(familyUsers: List<PlayerInfo>) {
        // First page replaces the data, so a refresh drops rows loaded before.
        if (pageNum == 1) {
            mMemberAdapter?.setNewData(familyUsers)
        } else {
            mMemberAdapter?.addData(familyUsers)
        }
        // Fewer than 40 rows is taken as the last page: 25 rows on page 2 are appended, then load
        // more is turned off. Exactly 40 keeps it on, so the next page may come back empty.
        if (familyUsers.size < 40) {
            mViewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        }
    }

    /**
     * Same replace-or-append and 40-row rule as the member list.
     */
    private fun setRoomAdapter(familyUsers: List<RoomItem>) {
        if (pageNum == 1) {
            mRoomAdapter?.setNewData(familyUsers)
        } else {
            mRoomAdapter?.addData(familyUsers)
        }
        if (familyUsers.size < 40) {
            mViewBinding.mSmartRefreshLayout.setEnableLoadMore(false)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Both observers are set in either mode; with the unused adapter null, its safe call
        // leaves the list untouched.
        mViewModel.mListUser.observe(this, { familyUsers ->
            setMemberAdaptet(
                familyUsers
            )
        })
        mViewModel.mListRoom.observe(this, { familyUsers ->
            setRoomAdapter(
                familyUsers
            )
        })
    }

    /**
     * Both finish calls run because the fragment does not record whether a refresh or a load more
     * started the request.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.mSmartRefreshLayout.finishRefresh()
        mViewBinding.mSmartRefreshLayout.finishLoadMore()
    }

    /**
     * An empty result also stops the spinners, and rows already shown stay as they are.
     */
    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        mViewBinding.mSmartRefreshLayout.finishRefresh()
        mViewBinding.mSmartRefreshLayout.finishLoadMore()
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // Turns load more back on, since a short page may have turned it off.
        mViewBinding.mSmartRefreshLayout.setOnRefreshListener { refreshLayout: RefreshLayout? ->
            pageNum = 1
            mViewBinding.mSmartRefreshLayout.setEnableLoadMore(true)
            getListData()
        }
        mViewBinding.mSmartRefreshLayout.setOnLoadMoreListener { refreshLayout: RefreshLayout? ->
            pageNum = pageNum + 1
            getListData()
        }
        //直播间列表
        mRoomAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item = mRoomAdapter!!.data[position]
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(
                context!!, item.roomId
            )
        }
        //用户列表
        mMemberAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int ->
            val item = mMemberAdapter!!.data[position]
            SC.get(IUserModuleSvr::class.java).startInfo(
                context!!, item.uid
            )
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserFragmentFamilyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun setView() {
        val bundle: Bundle? = arguments
        // A missing bundle or flag means member mode.
        isFirst = bundle != null && bundle.getBoolean("isFirst", false) //第一个 或第二个
        familyId = bundle?.getString("familyId") ?: ""
        getListData()
    }
}
