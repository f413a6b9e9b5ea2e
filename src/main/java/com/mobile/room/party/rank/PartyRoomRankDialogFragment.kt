/*
 * A bottom-anchored dialog with two ranking tabs, contribution and charm, switched by an indicator
 * strip over a ViewPager. onViewCreated calls initView. initView builds the tab list, links the
 * indicator to the pager, and then builds one PartyRoomRankPagerFragment page per tab with its tab
 * id in a Bundle. mViewBinding is assigned in getContentView, and initView and setListener both
 * read it, so they rely on that call having come first. setListener opens a help dialog and closes
 * this dialog on a tap on rlGone.
 */
package com.mobile.room.party.rank

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseFragmentPageAdapter.PagerContent
import com.mobile.common.widget.magicindicator.ImageIndicatorAdapter
import com.mobile.common.widget.magicindicator.ViewPagerHelper
import com.mobile.common.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.mobile.room.R
import com.mobile.room.databinding.PartyDialogRankBinding
import com.mobile.room.rank.RoomRankVM
import com.mobile.room.rank.help.RoomRankHelpDialogFragment
import com.mobile.service.api.home.TabInfo

class PartyRoomRankDialogFragment : MVVMBaseDialogFragment<RoomRankVM>() {
    /**
     * Reading this before getContentView assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: PartyDialogRankBinding

    /**
     * Tapping indicator item n sets the pager to page n. ViewPagerHelper.bind links roomMiRank to
     * roomVpRank so that swipes are reflected back in the indicator.
     */
    private fun initMagicIndicator(infoList: MutableList<TabInfo>) {
        val commonNavigator = CommonNavigator(context)
        /*自定义指示器*/
        val indicatorAdapter = ImageIndicatorAdapter(
            context, infoList
        )
        commonNavigator.isAdjustMode = true /*是否自动调整每一项布局比重*/
        indicatorAdapter.setImageIndicatorWidth(18f)
        indicatorAdapter.setImageIndicatorHeight(6f)
        indicatorAdapter.setDefaultDrawableId(R.drawable.common_icon_rank_index_white)
        indicatorAdapter.setSelectColorId(R.color.color_white)
        indicatorAdapter.setNormalColorId(R.color.color_alpha50ffffff)
        indicatorAdapter.setImageIndicatorMarginBottom(15f)
        // The index of the tapped item is used directly as the pager index, so indicator order
        // must match page order.
        indicatorAdapter.setOnItemSelectListener {
            mViewBinding.roomVpRank.currentItem = it
        }
        commonNavigator.adapter = indicatorAdapter
        mViewBinding.roomMiRank.navigator = commonNavigator
        ViewPagerHelper.bind(mViewBinding.roomMiRank, mViewBinding.roomVpRank)
    }

    private fun initView() {
        // Ids 1 and 2 are passed to each page under "tabId", and the order of this list is the
        // page order.
        val list = mutableListOf<TabInfo>()
        list.add(TabInfo(1, ResUtils.getString(R.string.common_rank_contribute)))
        list.add(TabInfo(2, ResUtils.getString(R.string.common_rank_charm)))
        // The indicator and the pages are built from the same list, so indicator item i matches
        // page i.
        initMagicIndicator(list)
        setAdapter(list)
    }

    private fun setAdapter(mDatas: MutableList<TabInfo>) {
        // If the dialog is detached or the list is empty, no adapter is set, while the indicator
        // is still built.
        if (activity == null || mDatas.isEmpty()) return
        val list = mutableListOf<PagerContent>()
        // The third argument is the simple class name plus the index, for example
        // "PartyRoomRankPagerFragment0" and "PartyRoomRankPagerFragment1", so each page gets a
        // distinct string.
        for (i in mDatas.indices) {
            val data = Bundle()
            data.putInt("tabId", mDatas[i].id)
            list.add(
                PagerContent(
                    PartyRoomRankPagerFragment::class.java,
                    data,
                    PartyRoomRankPagerFragment::class.java.simpleName + i
                )
            )
        }
        // childFragmentManager makes the pages belong to this dialog rather than its host.
        val mAdapter = BaseFragmentPageAdapter(childFragmentManager, list)
        mViewBinding.roomVpRank.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.roomVpRank.adapter = mAdapter
        // With two tabs the limit is 2, which covers both pages.
        mViewBinding.roomVpRank.offscreenPageLimit = list.size
    }

    override fun getWindowHeight(): Int {
        // The height is read through the app context's resources, and toInt truncates any fraction
        // of the qb_px_630 dimension.
        return  BaseApp.gContext.resources.getDimension(R.dimen.qb_px_630).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getContentView(): View {
        mViewBinding = PartyDialogRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    fun isEarlyInit(): Boolean {
        return true
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun setListener() {
        super.setListener()
        // The help dialog gets an empty arguments Bundle and is shown on the child manager.
        mViewBinding.roomIvRankHelp.setOnClickListener {
            val dialog = RoomRankHelpDialogFragment()
            dialog.arguments = Bundle()
            dialog.show(childFragmentManager, RoomRankHelpDialogFragment::class.java.simpleName)
        }
        // dismissAllowingStateLoss lets the dialog close even after its state has been saved.
        mViewBinding.rlGone.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
