/*
 * Lays out one row per StatFamilyItem (avatar, name, number and a horizontal strip of stat cells)
 * and keeps every row's strip scrolling in step with a header list. The header list is registered
 * from the constructor, and each row's inner list is registered again on every bind. All
 * registered lists share observerList and the last position in firstPos/firstOffset. A scroll in
 * any one list is copied onto all the others, and a finger going down on any list stops every
 * list. Only the header also posts on the LiveDataBus whether its last column is in view.
 */
package com.mobile.home.family.familyData

import android.content.Intent
import android.view.MotionEvent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.StatFamilyItem
import java.util.Locale

/**
 * headRecyclerL is registered at construction with isHeader true. Its layout manager is cast to
 * LinearLayoutManager in the scroll listener, so it has to have one.
 */
class UserFamilyDataRowAdapter(
    data: List<StatFamilyItem>,
    headRecyclerL: RecyclerView
) : BaseQuickAdapter<StatFamilyItem, BaseViewHolder>(R.layout.user_item_data_row, data) {

    /**
     * Holds the header and every row list bound so far. Being a set, a recycled row view that is
     * bound again is not added a second time.
     */
    private val observerList = HashSet<RecyclerView>()
    /**
     * Both values are written only by the scroll listener, so they stay -1 until some list has
     * been scrolled while another is registered.
     */
    private var firstPos = -1
    private var firstOffset = -1

    /**
     * Created on the first call to initRecyclerView, so only the header list from init gets
     * snapping.
     */
    var snapHelper: LinearSnapHelper? = null

    init {
        initRecyclerView(headRecyclerL, true)
    }

    //init recyclerView
    private fun initRecyclerView(recyclerView: RecyclerView, isHeader: Boolean) {
        // 设置固定大小
        recyclerView.setHasFixedSize(true)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // Replays the last shared scroll position onto a newly bound row so it starts aligned
            // with the rest; skipped until some list has scrolled, as both stay -1 until then.
            if (firstPos >= 0 && firstOffset > 0) {
                // Example: first visible position 2 whose right edge is at 40 px. Item 3 is placed
                // starting at x=40, which leaves item 2 cut off exactly as in the list that
                // scrolled.
                layoutManager.scrollToPositionWithOffset(firstPos + 1, firstOffset)
            }
        }
        // This is false when a recycled row view is bound again. Its touch listener is then
        // replaced, but no second scroll listener is added.
        val isNew = observerList.add(recyclerView)
        //处理触摸和惯性滑动 滚动冲突 -  多个RecyclerView之间联动
        recyclerView.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Stops a fling still running in any list, so the others stop moving while the
                // user drags this one.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> for (observer in observerList) {
                    observer.stopScroll()
                }
            }
            // Returning false leaves the event to the RecyclerView's own touch handling.
            false
        }
        if (isNew) recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                val firstPos = manager.findFirstVisibleItemPosition()
                // This is null when nothing is laid out, and then nothing is copied to the other
                // lists.
                val firstOffset = manager.getChildAt(0)?.let { manager.getDecoratedRight(it) }
                //RecyclerView联动
                if (firstOffset != null) {
                    for (observer in observerList) {
                        if (recyclerView == observer) {
                            continue
                        }
                        val layoutManager = observer.layoutManager as LinearLayoutManager
                        layoutManager.run {
                            // The shared fields change only inside this loop, so they stay
                            // unchanged while this list is the only one registered.
                            this@UserFamilyDataRowAdapter.firstPos = firstPos
                            this@UserFamilyDataRowAdapter.firstOffset = firstOffset
                            scrollToPositionWithOffset(firstPos + 1, firstOffset)
                        }
                    }
                }
                println("addEvent addEvent${isHeader}  ${manager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1}")

                // Posts true to "USER_FAMILY_DATA_MORE" when the header's last column is visible,
                // and false otherwise.
                if (isHeader) {
                    val manager = recyclerView.layoutManager as LinearLayoutManager?
                    LiveDataBus.with("USER_FAMILY_DATA_MORE").postValue(
                        manager != null && manager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1
                    )
                }
            }
        })
        //避免重复添加
        if (snapHelper == null) {
            snapHelper = LinearSnapHelper()
            snapHelper?.attachToRecyclerView(recyclerView)
        }
    }

    /**
     * Every bind builds a new horizontal layout manager and inner adapter for the row.
     */
    override fun convert(helper: BaseViewHolder, item: StatFamilyItem) {
        val rvData = helper.getView<RecyclerView>(R.id.user_rv_data_row)
        // 设置水平滑动
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvData.layoutManager = layoutManager
        rvData.setHasFixedSize(true)

        val dataRowItem = ArrayList<String>()
        val itemAdapter = UserFamilyDataRowItemAdapter(dataRowItem)
        // A non-null roomName makes this a room row; otherwise it is filled as a user row with a
        // different set of columns.
        if (item.roomName != null) {
            helper.setText(R.id.user_title_name, item.roomName)
            helper.setText(R.id.id, item.roomNo)
            ImageLoader.loadAvatar(mContext, item.logo, helper.getView<ImageView>(R.id.user_ri_avatar))

            // Turns the fraction into a whole percent. For example, 0.456 becomes 45.6, which is
            // formatted as "46" and shown as "46%". Locale.ENGLISH keeps the digits Western.
            val value = String.format(Locale.ENGLISH, "%.0f", (item.roomRate.toDouble() * 100))
            dataRowItem.add("${value}%")
            dataRowItem.add(item.goldNum)
            dataRowItem.add(item.familyDiamond)
            dataRowItem.add(DateTimeUtil.formatSeconds(item.openSeconds.toLong()))
            dataRowItem.add(DateTimeUtil.formatSeconds(item.activeSeconds.toLong()))
            dataRowItem.add(item.activeDay)

            // Only room rows get a click handler, and only the second cell (goldNum, index 1)
            // opens the detail screen for item.roomId.
            itemAdapter.setOnItemClickListener { adapter, view, position ->
                if (position == 1) {
                    Intent(mContext, UserFamilyDataDetailActivity::class.java).apply {
                        putExtra("roomId", item.roomId)
                    }.also {
                        mContext.startActivity(it)
                    }
                }
            }
        } else {
            helper.setText(R.id.user_title_name, item.nickname)
            helper.setText(R.id.id, item.chatNo)
            ImageLoader.loadAvatar(mContext, item.avatar, helper.getView<ImageView>(R.id.user_ri_avatar))

            // Uses the same fraction-to-percent conversion as the room branch, applied to
            // userRate.
            val value = String.format(Locale.ENGLISH, "%.0f", (item.userRate.toDouble() * 100))
            dataRowItem.add("${value}%")
            dataRowItem.add(item.goldNum)
            dataRowItem.add(item.diamondNum)
            dataRowItem.add(item.familyDiamond)
            dataRowItem.add(item.inviteUserNum)
            dataRowItem.add(item.chatUserNum)
        }
        // The adapter is attached after dataRowItem has been filled, so the first layout already
        // shows all cells.
        rvData.adapter = itemAdapter

        // Each bind registers the row's list again; adding an already known view to the set does
        // nothing, and its scroll listener is only added the first time.
        initRecyclerView(rvData, false)
    }
}
