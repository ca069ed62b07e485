package app.ads.timing;

import android.util.Log;

import android.util.ArrayMap;

/**
 * Measures named ad steps (e.g. "ImaSdk - requestAdToServe"): the start time is put under the
 * step's name, endTiming logs the time taken and forgets the step.
 */
public final class TimeTracker {
    public static final ArrayMap<String, Long> startTimes = new ArrayMap<>();

    private TimeTracker() {
    }

    public static void endTiming(String name) {
        Long start = startTimes.remove(name);
        if (start != null) {
            Log.d("TimeTracker", name + " : " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
