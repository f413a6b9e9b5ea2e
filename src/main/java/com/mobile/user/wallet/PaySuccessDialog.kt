/*
 * A centered, undimmed dialog reports a payment with an amount and tells an optional callback when
 * its button is pressed. The amount is kept in the arguments, but the callback is a plain field
 * that is not saved with them. After the system recreates the dialog, the callback stays null
 * unless it is set again.
 */
package com.mobile.user.wallet

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.TextViewUtils
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogPaySuccessBinding

/**
 * 支付成功弹窗
 */
class PaySuccessDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    constructor(money: String) : this() {
        arguments = bundleOf("money" to money)
    }
    val money: String get() = requireArguments().getString("money", "")

    interface Callback {

        fun deter()

    }

    private lateinit var mViewBinding: UserDialogPaySuccessBinding

    var callback: Callback? = null

    override fun getWindowWidth(): Int {
        // Width comes from a dimension resource, truncated to whole pixels.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogPaySuccessBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()

        // The message is built in setListener. The amount goes to TextViewUtils with a colour code
        // and sits between the two resource texts.
        val s = SpannableStringBuilder("")
        s.append(getText(R.string.pay_success_get))
        TextViewUtils.setTextColor(s, money, "#FF8386")
        s.append(getText(R.string.common_gold_text))

        mViewBinding.text.text = s

        mViewBinding.deter.setOnClickListener {
            // The callback runs before the dialog is dismissed; with no callback the button only
            // dismisses.
            callback?.deter()
            dismissAllowingStateLoss()
        }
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
