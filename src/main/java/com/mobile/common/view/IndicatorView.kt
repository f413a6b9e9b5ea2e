/*
 * A row of page-indicator marks. setCount rebuilds one plain child view per page inside the
 * indicator container, then setSelect restyles every child. The selected child becomes a wide bar
 * in the select color and the others become small squares in the normal color. Colors come from
 * the MyIndicator attributes and fall back to half-transparent white and white. setCount and
 * setSelect rely on initContentView having created the lateinit binding.
 */
package com.mobile.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.base.ui.mvvm.MVVMBaseLinearLayout
import com.mobile.common.R
import com.mobile.common.databinding.ViewIndicatorBinding
import com.mobile.common.view.call.CallCommonVm
import com.pelridor.xchat_framework.util.ScreenUtil

open class IndicatorView : MVVMBaseLinearLayout<CallCommonVm> {

    /**
     * The number of marks last passed to setCount. setSelect loops over this many children.
     */
    private var mCount = 0
    private lateinit var mViewBinding: ViewIndicatorBinding
    private var mNormalColor: Int = Color.parseColor("#80ffffff")
    private var mSelectColor: Int = Color.parseColor("#ffffff")

    /**
     * This is the only constructor, so the view needs an AttributeSet. The colors are read as raw
     * ints through getInt.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.MyIndicator)
        mNormalColor = array.getInt(R.styleable.MyIndicator_IndicatorView_nor_color,Color.parseColor("#80ffffff"))
        mSelectColor = array.getInt(R.styleable.MyIndicator_IndicatorView_sel_color,Color.parseColor("#ffffff"))
        array.recycle()
    }

    override fun initContentView() {
        mViewBinding = ViewIndicatorBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Clears the old marks before adding count new views, then selects index 0. With a count of 0
     * the container is left empty.
     */
    fun setCount(count: Int) {
        mCount = count
        mViewBinding.indicator.removeAllViews()
        for (i in 0 until count) {
            val view = View(context)
            mViewBinding.indicator.addView(view)
        }
        setSelect(0)
    }

    /**
     * Builds a fresh drawable and size for every child on each call, so all marks are reset, not
     * only the old and new selection. For example, with 3 marks and pos 1, marks 0 and 2 are 4 by
     * 4 dp in the normal color and mark 1 is 12 by 4 dp in the select color, each with a 5 dp
     * start margin and 2 dp corners. A pos outside 0 until mCount leaves no mark selected.
     */
    fun setSelect(pos: Int) {
        for (i in 0 until mCount) {
            if (mViewBinding.indicator.getChildAt(i) != null) {
                val child = mViewBinding.indicator.getChildAt(i)
                val mDrawable = GradientDrawable()
                mDrawable.shape = GradientDrawable.RECTANGLE
                mDrawable.cornerRadius = ScreenUtil.dip2px(2f).toFloat()
                mDrawable.setColor(mNormalColor)
                var lp: LinearLayout.LayoutParams = child.layoutParams as LinearLayout.LayoutParams
                lp.marginStart = ScreenUtil.dip2px(5f)
                lp.width = ScreenUtil.dip2px(4f)
                lp.height = ScreenUtil.dip2px(4f)
                if (i == pos) {
                    lp.width = ScreenUtil.dip2px(12f)
                    mDrawable.setColor(mSelectColor)
                }
                // Assigning layoutParams back triggers a layout request, so the width change takes
                // effect.
                child.layoutParams = lp
                child.background = mDrawable
            }
        }
    }
}
