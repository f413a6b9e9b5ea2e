/*
 * Builds a shop screen whose four tabs map one-to-one onto four ViewPager2 pages, each page a
 * UserShopProFragment built from a different number. The tab listener moves the pager and the page
 * callback selects the tab, so either control keeps the other in step, and the selected tab's text
 * is bold. The gold balance comes from the view model's wallet state. It is fetched on every
 * resume and again when a recharge-success event arrives. getContentView must run before any other
 * method, because they all use the binding it creates.
 */
package com.mobile.user.shop

import android.graphics.Typeface
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityPropBinding
import com.module.user.api.IUserModuleSvr

/**
 * @Desc 道具屏幕
 */
class UserShopPropActivity : MVVMBaseActivity<UserVM>() {


    /**
     * Assigned in getContentView; any earlier access throws.
     */
    private lateinit var mViewBinding: UserActivityPropBinding
    /**
     * Keys are page positions 0 to 3 and must match the tab order, since the adapter receives this
     * same array.
     */
    private val fragments = SparseArray<Fragment>()
    private var adapter: Pager2FragmentStateAdapter? = null

    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab = mViewBinding.mTableLayout.newTab()
            val inflate = LayoutInflater.from(this).inflate(R.layout.view_tab_text, null)
            inflate.findViewById<TextView>(R.id.tab).text = info.name
            tab.customView = inflate
            mViewBinding.mTableLayout.addTab(tab)
        }

        // Requires at least four tabs, or getTabAt returns null and the !! throws. Only the first
        // tab starts bold, because TabLayout selects the first added tab.
        setTextSize(mViewBinding.mTableLayout.getTabAt(0)!!, true)
        setTextSize(mViewBinding.mTableLayout.getTabAt(1)!!, false)
        setTextSize(mViewBinding.mTableLayout.getTabAt(2)!!, false)
        setTextSize(mViewBinding.mTableLayout.getTabAt(3)!!, false)
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moving the pager fires onPageSelected, which selects this tab again. That lands
                // in the empty onTabReselected, so the two listeners do not loop.
                mViewBinding.mViewPager2.currentItem = tab!!.position
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
        //mViewPager页面滑动监听
        mViewBinding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // A swipe selects the matching tab. onTabSelected then sets currentItem to the
                // page already shown, which changes nothing.
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }
        })
    }


    private fun setAdapter() {
        // The size check makes this run only once, so later calls neither rebuild the fragments
        // nor reset the adapter.
        if (fragments.size() == 0) {
            fragments.put(0, UserShopProFragment.newInstant(1))
            fragments.put(1, UserShopProFragment.newInstant(6))
            fragments.put(2, UserShopProFragment.newInstant(2))
            fragments.put(3, UserShopProFragment.newInstant(7))
            if (adapter == null) {
                adapter = Pager2FragmentStateAdapter(this@UserShopPropActivity, fragments)
            }
            mViewBinding.mViewPager2.adapter = adapter
            // Three offscreen pages plus the visible one keep all four fragments alive while
            // switching tabs.
            mViewBinding.mViewPager2.offscreenPageLimit = 3
        }
    }


    /** 当前项的字体加粗 */
    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        // The tab's custom view root must be a LinearLayout. A different type makes the cast
        // throw, and a missing view makes the !! throw.
        val layout1 = tab.customView as LinearLayout?
        for (i in 0 until layout1!!.childCount) {
            val text = layout1.getChildAt(i)
            if (text is TextView) {
                if (select) {
                    text.setTypeface(null, Typeface.BOLD) //设置加粗
                } else {
                    text.setTypeface(null, Typeface.NORMAL) //去掉加粗
                }
            }
        }
    }


    override fun getContentView(): View {
        mViewBinding = UserActivityPropBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        e().mWalletInfoState.observe(this) {
            // Shows goldNum from each wallet result the view model posts.
            mViewBinding.tvGold.text = it.data.goldNum.toString()
        }
        //支付成功
        LiveEventBus.get("CALL_Recharge_success", Int::class.java).observe(this) {
            // After a recharge event, refetches the wallet so the balance shown updates.
            e().queryWalletInfo()
        }

        LiveDataBus.with("USER_GO_HOME_TAB", Int::class.java).observe(this) {
            // Any value on this bus closes the shop.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetching on each resume updates the balance after returning from another screen.
        e().queryWalletInfo()
    }

    override fun setListener() {
        mViewBinding.mBaseToolBar.ivLeft.setOnClickListener {
            finish()
        }
        mViewBinding.mBaseToolBar.tvRightTitle.setOnClickListener {
            SC.get(IUserModuleSvr::class.java).startProp(this)
        }

    }

    override fun setView() {
        super.setView()
        mViewBinding.mBaseToolBar.setTitle(ResUtils.getText(R.string.my_shop))
        mViewBinding.mBaseToolBar.setRightBtnTitle(ResUtils.getText(R.string.my_prop))
        mViewBinding.mBaseToolBar.setRightTitleBtnVisibility(View.VISIBLE)
        mViewBinding.llBottom.visibility = View.VISIBLE
        val tabList = ArrayList<TabInfo>()
        tabList.add(TabInfo(0, ResUtils.getString(R.string.avatar_frame)))
        tabList.add(TabInfo(1, ResUtils.getString(R.string.bubble_frame)))
        tabList.add(TabInfo(2, ResUtils.getString(R.string.comein_svga)))
        tabList.add(TabInfo(3, ResUtils.getString(R.string.party_set_room_bg)))
        // Tabs are created before the adapter. The four TabInfo entries line up with fragment keys
        // 0 to 3.
        initTab(tabList)
        setAdapter()

    }


}
