/*
 * Wraps an IM SDK Conversation and exposes its ID, type, display name, draft, unread count, last
 * message, pin state, avatar and sort key. Each of these returns null, zero, false or an empty
 * list when no conversation has been set. Alongside it the class carries app-side profile state
 * (level, props, online flag, intimacy, noble level and a heart cooldown end time) that only its
 * setters fill in. The derived getters read the conversation again on every call, so swapping it
 * with setConversation changes all of them at once.
 */
package com.mobile.service.api.chat.db.list.bean;

import android.text.TextUtils;

import com.mobile.service.api.user.UserLv;
import com.mobile.service.api.user.UserProp;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.imsdk.conversation.ConversationAtInfo;
import com.tencent.imsdk.message.DraftMessage;
import com.tencent.imsdk.message.Message;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;

import java.util.ArrayList;
import java.util.List;

public class V2TIMChatList {
    /**
     * Compared against the SDK's conversation type values, so these two numbers must match what
     * the SDK reports for one-to-one and group chats.
     */
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    /**
     * Returned by getType when no conversation is set.
     */
    public static final int CONVERSATION_TYPE_INVALID = 0;
    private Conversation conversation;
    private UserLv userLv;
    private boolean isOnline = false;
    private UserProp userProp;
    private int intimateHeart = 0; //亲密度
    private int nobleLevel; //贵族等级
    /**
     * Boxed and starts at 0, but setHeartCD accepts null, so getHeartCD can return null.
     */
    private Long heartCD = 0L;//CD 倒计时结束时间

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

    //会话ID
    public String getConversationID() {
        // Prefixes the SDK ID with its kind, reading the type from the conversation key: type 1
        // with ID "u42" gives "c2c_u42", and type 2 gives "group_u42". Any other type yields an
        // empty string, while a missing conversation yields null, so callers can tell the two
        // cases apart.
        if (null != conversation) {
            if (conversation.getConversationKey().getConversationType() == V2TIM_C2C) {
                return "c2c_" + conversation.getConversationKey().getConversationID();
            } else if (conversation.getConversationKey().getConversationType() == V2TIM_GROUP) {
                return "group_" + conversation.getConversationKey().getConversationID();
            }
            return "";
        }
        return null;
    }

    //会话类型
    public int getType() {
        return conversation != null ? conversation.getConversationType() : CONVERSATION_TYPE_INVALID;
    }

    //用户ID
    public String getUserID() {
        if (null == conversation) {
            return null;
        }
        // A group conversation also returns null here, so null alone does not mean no conversation
        // is set.
        return conversation.getConversationType() == V2TIM_C2C ? conversation.getC2cUserID() : null;
    }

    //群ID
    public String getGroupID() {
        if (null == conversation) {
            return null;
        }
        return conversation.getConversationType() == V2TIM_GROUP ? conversation.getGroupID() : null;
    }

    //群@信息，每条@信息对应一个空的 V2TIMGroupAtInfo
    public List<V2TIMGroupAtInfo> getGroupAtInfoList() {
        if (null == conversation) {
            return new ArrayList<>();
        }
        List<V2TIMGroupAtInfo> list = new ArrayList<>();
        // Only the number of entries carries over; no field of any ConversationAtInfo is read.
        for (ConversationAtInfo atInfo : conversation.getConversationAtInfoList()) {
            list.add(new V2TIMGroupAtInfo());
        }
        return list;
    }

    //用户备注或群组名称
    public String getShowName() {
        if (null == conversation) {
            return null;
        }
        if (conversation.getConversationType() == V2TIM_GROUP) {
            return conversation.getGroupName();
        } else if (conversation.getConversationType() == V2TIM_C2C) {
            // One-to-one chats fall back from remark to nickname to raw user ID; TextUtils.isEmpty
            // treats both null and "" as missing, so a blank remark skips to the nickname.
            if (!TextUtils.isEmpty(conversation.getC2cRemark())){
               return conversation.getC2cRemark();
            } else if (!TextUtils.isEmpty(conversation.getC2cNickname())) {
                return conversation.getC2cNickname();
            } else {
                return conversation.getC2cUserID();
            }
        }
        // Reached for a conversation of any type other than 1 or 2.
        return null;
    }


    //草稿内容
    public String getDraftText() {
        if (null == conversation) {
            return null;
        }
        DraftMessage draftMessage = conversation.getDraftMessage();
        if (null == draftMessage) {
            return null;
        }
        // Draft text lives in the draft's user-defined bytes and is decoded with the platform
        // default charset.
        byte[] data = draftMessage.getUserDefinedData();
        return data != null ? new String(data) : null;
    }

    //草稿时间戳 返回 0 表示没有草稿
    public long getDraftTimestamp() {
        if (null == conversation) {
            return 0;
        }
        DraftMessage draftMessage = conversation.getDraftMessage();
        return draftMessage != null ? draftMessage.getEditTime() : 0;
    }

    //未读数
    public int getUnreadCount() {
        return conversation != null ? (int) conversation.getUnreadMessageCount() : 0;
    }

    //最后消息
    public Message getLastMessage() {
        if (null != conversation && null != conversation.getLastMessage()) {
            return conversation.getLastMessage();
        }
        return null;
    }

    //是否置顶
    public boolean isPinned() {
        return null == conversation ? false : conversation.isPinned();
    }

    //头像
    public String getFaceUrl() {
        if (null == conversation) {
            return null;
        }
        // Chooses by getType, the same conversation.getConversationType source that getUserID and
        // getGroupID use.
        if (getType() == V2TIM_C2C) {
            return conversation.getC2cFaceUrl();
        } else if (getType() == V2TIM_GROUP) {
            return conversation.getGroupFaceUrl();
        }
        return null;
    }

    //排序字段
    public long getOrderKey() {
        // Zero when no conversation is set, so such entries sort wherever the caller places a key
        // of 0.
        return null == conversation ? 0 : conversation.getOrderKey();
    }

    public UserProp getUserProp() {
        return userProp;
    }

    public void setUserProp(UserProp userProp) {
        this.userProp = userProp;
    }

    //亲密度
    public int getIntimateHeart() {
        return intimateHeart;
    }

    public void setIntimateHeart(int intimateHeart) {
        this.intimateHeart = intimateHeart;
    }

    public void setHeartCD(Long heartCD) {
        this.heartCD = heartCD;
    }

    public Long getHeartCD() {
        return heartCD;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    //贵族等级
    public int getNobleLevel() {
        return nobleLevel;
    }

    public UserLv getUserLv() {
        return userLv;
    }

    public void setUserLv(UserLv userLv) {
        this.userLv = userLv;
    }

    //在线状态 true在线 false 离线
    public void setOnline(boolean online) {
        isOnline = online;
    }

    public boolean isOnline() {
        return isOnline;
    }
}
