/*
 * Builds a lookup table from each IMA AdEventType ordinal to a case number from 1 to 27, following
 * the listing order below. Code switching on an event type reads the entry at the event's ordinal
 * and branches on that small number.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.AdEvent;

public abstract class AdEventTypeMap {

    /**
     * Indexed by AdEventType.ordinal(); an entry of 0 means the type has no case here.
     */
    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType;

    static {
        // Sized from values() at run time, so every ordinal of the loaded enum is a valid index
        // even if the library adds constants.
        int[] map = new int[AdEvent.AdEventType.values().length];
        try {
            // Each entry sits in its own try so a constant absent from the loaded library throws
            // NoSuchFieldError, leaves its slot at 0, and the remaining entries are still filled.
            map[AdEvent.AdEventType.LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.SKIPPED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.COMPLETED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.ALL_ADS_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.CLICKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.CONTENT_RESUME_REQUESTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.PAUSED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.STARTED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // AD_PROGRESS and the three quartile events take the consecutive numbers 10 to 13.
            map[AdEvent.AdEventType.AD_PROGRESS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.FIRST_QUARTILE.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.MIDPOINT.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.THIRD_QUARTILE.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.RESUMED.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_BUFFERING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.ICON_TAPPED.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.TAPPED.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.CUEPOINTS_CHANGED.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            // The ad period and ad break events occupy numbers 20 to 25.
            map[AdEvent.AdEventType.AD_PERIOD_STARTED.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_PERIOD_ENDED.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_BREAK_STARTED.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_BREAK_READY.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_BREAK_FETCH_ERROR.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.AD_BREAK_ENDED.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdEvent.AdEventType.LOG.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            // 27 is the highest number assigned, so valid cases run from 1 to 27.
            map[AdEvent.AdEventType.ICON_FALLBACK_IMAGE_CLOSED.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot is written, so readers never see a partly filled table.
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdEvent$AdEventType = map;
    }
}
