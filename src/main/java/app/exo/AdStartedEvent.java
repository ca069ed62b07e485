/*
 * Fits ExoPlayer 2 to the DefaultMediaPlayer contract. setDataSource only records the URI and
 * headers; prepareAsync then builds the ExoPlayer with the patched codec selector and the shared
 * bandwidth meter, picks an HLS or default media source, and prepares without playing. The
 * Player.Listener callbacks turn ExoPlayer states into MediaPlayer-style notifications, guided by
 * the preparing, buffering and seeking flags. Surface and speed live in fields, so values set
 * before prepare are applied when the player is built. reset releases the player so that
 * setDataSource and prepareAsync can run again, and track queries flatten ExoPlayer's track groups
 * into one indexed list.
 */
package app.exo;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import player.texture.DefaultMediaPlayer;
import player.track.DetailedTrackFormat;
import player.track.TrackInfo;

/**
 * The media player on ExoPlayer 2 (the player PatchedCodecSelector patches the decoders of). It
 * reports prepared when the source is first ready, buffering start and end (701/702), rendering
 * start (3), seek complete, the video size, completion and errors through its listeners.
 */
public final class AdStartedEvent extends DefaultMediaPlayer implements Player.Listener {
    /**
     * Decoder lists PatchedCodecSelector has patched, by CodecCacheKey.
     */
    public static final Map decoderCache = new HashMap();

    public ArrayList profileLevelList;

    public final Context context;
    public ExoPlayer player;
    /**
     * Holds the context, bandwidth meter and request headers; prepareAsync asks it for the data
     * source factory, so headers must be set before that call.
     */
    private final DataSourceManager sourceManager = new DataSourceManager();
    private Uri uri;
    private Surface surface;
    /**
     * Kept so that a speed set before prepare is applied when the player is built.
     */
    private float speed = 1.0f;
    private int videoWidth;
    private int videoHeight;
    private int videoSarNum;
    private int videoSarDen;
    /**
     * True from prepareAsync until the first READY or an error; while set, BUFFERING is not
     * reported as 701.
     */
    private boolean preparing;
    /**
     * Set on the first BUFFERING after preparation, so only one 701 is sent, paired with one 702
     * on the next READY.
     */
    private boolean buffering;
    /**
     * Set by seekTo, so the next READY reports seek complete.
     */
    private boolean seeking;

    /**
     * Only the application context is kept. The bandwidth meter is built once and reused by every
     * player that prepareAsync builds, including after reset.
     */
    public AdStartedEvent(Context context) {
        this.context = context.getApplicationContext();
        sourceManager.context = this.context;
        sourceManager.bandwidthMeter = new DefaultBandwidthMeter.Builder(this.context).build();
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map headers) {
        this.uri = uri;
        sourceManager.requestHeaders = headers;
    }

    @Override
    public void prepareAsync() {
        // Fails when called a second time without reset, or before setDataSource has given a URI.
        if (player != null || uri == null) {
            throw new IllegalStateException("prepareAsync called without a source or twice");
        }
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setMediaCodecSelector(new PatchedCodecSelector(this));
        player = new ExoPlayer.Builder(context, renderersFactory)
                .setBandwidthMeter(sourceManager.bandwidthMeter)
                .build();
        player.addListener(this);
        DataSource.Factory dataSourceFactory = sourceManager.createDataSourceFactory(context);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        // HLS playlists go to the HLS source; any other media to the source the URI's type picks.
        MediaSource mediaSource = Util.inferContentType(uri) == C.CONTENT_TYPE_HLS
                ? new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
                : new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(mediaItem);
        player.setMediaSource(mediaSource);
        // Applies the surface and speed stored before the player existed; a null surface leaves
        // video unrendered until setSurface.
        player.setVideoSurface(surface);
        player.setPlaybackParameters(new PlaybackParameters(speed));
        // Preparation must not start playback; start() later sets playWhenReady to true.
        player.setPlayWhenReady(false);
        // Set before prepare(), so the BUFFERING state entered while preparing is suppressed and
        // the first READY reports prepared.
        preparing = true;
        player.prepare();
    }

    /**
     * ExoPlayer only prepares in the background, so this is prepareAsync.
     */
    @Override
    public void prepare() {
        prepareAsync();
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void stop() {
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void seekTo(long position) {
        if (player != null) {
            // Seeks made before prepare are dropped, since there is no player to take them.
            seeking = true;
            player.seekTo(position);
        }
    }

    /**
     * Back to no source: the player is let go and what was learnt of the source is dropped.
     */
    @Override
    public void reset() {
        if (player != null) {
            // The listener is removed first, so the released player sends no more state callbacks
            // into the notify methods.
            player.removeListener(this);
            player.release();
            player = null;
        }
        // With uri cleared, prepareAsync throws until setDataSource is called again; the video
        // size reads as 0.
        uri = null;
        videoWidth = 0;
        videoHeight = 0;
        videoSarNum = 0;
        videoSarDen = 0;
        preparing = false;
        buffering = false;
        seeking = false;
    }

    @Override
    public void release() {
        // The surface outlives reset but not release, which also drops every listener.
        reset();
        surface = null;
        resetListeners();
    }

    @Override
    public TrackInfo[] getTrackInfo() {
        // Null, not an empty array, when there is no player.
        if (player == null) {
            return null;
        }
        ArrayList<TrackInfo> tracks = new ArrayList<>();
        // Tracks are listed group by group, in ExoPlayer's order; getSelectedTrack counts them the
        // same way, so its index points into this array.
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                tracks.add(new TrackInfo(trackTypeOf(group.getType()), format.language, formatOf(format)));
            }
        }
        return tracks.toArray(new TrackInfo[0]);
    }

