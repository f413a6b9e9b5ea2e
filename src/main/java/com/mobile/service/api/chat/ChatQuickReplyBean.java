package com.mobile.service.api.chat;

import java.io.Serializable;

/**
 * One saved quick reply: type 0 text (title and content both hold the text), 1 voice (url is the
 * recording, length its duration in ms), 2 photo (url is the picture); title labels voice and photo
 * replies in the list.
 */
public class ChatQuickReplyBean implements Serializable {
    private int type;
    private String title = "";
    private String content = "";
    private String url = "";
    private int length;

    public ChatQuickReplyBean(int type, String title, String content) {
        this.type = type;
        this.title = title;
        this.content = content;
    }

    public ChatQuickReplyBean(int type, String title, String url, int length) {
        this.type = type;
        this.title = title;
        this.url = url;
        this.length = length;
    }

    public ChatQuickReplyBean(String title, String url, int type) {
        this.title = title;
        this.url = url;
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public int getLength() {
        return length;
    }
}
