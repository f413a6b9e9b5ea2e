/*
 * A dialog anchored to the bottom of the screen that inflates the bank layout at full width. Its
 * height is fixed and comes from a dimension resource. setView and setListener only defer to the
 * base class, so the dialog adds nothing beyond its layout and window size.
 */
package com.mobile.user.setting.cash

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentBankBinding

class UserBankDialogFragment : BaseDialogFragment() {
    private lateinit var mViewBinding: UserDialogFragmentBankBinding
    override fun getWindowHeight(): Int {
        // getDimension returns pixels as a float, and the value is truncated to an int.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_275).toInt()
    }

    override fun getWindowWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentBankBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun setView() {
        super.setView()
    }


    override fun setListener() {
        super.setListener()
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
