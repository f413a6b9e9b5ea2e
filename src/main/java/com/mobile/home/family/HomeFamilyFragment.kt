/*
 * Builds the home family screen: two tabs over a ViewPager, with the party room page first and the
 * family page second, and a header that shows either a create button or the user's family logo.
 * setView builds the tabs and pages, setListener wires the buttons and the refresh event, and
 * initDataObserver requests the user's family and listens for room info and bus events. mPartyInfo
 * is the shared state: each source that sets it also updates the header logo, and the logo click
 * reads it to join the room.
 */
package com.mobile.home.family

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseFragment
import com.google.android.material.tabs.TabLayout
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.utils.ImageLoader
import com.mobile.home.R
import com.mobile.home.databinding.HomeFragmentFamilyBinding
import com.mobile.home.family.create.HomeFamilyCreateActivity
import com.mobile.home.family.party.HomePartyTabFragment
import com.mobile.home.friend.rank.HomeRankActivity
import com.mobile.home.friend.search.HomeSearchActivity
import com.mobile.service.api.home.FamilyInfo
import com.mobile.service.api.home.TabInfo
import com.module.room.api.IRoomModuleSvr

class HomeFamilyFragment : MVVMBaseFragment<HomeFamilyVM>() {

    /**
     * Set in getContentView, so that hook has to run before any other method here touches the
     * views.
     */
    private lateinit var mViewBinding: HomeFragmentFamilyBinding

    /**
     * partyInfo 接口返回的
     */
    private var mPartyInfo: FamilyInfo? = null
    private var mFamilyInfo: FamilyInfo? = null
    private var mType = 1

