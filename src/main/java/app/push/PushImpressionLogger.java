package app.push;

import android.content.Context;
import android.os.Bundle;

import app.notification.NotificationStrategy;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.utils.Log;

/**
 * Logs the Firebase "Notification_event" of type "Notification_impression" for a push notification
 * that is shown, with its title as creative_name. The owner gives the context: the GCM receiver
 * (kind 0) and the FCM service (kind 1) are contexts themselves, a NotificationStrategy (kind 2) is
 * read for its context when the impression is logged.
 */
public final class PushImpressionLogger {
    public final Object owner;
    public final int kind;

    public PushImpressionLogger(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void logImpression(String title) {
        Context context = kind == 2 ? ((NotificationStrategy) owner).context : (Context) owner;
        Log.info("PushImpressionLogger", "sendFireBaseLogEventNotificationImpression : " + title);
        Bundle bundle = new Bundle();
        bundle.putString("creative_name", title);
        bundle.putString("event_type", "Notification_impression");
        FirebaseAnalytics.getInstance(context.getApplicationContext()).logEvent("Notification_event", bundle);
    }
}
