// Stand-in for the Google IMA SDK v3: requests ads. Fetches the request's ad tag URL off the main
// thread, reads the VAST it returns and hands the listeners, on the main thread, either an ads
// manager for the ad or the error.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdsLoader {

    public interface AdsLoadedListener {
        void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent);
    }

    static final int TIMEOUT_MS = 5000;

    private final AdDisplayContainer container;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;

    AdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        this.container = container;
    }

    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    public void requestAds(AdsRequest request) {
        // Only the ad tag URL is read from the request. Its content progress provider goes unused,
        // so no ad-rules (VMAP) breaks are scheduled against content time, as the real SDK would
        // schedule them.
        final String url = request.adTagUrl;
        if (url == null || url.trim().isEmpty()) {
            post(null, new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INVALID_ARGUMENTS, "Ad tag URL is empty"));
            return;
        }
        if (container == null || container.player == null) {
            post(null, new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.ADS_PLAYER_NOT_PROVIDED, "No VideoAdPlayer in the display container"));
            return;
        }
        Thread thread = new Thread(() -> {
            try {
                // This makes one GET and one parse. The real SDK follows a wrapper's chain of ad
                // tags, but here a wrapper response ends in VAST_WRAPPER_ERROR from VastAd.parse.
                post(new AdsManager(container, VastAd.parse(fetch(url))), null);
            } catch (AdError error) {
                post(null, error);
            } catch (RuntimeException e) {
                post(null, new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.INTERNAL_ERROR, String.valueOf(e)));
            }
        }, "ImaSdk-AdsLoader");
        thread.setDaemon(true);
        thread.start();
    }

    /** Stops handing out results; a request still in flight is dropped when it ends. */
    public void release() {
        released = true;
        loadedListeners.clear();
        errorListeners.clear();
    }

    private void post(AdsManager manager, AdError error) {
        mainHandler.post(() -> {
            if (released) {
                return;
            }
            if (error != null) {
                AdErrorEvent event = new AdErrorEvent(error);
                for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                    listener.onAdError(event);
                }
                return;
            }
            AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(manager);
            for (AdsLoadedListener listener : loadedListeners) {
                listener.onAdsManagerLoaded(event);
            }
        });
    }

    /** The body of a GET of url, as text. */
    private static String fetch(String url) throws AdError {
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : 200;
            if (code < 200 || code > 299) {
                throw new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.FAILED_TO_REQUEST_ADS, "HTTP " + code + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (SocketTimeoutException e) {
            throw new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_LOAD_TIMEOUT, "Timed out loading " + url);
        } catch (IOException | IllegalArgumentException e) {
            throw new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.ADS_REQUEST_NETWORK_ERROR, e + " for " + url);
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
