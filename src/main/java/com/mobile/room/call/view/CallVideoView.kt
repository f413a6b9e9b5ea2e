/*
 * Shows a one-to-one call in two windows, a big one and a small one that can be dragged, and moves
 * the local and remote video views held by AgoraCallManager between them. isMeSmallVideo decides
 * which side sits in the small window. Each rebuild clears a window and adds that side's blurred
 * avatar cover, then adds the live video view on top only when the matching mute flag is false.
 * initView builds the first layout and, given the other uid, fetches a token and starts the remote
 * stream; later calls from clicks, userAvailable and refreshContext only re-arrange views. Swaps
 * and availability changes end by passing the mode to AgoraCallManager.setZOrderMediaOverlay.
 */
package com.mobile.room.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.core.BaseApp
import com.base.core.service.SC
import com.base.ui.mvvm.call.DefaultCallBack
import com.mobile.common.utils.ImageLoader
import com.mobile.room.R
import com.mobile.room.call.utils.CallPermissionsUtil
import com.mobile.room.databinding.CallViewVideoBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.user.IUserSvr
import com.mobile.service.api.user.UserInfo

/**
 * The onTouch code moves only smallVideo, and only along Y. The four fields below hold the drag
 * state in raw screen pixels.
 */
class CallVideoView(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet), View.OnTouchListener {
    private var mStartY = 0   //按下的
    private var mEndY = 0     //放开的
    private var mIsMove = false     //是否移动
    private var mTouchCurrentY = 0   //距顶部的距离
    //记录是否切换大小模式
    private var isMeSmallVideo: Boolean = true

    /**
     * Assigned in init, so it is set before any other member runs.
     */
    private lateinit var mViewBinding:CallViewVideoBinding

    /**
     * Created on first use. The same instance is moved between windows, never copied.
     */
    private val myCoverView:ImageView by lazy {
        ImageView(context)
    }

    private val otherCoverView:ImageView by lazy {
        ImageView(context)
    }

    //记录对方是否静音视频
    var isOtherMuteVideo = false

    //记录是否静音视频
    var isMyMuteVideo = false


