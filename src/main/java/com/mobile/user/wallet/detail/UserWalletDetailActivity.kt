/*
 * Shows a user's gold records in two swipeable pages, one for consumed gold (tab id 2) and one for
 * gold received (tab id 1). setView builds the tab list once and passes the same list to the
 * indicator and to the pager, so tabs and pages match by index. Tapping a tab moves the pager, and
 * ViewPagerHelper ties the pager's scrolling back to the indicator. Each page is a
 * UserWalletDetailFragment that gets its tab id under the "tabId" key and loads its own records.
 */
package com.mobile.user.wallet.detail

import android.os.Bundle
import android.view.View
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityWalletDetailBinding
import com.mobile.user.wallet.UserWalletVM

/**
 * 钱包详细
 */
class UserWalletDetailActivity : MVVMBaseActivity<UserWalletVM>() {

    private lateinit var mViewBinding: UserActivityWalletDetailBinding
    private var mIsDetail: Boolean = false

    override fun getContentView(): View {
        mViewBinding = UserActivityWalletDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarWalletDetail.setOnLeftImgBtnClickListener {
            finish()
        }
    }

    override fun setView() {
        val tabInfoList = mutableListOf<TabInfo>()
        // The order here sets the page order: consumed gold is page 0 and received gold is page 1.
        // The numbers 2 and 1 are the tab ids the fragments query with, not positions.
        tabInfoList.add(TabInfo(2, ResUtils.getString(R.string.common_consume_gold)))
        tabInfoList.add(TabInfo(1, ResUtils.getString(R.string.common_get_gold_text)))
        initMagicIndicator(tabInfoList)
        setAdapter(tabInfoList)
    }

    private fun initMagicIndicator(infoList: MutableList<TabInfo>) {
        val commonNavigator = CommonNavigator(this)
        val indicatorAdapter = ImageIndicatorAdapter(this, infoList)
        indicatorAdapter.setTitleLeft(25f)
        indicatorAdapter.setTitleRight(25f)
        indicatorAdapter.setOnItemSelectListener { pos ->
            mViewBinding.userVpWalletDetail.currentItem = pos
        }
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = indicatorAdapter
        mViewBinding.userMiWalletDetail.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding.userMiWalletDetail, mViewBinding.userVpWalletDetail)
    }

    /**
     * 设置ViewPager适配器
     */
    private fun setAdapter(infoList: MutableList<TabInfo>) {
        val pagerContentList = mutableListOf<BaseFragmentPageAdapter.PagerContent>()
        val fragmentPagerAdapter: BaseFragmentPageAdapter?
        for (i in infoList.indices) {
            val bundle = Bundle()
            bundle.putInt("tabId", infoList[i].id)
            // Each page gets a distinct name built from its index, for example
            // UserWalletDetailFragment0 for consumed gold.
            pagerContentList.add(BaseFragmentPageAdapter.PagerContent(UserWalletDetailFragment::class.java, bundle, "UserWalletDetailFragment$i"))
        }
        fragmentPagerAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContentList)
        mViewBinding.userVpWalletDetail.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.userVpWalletDetail.adapter = fragmentPagerAdapter
        // The limit equals the page count (2), so both fragments stay alive and switching tabs
        // keeps each list and its page number instead of reloading them.
        mViewBinding.userVpWalletDetail.offscreenPageLimit = pagerContentList.size
    }
}
