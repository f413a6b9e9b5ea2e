/*
 * Lets the user set a new password after forgetting the old one: the password is typed twice,
 * checked, and then submitted through the view model. getContentView must run first, because every
 * other method uses the lateinit binding it creates. setListener reads the phone and place
 * arguments and wires the text watchers, the eye toggles and the submit button. The submit button
 * calls setLoginPassword, and when setMatchFlagLiveData later emits, the observer switches the
 * login flow back to phone login and shows a success toast.
 */
package com.mobile.user.login.password

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserFragmentLoginForgetPwdSetBinding
import com.mobile.user.setting.CheckPwdUtils
import com.mobile.user.setting.UserSettingVM
import com.module.user.api.LoginType

class UserLoginForgetFragment : MVVMBaseFragment<UserSettingVM>() {

    companion object {
        const val TAG = "UserLoginForgetFragment"
    }

    private lateinit var mViewBinding: UserFragmentLoginForgetPwdSetBinding

    private var phone: String = ""
    /**
     * Holds a default only until setListener overwrites it with the "place" argument.
     */
    private var mPlace: String = "Vietnam"

    override fun getContentView(): View {
        mViewBinding = UserFragmentLoginForgetPwdSetBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {
    }

    override fun setView() {
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Reacts to every emission, whatever its value, so any result posted here counts as
        // success.
        mViewModel.setMatchFlagLiveData.observe(this) {
            LiveDataBus.with("USER_LOGIN_PAGE").setValue(LoginType.USER_LOGIN_PHONE)
            BaseToast.show(R.string.common_do_success)
        }
    }

    override fun setListener() {
        // Calling toString on a missing argument turns null into the text "null", which replaces
        // both the empty phone and the default place.
        phone = arguments?.getString("phone").toString()
        mPlace = arguments?.getString("place").toString()

        mViewBinding.userBtnLoginBack.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_PAGE").setValue(LoginType.USER_LOGIN_PHONE)
        }
        mViewBinding.userEtLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs checkLoginState first, so the submit button's enabled state tracks every edit
            // before the visibility changes below.
            override fun afterTextChanged(s: Editable) {
                checkLoginState()
                if (s.isNotEmpty()) {
                    mViewBinding.userCbLoginEye.setVisibility(View.VISIBLE)
                } else {
                    mViewBinding.userCbLoginEye.setVisibility(View.GONE)
                }
                // Uses the untrimmed length, so seven characters hide the strength row and eight
                // show it. The strength icon is still refreshed on every edit, even while it is
                // hidden.
                if (s.length >= 8){
                    mViewBinding.tvPasswprdStrength.visibility = View.VISIBLE
                    mViewBinding.ivSettingStrength.visibility = View.VISIBLE
                }else{
                    mViewBinding.tvPasswprdStrength.visibility = View.GONE
                    mViewBinding.ivSettingStrength.visibility = View.GONE
                }
                mViewBinding.ivSettingStrength.setImageResource(CheckPwdUtils.getStrengthDrawanle(s.toString(), null))
            }
        })
        mViewBinding.userEtLoginPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkLoginState()
                if (s.isNotEmpty()) {
                    mViewBinding.userCbLoginEye2.setVisibility(View.VISIBLE)
                } else {
                    mViewBinding.userCbLoginEye2.setVisibility(View.GONE)
                }
            }
        })
        // A checked eye removes the transformation and shows plain text; unchecking it brings the
        // dot masking back.
        mViewBinding.userCbLoginEye.setOnClickListener {
            if (mViewBinding.userCbLoginEye.isChecked) {
                mViewBinding.userEtLoginPwd.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }
        mViewBinding.userCbLoginEye2.setOnClickListener {
            if (mViewBinding.userCbLoginEye2.isChecked) {
                mViewBinding.userEtLoginPwdAgain.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwdAgain.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }


        mViewBinding.userTvLogin.setOnClickListener {
            // Compares the trimmed values, so "abc " and "abc" count as a match.
            if (getPassword() != getPasswordAgain()){
                BaseToast.show(R.string.setting_login_password_comfirm_check2)
                return@setOnClickListener
            }
            // Rejects a password whose CheckPwdUtils strength score is below 2, even when both
            // entries match.
            if (CheckPwdUtils.getStrength(getPassword()) < 2) {
                BaseToast.show(R.string.common_login_pwd_error)
                return@setOnClickListener
            }
            // Sends the trimmed password together with the phone and place read from the
            // arguments.
            mViewModel.setLoginPassword(2, getPassword(), "", phone, mPlace)
        }
    }

    private fun checkLoginState() {
        // A field holding only spaces trims to empty, so it keeps the submit button disabled.
        val flag = !TextUtils.isEmpty(getPassword())
                && !TextUtils.isEmpty(getPasswordAgain())
        mViewBinding.userTvLogin.isEnabled = flag
    }

    private fun getPassword(): String {
        // Leading and trailing whitespace is dropped here, so it never reaches the checks or the
        // request.
        return mViewBinding.userEtLoginPwd.text.trim().toString()
    }

    private fun getPasswordAgain(): String {
        return mViewBinding.userEtLoginPwdAgain.text.trim().toString()
    }

}
