/*
 * Shows the diamond-withdrawal tip as a centered dialog whose close button dismisses it. The width
 * and height are fixed sizes read from dimension resources through the application context, not
 * taken from the content.
 */
package com.mobile.user.diamond.withdraw

import android.view.Gravity
import android.view.View

import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentTipBinding

/**
 * @description 钻石提现提示
 */
class UserDiamondTipDialog : BaseDialogFragment() {

    private lateinit var mViewBinding: UserDialogFragmentTipBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentTipBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userBtnVerityClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * getDimension returns pixels as a float, and toInt truncates any fractional part.
     */
    override fun getWindowWidth() = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()

    override fun getWindowHeight() = BaseApp.gContext.resources.getDimension(R.dimen.qb_px_233).toInt()

    // 居中
    override fun getGravity() = Gravity.CENTER

    override fun shouldApplyWindowOnStart() = true

}
