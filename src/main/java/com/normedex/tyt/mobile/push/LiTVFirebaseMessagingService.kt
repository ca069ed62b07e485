/*
 * Receives Firebase Cloud Messaging callbacks. New tokens are passed to FcmTokenSender in a
 * coroutine on the IO dispatcher, and data messages become notifications through
 * NotificationStrategy. A message is shown only when the user has notifications enabled for the
 * app; otherwise a deactivate analytics event is logged instead. Shown notifications report to a
 * PushImpressionLogger set as the strategy's callback, and the remaining callbacks only log.
 */
package com.normedex.tyt.mobile.push

import android.util.Log
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import launcher.CoroutineLauncher
import app.notification.NotificationStrategy
import app.push.FcmTokenSender
import app.push.PushImpressionLogger
import app.push2.MessageDispatcher
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class LiTVFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Created with the service itself as its first argument, and shared by every notification this
     * instance sends.
     */
    val notificationListener: PushImpressionLogger = PushImpressionLogger(this, 1)

    /**
     * Nothing in this class cancels this scope, so launched work is not tied to the service's
     * lifecycle.
     */
    val coroutineScope: CoroutineScope  = CoroutineScope(Dispatchers.IO)
    val messageDispatcher = MessageDispatcher()

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Called when a new token is generated.
     * @param token
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e(this::class.java.simpleName, "onNewToken(token), token received")

        // The token is sent on coroutineScope rather than on the callback thread, so onNewToken
        // does not wait for send to finish.
        CoroutineLauncher.launch(
            coroutineScope, null, null, {
                FcmTokenSender(token, this@LiTVFirebaseMessagingService).send()
            }, 3
        )
    }

    /**
     * Logs Notification_event with event_type Notification_deactivate and the push title as
     * creative_name. This matches the shape of the click event logged when a notification is
     * tapped.
     */
    fun sendNotificationDeactivateEvent(title: String) {
        Log.e(
            LiTVFirebaseMessagingService::class.java.simpleName,
            " sendFireBaseLogEventNotificationDeactivate : $title"
        )

        // Obtain the FirebaseAnalytics instance.
        val bundleLog = android.os.Bundle()
        bundleLog.putString("creative_name", title)
        bundleLog.putString("event_type", "Notification_deactivate")
        FirebaseAnalytics.getInstance(getApplicationContext())
            .logEvent("Notification_event", bundleLog)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        Log.e(this::class.java.simpleName, "onDeletedMessages()")
    }

    /**
     * Called when message is received
     *
     * @param remoteMessage
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val messageId = remoteMessage.messageId
        val messageType = remoteMessage.messageType
        val data = remoteMessage.data
        val senderId = remoteMessage.senderId
        val to = remoteMessage.to
        val from = remoteMessage.from
        val collapseKey = remoteMessage.collapseKey

        // Logs the message metadata and the data map before any parsing, so the raw payload is
        // recorded even if handling fails later.
        val strLog = "onMessageReceived($remoteMessage), \n" +
                "remoteMessage.messageId = $messageId, \n" +
                "remoteMessage.messageType = $messageType, \n" +
                "remoteMessage.data = $data, \n" +
                "remoteMessage.senderId = $senderId, \n" +
                "remoteMessage.to $to, \n" +
                "remoteMessage.from = $from, \n" +
                "remoteMessage.collapseKey = $collapseKey, \n"
        Log.i(this::class.java.simpleName, strLog)

        try {
            val data = remoteMessage.data
            val strTitle = data["title"]
            val strMessage = data["message"]
            val strPoster = data["poster"]
            val strUri = data["uri"]
            // A missing dialog field defaults to the string "false"; the other four fields stay
            // null when absent and are passed on as null.
            val strDialog = data["dialog"] ?: "false"

            // areNotificationsEnabled reflects the app-wide user setting. When it is off, no
            // notification is sent and only the deactivate event is logged, with an empty title if
            // none was sent.
            val isEnabled = NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()
            if (!isEnabled)
            {
                Log.e(this::class.java.simpleName, " NotificationsEnabled = $isEnabled")
                sendNotificationDeactivateEvent(strTitle ?: "")
                return
            }

            // The callback is set before send, so the impression logger is attached when the
            // notification goes out.
            NotificationStrategy.createChannels(applicationContext).also {
                it.callback = notificationListener
                it.send(
                    strTitle,
                    strMessage,
                    strPoster,
                    strUri,
                    strDialog
                )
            }

        } catch (e: Exception) {
            // Any exception while reading the data or sending is logged and swallowed, so one bad
            // message does not end the callback with an error.
            Log.e(this::class.java.simpleName, "onMessageReceived() error, e = $e")
        }
    }

    /**
     * Called when message has been sent upstream to FCM.
     * @param msgId
     */
    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
        Log.i(this::class.java.simpleName, "onMessageSent(msgId), msgId = $msgId")
    }

    /**
     * Called when there is error sending messages
     * @param msgId
     * @param exception
     */
    override fun onSendError(msgId: String, exception: Exception) {
        super.onSendError(msgId, exception)
        Log.e(this::class.java.simpleName, "onSendError(msgId, exception), msgId = $msgId, exception = $exception")
    }
}
