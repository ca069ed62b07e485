/*
 * Builds a lookup from each listed AdErrorCode ordinal to case numbers 1 to 3; every other slot
 * stays 0, and a constant missing from the library at run time is skipped through its
 * NoSuchFieldError catch.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.AdError;

public abstract class AdErrorCodeMap {

    public static final int[] $SwitchMap$com$google$ads$interactivemedia$v3$api$AdError$AdErrorCode;

    static {
        int[] map = new int[AdError.AdErrorCode.values().length];
        try {
            map[AdError.AdErrorCode.VAST_ASSET_NOT_FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.AdErrorCode.VAST_EMPTY_RESPONSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[AdError.AdErrorCode.UNKNOWN_AD_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$ads$interactivemedia$v3$api$AdError$AdErrorCode = map;
    }
}
