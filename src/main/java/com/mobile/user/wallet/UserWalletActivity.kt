/*
 * Shows a wallet screen with two pages, gold and silver, each a fragment in a ViewPager2 that is
 * kept in step with a TabLayout. setView reads the starting page from the intent and builds the
 * two tab labels. It then wires the tabs and the pager together through initTab, and attaches the
 * fragments in setAdapter. Choosing a tab moves the pager, a page change selects its tab, and
 * setTextSize enlarges the label of the selected tab. The title bar's right action opens a gold or
 * silver detail web page, depending on the current page.
 */
package com.mobile.user.wallet

import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.google.android.material.tabs.TabLayout
import com.mobile.common.CommonConstant
import com.mobile.common.adapter.Pager2FragmentStateAdapter
import com.mobile.common.web.CommonWebActivity
import com.mobile.common.web.WebConfig
import com.mobile.service.api.home.TabInfo
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityWalletBinding
import com.mobile.user.wallet.silver.UserSilverPropFragment
import com.module.chat.api.IChatModuleSvr

class UserWalletActivity : MVVMBaseActivity<UserWalletVM>() {
    private lateinit var mViewBinding: UserActivityWalletBinding

    /**
     * Keyed by page position; it is filled once in setAdapter and handed to the pager adapter.
     */
    private val fragments: SparseArray<Fragment> = SparseArray()
    private var adapter: Pager2FragmentStateAdapter? = null
    /**
     * Page to open first, read from the "tab" intent extra; 0 is gold and 1 is silver.
     */
    private var mTab = 0

    /**
     * Each tab gets a custom view inflated from view_tab_text and showing the entry's name. The
     * list must hold at least two entries, because tabs 0 and 1 are then styled through non-null
     * assertions.
     */
    private fun initTab(infoList: ArrayList<TabInfo>) {
        for (i in infoList) {
            val tab = mViewBinding.mTableLayout.newTab()
            val view = LayoutInflater.from(this).inflate(R.layout.view_tab_text, null)
            view.findViewById<TextView>(R.id.tab).text = i.name
            tab.customView = view
            mViewBinding.mTableLayout.addTab(tab)
        }
        // Tab 0 starts styled as selected whatever mTab is; the page callback below selects
        // another tab if the pager reports another page.
        setTextSize(mViewBinding.mTableLayout.getTabAt(0)!!, true)
        setTextSize(mViewBinding.mTableLayout.getTabAt(1)!!, false)

        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.mViewPager2.currentItem = tab!!.position
                setTextSize(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                setTextSize(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Keeps the tab strip in step when the pager changes page. Selecting a tab that is already
        // selected only reaches onTabReselected, which does nothing, so the two listeners do not
        // call each other in a loop.
        mViewBinding.mViewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }
        })
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityWalletBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarWallet.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarWallet.setOnRightTitleClickListener {
            // Page 0 is gold, so it opens the gold detail page; any other page opens the silver
            // detail page.
            if (mViewBinding.mViewPager2.currentItem == 0) {
                CommonConstant.start(
                    this,
                    WebConfig.goldDetail,
                    CommonWebActivity::class.java
                )
            } else {
                CommonConstant.start(
                    this,
                    WebConfig.silverDetail,
                    CommonWebActivity::class.java
                )
            }
        }
        mViewBinding.userLlWalletCustomer.setOnClickListener {
            SC.get(IChatModuleSvr::class.java).startChatCustomerService(this)
        }
    }

    override fun setView() {
        // For example, an extra of 1 opens the silver page, and a missing extra falls back to
        // gold.
        mTab = intent.getIntExtra("tab", 0)
        val infoList = ArrayList<TabInfo>()
        infoList.add(TabInfo(0, ResUtils.getString(R.string.common_gold_text)))
        infoList.add(TabInfo(1, ResUtils.getString(R.string.common_silver_text)))
        // initTab runs first, so the page callback is already registered when setAdapter moves the
        // pager to mTab.
        initTab(infoList)
        setAdapter()
    }

    /**
     * 初始化viewPager
     */
    private fun setAdapter() {
        // The empty check turns repeat calls into a no-op, so the fragments are created and the
        // adapter attached only once.
        if (fragments.size() == 0) {
            fragments.put(0, UserGoldFragment())
            fragments.put(1, UserSilverPropFragment())
            if (adapter == null) {
                adapter = Pager2FragmentStateAdapter(this, fragments)
            }
            mViewBinding.mViewPager2.adapter = adapter
            // Both pages stay alive, so switching tabs does not recreate either fragment.
            mViewBinding.mViewPager2.offscreenPageLimit = 2
            mViewBinding.mViewPager2.currentItem = mTab
            // Swiping is disabled, so pages change only through the tabs.
            mViewBinding.mViewPager2.isUserInputEnabled = false
        }
    }

    /**
     * 设置字体大小
     *
     * @param isSelect 是否选中
     */
    private fun setTextSize(t: TabLayout.Tab, isSelect: Boolean) {
        // The tab's custom view must be a LinearLayout. Only its direct TextView children are
        // resized: 17sp when selected and 15sp otherwise.
        val layout1 = t.customView as LinearLayout?
        val numOfTabs = layout1!!.childCount
        for (i in 0 until numOfTabs) {
            val childAt = layout1.getChildAt(i)
            if (childAt is TextView) {
                if (isSelect) {
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    childAt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
            }
        }
    }

}
