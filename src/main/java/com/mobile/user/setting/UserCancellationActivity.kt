/*
 * Screen for cancelling the user's account: the button sends accountCancel to the view model only
 * when the agreement checkbox is ticked, and once cancleAccount emits, a logout event is posted
 * and the screen closes.
 */
package com.mobile.user.setting

import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.user.R
import com.mobile.user.databinding.UserActivityCancellationBinding

/**
 * Describe:注销账号
 */
class UserCancellationActivity : MVVMBaseActivity<UserSettingVM>() {

    private lateinit var mViewBinding: UserActivityCancellationBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityCancellationBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Any emission from cancleAccount is treated as success; the emitted value is never
        // inspected.
        e().cancleAccount.observe(this) {
            LiveDataBus.with("USER_LOGOUT").postValue(0)
            finish()
        }
    }

    override fun setListener() {
        mViewBinding.userBarSet.setOnLeftImgBtnClickListener {
            finish()
        }

        mViewBinding.userCancellation.setOnClickListener {
            // With the box unticked no request is made and only the agreement toast is shown.
            if (mViewBinding.cbNotPrompt.isChecked) {
                e().accountCancel()
            } else {
                BaseToast.show(R.string.common_agree_voluntarily)
            }
        }
    }
}
