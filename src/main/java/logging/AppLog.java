package logging;

import com.normedex.lib.utils.Log;

/**
 * The app's short log helpers: a message built from a prefix and a value, logged under a tag.
 */
public final class AppLog {
    private AppLog() {
    }

    /** Logs prefix followed by value under tag. */
    public static void logMessage(String prefix, String value, String tag) {
        Log.info(tag, prefix + value);
    }
}
