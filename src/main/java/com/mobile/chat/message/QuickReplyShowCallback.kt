/*
 * Reacts when the quick reply panel finishes a visibility change, keeping it exclusive with the
 * emoji panel and the recharge guide.
 */
package com.mobile.chat.message

import android.view.View
import com.mobile.chat.R
import com.mobile.common.view.quickReply.ChatQuickReplyView

internal class QuickReplyShowCallback(private val fragment: ChatMessageFragment) : ChatQuickReplyView.ShowCallback {
    override fun finish(v: Int) {
        if (v == View.VISIBLE) {
            // Quick reply panel shown: close the emoji panel and hide the recharge guide
            fragment.mViewBinding.emoji.setImageResource(R.drawable.chat_btn_emoji)
            fragment.mViewBinding.mEmojiView.setVisibility(false)
            fragment.mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(false)
            // Scrolls to the last message only when there are at least two items; with 0 or 1
            // items it does not scroll.
            if (fragment.mAdapter != null && fragment.mAdapter!!.itemCount > 1) {
                fragment.mViewBinding.chatRvMsgTalk.scrollToPosition(fragment.mAdapter!!.getItemCount() - 1)
            }
        } else {
            // Any value other than VISIBLE, such as GONE, shows the guide again.
            fragment.mViewBinding.mChatRechargeGuidView.setZeroChargeGuidVisibility(true)
        }
        // Runs in both branches.
        fragment.setFocusable(false)
    }
}
