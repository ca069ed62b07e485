// Stand-in for the Jice SDK: one instance per process; tracked events are only logged, nothing is
// sent.
package com.solmevan.jice.api;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class JiceSDK {
    private static JiceSDK instance;

    private JiceSDK() {
    }

    /** The first call makes the instance; later calls return it and ignore their arguments. */
    public static synchronized JiceSDK getInstance(Context context, JiceConfig config) {
        if (instance == null) {
            instance = new JiceSDK();
        }
        return instance;
    }

    public synchronized void trackEventName(String eventName, Map<String, String> properties) {
        Map<String, String> event = new HashMap<>();
        if (properties != null) {
            event.putAll(properties);
        }
        event.put("event", eventName);
        Log.d("JiceSDK", "trackEventName " + event);
    }
}
