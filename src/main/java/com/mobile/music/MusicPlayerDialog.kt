/*
 * Shows a bottom-anchored music player dialog and drives a shared MusicControler from its buttons
 * and sliders. An optional RoomMusicInfoBean travels in the fragment arguments, and setView uses
 * it to choose between the local player panel (meLin) and a panel describing another user's song
 * (otherLin). setListener connects the seek, volume, ear-return, play-mode and track buttons to
 * MusicControler, saving slider and toggle values through SpUtils. It also registers a Callback
 * through which MusicControler pushes track details, play state and progress back into the views.
 * mViewBinding is assigned only in getContentView, so that method must run before setListener or
 * setView touch any view.
 */
package com.mobile.music

import android.annotation.SuppressLint
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.SeekBar
import androidx.core.os.bundleOf
import com.base.core.BaseApp
import com.base.ui.mvvm.MVVMBaseDialogFragment
import com.mobile.common.utils.ImageLoader
import com.mobile.music.databinding.DialogMusicPalyerBinding
import com.mobile.service.api.app.AppDatabase
import com.mobile.service.api.music.IMusicSvr
import com.mobile.service.api.music.MusicInfo
import com.mobile.service.api.room.RoomMusicInfoBean
import com.pelridor.xchat_framework.util.util.SpUtils

/**
 * Describe: 音乐播放器
 */
class MusicPlayerDialog() : MVVMBaseDialogFragment<MusicVM>() {
    /**
     * Keeps the bean in the arguments Bundle rather than a field, because Android recreates
     * fragments through the no-arg constructor and restores only their arguments.
     */
    constructor(musicInfo: RoomMusicInfoBean?) : this() {
        arguments = bundleOf("musicInfo" to musicInfo)
    }
    /**
     * Read back from the arguments on every access. requireArguments throws if the no-arg
     * constructor was used without arguments, and the value is null when null was passed in.
     */
    val musicInfo: RoomMusicInfoBean?
        get() = requireArguments().getSerializable("musicInfo") as RoomMusicInfoBean?

    private lateinit var mViewBinding: DialogMusicPalyerBinding

    /**
     * 时间是毫秒值，转换成时间显示
     */
    private fun getTime(time: Long): String {
        // Integer division drops leftover milliseconds, so 125900 ms becomes 125 s and then
        // "2:05".
        var sec = time / 1000
        return String.format("%d:%02d", sec / 60, sec % 60)
    }

    @SuppressLint("SetTextI18n")
    private fun showControlInfo(musicInfo: MusicInfo?) {
        // The null branch shows the not_set_music text, and the play button's STATE_STOP handler
        // compares the title against that string to decide whether any track is selected.
        if (musicInfo != null) {
            ImageLoader.loadImage(
                context, Uri.parse(musicInfo.albumPath), mViewBinding.meMusicCover,
                R.drawable.icon_music_default_empty, R.drawable.icon_music_default_empty
            )
            mViewBinding.meMusicName.text = musicInfo.title
            mViewBinding.meMusicAuthor.text = musicInfo.artist
        } else {
            mViewBinding.meMusicCover.setImageResource(R.drawable.icon_music_default_empty)
            mViewBinding.meMusicName.text = getString(R.string.not_set_music)
            mViewBinding.meMusicAuthor.text = getString(R.string.sel_music_on_list)
        }
    }

    private fun showPlayState() {
        // Only STATE_PLAY shows the pause icon; every other state, stopped or paused, shows the
        // play icon.
        when (MusicControler.state) {
            IMusicSvr.STATE_PLAY -> {
                mViewBinding.meMusicPlay.setImageResource(R.drawable.icon_music_pause)
            }
            else -> {
                mViewBinding.meMusicPlay.setImageResource(R.drawable.icon_music_play)
            }
        }
    }

