/*
 * Shows a recharge guide item (an image and a text) in a chat screen and tracks whether the
 * zero-charge guide applies. initView stores the message config, chat option and fragment manager,
 * picks gold or diamond art, then asks ChatVM for the zero-charge state. The answer comes back
 * through the mGetZeroChargeState observer, which stores it and shows or hides the item. Tapping
 * the image opens ChatRechargeGuidDialog, and the query runs again when the dialog calls back().
 * Until initView runs, all three stored references are null, so taps and queries do nothing.
 */
package com.mobile.chat.message.guid.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.base.core.utils.ResUtils
import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatViewRechargeGuidBinding
import com.mobile.chat.message.guid.dialog.ChatRechargeGuidDialog
import com.mobile.service.api.user.UserMsgConfig
import com.module.chat.api.ChatOpt

class ChatRechargeGuidView(context: Context, attrs: AttributeSet) :
    MVVMBaseRelativeLayout<ChatVM>(context, attrs) {

    lateinit var mViewBinding: ChatViewRechargeGuidBinding

    private var mIsHasZeroCharge = false// 是否触发过 0充引导
    private var mMsgConfig: UserMsgConfig? = null
    private var mChatOpt: ChatOpt? = null
    private var mFragmentManager: FragmentManager? = null
    override fun initContentView() {
        mViewBinding =
            ChatViewRechargeGuidBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // The zero-charge answer is kept, and the guide item shows only while it is true.
        mViewModel.mGetZeroChargeState.observe(activity) {
            mIsHasZeroCharge = it
            mViewBinding.item.visibility = if (it) VISIBLE else GONE
        }
    }

    /**
     * Writes to mViewBinding, so initContentView must already have inflated the binding.
     */
    fun initView(mMsgConfig: UserMsgConfig, mChatOpt: ChatOpt, fragmentManager: FragmentManager) {
        this.mFragmentManager = fragmentManager
        this.mMsgConfig = mMsgConfig
        this.mChatOpt = mChatOpt
        // haveInitiator is nullable, so a null value takes the diamond branch.
        if (mMsgConfig.haveInitiator == true) {
            mViewBinding.img.setImageResource(R.drawable.icon_chat_guid_gold_icon)
            mViewBinding.text.text = ResUtils.getText(R.string.recharge_guid_gold)
        } else {
            mViewBinding.img.setImageResource(R.drawable.icon_chat_guid_diamond_icon)
            mViewBinding.text.text = ResUtils.getText(R.string.recharge_guid_diamond)
        }
        queryUserWallet()

    }

    /**
     * Does nothing until initView has set both config and chat option. When haveInitiator is true
     * it queries the view model's own uid, and otherwise the peer's uid from chatOpt. The result
     * reaches this view only through the observer in initDataObserver.
     */
    fun queryUserWallet() {
        val config = mMsgConfig
        val chatOpt = mChatOpt
        if (config != null && chatOpt != null) {
            if (config.haveInitiator == true) {
                mViewModel.getZeroCharge(mViewModel.uid.toString())
            } else {
                mViewModel.getZeroCharge(chatOpt.uid.toString())
            }
        }
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.img.setOnClickListener {
            val config = mMsgConfig
            val fm = mFragmentManager
            val chatOpt = mChatOpt
            if (config != null && fm != null && chatOpt != null) {
                val rechargeGuidDialog = ChatRechargeGuidDialog(config, chatOpt)
                rechargeGuidDialog.show(fm, "ChatRechargeGuidDialog")
                rechargeGuidDialog.callback = object : ChatRechargeGuidDialog.Callback {
                    // Queries again after the dialog reports back, so the item's visibility
                    // follows the refreshed state.
                    override fun back() {
                        queryUserWallet()
                    }
                }
            }
        }
    }

    /**
     * Queries again only if the last answer was true. Once the answer is false, this call does
     * nothing.
     */
    fun zeroChargeVisibility() {
        if (mIsHasZeroCharge) {
            queryUserWallet()
        }
    }

    /**
     * Has no effect unless the last zero-charge answer was true, so it cannot reveal the item when
     * the guide was never triggered.
     */
    fun setZeroChargeGuidVisibility(isChargeSuccessVisibility: Boolean) {
        if (mIsHasZeroCharge) {
            if (isChargeSuccessVisibility) {
                mViewBinding.item.visibility = VISIBLE
            } else {
                mViewBinding.item.visibility = GONE
            }
        }
    }

    /**
     * Returns the stored answer, not the item's current visibility.
     */
    fun getZeroChargeGuidVisibility() = mIsHasZeroCharge
}
