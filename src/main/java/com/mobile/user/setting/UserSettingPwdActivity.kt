/*
 * Shows two password rows on the account settings screen and sends each tap to a screen based on
 * data fetched on every resume. On resume the view model is asked for the phone and the user info.
 * The phone observer sets mIsBindPhone. Only when a phone is bound does it start the
 * transaction-password query, and that result picks the label of the safety row. The user-info
 * observer sets mIsSetPwd and the login-password label. The click handlers read both flags, so
 * until results arrive both are false and taps open the set-up screens.
 */
package com.mobile.user.setting

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.user.R
import com.mobile.user.databinding.UserActivitySettingPwdBinding
import com.mobile.user.setting.safety.UserSafetyPhoneActivity
import com.mobile.user.setting.trade.UserTradePwdActivity

class UserSettingPwdActivity : MVVMBaseActivity<UserSettingVM>() {
    /**
     * True when the latest phone result has a non-empty number; the safety row then opens
     * UserTradePwdActivity instead of UserSafetyPhoneActivity.
     */
    private var mIsBindPhone = false
    /**
     * Copies existSetPwd from the latest user info and chooses the change screen over the
     * first-time setting screen.
     */
    private var mIsSetPwd = false

    private lateinit var mViewBinding: UserActivitySettingPwdBinding

    override fun getContentView(): View {
        mViewBinding = UserActivitySettingPwdBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mPhoneLiveData.observe(this) {
            // TextUtils.isEmpty counts both null and "" as no phone bound.
            mIsBindPhone = !TextUtils.isEmpty(it.phone)
            // With no phone, the label is set here directly and mTransactionLiveData is not
            // queried, so its observer only relabels the row after a phone is bound.
            if (mIsBindPhone) mViewModel.queryTransactionPwd()
            else mViewBinding.userTvSetSafety.text = this.getText(R.string.quick_reply_goset)
        }

        mViewModel.mTransactionLiveData.observe(this) {
            if (it) mViewBinding.userTvSetSafety.text = this.getText(R.string.common_modify_pwd)
            else mViewBinding.userTvSetSafety.text = this.getText(R.string.quick_reply_goset)
        }

        mViewModel.mUserInfoLiveData.observe(this) {
            mIsSetPwd = it.data!!.existSetPwd
            if (mIsSetPwd) mViewBinding.userTvSetPwd.text = this.getText(R.string.common_modify_pwd)
            else mViewBinding.userTvSetPwd.text = this.getText(R.string.quick_reply_goset)
        }
    }

    override fun onResume() {
        super.onResume()

        // Querying on every resume refreshes the flags and labels after the user returns from the
        // screens these rows open.
        mViewModel.queryUserPhone()
        mViewModel.queryUserInfo()
    }

    override fun setListener() {
        mViewBinding.userBarSet.setOnLeftImgBtnClickListener { finish() }

        mViewBinding.userFlSetSafety.setOnClickListener {
            if (mIsBindPhone) startActivity(Intent(this, UserTradePwdActivity::class.java))
            else startActivity(Intent(this, UserSafetyPhoneActivity::class.java))
        }

        mViewBinding.userFlPwd.setOnClickListener {
            if (mIsSetPwd) startActivity(
                Intent(
                    this,
                    UserLoginPwdChangeActivity::class.java
                )
            )
            else startActivity(Intent(this, UserLoginPwdSettingActivity::class.java))
        }
    }
}
