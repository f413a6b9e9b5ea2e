/*
 * Centered, non-cancelable dialog that asks for a four-character password. Submit turns active
 * only when the trimmed input is exactly 4 characters long, and it sends that text to the view
 * model's checkPwd. Each value the view model then posts on mCheckPwdLiveData goes to the listener
 * as a token, and the dialog closes. A failure message arrives through onTip, shows the error text
 * and clears the input. While a request runs, a progress dialog is shown. Every dismissal posts 0
 * on the "USER_DIAMOND_CLOSE" bus.
 */
package com.mobile.user.setting.trade

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.base.BaseProgressDialog
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentVerityPwdBinding
import com.mobile.user.setting.UserSettingVM

/**
@description 验证密码弹框

 */
class UserVerityPwdDialogFragment : MVVMBaseDialogFragment<UserSettingVM>() {
    private var onCheckListent: OnCheckListent? = null
    private lateinit var mViewBinding: UserDialogFragmentVerityPwdBinding
    private var mProcessDialog: BaseProgressDialog? = null

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentVerityPwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Every emission is passed on as the token and closes the dialog, so the listener must be
        // set before submit is tapped or the result is lost.
        mViewModel.mCheckPwdLiveData.observe(this) {
            //验证输入密码是否正确
            onCheckListent?.onCheck(it)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With back and outside taps blocked, the dialog closes only through the close button or a
        // check result.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posts on every dismissal, whether after a check result or after the close button.
        LiveDataBus.with("USER_DIAMOND_CLOSE").postValue(0)
    }

    override fun onDismissLoading() {
        super.onDismissLoading()
        // A request may end before its loading state showed the dialog.
        if (mProcessDialog?.isShowing == true) {
            mProcessDialog!!.dismiss()
        }
    }

    override fun onLoading(apiCode: Int) {
        super.onLoading(apiCode)
        // One progress dialog is created lazily and reused, and show is skipped while it is
        // already visible so repeated loading calls do not stack dialogs.
        if (mProcessDialog == null) {
            mProcessDialog = BaseProgressDialog(context)
        }
        if (!mProcessDialog!!.isShowing) {
            mProcessDialog!!.show()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        mViewBinding.userTvVerityError.visibility = View.VISIBLE
        mViewBinding.userTvVerityError.setText(msg)
        // Clearing the field fires afterTextChanged again, which greys out submit until four
        // characters are typed once more.
        mViewBinding.userEtVerityPwd.clearContent()
    }

    override fun setListener() {
        mViewBinding.userEtVerityPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // For example, "1234" enables submit, while "123" or "12345" disables it; the
                // background drawable signals which state the button is in.
                if (!TextUtils.isEmpty(pwdText) && pwdText.length == 4) {
                    mViewBinding.tvSubmit.isClickable = true
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.user_shape_c18eff_20)
                } else {
                    mViewBinding.tvSubmit.isClickable = false
                    mViewBinding.tvSubmit.setBackgroundResource(R.drawable.user_shape_ebebeb_20)
                }
            }

        })
        //关闭
        mViewBinding.userBtnVerityClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        //提交验证
        mViewBinding.tvSubmit.setOnClickListener {
            mViewModel.checkPwd(pwdText)
        }
    }

    /**
     * Trimmed, so typing " 1234 " counts as four characters and "1234" is what gets sent.
     */
    private val pwdText: String
        private get() = mViewBinding.userEtVerityPwd.text.toString().trim()

    fun setOnCheckListent(onCheck: OnCheckListent) {
        onCheckListent = onCheck
    }

    interface OnCheckListent {
        fun onCheck(token: String)
    }

    override fun setView() {
        super.setView()
        // Requires an arguments bundle; the !! throws if the fragment is shown without one, while
        // a missing "title" key only leaves the text empty.
        val title = arguments!!.getString("title")
        mViewBinding.userTvVerityContent.text = title
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * The dimension resource is read in pixels and truncated to an int for the window size.
     */
    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getWindowHeight(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_233).toInt()
    }
}
