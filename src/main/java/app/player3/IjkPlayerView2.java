/*
 * Wraps an IjkVideoView inside a BasePlayer layout and forwards playback control, timing and speed
 * calls to that view or to a separately held VideoPlayerInterface. initPlayer builds the video
 * view and a top-right TextView overlay, then hooks the view's callbacks to ExoListenerAdapter
 * instances. stop and setPlayerFocusable both rebuild the video view, and rebuilding also drops
 * the held media player. The listener setters only store listeners in public fields for other code
 * to read. When debug mode is on, refreshDebugInfo fills the overlay on the UI thread with a text
 * report of the duration and of each track's type, language and codec details.
 */
package app.player3;

import player.texture.VideoPlayerInterface;

import app.coroutine.AdTracker;

import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import player.track.DetailedTrackFormat;
import player.track.TrackFormat;
import player.track.TrackInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.SurfaceHolder;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.normedex.lib.utils.Log;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.player.BasePlayer;
import tv.danmaku.ijk.media.example.widget.media.IjkVideoView;

/**
 * Player view backed by an IjkVideoView, with an optional debug overlay showing media info.
 */
public final class IjkPlayerView2 extends BasePlayer {
    /**
     * Created by recreateVideoView and replaced on every stop or focus change, so any reference
     * held elsewhere can go stale.
     */
    public IjkVideoView videoView;
    /**
     * Debug overlay that is null until initPlayer runs, so setDebugMode and refreshDebugInfo need
     * initPlayer to be called first.
     */
    public TextView infoView;
    /**
     * Set to null whenever the video view is recreated; while it is null, setDisplay and setVolume
     * do nothing and getMediaInfo returns "no message".
     */
    public VideoPlayerInterface mediaPlayer;
    /**
     * Boxed and null until setPlayerFocusable is called, and passed unchanged to the IjkVideoView
     * constructor.
     */
    public Boolean playerFocusable;
    /**
     * Decides whether the overlay is visible and whether refreshDebugInfo posts an update at all.
     */
    public boolean debugMode;


    /**
     * Updated by both setVideoPath and setVideoURI, and not reapplied when stop rebuilds the video
     * view.
     */
    public String videoPath;

    /**
     * Listener fields are only written by the setters below; nothing in this class invokes them.
     */
    public PreparedListener preparedListener;
    public ProgressListener completionListener;
    public BufferingListener bufferingUpdateListener;
    public SeekListener seekCompleteListener;
    public VideoSizeListener videoSizeChangedListener;
    /**
     * The field types are crossed relative to the names: errorListener holds an InfoListener and
     * infoListener holds an ErrorListener.
     */
    public InfoListener errorListener;
    public ErrorListener infoListener;

    public IjkPlayerView2(Context context) {
        super(context);
    }

    // Static access to the media info text for the posted debug overlay task.
    public static String readMediaInfo(IjkPlayerView2 view) {
        return view.getMediaInfo();
    }

    @Override
    public final void refreshDebugInfo() {
        // The text is built inside the posted runnable, so it reflects player state at the moment
        // the UI thread runs the task, not at the moment of the call.
        if (debugMode) {
            infoView.post(() -> infoView.setText(getMediaInfo()));
        }
    }

    @Override
    public final void showVideoView() {
        if (videoView != null) {
            videoView.setVisibility(VISIBLE);
        }
    }

