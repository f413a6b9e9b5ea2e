/*
 * Room DAO for ChatList rows: reads one uid's list, deletes or renames by c2cUserID, and inserts
 * with replacement.
 */
package com.mobile.service.api.chat.db.list

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IChatListDao {

    /**
     * Rows with higher top come first, then newest time; at most 230 rows are returned.
     */
    @Query("SELECT * FROM ChatList where uid=(:uid)  order by top desc, time desc limit 0,230")
    fun queryAll(uid: String): List<ChatListInfo?>?

    @Query("delete from ChatList where c2cUserID=(:c2cUserID)")
    fun delete(c2cUserID: String): Int

    /**
     * Renames matching rows across all uids, not just one owner.
     */
    @Query("update ChatList set c2cUserID=(:newC2CUserID) where c2cUserID=(:oldC2CUserID)")
    fun changeC2CUserId(newC2CUserID: String, oldC2CUserID: String)
    /**
     * 插入或替换 - 每个字段顺着插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(info: ChatListInfo?)
}
