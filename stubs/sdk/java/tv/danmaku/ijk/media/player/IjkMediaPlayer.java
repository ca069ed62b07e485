// Stand-in for ijkplayer: the native player, without any decoding. It keeps the player's state and
// a playback clock. On prepareAsync it checks that the source can be reached and, for an HLS
// playlist, reads its length (0 for a live one), bitrate and size; then it reports prepared (or
// an error), the video size, seek complete and completion (when the clock reaches a known length)
// through the listeners of the app's player interface, on the looper of the thread that made it
// (the main looper when that has none).
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.video.FileMediaDataSource;
import player.texture.DefaultMediaPlayer;
import player.track.TrackInfo;
import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public class IjkMediaPlayer extends DefaultMediaPlayer {
    public static final int MEDIA_ERROR_UNKNOWN = 1;
    public static final int MEDIA_ERROR_IO = -1004;

    private enum State { IDLE, INITIALIZED, PREPARING, PREPARED, STARTED, PAUSED, COMPLETED, STOPPED, ERROR, END }

    private static final int TIMEOUT_MS = 10000;
    private static final Pattern BANDWIDTH = Pattern.compile("BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");

    private final Handler handler;
    private final Runnable completion = this::complete;
    private State state = State.IDLE;
    /** Counts sources, so that a report for a source reset since is dropped. */
    private int generation;
    private String path;
    private Map<String, String> headers = Collections.emptyMap();
    private IMediaDataSource dataSource;
    private long durationMs;
    private long bitRate;
    private int videoWidth;
    private int videoHeight;
    /** Position when the clock last stopped, or when it started if it runs. */
    private long positionMs;
    /** Uptime when the clock started; -1 while it stands. */
    private long clockStartedAt = -1;
    /** How fast the clock runs: 1 is normal speed. */
    private float speed = 1.0f;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    public void setDataSource(String path) {
        checkState(state == State.IDLE, "setDataSource");
        this.path = path;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map headers) {
        setDataSource(uri.toString());
        this.headers = headers == null ? Collections.emptyMap() : new HashMap<String, String>(headers);
    }

    public void setDataSource(IMediaDataSource dataSource) {
        checkState(state == State.IDLE, "setDataSource");
        this.dataSource = dataSource;
        state = State.INITIALIZED;
    }

    @Override
    public void setDataSource(FileMediaDataSource dataSource) {
        setDataSource((IMediaDataSource) dataSource);
    }

    @Override
    public void prepareAsync() {
        checkState(state == State.INITIALIZED || state == State.STOPPED, "prepareAsync");
        state = State.PREPARING;
        final int source = generation;
        final String url = path;
        final Map<String, String> requestHeaders = headers;
        Thread thread = new Thread(() -> {
            Probe probe = new Probe();
            IOException failure = null;
            try {
                if (url != null) {
                    probe.read(url, requestHeaders);
                }
            } catch (IOException e) {
                failure = e;
            } catch (RuntimeException e) {
                failure = new IOException("Unreadable source " + url, e);
            }
            final IOException error = failure;
            handler.post(() -> prepared(source, probe, error));
        }, "IjkMediaPlayer-prepare");
        thread.setDaemon(true);
        thread.start();
    }

    private void prepared(int source, Probe probe, IOException error) {
        if (source != generation || state != State.PREPARING) {
            return;
        }
        if (error != null) {
            android.util.Log.w("IjkMediaPlayer", "prepare failed: " + path + ": " + error);
            fail(MEDIA_ERROR_IO);
            return;
        }
        durationMs = probe.durationMs;
        bitRate = probe.bitRate;
        videoWidth = probe.width;
        videoHeight = probe.height;
        positionMs = 0;
        state = State.PREPARED;
        notifyOnPrepared();
        if (videoWidth > 0 && videoHeight > 0) {
            notifyOnVideoSizeChanged(videoWidth, videoHeight);
        }
    }

    /** The source is read in the background in any case; prepared is reported when it is read. */
    @Override
    public void prepare() {
        prepareAsync();
    }

    @Override
    public void start() {
        if (state == State.COMPLETED) {
            positionMs = 0;
        }
        checkState(state == State.PREPARED || state == State.STARTED || state == State.PAUSED || state == State.COMPLETED, "start");
        if (state != State.STARTED) {
            state = State.STARTED;
            runClock();
        }
    }

    @Override
    public void pause() {
        if (state == State.STARTED) {
            stopClock();
            state = State.PAUSED;
        }
    }

    @Override
    public void stop() {
        if (state == State.STARTED || state == State.PAUSED || state == State.PREPARED || state == State.COMPLETED) {
            stopClock();
            positionMs = 0;
            state = State.STOPPED;
        }
    }

    @Override
    public void seekTo(long msec) {
        if (state != State.PREPARED && state != State.STARTED && state != State.PAUSED && state != State.COMPLETED) {
            return;
        }
        boolean running = state == State.STARTED;
        stopClock();
        positionMs = Math.max(0, durationMs > 0 ? Math.min(msec, durationMs) : msec);
        if (running) {
            runClock();
        }
        final int source = generation;
        handler.post(() -> {
            if (source == generation) {
                notifyOnSeekComplete();
            }
        });
    }

    @Override
    public boolean isPlaying() {
        return state == State.STARTED;
    }

    @Override
    public long getCurrentPosition() {
        if (clockStartedAt < 0) {
            return positionMs;
        }
        long now = positionMs + (long) ((SystemClock.uptimeMillis() - clockStartedAt) * speed);
        return durationMs > 0 ? Math.min(now, durationMs) : now;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    /** Square pixels once the size is known, 0 before. */
    @Override
    public int getVideoSarNum() {
        return videoWidth > 0 ? 1 : 0;
    }

    @Override
    public int getVideoSarDen() {
        return videoWidth > 0 ? 1 : 0;
    }

    /** Nothing is decoded, so no tracks are known. */
    @Override
    public TrackInfo[] getTrackInfo() {
        return null;
    }

    /** Nothing is drawn, so a surface is only taken, not used. */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    /** Nothing is heard either. */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    /** The clock runs at this speed from now on. */
    public void setSpeed(float speed) {
        boolean running = clockStartedAt >= 0;
        if (running) {
            stopClock();
        }
        this.speed = speed;
        if (running) {
            runClock();
        }
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    /** Back to IDLE: the source and whatever was read from it are dropped. */
    @Override
    public void reset() {
        stopClock();
        generation++;
        handler.removeCallbacksAndMessages(null);
        path = null;
        headers = Collections.emptyMap();
        dataSource = null;
        durationMs = 0;
        bitRate = 0;
        videoWidth = 0;
        videoHeight = 0;
        positionMs = 0;
        state = State.IDLE;
    }

    /** Ends the player: nothing more is reported and no call changes it. */
    @Override
    public void release() {
        reset();
        resetListeners();
        state = State.END;
    }

    /** 0: no decoder (the stand-in decodes nothing). */
    public int getVideoDecoder() {
        return 0;
    }

    public float getVideoOutputFramesPerSecond() {
        return 0f;
    }

    public float getVideoDecodeFramesPerSecond() {
        return 0f;
    }

    public long getVideoCachedDuration() {
        return 0L;
    }

    public long getAudioCachedDuration() {
        return 0L;
    }

    public long getVideoCachedBytes() {
        return 0L;
    }

    public long getAudioCachedBytes() {
        return 0L;
    }

    public long getTcpSpeed() {
        return 0L;
    }

    /** Bits per second of the variant read from the playlist; 0 when unknown. */
    public long getBitRate() {
        return bitRate;
    }

    public long getSeekLoadDuration() {
        return 0L;
    }

    private void runClock() {
        clockStartedAt = SystemClock.uptimeMillis();
        handler.removeCallbacks(completion);
        if (durationMs > 0) {
            handler.postDelayed(completion, (long) (Math.max(0, durationMs - positionMs) / speed));
        }
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        clockStartedAt = -1;
        handler.removeCallbacks(completion);
    }

    private void complete() {
        if (state != State.STARTED) {
            return;
        }
        stopClock();
        positionMs = durationMs;
        state = State.COMPLETED;
        notifyOnCompletion();
    }

    /** Reports an error; an error nobody handles ends in completion. */
    private void fail(int extra) {
        stopClock();
        state = State.ERROR;
        notifyOnError(MEDIA_ERROR_UNKNOWN, extra);
    }

    private void checkState(boolean allowed, String call) {
        if (!allowed) {
            throw new IllegalStateException(call + " called in state " + state);
        }
    }

    /** What prepareAsync learns about a source: that it can be reached and, for HLS, its length. */
    private static final class Probe {
        long durationMs;
        long bitRate;
        int width;
        int height;

        void read(String url, Map<String, String> headers) throws IOException {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (scheme == null || scheme.equals("file")) {
                File file = new File(scheme == null ? url : uri.getPath());
                if (!file.exists()) {
                    throw new IOException("No such file: " + file);
                }
                return;
            }
            String playlist = fetch(url, headers);
            if (playlist == null) {
                return;
            }
            String[] lines = playlist.split("\\r?\\n");
            for (int i = 0; i < lines.length; i++) {
                // A master playlist: its first variant is the one read.
                if (lines[i].startsWith("#EXT-X-STREAM-INF:")) {
                    Matcher bandwidth = BANDWIDTH.matcher(lines[i]);
                    Matcher resolution = RESOLUTION.matcher(lines[i]);
                    if (bandwidth.find()) {
                        bitRate = Long.parseLong(bandwidth.group(1));
                    }
                    if (resolution.find()) {
                        width = Integer.parseInt(resolution.group(1));
                        height = Integer.parseInt(resolution.group(2));
                    }
                    for (int j = i + 1; j < lines.length; j++) {
                        if (!lines[j].trim().isEmpty() && !lines[j].startsWith("#")) {
                            String variant = new URL(new URL(url), lines[j].trim()).toString();
                            String media = fetch(variant, headers);
                            if (media != null) {
                                durationMs = length(media.split("\\r?\\n"));
                            }
                            return;
                        }
                    }
                    return;
                }
            }
            durationMs = length(lines);
        }

        /** The sum of the segments' lengths of a finished (VOD) media playlist; 0 for a live one. */
        private static long length(String[] lines) {
            double seconds = 0;
            boolean ended = false;
            for (String line : lines) {
                if (line.startsWith("#EXTINF:")) {
                    String value = line.substring(8);
                    int comma = value.indexOf(',');
                    seconds += Double.parseDouble(comma < 0 ? value : value.substring(0, comma));
                } else if (line.startsWith("#EXT-X-ENDLIST")) {
                    ended = true;
                }
            }
            return ended ? Math.round(seconds * 1000) : 0;
        }

        /** GETs url; returns its text when it is an HLS playlist, null for any other media. */
        private static String fetch(String url, Map<String, String> headers) throws IOException {
            URLConnection connection = new URL(url).openConnection();
            try {
                connection.setConnectTimeout(TIMEOUT_MS);
                connection.setReadTimeout(TIMEOUT_MS);
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
                if (connection instanceof HttpURLConnection) {
                    int code = ((HttpURLConnection) connection).getResponseCode();
                    if (code >= 400) {
                        throw new IOException("HTTP " + code + " for " + url);
                    }
                }
                String type = String.valueOf(connection.getContentType()).toLowerCase();
                String path = Uri.parse(url).getPath();
                if (!type.contains("mpegurl") && (path == null || !path.endsWith(".m3u8"))) {
                    return null;
                }
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
                    return text.startsWith("#EXTM3U") ? text : null;
                }
            } finally {
                if (connection instanceof HttpURLConnection) {
                    ((HttpURLConnection) connection).disconnect();
                }
            }
        }
    }
}