    /**
     * The layout is inflated into this view itself (attached as parent), so the binding is taken
     * from the returned root.
     */
    init {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.call_view_video,this)
        mViewBinding = CallViewVideoBinding.bind(view)
        setListener()
    }

    private fun setListener() {
        //切换大小视频
        mViewBinding.smallVideo.setOnClickListener {
            changeVideo()
        }
    }

    /**
     * 切换大小视频
     */
    private fun changeVideo() {
        // Flip the mode first, because the rebuild methods and setZOrderMediaOverlay read the new
        // value.
        if (isMeSmallVideo) {
            isMeSmallVideo = false
            initOtherSmallVideo()
        } else {
            isMeSmallVideo = true
            // A null uid only re-attaches views; it requests no token and does not call
            // startRemoteView again.
            initMeSmallVideo(null)
        }
        AgoraCallManager.setZOrderMediaOverlay(isMeSmallVideo)
    }

    private fun initMeSmallVideo(otherUid: String?) {
        //我的视频
        mViewBinding.smallVideo.removeAllViews()
        // addView throws if the child still has a parent, so each shared view is detached from
        // wherever it sits before it is added.
        removeChildView(myCoverView)
        mViewBinding.smallVideo.addView(myCoverView)

        if (!isMyMuteVideo) {
            removeChildView(AgoraCallManager.myVideoView)
            mViewBinding.smallVideo.addView(AgoraCallManager.myVideoView)
            //获取token后打开摄像头和麦克风
            otherUid?.apply{
                // The token is requested for the current channel and the other uid. Both callbacks
                // use post to hand work to the view's UI thread.
                SC.get(IUserSvr::class.java).userMgr.loginCtrl.rtcToken(0,AgoraCallManager.channel_name,otherUid,object : DefaultCallBack<String> {
                    override fun onSuccess(data: String) {
                        // The token arrives off the main thread; joining adds the camera view.
                        post { CallPermissionsUtil.openCameraAndMic(context,data) }
                    }
                    override fun onFailed(code: Int, errorMsg: String) {
                        post { Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show() }
                    }
                })
            }

        }

        //对方的视频
        mViewBinding.bigVideo.removeAllViews()
        removeChildView(otherCoverView)
        mViewBinding.bigVideo.addView(otherCoverView)
        if (!isOtherMuteVideo) {
            removeChildView(AgoraCallManager.otherVideoView)
            mViewBinding.bigVideo.addView(AgoraCallManager.otherVideoView)
            // The remote stream starts only when a uid is given and the other side's video is not
            // muted.
            otherUid?.apply {
                AgoraCallManager.startRemoteView(otherUid,videoView = AgoraCallManager.otherVideoView)
            }
        }
    }

    /**
     * 我的摄像头关闭时显示遮罩
     */
    private fun initMyGaussian() {
        // Removing everything from the window that holds my side leaves only my cover, which hides
        // the camera view.
        if (isMeSmallVideo) {
            mViewBinding.smallVideo.removeAllViews()
            removeChildView(myCoverView)
            mViewBinding.smallVideo.addView(myCoverView)
        } else {
            mViewBinding.bigVideo.removeAllViews()
            removeChildView(myCoverView)
            mViewBinding.bigVideo.addView(myCoverView)
        }
    }

    private fun initOtherGaussian() {
        // This mirrors initMyGaussian for the other side: in the default mode that side is in the
        // big window.
        if (isMeSmallVideo) {
            mViewBinding.bigVideo.removeAllViews()
            removeChildView(otherCoverView)
            mViewBinding.bigVideo.addView(otherCoverView)
        } else {
            mViewBinding.smallVideo.removeAllViews()
            removeChildView(otherCoverView)
            mViewBinding.smallVideo.addView(otherCoverView)
        }
    }

    /**
     * 对方视频放小窗口，我的视频放大窗口
     */
    private fun initOtherSmallVideo() {
        // This is the swapped layout, built the same way as initMeSmallVideo but with the windows
        // exchanged and with no token or remote-view calls.
        mViewBinding.smallVideo.removeAllViews()
        removeChildView(otherCoverView)
        mViewBinding.smallVideo.addView(otherCoverView)

        if (!isOtherMuteVideo) {
            removeChildView(AgoraCallManager.otherVideoView)
            mViewBinding.smallVideo.addView(AgoraCallManager.otherVideoView)
        }


        mViewBinding.bigVideo.removeAllViews()
        removeChildView(myCoverView)
        mViewBinding.bigVideo.addView(myCoverView)
        if (!isMyMuteVideo) {
            removeChildView(AgoraCallManager.myVideoView)
            mViewBinding.bigVideo.addView(AgoraCallManager.myVideoView)
        }
    }

    /**
     * 清除view前的父类
     * @param view
     */
    private fun removeChildView(view: View) {
        // Casting to ViewGroup assumes every parent these views get is a ViewGroup, which holds
        // for the windows used here.
        if (view.parent != null) {
            val parent = view.parent as ViewGroup
            parent.removeView(view)
        }
    }

    fun initView(userInfo: UserInfo) {
        // For voice calls the video area is hidden and nothing is attached, so the covers keep no
        // layout params or images.
        if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) {//语音
            mViewBinding.videoRel.visibility = View.GONE
            mViewBinding.voiceImg.visibility = View.VISIBLE
        }else {//视图
            // setCover runs first so the covers already carry MATCH_PARENT params when the rebuild
            // adds them to the windows.
            setCover(userInfo)
            initMeSmallVideo(userInfo.uid.toString())
        }
    }

    /**
     * 设置背景
     */
    private fun setCover(userInfo:UserInfo) {
        otherCoverView.scaleType = ImageView.ScaleType.CENTER_CROP
        myCoverView.scaleType = ImageView.ScaleType.CENTER_CROP
        otherCoverView.layoutParams =LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        myCoverView.layoutParams =LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
        // My cover uses the avatar of the logged-in session user, and the other cover uses the
        // avatar from the passed UserInfo.
        ImageLoader.loadBlurTransImage(BaseApp.getContext(), SC.get(IUserSvr::class.java).userSession.userInfo.avatar, myCoverView)
        ImageLoader.loadBlurTransImage(BaseApp.getContext(), userInfo.avatar, otherCoverView)
    }

    fun refreshContext(mContext: FragmentActivity) {
        // Only the other side's video view is re-attached, unless that side has muted its video,
        // into the window the current mode gives it. My view and the covers stay where they are.
        if (isOtherMuteVideo) return
        if (isMeSmallVideo){
            removeChildView(AgoraCallManager.otherVideoView)
            mViewBinding.bigVideo.addView(AgoraCallManager.otherVideoView)
        }else{
            removeChildView(AgoraCallManager.otherVideoView)
            mViewBinding.smallVideo.addView(AgoraCallManager.otherVideoView)
        }
    }

    /**
     * 本地用户视频可用或者远程用户视频可用
     */
    fun userAvailable(isAvailable: Boolean,isUser: Boolean){
       // isUser true means the local camera, and false means the remote side. Only the matching
       // mute flag changes.
       if (isUser){
           if (isAvailable){
               //视频可用
               isMyMuteVideo = false // 视频可用，则静音视频就是false
               if (isMeSmallVideo) {//是不是小窗口
                   // After video comes back, the current mode is rebuilt in full with a null uid,
                   // so both windows get their cover and any unmuted video again.
                   initMeSmallVideo(null)
               } else {
                   initOtherSmallVideo()
               }

           }else{
               isMyMuteVideo = true
               // Going unavailable only covers that side's window. The other window is left as it
               // is.
               initMyGaussian()
           }

       }else{
           if (isAvailable){
               isOtherMuteVideo = false
                if (isMeSmallVideo) {//是不是小窗口
                    initMeSmallVideo(null)
                } else {
                    initOtherSmallVideo()
                }
           }else{
               isOtherMuteVideo = true
               initOtherGaussian()
           }
       }
        AgoraCallManager.setZOrderMediaOverlay(isMeSmallVideo)

    }

    /**
     * 移动
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // A null event throws here.
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                mIsMove = false
                mStartY = event.rawY.toInt()
                mEndY = event.rawY.toInt()
                //mStartY是上一次抬起时的位置
                if (mTouchCurrentY != 0)
                    mStartY = mTouchCurrentY
            }
            MotionEvent.ACTION_MOVE -> {
                mEndY = event.rawY.toInt()
                mIsMove = true
                //mTouchCurrentY是当前控件Y值
                mViewBinding.smallVideo.setY((mTouchCurrentY + (mEndY - mStartY)).toFloat())
            }
            MotionEvent.ACTION_UP -> {
                mIsMove = false
                //抬起后此控件Y轴值
                mTouchCurrentY = mViewBinding.smallVideo.y.toInt()
            }
            MotionEvent.ACTION_CANCEL -> {
            }
        }
        //返回true不响应点击事件
        return mIsMove
    }

}
