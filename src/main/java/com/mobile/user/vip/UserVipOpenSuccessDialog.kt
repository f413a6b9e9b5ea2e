/*
 * A centered, undimmed dialog reports a successful VIP opening with an amount. The amount is kept
 * in the arguments so it survives recreation, and setView formats it into a resource string after
 * getContentView has inflated the binding.
 */
package com.mobile.user.vip

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogVipOpenSuccessBinding
import com.mobile.user.wallet.UserWalletVM

/**
 * 白银vip开通成功弹窗
 */
class UserVipOpenSuccessDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    constructor(money: String) : this() {
        arguments = bundleOf("money" to money)
    }
    /**
     * Read from the arguments on every access; throws if no arguments were set and gives an empty
     * string if the key is absent.
     */
    val money: String get() = requireArguments().getString("money", "")

    private lateinit var mViewBinding: UserDialogVipOpenSuccessBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogVipOpenSuccessBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()

        mViewBinding.deter.setOnClickListener {
            // Allows dismissing even after state has been saved.
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()

        mViewBinding.money.text = String.format(getString(R.string.x_silver), money)
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

}
