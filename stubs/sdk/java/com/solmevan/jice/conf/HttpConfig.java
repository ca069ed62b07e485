// Stand-in for the Jice SDK: the SDK's server addresses. No Jice server can be reached here, so
// the push server address is empty and requests to it fail as unreachable.
package com.solmevan.jice.conf;

public final class HttpConfig {
    private HttpConfig() {
    }

    public static String getPushServerURL() {
        return "";
    }
}
