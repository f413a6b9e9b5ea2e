// Stand-in for the Tencent IM SDK's internal conversation key: the conversation's type (1 C2C, 2 group)
// and the peer user id or group id.
package com.tencent.imsdk.conversation;

public class ConversationKey {
    private int conversationType;
    private String conversationID;

    public ConversationKey() {
    }

    public ConversationKey(int conversationType, String conversationID) {
        this.conversationType = conversationType;
        this.conversationID = conversationID;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getConversationID() {
        return conversationID;
    }
}