    private String getMediaInfo(){
        // This local shadows the field; reading through the getter gives the same value.
        VideoPlayerInterface mediaPlayer = getIMediaPlayer();
            if(mediaPlayer == null){
                return "no message";
            }
            // Starts at -1 because it is incremented before each comparison, so the first track is
            // index 0.
            int trackIndex = -1;
            // The second argument follows the track-type numbering used below, 1 for video and 2
            // for audio, and the results are compared against each loop index.
            int selectedVideoTrack = AdTracker.getSelectedTrack(mediaPlayer, 1);
            int selectedAudioTrack = AdTracker.getSelectedTrack(mediaPlayer, 2);

            StringBuilder stringBuilder = new StringBuilder();
            String hms;
            // Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2, seconds 3725 % 60 = 5,
            // which prints as "01:02:05".
            long duration = mediaPlayer.getDuration();
            long seconds = duration / 1000L % 60L;
            long minutes = duration / 1000L / 60L % 60L;
            long hours = duration / 1000L / 3600L;
            // A zero or negative duration is shown as "--:--" rather than as a time.
            if (duration <= 0L) {
                hms = "--:--";
            } else if (hours >= 100L) {
                hms = String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
            } else if (hours > 0L) {
                hms = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
            } else {
                hms = String.format(Locale.US, "%02d:%02d", minutes, seconds);
            }
            // Every line of the report ends in "\r\n".
            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_duration)).append(" ").append(hms);
            stringBuilder.append("\r\n");
            TrackInfo[] trackInfo = mediaPlayer.getTrackInfo();
            if (trackInfo != null) {
                String language;
                for (TrackInfo info : trackInfo) {
                    int type;
                    trackIndex ++;
                    type = info.getTrackType();
                    // A track that matches the selected video index is labelled as selected video
                    // and is not also checked against the audio index.
                    if (trackIndex == selectedVideoTrack) {
                        stringBuilder.append(getContext().getString(R.string.app_player_mediainfo_stream, trackIndex)).append(" ")
                                .append(getContext().getString(R.string.app_player_mediainfo_stream_selected_video));
                        stringBuilder.append("\r\n");
                    } else {
                        if (trackIndex == selectedAudioTrack) {
                            stringBuilder.append(getContext().getString(R.string.app_player_mediainfo_stream, trackIndex)).append(" ")
                                    .append(getContext().getString(R.string.app_player_mediainfo_stream_selected_audio));
                            stringBuilder.append("\r\n");
                        } else {
                            stringBuilder.append(getContext().getString(R.string.app_player_mediainfo_stream, trackIndex));
                            stringBuilder.append("\r\n");
                        }
                    }
                    // Track types: 1 video, 2 audio, 3 timed text, 4 subtitle, 5 metadata
                    stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_type)).append("：")
                            .append(type == 1 ? getContext().getString(R.string.app_player_mediainfo_stream_type_video) :
                                    type == 2 ? getContext().getString(R.string.app_player_mediainfo_stream_type_audio) :
                                            type == 3 ? getContext().getString(R.string.app_player_mediainfo_stream_type_timedtext) :
                                                    type == 4 ? getContext().getString(R.string.app_player_mediainfo_stream_type_subtitle) :
                                                            type == 5 ? getContext().getString(R.string.app_player_mediainfo_stream_type_metadata) :
                                                                    getContext().getString(R.string.unknown)
                            );
                    stringBuilder.append("\r\n");
                    language = info.getLanguage();
                    // TextUtils.isEmpty covers both null and "", and either one becomes "und".
                    if (TextUtils.isEmpty(language)) {
                        language = "und";
                    }
                    stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_language)).append("：").append(language);
                    stringBuilder.append("\r\n");
                    TrackFormat format;
                    // Tracks whose format is missing or not a DetailedTrackFormat stop after the
                    // type and language lines.
                    if ((format = info.getFormat()) == null || !(format instanceof DetailedTrackFormat)) {
                        continue;
                    }
                    // Codec details are written only for types 1 and 2; other types fall out of
                    // the switch with nothing added.
                    switch (type) {
                        case 1:
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_long_name)).append("：");
                            stringBuilder.append(format.getValue("ijk-codec-long-name-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_profile_level)).append("：");
                            stringBuilder.append(format.getValue("ijk-profile-level-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_pixel_format)).append("：");
                            stringBuilder.append(format.getValue("ijk-pixel-format-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_resolution)).append("：");
                            stringBuilder.append(format.getValue("ijk-resolution-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_frame_rate)).append("：");
                            stringBuilder.append(format.getValue("ijk-frame-rate-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_bit_rate)).append("：");
                            stringBuilder.append(format.getValue("ijk-bit-rate-ui"));
                            stringBuilder.append("\r\n");
                            break;
                        // Audio shares the codec name, profile and bit rate keys with video, and
                        // swaps resolution, pixel format and frame rate for sample rate and
                        // channel.
                        case 2:
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_long_name)).append("：");
                            stringBuilder.append(format.getValue("ijk-codec-long-name-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_profile_level)).append("：");
                            stringBuilder.append(format.getValue("ijk-profile-level-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_sample_rate)).append("：");
                            stringBuilder.append(format.getValue("ijk-sample-rate-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_codec_channel)).append("：");
                            stringBuilder.append(format.getValue("ijk-channel-ui"));
                            stringBuilder.append("\r\n");
                            stringBuilder.append(getResources().getString(R.string.app_player_mediainfo_stream_bit_rate)).append("：");
                            stringBuilder.append(format.getValue("ijk-bit-rate-ui"));
                            stringBuilder.append("\r\n");
                    }

                }
            }
            return stringBuilder.toString();

    }

    /**
     * Rebuilds the video view and replaces the overlay. stop() runs it again, so each call swaps
     * in a new TextView on this layout.
     */
    public final void initPlayer() {
        // These fields are inherited from BasePlayer and are reset on every call, including the
        // calls made through stop.
        playerName = "PlayerLib04";
        version = "2.18.1";
        // The video view is added before the overlay, so the overlay comes later in RelativeLayout
        // child order and is drawn on top of the video.
        recreateVideoView(playerFocusable);
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        int margin = 5;
        params.topMargin = margin;
        params.rightMargin = margin;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Removing the previous overlay keeps repeated calls from stacking TextViews on this
        // layout.
        if (infoView != null) {
            removeView(infoView);
        }
        infoView = new TextView(this.getContext());
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        infoView.setTextColor(Color.parseColor("#f1f1f1"));
        infoView.setLayoutParams(params);
        // An alpha of 100 out of 255 makes the red background partly see-through over the video.
        infoView.setBackgroundColor(Color.argb(100, 240, 10, 10));
        this.addView(infoView);
        // The new overlay inherits the current debugMode, so a debug session survives stop.
        if (debugMode) {
            infoView.setVisibility(VISIBLE);
        } else {
            infoView.setVisibility(GONE);
        }

        // Each callback is registered with its own new ExoListenerAdapter that wraps this view.
        if (videoView != null) {
            videoView.setOnPreparedListener(new ExoListenerAdapter(this));
        }
        if (videoView != null) {
            videoView.setOnCompletionListener(new ExoListenerAdapter(this));
        }
        if (videoView != null) {
            videoView.setOnErrorListener(new ExoListenerAdapter(this));
        }
        if (videoView != null) {
            videoView.setOnVideoSizeChangedListener(new ExoListenerAdapter(this));
        }
    }

    /**
     * Does not call g() on the old view; stop does that before it gets here.
     */
    public final void recreateVideoView(Boolean audioFocusable) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = 0;
        params.leftMargin = 0;
        if (videoView != null) {
            removeView(videoView);
            // The media player belonged to the view being removed, so the reference is cleared
            // together with it.
            this.mediaPlayer = null;
        }
        // The new view has no source until setVideoPath or setVideoURI is called again.
        videoView = new IjkVideoView(getContext(), 2, audioFocusable);
        videoView.setLayoutParams(params);
        this.addView(videoView);
    }

    @Override
    public final boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public final boolean isSeekable() {
        // A duration of 0 or 1 ms, including the 0 returned when there is no video view, counts as
        // not seekable.
        return getDuration() > 1;
    }

    @Override
    public long getCurrentPosition() {
        // Returns 0 when there is no video view, the same fallback getDuration uses.
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return videoView != null ? videoView.getDuration() : 0;
    }

    @Override
    public final void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public final void release() {
        if (videoView != null) {
            videoView.g();
        }
        // The field is not cleared after release, so it keeps pointing at the released player.
        if(mediaPlayer != null){
            this.mediaPlayer.release();
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        if (videoView != null) {
            // The cast wraps positions above Integer.MAX_VALUE ms, roughly 24.8 days.
            videoView.seekTo((int) positionMs);
        }
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        // Does nothing while mediaPlayer is null, which includes the time after any view rebuild
        // until something assigns it.
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public final void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public final void start() {
        if (videoView != null) {
            // Visibility is set before start so the video view is shown as playback begins.
            videoView.setVisibility(VISIBLE);
            videoView.start();
        }

    }

    @Override
    public final void stop() {
        if (videoView != null) {
            videoView.g();
        }
        // Rebuilding replaces the video view and overlay and clears mediaPlayer, so playback needs
        // a new source afterwards.
        initPlayer();
    }

    // Maps the player's aspect setting to IjkVideoView aspect modes.
    @Override
    public void setAspectRatio(int aspectRatio) {
        // Values 0, 1, 3, 4 and 5 pass straight through; 2 and any other value fall to 4. Throws
        // if called before a video view exists.
        switch (aspectRatio) {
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
                break;
            default:
                getIjkVideoView().setAspectRatio(4);
        }
    }

    @Override
    public int getVideoWidth() {
        // Reports this layout's measured size rather than the decoded frame size, and 0 before the
        // first measure pass.
        return getMeasuredWidth();
    }

    @Override
    public int getVideoHeight() {
        return getMeasuredHeight();
    }

    @Override
    public float getFpsOutput() {
        // Both FPS getters return a constant -1; no frame-rate figures are gathered here.
        return -1;
    }

    @Override
    public float getFpsDecode() {
        return -1;
    }

    @Override
    public float getSpeed() {
        // Any exception from the view is swallowed and reported as speed 0, the same value
        // returned when there is no view.
        try {
        if(this.videoView != null){
            return videoView.getSpeed();
        }
        }catch (Exception e){

        }
        return 0;
    }

    @Override
    public void setSpeed(float multiFactor) {
        if(videoView != null){
            if(mediaPlayer == null || mediaPlayer.isPlaying()){
                videoView.setSpeed(multiFactor);

            }else{
                // When a known media player is not playing, pause is called after the speed
                // change, so the player is left paused.
                videoView.setSpeed(multiFactor);
                mediaPlayer.pause();

            }

        }else{
            // Without a video view, the only effects are a short toast and a debug log line.
            Toast.makeText(getContext(), getResources().getString(R.string.app_player_not_support_setspeed),Toast.LENGTH_SHORT).show();
            Log.debug("native player", "not support setSpeed! ");

        }
    }

    @Override
    public int getDecoder() {
        return 6;
    }

    public VideoPlayerInterface getIMediaPlayer() {
        return mediaPlayer;
    }

    @Override
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        // Only toggles visibility; the overlay text changes only through refreshDebugInfo.
        if (debugMode) {
            infoView.setVisibility(VISIBLE);
        } else {
            infoView.setVisibility(GONE);
        }
    }

    @Override
    public Bitmap getCaptureImage() {
        // No frame capture is done here; callers always get null.
        return null;
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public void setLogEnabled(boolean logEnabled) {
    }

    @Override
    public String getVideoPath() {
        return this.videoPath;
    }

    @Override
    public void setVideoPath(String path) {
        this.videoPath = path;
        // The path is stored even with no video view, but it is only loaded when a view exists.
        if (this.videoView != null) {
            this.setVideoURI(Uri.parse(path));
        }
    }

    @Override
    public void setVideoURI(Uri uri) {
        // Overwrites videoPath, so a path given to setVideoPath is stored again in its
        // Uri.toString() form.
        this.videoPath = uri.toString();

        // A new header map is built on each call from BasePlayer's user agent and referer, and
        // passed to f() together with the Uri.
        Map<String, String> param = new HashMap<>();
        param.put("User-Agent", getUserAgent());
        param.put("referer", getReferer());
        if (videoView != null) {
            videoView.f(uri, param);
        }
    }

    @Override
    public void setPlayerFocusable(boolean isEnable) {
        this.playerFocusable = isEnable;
        // Unlike initPlayer, the overlay is kept and only the video view is rebuilt;
        // recreateVideoView always assigns videoView, so no null checks are needed before the
        // registrations below.
        recreateVideoView(playerFocusable);
        videoView.setOnPreparedListener(new ExoListenerAdapter(this));
        videoView.setOnCompletionListener(new ExoListenerAdapter(this));
        videoView.setOnErrorListener(new ExoListenerAdapter(this));
        videoView.setOnVideoSizeChangedListener(new ExoListenerAdapter(this));
    }

    public IjkVideoView getIjkVideoView() {
        return videoView;
    }

    @Override
    public void setOnCompletionListener(ProgressListener listener) {
        this.completionListener = listener;
    }

    @Override
    public void setOnInfoListener(ErrorListener listener) {
        // Stores an ErrorListener in the infoListener field, matching the field's declared type.
        this.infoListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener listener) {
        this.bufferingUpdateListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(SeekListener listener) {
        this.seekCompleteListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        this.videoSizeChangedListener = listener;
    }

    @Override
    public void setOnErrorListener(InfoListener listener) {
        // Stores an InfoListener in the errorListener field.
        this.errorListener = listener;
    }

    @Override
    public void setOnPreparedListener(PreparedListener listener) {
        this.preparedListener = listener;
    }

    @Override
    public BasePlayer getPlayer() {
        // This view acts as its own player object.
        return this;
    }

}
