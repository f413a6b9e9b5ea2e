/*
 * A floating call window that shows the other party. For video calls it stacks a blurred avatar
 * cover and the remote video view taken from AgoraCallManager in one container; for voice calls it
 * shows the round avatar and can play an SVGA speaking animation. Construction registers a timer
 * callback that writes the elapsed time, and setView fills in the content. Detaching removes the
 * shared video views and stops the animation. A generation counter lets stopVoiceOther cancel a
 * decode that is still running.
 */
package com.mobile.room.call.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.base.core.BaseApp
import com.mobile.common.utils.DateTimeUtil
import com.mobile.common.utils.ImageLoader
import com.mobile.room.databinding.CallViewFloatBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.UserInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 悬浮窗
 */
class CallFloatWindowView(context: Context) :
    RelativeLayout(context) {
    private var mViewBinding: CallViewFloatBinding
    /**
     * Incremented by each start and stop; a decode result is applied only if the counter still
     * equals the value captured when that decode began.
     */
    private var mVoiceGen = 0

    /**
     * A single cover view reused across setView calls, so it must be detached from any earlier
     * parent before being added again.
     */
    private val otherCoverView by lazy {
        ImageView(context)
    }

    init {
        mViewBinding = CallViewFloatBinding.inflate(LayoutInflater.from(context), this, true)
        setListener()
    }

    /** 视频通话：添加对方视频画面,SDK 视频通话：添加accache 传的参数,语音通话：添加对方头像 */
    private fun addVideoAndCover(otherUid: String) {
        // The container is cleared and the cover added before the video view, so repeated setView
        // calls never leave duplicates.
        mViewBinding.video.removeAllViews()
        /**避免头像没有移除*/
        removeChildView(otherCoverView)
        /**设置对方头像为封面*/
        mViewBinding.video.addView(otherCoverView)
        /**如果是Accache视频通话*/
        when (AgoraCallManager.mCallType) {
            CallConstants.CALL_TYPE_VIDEO -> {
                // otherVideoView is held by AgoraCallManager and may still be attached to another
                // screen; Android throws IllegalStateException when adding a view that already has
                // a parent.
                removeChildView(AgoraCallManager.otherVideoView)
                mViewBinding.video.addView(AgoraCallManager.otherVideoView)
            }
            CallConstants.CALL_TYPE_VOICE -> {}
        }
    }

    /**
     * Detaches the view from whatever parent it has; does nothing if it is unattached.
     */
    private fun removeChildView(view: View) {
        if (view.parent != null) {
            val parent = view.parent
            (parent as ViewGroup).removeView(view)
        }
    }

    private fun setAvatar(avatar:String){
        /**语音通话，设置默认头像*/
        mViewBinding.avatar.visibility = if(AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE){
            View.VISIBLE
        }else{
            View.GONE
        }
        ImageLoader.loadAvatar(BaseApp.getContext(), avatar, mViewBinding.avatar)
    }

    private fun setCover(avatar:String){
        /**头像封面*/
        otherCoverView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Match-parent params make the blurred cover fill the video container.
        otherCoverView.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        ImageLoader.loadBlurTransImage(BaseApp.getContext(), avatar, otherCoverView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only video calls release the cover and the shared remote view here; voice calls only
        // stop the animation below.
        when (AgoraCallManager.mCallType) {
            CallConstants.CALL_TYPE_VIDEO -> {
                mViewBinding.video.removeAllViews()
                /**SDK 退出页面，移除头像和视频*/
                removeChildView(otherCoverView)
                removeChildView(AgoraCallManager.otherVideoView)
            }
            CallConstants.CALL_TYPE_VOICE -> {}
        }
        stopVoiceOther()
    }


    fun setListener() {
        // BaseCallViewUtil holds one callback slot, so the most recently constructed window
        // replaces any earlier one; each tick formats the elapsed seconds into the time label.
        BaseCallViewUtil.floatTimerCallback = object : BaseCallViewUtil.ITimerCallback {
            override fun interval(currentTime: Int) {
                mViewBinding.time.text = DateTimeUtil.formatSecondsTo00(currentTime)
            }
        }
    }

    /** 设置页面展示数据 */
    fun setView(userInfo: UserInfo?) {
        /**设置头像*/
        setAvatar(userInfo?.avatar ?: "")

        /**设置头像封面*/
        setCover(userInfo?.avatar ?: "")

        /** 视频通话：添加对方视频画面  语音通话：添加对方头像 */
        addVideoAndCover(userInfo?.uid?.toString() ?: "")
    }

    /** 开启对方说话声音动画 */
    fun startVoiceOther() {
        // No animation in video calls, and a visible animation is not restarted.
        if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VIDEO) {
            return
        }
        if (mViewBinding.mVoice.visibility == View.VISIBLE) {
            return
        }
        // Example: start captures gen = 1; if stop runs before decoding finishes, mVoiceGen
        // becomes 2 and onComplete with gen 1 returns without showing anything. Two quick starts
        // both decode, but only the later one is applied.
        val gen = ++mVoiceGen
        SVGAParser(BaseApp.getContext()).decodeFromAssets("room_voice.svga",
            object : SVGAParser.ParseCompletion {
                // A decode failure is ignored and the animation view stays as it was.
                override fun onError() {
                }

                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (gen != mVoiceGen) return
                    mViewBinding.mVoice.setImageDrawable(SVGADrawable(videoItem))
                    mViewBinding.mVoice.startAnimation()
                    mViewBinding.mVoice.visibility = View.VISIBLE
                }
            })
    }

    /** 关闭对方说话声音动画 */
    fun stopVoiceOther() {
        mVoiceGen++
        mViewBinding.mVoice?.let {
            it.stopAnimation()
            it.clearAnimation()
            it.visibility = View.INVISIBLE
        }
    }
}
