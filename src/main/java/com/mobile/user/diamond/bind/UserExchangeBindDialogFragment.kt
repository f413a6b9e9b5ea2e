/*
 * Shows a centered dialog, 280 qb_px wide, that offers up to two follow-up actions: opening the
 * phone-binding screen, or starting identity authentication through the user module service.
 * Whichever step the caller marks as already done is disabled and hidden. The two flags live in
 * the fragment's arguments. mViewBinding is created in getContentView, and setView and setListener
 * both read it. Each button starts its target and then dismisses the dialog.
 */
package com.mobile.user.diamond.bind

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.baseview.BaseDialogFragment
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogFragmentExchangeBindBinding
import com.mobile.user.setting.safety.UserSafetyPhoneActivity
import com.module.user.api.IUserModuleSvr

class UserExchangeBindDialogFragment() : BaseDialogFragment() {
    /**
     * The flags are stored in arguments rather than in fields, so they are still there when the
     * system recreates the fragment through the no-arg constructor.
     */
    constructor(isAuth: Boolean, isBindPhone: Boolean) : this() {
        arguments = bundleOf("isAuth" to isAuth, "isBindPhone" to isBindPhone)
    }
    /**
     * Read from arguments on every access; requireArguments throws if the fragment was built with
     * the no-arg constructor and no arguments were ever set.
     */
    private val isAuth: Boolean get() = requireArguments().getBoolean("isAuth")
    private val isBindPhone: Boolean get() = requireArguments().getBoolean("isBindPhone")

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getWindowWidth(): Int {
        return BaseApp.gContext.resources.getDimension(R.dimen.qb_px_280).toInt()
    }

    /**
     * Assigned only in getContentView, so setListener and setView may run only after the content
     * view has been created.
     */
    private lateinit var mViewBinding: UserDialogFragmentExchangeBindBinding

    override fun getContentView(): View {
        mViewBinding = UserDialogFragmentExchangeBindBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        mViewBinding.userBtnBindPhone.setOnClickListener {
            startActivity(Intent(context, UserSafetyPhoneActivity::class.java))
            // dismissAllowingStateLoss still closes the dialog when the tap arrives after the host
            // has saved its state, where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
        mViewBinding.userBtnBindAuth.setOnClickListener {
            context?.let {
                SC.get(IUserModuleSvr::class.java).startAuthView(it)
            }
            dismissAllowingStateLoss()
        }
    }

    override fun setView() {
        super.setView()
        // With both flags true, neither option stays visible.
        if (isAuth) {
            mViewBinding.userBtnBindAuth.isEnabled = false
            mViewBinding.userFlAuth.visibility = View.GONE
        } else {
            mViewBinding.userFlAuth.visibility = View.VISIBLE
        }
        if (isBindPhone) {
            mViewBinding.userBtnBindPhone.isEnabled = false
            mViewBinding.userFlBindPhone.visibility = View.GONE
        } else {
            mViewBinding.userFlBindPhone.visibility = View.VISIBLE
        }
    }

}
