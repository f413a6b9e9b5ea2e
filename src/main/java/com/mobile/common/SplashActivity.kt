package com.mobile.common

import android.view.View
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.databinding.CommonActivitySplashBinding
import com.mobile.service.api.user.IUserSvr
import com.module.home.api.IHomeModuleSvr
import com.module.user.api.IUserModuleSvr

/**
 * 启动页: with the profile UserSvr restored from the last login, connects the IM socket, logs in
 * to IM and opens the main screen; without one, opens login.
 */
class SplashActivity : MVVMBaseActivity<CommonVM>() {

    private lateinit var mViewBinding: CommonActivitySplashBinding

    override fun getContentView(): View {
        mViewBinding = CommonActivitySplashBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setView() {
        if (SC.get(IUserSvr::class.java).getUserSession().profile.accessToken.isNotEmpty()) {
            e().init()
            SC.get(IHomeModuleSvr::class.java).startMain(this)
        } else {
            SC.get(IUserModuleSvr::class.java).startLogin(this)
        }
        finish()
    }

    override fun setListener() {
    }
}
