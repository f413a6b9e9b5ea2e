/*
 * Defines the Room entity for the ChatMessage table: one row per stored message, keyed by a
 * caller-supplied updataId. Each row is scoped to a conversation by its uid and readUid pair,
 * ordered by time, and holds the message payload as a string. The class is Serializable.
 */
package com.mobile.service.api.chat.db.message;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "ChatMessage")
@DontProguardClass
public class ChatMessageInfo implements Serializable {
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "updataId")
    @NotNull
    private String updataId = ""; //消息上传ID

    @ColumnInfo(name = "msgID")
    private String msgID = ""; //消息ID

    @ColumnInfo(name = "uid")
    private String uid = ""; //和 readUid 结合 表示自己和第三人的关系 进行聊天记录查询和删除


    @ColumnInfo(name = "readUid")
    private String readUid = ""; //和 uid 结合 表示自己和第三人的关系 进行聊天记录查询和删除

    /**
     * Both DAO queries sort on this column, newest first.
     */
    @ColumnInfo(name = "time")
    private long time; //收取时间 排序用的

    @ColumnInfo(name = "message")
    private String message = ""; //消息数据

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @NotNull
    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(@NotNull String msgID) {
        this.msgID = msgID;
    }

    public String getReadUid() {
        return readUid;
    }

    public void setReadUid(String readUid) {
        this.readUid = readUid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @NotNull
    public String getUpdataId() {
        return updataId;
    }

    public void setUpdataId(@NotNull String updataId) {
        this.updataId = updataId;
    }

}
