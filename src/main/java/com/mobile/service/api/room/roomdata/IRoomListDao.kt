/*
 * Room data-access interface for the roomList table: it adds or replaces a row, reads every row or
 * one uid's five newest by time, and deletes given rows.
 */
package com.mobile.service.api.room.roomdata

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IRoomListDao {
    /**
     * A row that clashes with an existing key is overwritten instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRoomListInfo(roomList: RoomListInfo?)

    @Query("SELECT * FROM roomList")
    fun queryAll(): List<RoomListInfo>?

    // The parameter name is bound by the query's ":arg0" placeholder
    @Query("SELECT * FROM roomList where uid=(:arg0) order by time desc limit 5")
    fun queryAll(arg0: String): List<RoomListInfo>?

    @Delete
    fun delete(roomList: List<RoomListInfo>?)
}
