/*
 * Custom frame layout tied to HomeFamilyVM that inflates the family header binding and attaches it
 * to itself in initContentView. Its three constructors only pass their arguments to the base
 * layout, and its data observer and resume hooks add nothing of their own.
 */
package com.mobile.home.family

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseFrameLayout
import com.mobile.home.databinding.HomeViewFamilyHeadBinding
import com.mobile.service.api.home.FamilyInfo

class HomeFamilyHeadView : MVVMBaseFrameLayout<HomeFamilyVM> {

    private lateinit var mViewBinding: HomeViewFamilyHeadBinding
    private var mFamilyInfo: FamilyInfo? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun initContentView() {
        super.initContentView()
        mViewBinding = HomeViewFamilyHeadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun setListener() {
        super.setListener()

    }


    override fun initDataObserver() {

    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * Reads the lateinit binding, so this may be called only after initContentView has inflated
     * it.
     */
    fun refreshData() {
        mViewBinding.bannerView.setViews()
    }

}