    override fun getContentView(): View {
        mViewBinding = HomeFragmentFamilyBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun setListener() {
        // Any value posted on this key starts a fresh family query; the posted Int itself is never
        // read.
        LiveDataBus.with("HOME_FAMILY_REFRESH", Int::class.java).observe(this) {
            mViewModel.queryMyFamily()
        }
        mViewBinding.homeBtnFamilyRank.setOnClickListener {
            context?.startActivity(Intent(context, HomeRankActivity::class.java))
        }
        mViewBinding.homeBtnFamilySearch.setOnClickListener {
            context?.startActivity(Intent(context, HomeSearchActivity::class.java))
        }
        // 创建家族
        mViewBinding.homeBtnFamilyCreate.setOnClickListener {
            val intent = Intent(context, HomeFamilyCreateActivity::class.java)
            intent.putExtra("type", 1)
            context?.startActivity(intent)
        }
        // 进房间
        mViewBinding.homeBtnFamilyLogoRel.setOnClickListener {
            // In this class the logo container is made visible only in showInfo and the
            // HOME_FAMILY_CHANGE observer, and both set mPartyInfo just before, so the click
            // relies on one of them having run.
            SC.get(IRoomModuleSvr::class.java).joinPartyRoom(context!!, mPartyInfo!!.roomId)
        }
    }

    override fun setView() {
        addTab()
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.queryMyFamily()
        // 创建房间-我的房间信息
        mViewModel.mMyRoomInfo.observe(this) {
            // A null value also clears mPartyInfo, and showInfo then brings the create button
            // back.
            mPartyInfo = it
            showInfo(it)
        }
        // 家族去往
        LiveDataBus.with("USER_GO_FAMILY_TAB", Int::class.java).observe(this) {
            // Index 1 is the family page built by setAdapter; onPageSelected then selects the
            // matching tab, which enlarges its text.
            mViewBinding.mViewPager.currentItem = 1
        }
        // 传递创建家族后返回的
        LiveDataBus.with("HOME_FAMILY_CHANGE", FamilyInfo::class.java).observe(this) {
            mPartyInfo = it
            // Same header switch as showInfo with a non-null value, except that the frame image is
            // left unchanged.
            ImageLoader.loadAvatar(context, mPartyInfo!!.logo, mViewBinding.homeBtnFamilyLogo)
            mViewBinding.homeBtnFamilyCreate.visibility = View.GONE
            mViewBinding.homeBtnFamilyLogoRel.visibility = View.VISIBLE
        }
        // 更新是我房间
        LiveDataBus.with("HOME_FAMILY_INFO_UPDATE", FamilyInfo::class.java)
            .observe(this) { info ->
                mPartyInfo?.let {
                    // Only matches once mPartyInfo holds the user's own family, so updates for
                    // other families leave mPartyInfo and the logo as they are.
                    if (it.familyId == info.familyId) {
                        mPartyInfo = info
                        ImageLoader.loadAvatar(context, info.logo, mViewBinding.homeBtnFamilyLogo)
                    }
                }

            }
    }

    private fun addTab() {
        // List order fixes page order: entry 0 becomes the party page in setAdapter. Each id (0 or
        // 1) is passed to its page as tabId.
        val infoList = ArrayList<TabInfo>()
        var info = TabInfo(
            0,
            ResUtils.getString(R.string.common_party_room)
        )
        infoList.add(info)
        info = TabInfo(
            1,
            ResUtils.getString(R.string.common_family_text)
        )
        infoList.add(info)
        initTab(infoList)
        setAdapter(infoList)
    }

    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab = mViewBinding.mTableLayout.newTab()
            val view = LayoutInflater.from(context).inflate(R.layout.view_tab_text, null)
            val txTab = view.findViewById<TextView>(R.id.tab)
            txTab.text = info.name
            tab.customView = view
            mViewBinding.mTableLayout.addTab(tab)
        }
        // TabLayout selects the first tab added to an empty layout, but the listener below is
        // attached only afterwards, so the first tab's enlarged text has to be set here by hand.
        val tab = mViewBinding.mTableLayout.getTabAt(0)
        setTextSize(tab!!, true)
        // The tab and pager listeners drive each other: selecting a tab moves the pager, and its
        // onPageSelected selects the same tab again. That lands in onTabReselected, which does
        // nothing, so the loop stops there.
        mViewBinding.mTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.mViewPager.currentItem = tab!!.position
                setTextSize(tab, true)
            }

        })
        mViewBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            override fun onPageSelected(position: Int) {
                val select = mViewBinding.mTableLayout.getTabAt(position)
                select!!.select()
            }

        })
    }

    private fun setAdapter(infoList: List<TabInfo>?) {
        // A null or empty list leaves the pager without an adapter.
        if (infoList.isNullOrEmpty()) {
            return
        }
        val items = java.util.ArrayList<BaseFragmentPageAdapter.PagerContent>()
        val size = infoList.size
        for (i in 0 until size) {
            val bundle = Bundle()
            bundle.putInt("tabId", infoList[i].id)
            // Only the first entry gets the party page and every later entry gets a family page.
            // The tag appends the index, e.g. HomeFamilyTabNewFragment1.
            if (i == 0) {
                items.add(
                    BaseFragmentPageAdapter.PagerContent(
                        HomePartyTabFragment::class.java,
                        bundle,
                        "HomePartyTabFragment$i"
                    )
                )
            } else {
                items.add(
                    BaseFragmentPageAdapter.PagerContent(
                        HomeFamilyTabNewFragment::class.java,
                        bundle,
                        "HomeFamilyTabNewFragment$i"
                    )
                )
            }

        }
        val adapter = BaseFragmentPageAdapter(childFragmentManager, items)
        mViewBinding.mViewPager.overScrollMode = View.OVER_SCROLL_NEVER
        mViewBinding.mViewPager.adapter = adapter
        // The limit equals the page count, 2 here, so neither page is destroyed when the user
        // swipes between them.
        mViewBinding.mViewPager.offscreenPageLimit = items.size
    }

    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        // Casts the custom view from view_tab_text to LinearLayout; only its direct TextView
        // children are resized, and nested ones are skipped.
        val layout = tab.customView as LinearLayout
        val count = layout.childCount
        var i = 0
        while (i < count) {
            val view = layout.getChildAt(i)
            if (view is TextView) {
                if (select) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21f)
                } else {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                }
            }
            i++
        }
    }

    private fun showInfo(info: FamilyInfo?) {
        // A present family hides the create button, shows the logo container and sets the party
        // frame image. Null swaps the two visibilities back but leaves the old logo and frame in
        // place.
        if (info != null) {
            ImageLoader.loadAvatar(context, info.logo, mViewBinding.homeBtnFamilyLogo)
            mViewBinding.homeBtnFamilyCreate.visibility = View.GONE
            mViewBinding.homeBtnFamilyLogoRel.visibility = View.VISIBLE
            mViewBinding.homeImgFamilyFrame.setImageResource(R.drawable.home_icon_party_me)
        } else {
            mViewBinding.homeBtnFamilyCreate.visibility = View.VISIBLE
            mViewBinding.homeBtnFamilyLogoRel.visibility = View.GONE
        }
    }

}
