/*
 * Test hook that builds a notification from broadcast extras. The extras key for each field is
 * read from a string resource, the values are logged, and they are sent through
 * NotificationStrategy. Unlike the Firebase path, it sets no callback and does not check whether
 * notifications are enabled.
 */
package com.normedex.tyt.mobile.push.test

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notification.NotificationStrategy
import app.reflect.JavaTypeUtils
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R

/**
 * Test receiver: reads push fields from the broadcast extras and shows them as a notification.
 */
class SendNotificationFromCommandReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or context ends handling at once; with no extras, nothing is sent
        // either.
        intent ?: return
        context ?: return

        intent.extras?.let {
            val strTitle = it.getString(context.resources.getString(R.string.PUSH_TITLE))
            context.resources.getString(R.string.PUSH_ID)
            val strMessage = it.getString(context.resources.getString(R.string.PUSH_MESSAGE))
            val strPoster = it.getString(context.resources.getString(R.string.PUSH_POSTER))
            val strUri =  it.getString(context.resources.getString(R.string.PUSH_URI))
            val strDialog =  it.getString(context.resources.getString(R.string.PUSH_DIALOG))

            Log.error("FakeGCM", "strTitle = $strTitle")
            Log.error("FakeGCM", "strMessage = $strMessage")
            Log.error("FakeGCM", "strPoster = $strPoster")
            Log.error("FakeGCM", "strUri = $strUri")
            Log.error("FakeGCM", "strDialog = $strDialog")

            strDialog?.let {
                JavaTypeUtils.equalsNullSafe(strDialog, "true")
            }

            // strDialog goes through as received, so an absent extra is passed as null rather than
            // the "false" default the Firebase service uses.
            NotificationStrategy
                .createChannels(context)
                .send(
                    strTitle,
                    strMessage,
                    strPoster,
                    strUri,
                    strDialog
                )
        }


    }
}
