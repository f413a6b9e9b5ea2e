/*
 * Entry points of the chat module: screens are opened from a Context, dialogs are shown through a
 * FragmentManager, and a factory builds the chat message fragment.
 */
package com.module.chat.api

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.base.ui.baseview.BaseFragment

interface IChatModuleSvr {
    fun startChatView(context: Context, uid: Long, nick: String)
    fun startChatView(context: Context, uid: Long, nick: String, isTalk: Boolean)
    /**
     * Takes a ChatOpt when options go beyond uid, nick and isTalk, such as avatar or the group
     * flag.
     */
    fun startChatView(context: Context, opt: ChatOpt)

    fun startQuickReply(context: Context)

    fun startChatCustomerService(context: Context)

    fun showMessageDialog(fragmentManager: FragmentManager)

    fun showSayHiDialog(fragmentManager: FragmentManager, toUid: Long)

    fun showRedEnvelopeDialog(
        fragmentManager: FragmentManager,
        targetChatNo: Long,
        target: String,
        targetUid: Long
    )

    fun getChatMsgFragment(fromParty: Boolean = false): BaseFragment
}
