/*
 * Handles the result of a microphone permission request for a room. A denial forces the mic off,
 * and a permanent denial also opens the settings screen. After a full grant, isPressed picks the
 * path: a press toggles the mic, and without a press the mic is cycled off and back on. Both paths
 * need the user to be on a chair and not mic-banned.
 */
package com.mobile.room

import android.util.Log
import com.base.ui.BaseToast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RoomActivityCheckPermissionHoldMicCallback(val isPressed: Boolean, val activity: RoomActivity) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        Log.e("========================申请权限", never.toString())
        // 麦克风权限没有开启，切换静音状态
        activity.mViewModel.onMicClicked(false)
        if (never) {
            //永久拒绝，让用户去设置界面手动打开
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }

    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant does nothing.
        if (all) {
            if (isPressed) {
                // 如果没有上麦状态 或者被禁麦
                if (!activity.mViewModel.isOnChair() || activity.mViewModel.isBanMic()) {
                    // A press while off-chair or banned only shows a toast and leaves the mic
                    // unchanged.
                    BaseToast.show(activity.getString(R.string.cant_speak))
                } else {
                    // Toggles through the no-argument call, then redraws the mic button so it
                    // matches.
                    activity.mViewModel.onMicClicked()
                    activity.updateMicView()
                }
            } else {
                if (activity.mViewModel.isOnChair() && !activity.mViewModel.isBanMic()) {
                    Log.e("========================申请权限", "开麦克风")
                    // Sets the mic off, waits 200 ms and sets it on again on a background
                    // coroutine, so the main thread is not blocked.
                    GlobalScope.launch {
                        activity.mViewModel.isOpenMic(false)
                        activity.mViewModel.onMicClicked(false)
                        delay(200L)
                        activity.mViewModel.isOpenMic(true)
                        activity.mViewModel.onMicClicked(true)
                        // The view is only redrawn after the mic is on again, and this step is
                        // switched to Main because it changes the UI.
                        withContext(Dispatchers.Main) {
                            activity.updateMicView()
                        }
                    }
                }
            }
        }
    }
}