    /**
     * 获取布局文件
     * @return 布局的 view
     */
    override fun getContentView(): View {
        mViewBinding = DialogMusicPalyerBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun setListener() {
        super.setListener()
        mViewBinding.meTimeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Seeking happens only when the thumb is released, not on every drag step. The
            // progress is in the same unit as the max set by onPlayProgress.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                //控制快进快退
                MusicControler.setSeek(seekBar!!.progress)
            }

        })

        // Falls back to 50 when nothing is saved, and the cast assumes the stored value is an Int.
        // The progress is restored before the listener is attached, so restoring does not write
        // the value back or call setMusicVolume.
        var maxMusicVolume = SpUtils.get(
            BaseApp.getContext(),
            "music_meMusicVolumeSeekBar", 50
        ) as Int
        mViewBinding.meMusicVolumeSeekBar.progress = maxMusicVolume
        mViewBinding.meMusicMaxVolume.text = maxMusicVolume.toString()
        mViewBinding.meMusicVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            // Runs on every change, including programmatic ones. Each step saves the value,
            // updates the label and applies it to playback, in that order.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //音乐总音量
                SpUtils.put(
                    BaseApp.getContext(),
                    "music_meMusicVolumeSeekBar", progress
                )
                mViewBinding.meMusicMaxVolume.text = progress.toString()
                MusicControler.setMusicVolume(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        // Same pattern as the music volume, but with a default of 100 and applied through
        // setVoiceVolume.
        var maxSpeakerVolume =
            SpUtils.get(context, "music_meSpeakVolumeSeekBar", 100) as Int
        mViewBinding.meSpeakVolumeSeekBar.progress = maxSpeakerVolume
        mViewBinding.meSpeakMaxVolume.text = maxSpeakerVolume.toString()
        mViewBinding.meSpeakVolumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                //麦克风音量
                SpUtils.put(context, "music_meSpeakVolumeSeekBar", progress)
                mViewBinding.meSpeakMaxVolume.text = progress.toString()
                MusicControler.setVoiceVolume(progress)
            }
        })

        var mEarReturn = SpUtils.get(context, "music_mEarReturn", false) as Boolean
        mViewBinding.mEarReturn.isSelected = mEarReturn
        // Each click re-reads the saved flag instead of using the captured mEarReturn, so repeated
        // clicks keep flipping the stored state. MusicControler, the preference and the selected
        // look all receive the same negated value.
        mViewBinding.mEarReturn.setOnClickListener {
            val state = SpUtils.get(context, "music_mEarReturn", false) as Boolean
            MusicControler.openEarReturn(!state)
            SpUtils.put(context, "music_mEarReturn", !state)
            mViewBinding.mEarReturn.isSelected = !state
        }

        // Any playMode other than 0, 1 or 2 leaves the layout's default icon in place.
        when (MusicControler.playMode) {
            0 -> {
                mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode0)
            }
            1 -> {
                mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode1)
            }
            2 -> {
                mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode2)
            }
        }
        //依次切换播放模式 0 -> 1 -> 2 -> 0
        mViewBinding.mPlayMode.setOnClickListener {
            // Cycles 0 to 1 to 2 to 0. An unknown mode matches no branch and stays unchanged, but
            // it is still saved below.
            when (MusicControler.playMode) {
                0 -> {
                    mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode1)
                    MusicControler.playMode = 1
                }
                1 -> {
                    mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode2)
                    MusicControler.playMode = 2
                }
                2 -> {
                    mViewBinding.mPlayMode.setImageResource(R.drawable.icon_music_mode0)
                    MusicControler.playMode = 0
                }
            }
            SpUtils.put(
                BaseApp.getContext(),
                "music_mPlayMode", MusicControler.playMode
            )
        }

        mViewBinding.meMusicUp.setOnClickListener {
            MusicControler.startUpMusic()
        }
        mViewBinding.meMusicPlay.setOnClickListener {
            // From STATE_STOP, if no track has been chosen, the list dialog opens instead of
            // starting playback. Any state not listed here makes the button do nothing.
            when (MusicControler.state) {
                IMusicSvr.STATE_STOP -> {
                    //如果当前没有选择播放音乐，那么直接展示音乐列表
                    if (mViewBinding.meMusicName.text.toString() == getString(R.string.not_set_music)
                        && activity != null && activity?.isDestroyed == false
                    ) {
                        // Reached only when the activity is non-null and not destroyed, which
                        // makes the activity!! below non-null.
                        val musicListDialog = MusicListDialog()
                        musicListDialog.show(
                            activity!!.supportFragmentManager,
                            "MusicListDialog"
                        )
                    } else {
                        MusicControler.startMusic()
                    }
                }
                IMusicSvr.STATE_PLAY -> {
                    MusicControler.pauseMusic()
                }
                IMusicSvr.STATE_PAUSE -> {
                    MusicControler.resumeMusic()
                }
            }
        }
        mViewBinding.meMusicDown.setOnClickListener {
            MusicControler.startDownMusic()
        }

        //初始化音乐播放
        MusicControler.init(object : MusicControler.Callback {
            // onResume and onPause only refresh the play/pause icon. The track text and cover stay
            // as they are.
            override fun onResume() {
                showPlayState()
            }

            @SuppressLint("SetTextI18n")
            override fun init(musicInfo: MusicInfo) {
                //初始化音乐信息
                showControlInfo(musicInfo)

                showPlayState()

                mViewBinding.meStartTime.text = getTime(0)
                // The end label starts at the full duration, for example 245000 ms shows "4:05",
                // and the start label starts at "0:00".
                mViewBinding.meEndTime.text = getTime(musicInfo.duration)
            }

            override fun onCleanControlInfo() {
                showControlInfo(null)
            }

            override fun onPause() {
                showPlayState()
            }

            // On a failed start, the track's row is deleted from the music DAO and the controller
            // data is reset. The shown track is cleared only if the failed position is still the
            // current one, so a failure on a different track leaves the display alone.
            override fun onStartError(position: Int, musicInfo: MusicInfo) {
                //播放失败，那么删除本地的缓存信息
                AppDatabase.getInstance(BaseApp.getContext()).musicDao().delete(musicInfo)
                MusicControler.resetData()
                if (MusicControler.currentPosition == position) {
                    MusicControler.cleanControlInfo()
                }
            }

            // Starting playback always switches to the local player panel, even if setView had
            // shown another user's panel.
            override fun onStart(musicInfo: MusicInfo) {
                mViewBinding.meLin.visibility = View.VISIBLE
                mViewBinding.otherLin.visibility = View.GONE
                showControlInfo(musicInfo)

                showPlayState()
            }

            @SuppressLint("SetTextI18n")
            override fun onPlayProgress(progress: Long, max: Long) {
                // Max is set before progress because a SeekBar clamps progress to its current max,
                // and a stale smaller max would cut the position short. Both Long values are
                // narrowed to Int.
                mViewBinding.meTimeSeekBar.max = max.toInt()
                mViewBinding.meTimeSeekBar.progress = progress.toInt()
                mViewBinding.meStartTime.text = getTime(progress)
                mViewBinding.meEndTime.text = getTime(max)
            }
        }, null)

        // The list and otherPlayMyMusic buttons open the same MusicListDialog under one tag, and
        // only while the activity is alive.
        mViewBinding.mMusicList.setOnClickListener {
            if (activity != null && activity?.isDestroyed == false) {
                val musicListDialog = MusicListDialog()
                musicListDialog.show(
                    activity!!.supportFragmentManager,
                    "MusicListDialog"
                )
            }
        }
        mViewBinding.otherPlayMyMusic.setOnClickListener {
            if (activity != null && activity?.isDestroyed == false) {
                val musicListDialog = MusicListDialog()
                musicListDialog.show(
                    activity!!.supportFragmentManager,
                    "MusicListDialog"
                )
            }
        }
    }

    override fun isDimEnabled(): Boolean = true

    override fun shouldApplyWindowOnStart(): Boolean = true

    /**
     * Dims the background behind the dialog and anchors it to the bottom of the window.
     */
    override fun getGravity(): Int = Gravity.BOTTOM

    override fun setView() {
        super.setView()
        // With no bean, the local player panel is shown and the other-user fields are never
        // filled.
        if (musicInfo == null) {
            mViewBinding.meLin.visibility = View.VISIBLE
            mViewBinding.otherLin.visibility = View.GONE
        } else {
            // This condition and the next are exact negations, so exactly one panel is visible.
            // The local panel wins if flag is 0, if uid equals the view model's uid, or if
            // songName is null or empty. Example: flag 1, a different uid and a non-empty songName
            // show otherLin.
            mViewBinding.meLin.visibility =
                if (musicInfo!!.flag == 0 || musicInfo!!.uid == mViewModel.uid || musicInfo!!.songName.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            mViewBinding.otherLin.visibility =
                if (musicInfo!!.flag != 0 && musicInfo!!.uid != mViewModel.uid && !musicInfo!!.songName.isNullOrEmpty())
                    View.VISIBLE
                else
                    View.GONE
            // Visible only when mViewModel.isUserFamilyAdmin() returns true. It is set even when
            // otherLin itself is hidden.
            mViewBinding.otherPlayMyMusic.visibility =
                if (mViewModel.isUserFamilyAdmin()) View.VISIBLE else View.GONE
            mViewBinding.otherMusicName.text = musicInfo!!.songName
            mViewBinding.otherMusicAuthor.text = musicInfo!!.author
            //头像
            ImageLoader.loadAvatar(context, musicInfo!!.avatar, mViewBinding.otherAcatar)
            mViewBinding.otherUserName.text = musicInfo!!.nickname
            // A gender of 1 selects he_is_musicing, and any other value, including unset ones,
            // selects she_is_musicing.
            mViewBinding.otherContent.text =
                getString(if (musicInfo!!.gender == 1) R.string.he_is_musicing else R.string.she_is_musicing)
        }
    }
}
