/*
 * Room entity for one song: each column maps to a private field with a getter and setter, which is
 * how IMusicDao_Impl reads and writes it. musicId is the primary key and is assigned by the
 * caller, so a song needs its id set before saving; saving an existing id replaces the row through
 * insertMusicInfo but fails through insertMusicInfoList.
 */
package com.mobile.service.api.music;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

/**
 * One song in the user's local music list (table music). Columns follow AppDatabase's 5 to 6
 * migration: musicId, duration and time are NOT NULL, the text columns may be null. time orders
 * the list; duration is in milliseconds.
 */
@Entity(tableName = "music")
@DontProguardClass
public class MusicInfo implements Serializable {

    /**
     * No autoGenerate: an unset id stays 0, so two songs saved without ids share key 0 and the
     * later one replaces or collides with the first.
     */
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "musicId")
    private int musicId;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "artist")
    private String artist;

    @ColumnInfo(name = "path")
    private String path;

    @ColumnInfo(name = "albumPath")
    private String albumPath;

    @ColumnInfo(name = "albumImage")
    private String albumImage;

    @ColumnInfo(name = "duration")
    private long duration;

    /**
     * Every DAO query filters on this text column, so a song is only found under the uid it was
     * saved with.
     */
    @ColumnInfo(name = "uid")
    private String uid;

    @ColumnInfo(name = "time")
    private long time;

    public int getMusicId() {
        return musicId;
    }

    public void setMusicId(int musicId) {
        this.musicId = musicId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAlbumPath() {
        return albumPath;
    }

    public void setAlbumPath(String albumPath) {
        this.albumPath = albumPath;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
