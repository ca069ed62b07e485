package advertising;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * Carries the advertising ID details returned by Google Play Services.
 */
public final class AdvertisingResult {

    /**
     * Only built after a successful lookup; a failed lookup produces no AdvertisingResult at all.
     */
    public final AdvertisingIdClient.Info advertisingInfo;

    /**
     * Stores the advertising info parameter on the new instance.
     */
    public AdvertisingResult(AdvertisingIdClient.Info advertisingInfo) {
        this.advertisingInfo = advertisingInfo;
    }
}
