/*
 * Lets the user set a login password by typing it twice. Two text watchers update the eye toggles,
 * the strength indicator and whether the confirm button is enabled as each field changes. On
 * confirm, the click handler checks that the trimmed entries match and that
 * CheckPwdUtils.getStrength rates the password at least 2, then calls e().setLoginPassword(0,
 * password). The screen then waits on e().setMatchFlagLiveData and closes with a success toast
 * once it emits true.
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
import com.mobile.user.databinding.UserActivitySettingLoginPwdBinding

class UserLoginPwdSettingActivity : MVVMBaseActivity<UserSettingVM>() {

    /**
     * Assigned only in getContentView; every listener and helper reads it, so none of them may run
     * before that call.
     */
    private lateinit var mViewBinding: UserActivitySettingLoginPwdBinding

    /**
     * 获取输入的密码
     */
    private fun getInputPasssword(): String {
        // Trimmed, so surrounding spaces are ignored both in the comparison and in the submitted
        // value; a field of only spaces counts as empty.
        return mViewBinding.userEtLoginPwd.text.trim().toString()
    }

    /**
     * 获取再次输入的密码
     */
    private fun getInputPassswordAgain(): String {
        return mViewBinding.userEtLoginPwdAgain.text.trim().toString()
    }


    /**
     * 设置确定按钮的状态
     */
    private fun getInputState() {
        // Enabled only when both trimmed fields are non-empty; matching and strength are checked
        // only on click.
        if (TextUtils.isEmpty(getInputPasssword()) || TextUtils.isEmpty(getInputPassswordAgain())) {
            mViewBinding.userTvSure.isEnabled = false
        } else {
            mViewBinding.userTvSure.isEnabled = true
        }
    }


    override fun getContentView(): View {
        mViewBinding = UserActivitySettingLoginPwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Only a true value reacts; false emissions leave the screen open.
        e().setMatchFlagLiveData.observe(this) { flag ->
             if (flag) {
                 BaseToast.show(R.string.common_take_success)
                 finish()
             }
        }
    }

    override fun setListener() {
        mViewBinding.userBarSet.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userEtLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Any edit hides an earlier mismatch message.
                mViewBinding.tvErrorTip.visibility = View.GONE

                // The eye toggle is shown only while the field has text.
                if (s.isNotEmpty()) {
                    mViewBinding.userCbLoginEye.visibility = View.VISIBLE
                } else {
                    mViewBinding.userCbLoginEye.visibility = View.GONE
                }

                // Uses the untrimmed length, so seven letters plus a trailing space (length 8)
                // already show the strength row.
                if (s.length >= 8) {
                    mViewBinding.tvPasswprdStrength.visibility = View.VISIBLE
                    mViewBinding.ivSettingStrength.visibility = View.VISIBLE
                } else {
                    mViewBinding.tvPasswprdStrength.visibility = View.GONE
                    mViewBinding.ivSettingStrength.visibility = View.GONE
                }
                getInputState()
                // Recomputed from the raw text on every change, even while the row is hidden below
                // 8 characters; tvTip is handed to the same call.
                mViewBinding.ivSettingStrength.setImageResource(CheckPwdUtils.getStrengthDrawanle(s.toString(), mViewBinding.tvTip))
            }
        })
        mViewBinding.userEtLoginPwdAgain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mViewBinding.tvErrorTip.visibility = View.GONE

                // No strength check runs for this field; only its eye toggle and the button state
                // follow it.
                if (s!!.isNotEmpty()) {
                    mViewBinding.userCbLoginEye2.visibility = View.VISIBLE
                } else {
                    mViewBinding.userCbLoginEye2.visibility = View.GONE
                }

                getInputState()
            }
        })

        mViewBinding.userCbLoginEye.setOnClickListener {
            // A null transformation shows the text in plain form; unchecking restores masking.
            if (mViewBinding.userCbLoginEye.isChecked) {
                mViewBinding.userEtLoginPwd.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        mViewBinding.userCbLoginEye2.setOnClickListener {
            if (mViewBinding.userCbLoginEye2.isChecked) {
                mViewBinding.userEtLoginPwdAgain.transformationMethod = null
            } else {
                mViewBinding.userEtLoginPwdAgain.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        mViewBinding.userTvSure.setOnClickListener {
            // Checks run in order: a mismatch shows tvErrorTip, then a strength below 2 shows a
            // toast; the password is sent only when both pass.
            if (getInputPasssword() != getInputPassswordAgain()) {
                mViewBinding.tvErrorTip.visibility = View.VISIBLE
                return@setOnClickListener
            }

            if (CheckPwdUtils.getStrength(getInputPasssword()) < 2) {
                BaseToast.show(R.string.common_longin_pwd_tip)
                return@setOnClickListener
            }

            // The trimmed first field is sent; after the match check it equals the second.
            e().setLoginPassword(0, getInputPasssword())
        }
    }

}
