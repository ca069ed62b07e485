// Stand-in for the Google IMA SDK v3: SDK-wide settings. The stand-in draws no UI, so the
// language is only kept.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
    String language = "en";

    ImaSdkSettings() {
    }

    public void setLanguage(String language) {
        this.language = language;
    }
}
