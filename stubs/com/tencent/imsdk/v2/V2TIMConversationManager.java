// Stand-in for Tencent IM V2TIMConversationManager: the logged-in user's conversations in the in-process
// IMServer (delete, unread total, pin, draft) and the listener told of changes.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.DraftMessage;

/**
 * Hands each call to the in-process IMServer rather than to the IM cloud service.
 */
public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        IMServer.addListener(IMServer.conversationListeners, listener);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        IMServer.deleteConversation(conversationID, callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        IMServer.totalUnread(callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        IMServer.editConversation(conversationID, callback, c -> c.setPinned(isPinned));
    }

    public void setConversationDraft(String conversationID, String draftText, V2TIMCallback callback) {
        IMServer.editConversation(conversationID, callback, c -> c.setDraftMessage(
                draftText == null || draftText.isEmpty() ? null
                        : new DraftMessage(draftText.getBytes(), System.currentTimeMillis() / 1000)));
    }
}
