/*
 * Screen with two tabs above a ViewPager. setView reads the family id from the intent, and
 * initPager builds the tab row and the pages from one tab list. The link runs both ways: a tap on
 * a tab sets the pager's current item, and ViewPagerHelper feeds the pager's page events back so
 * the selected tab follows swipes. Each page gets a bundle holding its tab id as the type, plus
 * the family id.
 */
package com.mobile.home.family.familyData

import android.os.Bundle
import android.view.View
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.home.R
import com.mobile.home.databinding.UserActivityFamilyDataBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.service.api.home.TabInfo

/**
 * 家族数据界面: one UserFamilyDataFragment per tab, type 1 for the rooms and 2 for the anchors of
 * the family named by the "familyId" extra.
 */
class UserFamilyDataActivity : MVVMBaseActivity<HomeFamilyVM>() {
    private lateinit var mViewBinding: UserActivityFamilyDataBinding
    /**
     * Stays empty when the intent has no familyId extra, and the pages still receive that empty
     * value.
     */
    private var mFamilyId = ""

    override fun getContentView(): View {
        mViewBinding = UserActivityFamilyDataBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        mFamilyId = intent.getStringExtra("familyId") ?: ""
        mViewBinding.homeBarFamilyInfo.setTitle(R.string.user_family_data)
        initPager()
    }

    override fun setListener() {
        mViewBinding.homeBarFamilyInfo.setOnLeftImgBtnClickListener { finish() }
    }

    private fun initPager() {
        val infoList = ArrayList<TabInfo>()
        // The ids 1 and 2 become each page's type, and the list order sets both the tab order and
        // the page order.
        infoList.add(TabInfo(1, ResUtils.getString(R.string.user_family_room_info)))
        infoList.add(TabInfo(2, ResUtils.getString(R.string.user_family_anchor_info)))
        val commonNavigator = CommonNavigator(this)
        val indicatorAdapter = ImageIndicatorAdapter(this, infoList)
        // The index works for both the tab and the page because both lists are built from
        // infoList.
        indicatorAdapter.setOnItemSelectListener { index: Int ->
            mViewBinding.userVpFamilyInfoPager.currentItem = index
        }
        commonNavigator.adapter = indicatorAdapter
        mViewBinding.userMiFamilyRoot.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding.userMiFamilyRoot, mViewBinding.userVpFamilyInfoPager)

        val pagerContentList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        for (info in infoList) {
            val bundle = Bundle()
            bundle.putInt("type", info.id)
            bundle.putString("familyId", mFamilyId)
            pagerContentList.add(
                BaseFragmentPageAdapter.PagerContent(
                    UserFamilyDataFragment::class.java, bundle, "UserFamilyDataFragment"
                )
            )
        }
        mViewBinding.userVpFamilyInfoPager.adapter =
            BaseFragmentPageAdapter(supportFragmentManager, pagerContentList)
        // The limit equals the page count, so both fragments stay alive when tabs switch instead
        // of being rebuilt.
        mViewBinding.userVpFamilyInfoPager.offscreenPageLimit = pagerContentList.size
    }
}
