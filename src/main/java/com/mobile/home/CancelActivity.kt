/*
 * Shows a pending account cancellation for the user passed in the intent and lets them withdraw it
 * or leave. The back key, the bar's left button and the cancel text all go through toLogin. A
 * withdrawal request is answered through the view model's mCancelWithdraw, and its observer also
 * calls toLogin.
 */
package com.mobile.home

import android.view.View
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.utils.ImageLoader
import com.mobile.home.databinding.HomeActivityCancelAccountBinding
import com.mobile.service.api.connect.IConnectSvr
import com.mobile.service.api.user.UserProfile
import com.module.user.api.IUserModuleSvr

/**
 * 账户注销页面
 */
class CancelActivity : MVVMBaseActivity<MainVM>() {
    /**
     * Assigned only in getContentView; reading it before that call throws because it is lateinit.
     */
    private lateinit var mViewBinding: HomeActivityCancelAccountBinding


    var mUserInfo: UserProfile?=null
    override fun setListener() {
        mViewBinding.commonBar.setOnLeftImgBtnClickListener {
            toLogin()
        }
        mViewBinding.tvCancle.setOnClickListener {
            toLogin()
        }
        mViewBinding.tvRecovery.setOnClickListener {
            // Relies on mUserInfo having been set in setView; the answer arrives through the
            // mCancelWithdraw observer.
            e().cancelWithdraw(mUserInfo!!.accessToken)
        }
        mViewBinding.tvCancle.setOnClickListener {
            toLogin()
        }
    }

    override fun setView() {
        super.setView()
        // Expects a UserProfile under the "user" extra; a missing extra makes the cast throw
        // rather than give null.
        mUserInfo=intent.getSerializableExtra("user") as UserProfile
        mUserInfo?.let {

                ImageLoader.loadAvatar(this, it.user.pictureUrl,   mViewBinding.ivHear)

            mViewBinding.tvNickName.text = it.user.name
            mViewBinding.tvId.text = "ID:" + it.user.userId
            // Puts the remaining day count before a localized suffix, for example 7 followed by
            // that text.
            mViewBinding.tvDay.text =
                mUserInfo!!.cancelDay.toString() + ResUtils.getText(R.string.common_cancellation_tip4)
        }
    }

    override fun initDataObserver() {
        super.initDataObserver()
        e().mCancelWithdraw.observe(this) {
            toLogin()
        }
    }

    override fun onBackPressedSupport() {
         toLogin()
    }

    /**
     * Reconnects the IM socket, logs out and opens login, then finishes this screen so it leaves
     * the back stack.
     */
    private fun toLogin(){
        SC.get(IConnectSvr::class.java).connectImSocket()
        e().logout()
        SC.get(IUserModuleSvr::class.java).startLogin(this)
        finish()

    }
    override fun getContentView(): View {
        mViewBinding = HomeActivityCancelAccountBinding.inflate(layoutInflater)
        return mViewBinding.root
    }


}
