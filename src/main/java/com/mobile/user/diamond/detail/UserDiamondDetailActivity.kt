/*
 * Shows a diamond detail screen with two tabs: diamonds received and diamonds consumed. setView
 * builds the tab list once and passes it to two steps. initMagicIndicator connects the image
 * indicator and the pager in both directions. setAdapter creates one UserDiamondDetailFragment
 * page per tab. getContentView must run before setListener and setView, because both read the
 * binding it sets.
 */
package com.mobile.user.diamond.detail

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
import com.mobile.user.databinding.UserActivityDiamondDetailBinding
import com.mobile.user.diamond.UserDiamondVM

/**
 * 钻石明细
 */
class UserDiamondDetailActivity : MVVMBaseActivity<UserDiamondVM>() {
    private var mIsDetail = false


    /**
     * Assigned only in getContentView; reading it earlier throws because it is lateinit.
     */
    private lateinit var mViewBinding: UserActivityDiamondDetailBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityDiamondDetailBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun setListener() {
        mViewBinding.userBarDiamondDetail.setOnLeftImgBtnClickListener {
            finish()
        }
    }

    override fun setView() {
        // Tab ids 1 and 2 are what each page later receives as its type, not the page indices 0
        // and 1.
        val tap: ArrayList<TabInfo> = arrayListOf()
        tap.add(TabInfo(1, ResUtils.getString(R.string.common_get_diamond)))
        tap.add(TabInfo(2, ResUtils.getString(R.string.common_consume_diamond)))

        initMagicIndicator(tap)
        setAdapter(tap)
    }

    private fun setAdapter(infoList: List<TabInfo>) {
        val list: MutableList<BaseFragmentPageAdapter.PagerContent> = ArrayList()
        for (i in infoList.indices) {
            val args = Bundle()
            // Each fragment gets its tab id under the "type" argument, so the two pages share one
            // fragment class but show different data.
            args.putInt("type", infoList[i].id)
            // The tag is built from the index, so it is "UserDiamondDetailFragment0" and
            // "UserDiamondDetailFragment1".
            list.add(
                BaseFragmentPageAdapter.PagerContent(
                    UserDiamondDetailFragment::class.java,
                    args,
                    "UserDiamondDetailFragment" + i
                )
            )
        }
        val adapter = BaseFragmentPageAdapter(supportFragmentManager, list)
        mViewBinding!!.userVpDiamondDetail.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding!!.userVpDiamondDetail.adapter = adapter
        // The limit equals the page count (2), so neither page is dropped when the user swipes
        // between them.
        mViewBinding!!.userVpDiamondDetail.offscreenPageLimit = list.size
    }


    private fun initMagicIndicator(infoList: List<TabInfo>) {
        val commonNavigator = CommonNavigator(this)
        val adapter = ImageIndicatorAdapter(this, infoList)
        adapter.setTitleLeft(25f)
        adapter.setTitleRight(25f)
        // Tapping an indicator item moves the pager; the ViewPagerHelper.bind call below handles
        // the other direction, from pager scrolling to the indicator.
        adapter.setOnItemSelectListener { index -> mViewBinding!!.userVpDiamondDetail.setCurrentItem(index) }
        commonNavigator.adapter = adapter
        mViewBinding!!.userMiDiamondDetail.setNavigator(commonNavigator)
        ViewPagerHelper.bind(mViewBinding!!.userMiDiamondDetail, mViewBinding!!.userVpDiamondDetail)
    }

}
