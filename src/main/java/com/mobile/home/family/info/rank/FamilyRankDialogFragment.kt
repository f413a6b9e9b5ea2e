/*
 * Builds a centered dialog from an inflated layout binding: its width comes from the qb_px_280
 * dimension and its height wraps its content, and its close button dismisses it. setListener reads
 * the binding that getContentView assigns, so it must run after getContentView.
 */
package com.mobile.home.family.info.rank

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogFragmentFamilyRankRuleBinding

class FamilyRankDialogFragment : BaseDialogFragment() {

    private lateinit var mViewBinding: HomeDialogFragmentFamilyRankRuleBinding

    override fun getContentView(): View {
        mViewBinding = HomeDialogFragmentFamilyRankRuleBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.homeBtnRankClose.setOnClickListener {
            // Allowing state loss lets a tap made after the host's state was saved dismiss without
            // an IllegalStateException.
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        // getDimension returns pixels as a float, and toInt drops the fraction.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun isCanceledOnTouchOutside(): Boolean {
        return true
    }
}
