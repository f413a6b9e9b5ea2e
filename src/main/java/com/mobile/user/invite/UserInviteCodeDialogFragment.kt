/*
 * Dialog for entering an invite code in one of two panels chosen by the flags from setRegister.
 * The setting panel submits through the view model, and a result on mInviteSubmitLiveData toasts,
 * calls success and dismisses. The register panel either sends the code to the chat service, with
 * the outcome arriving as a string on the "INVITECODE" bus, or passes the raw text to the
 * callback. The callback may be null, and every call on it is null-safe.
 */
package com.mobile.user.invite

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.service.api.chat.IChatSvr
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentInviteCodeBinding
import com.pelridor.xchat_framework.util.ScreenUtil

class UserInviteCodeDialogFragment : MVVMBaseDialogFragment<UserInviteVM>() {
    private var callback: Callback? = null

    private var isShowRegister = false

    private var needInviteCode = false

    /**
     * Assigned only in getContentView; the getters, hideKeyBoard and every listener read it, so
     * they must not run before the view is created.
     */
    private lateinit var mViewBinding: UserDialogFragmentInviteCodeBinding

    private fun getInviteCode(): String {
        return mViewBinding.userEtInviteInput.text.toString()
    }
    private  fun getInviteCodeRegister(): String{
        return mViewBinding.userEtInviteInputRegister.text.toString()
    }
    /**
     * Uses the setting-panel input's window token to close the soft keyboard; the flag 0 passes no
     * extra hide options.
     */
    private fun hideKeyBoard() {
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mViewBinding.userEtInviteInput.windowToken, 0)
    }

    /**
     * Uses the full screen height as the dialog window height.
     */
    override fun getWindowHeight(): Int {
        return ScreenUtil.getScreenHeight(context)
    }

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentInviteCodeBinding.inflate(layoutInflater)
        // Reads the flags once at inflation, so setRegister after this point has no effect on the
        // shown panel.
        if (isShowRegister){
            mViewBinding.clRegister.visibility = View.VISIBLE
            mViewBinding.clSetting.visibility = View.GONE
        }else{
            mViewBinding.clRegister.visibility = View.GONE
            mViewBinding.clSetting.visibility = View.VISIBLE
        }
        if (!needInviteCode){
            mViewBinding.userEtInviteInputRegister.hint = getString(R.string.common_invite_input_code)
        }else{
            mViewBinding.userEtInviteInputRegister.hint = getString(R.string.common_invite_input_code_register)
        }
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Runs for each submit result emitted; dismissAllowingStateLoss does not throw if the host
        // state is already saved.
        mViewModel.mInviteSubmitLiveData.observe(this) {
            BaseToast.show(getString(R.string.invite_code_is_bind))
            callback?.success()
            dismissAllowingStateLoss()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        // "0" means success and leaves the dialog open; any other string is shown as the message
        // and clears the register input so the user can retype.
        LiveDataBus.with("INVITECODE", String::class.java).observe(this) { event: String ->
            if (event == "0") {
                callback?.success()
            } else {
                mViewBinding.userEtInviteInputRegister.text.clear()
                BaseToast.show(event)
            }
        }
        mViewBinding.userIvInviteClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Four cases: text with needInviteCode false goes to the chat service; text with it true
        // goes to callback.getInviteCode; empty with it true shows a fixed toast and stays open;
        // empty with it false calls callback.dismiss and closes.
        mViewBinding.userTvInviteSubmitRegister.setOnClickListener {
            if (!TextUtils.isEmpty(getInviteCodeRegister())){
                if (!needInviteCode){
                    SC.get(IChatSvr::class.java).charMgr.submitInviteCode(getInviteCodeRegister())
                }else{
                    callback?.getInviteCode(mViewBinding.userEtInviteInputRegister.text.toString())
                }
            }else{
                if (needInviteCode){
                    BaseToast.show("邀请码不能为空")
                }else{
                    callback?.dismiss()
                    dismissAllowingStateLoss()
                }
            }
        }

        mViewBinding.userTvInviteSubmit.setOnClickListener {
            // An empty code shows the input hint as a toast and returns before the view model is
            // called.
            if (TextUtils.isEmpty(getInviteCode())){
                BaseToast.show(getString(R.string.common_invite_input_code))
                return@setOnClickListener
            }
            mViewModel.submitInviteCode(getInviteCode())
        }
        mViewBinding.bg.setOnClickListener { hideKeyBoard() }
    }

    /**
     * Call before the dialog is shown, because getContentView reads both flags only once.
     */
    fun setRegister(isRegister:Boolean, needInviteCode:Boolean){
        this.isShowRegister = isRegister
        this.needInviteCode = needInviteCode
    }

    fun getCallback(): Callback? {
        return callback
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    /**
     * success follows a bind result, dismiss follows an empty register submit, and getInviteCode
     * receives the unchecked input text.
     */
    interface Callback {
        fun success()
        fun dismiss()
        fun getInviteCode(inviteCode:String)
    }
}
