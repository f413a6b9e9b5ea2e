/*
 * Playback is delegated to the MusicControler object, and its list and index answer the queries.
 * The playback position comes from the audio engine through the bus key observed in onStart, so
 * currentMusicTime reads 0 until the first report. Volumes are saved to SpUtils before being
 * applied, with defaults of 50 for music and 100 for voice. Library changes write the music table
 * first and then call MusicControler.resetData. queryAllMusic and queryLocalMusic both just call
 * resetData.
 */
package com.mobile.service.impl.music

import com.base.core.BaseApp
import com.base.core.base.LiveDataBus
import com.base.core.service.AbsXService
import com.base.core.service.IXService
import com.mobile.music.MusicControler
import com.mobile.music.MusicVM
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.music.MusicInfo
import com.pelridor.xchat_framework.util.util.SpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * IMusicSvr over the room music player (MusicControler, which the music screens drive) and the
 * user's music table; volumes are kept under the same settings keys the player dialog uses.
 */
class MusicSvr : AbsXService(), IMusicSvr {

    /**
     * Last playback position the audio engine reported, in ms.
     */
    private var mPosition: Long = 0

    override fun onStart(vararg args: IXService) {
        super.onStart(*args)
        // observeForever has to be called on the main thread, which the Main dispatcher ensures.
        // With no lifecycle owner, it is not removed when a screen closes.
        GlobalScope.launch(Dispatchers.Main) {
            LiveDataBus.with("LIVE_AUDIO_MIXING_POSITION_CHANGED", Long::class.java)
                .observeForever { mPosition = it }
        }
    }

    override val isEmpty: Boolean
        get() = MusicControler.allData.isNullOrEmpty()

    /**
     * True when the current index is the last in the list. For example, with 5 songs it is true at
     * index 4. With a null or empty list the target is -1, so it is true only if currentPosition
     * is also -1.
     */
    override val isRefresh: Boolean
        get() = MusicControler.currentPosition == (MusicControler.allData?.size ?: 0) - 1

    override val state: Int
        get() = MusicControler.state

    override fun playMusic(info: MusicInfo?): Int {
        // Matching is by musicId, skipping null entries. An unknown or null info, or a null list,
        // gives -1, so nothing starts and the player's unchanged state is returned.
        val index = MusicControler.allData?.indexOfFirst { it != null && it.musicId == info?.musicId } ?: -1
        if (index >= 0) {
            MusicControler.currentPosition = index
            MusicControler.startMusic()
        }
        return MusicControler.state
    }

    override fun pause() {
        MusicControler.pauseMusic()
    }

    override fun resume() {
        MusicControler.resumeMusic()
    }

    override fun stop() {
        // Stopping pauses first, then clears the player's control info.
        MusicControler.pauseMusic()
        MusicControler.cleanControlInfo()
    }

    override fun playNext(): Int {
        MusicControler.startDownMusic()
        return MusicControler.state
    }

    override fun playForward(): Int {
        MusicControler.startUpMusic()
        return MusicControler.state
    }

    override fun getCurrent(): MusicInfo? {
        // getOrNull returns null instead of throwing when currentPosition is out of range, for
        // example -1 or past the end after the list shrank.
        return MusicControler.allData?.getOrNull(MusicControler.currentPosition)
    }

    /**
     * Reads return the last reported position, but writes go straight to the player as a seek. The
     * read value changes only when the engine reports again.
     */
    override var currentMusicTime: Int
        get() = mPosition.toInt()
        set(value) {
            MusicControler.setSeek(value)
        }

    /**
     * The current song's duration as an Int, or 0 when nothing is current or the duration is null.
     */
    override val musicAllTime: Int
        get() = getCurrent()?.duration?.toInt() ?: 0

    override fun queryAllMusic() {
        MusicControler.resetData()
    }

    override fun scanAllMusic() {
        // Runs on the default dispatcher. The current list, with nulls dropped, is passed to the
        // scan, and the player's data is reset only after the scan returns.
        GlobalScope.launch {
            MusicVM().getLocalAudioData(MusicControler.allData?.filterNotNull())
            MusicControler.resetData()
        }
    }

    override fun queryLocalMusic() {
        MusicControler.resetData()
    }

    override fun addLocalMusic(info: MusicInfo?) {
        AppDatabase.getInstance(BaseApp.getContext()).musicDao().insertMusicInfo(info)
        MusicControler.resetData()
    }

    override fun removeLocalMusic(info: MusicInfo?) {
        AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(info)
        MusicControler.resetData()
    }

    override val currentVolume: Int
        get() = SpUtils.get(BaseApp.getContext(), "music_meMusicVolumeSeekBar", 50) as Int

    /**
     * The value is saved first and then applied, so currentVolume returns the new value even
     * before the player reacts.
     */
    override fun seekVolume(volume: Int) {
        SpUtils.put(BaseApp.getContext(), "music_meMusicVolumeSeekBar", volume)
        MusicControler.setMusicVolume(volume)
    }

    override val currentRecordingVolume: Int
        get() = SpUtils.get(BaseApp.getContext(), "music_meSpeakVolumeSeekBar", 100) as Int

    override fun seekRecordingVolume(volume: Int) {
        SpUtils.put(BaseApp.getContext(), "music_meSpeakVolumeSeekBar", volume)
        MusicControler.setVoiceVolume(volume)
    }
}
