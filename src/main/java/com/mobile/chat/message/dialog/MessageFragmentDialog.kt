/*
 * Shows a bottom dialog that wraps its content and hosts chat screens in the chat_fl_msg
 * container. setView adds the conversation list fragment. Three LiveDataBus channels then control
 * the dialog while it is observed: one places or removes a single conversation fragment over the
 * list, one closes the dialog, and one switches the container between two fixed heights.
 */
package com.mobile.chat.message.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.chat.ChatMsgFragment
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatDialogMsgBinding
import com.mobile.chat.message.ChatMessageFragment

class MessageFragmentDialog : MVVMBaseDialogFragment<ChatVM>() {
    private lateinit var mViewBinding: ChatDialogMsgBinding

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getWindowHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun shouldApplyWindowOnStart(): Boolean {
        return true
    }

    override fun getContentView(): View {
        mViewBinding = ChatDialogMsgBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // A non-empty string opens a new conversation fragment, passed in as "opt". An empty
        // string removes the fragment tagged "ChatMessageFragment". If none is attached, nothing
        // is removed.
        LiveDataBus.with("CHAT_DIALOG_SHOW_HIDE", String::class.java).observe(this) {
            // A transaction is begun and committed on every event, even when nothing is found to
            // remove.
            val ts = childFragmentManager.beginTransaction()
            if (it.isNotEmpty()) {
                val fragment = ChatMessageFragment()
                val args = Bundle()
                args.putString("opt", it)
                args.putBoolean("fromParty", true)
                fragment.arguments = args
                ts.add(
                    R.id.chat_fl_msg,
                    fragment,
                    "ChatMessageFragment"
                )
                // The new conversation is added on top of the list fragment in the same container,
                // so the list stays underneath.
                ts.show(fragment)
            } else {
                val fragment =
                    childFragmentManager.findFragmentByTag("ChatMessageFragment") as? ChatMessageFragment
                fragment?.let { ts.remove(it) }
            }
            // This commit is still allowed after the state has been saved, so the change may be
            // lost if the dialog is recreated.
            ts.commitAllowingStateLoss()
        }
        LiveDataBus.with("CHAT_DIALOG_DISMISS", Int::class.java).observe(this) {
            dismissAllowingStateLoss()
        }
        // True selects the taller dimension and false the shorter one. Any value from the bus
        // resizes the container.
        LiveDataBus.with("CHAT_DIALOG_HIGHT", Boolean::class.java).observe(this) {
            val params = mViewBinding.chatFlMsg.layoutParams
            if (it) {
                params.height =
                    BaseApp.gContext.resources.getDimension(R.dimen.qb_px_635).toInt()
            } else {
                params.height =
                    BaseApp.gContext.resources.getDimension(R.dimen.qb_px_485).toInt()
            }
            // The params are assigned back so the container is laid out again at the new height.
            mViewBinding.chatFlMsg.layoutParams = params
        }
    }

    override fun setView() {
        super.setView()
        // The list is added once when the view is set up, under the tag "ChatMsgFragment". The
        // "fromParty" flag is passed to it the same way as to the conversation fragment.
        val ts = childFragmentManager.beginTransaction()
        val fragment = ChatMsgFragment()
        val args = Bundle()
        args.putBoolean("fromParty", true)
        fragment.arguments = args
        ts.add(
            R.id.chat_fl_msg,
            fragment,
            "ChatMsgFragment"
        )
        ts.commitAllowingStateLoss()
    }


}
