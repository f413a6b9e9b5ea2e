/*
 * Room DAO for ChatCache rows: one lookup by integer id and one insert that replaces on conflict.
 */
package com.mobile.service.api.chat.db.clean

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ICaCheIsCleanDao {

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM ChatCache where id= (:uid)")
    fun queryAll(uid: Int): CacheIsCleanInfo?

    /**
     * 插入或替换 - 每个字段顺着插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(info: CacheIsCleanInfo?)
}
