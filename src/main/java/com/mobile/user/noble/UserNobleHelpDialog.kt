/*
 * Shows a centered, fixed-size help dialog whose only behaviour is closing itself when its back
 * view is tapped; its width and height come from two dimension resources.
 */
package com.mobile.user.noble

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogNobleHelpBinding

class UserNobleHelpDialog : BaseDialogFragment() {
    private lateinit var mViewBinding: UserDialogNobleHelpBinding

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowWidth(): Int {
        // getDimension yields pixels as a float, and toInt truncates any fraction.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_400).toInt()
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    fun isCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogNobleHelpBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        // dismissAllowingStateLoss closes the dialog even after state has been saved, where plain
        // dismiss would throw.
        mViewBinding.back.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun setView() {
        super.setView()
    }

}
