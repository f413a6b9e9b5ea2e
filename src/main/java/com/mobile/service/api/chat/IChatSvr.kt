package com.mobile.service.api.chat

interface IChatSvr {
    /**
     * Returns the manager through the interface type, never a concrete class.
     */
    fun getCharMgr(): IChatMgr

    fun getChatSession(): IChatSession
}
