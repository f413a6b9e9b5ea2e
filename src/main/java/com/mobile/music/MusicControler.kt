/*
 * Plays local music files into a voice room's audio stream while the user sits on a mic, and
 * reports play and pause to the server. The singleton holds the song list read from the local
 * database, the current index, the play mode and the UI state. Two optional Callback listeners,
 * one for the player screen and one for the list screen, hear of every change. init must run
 * first: it loads the list and takes the engine from the room's chair controller, and until then
 * musicManager is null and every engine call is skipped. Event-bus observers, registered once on
 * first use, stop playback on room changes, pass mixing progress to the listeners and advance to
 * the next track.
 */
package com.mobile.music

import android.util.Log
import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.SC
import com.base.core.utils.ResUtils
import com.base.http.api.AC
import com.base.http.model.BaseResponse
import com.base.ui.BaseToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.app.AppHttpParam
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.room.IRoomSvr
import com.mobile.service.api.room.RoomApiService
import com.mobile.service.api.room.RoomMusicInfoBean
import com.mobile.service.api.user.IUserSvr
import com.pelridor.xchat_framework.util.util.SpUtils
import io.agora.rtc2.RtcEngine
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Response

object MusicControler {

    /**
     * Log tag used only by the three start methods.
     */
    private val TAG = "音乐播放器"

    /**
     * Engine taken from the chair controller in init; while null, every engine call below is
     * skipped through the safe call.
     */
    private var musicManager: RtcEngine? = null

    /**
     * Both listeners receive the same events; init replaces them only with non-null values, so a
     * listener stays registered until it is overwritten.
     */
    var musicListCallback: Callback? = null
    var playerCallback: Callback? = null

    /**
     * Elements are treated as nullable, which is why every access checks allData[index] for null.
     */
    var allData: List<MusicInfo>? = null           //本地音乐源数据
    /**
     * Set by startMusic or restored by init; its duration is the maximum sent with each progress
     * event.
     */
    private var currentInfo: MusicInfo? = null //当前播放音乐信息

    //UI状态  0为重置状态 1为播放状态 2为暂停状态
    var state = IMusicSvr.STATE_STOP

    //当前播放位置 -1则为未初始化状态
    var currentPosition = -1

    //播放模式 0 为顺序播放  1 为随机播放  2 单曲循环
    var playMode = 0

    /**
     * Uid reported by ROOM_MUSIC_INFO as the current player, 0 for none; compared with the local
     * uid when the room is left.
     */
    private var playingUid: Long = 0

    /**
     * Every method has an empty default body, so a screen overrides only what it uses.
     */
    interface Callback {
        //初始化到具体歌曲
        fun init(musicInfo: MusicInfo) {}

        //初始化一首歌曲,异常情况, 如文件找不到
        fun onStartError(position: Int, musicInfo: MusicInfo) {}

        //开启播放回调
        fun onStart(musicInfo: MusicInfo) {}

        //暂停播放回调
        fun onPause() {}

        //恢复播放回调
        fun onResume() {}

        //清空controlInfo回调
        fun onCleanControlInfo() {}

        //当播放进度更新时回调
        fun onPlayProgress(progress: Long, max: Long) {}
    }

