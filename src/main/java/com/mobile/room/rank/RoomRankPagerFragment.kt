/*
 * Builds one tab of the room rank dialog as three pages: setView makes a page description per text
 * tab for RoomRankFragment, gives them to BaseFragmentPageAdapter and opens page 0, while
 * setListener binds each tab's click to selectTab. All of this uses mViewBinding, which
 * getContentView must set first.
 */
package com.mobile.room.rank

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.base.ui.baseview.BaseFragment
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.room.R
import com.mobile.room.databinding.PartyFragmentRankPagerBinding

/**
 * One tab of RoomRankDialogFragment ("tabId": 1 contribute, 2 charm): day, week and month lists
 * (RoomRankFragment with "dayId" 1, 2, 3) behind three text tabs.
 */
class RoomRankPagerFragment : BaseFragment() {
    private lateinit var mViewBinding: PartyFragmentRankPagerBinding

    /**
     * Rebuilt on each read from the binding, so it is only valid after getContentView; the
     * position in this list is the page index and dayId minus one.
     */
    private val tabs: List<TextView>
        get() = listOf(mViewBinding.tab1, mViewBinding.tab2, mViewBinding.tab3)

    override fun getContentView(): View {
        mViewBinding = PartyFragmentRankPagerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
        // Falls back to 0 when there are no arguments or no "tabId" key.
        val tabId = arguments?.getInt("tabId") ?: 0
        val names = intArrayOf(R.string.common_rank_day, R.string.common_rank_week, R.string.common_rank_month)
        val pagerContentList = arrayListOf<BaseFragmentPageAdapter.PagerContent>()
        for (i in tabs.indices) {
            tabs[i].setText(names[i])
            val bundle = Bundle()
            bundle.putInt("tabId", tabId)
            // The index maps to a one-based period: 0 to 1 (day), 1 to 2 (week), 2 to 3 (month).
            bundle.putInt("dayId", i + 1)
            // Tag is class name plus tabId plus index, e.g. tabId 1 and index 2 give
            // "RoomRankFragment12".
            pagerContentList.add(BaseFragmentPageAdapter.PagerContent(RoomRankFragment::class.java, bundle, "RoomRankFragment$tabId$i"))
        }
        mViewBinding.mViewPager.adapter = BaseFragmentPageAdapter(childFragmentManager, pagerContentList)
        // With the limit at the page count, 3, no page is dropped while the user moves between
        // them.
        mViewBinding.mViewPager.offscreenPageLimit = pagerContentList.size
        selectTab(0)
    }

    override fun setListener() {
        for (i in tabs.indices) {
            tabs[i].setOnClickListener { selectTab(i) }
        }
    }

    private fun selectTab(position: Int) {
        mViewBinding.mViewPager.currentItem = position
        for (i in tabs.indices) {
            // Marks the chosen tab selected and clears the other two.
            tabs[i].isSelected = i == position
        }
    }
}
