/*
 * Shows a bottom-anchored dialog with three gift-list pages in a ViewPager, each paired with a tab
 * in a TabLayout. setView builds one TabInfo per page with ids 0, 1 and 2. initTab then makes a
 * custom tab view for each entry and links tab selection to page selection in both directions.
 * setAdapter then creates one PartyRoomGiftListFragment per entry. Both helpers read mViewBinding,
 * so getContentView must have run before setView.
 */
package com.mobile.room.party.gift

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.R.ViewIds
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyDialogPartyGiftListBinding
import com.mobile.service.api.home.TabInfo

class PartyRoomGiftListDialog : MVVMBaseDialogFragment<RoomVM>() {
    /**
     * Assigned only in getContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: PartyDialogPartyGiftListBinding

    override fun findView() {

    }

    override fun setView() {
        // One list feeds both tabs and pages in the same order, so tab index and page index match.
        val list = ArrayList<TabInfo>()
        val wallTabInfo0 = TabInfo(0, ResUtils.getString(R.string.album_name_all))
        list.add(wallTabInfo0)
        val wallTabInfo1 = TabInfo(1, ResUtils.getString(R.string.send_out))
        list.add(wallTabInfo1)
        val wallTabInfo2 = TabInfo(2, ResUtils.getString(R.string.common_receive_text1))
        list.add(wallTabInfo2)
        initTab(list)
        setAdapter(list)
    }

    override fun setListener() {
    }


    override fun getContentView(): View {
        mViewBinding = PartyDialogPartyGiftListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getWindowHeight(): Int {
        // The dimension comes back in pixels as a Float and toInt truncates it.
        return BaseApp.gContext.resources.getDimension(com.mobile.common.R.dimen.qb_px_490).toInt()
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun shouldApplyWindowOnStart(): Boolean = true

    fun isCancelableOutside(): Boolean = true

    private fun initTab(infoList: java.util.ArrayList<TabInfo>) {
        for (tabInfo in infoList) {
            val tab = mViewBinding.homeFragPartyTableLayout.newTab()
            val view =
                LayoutInflater.from(context).inflate(com.mobile.common.R.layout.view_tab_party_play1, null)

            // The !! throws if the inflated tab layout lacks a view with this id.
            val tabText : TextView  = view.findViewById(ViewIds.tab)!!
            tabText.setText(tabInfo.name)
            tab.customView = view
            mViewBinding.homeFragPartyTableLayout.addTab(tab)
        }
        mViewBinding.homeFragPartyTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab position is used directly as the page index, which works because both
                // come from the same list.
                mViewBinding.roomVpRank.setCurrentItem(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        mViewBinding.roomVpRank.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Selecting a tab that is already selected only reaches onTabReselected, which is
            // empty, so tab and pager listeners do not trigger each other endlessly.
            override fun onPageSelected(position: Int) {
                val tabAt = mViewBinding.homeFragPartyTableLayout.getTabAt(position)
                tabAt!!.select()
            }
        })
    }

    private fun setAdapter(infoList: ArrayList<TabInfo>?) {
        // A null or empty list leaves the pager without an adapter while the tabs stay as built.
        if (infoList != null && infoList.isNotEmpty()) {
            val pagerContentList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
            for (i in 0 until  infoList.size) {
                val bundle = Bundle()
                // The fragment gets the tab id under "type", e.g. the third entry passes type 2.
                bundle.putInt("type", infoList[i].id)
                // Tags are suffixed with the index, giving PartyRoomGiftListFragment0 to
                // PartyRoomGiftListFragment2.
                pagerContentList.add(
                    BaseFragmentPageAdapter.PagerContent(
                        PartyRoomGiftListFragment::class.java,
                        bundle,
                        "PartyRoomGiftListFragment" + i
                    )
                )
            }
            val adapter =
                BaseFragmentPageAdapter(childFragmentManager, pagerContentList)
            mViewBinding.roomVpRank.overScrollMode = View.OVER_SCROLL_ALWAYS
            mViewBinding.roomVpRank.adapter = adapter
            // With the limit equal to the page count (3), every page stays in memory once created.
            mViewBinding.roomVpRank.offscreenPageLimit =
                pagerContentList.size
        }
    }
}