    init {
        // Value 0 is handled as leaving the room, and the server is told to stop only when the
        // local user is the one playing; any other value stops playback locally without a request.
        LiveDataBus.with("ROOM_ENTER_OR_EXIT_ROOM", Int::class.java).observeForever {
            if (it == 0) {
                if (playingUid == getUid()) {
                    //正在播放的是自己时退出房间, 通知服务端停止
                    reset(true)
                }
            } else {
                reset(false)
            }
        }
        // Music reported from another user, or with no uid, stops local mixing without a server
        // call; playingUid is written afterwards, so it overrides the 0 that reset sets.
        LiveEventBus.get("ROOM_MUSIC_INFO", RoomMusicInfoBean::class.java)
            .observeForever {
                if (it.uid == null || it.uid != getUid()) {
                    reset(false)
                }
                playingUid = it.uid ?: 0
            }
        // The event value is the mixing position; it is paired with currentInfo's duration.
        LiveDataBus.with("LIVE_AUDIO_MIXING_POSITION_CHANGED", Long::class.java).observeForever {
            Log.i("progressprogress", "progress max = ${currentInfo!!.duration} ")
            playerCallback?.onPlayProgress(it, currentInfo!!.duration)
            musicListCallback?.onPlayProgress(it, currentInfo!!.duration)
        }
        // Each event moves exactly one step, whatever playMode or the event value is; with 5
        // songs, index 4 wraps to 0.
        LiveDataBus.with("LIVE_MUSIC_STATE", Int::class.java)
            .observeForever {
                //播放状态变化时切到下一首, 到末尾则回到第一首
                if (currentPosition == allData!!.size - 1) {
                    currentPosition = 0
                } else {
                    currentPosition++
                }
                startMusic()
            }
        // The saved mode and index are restored once, when the object is first used; the defaults
        // are 0 for sequential and -1 for no song.
        playMode = SpUtils.get(
            BaseApp.getContext(),
            "music_mPlayMode",
            0
        ) as Int
        currentPosition = SpUtils.get(
            BaseApp.getContext(),
            "music_currentPosition",
            -1
        ) as Int
    }


    /**
     * Moves currentPosition in place and returns it. With 3 songs, next from 2 wraps to 0 and
     * previous from 0 wraps to 2. Mode 2 steps like mode 0, so manual skipping leaves the looped
     * track. Mode 1 may pick the same index again, and random() on an empty range throws, so
     * allData must be non-empty.
     */
    private fun getChangePosition(playType: Int): Int {
        when (playMode) {
            //播放模式 0 为顺序播放  1 为随机播放  2 单曲循环
            //顺序播放和单曲循环挑歌规则根据playType为0 或1 来确定 0为下一首  1为上一首
            0, 2 -> {
                if (playType == 0) {
                    if (++currentPosition >= allData!!.size) {
                        currentPosition = 0
                    }
                } else {
                    if (--currentPosition < 0) {
                        currentPosition = allData!!.size - 1
                    }
                }
            }
            1 -> {
                currentPosition = (0 until allData!!.size).random()
            }
        }
        return currentPosition
    }

    /**
     * 播放完成时的挑歌规则
     */
    private fun getCompletePosition(): Int {
        // Unlike getChangePosition, mode 2 and any unknown mode keep the index, so the same track
        // is chosen again.
        when (playMode) {
            0 -> {
                if (++currentPosition >= allData!!.size) {
                    currentPosition = 0
                }
            }
            1 -> {
                currentPosition = (0 until allData!!.size).random()
            }
        }
        return currentPosition
    }

    /**
     * Used as the database key for the song list and compared with playingUid.
     */
    private fun getUid(): Long {
        return SC.get(IUserSvr::class.java).userSession.userInfo.uid
    }

    /**
     * 判断是否在麦上
     */
    private fun isOnChair(): Boolean {
        // Each start method checks this first and shows a toast instead of playing.
        return SC.get(IRoomSvr::class.java).mgr.chairCtrl.isOnChair(getUid())
    }

    /**
     * Differs from pauseMusic in setting STOP and clearing playingUid; the server gets flag 0 only
     * when asked and the index is in range.
     */
    private fun reset(sendSocket: Boolean) {
        state = IMusicSvr.STATE_STOP
        musicManager?.pauseAudioMixing()
        playerCallback?.onPause()
        musicListCallback?.onPause()
        if (sendSocket) {
            if (allData != null && allData!!.isNotEmpty() && currentPosition >= 0 && currentPosition < allData!!.size) {
                if (allData!![currentPosition] != null) {
                    setMusicApi(allData!![currentPosition]!!, 0)
                }
            }
        }
        playingUid = 0
    }

    /**
     * 设置默认值
     */
    private fun setDefaultSet() {
        // Music volume defaults to 50 and in-ear volume to 100; both calls change nothing while
        // musicManager is null.
        val mMusicVolume = SpUtils.get(
            BaseApp.getContext(),
            "music_meMusicVolumeSeekBar",
            50
        ) as Int
        setMusicVolume(mMusicVolume)
        val mSpeak = SpUtils.get(
            BaseApp.getContext(),
            "music_meSpeakVolumeSeekBar",
            100
        ) as Int
        setVoiceVolume(mSpeak)
    }

