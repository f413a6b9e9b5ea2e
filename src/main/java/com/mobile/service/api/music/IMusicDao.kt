package com.mobile.service.api.music

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 音乐DAO
 */
@Dao
interface IMusicDao {

    /**
     * 插入指定的音乐信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusicInfo(musicInfo: MusicInfo?)

    /**
     * 插入音乐列表
     */
    @Insert
    fun insertMusicInfoList(musicInfos: List<MusicInfo>?)

    /**
     * 删除指定的音乐
     */
    @Delete
    fun delete(musicInfo: MusicInfo?)

    /**
     * 更新指定的音乐信息
     */
    @Update
    fun updateMusicInfo(musicInfo: MusicInfo?)

    /**
     * 更新指定的音乐信息
     */
    @Update
    fun updateMusicInfos(vararg musicInfos: MusicInfo)

    /**
     * 查询指定的音乐信息
     */
    @Query("SELECT * FROM music  where uid=(:arg0) and musicId = (:arg1)")
    fun queryMusicById(arg0: Long, arg1: Int): MusicInfo?

    /**
     * 查询所有的音乐列表
     */
    @Query("SELECT * FROM music where uid=(:arg0)  order by time asc")
    fun queryAll(arg0: String): List<MusicInfo>?
}
