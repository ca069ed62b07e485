/*
 * Holds one cached object and drops it once it is more than an hour older than cacheStamp. Nothing
 * here sets cacheStamp, so it is written through the public field.
 */
package app.network;

import com.normedex.lib.utils.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class MemoryCache {
    public Object cachedValue;
    public long cacheStamp;
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.TAIWAN);

    /**
     * Returns true only when it cleared a value. An empty cache, or a value at most 3600000 ms
     * (one hour) old, gives false.
     */
    public final boolean clearIfExpired() {
        if (cachedValue == null) {
            return false;
        }
        long now = System.currentTimeMillis();
        long difference = now - cacheStamp;
        if (difference > 3600000L) {
            Log.error("MemoryCacheUtils", "cacheTime = " + difference + " (" + timeFormat.format(difference) + "), > cacheTimeLimit (" + timeFormat.format(3600000L) + "), clear cache");
            cachedValue = null;
            return true;
        } else {
            Log.info("MemoryCacheUtils", "cacheTime = " + difference + " (" + timeFormat.format(difference) + "), < cacheTimeLimit (" + timeFormat.format(3600000L) + "), keep cache");
            return false;
        }
    }

    /**
     * In UTC, timeFormat prints a millisecond span as a clock reading, so 5400000 logs as
     * 01:30:00.
     */
    public MemoryCache() {
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
