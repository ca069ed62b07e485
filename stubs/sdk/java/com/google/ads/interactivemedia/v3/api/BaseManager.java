// Stand-in for the Google IMA SDK v3: the listener and life-cycle part of an ads manager.
package com.google.ads.interactivemedia.v3.api;

public interface BaseManager {
    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void removeAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);

    void removeAdEventListener(AdEvent.AdEventListener listener);

    void init(AdsRenderingSettings settings);

    void destroy();
}
