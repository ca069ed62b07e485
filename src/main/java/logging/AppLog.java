package logging;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.normedex.lib.utils.Log;

/**
 * The app's short log helpers: a message built from a prefix and a value logged under a tag,
 * Firebase events, and reports of a value of an unexpected type.
 */
public final class AppLog {
    private AppLog() {
    }

    /** Logs prefix followed by value under tag, at error level as the callers' inline forms do. */
    public static void log(String prefix, Object value, String tag) {
        Log.error(tag, prefix + value);
    }

    /** Sends the Firebase event name with params and returns result, which the callers log. */
    public static Bundle logEvent(Context context, String name, Bundle params, Bundle result) {
        FirebaseAnalytics.getInstance(context).logEvent(name, params);
        return result;
    }

    /** Logs the type of a value that is not of the type the caller expects. */
    public static void reportUnexpectedType(Object value) {
        Log.error("AppLog", "unexpected type: " + (value == null ? "null" : value.getClass().getName()));
    }
}
