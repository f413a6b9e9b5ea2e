/*
 * Builds a party screen with a row of category tabs, each backed by a HomePartyTabListFragment
 * page in a ViewPager, plus a horizontal hot-room strip and a footprint list of rooms read from
 * the local database. setView fills infoList before building both the tabs and the pages from it,
 * so a tab index, a page index and an infoList index all name the same category. Two listeners
 * keep the tab layout and the pager in step, and the selected index is stored in mCurrentPosition.
 * Pull-to-refresh posts the current tab id over LiveDataBus and reloads the hot list, and the
 * spinner stops when HOME_PARTY_FINISHED arrives.
 */
package com.mobile.home.family.party

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.base.BaseFragmentPageAdapter.PagerContent
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentPartyTabBinding
import com.mobile.home.family.HomeFamilyVM
import com.mobile.home.family.party.online.HomePartyRecommendAdapter
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.home.RoomHomeItem
import com.mobile.service.api.home.TabInfo
import com.mobile.service.api.room.roomdata.RoomListInfo
import com.module.room.api.IRoomModuleSvr

/**
 * 派对标签内容
 */
class HomePartyTabFragment : MVVMBaseFragment<HomeFamilyVM>() {

    /**
     * Ordered tab categories: an entry's position fixes its tab and page position, while its id is
     * what gets passed to pages and refresh events.
     */
    val infoList = arrayListOf<TabInfo>()

    /**
     * Index of the page last selected, starting at 0, used to look up infoList when refreshing.
     */
    private var mCurrentPosition = 0
    private lateinit var mViewBinding: HomeFragmentPartyTabBinding
    /**
     * Hot-strip adapter, created on the first hot-list result and reused afterwards.
     */
    private var mAdapter: HomePartyRecommendAdapter? = null

    private var footprintAdapter: HomeFootprintAdapter? = null //足迹适配器

    override fun getContentView(): View {
        mViewBinding = HomeFragmentPartyTabBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        // Ids are not in display order: positions 0 to 6 carry ids 0, 1, 4, 3, 2, 8, 9, so the
        // third tab sends tabId 4.
        var tabInfo = TabInfo(0, ResUtils.getString(R.string.tab_hot_text))
        infoList.add(tabInfo)
        var tabInfo1 = TabInfo(1, ResUtils.getString(R.string.common_party_text))
        infoList.add(tabInfo1)
        var tabInfo2 = TabInfo(4, ResUtils.getString(R.string.common_party_radio))
        infoList.add(tabInfo2)
        var tabInfo10 = TabInfo(3, ResUtils.getString(R.string.common_party_making_friends))
        infoList.add(tabInfo10)
        var tabInfo3 = TabInfo(2, ResUtils.getString(R.string.common_party_entertainment))
        infoList.add(tabInfo3)
        var tabInfo9 = TabInfo(8, ResUtils.getString(R.string.common_party_white))
        infoList.add(tabInfo9)
        var tabInfo15 = TabInfo(9, ResUtils.getString(R.string.tab_follow_text))
        infoList.add(tabInfo15)
        initTab(infoList)
        setAdapter(infoList)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Every hot-list result replaces the strip contents through initTopList.
        mViewModel.mChamberListHotState.observe(this, Observer {
            initTopList(it)
        })
    }

    override fun onEmpty(apiCode: Int) {
        super.onEmpty(apiCode)
        // For this api code the strip is given an empty list, which hides both its title and its
        // list.
        if (apiCode == 10011) {
            initTopList(ArrayList<RoomHomeItem>())
        }
    }

    private fun initTopList(roomList: List<RoomHomeItem>) {
        // The first call wires the adapter, horizontal layout manager and click handler once;
        // later calls only swap data, so the handler is never attached twice.
        if (mAdapter == null) {
            mAdapter = HomePartyRecommendAdapter(roomList)
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            mViewBinding.homeRlRecommend.layoutManager = linearLayoutManager
            mViewBinding.homeRlRecommend.adapter = mAdapter
            mAdapter?.setOnItemClickListener { adapter, view, position ->
                val roomHomeItem = adapter.data[position] as RoomHomeItem
                SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, roomHomeItem.roomId)
            }
        } else {
            mAdapter?.setNewData(roomList)
        }

