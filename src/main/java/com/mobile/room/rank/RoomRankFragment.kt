/*
 * Shows one ranking list for one tab. initDataObserver reads "tabId" and "dayId" from the
 * arguments and asks RoomRankVM for sent gifts when tabId is 1, or received gifts otherwise. Each
 * mGiftData emission is rendered through setAdapter. The first emission builds RoomRankAdapter and
 * configures the RecyclerView, and later ones only swap the list. A "ROOM_RANK_TAB_POPUP" bus
 * event for the same tab and day issues the query again.
 */
package com.mobile.room.rank

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.common.base.manager.WrapContentLLManager
import com.mobile.common.decoration.SpacesItemDecoration
import com.mobile.room.databinding.RoomFragmentRankBinding
import com.mobile.service.api.home.HomeRankData
import com.mobile.service.api.room.RoomRankPopTabBean
import com.module.user.api.IUserModuleSvr
import com.dalvenix.core.util.DensityUtil

class RoomRankFragment : MVVMBaseFragment<RoomRankVM>() {
    private var adapter: RoomRankAdapter? = null

    private lateinit var mViewBinding: RoomFragmentRankBinding

    private var tabId = 0
    private var dayId = 0

    /**
     * Configuration runs only on the first call, so the spacing decoration is added once instead
     * of piling up on each refresh.
     */
    private fun setAdapter(data: List<HomeRankData>) {
        if (adapter == null) {
            adapter = RoomRankAdapter(data)
            // tabId already holds the argument value here, because initDataObserver sets it before
            // it starts observing.
            adapter?.tabId = tabId
            val wrapContentLinearLayoutManager = WrapContentLLManager(
                context, RecyclerView.VERTICAL,
                false
            )

            // The spacing is 10dp converted to pixels for the current screen density.
            mViewBinding.roomRvRank.addItemDecoration(
                SpacesItemDecoration(
                    0, DensityUtil.dip2px(
                        BaseApp.gContext, 10f
                    )
                )
            )
            mViewBinding.roomRvRank.layoutManager = wrapContentLinearLayoutManager
            // With no item animator, setNewData swaps rows without change animations.
            mViewBinding.roomRvRank.itemAnimator = null
            mViewBinding.roomRvRank.setItemViewCacheSize(10)
            mViewBinding.roomRvRank.isDrawingCacheEnabled = true
            mViewBinding.roomRvRank.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            mViewBinding.roomRvRank.setHasFixedSize(true)
            mViewBinding.roomRvRank.adapter = adapter

            // A click looks up the row's uid and opens that user's profile through the user module
            // service.
            adapter?.setOnItemClickListener { _, view, position ->
                val item = adapter?.data?.get(position) as HomeRankData?
                (SC.get(IUserModuleSvr::class.java)).startInfo(view.context,item!!.uid)
            }
        } else {
            // Later emissions replace the whole list in the existing adapter.
            adapter?.setNewData(data)
        }
    }

    override fun getContentView(): View {
        mViewBinding = RoomFragmentRankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun setListener() {
    }

    override fun initDataObserver() {
        // A missing arguments bundle or key falls back to 0, so an absent tabId leads to the
        // received-gifts query.
        tabId = arguments?.getInt("tabId") ?: 0
        dayId = arguments?.getInt("dayId") ?: 0
        if (tabId == 1) {
            mViewModel.queryGiftSend(dayId)
        } else {
            mViewModel.queryGiftReceive(dayId)
        }
        mViewModel.mGiftData.observe(this) {
            setAdapter(it)
        }
        LiveDataBus.with(
            "ROOM_RANK_TAB_POPUP",
            RoomRankPopTabBean::class.java
        ).observe(this) {
            // 在标签有效且天数一致时使用请求接口来刷新数据
            if (it.tabId == tabId && it.dayId == dayId) {
                // The refresh passes the event's type to the query, not dayId.
                if (tabId == 1) {
                    mViewModel.queryGiftSend(it.type)
                } else {
                    mViewModel.queryGiftReceive(it.type)
                }
            }
        }
    }
}
