/*
 * Sends app log calls either to android.util.Log or to a remote logger, based on a debug flag that
 * is read once when the class loads. Every level method follows the same rule. Debug builds print
 * locally and return android.util.Log's result. Other builds pass only tag and message to
 * logToRemote and return -1, so the log level is not sent to the remote logger.
 */
package com.normedex.lib.utils;

import remotelog.RemoteLogger;

import com.normedex.config.AppConfig;

import app.network.TagMap;

/**
 * 這個 Log 套一層就可以被自動收到遠端主機
 **/
public abstract class Log {
    /**
     * 是否為除錯版；非除錯版改送遠端記錄
     */
    public static final boolean isDebug;

    static {
        // Defaults to false, so a failed lookup sends logs down the remote path.
        boolean tmp = false;
        try {
            // Reads the public IS_DEBUG field by reflection. Any exception, such as a missing
            // field, a failing constructor, a non-Boolean value or a null that cannot be unboxed,
            // is swallowed and leaves isDebug false.
            tmp = (Boolean) AppConfig.class.getField("IS_DEBUG").get(AppConfig.class.newInstance());
        } catch (Exception ignored) {
        }
        isDebug = tmp;

        new TagMap(0);
    }

    public static void logToRemote(String tag, String msg) {
        RemoteLogger remoteLogger = RemoteLogger.instance;
        //noinspection SynchronizationOnLocalVariableOrMethodParameter
        synchronized (remoteLogger) {
            if(remoteLogger.enabled) {
                remoteLogger.log(tag, msg);
            }
        }
    }

    @SuppressWarnings("UnusedReturnValue")
    public static int error(String tag, String msg) {
        if (isDebug) {
            return android.util.Log.e(tag, msg);
        } else {
            logToRemote(tag, msg);
        }
        // Returns -1 to signal that nothing was written to the local log.
        return -1;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static int warn(String tag, String msg) {
        if (isDebug) {
            return android.util.Log.w(tag, msg);
        } else {
            logToRemote(tag, msg);
        }
        return -1;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static int debug(String tag, String msg) {
        if (isDebug) {
            return android.util.Log.d(tag, msg);
        } else {
            logToRemote(tag, msg);
        }
        return -1;
    }

    @SuppressWarnings("UnusedReturnValue")
    public static int info(String tag, String msg) {
        if (isDebug) {
            return android.util.Log.i(tag, msg);
        } else {
            logToRemote(tag, msg);
        }
        return -1;
    }

    // Short names the callers use: d, e, i and w as in android.util.Log; b and c log at debug level.
    public static int d(String tag, String msg) {
        return debug(tag, msg);
    }

    public static int e(String tag, String msg) {
        return error(tag, msg);
    }

    public static int i(String tag, String msg) {
        return info(tag, msg);
    }

    public static int w(String tag, String msg) {
        return warn(tag, msg);
    }

    public static int b(String tag, String msg) {
        return debug(tag, msg);
    }

    public static int c(String tag, String msg) {
        return debug(tag, msg);
    }
}
