// Stand-in for the Google IMA SDK v3: what the SDK tells about the ad being played, read from its
// VAST.
package com.google.ads.interactivemedia.v3.api;

import java.util.Set;

public interface Ad {
    String getAdId();

    String getCreativeId();

    String getCreativeAdId();

    String getAdSystem();

    String getTitle();

    String getDescription();

    String getAdvertiserName();

    String getSurveyUrl();

    String getDealId();

    String getContentType();

    String getTraffickingParameters();

    /** Seconds; -1 when the VAST gives none. */
    double getDuration();

    int getVastMediaBitrate();

    int getVastMediaWidth();

    int getVastMediaHeight();

    int getWidth();

    int getHeight();

    boolean isSkippable();

    /** Seconds after which the ad may be skipped; -1 when it may not. */
    double getSkipTimeOffset();

    boolean isUiDisabled();

    boolean isLinear();

    Set<UiElement> getUiElements();
}
