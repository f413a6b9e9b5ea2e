/*
 * Handles an XXPermissions result for a RadioStationRoomActivity. After a full grant, both paths
 * need the user seated and not mic-banned. A tap then calls onMicClicked and refreshes the mic
 * view, or otherwise toasts; the non-tap path sends false to the view model. On denial it calls
 * onMicClicked(false).
 */
package com.mobile.room.party

import android.util.Log
import com.base.ui.BaseToast
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.mobile.room.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoldMicPermissionCallback(private val isTap: Boolean, private val activity: RadioStationRoomActivity) :
    OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
        // A partial grant, where all is false, does nothing.
        if (all) {
            if (isTap) {
                if (activity.mViewModel.isOnChair() && !activity.mViewModel.isBanMic()) {
                    activity.mViewModel.onMicClicked()
                    activity.updateMicView()
                } else {
                    BaseToast.show(activity.getString(R.string.cant_speak))
                }
            } else {
                if (activity.mViewModel.isOnChair() && !activity.mViewModel.isBanMic()) {
                    // The false calls run twice, 200 ms apart, off the main thread. Only
                    // updateMicView is switched back to Main.
                    GlobalScope.launch(block = {
                        activity.mViewModel.isOpenMic(false)
                        activity.mViewModel.onMicClicked(false)
                        delay(200)
                        activity.mViewModel.isOpenMic(false)
                        activity.mViewModel.onMicClicked(false)
                        withContext(Dispatchers.Main) {
                            activity.updateMicView()
                        }
                    })
                }

            }
        }
    }

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        Log.e("========================申请权限", "$never")
        activity.mViewModel.onMicClicked(false)
        // never is true once the user has permanently refused, so only the settings page can grant
        // the permission.
        if (never) {
            // 用户勾选了不再提示，跳转到权限设置页
            XXPermissions.startPermissionActivity(activity, permissions)
        }
    }
}
