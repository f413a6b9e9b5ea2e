/*
 * Shows a family's rooms in a paged list with pull-to-refresh and load-more. familyId and
 * isMyFamily come from intent extras. getRoomList asks the view model for page pageNum, and each
 * mListRoom emission either replaces or appends the adapter data, then records loadedPage. A true
 * value on the update bus triggers a refresh. Tapping a row joins that room, and tapping its
 * right-side action opens a bottom dialog for that item.
 */
package com.mobile.home.family.roomManage

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.view.EmptyView
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityRoomManageBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.adapter.UserFamilyRoomAdapter
import com.mobile.home.family.dialog.UserBottomDialogFragment
import com.module.room.api.IRoomModuleSvr

/**
 * 家族房间管理
 */

class UserFamilyManageActivity : MVVMBaseActivity<HomeFamilyVM>()  {

    private lateinit var mViewBinding: UserActivityRoomManageBinding

    /**
     * Empty until setView reads it from the intent. The first request happens afterwards, in
     * initDataObserver.
     */
    private var familyId: String = ""

    /**
     * Holds the page most recently requested. The list observer reads it to choose between
     * replacing and appending.
     */
    private var pageNum = 1

    /**
     * The last page whose result has arrived; load-more requests the page after it.
     */
    private var loadedPage = 1

    private lateinit var mRoomAdapter: UserFamilyRoomAdapter

    private fun getRoomList() {
        e().getRoomList(familyId, pageNum)
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityRoomManageBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        super.setView()
        // If the extra is missing, getStringExtra gives null, and toString turns that into the
        // text "null", which is then sent as the id.
        this.familyId = intent.getStringExtra("familyId").toString()
        val isMyFamily = intent.getBooleanExtra("isMyFamily", false)

        mRoomAdapter = UserFamilyRoomAdapter(ArrayList(), false)
        mRoomAdapter.showManage(isMyFamily)

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        mViewBinding.homeRvFamilyApply.layoutManager = layoutManager
        mViewBinding.homeRvFamilyApply.adapter = mRoomAdapter
        val emptyView = EmptyView(this)
        emptyView.setEmptyContent(getString(com.mobile.home.R.string.data_no))
        mRoomAdapter.setEmptyView(emptyView)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Requests page 1. This runs after setView, so familyId is already set.
        getRoomList()
        e().mListRoom.observe(this){
            // Example: a refresh sets pageNum to 1, so setNewData replaces the list. A load-more
            // after page 2 has arrived sets pageNum to 3, so addData appends and loadedPage
            // becomes 3.
            if (pageNum > 1) {
                mRoomAdapter.addData(it)
            } else {
                mRoomAdapter.setNewData(it)
            }
            loadedPage = pageNum
        }

        LiveDataBus.with("USER_FAMILY_UPDATE_COMMISSION", Boolean::class.java)
            .observe(this) {
                if( it){
                    mViewBinding.smartRefreshLayout.autoRefresh()
                }
            }
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // Both are finished because either a refresh or a load-more may have started the request.
        mViewBinding.smartRefreshLayout.finishRefresh()
        mViewBinding.smartRefreshLayout.finishLoadMore()
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            getRoomList()
        }
        mViewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page requested follows the last page whose result arrived, so a page whose
            // request failed is requested again.
            pageNum = loadedPage + 1
            getRoomList()
        }

        mRoomAdapter.setOnItemChildClickListener { adapter, view, position ->
             when(view.id){
                R.id.user_tv_right->{
                    // If getItem gives null, dialog stays null and the ?. calls below skip both
                    // arguments and show.
                    val dialog = mRoomAdapter.getItem(position)?.let {
                        UserBottomDialogFragment(it)
                    }
                    // The arguments bundle is empty. The item itself reaches the dialog through
                    // its constructor.
                    val bundle = Bundle()
                    dialog?.arguments = bundle
                    dialog?.show(this.supportFragmentManager, "UserBottomDialogFragment")
                }
            }
        }

        mRoomAdapter.setOnItemClickListener { adapter, view, position ->
            val iRoomModuleSvr = SC.get(IRoomModuleSvr::class.java)
            // Indexes data directly by position and joins that row's room with this activity as
            // context.
            iRoomModuleSvr.joinPartyRoom(this, mRoomAdapter.data[position].roomId)
        }
    }
}
