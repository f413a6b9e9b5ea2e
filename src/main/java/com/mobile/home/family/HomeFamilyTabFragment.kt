/*
 * Builds the family home screen as a pager of four tabs with a custom title indicator and
 * pull-to-refresh. initView makes tab entries with ids 0 to 3. initMagicIndicator turns them into
 * clickable titles, and setAdapter turns them into child pages. ViewPagerHelper ties the indicator
 * to the pager so swipes and clicks stay in step. The selected index is tracked in
 * mCurrentPosition and posted on refresh through LiveDataBus. mViewBinding is only assigned in
 * getContentView, so setView and setListener rely on that running first.
 */
package com.mobile.home.family

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentFamilyTabBinding
import com.mobile.home.family.page.HomeFamilyPageFragment
import com.mobile.home.family.page.HomeFamilyPageRankFragment
import com.mobile.service.api.home.TabInfo

class HomeFamilyTabFragment: MVVMBaseFragment<HomeFamilyVM>() {

    /**
     * Index of the selected page, updated by the pager listener; it starts at 0, so the first tab
     * shows until the user moves.
     */
    private var mCurrentPosition = 0

    /**
     * Reading this before getContentView has run throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: HomeFragmentFamilyTabBinding

    companion object {

        const val TAG = "HomeFamilyFragment"

    }

    private fun initMagicIndicator(infoList: List<TabInfo>) {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return infoList.size
            }
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                // load custom layout
                val customLayout: View = LayoutInflater.from(context).inflate(R.layout.common_layout_img_indicator, null)
                val indicatorIV = customLayout.findViewById<ImageView>(R.id.home_indicator_iv)
                val indicatorTV = customLayout.findViewById<TextView>(R.id.home_indicator)
                // Each title shows the name of the TabInfo at the same index as the page it
                // selects.
                indicatorTV.text = infoList[index].name

                commonPagerTitleView.contentView = customLayout
                commonPagerTitleView.onPagerTitleChangeListener = object : CommonPagerTitleView.OnPagerTitleChangeListener {
                    override fun onSelected(index: Int, totalCount: Int) {
                        // The selected title is drawn dark and all others grey, so only one title
                        // is highlighted at a time.
                        indicatorTV.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_212121))
                    }

                    override fun onDeselected(index: Int, totalCount: Int) {
                        indicatorTV.setTextColor(BaseApp.gContext.resources.getColor(R.color.color_999999))
                    }

                    // The image is hidden as a title is left and shown as it is entered, so it
                    // marks only the current tab.
                    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
                        indicatorIV.visibility = View.INVISIBLE
                    }

                    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
                        indicatorIV.visibility = View.VISIBLE
                    }
                }
                // A click only changes the pager item; the ViewPagerHelper binding then moves the
                // indicator.
                commonPagerTitleView.setOnClickListener {
                    mViewBinding.homeVpFamilyPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                // No separate indicator is drawn; the image inside each title marks the selection
                // instead.
                return null
            }
        }

        mViewBinding.homeMiTabIndicator.setNavigator(commonNavigator)
        ViewPagerHelper.bind(mViewBinding.homeMiTabIndicator, mViewBinding.homeVpFamilyPager)
    }

    private fun initView() {
        val infoList = arrayListOf<TabInfo>()
        var tabInfo = TabInfo(0, ResUtils.getString(R.string.common_active_text))
        infoList.add(tabInfo)
        tabInfo = TabInfo(1, ResUtils.getString(R.string.common_invite_new))
        infoList.add(tabInfo)
        tabInfo = TabInfo(2, ResUtils.getString(R.string.common_rank_week))
        infoList.add(tabInfo)
        tabInfo = TabInfo(3, ResUtils.getString(R.string.common_rank_month))
        infoList.add(tabInfo)
        initMagicIndicator(infoList)
        setAdapter(infoList)
    }

    private fun setAdapter(infoList: List<TabInfo>?) {
        // With no host activity or no tabs, the pager is left without an adapter.
        if (activity == null || infoList.isNullOrEmpty()) {
            return
        }
        val contents = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        val size = infoList.size
        var fragment: BaseFragmentPageAdapter.PagerContent
        for (i in 0 until size) {
            val bundle = Bundle()
            // The tab id goes to the page in its arguments under "tabId".
            bundle.putInt("tabId", infoList[i].id)
            // Ids 0 and 1 get HomeFamilyPageFragment, while ids 2 and 3 (week and month ranks) get
            // HomeFamilyPageRankFragment. The tag adds the index, e.g.
            // "HomeFamilyPageRankFragment2".
            fragment = if (infoList[i].id > 1) {
                BaseFragmentPageAdapter.PagerContent(
                    HomeFamilyPageRankFragment::class.java,
                    bundle,
                    "HomeFamilyPageRankFragment$i"
                )
            } else {
                BaseFragmentPageAdapter.PagerContent(
                    HomeFamilyPageFragment::class.java,
                    bundle,
                    "HomeFamilyPageFragment$i"
                )
            }

            contents.add(fragment)
        }
        val adapter = BaseFragmentPageAdapter(
            childFragmentManager, contents
        )
        mViewBinding.homeVpFamilyPager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.homeVpFamilyPager.adapter = adapter
        // With a limit equal to the page count (4 here), every page stays alive, so switching tabs
        // does not rebuild them.
        mViewBinding.homeVpFamilyPager.offscreenPageLimit = contents.size

        mViewBinding.homeVpFamilyPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
            }
        })
        // Restores the last selected page when the adapter is set again; on the first call this is
        // 0.
        mViewBinding.homeVpFamilyPager.currentItem = mCurrentPosition
    }

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyTabBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setListener() {
        mViewBinding.homeSrlHallRefresh.setOnRefreshListener {
            // The current page index is posted, e.g. 3 while the month rank tab is shown, and the
            // header view reloads alongside it.
            LiveDataBus.with("HOME_FAMILY_REFRESH").postValue(mCurrentPosition)
            mViewBinding.homeViewFamilyHead.refreshData()
        }

        // The observer is tied to this fragment's lifecycle. Any posted value, true or false, ends
        // the refresh spinner.
        LiveDataBus.with("HOME_FAMILY_FINISHED", Boolean::class.java).observe(this) {
            mViewBinding.homeSrlHallRefresh.finishRefresh()
        }
    }

    override fun setView() {
        initView()
    }
}
