// Stand-in for the Jice SDK: its log, written to Android's log.
package com.solmevan.jice.util;

import android.util.Log;

public final class LOG {
    private LOG() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
