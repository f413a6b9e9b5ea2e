/*
 * Shows one top-level ranking page. It reads its "type" argument to pick a background, then shows
 * day, week and month sub-tabs, each a HomeRankDateFragment in a nested ViewPager. One three-item
 * list feeds both the indicator and the pager, so the positions match. Every sub-page receives the
 * parent's "type" together with its own tab id.
 */
package com.mobile.home.friend.rank

import android.os.Bundle
import android.view.View
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.home.MainVM
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentRankBinding
import com.mobile.home.friend.rank.date.HomeRankDateFragment
import com.mobile.service.api.home.TabInfo

class HomeRankFragment : MVVMBaseFragment<MainVM>() {

    private lateinit var mViewBinding: HomeFragmentRankBinding

    override fun getContentView(): View {
        mViewBinding = HomeFragmentRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setListener() {
    }

    override fun setView() {
        initView()
        // Missing arguments make every comparison null, so the page falls to the party image.
        // Types 3 and 4 also land in the else branch; for example, the fifth outer tab (type 4)
        // shows the party background.
        if (arguments?.getInt("type") == 0) {
            mViewBinding.topBg.setImageResource(R.drawable.home_bg_rank_date_consumption)
        } else if (arguments?.getInt("type") == 1) {
            mViewBinding.topBg.setImageResource(R.drawable.home_bg_rank_date_income)
        } else if (arguments?.getInt("type") == 2) {
            mViewBinding.topBg.setImageResource(R.drawable.home_bg_rank_date_charm)
        } else {
            mViewBinding.topBg.setImageResource(R.drawable.home_bg_rank_date_party)
        }
    }

    private fun initView() {
        val infoList: MutableList<TabInfo> = mutableListOf()
        // These ids start at 1, unlike the positions; the week tab sits at position 1 but carries
        // tabId 2.
        infoList.add(TabInfo(1, ResUtils.getString(R.string.common_rank_day)))   //日榜
        infoList.add(TabInfo(2, ResUtils.getString(R.string.common_rank_week)))     //周榜
        infoList.add(TabInfo(3, ResUtils.getString(R.string.common_rank_month)))  //月榜

        initMagicIndicator(infoList)
        setAdapter(infoList)
    }

    /**
     * 加载MagicIndicator
     */
    private fun initMagicIndicator(infoList: MutableList<TabInfo>) {
        val navigator = CommonNavigator(context)
        val adapter = ImageIndicatorAdapter(context, infoList)
        navigator.isAdjustMode = true
        adapter.setDefaultDrawableId(R.drawable.common_icon_rank_index)
        adapter.setSelectColorId(R.color.color_white)
        adapter.setNormalColorId(R.color.color_alpha50ffffff)
        adapter.setImageIndicatorMarginBottom(5f)
        // A tap moves the pager, and the bind call below carries swipes back to the indicator.
        adapter.setOnItemSelectListener { index -> mViewBinding.homeVpRankDatePager.currentItem = index }
        navigator.adapter = adapter
        mViewBinding.homeMiRankDateIndicator.navigator = navigator
        ViewPagerHelper.bind(mViewBinding.homeMiRankDateIndicator, mViewBinding.homeVpRankDatePager)
    }

    private fun setAdapter(infoList: MutableList<TabInfo>?) {
        // Returns without an adapter when the fragment has no activity or there are no tabs.
        if (activity == null || infoList.isNullOrEmpty()) return
        val pagerContentList: MutableList<BaseFragmentPageAdapter.PagerContent> = mutableListOf()
        for (i in 0 until infoList.size) {
            val bundle = Bundle()
            // A missing argument becomes type 0 here, even though setView shows the party
            // background in that case.
            bundle.putInt("type", arguments?.getInt("type") ?: 0)
            bundle.putInt("tabId", infoList[i].id)
            pagerContentList.add(
                BaseFragmentPageAdapter.PagerContent(
                    HomeRankDateFragment::class.java,
                    bundle,
                    "HomeRankDateFragment" + i
                )
            )
        }
        // The child manager makes the date pages belong to this fragment. Each outer page reuses
        // the tags "HomeRankDateFragment0" to "HomeRankDateFragment2", so separate managers keep
        // them apart.
        val pageAdapter = BaseFragmentPageAdapter(childFragmentManager, pagerContentList)
        mViewBinding.homeVpRankDatePager.overScrollMode = View.OVER_SCROLL_NEVER    //去掉滑动的阴影
        mViewBinding.homeVpRankDatePager.adapter = pageAdapter
        // A limit of 3 keeps all three date pages alive once they are created.
        mViewBinding.homeVpRankDatePager.offscreenPageLimit = pagerContentList.size
    }
}
