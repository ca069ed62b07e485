package advertising;

import android.content.Context;

/**
 * Holds the Context used to read the advertising ID.
 */
public final class AppContextHolder {
    /**
     * AdvertisingIdFetcher passes this Context directly to getAdvertisingIdInfo.
     */
    public final Context context;

    /**
     * Stores the context parameter on the new instance.
     */
    public AppContextHolder(Context context) {
        this.context = context;
    }
}
