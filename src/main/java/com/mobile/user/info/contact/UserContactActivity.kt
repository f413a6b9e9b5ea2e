/*
 * Shows a contacts screen with four tabs, each a UserContactFragment page in a ViewPager, driven
 * by a MagicIndicator tab strip. setView builds the tab list once and passes the same list to
 * initMagicIndicator and setAdapter. That way tab positions and page positions line up, and each
 * page receives its tab's id as the "tabId" argument. The strip and the pager are linked both
 * ways: a tab tap sets the pager's current item, and ViewPagerHelper.bind forwards pager scrolling
 * back to the strip. The intent extra "type" chooses the page selected at start.
 */
package com.mobile.user.info.contact

import android.os.Bundle
import android.view.View

import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseFragmentPageAdapter.PagerContent
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityContactBinding

/*
 * description : 通讯录Activity
 */
class UserContactActivity : MVVMBaseActivity<UserContactVM>() {

    private lateinit var mViewBinding: UserActivityContactBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityContactBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarContact.setOnLeftImgBtnClickListener { finish() }
    }

    override fun setView() {
        super.setView()
        // Ids run 0 to 3 in list order, so each id equals its tab's position, and the "type" extra
        // indexes this list.
        val tabs = mutableListOf<TabInfo>()
        tabs.add(TabInfo(0, ResUtils.getString(R.string.intimate_contact_tab)))
        tabs.add(TabInfo(1, ResUtils.getString(R.string.common_friend_text)))
        tabs.add(TabInfo(2, ResUtils.getString(R.string.common_follow_text)))
        tabs.add(TabInfo(3, ResUtils.getString(R.string.common_fans_text)))

        initMagicIndicator(tabs)
        setAdapter(tabs)
    }

    private fun initMagicIndicator(list: List<TabInfo>) {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tabs evenly over the strip's width instead of making it scroll.
        commonNavigator.setAdjustMode(true)
        val adapter = ImageIndicatorAdapter(this, list)
        adapter.setSelectColorId(R.color.color_212121)
        adapter.setImageIndicatorWidth(28f)
        adapter.setImageIndicatorHeight(9f)
        adapter.setNormalColorId(R.color.color_999999)
        // This handles the tab-to-page direction; the bind call below handles page-to-tab.
        adapter.setOnItemSelectListener { position ->
            mViewBinding.userVpContactPager.currentItem = position
        }
        commonNavigator.adapter = adapter
        mViewBinding.userMiTabContact.navigator = commonNavigator
        ViewPagerHelper.bind(
            mViewBinding.userMiTabContact,
            mViewBinding.userVpContactPager
        )
    }

    private fun setAdapter(list: List<TabInfo>?) {
        // With a null or empty list, no adapter is set and the pager stays empty.
        if (list.isNullOrEmpty()) return

        val pagerContents = mutableListOf<PagerContent>()
        for (i in list.indices) {
            val bundle = Bundle()
            // The fragment learns which list to show from "tabId". For example, index 2 gets id 2,
            // the follow tab.
            bundle.putInt("tabId", list[i].id)
            pagerContents.add(
                PagerContent(UserContactFragment::class.java, bundle, "UserContactFragment$i")
            )
        }

        val adapter = BaseFragmentPageAdapter(supportFragmentManager, pagerContents)
        mViewBinding.userVpContactPager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.userVpContactPager.adapter = adapter
        // The limit equals the page count (4), so once created, all pages stay alive and switching
        // tabs does not rebuild them.
        mViewBinding.userVpContactPager.offscreenPageLimit = pagerContents.size
        // The start page defaults to 0. A "type" of 3 opens the fans tab; ViewPager clamps values
        // past the last page.
        mViewBinding.userVpContactPager.currentItem = intent.getIntExtra("type", 0)
    }
}
