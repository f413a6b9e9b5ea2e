/*
 * Red packet entry view that inflates its layout into itself and shows or hides itself from a
 * config flag.
 */
package com.mobile.common.view.red

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.CommonVM
import com.mobile.common.databinding.ViewRedEnvelopeBinding
import com.mobile.common.web.InitSystemConfig

/**
 * 红包入口: shown only while the system config has red packets switched on.
 */
class RedEnvelopeView(context: Context, attributeSet: AttributeSet) :
    MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {

    private lateinit var mViewBinding: ViewRedEnvelopeBinding

    override fun initContentView() {
        mViewBinding = ViewRedEnvelopeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showView() {
        // The flag is read only when showView() is called, so a later change of redpacketStatus
        // shows up only on the next call.
        visibility = if (InitSystemConfig.redpacketStatus) VISIBLE else GONE
    }
}
