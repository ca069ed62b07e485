// Stand-in for the Google IMA SDK v3: plays the one ad of a VAST response through the app's
// VideoAdPlayer and reports its events to the listeners, on the main thread. States:
// LOADED (made by the loader) -init-> READY (media file chosen; LOADED event) -start-> STARTED
// (ad handed to the player) -onPlay-> PLAYING <-onPause/onPlay-> PAUSED -onEnded/onError-> DONE;
// destroy ends any state in DESTROYED, after which nothing more is reported.
package com.google.ads.interactivemedia.v3.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AdsManager implements BaseManager {

    private enum State { LOADED, READY, STARTED, PLAYING, PAUSED, DONE, DESTROYED }

    private static final String[] QUARTILE_NAMES = {"firstQuartile", "midpoint", "thirdQuartile"};
    private static final AdEventType[] QUARTILE_EVENTS = {AdEventType.FIRST_QUARTILE, AdEventType.MIDPOINT, AdEventType.THIRD_QUARTILE};

    /** Tracking pings go out one after another, off the main thread. */
    private static final ExecutorService PINGS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "ImaSdk-Tracking");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdEvent.AdEventListener> eventListeners = new CopyOnWriteArrayList<>();
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final AdDisplayContainer container;
    private final VideoAdPlayer player;
    private final VastAd ad;
    private final AdPodInfo podInfo = new AdPodInfo();
    private final Callback callback = new Callback();
    private AdMediaInfo mediaInfo;
    private State state = State.LOADED;
    private int quartiles;
    /** The ad view whose clicks open the clickthrough, while the ad plays. */
    private ViewGroup clickView;

    AdsManager(AdDisplayContainer container, VastAd ad) {
        this.container = container;
        this.player = container.player;
        this.ad = ad;
    }

    @Override
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void addAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.add(listener);
    }

    @Override
    public void removeAdEventListener(AdEvent.AdEventListener listener) {
        eventListeners.remove(listener);
    }

    /** Chooses the media file by the settings and reports LOADED, or an error when none fits. */
    @Override
    public void init(AdsRenderingSettings settings) {
        if (state != State.LOADED) {
            return;
        }
        // Only the mime types and bitrate are read. focusSkipButtonWhenAvailable has no effect,
        // since this stub draws no skip button for it to focus, unlike the real SDK.
        AdsRenderingSettings s = settings != null ? settings : new AdsRenderingSettings();
        VastAd.MediaFile file = ad.select(s.mimeTypes, s.bitrateKbps);
        if (file == null) {
            state = State.DONE;
            ad.pingErrors(AdError.AdErrorCode.VAST_MEDIA_TYPE_NOT_SUPPORTED);
            fail(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_MEDIA_TYPE_NOT_SUPPORTED, "No media file of the types " + s.mimeTypes);
            return;
        }
        ad.media = file;
        mediaInfo = new AdMediaInfo(file.url);
        player.addCallback(callback);
        state = State.READY;
        post(() -> dispatch(AdEventType.LOADED, ad));
    }

    /** Pauses the content and hands the ad to the app's player to load and play. */
    public void start() {
        if (state != State.READY) {
            return;
        }
        state = State.STARTED;
        post(() -> {
            dispatch(AdEventType.CONTENT_PAUSE_REQUESTED, null);
            if (state == State.STARTED) {
                player.loadAd(mediaInfo, podInfo);
                player.playAd(mediaInfo);
            }
        });
    }

    @Override
    public void destroy() {
        if (state == State.DESTROYED) {
            return;
        }
        state = State.DESTROYED;
        handler.removeCallbacksAndMessages(null);
        player.removeCallback(callback);
        releaseClicks();
        eventListeners.clear();
        errorListeners.clear();
    }

    /** What the app's player reports; each report is handled later on the main thread. */
    private final class Callback implements VideoAdPlayer.VideoAdPlayerCallback {
        @Override
        public void onLoaded(AdMediaInfo adMediaInfo) {
        }

        /**
         * Volume reports are ignored in this stub, so no mute or unmute tracking is pinged from
         * them, as the real SDK would.
         */
        @Override
        public void onVolumeChanged(AdMediaInfo adMediaInfo, int percentage) {
        }

        @Override
        public void onPlay(AdMediaInfo adMediaInfo) {
            post(() -> {
                if (state == State.STARTED) {
                    state = State.PLAYING;
                    for (String url : ad.impressions) {
                        ping(url, null);
                    }
                    track("creativeView");
                    track("start");
                    listenForClicks();
                    dispatch(AdEventType.STARTED, ad);
                } else if (state == State.PAUSED) {
                    state = State.PLAYING;
                    track("resume");
                    dispatch(AdEventType.RESUMED, ad);
                }
            });
        }

        @Override
        public void onPause(AdMediaInfo adMediaInfo) {
            post(() -> {
                if (state == State.PLAYING) {
                    state = State.PAUSED;
                    track("pause");
                    dispatch(AdEventType.PAUSED, ad);
                }
            });
        }

        /**
         * Progress reaches this stub only through this callback, never by polling the player's
         * getAdProgress as the real SDK does, so a player that does not report progress gets no
         * quartile events. SKIPPABLE_STATE_CHANGED is also never sent when the skip offset passes.
         */
        @Override
        public void onAdProgress(AdMediaInfo adMediaInfo, VideoProgressUpdate progress) {
            post(() -> {
                if (state != State.PLAYING && state != State.PAUSED) {
                    return;
                }
                dispatch(AdEventType.AD_PROGRESS, ad);
                long duration = progress.getDurationMs() > 0 ? progress.getDurationMs() : (long) (ad.duration * 1000);
                // Each quartile is reported once, when the position first passes it.
                while (duration > 0 && quartiles < 3 && progress.getCurrentTimeMs() * 4 >= duration * (quartiles + 1)) {
                    track(QUARTILE_NAMES[quartiles]);
                    dispatch(QUARTILE_EVENTS[quartiles++], ad);
                }
            });
        }

        @Override
        public void onEnded(AdMediaInfo adMediaInfo) {
            post(() -> {
                if (state != State.STARTED && state != State.PLAYING && state != State.PAUSED) {
                    return;
                }
                state = State.DONE;
                releaseClicks();
                track("complete");
                dispatch(AdEventType.COMPLETED, ad);
                dispatch(AdEventType.CONTENT_RESUME_REQUESTED, null);
                dispatch(AdEventType.ALL_ADS_COMPLETED, null);
            });
        }

        @Override
        public void onError(AdMediaInfo adMediaInfo) {
            post(() -> {
                if (state != State.STARTED && state != State.PLAYING && state != State.PAUSED) {
                    return;
                }
                state = State.DONE;
                releaseClicks();
                ad.pingErrors(AdError.AdErrorCode.VIDEO_PLAY_ERROR);
                fail(AdError.AdErrorType.PLAY, AdError.AdErrorCode.VIDEO_PLAY_ERROR, "The player failed to play " + mediaInfo.getUrl());
            });
        }
    }

    /** While the ad plays, a tap on an ad view with no click handler of its own opens the clickthrough. */
    private void listenForClicks() {
        ViewGroup view = container.adContainer;
        if (view == null || view.hasOnClickListeners() || ad.clickThrough.isEmpty()) {
            return;
        }
        clickView = view;
        view.setOnClickListener(v -> {
            for (String url : ad.clickTracking) {
                ping(url, null);
            }
            dispatch(AdEventType.CLICKED, ad);
            try {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ad.clickThrough)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException e) {
                android.util.Log.w("ImaSdk", "No activity for the clickthrough " + ad.clickThrough);
            }
        });
    }

    private void releaseClicks() {
        if (clickView != null) {
            clickView.setOnClickListener(null);
            clickView.setClickable(false);
            clickView = null;
        }
    }

    private void post(Runnable task) {
        handler.post(() -> {
            if (state != State.DESTROYED) {
                task.run();
            }
        });
    }

    private void dispatch(AdEventType type, Ad eventAd) {
        if (state == State.DESTROYED) {
            return;
        }
        AdEvent event = new AdEvent(type, eventAd);
        for (AdEvent.AdEventListener listener : eventListeners) {
            listener.onAdEvent(event);
        }
    }

    private void fail(AdError.AdErrorType type, AdError.AdErrorCode code, String message) {
        post(() -> {
            AdErrorEvent event = new AdErrorEvent(new AdError(type, code, message));
            for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                listener.onAdError(event);
            }
        });
    }

    private void track(String event) {
        for (String url : ad.tracking(event)) {
            ping(url, null);
        }
    }

    /** GETs a tracking URL, filling its [ERRORCODE] and [CACHEBUSTING] macros; failures are ignored. */
    static void ping(String url, AdError.AdErrorCode code) {
        if (url == null || url.isEmpty()) {
            return;
        }
        String filled = url.replace("[ERRORCODE]", code == null ? "" : String.valueOf(code.number))
                .replace("[CACHEBUSTING]", String.format(Locale.US, "%08d", new Random().nextInt(100_000_000)));
        PINGS.execute(() -> {
            try {
                URLConnection connection = new URL(filled).openConnection();
                connection.setConnectTimeout(AdsLoader.TIMEOUT_MS);
                connection.setReadTimeout(AdsLoader.TIMEOUT_MS);
                connection.getInputStream().close();
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            } catch (Exception e) {
                android.util.Log.w("ImaSdk", "Tracking ping failed: " + filled + ": " + e);
            }
        });
    }
}
