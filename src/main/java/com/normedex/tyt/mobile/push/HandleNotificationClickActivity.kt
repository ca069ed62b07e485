/*
 * Handles taps on push notifications. When the intent has extras, it cancels the tapped
 * notification and logs a click event; it then routes the intent's data URI through a DefaultChain
 * and closes itself. Both onCreate and onNewIntent call handleIntent, so a reused instance handles
 * later taps the same way.
 */
package com.normedex.tyt.mobile.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.tvprovider.media.tv.a
import app.notification.NotificationStrategy
import app.ui.BaseActivity
import app.uri.chain.DefaultChain
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.utils.Log

class HandleNotificationClickActivity : BaseActivity() {

    val uriHandler = DefaultChain()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            finish()
            return
        }
        // Cancel notification
        intent.extras?.let { bundle ->
            val id = bundle.getInt("notify_id")

            val title = bundle.getString("title") ?: ""

            NotificationStrategy
                .createChannels(this)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancel(id)

            Log.error(
                HandleNotificationClickActivity::class.java.simpleName,
                " sendFireBaseLogEventNotificationClick : $title"
            )

            val bundleLog = android.os.Bundle()
            bundleLog.putString("creative_name", title)
            // Uses the same event name as the deactivate event sent by
            // LiTVFirebaseMessagingService; event_type tells the two apart.
            bundleLog.putString("event_type", "Notification_click")
            FirebaseAnalytics.getInstance(applicationContext)
                .logEvent("Notification_event", bundleLog)
        }
        val uri = intent.data
        // Without a data URI there is nothing to route, so the activity finishes at once.
        if (uri == null) {
            Log.error(this::class.java.simpleName, "uri = $uri, finish activity")
            finish()
            return
        }
        val uriString = uri.toString()
        Log.info(this::class.java.simpleName, "click notification?uri=$uriString")
        if (uriString.isEmpty()) {
            a.r("uri is null or empty, uri = [", uriString, "]", "UriChainHandler")
        } else {
            uriHandler
                .findChain(uriString)
                .isSupported(this)
        }
        // The activity finishes on every path, whether the URI was empty or was handed to the
        // chain.
        finish()
    }

}
