/*
 * Shows an emoji panel in which a TabLayout of icon tabs and a ViewPager of EmojiFragment pages
 * are kept in step. Setup runs through setView, which calls addTab, and addTab hands one icon list
 * to both initTab and setAdapter, so tab and page indexes line up. The binding must already be
 * inflated by initContentView before that path runs. setFromParty stores a fragment-owned
 * FragmentManager and rebuilds the panel, so the pages are hosted by that manager and their
 * arguments say they came from a party dialog.
 */
package com.mobile.common.view.emoji

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.google.android.material.tabs.TabLayout
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.base.BaseFragmentPageAdapter
import com.mobile.common.databinding.ViewEmojiBinding

class EmojiView(context: Context, attributeSet: AttributeSet) : MVVMBaseLinearLayout<CommonVM>(context, attributeSet) {

    private lateinit var mViewBinding: ViewEmojiBinding
    // Set when the panel is hosted inside a fragment; used instead of the activity's FragmentManager
    private var partyFragmentManager: FragmentManager? = null

    private fun addTab() {
        // The order here sets both the tab order and each page's index: the first icon becomes tab
        // 0 and the EmojiFragment whose "type" argument is 0.
        val infoList = arrayListOf<Int>()
        infoList.add(R.drawable.emoji_1)
        infoList.add(R.drawable.svga_1)
        infoList.add(R.drawable.ic_emoji_cookies)
        infoList.add(R.drawable.ic_emoji_panda)
        infoList.add(R.drawable.ic_emoji_cat)
        infoList.add(R.drawable.ic_emoji_pig)

        initTab(infoList)
        setAdapter(infoList)
    }

    private fun initTab(infoList: ArrayList<Int>) {
        // Clears earlier tabs so that a second build, as after setFromParty, starts from an empty
        // strip instead of adding six more tabs.
        mViewBinding.mTableLayout.removeAllTabs()
        for (info in infoList) {
            val tab = mViewBinding.mTableLayout.newTab()
            val view = LayoutInflater.from(context).inflate(R.layout.view_tab_emoji, null)
            val icon = view.findViewById<ImageView>(R.id.icon)
            icon.setImageResource(info)
            tab.customView = view
            mViewBinding.mTableLayout.addTab(tab)
        }

        // Selecting a tab switches the ViewPager page
        mViewBinding.mTableLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                mViewBinding.mViewPager.currentItem = tab!!.position
            }
        })

        // Switching the ViewPager page selects the matching tab
        mViewBinding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The !! holds because tabs and pages are built from the same list, so every page
                // position has a tab at that index.
                mViewBinding.mTableLayout.getTabAt(position)!!.select()
            }
        })
    }

    private fun setAdapter(infoList: List<Int>?) {
        if (infoList == null || infoList.isEmpty()) {
            return
        }
        val pagerList = ArrayList<BaseFragmentPageAdapter.PagerContent>()
        val size = infoList.size
        for (i in 0 until size) {
            val bundle = Bundle()
            // Each page learns its position through the "type" argument; for example, the fourth
            // page gets 3.
            bundle.putInt("type", i)

            if (partyFragmentManager != null) {
                bundle.putBoolean("fromPartyDialog", true)
            }

            when (i) {
                0 -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
                1 -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
                2 -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
                3 -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
                4 -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
                else -> pagerList.add(BaseFragmentPageAdapter.PagerContent(EmojiFragment::class.java, bundle, "EmojiFragment" + i))
            }
        }
        // The cast runs before the party check, so the context must be an AppCompatActivity in
        // both modes. When a party manager is set, it then replaces the activity's manager.
        var supportFragmentManager = (context as AppCompatActivity).supportFragmentManager
        if (partyFragmentManager != null) {
            supportFragmentManager = partyFragmentManager!!
        }
        val pageAdapter = BaseFragmentPageAdapter(supportFragmentManager, pagerList)
        mViewBinding.mViewPager.overScrollMode = View.OVER_SCROLL_ALWAYS
        mViewBinding.mViewPager.adapter = pageAdapter
        // A limit equal to the page count (6 here) keeps every emoji page around once it is
        // created, so swiping back does not rebuild it.
        mViewBinding.mViewPager.offscreenPageLimit = pagerList.size
    }

    override fun initContentView() {
        mViewBinding = ViewEmojiBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun isVisibility(): Boolean {
        // True only for VISIBLE, so both GONE and INVISIBLE count as hidden.
        return mViewBinding.emojiItem.visibility == View.VISIBLE
    }

    fun setFromParty(fragmentManager: FragmentManager) {
        partyFragmentManager = fragmentManager
        setView()
    }

    override fun setView() {
        super.setView()
        addTab()
    }

    fun setVisibility(isShow: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden panel takes up no layout space.
        mViewBinding.emojiItem.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
