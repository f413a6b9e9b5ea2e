/*
 * Shows a centred reward dialog with a fixed size in pixels. Its one button posts 0 on the
 * "HOME_GET_REGISTER_REWARD" LiveDataBus channel and then closes the dialog.
 */
package com.mobile.home.reward

import android.view.Gravity
import android.view.View

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.home.R
import com.mobile.home.databinding.HomeDialogFragmentRewardBinding

class HomeRewardDialog : BaseDialogFragment() {

    private lateinit var mViewBinding: HomeDialogFragmentRewardBinding

    /**
     * Dimensions are resolved to pixels and truncated to Int.
     */
    override fun getWindowHeight(): Int =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_265).toInt()

    override fun getWindowWidth(): Int =
        BaseApp.gContext.resources.getDimension(R.dimen.qb_px_230).toInt()

    override fun getContentView(): View {
        // setListener reads mViewBinding, so it must not run before this method; the lateinit
        // property throws if it is read while still unset.
        mViewBinding = HomeDialogFragmentRewardBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun shouldApplyWindowOnStart(): Boolean = true

    override fun getGravity(): Int = Gravity.CENTER

    override fun setListener() {
        mViewBinding.homeTvRewardOpen.setOnClickListener {
            // Observers of this channel receive the value 0; dismissAllowingStateLoss also closes
            // the dialog after the state has been saved.
            LiveDataBus.with("HOME_GET_REGISTER_REWARD").postValue(0)
            dismissAllowingStateLoss()
        }
    }

}
