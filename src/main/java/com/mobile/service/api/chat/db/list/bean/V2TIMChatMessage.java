/*
 * Wraps one IM SDK Message and reports its send status, timestamp, sender side, the kind of its
 * first element, that element as text, and whether the peer has read it. The wrapped message
 * starts as an empty Message, and setMessage ignores null, so the getters always read some
 * Message. Their null branches supply fallbacks: sending, 0, self, none and not read. getTextElem
 * and isPeerRead build on getElemType and getStatus rather than inspecting the message themselves.
 */
package com.mobile.service.api.chat.db.list.bean;

import com.tencent.imsdk.message.CustomElement;
import com.tencent.imsdk.message.FaceElement;
import com.tencent.imsdk.message.FileElement;
import com.tencent.imsdk.message.GroupTipsElement;
import com.tencent.imsdk.message.ImageElement;
import com.tencent.imsdk.message.LocationElement;
import com.tencent.imsdk.message.MergerElement;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.message.MessageBaseElement;
import com.tencent.imsdk.message.SoundElement;
import com.tencent.imsdk.message.TextElement;
import com.tencent.imsdk.message.VideoElement;
import com.tencent.imsdk.v2.V2TIMMessage;

public class V2TIMChatMessage {
    private Message message = new Message();

    public void setMessage(Message message) {
        // A null argument leaves the current message in place instead of clearing it.
        if (null != message) {
            this.message = message;
        }
    }

    public Message getMessage(){
        return message;
    }

    //获取消息状态
    public int getStatus() {
        if (message == null) {
            return V2TIMMessage.V2TIM_MSG_STATUS_SENDING;
        }
        return message.getMessageStatus();
    }

    public long getTimestamp() {
        return message != null ? message.getTimestamp() : 0;
    }

    public boolean isSelf() {
        if (null == message) {
            return true;
        }
        return message.isMessageSender();
    }

    //聊天消息类型！
    public int getElemType() {
        // Only the first element decides the type, so a text that follows an image is still
        // reported as an image.
        if (message == null) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_NONE;
        }

        if (message.getMessageBaseElements().size() <= 0) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_NONE;
        }
        // An empty element list has already returned NONE above, so get(0) here has an element; a
        // first element of an unlisted class also ends as NONE.
        MessageBaseElement messageBaseElement = message.getMessageBaseElements().get(0);
        if (messageBaseElement instanceof  TextElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_TEXT;
        } else if (messageBaseElement instanceof ImageElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE;
        } else if (messageBaseElement instanceof VideoElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO;
        } else if(messageBaseElement instanceof SoundElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_SOUND;
        } else if(messageBaseElement instanceof FaceElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_FACE;
        } else if(messageBaseElement instanceof FileElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_FILE;
        } else if (messageBaseElement instanceof CustomElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM;
        } else if (messageBaseElement instanceof LocationElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION;
        } else if(messageBaseElement instanceof GroupTipsElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        } else if (messageBaseElement instanceof MergerElement) {
            return V2TIMMessage.V2TIM_ELEM_TYPE_MERGER;
        }
        return V2TIMMessage.V2TIM_ELEM_TYPE_NONE;
    }

    //文本消息
    public TextElement getTextElem() {
        if (getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return null;
        }
        if (getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
             // The cast holds because getElemType has just matched the first element as a
             // TextElement.
             return (TextElement)message.getMessageBaseElements().get(0);
        }
        return null;
    }


    public boolean isPeerRead() {
        // A message that is still sending or has failed to send is reported unread, whatever the
        // SDK's own read flag says.
        if (getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL
                || getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SENDING) {
            return false;
        }
        return message != null ? message.isPeerRead() : false;
    }
}
