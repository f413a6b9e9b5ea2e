package com.mobile.common.adapter

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter over fragments already built by the screen, keyed by page index.
 */
class Pager2FragmentStateAdapter(
    activity: FragmentActivity,
    private val fragments: SparseArray<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size()

    override fun createFragment(position: Int): Fragment = fragments.get(position)
}
