/*
 * A single helper sets window flags that let a window appear above the lock screen, wake the
 * display and keep it lit while shown.
 */
package com.mobile.common.utils

import android.view.Window
import android.view.WindowManager

object DeviceUtil {

    /**
     * 锁屏时也能显示并点亮屏幕(来电界面)
     */
    fun setScreenLockParams(window: Window) {
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )
    }
}
