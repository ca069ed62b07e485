// Stand-in for the Jice SDK: device facts and permission checks.
package com.solmevan.jice.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public final class ManagerUtils {
    private ManagerUtils() {
    }

    /** Whether the SDK may write its image cache: with the storage permission, or from Android 10 on, where it needs none. */
    public static boolean canWrite(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The device as the push server is told about it; null when it cannot be put together. */
    public static JSONObject getDeviceInfo(Context context, String token) {
        try {
            JSONObject info = new JSONObject();
            info.put("os", "android");
            info.put("os_version", Build.VERSION.RELEASE);
            info.put("sdk_int", Build.VERSION.SDK_INT);
            info.put("manufacturer", Build.MANUFACTURER);
            info.put("model", Build.MODEL);
            info.put("package", context.getPackageName());
            info.put("language", Locale.getDefault().toLanguageTag());
            info.put("token", token);
            return info;
        } catch (JSONException e) {
            LOG.e("JiceSDK.ManagerUtils", "getDeviceInfo failed", e);
            return null;
        }
    }
}
