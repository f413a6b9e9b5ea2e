package com.mobile.service.api.room.roomdata;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

/**
 * A room the user visited recently (table roomList), shown as the home footprint. Columns follow
 * AppDatabase's 6 to 7 migration: only roomType is NOT NULL. roomType 10001 marks a game room, whose
 * roomId and sudGameId both hold the game id.
 */
@Entity(tableName = "roomList")
@DontProguardClass
public class RoomListInfo implements Serializable {

    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "roomId")
    private Long roomId;

    @ColumnInfo(name = "sudGameId")
    private Long sudGameId;

    @ColumnInfo(name = "imageUrl")
    private String imageUrl;

    @ColumnInfo(name = "time")
    private Long time;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "uid")
    private String uid;

    @ColumnInfo(name = "roomType")
    private int roomType;

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getSudGameId() {
        return sudGameId;
    }

    public void setSudGameId(Long sudGameId) {
        this.sudGameId = sudGameId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }
}
