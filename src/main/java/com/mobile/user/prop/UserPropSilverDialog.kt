/*
 * A dialog that shows one prop's image, name and a tip, with one button that opens the wallet and
 * one that closes. It reads the prop from its arguments on every access of data, and it draws
 * centred without dimming.
 */
package com.mobile.user.prop

import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.base.core.service.SC
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.service.api.user.PropList
import com.mobile.user.R
import com.mobile.user.databinding.UserDialogPropSilverBinding
import com.mobile.user.wallet.UserWalletVM
import com.module.user.api.IUserModuleSvr

/**
 * Shows one prop with options to open the wallet or close. The prop is kept in the arguments, so a
 * recreated dialog gets it back.
 */
class UserPropSilverDialog() : MVVMBaseDialogFragment<UserWalletVM>() {
    /**
     * Callers use this constructor; the no-argument primary one leaves arguments unset, so reading
     * data would then throw from requireArguments.
     */
    constructor(data: PropList) : this() {
        arguments = bundleOf("data" to data)
    }
    val data: PropList get() = requireArguments().getSerializable("data") as PropList
    private lateinit var mViewBinding: UserDialogPropSilverBinding
    override fun getContentView(): View {
        mViewBinding = UserDialogPropSilverBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.exchange.setOnClickListener {
            // Opens the wallet, passing 1, before dismissing; dismissAllowingStateLoss lets the
            // dismiss go through even after state is saved.
            SC.get(IUserModuleSvr::class.java).startWallet(requireActivity(), 1)
            dismissAllowingStateLoss()
        }
        mViewBinding.deter.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun setView() {
        super.setView()
        ImageLoader.loadImage(context, data.picUrl, mViewBinding.img)
        mViewBinding.name.text = data.propName
        // propType 4 selects the accost tip, and every other propType gets the chat tip.
        mViewBinding.tips.text =
            getString(if (data.propType == 4) R.string.user_prop_buy_prop_accost else R.string.user_prop_buy_prop_chat)
    }

    override fun isDimEnabled(): Boolean {
        return false
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }
}
