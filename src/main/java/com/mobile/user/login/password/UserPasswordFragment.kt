/*
 * Lets the user set a login password by typing it twice. Typing in either field refreshes the done
 * button, the eye toggles and, for the first field, a strength label and icon. Done checks that
 * the two entries match and meet a minimum strength, then asks `UserSettingVM` to save the
 * password. A `setMatchFlagLiveData` emission or the "next time" button posts 0 on the
 * `USER_LOGIN_SUCCESS` bus. `getContentView` must run before the other hooks, because they all
 * read the binding it creates.
 */
package com.mobile.user.login.password

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserFragmentLoginPwdBinding
import com.mobile.user.setting.CheckPwdUtils
import com.mobile.user.setting.UserSettingVM

/**
 * 设置登录密码 - 流程
 */
class UserPasswordFragment : MVVMBaseFragment<UserSettingVM>() {

    /**
     * Assigned only in `getContentView`, so any access before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var mViewBinding: UserFragmentLoginPwdBinding

    override fun getContentView(): View {
        mViewBinding = UserFragmentLoginPwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {

    }

    override fun findView() {

    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission, whatever its value, posts 0 on `USER_LOGIN_SUCCESS`; the observer is bound
        // to this fragment's lifecycle.
        mViewModel.setMatchFlagLiveData.observe(this) {
            LiveDataBus.with("USER_LOGIN_SUCCESS").postValue(0)
        }
    }

    override fun setListener() {
        mViewBinding.userEtLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Runs after every edit, including deletions, so the done button and eye toggle always
            // follow the current text.
            override fun afterTextChanged(s: Editable) {
                checkLoginState()
                if (s.length > 0)
                    mViewBinding.userCbLoginEye.visibility = View.VISIBLE
                else
                    mViewBinding.userCbLoginEye.visibility = View.GONE

                // The label and icon show from 8 characters: 7 hides them and 8 shows them. The
                // icon image is still recomputed on every edit while hidden.
                if (s.length >= 8) {
                    mViewBinding.tvPasswprdStrength.visibility = View.VISIBLE
                    mViewBinding.ivSettingStrength.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvPasswprdStrength.visibility = View.GONE
                    mViewBinding.ivSettingStrength.visibility = View.GONE
                }

                mViewBinding.ivSettingStrength.setImageResource(
                    CheckPwdUtils.getStrengthDrawanle(
                        s.toString(),
                        null
                    )
                )
            }
        })
        mViewBinding.userEtLoginPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkLoginState()
                if (s.length > 0)
                    mViewBinding.userCbLoginEye2.visibility = View.VISIBLE
                else
                    mViewBinding.userCbLoginEye2.visibility = View.GONE
            }

        })
        // Checked clears the transformation so the text shows in plain form; unchecked restores
        // masking.
        mViewBinding.userCbLoginEye.setOnClickListener {
            if (mViewBinding.userCbLoginEye.isChecked) {
                // 显示密码
                mViewBinding.userEtLoginPwd.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        mViewBinding.userCbLoginEye2.setOnClickListener {
            if (mViewBinding.userCbLoginEye2.isChecked) {
                // 显示密码
                mViewBinding.userEtLoginPwdAgain.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }


        // The match check runs before the strength check. For example, "abc12345" against
        // "abc1234" gets the mismatch toast and never reaches `getStrength`.
        mViewBinding.userTvDone.setOnClickListener {
            if (getPassword() != getPasswordAgain()) {
                BaseToast.show(R.string.setting_login_password_comfirm_check2)
                return@setOnClickListener
            }
            if (CheckPwdUtils.getStrength(getPassword()) < 2) {
                BaseToast.show(R.string.common_longin_pwd_tip)
                return@setOnClickListener
            }
            // Both values are equal after the check above, so the text submitted is the same
            // whichever field it is read from.
            mViewModel.setLoginPassword(0, getPassword(), "", "")
        }
        mViewBinding.userTvNextTime.setOnClickListener {
            LiveDataBus.with("USER_LOGIN_SUCCESS").postValue(0)
        }
    }

    /**
     * @Description  完成按钮是否可点击
     */
    private fun checkLoginState() {
        // The button is enabled only when both trimmed fields are non-empty. For example, "   "
        // trims to "" and keeps the button disabled.
        var paswordFlag = false
        if (!TextUtils.isEmpty(getPassword()) && !TextUtils.isEmpty(getPasswordAgain())) {
            paswordFlag = true
        }
        mViewBinding.userTvDone.isEnabled = paswordFlag
    }

    private fun getPassword(): String {
        // Reads the second field, `userEtLoginPwdAgain`; `trim()` removes leading and trailing
        // whitespace before the text is compared, strength-checked or submitted.
        return mViewBinding.userEtLoginPwdAgain.text.trim().toString()
    }

    private fun getPasswordAgain(): String {
        // Reads the first field, `userEtLoginPwd`, trimmed the same way.
        return mViewBinding.userEtLoginPwd.text.trim().toString()
    }

    companion object {
        const val TAG: String = "UserPasswordFragment"
    }
}
