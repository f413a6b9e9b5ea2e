/*
 * Shows a centered tips dialog whose width comes from the qb_px_280 dimension resource and whose
 * height wraps its content. getContentView inflates the binding, and setListener then makes the
 * close button dismiss the dialog.
 */
package com.mobile.chat.oldcontact

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogOldContactTipsBinding

class OldContactTipsDialogFragment : BaseDialogFragment() {

    private lateinit var mViewBinding: ChatDialogOldContactTipsBinding

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.getResources().getDimension(R.dimen.qb_px_280).toInt()
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getContentView(): View {
        mViewBinding = ChatDialogOldContactTipsBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        // The lambda reads the lateinit mViewBinding, so getContentView must already have assigned
        // it. Otherwise accessing the field throws. dismissAllowingStateLoss lets the dialog close
        // even after state has been saved.
        mViewBinding.homeBtnRankClose.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }
}
