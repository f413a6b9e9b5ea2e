/*
 * Shows a ranking screen with five top-level tabs. Each tab is a HomeRankFragment page in a
 * ViewPager, and an image-style MagicIndicator tab strip is linked to the pager. setView builds
 * one tab list and feeds that same list to both the indicator and the pager adapter, so tab i and
 * page i always refer to the same ranking. The intent extra "select" picks the starting tab, and a
 * page-change listener swaps the header image for each tab. In the title bar, the left button
 * closes the screen and the right button opens the rule dialog.
 */
package com.mobile.home.friend.rank

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.home.MainVM
import com.mobile.home.R
import com.mobile.home.databinding.HomeActivityRankBinding
import com.mobile.service.api.home.TabInfo

class HomeRankActivity : MVVMBaseActivity<MainVM>() {

    /**
     * Assigned in getContentView and read by setListener and setView, so those depend on the base
     * class calling getContentView first.
     */
    private lateinit var mViewBinding: HomeActivityRankBinding

    override fun getContentView(): View {
        mViewBinding = HomeActivityRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.homeBarRank.setOnLeftImgBtnClickListener { finish() }
        //规则说明
        mViewBinding.homeBarRank.setRightBtnImage(R.drawable.room_icon_explain)
        // Each tap builds a new dialog with an empty argument Bundle and shows it under a fixed
        // tag.
        mViewBinding.homeBarRank.setOnRightImgBtnClickListener {
            val fragment = HomeRankRuleDialogFragment()
            fragment.arguments = Bundle()
            fragment.show(supportFragmentManager, "HomeRankRuleDialogFragment")
        }
    }

    /**
     * 加载MagicIndicator
     */
    private fun initMagicIndicator(infoList: MutableList<TabInfo>) {
        val navigator = CommonNavigator(this)
        val adapter = ImageIndicatorAdapter(this, infoList)
        adapter.setDefaultDrawableId(R.drawable.common_icon_rank_index)
        adapter.setSelectColorId(R.color.color_white)
        adapter.setNormalColorId(R.color.color_alpha50ffffff)
        // This handles the tab-to-pager direction only; pager swipes reach the indicator through
        // the ViewPagerHelper.bind call below.
        adapter.setOnItemSelectListener { index -> mViewBinding.homeVpRankPager.currentItem = index }
        navigator.adapter = adapter
        mViewBinding.homeMiRankIndicator.navigator = navigator
        // Ties the indicator to the pager's page events so that swiping moves the selected tab.
        ViewPagerHelper.bind(mViewBinding.homeMiRankIndicator, mViewBinding.homeVpRankPager)
    }

    override fun setView() {
        super.setView()
        initView()
    }

    private fun initView() {
        val infoList: MutableList<TabInfo> = mutableListOf()
        // The ids 0 to 4 equal each tab's list position and are handed to each page as its "type".
        infoList.add(TabInfo(0, ResUtils.getString(R.string.common_rank_consumption)))  //消费榜
        infoList.add(TabInfo(1, ResUtils.getString(R.string.common_rank_income)))   //收礼榜
        infoList.add(TabInfo(2, ResUtils.getString(R.string.common_rank_party)))   //派对热度榜
        infoList.add(TabInfo(3, ResUtils.getString(R.string.common_rank_gift)))     //礼物榜
        infoList.add(TabInfo(4, ResUtils.getString(R.string.common_rank_pk)))

        initMagicIndicator(infoList)
        setAdapter(infoList)

        // Defaults to tab 0 when the extra is absent.
        val index = intent.getIntExtra("select", 0)
        // The indicator and the pager are both set here, so they agree on the starting tab before
        // any page-change event arrives.
        mViewBinding.homeMiRankIndicator.onPageSelected(index)
        // For a non-zero index this is a real page change, so the listener added in setAdapter
        // sets the header. For index 0 the pager is already on page 0, so the header keeps the
        // layout's image.
        mViewBinding.homeVpRankPager.currentItem = index
    }

    private fun setAdapter(infoList: MutableList<TabInfo>?) {
        // A null or empty list leaves the pager without an adapter.
        if (infoList.isNullOrEmpty()) return
        val pagerContentList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        for (i in 0 until infoList.size) {
            val bundle = Bundle()
            // HomeRankFragment reads this "type" to choose its background, and it forwards the
            // value to its own date pages.
            bundle.putInt("type", infoList[i].id)
            // The tag is built from the position, so the third tab becomes "HomeRankFragment2".
            pagerContentList.add(
                BaseFragmentPageAdapter.PagerContent(
                    HomeRankFragment::class.java, bundle,
                    "HomeRankFragment" + i
                )
            )
        }
        val pageAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContentList)
        mViewBinding.homeVpRankPager.overScrollMode = View.OVER_SCROLL_NEVER    //去掉滑动的阴影
        mViewBinding.homeVpRankPager.adapter = pageAdapter
        // A limit equal to the page count (5) keeps every created page alive, so switching tabs
        // does not rebuild them.
        mViewBinding.homeVpRankPager.offscreenPageLimit = pagerContentList.size
        mViewBinding.homeVpRankPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Positions 0, 1 and 2 each get their own header, while positions 3 and 4 share
                // the last image.
                when (position) {
                    0 -> {
                        mViewBinding.homeIvRankTop.setImageResource(R.drawable.home_bg_rank_top)
                    }

                    1 -> {
                        mViewBinding.homeIvRankTop.setImageResource(R.drawable.home_bg_rank_top2)
                    }

                    2 -> {
                        mViewBinding.homeIvRankTop.setImageResource(R.drawable.home_bg_rank_top3)
                    }

                    else -> {
                        mViewBinding.homeIvRankTop.setImageResource(R.drawable.home_bg_rank_top4)
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
