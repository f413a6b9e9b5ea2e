/*
 * Declares the music playback service: playing, pausing, resuming and stopping tracks, stepping
 * next or back, reading position, length and volumes, and querying, scanning, adding or removing
 * music. Play calls return an Int result, and state holds one of the STATE_ constants below.
 */
package com.mobile.service.api.music

/**
 * 音乐服务，通过此服务播放控制音乐播放
 */
interface IMusicSvr {

    /**
     * 判断音乐播放数据是否为空
     */
    val isEmpty: Boolean

    /**
     * 是否到底
     */
    val isRefresh: Boolean

    /**
     * 状态
     */
    val state: Int

    /**
     * 播放指定的音乐，并返回播放的结果
     */
    fun playMusic(info: MusicInfo?): Int

    /**
     * 暂停播放音乐
     */
    fun pause()

    /**
     * 继续播放音乐
     */
    fun resume()

    /**
     * 停止播放音乐
     */
    fun stop()

    /**
     * 播放下一个音乐，并返回播放的结果
     */
    fun playNext(): Int

    /**
     * 播放上一音乐，并返回播放的结果
     */
    fun playForward(): Int

    /**
     * Returns the current track; the result is nullable, so callers must handle having none.
     */
    fun getCurrent(): MusicInfo?

    /**
     * 获取当前播放音乐所在的时间
     */
    var currentMusicTime: Int

    /**
     * 获取当前播放音乐的总时间
     */
    val musicAllTime: Int

    /***
     * 查询所有音乐
     **/
    fun queryAllMusic()

    /**
     * 扫描所有音乐
     */
    fun scanAllMusic()

    /***
     * 查询所有本地音乐
     **/
    fun queryLocalMusic()

    /**
     * 增加一首本地音乐
     */
    fun addLocalMusic(info: MusicInfo?)

    /**
     * 删除一首本地音乐
     */
    fun removeLocalMusic(info: MusicInfo?)
    val currentVolume: Int

    /**
     * 调整音乐音量
     */
    fun seekVolume(volume: Int)
    /**
     * Recording volume, read here and set through seekRecordingVolume below.
     */
    val currentRecordingVolume: Int

    fun seekRecordingVolume(volume: Int)

    companion object {
        /**
         * 音乐状态说明
         */
        const val STATE_STOP = 0
        const val STATE_PLAY = 1
        const val STATE_PAUSE = 2
    }
}
