/*
 * Room entity for table ChatCache: one row per int id, holding a single boolean hasCache flag that
 * ICaCheIsCleanDao_Impl writes as 1 or 0.
 */
package com.mobile.service.api.chat.db.clean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.dalvenix.core.util.DontProguardClass;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "ChatCache")
@DontProguardClass
public class CacheIsCleanInfo implements Serializable {

    @NotNull
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = false)
    private int id = 0 ;

    @ColumnInfo(name = "hasCache")
    private boolean hasCache = false ;


    public int getId() {
        return id;
    }

    public boolean isHasCache() {
        return hasCache;
    }

    public void setHasCache(boolean hasCache) {
        this.hasCache = hasCache;
    }

    public void setId(int id) {
        this.id = id;
    }
}
