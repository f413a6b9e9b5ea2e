/*
 * Bottom-anchored dialog that shows the invite rules from its layout and closes only through its
 * close icon; its height comes from a dimension resource.
 */
package com.mobile.user.invite

import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.user.R
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserDialogFragmentInviteRuleBinding

class UserInviteRuleDialogFragment : MVVMBaseDialogFragment<UserVM>() {

    private lateinit var mViewBinding: UserDialogFragmentInviteRuleBinding

    override fun getWindowHeight(): Int {
        // getDimension returns pixels as a float and toInt truncates the fraction, so 479.6
        // becomes 479.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_479).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentInviteRuleBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userIvInviteClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
