package com.mobile.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * IndicatorView that follows a ViewPager: one dot per page, the current page selected.
 */
class Vp2IndicatorView(context: Context, attributeSet: AttributeSet) : IndicatorView(context, attributeSet) {

    fun attachToViewPager(viewPager: ViewPager, position: Int) {
        setCount(viewPager.adapter?.count ?: 0)
        setSelect(position)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setSelect(position)
            }
        })
    }
}
