package com.mobile.room.call.utils

import android.Manifest
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.core.service.SC
import com.base.ui.mvvm.call.DefaultCallBack
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.room.call.view.BaseCallViewUtil
import com.mobile.room.call.view.CallFloatWindowView
import com.mobile.service.api.call.AgoraCallManager
import com.mobile.service.api.call.agora.VideoReportLayout
import com.mobile.service.api.user.IUserSvr

/**
 * Asks for the permission a call needs, then opens the mic, camera or float window through
 * AgoraCallManager / BaseCallViewUtil.
 */
object CallPermissionsUtil {

    /**
     * An empty uid only unmutes the mic; otherwise an RTC token for the call channel is fetched
     * first and the mic joins the channel with it.
     */
    fun openMic(context: Context, uid: String) {
        request(context, arrayOf(Manifest.permission.RECORD_AUDIO)) {
            if (uid.isEmpty()) {
                AgoraCallManager.openMicrophone("")
            } else {
                SC.get(IUserSvr::class.java).userMgr.loginCtrl.rtcToken(0, AgoraCallManager.channel_name, uid, object : DefaultCallBack<String> {
                    override fun onSuccess(data: String) {
                        AgoraCallManager.openMicrophone(data)
                    }

                    override fun onFailed(code: Int, errorMsg: String) {
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                })
            }
        }
    }

    fun openCamera(context: Context, cameraType: Int, videoView: VideoReportLayout, token: String) {
        request(context, arrayOf(Manifest.permission.CAMERA)) {
            AgoraCallManager.openCamera(cameraType, videoView, token)
        }
    }

    /**
     * Video call start: joins with the front camera (type 0) into the local video view.
     */
    fun openCameraAndMic(context: Context, token: String) {
        request(context, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            AgoraCallManager.openCamera(0, AgoraCallManager.myVideoView, token)
        }
    }

    fun openFloatWindow(activity: FragmentActivity, view: CallFloatWindowView) {
        request(activity, arrayOf(Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            BaseCallViewUtil.startFloatWindow(activity, view)
        }
    }

    private fun request(context: Context, permissions: Array<String>, granted: () -> Unit) {
        XXPermissions.with(context).permission(*permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                if (all) granted()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                // 永久拒绝，让用户去设置界面手动打开
                if (never) XXPermissions.startPermissionActivity(context, permissions)
            }
        })
    }
}
