/*
 * Builds one vertical feed out of four kinds of rows, all in a single adapter: a hot-room row at
 * index 0, the room rows, one anchor-list row and a banner row. The view model's room, hot-room
 * and anchor results arrive through observers. Those observers and the helper methods then insert,
 * replace or append rows at fixed indexes. mPageNum and mRequestPage track paging: page 1 rebuilds
 * the list, and later pages are appended. The HOME_REFRESH bus value 0 starts paging again from
 * page 1, and HOME_REFRESH_FINISH is posted when loading ends.
 */
package com.mobile.home.friend

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.home.databinding.HomeFragmentRecommendRoomBinding
import com.mobile.home.friend.adapter.HomeRecommendAdapter
import com.mobile.service.api.home.RoomHomeItem
import com.module.room.api.IRoomModuleSvr
import com.dalvenix.core.util.DensityUtil

class HomeRecommendRoomFragment : MVVMBaseFragment<HomeFriendVM>() {

    /**
     * The index math below (0, 3, 4, 6, 7) assumes that the hot-room row, when present, sits at
     * index 0 and shifts every other row down by one.
     */
    private val homeRoomAdapter = HomeRecommendAdapter(arrayListOf())
    private val roomList = arrayListOf<RoomHomeItem>()
    /**
     * One shared instance is reused for the hot-room row, so addRecRoom can re-insert the same
     * data after setNewData has wiped the list.
     */
    private val roomHomeItem = RoomHomeItem()
    /**
     * Set once the anchor row has been placed, so later anchor results are dropped until a page-1
     * load or a refresh clears it.
     */
    private var setAnchor: Boolean = false
    /**
     * This is the last page whose rooms were applied, while mRequestPage is the page asked for;
     * the two differ only while a load-more is pending.
     */
    private var mPageNum: Int = 1
    private var mRequestPage: Int = 1
    /**
     * Set by the first hot-room result and never cleared here, so it also survives refreshes.
     */
    private var hasHotRoom = false

    private lateinit var mViewBinding: HomeFragmentRecommendRoomBinding

