package com.mobile.service.api.chat;

/**
 * Sender of an offline push, carried as JSON in the push's ext so a tap can open the right chat.
 */
public class OfflineMessageBean {

    public String sender;
    public String nickname;
    public String faceUrl;
}
