/*
 * Hosts the chat message screen. getContentView inflates the binding, then setListener puts a new
 * ChatMessageFragment into fl_content, passing on the opt string from the launching intent and
 * marking the chat as not opened from a party.
 */
package com.mobile.chat.message

import android.os.Bundle
import android.view.View
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.chat.ChatVM
import com.mobile.chat.R
import com.mobile.chat.databinding.ChatActivityMessageNewBinding

private const val BUNDLE_KEY_OPT = "opt"
private const val BUNDLE_KEY_FROM_PARTY = "fromParty"

class ChatMessageFragmentActivity : MVVMBaseActivity<ChatVM>() {

    private lateinit var mViewBinding: ChatActivityMessageNewBinding

    override fun getContentView(): View {
        mViewBinding = ChatActivityMessageNewBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        supportFragmentManager.beginTransaction().apply {
            val fragment = ChatMessageFragment().apply {
                arguments = Bundle().apply {
                    // If the intent has no opt extra, null is passed on.
                    putString(BUNDLE_KEY_OPT, intent.getStringExtra(BUNDLE_KEY_OPT))
                    putBoolean(BUNDLE_KEY_FROM_PARTY, false)
                }
            }
            replace(R.id.fl_content, fragment)
            // Lets the transaction run even after state is saved, at the cost of losing it on
            // restore.
            commitAllowingStateLoss()
        }
    }
}
