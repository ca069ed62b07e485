/*
 * Handles incoming cloud push messages and turns them into device notifications. onMessageReceived
 * logs the sender, and in debug builds it prints every extra with its value and class. If the user
 * has turned notifications off, it records a Firebase Analytics event with the campaign title and
 * stops. Otherwise, when extras are present, it reads the title, message, poster, URI and dialog
 * fields under keys taken from string resources. It then has NotificationStrategy create channels
 * and send the notification, with eventCallback attached as the callback. A message without extras
 * produces no notification.
 */
package com.normedex.tyt.mobile.push;

import app.push.PushImpressionLogger;

import app.notification.NotificationStrategy;

import android.os.Bundle;

import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.utils.Log;

import com.normedex.tyt.mobile.R;
import logging.AppLog;

@Deprecated
public class GCMNewReceiver extends GcmListenerService {

    /**
     * One impression logger, created with this service, is attached to every NotificationStrategy
     * this service sends through.
     */
    public final PushImpressionLogger eventCallback = new PushImpressionLogger(this, 0);

    public static final int defaultFlag = 0;

    @Override
    public final void onMessageSent(String msgId) {
        super.onMessageSent(msgId);
    }

    @Override
    public final void onSendError(String msgId, String error) {
        super.onSendError(msgId, error);
    }

    @Override
    public final void onMessageReceived(String from, Bundle extras) {
        AppLog.log(" GCM onMessageReceived From = ",from, "GCMNewReceiver");

        if(Log.isDebug) {
            if (extras == null) {
                Log.warn("printIntent " + "GCMNewReceiver", "bundle is null");
            } else {
                Log.warn("printBundle " + "GCMNewReceiver", "printBundle start==========================");
                // Prints each entry as key, value and value class. A null value is printed without
                // a class, because getClass would fail on null.
                for (String key : extras.keySet()) {
                    Object object = extras.get(key);
                    if (object != null) {
                        Log.warn("printBundle " + "GCMNewReceiver", String.format("%s %s (%s)", key, object, object.getClass().getName()));
                    } else {
                        Log.warn("printBundle " + "GCMNewReceiver", String.format("%s %s", key, null));
                    }
                }
                Log.warn("printBundle" + "GCMNewReceiver", "printBundle end==========================");
            }
        }

        // This check runs before the payload is read, so nothing is shown while the app's
        // notifications are disabled, whatever the message contains.
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            Log.error("GCMNewReceiver"," NotificationsEnabled = " + false);
            // The campaign title is null when there are no extras or no title key. The Firebase
            // event is still logged, with a null creative_name.
            String strCampaign = extras != null ? extras.getString(getResources().getString(R.string.PUSH_TITLE)) : null;

            Log.error("GCMNewReceiver"," sendFireBaseLogEventNotificationDeactivate : " + strCampaign);
            //未開啟
            Bundle firebaseBundle = new Bundle();
            firebaseBundle.putString("creative_name", strCampaign);
            firebaseBundle.putString("event_type",  "Notification_deactivate");
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
            firebaseAnalytics.logEvent("Notification_event", firebaseBundle);
            return;
        }
        if (extras != null) {

            // Payload keys come from string resources rather than literals, so the sender's keys
            // must match those resource values.
            String strCampaign = extras.getString(getResources().getString(R.string.PUSH_TITLE));
            getResources().getString(R.string.PUSH_ID);

            String strMessage = extras.getString(getResources().getString(R.string.PUSH_MESSAGE));
            String strPoster = extras.getString(getResources().getString(R.string.PUSH_POSTER));
            String strUri = extras.getString(getResources().getString(R.string.PUSH_URI));
            String strDilog = extras.getString(getResources().getString(R.string.PUSH_DIALOG));

            if (null != strDilog) {
                if (strDilog.equals("true")) {

                }
            }
            Log.debug("GCMNewReceiver", "sendRemoteViewsFromGCM strMessage = " + strMessage + ", strPoster = " + strPoster + ", strUri = " + strUri + ", strDialog = " + strDilog);

            // Only createChannels hands back the strategy object here. Its callback is set before
            // send, so the impression logger is in place when sending starts.
            NotificationStrategy notificationStrategy = NotificationStrategy.createChannels(this);

            //noinspection UnnecessaryLocalVariable
            NotificationStrategy apply = notificationStrategy;
            //noinspection UnnecessaryLocalVariable
            PushImpressionLogger it = eventCallback;
            apply.callback = it;
            // Any of the five values may be null if the sender left out its key; they are passed
            // on as they are.
            apply.send(strCampaign, strMessage, strPoster, strUri, strDilog);
        }
    }

    @Override
    public final void onDeletedMessages() {
        super.onDeletedMessages();
    }
}