    /**
     * Flag 1 means playing and 0 means paused or stopped, as the callers use it. Both response
     * handlers are empty, so the result is never reported to the caller or the UI.
     */
    private fun setMusicApi(musicInfo: MusicInfo, flag: Int) {
        GlobalScope.launch {
            var jSONParamer = AppHttpParam.getParam()
            // The room id is sent under the familyId key.
            jSONParamer["familyId"] =
                SC.get(IRoomSvr::class.java).session.roomInfo.roomId.toString()
            jSONParamer["songName"] = musicInfo.title
            jSONParamer["author"] = musicInfo.artist
            jSONParamer["flag"] = flag.toString()
            AC.get(RoomApiService::class.java)
                .playMusic(jSONParamer)
                .enqueue(object : retrofit2.Callback<BaseResponse<Boolean>> {
                    override fun onFailure(call: Call<BaseResponse<Boolean>>?, t: Throwable?) {

                    }

                    override fun onResponse(
                        call: Call<BaseResponse<Boolean>>?,
                        response: Response<BaseResponse<Boolean>>
                    ) {
                    }

                })
        }
    }

    /**
     * 清除控制信息
     */
    fun cleanControlInfo() {
        // Persisting -1 keeps the cleared selection across restarts; the engine's mixing is not
        // stopped here.
        currentPosition = -1
        state = IMusicSvr.STATE_STOP
        SpUtils.put(
            BaseApp.getContext(),
            "music_currentPosition",
            currentPosition
        )
        playerCallback?.onCleanControlInfo()
        musicListCallback?.onCleanControlInfo()
    }

    /**
     * 初始化进来使用, 区分UI
     */
    fun init(playerCallback: Callback?, musicListCallback: Callback?) {
        //注册播放显示回调
        if (playerCallback != null) {
            // A screen can pass only its own listener without removing the other one.
            this.playerCallback = playerCallback
        }
        //注册列表显示回调
        if (musicListCallback != null) {
            this.musicListCallback = musicListCallback
        }
        //获取数据
        if (allData == null || allData!!.isEmpty()) {
            // Loaded only when missing or empty; later database changes need resetData.
            allData = AppDatabase.getInstance(BaseApp.getContext()).musicDao()
                .queryAll(getUid().toString())
        }
        //说明有先关信息
        if (allData != null && allData!!.isNotEmpty() && currentPosition >= 0 && currentPosition < allData!!.size && allData!![currentPosition] != null) {
            currentInfo = allData!![currentPosition]
            // These refer to the parameters, not the fields, so only listeners passed in this call
            // receive init.
            playerCallback?.init(currentInfo!!)
            musicListCallback?.init(currentInfo!!)
        }
        // Also the parameter: the engine is fetched only when a player listener is passed, so a
        // list-only init leaves musicManager as it was.
        if (playerCallback != null) {
            musicManager = SC.get(IRoomSvr::class.java).mgr.chairCtrl.getMusicManager()
        }
    }

    fun openEarReturn(isOpen: Boolean) {
        musicManager?.enableInEarMonitoring(isOpen)
    }

    /**
     * 暂停音乐 sendSocket 是否通知服务端
     */
    fun pauseMusic(sendSocket: Boolean = true) {
        // Unlike reset, playingUid is kept.
        state = IMusicSvr.STATE_PAUSE
        musicManager?.pauseAudioMixing()
        playerCallback?.onPause()
        musicListCallback?.onPause()
        if (sendSocket) {
            if (allData != null && allData!!.isNotEmpty() && currentPosition >= 0 && currentPosition < allData!!.size) {
                // As in reset, the position is range-checked, so calling this after
                // cleanControlInfo sends nothing.
                if (allData!![currentPosition] != null) {
                    setMusicApi(allData!![currentPosition]!!, 0)
                }
            }
        }
    }

