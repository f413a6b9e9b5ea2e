/*
 * Shows a centered rule-explanation dialog. Its width comes from the qb_px_280 dimension and its
 * height wraps the content. The close button is its one listener.
 */
package com.mobile.home.friend.rank

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogFragmentRankRuleBinding

class HomeRankRuleDialogFragment : BaseDialogFragment() {

    private lateinit var mViewBinding: HomeDialogFragmentRankRuleBinding

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getWindowWidth(): Int {
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int = Gravity.CENTER

    override fun getContentView(): View {
        mViewBinding = HomeDialogFragmentRankRuleBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        // Dismissing while allowing state loss still closes the dialog if the host has already
        // saved its state.
        mViewBinding.homeBtnRankClose.setOnClickListener { dismissAllowingStateLoss() }
    }
}
