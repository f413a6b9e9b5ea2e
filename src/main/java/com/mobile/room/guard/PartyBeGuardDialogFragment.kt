/*
 * Shows a bottom-docked dialog where the user picks a guard tier for a room. setView asks the
 * shared RoomVM for guard config and builds a colored title from the first chair player's
 * nickname. When mGuardConfBean emits, initTitle builds three tier tabs (ids 0, 1, 2) and a
 * ViewPager of PartyBeGuardFragment pages, each given its tier id and the config. Two listeners
 * keep the tab selection and the current page in step. The dialog closes on a
 * "ROOM_GUARD_TAB_DISMISS" bus post, on the back icon, or after posting "ROOM_OPEN_GUARD_LIST".
 */
package com.mobile.room.guard

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.utils.TextViewUtils
import com.mobile.room.R
import com.mobile.room.RoomVM
import com.mobile.room.databinding.RoomDialogBeGuardBinding
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.room.GuardConfDataBean

class PartyBeGuardDialogFragment : MVVMBaseDialogFragment<RoomVM>() {

    /**
     * Assigned in getContentView; as a lateinit, reading it before that assignment throws.
     */
    private lateinit var mViewBinding: RoomDialogBeGuardBinding

    override fun getWindowHeight(): Int {
        // The dimension resource is returned as float pixels and truncated to an int for the
        // window height.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_473).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = RoomDialogBeGuardBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun isDimEnabled(): Boolean = false

    override fun initDataObserver() {
        super.initDataObserver()
        // Any post on this key closes the dialog; the allowing-state-loss variant does not throw
        // if the fragment state was already saved.
        LiveDataBus.with("ROOM_GUARD_TAB_DISMISS").observe(this) {
            dismissAllowingStateLoss()
        }
        // Tabs and pages are built only when config arrives, so the pager stays empty until the
        // request made in setView delivers.
        mViewModel.mGuardConfBean.observe(this){
            initTitle(it)
        }
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.ivGuardList.setOnClickListener {
            // Posts 0 so an observer elsewhere can open the guard list, then this dialog closes
            // itself.
            LiveDataBus.with("ROOM_OPEN_GUARD_LIST").postValue(0)
            dismissAllowingStateLoss()
        }
        mViewBinding.ivBack.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun initTab(infoList: ArrayList<TabInfo>) {
        // Holds each tab's TextView in index order so the selection listener can recolor them by
        // position; that listener indexes 0 to 2, so it needs at least three tabs.
        var tabList = ArrayList<TextView>()
        infoList.forEachIndexed { index, tabInfo ->
            val tab: TabLayout.Tab = mViewBinding.homeFragPartyTableLayout.newTab()
            val convertView =
                LayoutInflater.from(context).inflate(R.layout.view_tab_party_play2, null)
            val tabText: TextView = convertView.findViewById(R.id.tab)
            tabText.setText(tabInfo.name)
            // The index picks the tab background: 0 is gold, 1 is silver, and every later index is
            // bronze.
            when (index) {
                0 -> tabText.setBackgroundResource(R.drawable.common_selector_tab_guard_gold)
                1 -> tabText.setBackgroundResource(R.drawable.common_selector_tab_guard_silver)
                else -> tabText.setBackgroundResource(R.drawable.common_selector_tab_guard_bronze)
            }
            tabList.add(tabText)
            tab.customView = convertView
            mViewBinding.homeFragPartyTableLayout.addTab(tab)
        }
        mViewBinding.homeFragPartyTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting a tab moves the pager; the pager listener below selects the matching
                // tab back, so tapping and swiping stay in step.
                mViewBinding.roomVpRank.currentItem = tab!!.position
                // The selected tier's text turns white, the other two take that tier's accent
                // color, and the header image switches; a position above 2 changes only the page.
                when (tab.position) {
                    0 -> {
                        mViewBinding.ivTopBg.setBackgroundResource(R.drawable.dialog_bg_gold_top)
                        tabList[0].setTextColor(Color.WHITE)
                        tabList[1].setTextColor(Color.parseColor("#FFFF2645"))
                        tabList[2].setTextColor(Color.parseColor("#FFFF2645"))
                    }
                    1 -> {
                        mViewBinding.ivTopBg.setBackgroundResource(R.drawable.dialog_bg_silver_top)
                        tabList[0].setTextColor(Color.parseColor("#FF8651FF"))
                        tabList[1].setTextColor(Color.WHITE)
                        tabList[2].setTextColor(Color.parseColor("#FF8651FF"))
                    }
                    2 -> {
                        mViewBinding.ivTopBg.setBackgroundResource(R.drawable.dialog_bg_bronze_top)
                        tabList[0].setTextColor(Color.parseColor("#FFFF529F"))
                        tabList[1].setTextColor(Color.parseColor("#FFFF529F"))
                        tabList[2].setTextColor(Color.WHITE)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        mViewBinding.roomVpRank.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The non-null assertion holds because pages and tabs come from the same
                // three-item list, so each page position has a tab.
                mViewBinding.homeFragPartyTableLayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun initTitle(guardConfBean: GuardConfDataBean) {
        // These ids become each page's "type" argument and match the tab positions 0, 1 and 2.
        val tabList = ArrayList<TabInfo>()
        tabList.add(TabInfo(0, ResUtils.getString(R.string.guard_guardian_golden)))
        tabList.add(TabInfo(1, ResUtils.getString(R.string.guard_guardian_silver)))
        tabList.add(TabInfo(2, ResUtils.getString(R.string.guard_guardian_bronze)))
        initTab(tabList)
        setAdapter(tabList,guardConfBean)
    }

    private fun setAdapter(infoList: ArrayList<TabInfo>?, guardConfBean: GuardConfDataBean) {
        // A null or empty list returns early and leaves the pager without an adapter.
        if (infoList == null || infoList.isEmpty()) return
        val pagerContentList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        val size = infoList.size
        for (i in 0 until size) {
            val arg = Bundle()
            arg.putInt("type", infoList[i].id)
            // The same config object goes into every page's Bundle as a Serializable.
            arg.putSerializable("data", guardConfBean)
            pagerContentList.add(
                BaseFragmentPageAdapter.PagerContent(
                    PartyBeGuardFragment::class.java, arg, //绑定fragment,
                    "PartyBeGuardFragment$i"                                //fragment 别名
                )
            )
        }
        val pageAdapter =
            BaseFragmentPageAdapter(
                childFragmentManager,
                pagerContentList
            )
        // Shows the overscroll effect at the ends of the pager.
        mViewBinding.roomVpRank.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.roomVpRank.adapter = pageAdapter
        // Setting the offscreen limit to the page count (3) keeps every tier page alive, so
        // switching tiers does not recreate them.
        mViewBinding.roomVpRank.offscreenPageLimit = pagerContentList.size
    }

    override fun setView() {
        // The result of this request arrives through the mGuardConfBean observer registered in
        // initDataObserver.
        mViewModel.getGuardConf()
        //设置字体颜色
        val style = SpannableStringBuilder("")
        TextViewUtils.setTextColor(style, ResUtils.getText(R.string.guard_be), "#FF000000")
        TextViewUtils.setTextColor(
            style,
            mViewModel.chairPlayers[0].nickname,
            "#FF9158FF"
        )
        TextViewUtils.setTextColor(
            style,
            ResUtils.getText(R.string.guard_be2),
            "#FF000000"
        )
        mViewBinding.buyGuardTitle.text = style
    }

    override fun getGravity(): Int {
        // Docks the dialog at the bottom of the screen, using the fixed height from
        // getWindowHeight.
        return Gravity.BOTTOM
    }
}
