/*
 * Shows the blacklist screen as two tabs paged by a ViewPager. setView fills infoList with tab ids
 * 0 and 1, and initTab builds one custom tab view per entry. initTab also links the TabLayout and
 * the pager so that a tab tap moves the page and a swipe selects the tab. setAdapter then creates
 * one PartyRoomBlackListFragment page per entry, so tabs and pages line up by index. The list must
 * be filled before those two calls run.
 */
package com.mobile.room.party.bottom.blacklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.viewpager.widget.ViewPager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.PartyActivityBlackListBinding
import com.mobile.service.api.home.TabInfo

class PartyRoomBlackListActivity : MVVMBaseActivity<RoomVM>() {
    override fun getContentView(): View {
        mViewBinding = PartyActivityBlackListBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.toolBar.setOnLeftImgBtnClickListener { finish() }
    }

    override fun setView() {
        super.setView()
        val title: String = ResUtils.getString(R.string.common_is_add_black)
        infoList.add(TabInfo(0, title))
        val title1: String = ResUtils.getString(R.string.online_user)
        infoList.add(TabInfo(1, title1))
        // initTab and setAdapter both walk the same list, so tab i and page i always describe the
        // same TabInfo.
        initTab(infoList)
        setAdapter(infoList)
    }

    private lateinit var mViewBinding: PartyActivityBlackListBinding

    /**
     * Filled only in setView. Both tab creation and page creation index into it.
     */
    val infoList: ArrayList<TabInfo> = ArrayList()
    private fun initTab(mTypeInfos: ArrayList<TabInfo>) {
        for (i in mTypeInfos.indices) {
            val tab = mViewBinding.homeFragPartyTableLayout.newTab()
            // Inflating with a null parent means the tab view's root layout params are not applied
            // from XML. The TabLayout sizes it instead.
            val inflate = LayoutInflater.from(this)
                .inflate(R.layout.view_tab_black_list, null)
            val v = inflate.findViewById<TextView>(R.id.tab)
            v.text = mTypeInfos[i].name
            v.setTextSize(Dimension.SP, 14f)
            tab.customView = inflate
            mViewBinding.homeFragPartyTableLayout.addTab(tab)
        }
        // This listener and the page listener below keep the tab strip and the pager pointing at
        // the same index.
        mViewBinding.homeFragPartyTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.roomVpRank.setCurrentItem(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        mViewBinding.roomVpRank.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val tab = mViewBinding.homeFragPartyTableLayout.getTabAt(position)
                tab!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setAdapter(mTypeInfos: ArrayList<TabInfo>?) {
        // With no entries, no adapter is set and the pager stays empty.
        if (mTypeInfos == null || mTypeInfos.isEmpty()) {
            return
        }
        val pagerContents: MutableList<BaseFragmentPageAdapter.PagerContent> = ArrayList()
        val size = mTypeInfos.size
        for (i in 0 until size) {
            val bundle = Bundle()
            // Each page receives its TabInfo id under "tabId". Index 0 gets id 0 and index 1 gets
            // id 1.
            bundle.putInt("tabId", mTypeInfos[i].id)
            pagerContents.add(
                BaseFragmentPageAdapter.PagerContent(
                    PartyRoomBlackListFragment::class.java,
                    bundle,
                    "PartyRoomBlackListFragment$i"
                )
            )
        }
        val myPageAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContents)
        mViewBinding.roomVpRank.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.roomVpRank.adapter = myPageAdapter
        // The limit equals the page count (2 here), so both fragments are kept alive instead of
        // being recreated when the user switches tabs.
        mViewBinding.roomVpRank.offscreenPageLimit = pagerContents.size
    }
}
