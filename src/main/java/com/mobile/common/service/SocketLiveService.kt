/*
 * A bound service that a client reaches through SocketBinder; calling showNotification with an
 * activity makes the service run in the foreground with a notification that reopens that activity.
 * The same call starts a five-minute countdown that logs the seconds left once per second. The
 * notification channel is created only in onStartCommand, so on Android O and later the service
 * must have been started, not just bound, before showNotification posts to that channel. stopTimer
 * and cancelAllNotificationManager undo the countdown and the foreground state, and onDestroy also
 * calls stopSelf.
 */
package com.mobile.common.service

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import com.base.core.utils.ResUtils
import com.mobile.common.R
import com.dalvenix.core.log.L

class SocketLiveService : Service() {
    private var notificationManager: NotificationManager? = null
    private val notificationId = "socket_serviceid"
    private val notificationName = "socket_servicename"


    private var countdownTimer: CountDownTimer? = null
    /**
     * Countdown length in milliseconds: 1000 * 60 * 5 = 300000, run at a 1000 ms tick interval.
     */
    private var time: Long = 1000 * 60 * 5
    /**
     * Tapping the notification relaunches the given activity's class, and the CLEAR_TOP and
     * SINGLE_TOP flags bring an existing instance forward instead of stacking a new one.
     */
    private fun getNotification(context: Activity): Notification {
        val intent = Intent(this, context.javaClass)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        val pendingIntent: PendingIntent
        // From Android S on, a PendingIntent must state its mutability, so that branch passes
        // FLAG_IMMUTABLE; older versions use UPDATE_CURRENT on request code 0, so later calls
        // refresh the same intent.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val builder = Notification.Builder(this)
            .setSmallIcon(R.mipmap.ic_app_launcher_round)
            .setContentTitle(ResUtils.getString(com.mobile.common.R.string.app_name))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setContentText(ResUtils.getString(R.string.run_on_background_tips))
        // This id matches the channel created in initNotificationManager; below O, channels do not
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(notificationId)
        }
        return builder.build()
    }

    /**
     * Runs on every onStartCommand; creating a channel again with the same id does not add a
     * second channel.
     */
    private fun initNotificationManager() {
        notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                notificationId,
                notificationName,
                NotificationManager.IMPORTANCE_HIGH

            )
            notificationManager!!.createNotificationChannel(channel)
        }
    }



    /**
     * The null check stops repeated showNotification calls from restarting the countdown. A timer
     * that has finished stays non-null, so a new countdown only starts after stopTimer clears it.
     */
    private fun startTimer() {
        // 定时 300 秒逻辑
        if (countdownTimer == null) {
            countdownTimer = object : CountDownTimer(time, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Logs whole seconds left, e.g. 299500 ms gives 299.
                    L.info("后台运行中",(millisUntilFinished / 1000).toString())
                }

                override fun onFinish() {

                }
            }
            countdownTimer?.start()
        }
    }

    private fun stopAll(){
        stopTimer()
        stopForeground(true)
        stopSelf()
    }

     /**
      * Ends the countdown and removes the foreground notification but, unlike stopAll, leaves the
      * service running.
      */
     fun cancelAllNotificationManager(){
         stopTimer()
         stopForeground(true)
    }


    /**
     * Clients get the running instance through SocketBinder.service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return SocketBinder()
    }

    override fun onDestroy() {
        L.info("后台运行中","结束服务")
        stopAll()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        L.info("后台运行中","开始服务")
        initNotificationManager()
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 显示通知栏
     *
     * @param activity
     */
    fun showNotification(activity: Activity) {
        // A finishing activity gets neither the countdown nor a foreground notification.
        if(activity.isFinishing) return
        startTimer()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On Android 14 (U) and above the foreground service type is passed explicitly as
            // special use; the type exists from that version on.
            startForeground(1, getNotification(activity), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE)
        }else{
            // Both branches use notification id 1, so repeated calls replace the same
            // notification.
            startForeground(1, getNotification(activity))
        }
    }


    /**
     * Clearing the field lets the next startTimer build a fresh five-minute countdown.
     */
    fun stopTimer(){
        countdownTimer?.cancel()
        countdownTimer = null
    }

    inner class SocketBinder : Binder() {
        val service: SocketLiveService
            get() = this@SocketLiveService
    }
}
