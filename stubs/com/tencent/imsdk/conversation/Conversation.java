// Stand-in for the Tencent IM SDK's internal Conversation: what V2TIMConversation wraps and what the app
// stores as JSON (Gson) and reads back: key and type, peer or group, names and faces, draft, unread
// count, pin state, order key and last message.
package com.tencent.imsdk.conversation;

import com.tencent.imsdk.message.DraftMessage;
import com.tencent.imsdk.message.Message;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private ConversationKey conversationKey;
    private int conversationType;
    private String c2cUserID;
    private String c2cNickname;
    private String c2cRemark;
    private String c2cFaceUrl;
    private String groupID;
    private String groupName;
    private String groupFaceUrl;
    private DraftMessage draftMessage;
    private long unreadMessageCount;
    private boolean pinned;
    private long orderKey;
    private int recvOpt;
    private Message lastMessage;
    private List<ConversationAtInfo> conversationAtInfoList = new ArrayList<>();

    public Conversation() {
    }

    public Conversation(int conversationType, String id) {
        this.conversationKey = new ConversationKey(conversationType, id);
        this.conversationType = conversationType;
        if (conversationType == 1) c2cUserID = id; else groupID = id;
    }

    /** A copy for handing out (last message copied too). */
    public Conversation copy() {
        Conversation c = new Conversation();
        c.conversationKey = conversationKey;
        c.conversationType = conversationType;
        c.c2cUserID = c2cUserID;
        c.c2cNickname = c2cNickname;
        c.c2cRemark = c2cRemark;
        c.c2cFaceUrl = c2cFaceUrl;
        c.groupID = groupID;
        c.groupName = groupName;
        c.groupFaceUrl = groupFaceUrl;
        c.draftMessage = draftMessage;
        c.unreadMessageCount = unreadMessageCount;
        c.pinned = pinned;
        c.orderKey = orderKey;
        c.recvOpt = recvOpt;
        c.lastMessage = lastMessage == null ? null : lastMessage.copy();
        c.conversationAtInfoList = new ArrayList<>(conversationAtInfoList);
        return c;
    }

    public ConversationKey getConversationKey() { return conversationKey; }

    public int getConversationType() { return conversationType; }

    public String getC2cUserID() { return c2cUserID; }

    public String getC2cNickname() { return c2cNickname; }

    public void setC2cNickname(String c2cNickname) { this.c2cNickname = c2cNickname; }

    public String getC2cRemark() { return c2cRemark; }

    public String getC2cFaceUrl() { return c2cFaceUrl; }

    public void setC2cFaceUrl(String c2cFaceUrl) { this.c2cFaceUrl = c2cFaceUrl; }

    public String getGroupID() { return groupID; }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public String getGroupFaceUrl() { return groupFaceUrl; }

    public void setGroupFaceUrl(String groupFaceUrl) { this.groupFaceUrl = groupFaceUrl; }

    public DraftMessage getDraftMessage() { return draftMessage; }

    public void setDraftMessage(DraftMessage draftMessage) { this.draftMessage = draftMessage; }

    public long getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(long unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }

    public boolean isPinned() { return pinned; }

    public void setPinned(boolean pinned) { this.pinned = pinned; }

    public long getOrderKey() { return orderKey; }

    public void setOrderKey(long orderKey) { this.orderKey = orderKey; }

    public int getRecvOpt() { return recvOpt; }

    public void setRecvOpt(int recvOpt) { this.recvOpt = recvOpt; }

    public Message getLastMessage() { return lastMessage; }

    public void setLastMessage(Message lastMessage) { this.lastMessage = lastMessage; }

    public List<ConversationAtInfo> getConversationAtInfoList() { return conversationAtInfoList; }
}
