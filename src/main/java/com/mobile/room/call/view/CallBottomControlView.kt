/*
 * A bottom control bar for a call screen. It inflates its buttons and wires click handlers that
 * toggle the speaker, microphone, camera, camera facing and a "cool" mode, forwarding each toggle
 * to AgoraCallManager. Each handler flips a private flag, calls the call manager where needed and
 * mirrors the flag onto the button's selected state. The mic, camera-facing and cool handlers also
 * post the new value on a LiveEventBus key. initView must run before the mic, camera and gift
 * buttons are used, because it stores the context, user and FragmentManager those handlers
 * dereference; refreshContext later swaps in a newer activity.
 */
package com.mobile.room.call.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.core.service.SC
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.room.R
import com.mobile.room.call.utils.CallPermissionsUtil
import com.mobile.room.databinding.CallViewBottomcontrolBinding
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.CallConstants
import com.mobile.service.api.gift.GiftSelectEventBean
import com.mobile.service.api.user.UserInfo
import com.module.gift.api.IGiftModuleSvr

class CallBottomControlView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    /** 是否开启了扬声器 */
    private var isAbroad = true

    /** 是否开启了麦克风 */
    private var isOpenMic = true

    /**
     * 0 while the front camera is in use and 1 for the rear one, as set by the switch handler; it
     * is passed to switchCamera, posted on CALL_SWITCH_CAMERA and reused when the camera is
     * reopened.
     */
    private var mCameraType: Int = 0

    /** true 前置  false 后置*/
    private var isForwardCamera = true

    /** 是否开启了摄像头*/
    private var isOpenCamera = true

    /**
     * When true the leftLin group is hidden; every change is posted on CALL_COOL.
     */
    private var isCool = false

    private var mContext: Context? = null

    /**
     * Gift position and page last reported through updataGiftPos, passed back to the gift dialog
     * so it opens at the same place.
     */
    private var mDefaultGiftSelectedPos: Int = 0
    private var mCurrentPage: Int = 0
    private var mFragmentManager: FragmentManager? = null
    private var mUserInfo: UserInfo? = null

    private var mViewBinding: CallViewBottomcontrolBinding

    init {
        mViewBinding = CallViewBottomcontrolBinding.bind(LayoutInflater.from(context).inflate(R.layout.call_view_bottomcontrol, this))
        setListener()
        // Starts on playback device 1, which matches the default isAbroad = true under the speaker
        // handler's mapping (true → 1).
        AgoraCallManager.selectAudioPlaybackDevice(1)
    }

    /** 设置点击事件 */
    private fun setListener() {
        mViewBinding.mLoud.setOnClickListener {
            isAbroad = !isAbroad
            // Example: from the default true, a first tap makes isAbroad false and selects device
            // 0; a second tap selects device 1 again.
            val isUserSpeaker = if (isAbroad) {
                1
            } else {
                0
            }
            AgoraCallManager.selectAudioPlaybackDevice(isUserSpeaker)
            mViewBinding.mLoud.isSelected = isAbroad
        }

        mViewBinding.mMic.setOnClickListener {
            // Closing takes effect at once, but opening is delegated to
            // CallPermissionsUtil.openMic and isOpenMic is not set here, so the button stays
            // unselected and CALL_MIC_STATE posts false until setMicState(true) is called.
            if (isOpenMic) {
                isOpenMic = false
                AgoraCallManager.closeMicrophone()
            } else {
                CallPermissionsUtil.openMic(mContext!!, "")
            }
            mViewBinding.mMic.isSelected = isOpenMic

            LiveEventBus.get("CALL_MIC_STATE", Boolean::class.java).post(isOpenMic)
        }

        mViewBinding.mBeauty.setOnClickListener {
        }

        mViewBinding.mGift.setOnClickListener {
            // Taps before initView has supplied the user and FragmentManager are ignored.
            if (mUserInfo == null || mFragmentManager == null) {
                return@setOnClickListener
            }
            SC.get(IGiftModuleSvr::class.java).showGiftDialog(
                mUserInfo!!.uid,
                mUserInfo!!.nickname,
                mUserInfo!!.avatar,
                false,
                true,
                GiftSelectEventBean(mDefaultGiftSelectedPos, mCurrentPage, true),
                mFragmentManager!!
            )
        }

        mViewBinding.mSwitchCamera.setOnClickListener {
            // Alternates mCameraType between 0 (front) and 1 (rear); the button is selected while
            // the front camera is active.
            if (isForwardCamera) {
                isForwardCamera = false
                mCameraType = 1
            } else {
                isForwardCamera = true
                mCameraType = 0
            }
            AgoraCallManager.switchCamera(mCameraType)
            LiveEventBus.get("CALL_SWITCH_CAMERA", Int::class.java)
                .post(mCameraType)
            mViewBinding.mSwitchCamera.isSelected = isForwardCamera
        }
        mViewBinding.mCamera.setOnClickListener {
            // Same pattern as the microphone: closing is immediate, while opening goes through
            // CallPermissionsUtil with the current facing and AgoraCallManager.myVideoView and
            // leaves isOpenCamera unchanged.
            if (isOpenCamera) {
                isOpenCamera = false
                AgoraCallManager.closeCamera()
            } else {
                CallPermissionsUtil.openCamera(mContext!!,mCameraType,AgoraCallManager.myVideoView, "")
            }
            mViewBinding.mCamera.isSelected = isOpenCamera
        }

        mViewBinding.mCool.setOnClickListener {
            if(isCool){
                isCool = false
                mViewBinding.leftLin.visibility = VISIBLE
            }else{
                isCool = true
                mViewBinding.leftLin.visibility = INVISIBLE
            }
            LiveEventBus.get("CALL_COOL",Boolean::class.java).post(isCool)
            mViewBinding.mCool.isSelected = isCool
        }
    }

    /** SDK 语音通话调整控制按钮 */
    private fun voiceSet() {
        // Only voice calls hide the beauty, camera-switch, camera and cool buttons; for any other
        // call type their visibility is left as the layout defines it.
        if (AgoraCallManager.mCallType == CallConstants.CALL_TYPE_VOICE) {
            /**语音通话*/
            mViewBinding.mBeauty.visibility = View.INVISIBLE
            /**切换摄像头*/
            mViewBinding.mSwitchCamera.visibility = View.INVISIBLE
            /**摄像头状态*/
            mViewBinding.mCamera.visibility = View.INVISIBLE
            /**酷爱*/
            mViewBinding.mCool.visibility = View.INVISIBLE
        }
    }

    /** 根据权限设置页面展示状态 */
    fun initView(userInfo: UserInfo, mContext: FragmentActivity) {
        this.mContext = mContext
        mUserInfo = userInfo
        mFragmentManager = mContext.supportFragmentManager
        /** 扬声器：默认打开 */
        mViewBinding.mLoud.isSelected = true
        /** 麦克风：查看权限状态 */
        if (XXPermissions.isGranted(context, Permission.RECORD_AUDIO)) {
            mViewBinding.mMic.isSelected = true
            isOpenMic = true
        } else {
            mViewBinding.mMic.isSelected = false
            isOpenMic = false
        }
        LiveEventBus.get("CALL_MIC_STATE", Boolean::class.java)
            .post(isOpenMic)

        /** 相机：查看权限状态 */
        if (XXPermissions.isGranted(context, Permission.CAMERA)) {
            mViewBinding.mCamera.isSelected = true
            isOpenCamera = true
        } else {
            mViewBinding.mCamera.isSelected = false
            isOpenCamera = false
        }
        mViewBinding.mCool.isSelected = false
        /** 设置语音通话需要调整的地方 */
        voiceSet()
    }

    /** 刷新当前应用顶层page */
    fun refreshContext(mContext: FragmentActivity) {
        // Only the context and fragment manager are replaced; the user and all toggle flags are
        // kept.
        this.mContext = mContext
        mFragmentManager = mContext.supportFragmentManager
    }

    /** 设置摄像头状态 */
    fun setCameraState(state: Boolean) {
        isOpenCamera = state
        mViewBinding.mCamera.isSelected = isOpenCamera
    }

    /** 设置麦克风状态 */
    fun setMicState(state: Boolean) {
        // Unlike setCameraState, this also posts the new value so CALL_MIC_STATE listeners stay in
        // sync.
        isOpenMic = state
        mViewBinding.mMic.isSelected = isOpenMic
        LiveEventBus.get("CALL_MIC_STATE", Boolean::class.java)
            .post(isOpenMic)
    }

    /** 设置确认本地礼物层级列表展示位置 */
    fun updataGiftPos(it: GiftSelectEventBean) {
        // Only events whose mIsIm is true update the stored position; all others are ignored.
        if (it.mIsIm) {
            mDefaultGiftSelectedPos = it.mDefaultGiftSelectedPos
            mCurrentPage = it.mCurrentPage
        }
    }
}
