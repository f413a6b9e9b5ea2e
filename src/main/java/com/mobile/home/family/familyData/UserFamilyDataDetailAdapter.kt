/*
 * Shows one row per AnchorVo, and each row holds its own horizontal RecyclerView of text cells. It
 * keeps those row lists and a header RecyclerView scrolling together. Each list that goes through
 * initRecyclerView joins a shared set. When any list scrolls, its first visible position and the
 * right edge of its first child are saved in firstPos and firstOffset, and every other list is
 * scrolled to match. Rows bound later start at the saved offset. Only the header list posts to the
 * "USER_FAMILY_DATA_MORE" bus.
 */
package com.mobile.home.family.familyData

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.base.core.base.LiveDataBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.service.api.room.AnchorVo
import java.util.Locale

class UserFamilyDataDetailAdapter(
    data: List<AnchorVo>,
    headRecyclerL: RecyclerView
) :
    BaseQuickAdapter<AnchorVo, BaseViewHolder>(R.layout.user_item_data_row, data) {
    /**
     * Every list registered so far; being a set, a recycled row list bound again is not added
     * twice, and nothing is ever removed.
     */
    private val observerList: HashSet<RecyclerView> = HashSet()
    private var firstPos = -1
    private var firstOffset = -1
    var snapHelper: LinearSnapHelper? = null
    private fun initRecyclerView(recyclerView: RecyclerView, addEvent: Boolean) {
        recyclerView.setHasFixedSize(true)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // Both stay -1 until a row has scrolled, so a row bound before any scroll keeps its
            // own position.
            if (firstPos >= 0 && firstOffset > 0) {
                // The saved offset is the right edge of item firstPos, so item firstPos+1 is
                // placed there; e.g. firstPos 2 and offset 40 put item 3 at 40px, where item 2
                // ends in the list that scrolled.
                layoutManager.scrollToPositionWithOffset(firstPos+1, firstOffset)
            }
        }
        observerList.add(recyclerView)
        recyclerView.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                // Touching any list stops every list's scroll, so a fling still running elsewhere
                // does not keep dragging this one along.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> for (observer in observerList) {
                    observer.stopScroll()
                }
            }
            // Returning false leaves the touch to the list's normal handling.
            false
        }
        // Drops listeners from an earlier bind of a recycled row view, so only one sync listener
        // exists per list.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager1: LinearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPos = layoutManager1.findFirstVisibleItemPosition()
                val view: View? = layoutManager1.getChildAt(0)
                if (view != null) {
                    val offset: Int = layoutManager1.getDecoratedRight(view)
                    // Keep all other registered rows scrolled in step with this one
                    for (observer in observerList) {
                        if (recyclerView === observer) {
                            continue
                        }
                        val inLayoutManager: LinearLayoutManager =
                            observer.layoutManager as LinearLayoutManager
                        // These fields are only updated when at least one other list is
                        // registered.
                        this@UserFamilyDataDetailAdapter.firstPos = firstPos
                        this@UserFamilyDataDetailAdapter.firstOffset = offset
                        inLayoutManager.scrollToPositionWithOffset(
                             this@UserFamilyDataDetailAdapter.firstPos+1,
                            offset
                        )
                    }
                }
                println("addEvent addEvent" + addEvent + "  " + (layoutManager1.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1))
                if (addEvent) {
                    val layoutManager: LinearLayoutManager? = recyclerView.layoutManager as LinearLayoutManager?
                    val data =
                        LiveDataBus.with<Boolean>("USER_FAMILY_DATA_MORE")
                    // Posts true when the last visible item is the adapter's last item, and false
                    // when the layout manager is null.
                    data.postValue(
                        layoutManager != null && layoutManager.findLastVisibleItemPosition() == recyclerView.adapter!!.itemCount - 1
                    )
                }
            }
        })

        // Only one snap helper is created, and init runs first, so it attaches to the header list
        // only; row lists get no snapping.
        if (snapHelper == null) {
            snapHelper = LinearSnapHelper()
            snapHelper!!.attachToRecyclerView(recyclerView)
        }
    }

    init {
        initRecyclerView(headRecyclerL, true)
    }

    override fun convert(helper: BaseViewHolder, item: AnchorVo) {
        val recyclerView = helper.getView<View>(R.id.user_rv_data_row) as RecyclerView
        val manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        recyclerView.layoutManager = manager
        recyclerView.setHasFixedSize(true)
        val list: MutableList<String> = ArrayList()
        helper.setText(R.id.user_title_name, item.nickname)
        helper.setText(R.id.id, item.chatNo.toString())
        ImageLoader.loadAvatar(
            mContext,
            item.avatar,
            helper.getView<View>(R.id.user_ri_avatar) as ImageView
        )
        // Cells in order: chatNo, familyName, rate as a percentage, goldNum.
        list.add(item.chatNo.toString())
        list.add(item.familyName)
        // userRate × 100 is rounded to no decimals, e.g. 0.256 gives "26" and then "26%".
        // Locale.ENGLISH keeps the digits Western whatever the device locale.
        val roundedValue = String.format(Locale.ENGLISH, "%.0f", item.userRate.times(100))
        list.add("$roundedValue%")
        list.add(item.goldNum.toString())
        recyclerView.adapter =
            UserFamilyDataRowItemAdapter(list)
        // Runs on every bind; a recycled row's previous scroll and touch listeners are replaced.
        initRecyclerView(recyclerView, false)
    }

}
