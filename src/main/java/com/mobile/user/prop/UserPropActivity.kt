/*
 * Hosts four prop pages in a ViewPager2 under a TabLayout whose custom tab labels grow when
 * selected. setView builds the tab labels. setAdapter then attaches a Pager2FragmentStateAdapter
 * over a SparseArray of UserPropFragment instances whose keys match the tab positions. Two
 * listeners keep the tab and the page in step in both directions. setTextSize switches each label
 * between 17sp and 15sp as the selection changes.
 */
package com.mobile.user.prop

import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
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
import com.mobile.user.databinding.UserActivityPropBinding
import java.util.ArrayList

class UserPropActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityPropBinding

    /**
     * Keys 0 to 3 are page positions and must follow the same order as the tabs built in setView.
     */
    private val fragments = SparseArray<Fragment>()

    private var adapter: Pager2FragmentStateAdapter? = null

    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab: TabLayout.Tab = mViewBinding.mTableLayout.newTab()
            // setTextSize casts this layout's root to LinearLayout, so the root must stay a
            // LinearLayout.
            val v = LayoutInflater.from(this).inflate(R.layout.view_tab_text, null)
            (v.findViewById<View>(R.id.tab) as TextView).text = info.name
            tab.customView = v
            mViewBinding.mTableLayout.addTab(tab)
        }

        // 默认选中第一个
        setTextSize(mViewBinding.mTableLayout.getTabAt(0)!!, true)
        // The selection listener is only registered below, so the starting sizes are set by hand
        // here; the !! calls expect at least four tabs.
        setTextSize(mViewBinding.mTableLayout.getTabAt(1)!!, false)
        setTextSize(mViewBinding.mTableLayout.getTabAt(2)!!, false)
        setTextSize(mViewBinding.mTableLayout.getTabAt(3)!!, false)

        mViewBinding.mTableLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Moving the pager fires onPageSelected, which selects this same tab again; that
                // call lands in onTabReselected, which does nothing, so the two listeners do not
                // loop.
                mViewBinding.mViewPager2.currentItem = tab!!.position
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        mViewBinding.mViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Swipes drive the tab strip here, and selecting the tab then runs onTabSelected,
                // which resizes the labels.
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setAdapter() {
        // The empty check means the pages are built and the adapter attached only once.
        if (fragments.size() == 0) {
            fragments.put(0, UserPropFragment.newInstant(1))
            fragments.put(1, UserPropFragment.newInstant(2))
            fragments.put(2, UserPropFragment.newInstant(6))
            fragments.put(3, UserPropFragment.newInstant(7))
            if (adapter == null) {
                adapter = Pager2FragmentStateAdapter(this, fragments)
            }
            mViewBinding.mViewPager2.adapter = adapter
            // A limit of 3 pages beside the current one keeps all four pages alive while swiping.
            mViewBinding.mViewPager2.offscreenPageLimit = 3
        }
    }

    /**
     * 设置字体大小
     */
    private fun setTextSize(tab: TabLayout.Tab, select: Boolean) {
        // Only direct TextView children of the tab's custom view are resized; anything nested
        // deeper keeps its size.
        val tabLayout: LinearLayout = (tab.customView as LinearLayout)
        val tabCount = tabLayout.childCount
        for (i in 0 until tabCount) {
            val child = tabLayout.getChildAt(i)
            if (child is TextView) {
                if (select) {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityPropBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.mBaseToolBar.setOnLeftImgBtnClickListener {
            finish()
        }
    }

    override fun setView() {
        val infoList = ArrayList<TabInfo>().also {
            it.add(TabInfo(0, ResUtils.getString(R.string.avatar_frame)))
            it.add(TabInfo(1, ResUtils.getString(R.string.comein_svga)))
            it.add(TabInfo(2, ResUtils.getString(R.string.bubble_frame)))
            it.add(TabInfo(3, ResUtils.getString(R.string.party_set_room_bg)))
        }
        // initTab runs first so that the tabs exist before the pager, whose callback selects tabs
        // by position, gets its adapter.
        initTab(infoList)
        setAdapter()
    }
}
