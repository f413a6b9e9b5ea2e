/*
 * Chat charge settings screen: it inflates its view binding and finishes when the bar's left
 * button is tapped, with no other listeners or data wiring.
 */
package com.mobile.user.setting.msg

import android.view.View
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.user.UserVM
import com.mobile.user.databinding.UserActivityMsgChargeBinding

/**
 * <p> 聊天付费设置
 */
class UserMsgChargeActivity : MVVMBaseActivity<UserVM>() {
    private lateinit var mViewBinding: UserActivityMsgChargeBinding

    override fun getContentView(): View {
        mViewBinding = UserActivityMsgChargeBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBarMsgCharge.setOnLeftImgBtnClickListener { finish() }
    }


}
