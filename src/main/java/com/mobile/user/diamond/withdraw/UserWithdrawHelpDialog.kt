/*
 * Help dialog for the withdraw screen: a centered dialog with a fixed size from dimension
 * resources, whose text joins three string resources with the middle one colored and tappable.
 * Tapping that middle part copies a fixed link string to the system clipboard and shows a toast.
 * The close button dismisses the dialog.
 */
package com.mobile.user.diamond.withdraw

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.utils.CustomLinkMovementMethod
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentWithdrawHelpBinding
import com.pelridor.xchat_framework.util.util.BellToast

/**
 * 提现帮帮
 */
class UserWithdrawHelpDialog : BaseDialogFragment() {
    private lateinit var mViewBinding: UserDialogFragmentWithdrawHelpBinding
    /**
     * Fetched again on each copy rather than when the dialog is created.
     */
    private var mClipboardManager: ClipboardManager? = null

    /**
     * 复制到剪贴板
     */
    private fun save2Clipboard() {
        // Without a host activity there is no context to fetch the clipboard service from, so the
        // copy is skipped.
        if (activity == null) return
        val coinNo = "http://share.payoneer.com/nav/REFERRAL_ID_PLACEHOLDER"
        // The clip label reuses the copy-success text; the copied content is the link string.
        val mClipData = ClipData.newPlainText(ResUtils.getText(R.string.common_copy_success), coinNo)
        mClipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mClipboardManager?.setPrimaryClip(mClipData)
        BellToast.showToast(ResUtils.getText(R.string.common_copy_success))
    }

    override fun getWindowHeight(): Int {
        // getDimension returns pixels as a float; toInt truncates any fraction.
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_449).toInt()
    }

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentWithdrawHelpBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.userTvHelpClose.setOnClickListener {
            // Allowing state loss keeps the close button working even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun setView() {
        super.setView()
        // A link movement method is what passes taps to the ClickableSpan below; without it the
        // span would not react.
        mViewBinding.userTvCashContent.movementMethod = CustomLinkMovementMethod.getInstance()
        val text = SpannableStringBuilder("")
        text.append(ResUtils.getText(R.string.common_cash_content1))
        // coinStart1 and coinEnd1 bound exactly the second string, for example lengths 10 and 6
        // give the range 10 to 16; EXCLUSIVE_EXCLUSIVE keeps the later append of content3 from
        // extending either span.
        val coinStart1 = text.length
        text.append(ResUtils.getText(R.string.common_cash_content2))
        val coinEnd1 = text.length
        text.setSpan(
            ForegroundColorSpan(BaseApp.gContext.resources.getColor(R.color.color_257FE4)),
            coinStart1,
            coinEnd1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        text.append(ResUtils.getText(R.string.common_cash_content3))
        // Covers the same range as the color span; updateDrawState drops the underline and
        // reapplies the color so the default link style does not replace it.
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                save2Clipboard()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = BaseApp.gContext.resources.getColor(R.color.color_257FE4)
            }
        }, coinStart1, coinEnd1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mViewBinding.userTvCashContent.text = text
    }
}
