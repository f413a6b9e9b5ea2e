/*
 * Inflates the header layout of the messages screen into this linear layout. getNewMessage
 * refreshes its two embedded header views and then starts a conversation list query through the
 * chat service.
 */
package com.mobile.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.base.core.service.SC
import com.base.ui.baseview.BaseLinearLayout
import com.mobile.chat.databinding.ChatViewContactHeadBinding
import com.mobile.service.api.chat.IChatSvr

/**
 * 消息界面顶部view
 */
class ChatContactHeadView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLinearLayout(context) {
    /**
     * The binding is attached to this view when it is inflated, so its children become this
     * layout's children.
     */
    private val mViewBinding =
        ChatViewContactHeadBinding.inflate(LayoutInflater.from(context), this, true)

    fun getNewMessage() {
        mViewBinding.officialNoticeHeadView.getNewMessage()
        mViewBinding.mOldContactHeadView.getNewMessage()
        SC.get(IChatSvr::class.java).charMgr.queryConversationList(true)
    }


}
