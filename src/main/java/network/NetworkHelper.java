/*
 * A process-wide holder of the ConnectivityManager, created on the first getInstance call and
 * returned unchanged afterwards.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * The app's access to the connectivity service, one per process.
 */
public final class NetworkHelper {
    private static NetworkHelper instance;

    public final ConnectivityManager connectivityManager;

    private NetworkHelper(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so no activity passed in stays referenced by the
            // static instance; synchronized stops two threads from creating two instances.
            instance = new NetworkHelper(context.getApplicationContext());
        }
        return instance;
    }
}
