/*
 * Wraps an IjkVideoView inside the BasePlayer layout and forwards playback control (start, pause,
 * seek, speed, volume, source) to that view or to the held VideoPlayerInterface. When either is
 * absent, it returns neutral values such as 0, false or -1. setupDebugView and setPlayerFocusable
 * rebuild the video view through recreateVideoView and then attach fresh PlayerListener callbacks,
 * and stop reruns setupDebugView. A debug overlay TextView shows the text from getMediaInfo, which
 * reads decoder, cache, network and per-track data from an unwrapped IjkMediaPlayer. Each of those
 * reads also appends cache samples to four shared lists that clearCacheLists resets.
 */
package app.player3;

import android.util.TypedValue;
import player.texture.VideoPlayerInterface;
import player.texture.ChannelAdEventListener;
import player.texture.SurfaceTextureMediaPlayer;

import app.coroutine.AdTracker;

import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import player.track.TrackInfo;
import player.track.TrackFormat;
import player.track.DetailedTrackFormat;

import app.player.BasePlayer;

import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * A RelativeLayout-based player whose child views are the IjkVideoView, filling the parent, and
 * the debug TextView, pinned to the top-right. Both are replaced rather than reused whenever the
 * view is rebuilt.
 */
public final class IjkPlayerWrapper extends BasePlayer {

    /**
     * Controls whether refreshDebugInfo writes to the overlay and whether the overlay is shown
     * after setupDebugView.
     */
    public boolean debugMode;
    /**
     * Boxed value passed to every new IjkVideoView; it stays null until setPlayerFocusable runs,
     * and recreateVideoView hands that null on unchanged.
     */
    public Boolean playerFocusable;
    /**
     * Player used for volume, display and the speed pause check, and the source for every
     * statistic in getMediaInfo; recreateVideoView sets it to null whenever it discards an
     * existing video view.
     */
    public VideoPlayerInterface mediaPlayer;
    public IjkVideoView videoView;
    public TextView debugText;
    public String videoPath;
    /**
     * Listener slots are only stored by the setters below; no method in this class calls them.
     */
    public PreparedListener preparedListener;

    public ProgressListener completionListener;
    public InfoListener errorListener;
    public BufferingListener bufferingUpdateListener;
    public SeekListener seekCompleteListener;
    public ErrorListener infoListener;
    public VideoSizeListener videoSizeChangedListener;

    public IjkPlayerWrapper(Context context) {
        super(context);
    }

    /**
     * Created lazily and then shared by every IjkVideoView built in recreateVideoView, so all
     * rebuilt views report to the same listener instance.
     */
    public PlayerListener logListener;

    private ChannelAdEventListener getLogFromNativeListener() {
        if (logListener == null) {
            logListener = new PlayerListener(this);
        }
        return logListener;
    }

    @Override
    public final void refreshDebugInfo() {
        if (debugMode) {
            // setText goes through post so it runs on the thread that owns the view; debugText is
            // null until setupDebugView has run, so debug mode must not be on before that.
            debugText.post(() -> debugText.setText(getMediaInfo()));
        }
    }

