/*
 * Receives Firebase Cloud Messaging callbacks and turns notification payloads into local
 * notifications through AppNotificationMgr. When the service is constructed, the init block first
 * calls init() on the manager and then asks Firebase for a fresh installation token, only logging
 * whether that request succeeded. Messages that carry a non-empty notification body are passed to
 * notifyMessage, while all other messages are only logged. A refreshed push token is handed to
 * ThirdPushTokenMgr.
 */
package com.mobile.home.notification

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalvenix.core.log.L

class AppMsgService : FirebaseMessagingService() {

    /**
     * This is created together with the service, and the ?. calls skip work whenever it holds
     * null.
     */
    private var mAppNotificationMgr: AppNotificationMgr? = AppNotificationMgr()

    /**
     * This runs at construction time: the manager is initialised first, and then the token request
     * is sent.
     */
    init {
        mAppNotificationMgr?.init()
        init()
    }

    private fun init() {
        L.debug(TAG, "init()")
        // Passing true asks Firebase to refresh the token instead of returning a cached one, and
        // the outcome arrives later on the listener.
        FirebaseInstallations.getInstance().getToken(true)
            .addOnCompleteListener(
                OnCompleteListener { task: Task<InstallationTokenResult?> ->
                    if (!task.isSuccessful) {
                        // This returns before reading the result, because reading the result of a
                        // failed task throws.
                        L.info("FCM", "FCM  instanceId exception", task.exception)
                        return@OnCompleteListener
                    }

                    // The token is only read, never logged
                    task.result!!.token
                    L.info("FCM", "FCM  instanceId isSuccessful")
                })
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        L.debug(TAG, "onDeletedMessages")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // The outer catch logs any failure from logging or payload access, so a bad message never
        // escapes this callback.
        try {
            L.info(
                TAG,
                "onMessageReceived data: " + message.data + ", id: " +
                        message.messageId + ", senderId: " + message.senderId +
                        ", type: " + message.messageType
            )
            if (message.notification != null) {
                try {
                    val body = message.notification!!.body
                    // A null or empty body posts nothing, and an empty title is passed as null;
                    // for example, title "" with body "hi" calls notifyMessage("hi", null).
                    if (!body.isNullOrEmpty()) {
                        mAppNotificationMgr?.notifyMessage(
                            message.notification!!.body!!,
                            if (message.notification!!.title.isNullOrEmpty()) null else message.notification!!.title!!
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // A failure inside notifyMessage is only printed, so the debug log below still
                    // runs.
                    e.printStackTrace()
                }
                L.debug(TAG, "onMessageReceived Title: " + message.notification!!.title + ", Body: " + message.notification!!.body)
            }
        } catch (e: java.lang.Exception) {
            L.info("家族房间监听", "通知消息错误" + e.message)
        }
    }

    /**
     * 刷新 firebase token 保存
     */
    override fun onNewToken(token: String) {
        // The new token is stored before setPushTokenToTIM is called, so that upload step runs
        // after the token has been handed over.
        super.onNewToken(token)
        L.info("FCM", "FCM  onNewToken")
        // token 通过 IM 设置给后台
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token)
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM()
    }

    companion object {
        private const val TAG = "AppMsgService"
    }
}
