/*
 * A centered dialog that cannot be cancelled; its deter button posts 0 on the "USER_LOGOUT"
 * LiveDataBus channel and then dismisses it. Showing and hiding it is otherwise done from outside,
 * as BaseLoadingUtils does.
 */
package com.mobile.common.dialog.loading

import android.view.Gravity
import android.view.View
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.common.databinding.DialogBaseLoadingBinding

/**
 * 加载中提示框
 */
class BaseLoadingDialog : BaseDialogFragment() {

    private lateinit var mViewBinding: DialogBaseLoadingBinding

    override fun getContentView(): View {
        mViewBinding = DialogBaseLoadingBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // With cancelable off, back presses and outside taps can't close it.
        isCancelable = false
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.deter.setOnClickListener {
            LiveDataBus.with("USER_LOGOUT").postValue(0)
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
