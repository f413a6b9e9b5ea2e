/*
 * Lets the user change their login password using three fields: current password, new password and
 * its repeat. Each field's watcher re-evaluates whether the confirm button is enabled and shows
 * that field's eye toggle only while it has text; each toggle switches its own field between plain
 * and masked text. On confirm, the new password must rate at least 2 in CheckPwdUtils.getStrength
 * and equal the repeat before setLoginPassword is sent, and a true setMatchFlagLiveData value
 * shows a success toast and closes the screen.
 */
package com.mobile.user.setting

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.user.R
import com.mobile.user.databinding.UserActivitySettingLoginChangeBinding

/**
 * Describe:登录密码修改
 */
class UserLoginPwdChangeActivity : MVVMBaseActivity<UserSettingVM>() {

    private lateinit var mViewBinding: UserActivitySettingLoginChangeBinding

    override fun getContentView(): View {
        mViewBinding = UserActivitySettingLoginChangeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Only true is acted on; a false value leaves the screen open with nothing shown by this
        // observer.
        e().setMatchFlagLiveData.observe(this) {
            if (it) {
                BaseToast.show(R.string.common_take_success)
                finish()
            }
        }
    }

    /**
     * Base handling runs first, then the message is also shown as a toast.
     */
    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    override fun setListener() {
        mViewBinding.userBarSet.setOnLeftImgBtnClickListener {
            finish()
        }

        mViewBinding.userEtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Runs after every edit, so the button state reflects all three fields together, not
            // just this one.
            override fun afterTextChanged(editable: Editable) {
                setSureState()
                //显示隐藏 输入框的密码监听图标
                if (editable.isNotEmpty()) {
                    mViewBinding.userCbLoginEye.visibility = View.VISIBLE
                } else mViewBinding.userCbLoginEye.visibility = View.GONE
            }
        })

        mViewBinding.userEtLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                setSureState()
                //显示隐藏 输入框的密码监听图标
                if (editable.isNotEmpty()) {
                    mViewBinding.userCbLoginEye2.visibility = View.VISIBLE
                } else mViewBinding.userCbLoginEye2.visibility = View.GONE
            }
        })

        mViewBinding.userEtLoginPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                setSureState()
                //显示隐藏 输入框的密码监听图标
                if (editable.isNotEmpty()) {
                    mViewBinding.userCbLoginEye3.visibility = View.VISIBLE
                } else mViewBinding.userCbLoginEye3.visibility = View.GONE
            }
        })

        mViewBinding.userCbLoginEye.setOnClickListener {
            // A CheckBox has already toggled when its click listener runs, so checked means show
            // plain text by clearing the transformation and unchecked restores masking.
            if (mViewBinding.userCbLoginEye.isChecked) {
                //选择状态 显示明文
                mViewBinding.userEtPwd.transformationMethod = null
            } else {
                //默认状态显示密码
                mViewBinding.userEtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        mViewBinding.userCbLoginEye2.setOnClickListener {
            if (mViewBinding.userCbLoginEye2.isChecked) {
                //选择状态 显示明文
                mViewBinding.userEtLoginPwd.transformationMethod = null
            } else {
                //默认状态显示密码
                mViewBinding.userEtLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        mViewBinding.userCbLoginEye3.setOnClickListener {
            if (mViewBinding.userCbLoginEye3.isChecked) {
                //选择状态 显示明文
                mViewBinding.userEtLoginPwdAgain.transformationMethod = null
            } else {
                //默认状态显示密码
                mViewBinding.userEtLoginPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        mViewBinding.userTvSure.setOnClickListener {
            // Below 2 means at most one character class, e.g. "12345678" rates 1 and is rejected
            // while "abc123" rates 2 and passes; strength is checked first, so a weak password
            // gets the strength tip even when both fields agree.
            if (CheckPwdUtils.getStrength(getNewPwd()) < 2) {
                BaseToast.show(R.string.common_longin_pwd_tip)
                return@setOnClickListener
            } else if (getNewPwd() != getNewPwdAgain()) {
                BaseToast.show(R.string.setting_login_password_comfirm_check2)
                return@setOnClickListener
            }
            // Arguments go in this order: 1, the new password, then the current password, all
            // trimmed by the getters.
            e().setLoginPassword(
                1,
                getNewPwd(),
                getPwd(),
                "",
            )
        }
    }


    /**
     * 获取当前密码值
     */
    private fun getPwd(): String {
        // Trimmed, so surrounding spaces are dropped from what is checked and sent, and a field
        // holding only spaces counts as empty.
        return mViewBinding.userEtPwd.text.trim().toString()
    }
    private fun getNewPwd(): String {
        return mViewBinding.userEtLoginPwd.text.trim().toString()
    }
    private fun getNewPwdAgain(): String {
        return mViewBinding.userEtLoginPwdAgain.text.trim().toString()
    }

    private fun setSureState() {
        // Enabled only when all three trimmed fields are non-empty; strength and matching are left
        // to the click handler.
        mViewBinding.userTvSure.isEnabled =
            !TextUtils.isEmpty(getPwd()) && !TextUtils.isEmpty(getNewPwd()) && !TextUtils.isEmpty(getNewPwdAgain())
    }
}
