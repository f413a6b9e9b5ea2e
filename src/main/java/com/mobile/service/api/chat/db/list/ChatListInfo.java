/*
 * Room entity for the ChatList table, one row per c2cUserID key. Each row holds the owning uid, a
 * time, a conversation type, a message string, a top value and an optional stateBean string. The
 * DAO selects rows by uid and orders them by top, then by time, both descending.
 */
package com.mobile.service.api.chat.db.list;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "ChatList")
@DontProguardClass
public class ChatListInfo implements Serializable {

    /**
     * Primary key with autoGenerate off. Every new instance starts with the same default, so two
     * rows saved without setC2cUserID share one key, and the second replaces the first.
     */
    @NotNull
    @ColumnInfo(name = "c2cUserID")
    @PrimaryKey(autoGenerate = false)
    private String c2cUserID = "" ;

    @ColumnInfo(name = "uid")
    private String uid = "" ;

    @ColumnInfo(name = "time")
    private long time ;

    @ColumnInfo(name = "conversationType")
    private int conversationType ;


    @ColumnInfo(name = "message")
    private String message = "" ;

    @ColumnInfo(name = "top")
    private int top ;

    /**
     * The only string field without a default, so it starts null and is stored as SQL NULL unless
     * set.
     */
    @ColumnInfo(name = "stateBean")
    private String stateBean ;

    @NotNull
    public String getC2cUserID() {
        return c2cUserID;
    }

    public String getUid() {
        return uid;
    }

    public long getTime() {
        return time;
    }

    public int getConversationType() {
        return conversationType;
    }

    public String getMessage() {
        return message;
    }

    public int getTop() {
        return top;
    }

    public void setC2cUserID(@NotNull String c2cUserID) {
        this.c2cUserID = c2cUserID;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setConversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public String getStateBean() {
        return stateBean;
    }

    public void setStateBean(String stateBean) {
        this.stateBean = stateBean;
    }
}
