// Stand-in for Tencent IM V2TIMMessage: the public view of a message. Its only state is the private
// field "message" (an internal Message), which the app serialises with Gson and sets by reflection.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;

/**
 * Wraps one internal Message and reads every value from it; getElemType and the element getters
 * look only at its first element, giving NONE or null when there is none.
 */
public class V2TIMMessage {
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    /**
     * The SDK's statuses 4 (deleted) and 6 (locally revoked) are not defined in this stub.
     */
    public static final int V2TIM_MSG_STATUS_LOCAL_IMPORTED = 5;

    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_ELEM_TYPE_SOUND = 4;
    public static final int V2TIM_ELEM_TYPE_VIDEO = 5;
    public static final int V2TIM_ELEM_TYPE_FILE = 6;
    public static final int V2TIM_ELEM_TYPE_LOCATION = 7;
    public static final int V2TIM_ELEM_TYPE_FACE = 8;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = 9;
    public static final int V2TIM_ELEM_TYPE_MERGER = 10;

    private Message message;

    V2TIMMessage(Message message) {
        this.message = message;
    }

    V2TIMMessage() {
        this(new Message());
    }

    Message getMessage() {
        return message;
    }

    private MessageBaseElement firstElement() {
        if (message == null || message.getMessageBaseElements().isEmpty()) return null;
        return message.getMessageBaseElements().get(0);
    }

    public String getMsgID() { return message.getMsgID(); }

    public long getTimestamp() { return message.getTimestamp(); }

    public String getSender() { return message.getSender(); }

    public String getNickName() { return message.getNickName(); }

    public String getFaceUrl() { return message.getFaceUrl(); }

    public String getUserID() { return message.getUserID(); }

    public String getGroupID() { return message.getGroupID(); }

    public boolean isSelf() { return message.isMessageSender(); }

    public int getStatus() { return message.getMessageStatus(); }

    public boolean isPeerRead() { return message.isPeerRead(); }

    public String getCloudCustomData() { return message.getCloudCustomData(); }

    public void setCloudCustomData(String data) { message.setCloudCustomData(data); }

    public String getLocalCustomData() { return message.getLocalCustomData(); }

    public void setLocalCustomData(String data) { message.setLocalCustomData(data); }

    public int getLocalCustomInt() { return message.getLocalCustomInt(); }

    public void setLocalCustomInt(int value) { message.setLocalCustomInt(value); }

    public boolean isExcludedFromUnreadCount() { return message.isExcludedFromUnreadCount(); }

    public void setExcludedFromUnreadCount(boolean excluded) { message.setExcludedFromUnreadCount(excluded); }

    public boolean isExcludedFromLastMessage() { return message.isExcludedFromLastMessage(); }

    public void setExcludedFromLastMessage(boolean excluded) { message.setExcludedFromLastMessage(excluded); }

    public int getElemType() {
        MessageBaseElement e = firstElement();
        return e == null ? V2TIM_ELEM_TYPE_NONE : e.getElementType();
    }

    public V2TIMTextElem getTextElem() {
        MessageBaseElement e = firstElement();
        return e instanceof TextElement ? new V2TIMTextElem((TextElement) e) : null;
    }

    public V2TIMCustomElem getCustomElem() {
        MessageBaseElement e = firstElement();
        return e instanceof CustomElement ? new V2TIMCustomElem((CustomElement) e) : null;
    }

    public V2TIMImageElem getImageElem() {
        MessageBaseElement e = firstElement();
        return e instanceof ImageElement ? new V2TIMImageElem((ImageElement) e) : null;
    }

    public V2TIMSoundElem getSoundElem() {
        MessageBaseElement e = firstElement();
        return e instanceof SoundElement ? new V2TIMSoundElem((SoundElement) e) : null;
    }

    @Override
    public String toString() {
        return "V2TIMMessage--msgID:" + getMsgID() + ", sender:" + getSender() + ", elemType:" + getElemType();
    }
}