    @Override
    public final void showVideoView() {
        // Only affects the current video view; after a rebuild the new view keeps its default
        // visibility until this or start is called.
        if (videoView != null) videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds both child views; the video view comes first, because the listener registrations at
     * the end must target the new instance and not the removed one.
     */
    public final void setupDebugView() {

        playerName = "PlayerLib02";
        version = "0.8.8-2";
        // Passes the stored focus flag, so a value set by setPlayerFocusable survives this
        // rebuild.
        recreateVideoView(this.playerFocusable);


        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int rightMargin = 5;
        lp.topMargin = 5;
        lp.rightMargin = rightMargin;
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Removing the old overlay first keeps repeated calls, such as one per stop, from stacking
        // several debug views on the layout.
        if (debugText != null) removeView(debugText);
        debugText = new TextView(getContext());
        // In sp, so the size follows the user's font scale.
        debugText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        debugText.setTextColor(Color.parseColor("#f1f1f1"));
        debugText.setLayoutParams(lp);
        // Alpha 100 of 255 makes the red background semi-transparent so the video shows through
        // the statistics.
        debugText.setBackgroundColor(Color.argb(100, 240, 10, 10));
        addView(debugText);
        if (debugMode) {
            debugText.setVisibility(View.VISIBLE);
        } else {
            debugText.setVisibility(View.GONE);
        }

        if (videoView != null) {
            // Each registration gets its own PlayerListener, separate from the lazily shared
            // logListener passed to the view's constructor.
            videoView.setOnPreparedListener(new PlayerListener(this));
        }

        if (videoView != null) {
            videoView.setOnCompletionListener(new PlayerListener(this));
        }

        if (videoView != null) {
            videoView.setOnErrorListener(new PlayerListener(this));
        }

    }


    /**
     * Any existing view is detached and the player reference cleared before the new view is added,
     * so only one IjkVideoView is ever a child of this layout after the call.
     */
    public final void recreateVideoView(Boolean playerFocusable) {
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp1.topMargin = 0;
        int leftMargin = 0;
        lp1.leftMargin = leftMargin;
        if (videoView != null) {
            removeView(videoView);
            mediaPlayer = null;
        }
        videoView = new IjkVideoView(getContext(), playerFocusable, getLogFromNativeListener());
        videoView.setLayoutParams(lp1);
        addView(videoView);
    }

    /**
     * Values from 1000 ms up are shown in seconds with two decimals, smaller ones in whole
     * milliseconds: 1500 gives "1.50 sec" and 999 gives "999 msec".
     */
    public static String formatDuration(long paramLong) {
        String str;
        if (paramLong >= 1000L) {
            str = String.format(Locale.US, "%.2f sec", new Object[]{
                    Float.valueOf((float) paramLong / 1000.0F)
            });
        } else {
            str = String.format(Locale.US, "%d msec", new Object[]{
                    Long.valueOf(paramLong)
            });
        }
        return str;
    }

    /**
     * Uses decimal units (1000, not 1024): 250000 gives "0.25 MB", 2500 gives "2.5 KB" and 99
     * gives "99 B". Values from 100000 up switch to MB, so MB output starts at "0.10 MB".
     */
    public static String formatSize(long paramLong) {
        String str;
        if (paramLong >= 100000L) {
            str = String.format(Locale.US, "%.2f MB", new Object[]{
                    Float.valueOf(paramLong / 1000.0F / 1000.0F
            )});
        } else if (paramLong >= 100L) {
            str = String.format(Locale.US, "%.1f KB", new Object[]{
                    Float.valueOf(paramLong / 1000.0F)
            });
        } else {
            str = String.format(Locale.US, "%d B", new Object[]{
                    Long.valueOf(paramLong)
            });
        }
        return str;
    }

    // Formats a millisecond duration as [h]h:mm:ss or mm:ss, "--:--" when unknown
    private static String formatMillisecondDuration(long duration) {
        // All parts are computed before the sign check; for zero or negative input they are simply
        // unused.
        long totalSeconds = duration / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        String str;
        if (duration <= 0L) {
            str = "--:--";
        } else if (hours >= 100L) {
            str = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        } else if (hours > 0L) {
            str = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            str = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        return str;
    }

    /**
     * Unwraps at most one SurfaceTextureMediaPlayer layer to reach an IjkMediaPlayer. Any other
     * player type, a null player or an exception during the lookup yields null, which callers turn
     * into their -1 or skip value.
     */
    private IjkMediaPlayer getIjkMediaPlayer() {
        IjkMediaPlayer localIjkMediaPlayer = null;
        try {
            VideoPlayerInterface localVideoAdPlayer = getIMediaPlayer();
            if ((localVideoAdPlayer instanceof IjkMediaPlayer)) {
                localIjkMediaPlayer = (IjkMediaPlayer) localVideoAdPlayer;
            } else if ((localVideoAdPlayer instanceof  SurfaceTextureMediaPlayer)) {
                VideoPlayerInterface localIMediaPlayer = ((SurfaceTextureMediaPlayer) localVideoAdPlayer).player;
                if (localIMediaPlayer != null) {
                    if ((localIMediaPlayer instanceof IjkMediaPlayer)) {
                        localIjkMediaPlayer = (IjkMediaPlayer) localIMediaPlayer;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return localIjkMediaPlayer;
    }

    public long getAudioCachedBytes() {
        IjkMediaPlayer localIjkMediaPlayer = getIjkMediaPlayer();
        // -1 marks "no Ijk player available", which is distinct from a real empty cache of 0
        // bytes.
        return localIjkMediaPlayer != null ? localIjkMediaPlayer.getAudioCachedBytes() : -1L;
    }

    public long getAudioCachedDuration() {
        IjkMediaPlayer localIjkMediaPlayer = getIjkMediaPlayer();
        return localIjkMediaPlayer != null ? localIjkMediaPlayer.getAudioCachedDuration() : -1L;
    }

    @Override
    public Bitmap getCaptureImage() {
        return null;
    }

    @Override
    public long getCurrentPosition() {
        return videoView != null ?
                videoView.getCurrentPosition() : 0L;
    }

    @Override
    public int getDecoder() {
        // Returns a fixed decoder code regardless of what getIjkMediaPlayer().getVideoDecoder()
        // reports.
        return 2;
    }

    @Override
    public long getDuration() {
        return videoView != null ?
                videoView.getDuration() : 0L;
    }

    @Override
    public float getFpsDecode() {
        // -1 is returned when there is no Ijk player or the native query throws, so callers can
        // tell "unavailable" apart from a real rate of 0.
        float fpsDecode = -1.0F;
        try {
            IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer();
            if (ijkMediaPlayer != null) {
                fpsDecode = ijkMediaPlayer.getVideoDecodeFramesPerSecond();
            }
        } catch (Exception ignored) {
        }
        return fpsDecode;
    }

    @Override
    public float getFpsOutput() {
        float fpsOutput = -1.0F;

        try {
            IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer();
            if (ijkMediaPlayer != null) {
                fpsOutput = ijkMediaPlayer.getVideoOutputFramesPerSecond();
            }
        } catch (Exception ignored) {

        }
        return fpsOutput;
    }

    public VideoPlayerInterface getIMediaPlayer() {
        return mediaPlayer;
    }

    public IjkVideoView getIjkVideoView() {
        return videoView;
    }

    /**
     * Builds a multi-line CRLF-separated report: duration first, then decoder and cache statistics
     * when an Ijk player can be unwrapped, then one block per track. The result is "no message"
     * when mediaPlayer is null.
     */
    public String getMediaInfo() {
        VideoPlayerInterface aVideoAdPlayer = this.getIMediaPlayer();
        String str;
        if (aVideoAdPlayer == null) {
            str = "no message";
        } else {
            // Type codes 1 and 2 match the video and audio cases in the track-type switch below.
            int videoTrackIndex = AdTracker.getSelectedTrack(aVideoAdPlayer, 1);
            int audioTrackIndex = AdTracker.getSelectedTrack(aVideoAdPlayer, 2);
            StringBuilder videoOutInfoStr = new StringBuilder();

            StringBuilder durationLine = new StringBuilder();
            durationLine.append(getResources().getString(R.string.lib_player2_info_duration)).append(" ");
            durationLine.append(formatMillisecondDuration(aVideoAdPlayer.getDuration()));
            videoOutInfoStr.append(durationLine.toString());
            videoOutInfoStr.append("\r\n");

            // These strings are assigned only inside the Ijk branch and used only there, so a
            // non-Ijk player gets duration and tracks but no statistics.
            String vCacheDurationStr, aCacheDurationStr, vCacheSizeStr, aCacheSizeStr, tcpSpeedStr, seekLoadDurationStr, bitrateStr, fpsString;

            IjkMediaPlayer ijkMediaPlayer = this.getIjkMediaPlayer();
            if (ijkMediaPlayer != null) {
                // Decoder codes 1 and 2 are labelled; 0 and any other value show " - ".
                switch (ijkMediaPlayer.getVideoDecoder()) {
                    case 0:
                    default:
                        videoOutInfoStr.append("vdec：").append(" - ").append("\r\n");
                        break;
                    case 1:
                        videoOutInfoStr.append("vdec：").append("avcodec").append("\r\n");
                        break;
                    case 2:
                        videoOutInfoStr.append("vdec：").append("MediaCodec").append("\r\n");
                        break;
                }

                float fpsOutput = ijkMediaPlayer.getVideoOutputFramesPerSecond();
                float fpsDecode = ijkMediaPlayer.getVideoDecodeFramesPerSecond();
                long vCacheDuration = ijkMediaPlayer.getVideoCachedDuration();
                long aCacheDuration = ijkMediaPlayer.getAudioCachedDuration();
                long vCacheSize = ijkMediaPlayer.getVideoCachedBytes();
                long aCacheSize = ijkMediaPlayer.getAudioCachedBytes();
                long tcpSpeed = ijkMediaPlayer.getTcpSpeed();
                long bitrate = ijkMediaPlayer.getBitRate();
                long seekLoadDuration = ijkMediaPlayer.getSeekLoadDuration();
                // Sample history is capped so the lists stay bounded
                if (vCacheDurations.size() < 14400) {
                    vCacheDurations.add((double) vCacheDuration);
                    aCacheDurations.add((double) aCacheDuration);
                    vCacheBytes.add((double) vCacheSize);
                    aCacheBytes.add((double) aCacheSize);
                }
                // Decode rate comes first, then output rate, e.g. "24.00 / 23.98".
                fpsString = String.format(Locale.US, "%.2f / %.2f", fpsDecode, fpsOutput);
                vCacheDurationStr = formatDuration(vCacheDuration);
                vCacheSizeStr = formatSize(vCacheSize);
                vCacheDurationStr = String.format(Locale.US, "%s, %s", vCacheDurationStr, vCacheSizeStr);
                aCacheDurationStr = formatDuration(aCacheDuration);
                aCacheSizeStr = formatSize(aCacheSize);
                aCacheDurationStr = String.format(Locale.US, "%s, %s", aCacheDurationStr, aCacheSizeStr);
                // Zero and negative speeds both print "0 B/s" rather than going through the unit
                // scaling.
                if (tcpSpeed <= 0L) {
                    tcpSpeedStr = "0 B/s";
                } else {
                    float tcpSpeedBPerS = (float) tcpSpeed;
                    // Multiplying by 1000 and dividing by 1000 leaves the value as is, apart from
                    // float rounding, so the reported speed is read as bytes per second: 2500000
                    // gives "2.50 MB/s", 1500 gives "1.5 KB/s" and 800 gives "800 B/s".
                    tcpSpeedBPerS = (1000.0F * tcpSpeedBPerS / (float) 1000L);

                    if (tcpSpeedBPerS >= 1000000.0F) {
                        tcpSpeedStr = String.format(Locale.US, "%.2f MB/s",
                                tcpSpeedBPerS / 1000.0F / 1000.0F);
                    } else if (tcpSpeedBPerS >= 1000.0F) {
                        tcpSpeedStr = String.format(Locale.US, "%.1f KB/s", tcpSpeedBPerS / 1000.0F);
                    } else {
                        tcpSpeedStr = String.format(Locale.US, "%d B/s",
                                (long) tcpSpeedBPerS);
                    }
                }
                seekLoadDurationStr = String.format(Locale.US, "%d ms", seekLoadDuration);
                // The bitrate is divided by 1000 with two decimals, so 128000 prints "128.00 kbs".
                bitrateStr = String.format(Locale.US, "%.2f kbs", bitrate / 1000.0F);
                videoOutInfoStr.append("fps：" + fpsString);
                videoOutInfoStr.append("\r\n");
                videoOutInfoStr.append("vCache：" + vCacheDurationStr);
                videoOutInfoStr.append("\r\n");
                videoOutInfoStr.append("aCache：" + aCacheDurationStr);
                videoOutInfoStr.append("\r\n");
                videoOutInfoStr.append("TcpSpeed：" + tcpSpeedStr);
                videoOutInfoStr.append("\r\n");
                videoOutInfoStr.append("Bitrate：" + bitrateStr);
                videoOutInfoStr.append("\r\n");
                videoOutInfoStr.append("SeekLoadDuration：" + seekLoadDurationStr);
                videoOutInfoStr.append("\r\n");
            }

            TrackInfo[] info = aVideoAdPlayer.getTrackInfo();
            if (info != null) {
                // i starts at -1 and is incremented first, so it equals each track's array
                // position; that position is compared with the selected video and audio indices.
                int i = -1;
                for (TrackInfo trackInfo : info) {
                    ++i;
                    TrackFormat mediaFormat = trackInfo.getFormat();
                    int trackType = trackInfo.getTrackType();

                    // Video is tested before audio, so if both selected indices point to the same
                    // position, the track is labelled only as video.
                    if (i == videoTrackIndex) {
                        videoOutInfoStr.append(getContext().
                                getString(R.string.lib_player2_info_track, i)
                                + " " + getContext().getString(R.string.lib_player2_media_info_video_track));
                        videoOutInfoStr.append("\r\n");
                    } else if (i == audioTrackIndex) {
                        videoOutInfoStr.append(getContext().
                                getString(R.string.lib_player2_info_track, i)
                                + " " + getContext().getString(R.string.lib_player2_media_info_audio_track));
                        videoOutInfoStr.append("\r\n");
                    } else {
                        videoOutInfoStr.append(getContext().
                                getString(R.string.lib_player2_info_track, i));
                        videoOutInfoStr.append("\r\n");
                    }

                    StringBuilder typeLine = new StringBuilder();
                    typeLine.append(getResources().getString(R.string.lib_player2_media_info_info_type)).append("：");
                    String typeName;
                    // Codes 1 to 5 map to video, audio, timed text, metadata and subtitle labels;
                    // anything else is labelled unknown.
                    switch (trackType) {
                        case 1:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_track_type_video);
                            break;
                        case 2:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_track_type_audio);
                            break;
                        case 3:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_timedtext_track);
                            break;
                        case 4:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_metadata_track);
                            break;
                        case 5:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_subtitle_track);
                            break;
                        default:
                            typeName = this.getContext().getString(R.string.lib_player2_media_info_unknown_track);
                    }
                    videoOutInfoStr.append(typeLine.append(typeName).toString());
                    videoOutInfoStr.append("\r\n");
                    if (mediaFormat != null) {
                        // Codec details are shown only for DetailedTrackFormat instances. Video
                        // tracks get codec, profile, pixel format, resolution, frame rate and
                        // bitrate; audio tracks get bitrate only; other track types get no detail
                        // lines.
                        if (mediaFormat instanceof DetailedTrackFormat) {
                            switch (trackType) {
                                case 1:
                                    StringBuilder codecLine = new StringBuilder();
                                    codecLine.append(this.getResources().getString(R.string.lib_player2_media_info_video_track_codec)).append("：");
                                    String codecText = codecLine.append(mediaFormat.getString("ijk-codec-long-name-ui")).toString();
                                    videoOutInfoStr.append(codecText);
                                    videoOutInfoStr.append("\r\n");
                                    StringBuilder profileLine = new StringBuilder();
                                    profileLine.append(this.getResources().getString(R.string.lib_player2_media_info_video_track_profile)).append("：");
                                    String profileText = profileLine.append(mediaFormat.getString("ijk-profile-level-ui")).toString();
                                    videoOutInfoStr.append(profileText);
                                    videoOutInfoStr.append("\r\n");
                                    StringBuilder pixelLine = new StringBuilder();
                                    pixelLine.append(this.getResources().getString(R.string.lib_player2_media_info_video_track_pixel)).append("：");
                                    String pixelText = pixelLine.append(mediaFormat.getString("ijk-pixel-format-ui")).toString();
                                    videoOutInfoStr.append(pixelText);
                                    videoOutInfoStr.append("\r\n");
                                    StringBuilder resolutionLine = new StringBuilder();
                                    resolutionLine.append(this.getResources().getString(R.string.lib_player2_media_info_video_track_res)).append("：");
                                    String resolutionText = resolutionLine.append(mediaFormat.getString("ijk-resolution-ui")).toString();
                                    videoOutInfoStr.append(resolutionText);
                                    videoOutInfoStr.append("\r\n");
                                    StringBuilder frameRateLine = new StringBuilder();
                                    frameRateLine.append(this.getResources().getString(R.string.lib_player2_media_info_video_track_framerate)).append("：");
                                    String frameRateText = frameRateLine.append(mediaFormat.getString("ijk-frame-rate-ui")).toString();
                                    videoOutInfoStr.append(frameRateText);
                                    videoOutInfoStr.append("\r\n");
                                    StringBuilder bitrateLine = new StringBuilder();
                                    bitrateLine.append(this.getResources().getString(R.string.lib_player2_media_info_info_bitrate)).append("：");
                                    String bitrateText = bitrateLine.append(mediaFormat.getString("ijk-bit-rate-ui")).toString();
                                    videoOutInfoStr.append(bitrateText);
                                    videoOutInfoStr.append("\r\n");
                                    break;
                                case 2:
                                    StringBuilder audioBitrateLine = new StringBuilder();
                                    audioBitrateLine.append(this.getResources().getString(R.string.lib_player2_media_info_info_bitrate)).append("：");
                                    String audioBitrateText = audioBitrateLine.append(mediaFormat.getString("ijk-bit-rate-ui")).toString();
                                    videoOutInfoStr.append(audioBitrateText);
                                    videoOutInfoStr.append("\r\n");
                                    break;
                            }
                        }
                    }

                }
            }
            str = videoOutInfoStr.toString();
        }
        return str;
    }

    @Override
    public BasePlayer getPlayer() {
        return this;
    }

    @Override
    public float getSpeed() {
        // Yields 0 when there is no video view or the view throws, so 0 here means "unknown", not
        // a stopped playback rate.
        float ijkMediaPlayer = 0;
        try {
            if (videoView != null) {
                ijkMediaPlayer = videoView.getSpeed();
            }
        } catch (Exception ignored) {

        }
        return ijkMediaPlayer;
    }

    public long getVideoCachedBytes() {
        IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer();
        return ijkMediaPlayer != null ? ijkMediaPlayer.getVideoCachedBytes() : -1L;
    }

    public long getVideoCachedDuration() {
        IjkMediaPlayer ijkMediaPlayer = getIjkMediaPlayer();
        return ijkMediaPlayer != null ? ijkMediaPlayer.getVideoCachedDuration() : -1L;
    }

    @Override
    public int getVideoHeight() {
        // Reports the measured size of this layout, not the decoded frame size, so it is 0 before
        // the first measure pass.
        return getMeasuredHeight();
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public int getVideoWidth() {
        return getMeasuredWidth();
    }

    public final void clearCacheLists() {
        // clear() empties the instance that earlier getter callers may still hold, and the fresh
        // list means those callers never see later samples.
        if (vCacheDurations != null) {
            vCacheDurations.clear();
            vCacheDurations = new ArrayList<>();
        }
        if (aCacheDurations != null) {
            aCacheDurations.clear();
            aCacheDurations = new ArrayList<>();
        }
        if (vCacheBytes != null) {
            vCacheBytes.clear();
            vCacheBytes = new ArrayList<>();
        }
        if (aCacheBytes != null) {
            aCacheBytes.clear();
            aCacheBytes = new ArrayList<>();
        }
    }

    @Override
    public final boolean isPlaying() {
        if (videoView != null) {
            return videoView.isPlaying();
        }
        return false;
    }

    @Override
    public final boolean isSeekable() {
        // Needs a duration above 1 ms, so it is false for live or unknown streams reporting 0 and
        // also whenever no video view exists.
        return this.getDuration() > 1L;
    }

    @Override
    public final void pause() {
        if (videoView != null) videoView.pause();
    }

    @Override
    public final void release() {
        // Releases through the view and then the held player; either step is skipped when its
        // object is null, and neither reference is cleared afterwards.
        if (videoView != null) videoView.g();
        if (mediaPlayer != null) mediaPlayer.release();


    }

    @Override
    public final void seekTo(long paramLong) {
        if (videoView != null) {
            // The position is cast to int milliseconds, so values beyond Integer.MAX_VALUE (about
            // 24.8 days) wrap around before reaching the view.
            videoView.seekTo((int) paramLong);
        }
    }

    /**
     * Sample histories appended by each getMediaInfo call that finds an Ijk player; the getters
     * below return these same instances, not copies.
     */
    public ArrayList<Double> aCacheBytes = new ArrayList<>();
    public ArrayList<Double> aCacheDurations = new ArrayList<>();
    public ArrayList<Double> vCacheBytes = new ArrayList<>();
    public ArrayList<Double> vCacheDurations = new ArrayList<>();

    public ArrayList<Double> getACacheBytesList() {
        return aCacheBytes;
    }

    public ArrayList<Double> getACacheDurationList() {
        return aCacheDurations;
    }

    public ArrayList<Double> getVCacheBytesList() {
        return vCacheBytes;
    }

    public ArrayList<Double> getVCacheDurationList() {
        return vCacheDurations;
    }

    @Override
    public void setAspectRatio(int paramInt) {
        // Codes 0, 1, 3, 4 and 5 pass through unchanged; every other value, such as 2 or -1, falls
        // to the default and becomes 4. getIjkVideoView must be non-null before this is called.
        switch (paramInt) {
            default:
                getIjkVideoView().setAspectRatio(4);
                break;
            case 0:
                getIjkVideoView().setAspectRatio(0);
                break;
            case 1:
                getIjkVideoView().setAspectRatio(1);
                break;
            case 3:
                getIjkVideoView().setAspectRatio(3);
                break;
            case 4:
                getIjkVideoView().setAspectRatio(4);
                break;
            case 5:
                getIjkVideoView().setAspectRatio(5);
        }
    }

    @Override
    public void setDebugMode(boolean paramBoolean) {
        this.debugMode = paramBoolean;
        if (paramBoolean) {
            this.debugText.setVisibility(View.VISIBLE);
        } else {
            this.debugText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder paramSurfaceHolder) {
        // The display goes only to the held player; the call does nothing when recreateVideoView
        // has cleared it or it was never set.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(paramSurfaceHolder);
        }
    }

    @Override
    public void setLogEnabled(boolean enabled) {
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener paramOnBufferingUpdateListener) {
        bufferingUpdateListener = paramOnBufferingUpdateListener;
    }

    @Override
    public void setOnCompletionListener(ProgressListener paramOnCompletionListener) {
        completionListener = paramOnCompletionListener;
    }

    @Override
    public void setOnErrorListener(InfoListener paramOnErrorListener) {
        errorListener = paramOnErrorListener;
    }

    @Override
    public void setOnInfoListener(ErrorListener paramOnInfoListener) {
        infoListener = paramOnInfoListener;
    }

    @Override
    public void setOnPreparedListener(PreparedListener paramOnPreparedListener) {
        preparedListener = paramOnPreparedListener;
    }

    @Override
    public void setOnSeekCompleteListener(SeekListener paramOnSeekCompleteListener) {
        seekCompleteListener = paramOnSeekCompleteListener;
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener paramOnVideoSizeChangedListener) {
        videoSizeChangedListener = paramOnVideoSizeChangedListener;
    }

    @Override
    public void setPlayerFocusable(boolean paramBoolean) {
        // Rebuilding is the only way the flag reaches the view, because IjkVideoView takes it in
        // its constructor; the three listeners are reattached because the new view starts without
        // them, while the debug overlay is left as it was.
        playerFocusable = paramBoolean;
        recreateVideoView(playerFocusable);
        videoView.setOnPreparedListener(new PlayerListener(this));
        videoView.setOnCompletionListener(new PlayerListener(this));
        videoView.setOnErrorListener(new PlayerListener(this));
    }

    @Override
    public void setScreenOnWhilePlaying(boolean paramBoolean) {
    }

    @Override
    public void setSpeed(float paramFloat) {
        if (videoView != null) {
            // A null player takes this branch too, so the speed is still forwarded. When a player
            // exists but is not playing, it is paused after the change, which leaves a stopped
            // player paused.
            if (mediaPlayer == null || mediaPlayer.isPlaying()) {
                videoView.setSpeed(paramFloat);
            } else {
                videoView.setSpeed(paramFloat);
                mediaPlayer.pause();
            }
        } else {
            // With no video view, the speed is not stored anywhere; the user sees a toast and the
            // call is logged instead.
            Toast.makeText(getContext(), getResources().getString(R.string.lib_player2_meg_nativeplayer_not_support_setspeed), Toast.LENGTH_SHORT).show();
            Log.debug("native player", "not support setSpeed! ");
        }
    }

    @Override
    public void setVideoPath(String paramString) {
        // The path is kept even without a view, so getVideoPath still returns it; setVideoURI then
        // overwrites it with the parsed Uri's string form.
        videoPath = paramString;
        if (videoView != null) {
            setVideoURI(Uri.parse(paramString));
        }
    }

    @Override
    public void setVideoURI(Uri paramUri) {
        videoPath = paramUri.toString();
        // The request headers come from BasePlayer's user agent and referer getters on every call,
        // so changes to those values take effect at the next source change.
        HashMap m = new HashMap<>();
        m.put("User-Agent", this.getUserAgent());
        m.put("referer", this.getReferer());
        if (videoView != null) {
            videoView.f(paramUri, m);
        }
    }

    @Override
    public final void setVolume(float paramFloat1, float paramFloat2) {
        // Volume is applied only to the held player; it is not stored, so it is lost when
        // recreateVideoView clears that reference.
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(paramFloat1, paramFloat2);
        }
    }

    @Override
    public final void start() {
        if (videoView != null) {
            // The view is made visible before starting, so a view hidden earlier shows again when
            // playback begins.
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
        }
    }

    @Override
    public final void stop() {
        if (videoView != null) {
            // The current view is shut down first, and setupDebugView then replaces it with a
            // fresh IjkVideoView. This class passes no source to the new view, so setVideoPath or
            // setVideoURI must be called again before start can play anything.
            videoView.g();
        }
        setupDebugView();
    }

}
