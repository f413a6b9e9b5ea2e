/*
 * Shows a noble center with five level tabs, each backed by a UserNobleFragment built from its tab
 * index, and a progress bar with star markers. addTab creates the titles, then initTab attaches a
 * TabLayout that is synced both ways with a ViewPager2, and setAdapter fills the pager and opens
 * the page given by the intent's "type" extra. The goPay button adds to curr and redraws the
 * progress, which is scaled against all and compared with the biao thresholds to decide which
 * single star is shown.
 */
package com.mobile.user.noble

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.tabs.TabLayout
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityNobleBinding

/**
 * 贵族中心
 */
class UserNobleActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityNobleBinding

    private var mType = 0

    /**
     * Keyed by tab index 0 to 4 and filled in setAdapter before the adapter is created from it.
     */
    private val fragments = SparseArray<Fragment>()
    private var adapter: Pager2FragmentStateAdapter? = null

    /**
     * 贵族进度最大数值，升级金额
     */
    var all = 1000

    /**
     * 贵族进度当前金额
     */
    private var curr = 0

    /**
     * 贵族一，
     */
    var biao1 = 13

    /**
     * The biao values are percentage thresholds that split the 0 to 100 progress scale into star
     * bands in showProgress.
     */
    var biao2 = 31

    var biao3 = 49

    var biao4 = 67

    var biao5 = 84

    override fun getContentView(): View {
        mViewBinding = UserActivityNobleBinding.inflate(layoutInflater)
        return mViewBinding!!.root
    }

    override fun setListener() {
        mViewBinding.mBaseToolBar.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.goPay.setOnClickListener {
            // With all at 1000, each click raises the progress by 5 percentage points (50 * 100 /
            // 1000).
            curr += 50
            showProgress()
        }

        mViewBinding.mBaseToolBar.setOnRightBtnClickListener { }
    }

    override fun setView() {
        // Must be read before addTab, since setAdapter uses mType as the starting page; the
        // default is 0, which is the first level.
        mType = intent.getIntExtra("type", 0)
        addTab()

    }


    private fun addTab() {

        var titles = ArrayList<TabInfo>()

        titles.add(TabInfo(0, ResUtils.getString(R.string.noble1)))
        titles.add(TabInfo(1, ResUtils.getString(R.string.noble2)))
        titles.add(TabInfo(2, ResUtils.getString(R.string.noble3)))
        titles.add(TabInfo(3, ResUtils.getString(R.string.noble4)))
        titles.add(TabInfo(4, ResUtils.getString(R.string.noble5)))

        initTab(titles)
        setAdapter(titles)
    }

    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (i in infoList) {
            val tab = mViewBinding.mTableLayout.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.view_tab_text_noble, null)
            (view.findViewById<View>(R.id.tab) as TextView).text = i?.name
            tab.customView = view
            mViewBinding.mTableLayout.addTab(tab)
        }
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab tap moves the pager; the page callback below moves the tab selection when
                // the user swipes.
                mViewBinding!!.mViewPager2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        mViewBinding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }

        })


    }

    private fun setAdapter(infoList: List<TabInfo>?) {
        // On a null or empty list no fragments or adapter are created, so the pager stays empty.
        if (infoList.isNullOrEmpty()) {
            return
        }
        for (i in infoList.indices) {
            fragments.put(i, UserNobleFragment.newInstant(i))
        }

        adapter = Pager2FragmentStateAdapter(this, fragments)


        mViewBinding!!.mViewPager2.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding!!.mViewPager2.adapter = adapter
        // The limit equals the fragment count (5), so every level page stays loaded.
        mViewBinding!!.mViewPager2.offscreenPageLimit = fragments.size()
        mViewBinding!!.mViewPager2.currentItem = mType
    }


    fun getCurr(): Int {
        return curr
    }

    /**
     * Only stores the value; the bar and stars do not change until showProgress runs again.
     */
    fun setCurr(currs: Int) {
        curr = currs
    }


    /**
     * 开始加载贵族进度条
     */
    private fun showProgress() {
        // Integer percentage that truncates. For example, curr 150 gives 150 * 100 / 1000 = 15,
        // which is at least biao1 (13) and below biao2 (31), so only star2 is shown. At 84 or
        // higher, no star is visible.
        val i = curr * 100 / all
        mViewBinding.progressBar.progress = i

        mViewBinding.star1.visibility = if (i < biao1) View.VISIBLE else View.GONE
        mViewBinding.star2.visibility = if ((i >= biao1) && (i < biao2)) View.VISIBLE else View.GONE
        mViewBinding.star3.visibility = if ((i >= biao2) && (i < biao3)) View.VISIBLE else View.GONE
        mViewBinding.star4.visibility = if ((i >= biao3) && (i < biao4)) View.VISIBLE else View.GONE
        mViewBinding.star5.visibility = if ((i >= biao4) && (i < biao5)) View.VISIBLE else View.GONE
    }
}
