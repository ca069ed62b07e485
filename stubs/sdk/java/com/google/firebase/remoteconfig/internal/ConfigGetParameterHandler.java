// Stand-in for Firebase Remote Config: tells a listener which container a parameter was read from.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.common.util.BiConsumer;

public final class ConfigGetParameterHandler {
    private ConfigGetParameterHandler() {
    }

    public static void a(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        listener.accept(key, container);
    }
}
