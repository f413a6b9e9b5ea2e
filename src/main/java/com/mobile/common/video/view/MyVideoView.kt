/*
 * Wraps a BaseVideoView player and a cover image inside a layout inflated through view binding.
 * Playback controls and the host lifecycle hooks are forwarded straight to the player. The
 * player's play-state changes are relayed to an optional PalyCallback. A cover set through
 * setCover stays visible until the player reports STATE_PLAYING, which hides it.
 */
package com.mobile.common.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.base.ui.mvvm.MVVMBaseRelativeLayout
import com.mobile.common.CommonVM
import com.mobile.common.databinding.ViewMyVideoBinding
import com.mobile.common.utils.ImageLoader

import xyz.doikki.videoplayer.player.BaseVideoView

class MyVideoView constructor(context: Context, attributeSet: AttributeSet?) :
    MVVMBaseRelativeLayout<CommonVM>(context, attributeSet) {

    /**
     * Assigned only in initContentView. Any member that touches it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mViewBinding: ViewMyVideoBinding
    /**
     * Every callback is invoked through a safe call, so while this is null the play states are
     * dropped.
     */
    var palyCallback: PalyCallback? = null

    fun replay(b: Boolean) {
        mViewBinding.mVideoView.replay(b)
    }

    override fun setListener() {
        super.setListener()
        // Only preparing, prepared, playing and completed states are forwarded. Other play states
        // and every player-state change are ignored.
        mViewBinding.mVideoView.addOnStateChangeListener(object :
            BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    BaseVideoView.STATE_PREPARING -> {
                        palyCallback?.preparing()
                    }
                    BaseVideoView.STATE_PREPARED -> {
                        palyCallback?.prepared()
                    }
                    BaseVideoView.STATE_PLAYING -> {
                        // The cover shown by setCover stays up through the preparing and prepared
                        // states and is hidden only once frames are playing.
                        mViewBinding.coverImg.visibility = View.GONE
                        palyCallback?.palying()
                    }
                    BaseVideoView.STATE_PLAYBACK_COMPLETED -> {
                        palyCallback?.finish()
                    }
                    else -> {

                    }
                }
            }

            override fun onPlayerStateChanged(playerState: Int) {
            }
        })
    }

    override fun setView() {
        super.setView()
    }

    fun setScreenScaleType(screenScaleCenterCrop: Int) {
        mViewBinding.mVideoView.setScreenScaleType(screenScaleCenterCrop)
    }

    fun setLooping(isLoop: Boolean) {
        mViewBinding.mVideoView.setLooping(isLoop)
    }

    fun setUrl(videoUrl: String?) {
        mViewBinding.mVideoView.setUrl(videoUrl)
    }

    fun start() {
        mViewBinding.mVideoView.start()
    }

    fun pause() {
        mViewBinding.mVideoView.pause()
    }

    fun resume() {
        mViewBinding.mVideoView.resume()
    }

    fun release() {
        mViewBinding.mVideoView.release()
    }

    fun seekTo(pos: Long) {
        mViewBinding.mVideoView.seekTo(pos)
    }

    fun currentPosition(): Long {
        return mViewBinding.mVideoView.currentPosition
    }

    fun setMute(mute: Boolean) {
        mViewBinding.mVideoView.setMute(mute)
    }

    /**
     * Makes the cover visible again even if playback already started. It stays visible until the
     * next STATE_PLAYING event hides it.
     */
    fun setCover(cover: String?) {
        mViewBinding.coverImg.visibility = View.VISIBLE
        ImageLoader.loadImage(context, cover, mViewBinding.coverImg)
    }

    constructor(context: Context) : this(context, null)

    override fun initContentView() {
        // Inflates with attachToRoot true, so the layout becomes this view's child and
        // mViewBinding becomes usable.
        mViewBinding = ViewMyVideoBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * These lifecycle hooks do the same work as the public release, pause and resume methods, so
     * the host can drive the player either way.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mVideoView.release()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mVideoView.pause()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mVideoView.resume()
    }

    interface PalyCallback {
        fun preparing()
        fun prepared()

        fun palying()
        fun finish()
    }
}
