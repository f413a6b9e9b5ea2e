// Stand-in for the Tencent IM SDK's internal Message: what V2TIMMessage wraps and what the app stores
// as JSON (Gson) and reads back: its elements, ids, sender, peer or group, time (seconds), status and
// the app's custom/local data.
package com.tencent.imsdk.message;

import java.util.ArrayList;
import java.util.List;

/**
 * All of this is a plain in-memory object with public setters for every field. In the Tencent IM
 * SDK, a message's sender, timestamp, status and read state are filled in by the SDK and its
 * service rather than set freely by the app.
 */
public class Message {
    private String msgID;
    private List<MessageBaseElement> messageBaseElements = new ArrayList<>();
    private String sender;
    /** The sender's IM profile; "" when unset, as the SDK answers (never null). */
    private String nickName = "";
    private String faceUrl = "";
    /** C2C: the other party's user id; group messages: null. */
    private String userID;
    private String groupID;
    private long timestamp;
    private int messageStatus;
    private boolean messageSender;
    private boolean peerRead;
    private String cloudCustomData;
    private String localCustomData;
    private int localCustomInt;
    private boolean excludedFromUnreadCount;
    private boolean excludedFromLastMessage;

    public Message() {
    }

    /** A deep copy (elements copied too). */
    public Message copy() {
        Message m = new Message();
        m.msgID = msgID;
        for (MessageBaseElement e : messageBaseElements) m.messageBaseElements.add(e == null ? null : e.copy());
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.userID = userID;
        m.groupID = groupID;
        m.timestamp = timestamp;
        m.messageStatus = messageStatus;
        m.messageSender = messageSender;
        m.peerRead = peerRead;
        m.cloudCustomData = cloudCustomData;
        m.localCustomData = localCustomData;
        m.localCustomInt = localCustomInt;
        m.excludedFromUnreadCount = excludedFromUnreadCount;
        m.excludedFromLastMessage = excludedFromLastMessage;
        return m;
    }

    public List<MessageBaseElement> getMessageBaseElements() { return messageBaseElements; }

    public String getMsgID() { return msgID; }

    public void setMsgID(String msgID) { this.msgID = msgID; }

    public String getSender() { return sender; }

    public void setSender(String sender) { this.sender = sender; }

    public String getNickName() { return nickName; }

    public void setNickName(String nickName) { this.nickName = nickName; }

    public String getFaceUrl() { return faceUrl; }

    public void setFaceUrl(String faceUrl) { this.faceUrl = faceUrl; }

    public String getUserID() { return userID; }

    public void setUserID(String userID) { this.userID = userID; }

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }

    public int getMessageStatus() { return messageStatus; }

    public void setMessageStatus(int messageStatus) { this.messageStatus = messageStatus; }

    public boolean isMessageSender() { return messageSender; }

    public void setMessageSender(boolean messageSender) { this.messageSender = messageSender; }

    public boolean isPeerRead() { return peerRead; }

    public void setPeerRead(boolean peerRead) { this.peerRead = peerRead; }

    public String getCloudCustomData() { return cloudCustomData; }

    public void setCloudCustomData(String cloudCustomData) { this.cloudCustomData = cloudCustomData; }

    public String getLocalCustomData() { return localCustomData; }

    public void setLocalCustomData(String localCustomData) { this.localCustomData = localCustomData; }

    public int getLocalCustomInt() { return localCustomInt; }

    public void setLocalCustomInt(int localCustomInt) { this.localCustomInt = localCustomInt; }

    public boolean isExcludedFromUnreadCount() { return excludedFromUnreadCount; }

    public void setExcludedFromUnreadCount(boolean excluded) { this.excludedFromUnreadCount = excluded; }

    public boolean isExcludedFromLastMessage() { return excludedFromLastMessage; }

    public void setExcludedFromLastMessage(boolean excluded) { this.excludedFromLastMessage = excluded; }
}
