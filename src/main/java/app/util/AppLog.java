package app.util;

import com.normedex.lib.utils.Log;

/**
 * Reports a value of a type the code did not expect.
 */
public final class AppLog {
    private AppLog() {
    }

    public static void logError(Object value) {
        Log.error("AppLog", "unexpected type: " + (value == null ? "null" : value.getClass().getName()));
    }
}