        // Visibility follows the list size alone, so an empty result hides the title together with
        // the list.
        if (roomList.size == 0) {
            mViewBinding.tvHot.visibility = View.GONE
            mViewBinding.homeRlRecommend.visibility = View.GONE
        } else {
            mViewBinding.tvHot.visibility = View.VISIBLE
            mViewBinding.homeRlRecommend.visibility = View.VISIBLE
        }
    }


    private fun initTab(infoList: ArrayList<TabInfo>) {
        infoList.forEach {
            val tab = mViewBinding.homeFragPartyTableLayout.newTab()
            // Each tab gets a custom view with its icon hidden and its name shown at 17sp.
            var view = LayoutInflater.from(context).inflate(R.layout.view_tab_text, null)
            var tv = view.findViewById<TextView>(R.id.tab)
            val widthPercent = view.findViewById<ImageView>(R.id.icon)
            widthPercent.visibility = View.GONE
            tv.text = it.name
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
            tab.customView = view
            mViewBinding.homeFragPartyTableLayout.addTab(tab)
        }
        mViewBinding.homeFragPartyTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moving the pager fires onPageSelected, which selects this same tab again; that
                // only reaches the empty onTabReselected, so the two listeners do not loop.
                mViewBinding.homeFragPartyVpager.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mViewBinding.homeFragPartyVpager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                val tabAt = mViewBinding.homeFragPartyTableLayout.getTabAt(position)
                tabAt!!.select()
                // Kept so a pull-to-refresh knows which category is visible.
                mCurrentPosition = position
            }

        })

    }

    private fun queryRecommendList() {
        mViewModel.queryRecommendList()
    }

    private fun setAdapter(infoList: List<TabInfo>?) {
        if (!infoList.isNullOrEmpty()) {
            val fragmentList = ArrayList<PagerContent>()
            for (i in infoList!!.indices) {
                val bundle = Bundle()
                // Each page receives the category id, not its index, while its tag is built from
                // the index.
                bundle.putInt("tabId", infoList!![i].id)
                fragmentList.add(
                    PagerContent(
                        HomePartyTabListFragment::class.java,
                        bundle,
                        "HomePartyTabListFragment$i"
                    )
                )
            }
            val mAdapter = BaseFragmentPageAdapter(childFragmentManager, fragmentList)
            mViewBinding.homeFragPartyVpager.overScrollMode = View.OVER_SCROLL_ALWAYS
            // The offscreen limit set below equals the page count, so all seven pages are created
            // and kept alive together.
            mViewBinding.homeFragPartyVpager.adapter = mAdapter
            //预加载数量
            mViewBinding.homeFragPartyVpager.offscreenPageLimit = fragmentList.size
        }
    }

    override fun setListener() {
        mViewBinding.homeFragPartySmartRefreshLayout.setOnRefreshListener {
            // Posts the visible category's id, not its index: with the third page showing, 4 is
            // sent.
            LiveDataBus.with("HOME_PARTY_REFRESH")
                .postValue(infoList[mCurrentPosition].id)
            mViewBinding.homeFragPartyHeadView.refreshData()
            queryRecommendList()
        }
        // The spinner ends only when a value arrives on HOME_PARTY_FINISHED; this fragment listens
        // on that key but never posts to it.
        LiveDataBus.with("HOME_PARTY_FINISHED", Boolean::class.java)
            .observe(this) {
                mViewBinding.homeFragPartySmartRefreshLayout.finishRefresh()
            }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The hot list is first requested here, then again on each pull-to-refresh.
        queryRecommendList()
    }

    override fun findView() {
    }

    override fun onResume() {
        super.onResume()
        // The footprint list is read again on every resume, so rooms visited since the last resume
        // appear.
        showFootprint()
    }

    private fun showFootprint() {
        // Queries by the current uid as a string and returns the list directly to this method; a
        // null or empty result hides the title and list.
        val all: List<RoomListInfo>? = AppDatabase.getInstance(BaseApp.getContext())
            .roomListDao()
            .queryAll(mViewModel.getUid().toString())
        if (all.isNullOrEmpty()) {
            mViewBinding.tvFootprintTitle.visibility = View.GONE
            mViewBinding.rvFootprintList.visibility = View.GONE
        } else {
            mViewBinding.tvFootprintTitle.visibility = View.VISIBLE
            mViewBinding.rvFootprintList.visibility = View.VISIBLE
            if (footprintAdapter == null) {
                footprintAdapter = HomeFootprintAdapter()
                footprintAdapter!!.setNewData(all)
                mViewBinding.rvFootprintList.adapter = footprintAdapter
                // The click handler is attached only when the adapter is first created and reads
                // the adapter's data at click time.
                footprintAdapter!!.setOnItemClickListener { adapter, view, position ->
                    // 10001 is the game room type
                    if (footprintAdapter!!.data[position].roomType == 10001) {
                        // Game rooms start a game instead of joining, passing the entry's
                        // sudGameId converted to Long with its image and title.
                        SC.get(IRoomModuleSvr::class.java).startSudGame(
                            context!!,
                            "Game Room",
                            "000000",
                            "000000",
                            footprintAdapter!!.data[position].sudGameId.toLong(),
                            footprintAdapter!!.data[position].imageUrl,
                            footprintAdapter!!.data[position].title
                        )
                    } else {
                        // Any other room type joins the party room by its roomId converted to
                        // Long.
                        SC.get(IRoomModuleSvr::class.java).joinPartyRoom(
                            requireActivity(),
                            footprintAdapter!!.data[position].roomId.toLong()
                        )
                    }
                }
            } else {
                // Later resumes only replace the data, keeping the adapter and its click handler.
                footprintAdapter!!.setNewData(all)
            }
        }
    }
}
