/*
 * Lets the user enter an account identifier and a holder name, then saves them through the
 * settings view model. When the screen is started with a UserPayoneer extra, both fields are
 * filled in from it. Each edit re-checks whether submit should be enabled. A successful save shows
 * a toast, posts 0 on the USER_BIND_PAYONEER bus channel and closes the screen.
 */
package com.mobile.user.setting.cash

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.utils.ResUtils
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.service.api.user.UserPayoneer
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityCashBinding
import com.mobile.user.setting.UserSettingVM

class UserCashActivity : MVVMBaseActivity<UserSettingVM>() {
    private lateinit var mViewBinding: UserActivityCashBinding
    /**
     * Read live from the field and trimmed, so input made only of whitespace counts as empty.
     */
    private val bankNo: String
        get() = mViewBinding.userEtBankNo.text.toString().trim()
    private val userName: String
        get() = mViewBinding.userEtBankUserName.text.toString().trim()

    private fun showBankDialog() {
        val dialog = UserBankDialogFragment()
        val bundle = Bundle()
        dialog.arguments = bundle
        dialog.show(supportFragmentManager, "UserBankDialogFragment")
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityCashBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarFeedback.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userEtBankNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        mViewBinding.userEtBankUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })
        mViewBinding.userTvBankSubmit.setOnClickListener { e().saveBankInfo(userName, bankNo) }
    }

    override fun setView() {
        super.setView()
        val obj = intent.getSerializableExtra("UserPayoneer")
        if (null != obj) {
            val info = obj as UserPayoneer
            // The bank-number field is filled from the extra's email.
            mViewBinding.userEtBankNo.setText(info.email)
            mViewBinding.userEtBankUserName.setText(info.userName)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission counts as success, and its value is not read.
        e().mSaveLiveData.observe(this) {
            BaseToast.show(ResUtils.getText(R.string.common_do_success))
            LiveDataBus.with("USER_BIND_PAYONEER").postValue(0)
            finish()
        }
    }

    override fun onTip(msg: String) {
        super.onTip(msg)
        BaseToast.show(msg)
    }

    private fun updateSubmitState() {
        // Enabled only when both trimmed fields are non-empty. For example, the name "A" with the
        // number "  " leaves submit disabled.
        mViewBinding.userTvBankSubmit.isEnabled = !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(bankNo)
    }
}
