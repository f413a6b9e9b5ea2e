/*
 * Shows a two-tab pager under a recommend header, with both tabs labelled from string resources.
 * setView fills infoList first; initTab then builds custom tab views from it and links the
 * TabLayout and the ViewPager both ways; setAdapter then creates one HomeMeetFragment page per
 * entry. Each page receives its tab id in a bundle under "tabId". Selecting a tab moves the pager,
 * and swiping the pager selects the matching tab.
 */
package com.mobile.home.friend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Dimension
import androidx.viewpager.widget.ViewPager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentRecomendBinding
import com.mobile.service.api.home.TabInfo

/**
 * 首页好友 - 推荐推荐
 */
class RecommendFragment : MVVMBaseFragment<HomeFriendVM>() {



    /**
     * This is written on every page change but is not read in this class.
     */
    private var mCurrentPosition = 0 // 当前 vp 页面位置
    private lateinit var mViewBinding: HomeFragmentRecomendBinding
    override fun getContentView(): View {
        mViewBinding = HomeFragmentRecomendBinding.inflate(layoutInflater);
        return mViewBinding.root
    }

    /**
     * setView appends to this list without clearing it, and both initTab and setAdapter read it,
     * so it must be filled before they run.
     */
    val infoList: ArrayList<TabInfo> = java.util.ArrayList()
    override fun setView() {
        val entertainmentEntertainment = ResUtils.getString(R.string.common_meet_text)
        infoList.add(TabInfo(0, entertainmentEntertainment))

        val cardiacMengxin = ResUtils.getString(R.string.cardiac_mengxin)
        infoList.add(TabInfo(1, cardiacMengxin))
        initTab()
        setAdapter()
    }

    override fun setListener() {
    }

    override fun findView() {
    }

    private fun initTab() {
        for (i in infoList) {
            val tab = mViewBinding.homeRecommdTableLayout.newTab()
            // The layout is inflated with no parent, and the TabLayout takes the view as the tab's
            // custom view. The icon is hidden, so only 17sp text shows.
            val view = LayoutInflater.from(context).inflate(R.layout.view_tab_text, null)
            val textView = view.findViewById<TextView>(R.id.tab)

            val ivTab = view.findViewById<ImageView>(R.id.icon)
            ivTab.visibility = View.GONE
            textView.text = i.name
            textView.setTextSize(Dimension.SP, 17f)

            tab.setCustomView(view)
            mViewBinding.homeRecommdTableLayout.addTab(tab)
        }

        // Tab positions match pager positions because both are built from infoList in the same
        // order.
        mViewBinding.homeRecommdTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.homeRecommdPartyVpager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mViewBinding.homeRecommdPartyVpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // getTabAt(...)!! assumes that every page has a tab, which holds because the pages and
            // tabs come from the same list.
            override fun onPageSelected(position: Int) {
                mViewBinding.homeRecommdTableLayout.getTabAt(position)!!.select()
                mCurrentPosition = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    private fun setAdapter() {
        if (infoList.isNotEmpty()) {

            val ftList: ArrayList<BaseFragmentPageAdapter.PagerContent> =
                ArrayList<BaseFragmentPageAdapter.PagerContent>()
            for (i in infoList.indices) {
                val bundle = Bundle()
                bundle.putInt("tabId", infoList.get(i).id)
                // Both pages use HomeMeetFragment. The tags differ, "HomeMeetFragment0" versus
                // "HomeVideoFragment1", and the tabId in each bundle is what tells the two pages
                // apart.
                if (i == 0) {
                    ftList.add(
                        BaseFragmentPageAdapter.PagerContent(
                            HomeMeetFragment::class.java,
                            bundle,
                            "HomeMeetFragment$i"
                        )
                    )
                } else {
                    ftList.add(
                        BaseFragmentPageAdapter.PagerContent(
                            HomeMeetFragment::class.java,
                            bundle,
                            "HomeVideoFragment$i"
                        )
                    )
                }
            }
            val fragmentPageAdapter = BaseFragmentPageAdapter(childFragmentManager, ftList)
            mViewBinding.homeRecommdPartyVpager.overScrollMode = View.OVER_SCROLL_ALWAYS
            mViewBinding.homeRecommdPartyVpager.adapter = fragmentPageAdapter
            // Setting the limit to the page count keeps every page alive, so switching tabs does
            // not recreate either fragment.
            mViewBinding.homeRecommdPartyVpager.offscreenPageLimit = ftList.size
        }
    }

}
