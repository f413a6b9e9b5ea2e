/*
 * Chat service that, on start, builds one chat session and a ChatMgr bound to it, then begins IM
 * setup. The getters only return these two instances.
 */
package com.mobile.service.impl.chat

import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.service.api.chat.IChatMgr
import com.mobile.service.api.chat.IChatSession
import com.mobile.service.api.chat.IChatSvr

class ChatSvr : AbsXService(), IChatSvr {

    /**
     * Set only in onStart, so calling either getter before onStart throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mChatMgr: IChatMgr
    private lateinit var mChatSession: IChatSession

    override fun getCharMgr(): IChatMgr {
        return mChatMgr
    }

    override fun getChatSession(): IChatSession {
        return mChatSession
    }

    override fun onStart(vararg args: IXService?) {
        super.onStart(*args)
        mChatSession = ChatSession()
        // The session is created first because ChatMgr takes it in its constructor.
        mChatMgr = ChatMgr(mChatSession)
        mChatMgr.initIm()
    }


}
