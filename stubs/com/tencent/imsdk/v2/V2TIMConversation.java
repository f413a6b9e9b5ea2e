// Stand-in for Tencent IM V2TIMConversation: the public view of a conversation. Its only state is the
// private field "conversation" (an internal Conversation), which the app serialises with Gson.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.conversation.Conversation;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private Conversation conversation;

    V2TIMConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public String getConversationID() {
        return (conversation.getConversationType() == V2TIM_C2C ? "c2c_" : "group_")
                + conversation.getConversationKey().getConversationID();
    }

    public int getType() {
        return conversation.getConversationType();
    }

    public String getUserID() {
        return conversation.getConversationType() == V2TIM_C2C ? conversation.getC2cUserID() : null;
    }

    public String getGroupID() {
        return conversation.getConversationType() == V2TIM_GROUP ? conversation.getGroupID() : null;
    }

    public String getShowName() {
        if (conversation.getConversationType() == V2TIM_GROUP) {
            String name = conversation.getGroupName();
            return name == null || name.isEmpty() ? conversation.getGroupID() : name;
        }
        // A one-to-one conversation shows the peer's user ID in this stub, whereas the SDK shows
        // the friend remark or nickname when there is one.
        return conversation.getC2cUserID();
    }

    public String getFaceUrl() {
        return conversation.getConversationType() == V2TIM_GROUP ? conversation.getGroupFaceUrl() : conversation.getC2cFaceUrl();
    }

    public int getUnreadCount() {
        return (int) conversation.getUnreadMessageCount();
    }

    public boolean isPinned() {
        return conversation.isPinned();
    }

    public V2TIMMessage getLastMessage() {
        return conversation.getLastMessage() == null ? null : new V2TIMMessage(conversation.getLastMessage());
    }

    public long getOrderKey() {
        return conversation.getOrderKey();
    }
}
