/*
 * Implements the chat module's service for other modules. Each method either builds a fragment or
 * dialog, puts its inputs in a Bundle under fixed keys and shows it with the given FragmentManager
 * and tag, or starts an activity. Every chat-screen entry point ends in the ChatOpt overload,
 * which serializes the option object to JSON.
 */
package com.mobile.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.base.core.service.AbsXService
import com.base.ui.baseview.BaseFragment
import com.mobile.chat.message.ChatMessageFragmentActivity
import com.mobile.chat.message.dialog.HomeSayDialog
import com.mobile.chat.message.dialog.MessageFragmentDialog
import com.mobile.chat.message.quickReply.ChatQuickReplyActivity
import com.mobile.chat.message.redEnvelope.RedEnvelopeDialog
import com.module.chat.api.ChatOpt
import com.module.chat.api.IChatModuleSvr
import com.dalvenix.core.util.JsonParserUtil

/**
 * 聊天模块对外提供的services
 */
class ChatModuleSvr: AbsXService(), IChatModuleSvr {
    override fun getChatMsgFragment(fromParty: Boolean): BaseFragment {
        val chatMsgFragment = ChatMsgFragment()
        val bundle = Bundle()
        // The flag is stored in the fragment's arguments under the key fromParty, so it survives
        // when the fragment is recreated.
        bundle.putBoolean("fromParty", fromParty)
        chatMsgFragment.arguments = bundle
        return chatMsgFragment
    }

    override fun showMessageDialog(fragmentManager: FragmentManager) {
        MessageFragmentDialog().show(fragmentManager, "MessageFragmentDialog")
    }

    override fun showRedEnvelopeDialog(
        fragmentManager: FragmentManager,
        targetChatNo: Long,
        target: String,
        targetUid: Long
    ) {
        val dialog = RedEnvelopeDialog()
        val bundle = Bundle()
        bundle.putLong("targetChatNo", targetChatNo)
        bundle.putLong("targetUid", targetUid)
        bundle.putString("target", target)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "RedEnvelopeDialog")
    }

    override fun showSayHiDialog(fragmentManager: FragmentManager, toUid: Long) {
        val dialog = HomeSayDialog()
        val bundle = Bundle()
        bundle.putLong("toUid", toUid)
        dialog.arguments = bundle
        dialog.show(fragmentManager, "HomeSayDialog")
    }

    override fun startChatCustomerService(context: Context) {
        // Opens a chat with the fixed user ID 106772, an empty nickname and talk mode off.
        startChatView(context, 106772, "", false)
    }

    override fun startChatView(context: Context, uid: Long, nick: String) {
        startChatView(context, uid, nick, isTalk = false)
    }

    override fun startQuickReply(context: Context) {
        ChatQuickReplyActivity.start(context)
    }

    override fun startChatView(context: Context, uid: Long, nick: String, isTalk: Boolean) {
        // Wraps the inputs in a ChatOpt with an empty third field, then passes it to the ChatOpt
        // overload.
        startChatView(context, ChatOpt(uid, nick, "", isTalk))
    }

    override fun startChatView(context: Context, opt: ChatOpt) {
        val intent = Intent(context, ChatMessageFragmentActivity::class.java)
        // The option object is passed to the activity as a JSON string under the key opt.
        intent.putExtra("opt", JsonParserUtil.toJson(opt))
        context.startActivity(intent)
    }
}
