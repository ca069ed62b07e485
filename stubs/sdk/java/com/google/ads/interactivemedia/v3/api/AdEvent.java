// Stand-in for the Google IMA SDK v3: an ad event handed to the event listeners.
package com.google.ads.interactivemedia.v3.api;

public final class AdEvent {

    public interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    /**
     * The order is part of the API here: the app switches on raw ordinals (ALL_ADS_COMPLETED is 0,
     * LOADED 20, AD_PROGRESS 21, AD_PERIOD_ENDED 26).
     */
    public enum AdEventType {
        ALL_ADS_COMPLETED,
        AD_BREAK_FETCH_ERROR,
        CLICKED,
        COMPLETED,
        CUEPOINTS_CHANGED,
        CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE,
        LOG,
        AD_BREAK_READY,
        MIDPOINT,
        PAUSED,
        RESUMED,
        SKIPPABLE_STATE_CHANGED,
        SKIPPED,
        STARTED,
        TAPPED,
        ICON_TAPPED,
        ICON_FALLBACK_IMAGE_CLOSED,
        THIRD_QUARTILE,
        LOADED,
        AD_PROGRESS,
        AD_BUFFERING,
        AD_BREAK_STARTED,
        AD_BREAK_ENDED,
        AD_PERIOD_STARTED,
        AD_PERIOD_ENDED
    }

    private final AdEventType type;
    private final Ad ad;

    /** ad is null for events about the whole break (content pause/resume, all ads completed). */
    public AdEvent(AdEventType type, Ad ad) {
        this.type = type;
        this.ad = ad;
    }

    public AdEventType getType() {
        return type;
    }

    public Ad getAd() {
        return ad;
    }

    @Override
    public String toString() {
        return "AdEvent[type=" + type + ", ad=" + ad + "]";
    }
}
