/*
 * Drives the hot tab of the home page as a multi-type list, where each RoomHomeItem's holderType
 * picks a registered layout and a branch of convert. Recommendation rows build a horizontal nested
 * list of rooms that opens the party room on tap. Room rows fill in the room card plus a
 * non-scrolling strip of seated users. Anchor rows build a five-column grid that opens a user
 * profile on tap. Every bind creates a fresh nested adapter, while a single OverlapDecoration is
 * shared by all room rows.
 */
package com.mobile.home.friend.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.base.core.BaseApp
import com.base.core.service.SC
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.common.view.OverlapDecoration
import com.mobile.home.R
import com.mobile.service.api.home.FriendData
import com.mobile.service.api.home.RoomHomeItem
import com.module.room.api.IRoomModuleSvr
import com.module.user.api.IUserModuleSvr

/**
 * 首页 -> 热门
 */
class HomeRecommendAdapter(data: MutableList<RoomHomeItem>) :
    BaseMultiItemQuickAdapter<RoomHomeItem, BaseViewHolder>(data) {

    init {
        addItemType(RoomHomeItem.ROOM_RECOMMENDATION_TYPE, R.layout.home_item_recomm)
        addItemType(RoomHomeItem.ROOM_TYPE, R.layout.home_item_room)
        addItemType(RoomHomeItem.ANCHOR_LIST_TYPE, R.layout.home_item_anchor)
        addItemType(RoomHomeItem.BANNER_TYPE, R.layout.home_item_banner)
    }

    /**
     * A single instance serves all room rows; initRoomData removes it before adding it, so a
     * recycled row never holds it twice.
     */
    val decoration: OverlapDecoration = OverlapDecoration(-10)

    /**
     * The view type is read straight from holderType, so it must be one of the types registered in
     * init.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].holderType
    }

    override fun convert(helper: BaseViewHolder, item: RoomHomeItem) {
        when (item.holderType) {
            RoomHomeItem.ROOM_RECOMMENDATION_TYPE -> {
                initRecommendationData(helper, item)
            }
            RoomHomeItem.ROOM_TYPE -> {
                val ll_bg = helper.getView<RelativeLayout>(R.id.rl_bg)
                // 第一项的背景增加上边距
                if (helper.getLayoutPosition() == 0) {
                    val params = ll_bg.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_4)
                        .toInt()
                    ll_bg.layoutParams = params
                } else {
                    val params = ll_bg.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = 0
                    ll_bg.layoutParams = params
                }
                initRoomData(helper, item)
            }
            RoomHomeItem.ANCHOR_LIST_TYPE -> {
                // Anchor rows must carry a non-null recommendedAnchor; a null value throws a
                // NullPointerException here.
                initAnchorList(helper, item.recommendedAnchor!!)
            }
        }
    }

    /**
     * 热门推荐的房间
     */
    private fun initRecommendationData(helper: BaseViewHolder, item: RoomHomeItem) {
        val rvRecommend = helper.getView<RecyclerView>(R.id.rvRecommend)
        val adapter = HomeRecommendRoomAdapter()
        adapter.setNewData(item.roomRecList)
        rvRecommend.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvRecommend.adapter = adapter
        // The click reads from the nested adapter's own data, so the position maps to the tapped
        // room.
        adapter.setOnItemClickListener { _, _, position ->
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(
                mContext,
                adapter.data[position].roomId
            )
        }
    }

    /**
     * 热门房间列表
     */
    private fun initRoomData(helper: BaseViewHolder, item: RoomHomeItem) {
        // The PK markers follow roomPkStatus, and the heat is shown as its plain number.
        helper.setText(R.id.tvRoomName, item.roomName)
            .setVisible(R.id.llPiking, item.roomPkStatus)
            .setVisible(R.id.ivPking, item.roomPkStatus)
            .setText(R.id.tvHot, item.roomHeat.toString())

        // 房间标签
        when (item.roomTag) {
            2 -> {//娱乐
                helper.setBackgroundRes(R.id.tvRoomType, R.drawable.common_shape_ffff516a_8dp)
                    .setText(R.id.tvRoomType, R.string.common_party_entertainment)
            }
            3 -> {//社交
                helper.setBackgroundRes(R.id.tvRoomType, R.drawable.common_shape_ffff5cf1_8dp)
                    .setText(R.id.tvRoomType, R.string.common_party_making_friends)
            }
            else -> {
                helper.setBackgroundRes(R.id.tvRoomType, R.drawable.common_shape_ffdd46ff_8dp)
                    .setText(R.id.tvRoomType, R.string.common_party_text)
            }
        }
        ImageLoader.loadAvatar(mContext, item.logo, helper.getView<ImageView>(R.id.ivRoomLogo))
        val rvAnchor = helper.getView<RecyclerView>(R.id.rvAnchor)
        // When there are no seated users (null or empty), the strip is hidden instead of being
        // bound to an empty adapter.
        if (item.seatUserList.isNullOrEmpty()) {
            rvAnchor.visibility = View.GONE
        } else {
            rvAnchor.visibility = View.VISIBLE
            val adapter = HomeAnchorAdapter()
            // The list is reversed and the layout also runs in reverse, so users keep their list
            // order from left to right while the strip stays anchored to the right edge.
            adapter.setNewData(item.seatUserList?.reversed())
            rvAnchor.layoutManager =
                object : LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, true) {
                    // Disabling horizontal scrolling keeps the avatar strip fixed in place.
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }
                }
            // Removing the decoration first keeps its offsets from stacking when the same
            // RecyclerView is bound again.
            rvAnchor.removeItemDecoration(decoration)
            rvAnchor.addItemDecoration(decoration)
            rvAnchor.adapter = adapter
            adapter.onItemClickListener = null
        }
    }

    /**
     * 主播推荐列表
     */
    private fun initAnchorList(helper: BaseViewHolder, recommendedAnchor: List<FriendData>) {
        val rvRecAnchor = helper.getView<RecyclerView>(R.id.rvPopularAnchor)
        val adapter = HomeRecAnchorAdapter()
        adapter.setNewData(recommendedAnchor)
        // The grid has five columns, so ten anchors fill two rows.
        rvRecAnchor.layoutManager = GridLayoutManager(mContext, 5)
        rvRecAnchor.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            SC.get(IUserModuleSvr::class.java).startInfo(
                mContext,
                adapter.data[position].uid
            )
        }
    }
}