    /**
     * 重置数据
     */
    fun resetData() {
        allData = AppDatabase.getInstance(BaseApp.getContext()).musicDao()
            .queryAll(getUid().toString())
    }

    /**
     * 播放恢复 (接口)
     */
    fun resumeMusic() {
        // State and listeners change even when musicManager is null.
        state = IMusicSvr.STATE_PLAY
        musicManager?.resumeAudioMixing()
        playerCallback?.onResume()
        musicListCallback?.onResume()
        if (allData != null && allData!!.isNotEmpty() && currentPosition >= 0 && currentPosition < allData!!.size) {
            // Same range check as pauseMusic; flag 1 tells the server playback is running
            // again.
            if (allData!![currentPosition] != null) {
                setMusicApi(allData!![currentPosition]!!, 1)
            }
        }
    }

    /**
     * 设置音乐音量
     */
    fun setMusicVolume(volume: Int) {
        // The saved default of 50 falls within the engine's 0–100 mixing-volume range.
        musicManager?.adjustAudioMixingVolume(volume)
    }

    /**
     * 设置音乐进度
     */
    fun setSeek(time: Int) {
        // The engine takes the position in milliseconds.
        musicManager?.setAudioMixingPosition(time)
    }

    /**
     * 设置声音音量
     */
    fun setVoiceVolume(volume: Int) {
        musicManager?.setInEarMonitoringVolume(volume)
    }

    /**
     * 播放下一首
     */
    fun startDownMusic() {
        Log.i(TAG, "==========上麦2")
        // The mic check runs before the index moves, so a user who is off the mic keeps the
        // current song.
        if (!isOnChair()) {
            BaseToast.show(ResUtils.getText(R.string.up_mic_first))
            return
        }
        // The returned index is ignored; startMusic reads currentPosition.
        getChangePosition(0)
        startMusic()
    }

    /**
     * 播放
     */
    fun startMusic() {
        Log.i(TAG, "==========上麦1")
        if (!isOnChair()) {
            BaseToast.show(ResUtils.getText(R.string.up_mic_first))
            return
        }
        // Empty lists and out-of-range indexes return silently, without a toast or a callback.
        if (allData == null || allData!!.isEmpty())
            return
        if (currentPosition < 0 || currentPosition >= allData!!.size || allData!![currentPosition] == null) {
            return
        }
        // For a deleted file, both listeners get the index and song, and exceptions they throw are
        // swallowed; state and index stay unchanged.
        if (!File(allData!![currentPosition]?.path).exists()) {
            BaseToast.show(ResUtils.getText(R.string.music_is_del))
            try {
                musicListCallback?.onStartError(
                    currentPosition,
                    allData!![currentPosition]!!
                )
                playerCallback?.onStartError(
                    currentPosition,
                    allData!![currentPosition]!!
                )
            } catch (e: Exception) {
            }
            return
        }
        /*发起音乐播放*/state = IMusicSvr.STATE_PLAY
        // The index is saved only after the file check passes.
        SpUtils.put(
            BaseApp.getContext(),
            "music_currentPosition",
            currentPosition
        )
        // The engine's cycle count: 1 plays once, and -1 repeats until mixing is stopped.
        var loopbackCount = 1
        if (playMode == 2) {
            //单曲循环播放次数
            loopbackCount = -1
        }
        // A loopback of false sends the mix to remote users as well as playing it locally.
        musicManager?.startAudioMixing(allData!![currentPosition]?.path, false, loopbackCount)

        // Updated so progress events use this song's duration.
        currentInfo = allData!![currentPosition]
        playerCallback?.onStart(allData!![currentPosition]!!)
        musicListCallback?.onStart(allData!![currentPosition]!!)
        // The server gets flag 1 on every start, including automatic advances.
        setMusicApi(allData!![currentPosition]!!, 1)
    }

    /**
     * 播放上一首
     */
    fun startUpMusic() {
        Log.i(TAG, "==========上麦3")
        if (!isOnChair()) {
            BaseToast.show(ResUtils.getText(R.string.up_mic_first))
            return
        }
        // Type 1 steps back one song, or picks at random in mode 1.
        getChangePosition(1)
        startMusic()
    }
}
