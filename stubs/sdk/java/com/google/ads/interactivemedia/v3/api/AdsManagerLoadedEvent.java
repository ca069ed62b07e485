// Stand-in for the Google IMA SDK v3: the ads manager made for a request.
package com.google.ads.interactivemedia.v3.api;

public final class AdsManagerLoadedEvent {
    private final AdsManager adsManager;

    public AdsManagerLoadedEvent(AdsManager adsManager) {
        this.adsManager = adsManager;
    }

    public AdsManager getAdsManager() {
        return adsManager;
    }
}
