package com.mobile.home.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.base.core.BaseApp
import com.base.core.utils.ResUtils
import com.mobile.home.MainActivity
import com.mobile.home.R

/**
 * Shows the push messages that AppMsgService receives as system notifications; a tap opens the
 * main screen. It is built while the service is constructed, so it works on the application
 * context.
 */
class AppNotificationMgr {
    private var mNotificationManager: NotificationManager? = null

    fun init() {
        val context = BaseApp.getContext()
        mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH)
            mNotificationManager!!.createNotificationChannel(channel)
        }
    }

    /**
     * A null title shows the app name.
     */
    fun notifyMessage(body: String, title: String?) {
        val context = BaseApp.getContext()
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = Notification.Builder(context)
            .setSmallIcon(R.mipmap.ic_app_launcher_round)
            .setContentTitle(title ?: ResUtils.getString(R.string.app_name))
            .setContentText(body)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID)
        }
        // Each message gets its own id, so a new one does not replace the last.
        mNotificationManager?.notify(System.currentTimeMillis().toInt(), builder.build())
    }

    companion object {
        private const val CHANNEL_ID = "app_msg_channel"
        private const val CHANNEL_NAME = "app_msg"
    }
}
