// Stand-in for the Jice SDK: the SDK's settings. The app uses the defaults only.
package com.solmevan.jice.api;

public class JiceConfig {
    public JiceConfig() {
    }
}
