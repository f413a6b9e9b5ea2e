/*
 * Shows two pages, money level and charm level, as a TabLayout above a ViewPager2 holding two
 * UserLevelFragment instances. setView reads the starting page from the "type" extra, pushes the
 * toolbar below the status bar, builds the tabs and then attaches the adapter. Tab selection moves
 * the pager and page changes select the matching tab, so the two stay in step. A selected tab is
 * drawn white at 17sp, others translucent white at 15sp. The fragments SparseArray is handed to
 * the adapter and filled only once.
 */
package com.mobile.user.level

import android.graphics.Color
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
import com.mobile.user.databinding.UserActivityLevelBinding
import com.pelridor.xchat_framework.util.ScreenUtil

class UserLevelActivity : MVVMBaseActivity<UserVM>() {

    private lateinit var mViewBinding: UserActivityLevelBinding
    private var mType :Int = 0
    private val fragments = SparseArray<Fragment>()
    private var adapter: Pager2FragmentStateAdapter?= null

    /**
     * Each tab gets a custom view inflated from view_tab_text whose TextView shows the TabInfo
     * name. The code below styles tabs 0 and 1 directly, so the list needs at least two entries.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (info in infoList) {
            val tab: TabLayout.Tab = mViewBinding.mTableLayout.newTab()
            //设置tab的样式
            val layout = LayoutInflater.from(this).inflate(R.layout.view_tab_text, null)
            val textView = layout.findViewById<TextView>(R.id.tab)
            textView.text = info.name
            tab.customView = layout
            mViewBinding.mTableLayout.addTab(tab)
        }

        // Initial styling marks the first tab as selected and the second as not, before the pager
        // is attached.
        val tab = mViewBinding.mTableLayout.getTabAt(0)
        setTextSize(tab!!, true)
        val tab2 = mViewBinding.mTableLayout.getTabAt(1)
        setTextSize(tab2!!, false)
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The two listeners feed each other: setCurrentItem fires onPageSelected, which
                // selects this already selected tab, and that reselection lands in the empty
                // onTabReselected, so the loop ends.
                mViewBinding.mViewPager2.setCurrentItem(tab!!.position)
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        mViewBinding.mViewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Because this callback is registered before setAdapter runs, setCurrentItem(1)
                // there calls onPageSelected(1), which selects tab 1 and restyles both tabs.
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }
        })

    }


    private fun marginTop() {
        // The cast requires the toolbar's parent to be a LinearLayout; a top margin equal to the
        // status bar height keeps it from being drawn under the status bar.
        val lp = mViewBinding.mToolbar.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = ScreenUtil.getStatusBarHeight(this)
        mViewBinding.mToolbar.layoutParams = lp
    }

    private fun setAdapter() {
        // The size check makes this one-time setup: a later call finds two fragments and changes
        // nothing.
        if (fragments.size() == 0) {
            fragments.put(0, UserLevelFragment.newInstant(0))
            fragments.put(1, UserLevelFragment.newInstant(1))
            if (adapter == null) {
                adapter = Pager2FragmentStateAdapter(this, fragments)
            }
            mViewBinding.mViewPager2.adapter = adapter
            // With only two pages, a limit of 2 keeps both fragments alive once created.
            mViewBinding.mViewPager2.offscreenPageLimit = 2
            // mType is 0 for money and 1 for charm, as the two fragments are put in that order.
            mViewBinding.mViewPager2.setCurrentItem(mType)
        }
    }

    private fun setTextSize(tab: TabLayout.Tab, selected: Boolean) {
        // Requires the root of view_tab_text to be a LinearLayout; only its direct TextView
        // children are restyled.
        val customView = tab.customView as LinearLayout
        val childCount = customView.childCount
        for (i in 0 until childCount) {
            val child = customView.getChildAt(i)
            if (child is TextView) {
                if (selected){
                    child.setTextColor(Color.parseColor("#ffffff"))
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP,17f);
                }else {
                    // #b3ffffff is white with alpha 0xb3, about 70% opacity.
                    child.setTextColor(Color.parseColor("#b3ffffff"));
                    child.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
                }
            }
        }
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityLevelBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.mBack.setOnClickListener {
            finish()
        }
    }

    override fun setView() {
        mType = intent.getIntExtra("type", 0)
        marginTop()
        val list = arrayListOf<TabInfo>()
        list.add(TabInfo(0, ResUtils.getString(R.string.level_money_level)))
        list.add(TabInfo(1, ResUtils.getString(R.string.level_charm_level)))
        initTab(list)
        setAdapter()
    }

}
