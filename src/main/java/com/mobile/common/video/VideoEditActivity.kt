/*
 * Lets the user pick a time range of a video, plays the video in a loop inside that range, and
 * then uploads the result. setView passes the video path to the crop view. The crop view's
 * callback reports the range and a first frame, and that starts looped playback. The confirm
 * button uploads that frame through the view model. The two LiveData observers then chain the
 * video upload and close the screen when it succeeds.
 */
package com.mobile.common.video

import android.content.Context
import android.content.Intent
import android.view.View
import com.base.ui.BaseToast
import com.base.ui.mvvm.MVVMBaseActivity
import com.mobile.common.CommonVM
import com.mobile.common.R
import com.mobile.common.base.BaseProgressDialog
import com.mobile.common.databinding.ActivityVideoEditBinding
import com.dalvenix.core.log.L
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoEditActivity: MVVMBaseActivity<CommonVM>() {

    private lateinit var mViewBinding: ActivityVideoEditBinding
    private var videoPath: String? = null
    /**
     * Range bounds as reported by the crop view; they are multiplied by 1000 wherever they are
     * compared with or passed to the player.
     */
    private var mStartTime: Long = 0
    private var mEndTime: Long = 0
    /**
     * Path of the first frame reported by the crop view; it stays empty until the callback's start
     * runs, and it is the file the confirm button uploads.
     */
    var mFirstPhoto: String = ""
    private var mPhotoCount: Long = 0

    /**
     * Set by the confirm button before uploadFile is called, so it already holds the cache path
     * when the photo-state observer passes it to startUpload.
     */
    var compressOutputPath: String = ""



    private var mProgressDialog: BaseProgressDialog? = null

    /**
     * Creates the dialog on first use and reuses it afterwards, so repeated calls show the same
     * instance.
     */
    private fun showLoading() {
        if (mProgressDialog == null) {
            mProgressDialog = BaseProgressDialog(this)
        }
        mProgressDialog?.show()
    }
    fun dismissLoading() {
        mProgressDialog?.dismiss()
    }

    companion object {
        /**
         * Puts the path under the "videoPath" extra, the same key setView reads back.
         */
        fun statr(context: Context, videoPath: String) {
            val intent = Intent(context, VideoEditActivity::class.java)
            intent.putExtra("videoPath", videoPath)
            context.startActivity(intent)
        }
    }


    override fun getContentView(): View {
        mViewBinding = ActivityVideoEditBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initDataObserver() {
        super.initDataObserver()
        // Second upload step: when the frame upload emits a state, its data is passed with
        // compressOutputPath to startUpload off the main thread. Only the literal result "error"
        // is toasted and clears the dialog; any other result leaves the dialog up until
        // mVideoState fires.
        mViewModel.mPhotoStateLiveData.observe(this) { state ->
            GlobalScope.launch {
                val result = mViewModel.startUpload(compressOutputPath, state.data)
                withContext(Dispatchers.Main) {
                    if (result == "error") {
                        BaseToast.show(result)
                        dismissLoading()
                    }
                }
            }
        }
        // Final step: any emission counts as success, so the screen shows the success toast and
        // closes.
        mViewModel.mVideoState.observe(this) { state ->
            BaseToast.show(R.string.upload_success)
            dismissLoading()
            finish()
        }
    }


    override fun onDestroy() {
        // Cancelled before the views are torn down, so the Main-thread loop in videoStart stops
        // reading the player.
        mLoopJob?.cancel()
        mLoopJob = null
        super.onDestroy()
        mViewBinding.mVideoFrameCropView.onDestory(this)
    }

    override fun setListener() {
        mViewBinding.back.setOnClickListener {
            finish()
        }
        mViewBinding.deter.setOnClickListener {
            try {
                // The dialog stays up until mVideoState or an "error" upload result dismisses it.
                showLoading()
                GlobalScope.launch {
                    val outputPath = File(getCacheDir().absolutePath + "/EditVideo/").absolutePath

                    // Resolves to the cache dir plus /EditVideo/compress.mp4.
                    compressOutputPath = File(getCacheDir().absolutePath + "/EditVideo/").absolutePath+"/compress.mp4"
                    val file = File(mFirstPhoto)
                    mViewModel.uploadFile(file)
                }
            } catch (e: IOException) {
                BaseToast.show(e.message)
                dismissLoading()
                L.info("压缩失败", e.message)
            }
        }

        mViewBinding.mVideoFrameCropView
            .callback = object: VideoFrameCropView.Callback {
                override fun start(
                    startTime: Long,
                    endTime: Long,
                    firstPhoto: String,
                    photoCount: Long
                ) {
                    dismissLoading()
                    mStartTime = startTime
                    mEndTime = endTime
                    mFirstPhoto = firstPhoto
                    // Stored one less than reported, e.g. a count of 10 becomes 9.
                    mPhotoCount = photoCount - 1

                    videoStart()

                }

                override fun pause() {
                }
            }
    }

    override fun setView() {
        videoPath = intent.getStringExtra("videoPath")
        // Held until the crop view's start callback dismisses it.
        showLoading()
        mViewBinding.mVideoFrameCropView.setVideoPath(videoPath!!)

    }
    /**
     * Guards videoStart so the player URL and the loop job are set up only once per activity.
     */
    private var isVideoStart: Boolean = false
    private var mLoopJob: Job? = null
    private fun videoStart() {
        if (isActivityDestroyed()) return
        if (!isVideoStart) {
            mViewBinding.videoView.setUrl(videoPath)
            mViewBinding.videoView.start()



            isVideoStart = true
            // Checks the position once a second. With start 2 and end 5, the player is sent back
            // to 2000 once currentPosition reaches 5000, so playback repeats inside the range
            // until onDestroy cancels the job.
            mLoopJob = GlobalScope.launch(Dispatchers.Main) {
                while (true) {
                    if (mViewBinding.videoView.currentPosition() >= mEndTime.toLong() * 1000L) {
                        // past the selected end time: jump back to the start time
                        mViewBinding.videoView.seekTo(mStartTime * 1000)
                    }
                    delay(1000)
                }

            }
        }
        // Runs on every call, so a new range from the crop view restarts playback at its start
        // even when the player is already running.
        mViewBinding.videoView.seekTo(mStartTime * 1000)
    }
}
