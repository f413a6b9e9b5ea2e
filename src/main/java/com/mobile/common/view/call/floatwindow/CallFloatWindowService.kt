/*
 * Puts a caller-supplied view into an overlay window and lets the user drag it around the screen.
 * startFloatService stores the view in the companion object and starts the service, and
 * onStartCommand then adds the view to the WindowManager. A touch listener moves the window and
 * turns a touch without movement into a click. onDestroy removes the window and drops the stored
 * view.
 */
package com.mobile.common.view.call.floatwindow

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

/**
 * 通话悬浮窗: shows the call's small view over other apps (SYSTEM_ALERT_WINDOW) while the call
 * screen is closed; the window can be dragged. Stopping the service removes it.
 */
class CallFloatWindowService : Service() {

    companion object {
        /**
         * Held for the whole process so the view can be handed over before the service starts; it
         * is cleared only in onDestroy.
         */
        private var mFloatView: View? = null

        fun startFloatService(context: Context, view: View) {
            mFloatView = view
            context.startService(Intent(context, CallFloatWindowService::class.java))
        }

        fun stopService(context: Context) {
            context.stopService(Intent(context, CallFloatWindowService::class.java))
        }
    }

    private var mWindowManager: WindowManager? = null
    private var mShownView: View? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showFloatWindow()
        // Not recreated by the system after being killed, so it never restarts without a view.
        return START_NOT_STICKY
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showFloatWindow() {
        val view = mFloatView ?: return
        // Starting again with the view already shown does nothing; a different view replaces the
        // current window.
        if (mShownView === view) return
        removeFloatWindow()
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val params = WindowManager.LayoutParams().apply {
            // Apps may add overlay windows only with TYPE_APPLICATION_OVERLAY from Android O on;
            // older versions use TYPE_PHONE.
            type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            } else {
                @Suppress("DEPRECATION")
                WindowManager.LayoutParams.TYPE_PHONE
            }
            format = PixelFormat.RGBA_8888
            // Not focusable, so keys and input still go to the app underneath.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            gravity = Gravity.TOP or Gravity.START
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            // Starts at x equal to the screen width and a quarter of the way down, measured from
            // the top-left because of the gravity.
            x = resources.displayMetrics.widthPixels
            y = resources.displayMetrics.heightPixels / 4
        }
        // Kept by the touch listener closure, so each shown window tracks its own drag.
        var lastX = 0f
        var lastY = 0f
        var moved = false
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.rawX
                    lastY = event.rawY
                    moved = false
                }
                MotionEvent.ACTION_MOVE -> {
                    // Raw screen coordinates are used because the view moves along with the
                    // window, which would make its local coordinates shift.
                    params.x += (event.rawX - lastX).toInt()
                    params.y += (event.rawY - lastY).toInt()
                    // Any single step larger than 2px marks the gesture as a drag, and ACTION_UP
                    // then skips the click.
                    moved = moved || Math.abs(event.rawX - lastX) > 2 || Math.abs(event.rawY - lastY) > 2
                    lastX = event.rawX
                    lastY = event.rawY
                    windowManager.updateViewLayout(v, params)
                }
                // The listener consumes every event, so a tap reaches the view's click listener
                // only through performClick.
                MotionEvent.ACTION_UP -> if (!moved) v.performClick()
            }
            true
        }
        windowManager.addView(view, params)
        mWindowManager = windowManager
        mShownView = view
    }

    private fun removeFloatWindow() {
        val view = mShownView ?: return
        try {
            // Removal can throw, for example if the view is already detached; the exception is
            // ignored so the state below is still reset.
            mWindowManager?.removeView(view)
        } catch (e: Exception) {
        }
        mShownView = null
    }

    override fun onDestroy() {
        removeFloatWindow()
        mFloatView = null
        super.onDestroy()
    }
}
