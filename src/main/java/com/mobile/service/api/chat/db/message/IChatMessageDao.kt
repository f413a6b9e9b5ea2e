/*
 * Room DAO for ChatMessage rows scoped by uid and readUid: paged and capped reads, deletes per
 * message, per conversation or by age, readUid renaming, and replacing inserts.
 */
package com.mobile.service.api.chat.db.message

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface IChatMessageDao {

    /**
     * Pages start at 1 with 50 rows each, newest first: page 3 skips (3-1)*50 = 100 rows and
     * returns the next 50.
     */
    @Query("SELECT * FROM ChatMessage where uid=(:uid) and readUid=(:readUid) order by time desc limit ((:page)-1)*50,50")
    fun queryAll(uid: String, readUid: String, page: Int): List<ChatMessageInfo?>?

    @Query("SELECT * FROM ChatMessage where uid=(:uid)  order by time desc limit 0,800")
    fun queryUserAll(uid: String): List<ChatMessageInfo?>?
    /**
     * 删除一条
     * @param messageID msgId
     */
    @Query("DELETE  FROM ChatMessage where uid=(:uid) and readUid=(:readUid)  and msgID=(:messageID)")
    fun deleteOne(uid: String, readUid: String, messageID: String)
    /**
     * 删除所有
     */
    @Query("DELETE  FROM ChatMessage where uid=(:uid) and readUid=(:readUid)")
    fun deleteAll(uid: String, readUid: String)

    /**
     * readUid is a LIKE pattern and uid is ignored; every matching row with time at or before the
     * cutoff is deleted.
     */
    @Query("DELETE  FROM ChatMessage where  readUid LIKE (:readUid) and time<=(:time)")
    fun deleteAllGroup3Day(readUid: String, time: Long)

    /**
     * 删除一条
     */
    @Delete
    fun delete(users: ChatMessageInfo?)

    /**
     * Affects every uid's rows.
     */
    @Query("update ChatMessage set readUid=(:newReadUid) where readUid=(:oldReadUid)")
    fun changeReadUserId(newReadUid: String, oldReadUid: String)
    /**
     * 插入或替换 - 每个字段顺着插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(users: ChatMessageInfo?)

}
