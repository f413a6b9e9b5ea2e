/*
 * Same save flow as the nickname page: the trimmed text goes through UserVM.saveInfo, success
 * posts it on the bus and closes, and failure toasts the server's message. The field starts from
 * the session's current signature.
 */
package com.mobile.user.info.edit

import android.view.View
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserRegisterData
import com.mobile.user.R
import com.mobile.user.UserAction
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityInfoEditSignBinding

/**
 * 修改个人签名: saves the signature (an empty one clears it) and answers UserInfoEditActivity on
 * USER_MODIFY_SIGN.
 */
class UserInfoEditSignActivity : MVVMBaseActivity<UserVM>() {
    private lateinit var mViewBinding: UserActivityInfoEditSignBinding

    private fun getSignText(): String {
        return mViewBinding.userEtSign.text.toString().trim()
    }

    override fun getContentView(): View {
        mViewBinding = UserActivityInfoEditSignBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        mViewModel.mSaveInfoLiveData.observe(this) {
            if (it.isSuccess) {
                // The trimmed text is posted, so the caller shows the signature exactly as saved.
                // For example, it is an empty string after clearing.
                LiveDataBus.with(UserAction.USER_MODIFY_SIGN).postValue(getSignText())
                finish()
            } else {
                BaseToast.show(it.message)
            }
        }
    }

    override fun setListener() {
        mViewBinding.userBarEditSign.setOnLeftImgBtnClickListener { finish() }
        mViewBinding.userBarEditSign.setOnRightTitleClickListener {
            // Unlike the nickname page there is no emptiness check, so a blank field is sent
            // trimmed to empty. isSetSign is set alongside the signature on every save.
            mViewModel.saveInfo(UserRegisterData().apply {
                signature = getSignText()
                isSetSign = true
            }, false)
        }
    }

    override fun setView() {
        mViewBinding.userBarEditSign.setTitle(getString(R.string.user_edit_sign_title))
        mViewBinding.userBarEditSign.setRightBtnTitle(getString(R.string.user_edit_save))
        mViewBinding.userBarEditSign.setRightTitleBtnVisibility(View.VISIBLE)
        mViewBinding.userEtSign.setText(SC.get(IUserSvr::class.java).userSession.userInfo.signature)
    }
}
