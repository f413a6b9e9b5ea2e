// Stand-in for Tencent IM V2TIMConversationListener: conversations that changed (new message, unread,
// pin, draft).
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
