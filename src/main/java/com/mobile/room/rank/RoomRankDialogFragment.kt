/*
 * Shows a bottom-anchored, dimmed dialog with two ranking tabs, contribution (id 1) and charm (id
 * 2), each backed by a pager page. getContentView inflates the binding, and onViewCreated then
 * builds the tab list once. That list goes to both the image indicator and the ViewPager adapter,
 * so tab index and page index match. Selecting a tab moves the pager, ViewPagerHelper links the
 * indicator to the pager, and the help icon opens a separate help dialog.
 */
package com.mobile.room.rank

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.room.R
import com.mobile.room.databinding.RoomDialogFragmentRankBinding
import com.mobile.room.rank.help.RoomRankHelpDialogFragment
import com.mobile.service.api.home.TabInfo

class RoomRankDialogFragment : MVVMBaseDialogFragment<RoomRankVM>() {
    /**
     * Assigned in getContentView, which must run before any other method reads it.
     */
    private lateinit var mViewBinding: RoomDialogFragmentRankBinding

    private fun initMagicIndicator(infoList: MutableList<TabInfo>) {
        val navigator = CommonNavigator(context)
        val adapter = ImageIndicatorAdapter(context, infoList)
        navigator.adjustMode = true
        adapter.defaultDrawableId = R.drawable.common_icon_rank_index
        adapter.selectColorId = R.color.color_white
        adapter.normalColorId = R.color.color_alpha50ffffff
        adapter.setImageIndicatorMarginBottom(5f)
        // Tab positions equal page positions because both adapters are built from the same
        // infoList.
        adapter.setOnItemSelectListener { position -> this.mViewBinding.roomVpRank.currentItem = position }
        navigator.adapter = adapter
        this.mViewBinding.roomMiRank.navigator = navigator
        ViewPagerHelper.bind(this.mViewBinding.roomMiRank, this.mViewBinding.roomVpRank)
    }

    private fun initView() {
        // These ids become each page's "tabId" argument in setAdapter.
        val infoList = arrayListOf<TabInfo>().apply {
            var content = ResUtils.getString(R.string.common_rank_contribute)
            add(TabInfo(1,content ))
            content = ResUtils.getString(R.string.common_rank_charm)
            add(TabInfo(2, content))
        }

        initMagicIndicator(infoList)
        setAdapter(infoList)
    }

    private fun setAdapter(infoList: MutableList<TabInfo>?) {
        // With no attached activity or no tabs, the pager is left without an adapter.
        if (activity == null || infoList.isNullOrEmpty()) {
            return
        }

        val pagerContentList = arrayListOf<BaseFragmentPageAdapter.PagerContent>()
        for ( i in 0 until infoList.size) {
            val mInPageData = Bundle()
            // Each page receives only its tab id. The index in the page tag keeps the tags
            // distinct.
            mInPageData.putInt("tabId", infoList[i].id)
            pagerContentList.add(BaseFragmentPageAdapter.PagerContent(RoomRankPagerFragment::class.java, mInPageData, "RoomRankFragment$i"))
        }

        val mAdapter = BaseFragmentPageAdapter(childFragmentManager, pagerContentList)
        this.mViewBinding.roomVpRank.overScrollMode = View.OVER_SCROLL_ALWAYS
        this.mViewBinding.roomVpRank.adapter = mAdapter
        // The limit equals the page count, 2 here, so neither page is destroyed while the other is
        // shown.
        this.mViewBinding.roomVpRank.setOffscreenPageLimit(pagerContentList.size)
    }

    /**
     * Converts the dimension resource to pixels, truncating any fraction.
     */
    override fun getWindowHeight(): Int = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_630).toInt()

    override fun getContentView(): View {
        this.mViewBinding = RoomDialogFragmentRankBinding.inflate(layoutInflater)
        return this.mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.initView()
    }

    override fun setListener() {
        super.setListener()
        this.mViewBinding.roomIvRankHelp.setOnClickListener {
            val fragment = RoomRankHelpDialogFragment()
            // Showing the help dialog through childFragmentManager ties it to this dialog's
            // lifecycle.
            fragment.arguments = Bundle()
            fragment.show(childFragmentManager, "RoomRankHelpDialogFragment")
        }
    }

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isDimEnabled(): Boolean = true

    override fun shouldApplyWindowOnStart(): Boolean = true
}
