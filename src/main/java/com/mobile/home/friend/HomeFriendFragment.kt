/*
 * Builds a two-page swipeable tab screen, but only after InitSystemConfig.init reports completion.
 * Then addTab creates the tab labels, initTab wires TabLayout and ViewPager so each follows the
 * other, and setAdapter picks each page's fragment. The selected tab's label is drawn larger than
 * the rest. The rank and search buttons each open their own screen.
 */
package com.mobile.home.friend

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.web.InitSystemConfig
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentFriendBinding
import com.mobile.home.friend.dynamic.HomeDynamicFragment
import com.mobile.home.friend.rank.HomeRankActivity
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.service.api.home.TabInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeFriendFragment : MVVMBaseFragment<HomeFriendVM>() {
    companion object {
        const val TAG = "HomeFriendFragment"
    }

    /**
     * Assigned in getContentView, and every other method reads it, so getContentView must run
     * before setListener, setView or onSupportVisible.
     */
    private lateinit var mViewBinding: HomeFragmentFriendBinding

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFriendBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs on every return to visibility, not only the first, so showView is called again each
        // time.
        mViewBinding.homeRedEnvelope.showView()
    }

    override fun setListener() {
        //好友排行榜
        mViewBinding.homeBtnFriendRank.setOnClickListener {
            val intent = Intent(context, HomeRankActivity::class.java)
            startActivity(intent)
        }
        //搜索
        mViewBinding.homeBtnFriendSearch.setOnClickListener {
            val intent = Intent(context, HomeSearchActivity::class.java)
            startActivity(intent)
        }
    }

    override fun setView() {
        InitSystemConfig.init(object : InitSystemConfig.Callback {
            override fun finish() {
                // The UI work is posted to the main dispatcher. The check skips it if the fragment
                // was detached or its view destroyed before the config callback arrived, because
                // addTab touches binding views.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!isAdded || view == null) return@launch
                    addTab()
                }
            }
        })
    }

    override fun findView() {
    }

    /**
     * List order, not id, decides page position: the dynamic entry (id 1) becomes position 0 and
     * the recommendation entry (id 0) becomes position 1.
     */
    private fun addTab() {
        val infoList: MutableList<TabInfo> = ArrayList()
        var info = TabInfo(1, ResUtils.getString(R.string.dynamic))
        infoList.add(info)
        info = TabInfo(0, ResUtils.getString(R.string.recommendation))
        infoList.add(info)
        // The cast succeeds because infoList was created as an ArrayList. Tabs are built before
        // the adapter is set.
        initTab(infoList as ArrayList<TabInfo>)
        //设置滑动内容
        setAdapter(infoList)
    }

    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (tabInfo in infoList) {
            val tab: TabLayout.Tab = mViewBinding.mTableLayout.newTab()
            val inflate = LayoutInflater.from(context).inflate(R.layout.view_tab_text, null)
            val tvName: TextView = inflate.findViewById(R.id.tab)
            tvName.text = tabInfo.name
            tab.customView = inflate

            mViewBinding.mTableLayout.addTab(tab)
        }
        // The selection listener is registered only after the tabs are added, so the first tab's
        // enlarged text is applied here directly.
        setTextSize(mViewBinding.mTableLayout.getTabAt(0)!!, true)


        mViewBinding.mTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tab and pager update each other. Selecting an already selected tab goes to
                // onTabReselected, which does nothing, so the two listeners do not loop.
                mViewBinding.mViewPager.currentItem = tab!!.position
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mViewBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                val tab: TabLayout.Tab? = mViewBinding.mTableLayout.getTabAt(position)
                tab!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun setAdapter(infoList: List<TabInfo>?) {
        // With a null or empty list, no adapter is set and the pager stays empty.
        if (infoList == null || infoList.isEmpty()) return
        val pagerContents: MutableList<BaseFragmentPageAdapter.PagerContent> = ArrayList()
        for (i in infoList.indices) {
            val bundle = Bundle()
            // Each page receives its TabInfo id under "tabId"; with the current list, page 0 gets
            // 1 and page 1 gets 0.
            bundle.putInt("tabId", infoList[i].id)
            if (i == 0) {
                //默认第一个为 动态
                pagerContents.add(
                    BaseFragmentPageAdapter.PagerContent(
                        HomeDynamicFragment::class.java,
                        bundle,
                        "HomeDynamicFragment$i"
                    )
                )
            } else {
                // Plaza status is read once, when the adapter is built. With two tabs, page 1
                // becomes "RecommendFragment1" if the status is true and "HomeMeetFragment1" if it
                // is false.
                if (InitSystemConfig.getPlazaStatus()) {
                    //推荐
                    pagerContents.add(
                        BaseFragmentPageAdapter.PagerContent(
                            RecommendFragment::class.java,
                            bundle,
                            "RecommendFragment$i"
                        )
                    )

                } else {
                    pagerContents.add(
                        BaseFragmentPageAdapter.PagerContent(
                            HomeMeetFragment::class.java,
                            bundle,
                            "HomeMeetFragment$i"
                        )
                    )
                }
            }
        }
        val adapter = BaseFragmentPageAdapter(childFragmentManager, pagerContents)
        mViewBinding.mViewPager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.mViewPager.adapter = adapter
        // 设置缓存大小
        mViewBinding.mViewPager.offscreenPageLimit = pagerContents.size
    }

    private fun setTextSize(tab: TabLayout.Tab, isSelect: Boolean) {
        // This cast requires view_tab_text's root to be a LinearLayout; any other root throws
        // ClassCastException.
        val tabLayout = tab.customView as LinearLayout
        val tabNum = tabLayout.childCount
        for (i in 0 until tabNum) {
            val childAt = tabLayout.getChildAt(i)
            // Only direct TextView children change size: 21sp when selected, 18sp otherwise.
            if (childAt is TextView) {
                if (isSelect) {
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                } else {
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }
        }
    }
}