    /**
     * Index in getTrackInfo of the selected track of the type (1 video, 2 audio, ...), or -1.
     */
    public int getSelectedTrack(int trackType) {
        if (player == null) {
            return -1;
        }
        int index = 0;
        for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
            // index advances over every track of every type, so it matches the position in
            // getTrackInfo. Example: a video group of 2 tracks followed by an audio group whose
            // track 0 is selected gives 2 for type 2.
            for (int i = 0; i < group.length; i++, index++) {
                if (trackTypeOf(group.getType()) == trackType && group.isTrackSelected(i)) {
                    return index;
                }
            }
        }
        return -1;
    }

    /**
     * Maps ExoPlayer track types to 1 video, 2 audio, 3 text and 4 metadata; every other type
     * becomes 0.
     */
    private static int trackTypeOf(int exoTrackType) {
        switch (exoTrackType) {
            case C.TRACK_TYPE_VIDEO:
                return 1;
            case C.TRACK_TYPE_AUDIO:
                return 2;
            case C.TRACK_TYPE_TEXT:
                return 3;
            case C.TRACK_TYPE_METADATA:
                return 4;
            default:
                return 0;
        }
    }

    private static DetailedTrackFormat formatOf(Format format) {
        DetailedTrackFormat trackFormat = new DetailedTrackFormat();
        // The codec string is preferred, with the sample MIME type as fallback. Every other entry
        // is left out when ExoPlayer reports NO_VALUE.
        trackFormat.values.put("ijk-codec-long-name-ui", format.codecs != null ? format.codecs : format.sampleMimeType);
        if (format.bitrate != Format.NO_VALUE) {
            // Integer division: a bitrate of 2500000 becomes "2500 kb/s".
            trackFormat.values.put("ijk-bit-rate-ui", format.bitrate / 1000 + " kb/s");
        }
        if (format.width != Format.NO_VALUE && format.height != Format.NO_VALUE) {
            trackFormat.values.put("ijk-resolution-ui", format.width + " x " + format.height);
        }
        if (format.frameRate != Format.NO_VALUE) {
            trackFormat.values.put("ijk-frame-rate-ui", String.valueOf(format.frameRate));
        }
        if (format.sampleRate != Format.NO_VALUE) {
            trackFormat.values.put("ijk-sample-rate-ui", format.sampleRate + " Hz");
        }
        if (format.channelCount != Format.NO_VALUE) {
            trackFormat.values.put("ijk-channel-ui", String.valueOf(format.channelCount));
        }
        return trackFormat;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // A null holder clears the surface.
        setSurface(holder != null ? holder.getSurface() : null);
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (player != null) {
            // ExoPlayer has a single volume, so the two channels are averaged: 1.0 and 0.5 give
            // 0.75.
            player.setVolume((leftVolume + rightVolume) / 2);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setPlaybackParameters(new PlaybackParameters(speed));
        }
    }

    public float getSpeed() {
        // With a player, reports the speed it actually uses; without one, the stored value.
        return player != null ? player.getPlaybackParameters().speed : speed;
    }

    @Override
    public boolean isPlaying() {
        if (player == null) {
            return false;
        }
        int state = player.getPlaybackState();
        // Counts as playing while READY or BUFFERING with playWhenReady set; when paused, idle or
        // ended, it is false.
        return (state == Player.STATE_READY || state == Player.STATE_BUFFERING) && player.getPlayWhenReady();
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    /**
     * 0 while the length is not known.
     */
    @Override
    public long getDuration() {
        if (player == null) {
            return 0;
        }
        long duration = player.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return videoSarNum;
    }

    @Override
    public int getVideoSarDen() {
        return videoSarDen;
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering during preparation is not reported, and a repeated BUFFERING sends no
                // second 701 before READY.
                if (!preparing && !buffering) {
                    buffering = true;
                    notifyOnInfo(701, player.getBufferedPercentage());
                }
                break;
            case Player.STATE_READY:
                // On READY the order is prepared, then buffering end (702), then seek complete,
                // and finally a buffered-percentage update on every READY.
                if (preparing) {
                    preparing = false;
                    notifyOnPrepared();
                }
                if (buffering) {
                    buffering = false;
                    notifyOnInfo(702, player.getBufferedPercentage());
                }
                if (seeking) {
                    seeking = false;
                    notifyOnSeekComplete();
                }
                notifyOnBufferingUpdate(player.getBufferedPercentage());
                break;
            case Player.STATE_ENDED:
                // Completion is reported each time the player enters ENDED.
                notifyOnCompletion();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Clearing preparing means a READY after the error does not report prepared.
        preparing = false;
        // 1 is MEDIA_ERROR_UNKNOWN; the extra tells ExoPlayer's own error code.
        notifyOnError(1, error.errorCode);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        videoWidth = videoSize.width;
        videoHeight = videoSize.height;
        // The pixel aspect ratio kept as a fraction over 10000.
        videoSarNum = Math.round(videoSize.pixelWidthHeightRatio * 10000);
        videoSarDen = 10000;
        notifyOnVideoSizeChanged(videoWidth, videoHeight);
    }

    @Override
    public void onRenderedFirstFrame() {
        notifyOnInfo(3, 0);
    }
}
