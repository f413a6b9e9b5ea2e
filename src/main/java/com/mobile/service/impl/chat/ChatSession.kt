/*
 * Bodiless IChatSession implementation that ChatSvr creates at start and passes to ChatMgr.
 */
package com.mobile.service.impl.chat

import com.mobile.service.api.chat.IChatSession

class ChatSession : IChatSession
