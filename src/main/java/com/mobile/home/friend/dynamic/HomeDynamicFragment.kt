/*
 * Shows a tabbed feed screen in which each tab pages to a HomeDynamicListFragment keyed by a type
 * id, with entry points for posting, friend ranking, friend search and pull-to-refresh. setView
 * fills infoList, then initTab builds the tabs and keeps tabs and pager in step, and setAdapter
 * creates one page per entry. The pager listener records the visible page in mCurrentPosition,
 * which the refresh handler reads. A refresh posts the current tab's id on the
 * "HOME_DYNAMIC_REFRESH" bus and stops when "HOME_DYNAMIC_FINISHED" arrives.
 */
package com.mobile.home.friend.dynamic

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseFragmentPageAdapter.PagerContent
import com.mobile.common.view.dynamic.HomeDynamicListFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeDynamicFragmentBinding
import com.mobile.home.friend.HomeFriendVM
import com.mobile.home.friend.rank.HomeRankActivity
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.service.api.home.TabInfo
import com.module.home.api.IHomeModuleSvr

class HomeDynamicFragment : MVVMBaseFragment<HomeFriendVM>() {
    /**
     * tab 集合
     */
    val infoList = ArrayList<TabInfo>()

    //当前页面位置
    private var mCurrentPosition = 0

    /**
     * Assigned only in getContentView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: HomeDynamicFragmentBinding

    /**
     * Adds one tab per entry in list order, so tab index i matches pager page i built by
     * setAdapter from the same list.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        infoList.forEach { info ->
            val tab = mViewBinding.homeDynamicTableLayout.newTab()
            val tabView = LayoutInflater.from(context).inflate(R.layout.view_tab_text_blue, null)
            tabView.findViewById<TextView>(R.id.tab).apply {
                text = info.name
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            }
            tab.customView = tabView
            mViewBinding.homeDynamicTableLayout.addTab(tab)
        }
        mViewBinding.homeDynamicTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moving the pager fires onPageSelected, which selects this already-selected tab
                // again; that only reaches the empty onTabReselected, so the two listeners do not
                // loop.
                mViewBinding.homeDynamicVpager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        mViewBinding.homeDynamicVpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {


            }

            override fun onPageSelected(position: Int) {
                // The index always exists because tabs and pages come from the same list. This is
                // the only place mCurrentPosition changes.
                mViewBinding.homeDynamicTableLayout.getTabAt(position)!!.select()
                mCurrentPosition = position
            }


            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * setAdapter
     * 配置Viewpager 及相关属性
     */
    private fun setAdapter(infoList: List<TabInfo>?) {
        // With a null or empty list no adapter is set and the pager stays empty.
        if (infoList.isNullOrEmpty()) {
            return
        }
        val pagers: ArrayList<PagerContent> = ArrayList()  // 用于存放 item
        // Page i gets infoList[i].id as its "type" argument, e.g. page 1 gets type 2 under the
        // order set in setView.
        for (i in 0..infoList.size - 1) {
            pagers.add(
                PagerContent(
                    HomeDynamicListFragment::class.java,
                    Bundle().apply { putInt("type", infoList[i].id) },
                    "HomeDynamicListFragment$i"
                )
            )
        }
        val pagerAdapter =
            BaseFragmentPageAdapter(
                childFragmentManager,
                pagers
            )
        mViewBinding.homeDynamicVpager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.homeDynamicVpager.adapter = pagerAdapter
        // A limit equal to the page count keeps every page alive instead of recreating it on
        // swipe.
        mViewBinding.homeDynamicVpager.offscreenPageLimit = pagers.size
    }

    override fun getContentView(): View {
        mViewBinding = HomeDynamicFragmentBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setListener() {
        //发表动态入口
        mViewBinding.ivAddBlog.setOnClickListener {
            // context!! throws if the fragment is detached when clicked.
            SC.get(IHomeModuleSvr::class.java).startDynamicEdit(context!!)
        }
        //刷新
        mViewBinding.homeFragDynamicSmartRefreshLayout.setOnRefreshListener {
            // Uses the id, not the position: at position 2 this posts id 1.
            val id = infoList[mCurrentPosition].id
            LiveDataBus.with("HOME_DYNAMIC_REFRESH").postValue(id)
            //刷新顶部轮播
            mViewBinding.bannerView.setViews()
        }

        // Observed with the fragment as lifecycle owner, so the refresh indicator stops only while
        // the fragment is active.
        LiveDataBus.with("HOME_DYNAMIC_FINISHED", Boolean::class.java)
            .observe(this) {
                mViewBinding.homeFragDynamicSmartRefreshLayout.finishRefresh()
            }
        //好友排行
        mViewBinding.homeBtnFriendRank.setOnClickListener {
            context?.startActivity(
                Intent(
                    context,
                    HomeRankActivity::class.java
                )
            )
        }
        //搜索好友
        mViewBinding.homeBtnFriendSearch.setOnClickListener {
            startActivity(Intent(context, HomeSearchActivity::class.java))
        }

    }

    override fun setView() {
        // The ids are added out of order, so positions 0, 1, 2 map to ids 0, 2, 1.
        infoList.add(
            TabInfo(
                0,
                ResUtils.getString(R.string.tab_follow_text)
            )
        )
        infoList.add(
            TabInfo(
                2,
                ResUtils.getString(R.string.common_invite_new)
            )
        )
        infoList.add(
            TabInfo(
                1,
                ResUtils.getString(R.string.tab_hot_text)
            )
        )
        // Tabs are built before the adapter so the pager listener's getTabAt finds a tab for every
        // page it selects.
        initTab(infoList)
        setAdapter(infoList)
        //默认第二个tab
        mViewBinding.homeDynamicTableLayout.getTabAt(1)!!.select()
    }
}