    override fun getContentView(): View {
        mViewBinding = HomeFragmentRecommendRoomBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    /**
     * With hot rooms and 11 rows (the hot row plus 10 rooms), the banner lands at index 7. With 5
     * rows it is simply appended to the end.
     */
    private fun addBanner() {
        val item = RoomHomeItem()
        item.holderType = RoomHomeItem.BANNER_TYPE
        if (hasHotRoom) {
            if (homeRoomAdapter.data.size > 7) {
                homeRoomAdapter.addData(7, item)
            } else {
                homeRoomAdapter.addData(item)
            }
        } else {
            if (homeRoomAdapter.data.size > 6) {
                homeRoomAdapter.addData(6, item)
            } else {
                homeRoomAdapter.addData(item)
            }
        }
    }

    /**
     * The recommendation row is re-inserted first so that the banner index counts it. The anchor
     * row is not placed here; it is added later by the mAnchorList observer.
     */
    private fun addOtherList() {
        addRecRoom()
        mViewModel.queryAnchorList()
        addBanner()
    }

    /**
     * The row is inserted only after hot data has given roomHomeItem its recommendation type, and
     * only when index 0 does not already hold one, which prevents a duplicate row at the top.
     */
    private fun addRecRoom() {
        if (homeRoomAdapter.data.size > 0) {
            val item = homeRoomAdapter.data.get(0)
            if (item.holderType != RoomHomeItem.ROOM_RECOMMENDATION_TYPE) {
                if (roomHomeItem.holderType == RoomHomeItem.ROOM_RECOMMENDATION_TYPE) {
                    homeRoomAdapter.addData(0, roomHomeItem)
                }
            }
        } else {
            if (roomHomeItem.holderType == RoomHomeItem.ROOM_RECOMMENDATION_TYPE) {
                homeRoomAdapter.addData(0, roomHomeItem)
            }
        }
    }

    override fun setView() {
        mViewBinding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mViewBinding.rvList.adapter = homeRoomAdapter
        mViewBinding.rvList.addItemDecoration(
            SpacesItemDecoration(
                0, DensityUtil.dip2px(
                    BaseApp.gContext, 8f
                )
            )
        )
        // Only plain room rows react to a click. The recommendation, anchor and banner rows are
        // ignored, and context!! throws if the fragment is detached.
        homeRoomAdapter.setOnItemClickListener { adapter, view, position ->

            val data = homeRoomAdapter.getData()
            if (data.get(position).holderType == RoomHomeItem.ROOM_TYPE) {
                SC.get<IRoomModuleSvr>(IRoomModuleSvr::class.java).joinPartyRoom(context!!,
                    homeRoomAdapter.getData().get(position).roomId
                );
            }


        }
        // The first load asks for hot rooms and room page 1. addOtherList then adds whatever extra
        // rows the adapter state already allows.
        mViewModel.queryRecommendList()
        mViewModel.getRoomHeatList(mPageNum)
        addOtherList()
    }


    override fun initDataObserver() {
        super.initDataObserver()
        // 热门房间列表
        mViewModel.mChamberListHotState.observe(this) { chamberList ->
            roomHomeItem.roomRecList = ArrayList(chamberList)
            roomHomeItem.holderType = RoomHomeItem.ROOM_RECOMMENDATION_TYPE
            // If a hot row is already at the top, it is replaced in place so that a refresh does
            // not stack a second one.
            if (homeRoomAdapter.getData().size > 0 && homeRoomAdapter.getData().get(0).holderType == RoomHomeItem.ROOM_RECOMMENDATION_TYPE) {
                homeRoomAdapter.getData().set(0, roomHomeItem)
                homeRoomAdapter.notifyItemChanged(0)
            } else {
                homeRoomAdapter.addData(0, roomHomeItem)
            }
            hasHotRoom = true

        }
        // 房间列表
        mViewModel.mChamberListState.observe(this) { chamberList ->
            mPageNum = mRequestPage
            roomList.clear()
            // Fewer than 40 rooms in a page is taken as the last page, and load-more is turned
            // off.
            if (chamberList.size < 40) {
                mViewBinding.homeSrlRoom.setNoMoreData(true)
            }
            for (item in chamberList) {
                item.holderType = RoomHomeItem.ROOM_TYPE
                roomList.add(item)
            }
            // Page 1 replaces every row, which removes the hot, anchor and banner rows, so
            // setAnchor is reset and those rows are rebuilt.
            if (mPageNum == 1) {
                homeRoomAdapter.setNewData(ArrayList(roomList))
                setAnchor = false
                // 主播列表 & banner
                addOtherList()
            } else {
                homeRoomAdapter.addData(roomList)
            }

        }
        // 主播列表
        mViewModel.mAnchorList.observe(this) { anchorList ->
            val item = RoomHomeItem()
                item.recommendedAnchor = ArrayList(anchorList)
                item.holderType = RoomHomeItem.ANCHOR_LIST_TYPE

                // The check uses roomList, the latest page's rooms, and not the adapter size. For
                // example, a full page with hot rooms puts the anchor row at index 4, right after
                // the hot row and three rooms.
                if (!setAnchor) {
                    if (roomList.size > 3) {
                        if (hasHotRoom) {
                            homeRoomAdapter.addData(4, item)
                        } else {
                            homeRoomAdapter.addData(3, item)
                        }
                    } else if (homeRoomAdapter.getData().size > 0) {
                        // With three rooms or fewer, the anchor row goes just before the current
                        // last row.
                        homeRoomAdapter.addData(homeRoomAdapter.getData().size - 1, item)
                    } else {
                        homeRoomAdapter.addData(item)
                    }
                }

            setAnchor = true
        }
        //下拉刷新
        LiveDataBus.with<Int>("HOME_REFRESH", Int::class.javaPrimitiveType).observe(this)
        {
            // Only the value 0 resets paging. It also re-enables load-more, which a short page may
            // have turned off.
            if (it == 0) {
                mPageNum = 1
                mRequestPage = 1
                setAnchor = false
                mViewModel.getRoomHeatList(mPageNum)
                mViewModel.queryRecommendList()
                mViewBinding.homeSrlRoom.setNoMoreData(false)
            }
        }
    }

    /**
     * This ends the load-more spinner and tells listeners on the bus that the refresh is over.
     */
    override fun onDismissLoading() {
        super.onDismissLoading()
        mViewBinding.homeSrlRoom.finishLoadMore()
        LiveDataBus.with("HOME_REFRESH_FINISH").postValue(true)
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // On this code for page 1 the rows are cleared and the adapter is refreshed, then the
        // extra rows are rebuilt.
        if (apiCode == 10011) {
            mPageNum = mRequestPage
            if (mPageNum == 1) {
                homeRoomAdapter.getData().clear()
                homeRoomAdapter.notifyDataSetChanged()
                setAnchor = false
                addOtherList()
            }
        }
    }

    override fun setListener() {
        // The next page is requested and becomes mPageNum only when its rooms arrive, so the room
        // observer then sees a value above 1 and appends.
        mViewBinding.homeSrlRoom.setOnLoadMoreListener {
            mRequestPage = mPageNum + 1
            mViewModel.getRoomHeatList(mRequestPage)
        }
    }
}
