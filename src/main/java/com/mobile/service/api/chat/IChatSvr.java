/*
 * Entry point handing out the chat manager and the chat session.
 */
package com.mobile.service.api.chat;

public interface IChatSvr {
    IChatMgr getCharMgr();

    IChatSession getChatSession();
}
