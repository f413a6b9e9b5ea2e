/*
 * Shows one page of a user's media, either a video player or a full-width image, depending on the
 * `url` argument. `setView` reads the fragment arguments once and configures the page: video if
 * the URL contains ".mp4", image otherwise. After that, `setUserVisibleHint` starts, replays or
 * pauses the video as the page gains or loses visibility. Page clicks and banner-video completion
 * are published on `LiveDataBus` keys for whatever host listens. `mPosition` and `isPlaying` are
 * the state shared between setup and visibility changes.
 */
package com.mobile.common.photo

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.base.core.base.LiveDataBus
import com.base.ui.baseview.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.mobile.common.databinding.UserFragmentPhotoBinding
import com.mobile.common.utils.ImageLoader
import com.mobile.common.video.view.MyVideoView
import com.dalvenix.core.util.DensityUtil

class UserPhotoFragment : BaseFragment() {
    private var url = ""
    private var isBanner = false
    /**
     * Stays -1 until `setView` reads "position". Position 0 is the only page that starts playback
     * during setup.
     */
    private var mPosition = -1
    /**
     * Set true only when `setView` auto-started the video. It decides whether a later visibility
     * change replays the existing stream or rebuilds it.
     */
    private var isPlaying = false
    private var coverImg = ""

    private lateinit var mViewBinding: UserFragmentPhotoBinding

    override fun getContentView(): View {
        mViewBinding = UserFragmentPhotoBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun findView() {

    }

    override fun setListener() {
        mViewBinding.item.setOnClickListener {
            LiveDataBus.with("UserPhotoFragment_position").postValue(mPosition)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // `mViewBinding` is lateinit, so a visibility callback that arrives before
        // `getContentView` throws. The catch ignores that, and any player exception too.
        try {
            if (isVisibleToUser && mViewBinding.mVideoView.visibility == View.VISIBLE) {
                if (isPlaying) {
                    mViewBinding.mVideoView.replay(true)
                } else {
                    // The player is released and given the URL again so that playback restarts
                    // from a fresh state rather than resuming.
                    mViewBinding.mVideoView.release()
                    mViewBinding.mVideoView.setUrl(url)
                    mViewBinding.mVideoView.start()
                }
            } else {
                mViewBinding.mVideoView.pause()
            }
        } catch (e: Exception) {
        }
    }

    override fun setView() {
        if (arguments != null) {
            url = requireArguments().getString("url")!!
            mPosition = requireArguments().getInt("position")
            isBanner = requireArguments().getBoolean("isBanner")
            coverImg = requireArguments().getString("coverImg") ?: ""
            // The video-or-image choice is a plain substring test: ".mp4" anywhere in the URL,
            // including the query string, selects the video player.
            if (url.contains(".mp4")) {
                mViewBinding.mVideoView.visibility = View.VISIBLE
                mViewBinding.mVideoView.setScreenScaleType(5)
                // Banner videos are muted and play once, and their finish callback posts true so a
                // listener can move on. Non-banner videos loop.
                mViewBinding.mVideoView.setLooping(!isBanner)
                if (isBanner) {
                    mViewBinding.mVideoView.setMute(true)
                    mViewBinding.mVideoView.palyCallback = object : MyVideoView.PalyCallback {
                        override fun prepared() {
                        }

                        override fun palying() {
                        }

                        override fun preparing() {
                        }

                        override fun finish() {
                            LiveDataBus.with("UserPhotoFragment_video_finish").postValue(true)
                        }
                    }
                }
                if (coverImg.isNotEmpty()) {
                    mViewBinding.mVideoView.setCover(coverImg)
                }
                mViewBinding.mVideoView.setUrl(url)
                // Only the first page starts on creation. Other pages wait until
                // `setUserVisibleHint` reports them visible.
                if (mPosition == 0) {
                    mViewBinding.mVideoView.start()
                    isPlaying = true
                }

            } else {
                Glide.with(context!!)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {

                            val w: Int = resource.width
                            val h: Int = resource.height

                            val params: ViewGroup.LayoutParams =
                                mViewBinding.userIvPhoto.layoutParams
                            // Height scales the image to the screen width, keeping its aspect
                            // ratio. For example, a 1080 px display and an 800×600 bitmap give
                            // 1080*600/800 = 810. Multiplying before dividing keeps integer
                            // truncation to the last step.
                            params.height = DensityUtil.getDisplayWidth(context) * h / w
                            mViewBinding.userIvPhoto.setLayoutParams(params)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
                mViewBinding.mVideoView.visibility = View.GONE
                ImageLoader.loadImage(context, url, mViewBinding.userIvPhoto)
            }

        }
    }
}
