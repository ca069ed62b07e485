/*
 * Implements BasePlayer on top of a DefaultSizeVideoView. Playback, seeking, position and duration
 * go through videoView. Display, volume and speed go through mediaPlayer, which only the kind-0
 * adapters in this package fill from their callbacks. The setOn* methods just store callbacks in
 * public fields, and the adapters read those fields when MediaPlayer events fire. videoView is
 * public and must be assigned first; while it is null, the view-based calls return 0 or false or
 * do nothing, except setPlayerFocusable.
 */
package app.video2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.View;

import java.util.HashMap;

import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import app.player.BasePlayer;

/**
 *  System VideoView player.
 */
public final class SystemVideoPlayer extends BasePlayer {
    public DefaultSizeVideoView videoView;

    /**
     * Null until a prepared, buffering or seek adapter with kind 0 runs; it then holds the
     * MediaPlayer those callbacks received.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Holds the last value given to setVideoPath, or the URI string from setVideoURI, even when no
     * view exists.
     */
    public String videoPath;

    //监听
    public PreparedListener preparedListener;
    public ProgressListener completionListener;
    public BufferingListener bufferingListener;
    public SeekListener seekListener;
    public VideoSizeListener sizeChangedListener;
    /**
     * Typed InfoListener, yet set by setOnErrorListener and called from PlayerErrorListener;
     * infoListener below is the ErrorListener called from PlayerInfoListener.
     */
    public InfoListener errorListener;
    public ErrorListener infoListener;

    public SystemVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public void refreshDebugInfo() {
    }

    @Override
    public void setOnCompletionListener(ProgressListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(BufferingListener listener) {
        bufferingListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(SeekListener listener) {
        seekListener = listener;
    }

    @Override
    public void setOnErrorListener(InfoListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(ErrorListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        sizeChangedListener = listener;
    }

    @Override
    public void setOnPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setDisplay(SurfaceHolder sh) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(sh);
        }
    }

    @Override
    public void setLogEnabled(boolean enable) {

    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {

    }

    @Override
    public void setPlayerFocusable(boolean focusable) {
        videoView.setFocusable(focusable);
        videoView.setFocusableInTouchMode(focusable);
    }

    /**
     * VideoView reports -1 before it can play, and this class reports 0 with no view, so neither
     * counts as seekable; a 90000 ms clip does.
     */
    @Override
    public boolean isSeekable() {
        final long duration = getDuration();
        return duration > 1L;
    }

    @Override
    public void start() {
        if (videoView != null) {
            videoView.setVisibility(View.VISIBLE);
            videoView.start();
        }
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
    }

    /**
     * stopPlayback ends the view's own playback before the MediaPlayer kept from callbacks is
     * released; the field is not cleared afterwards.
     */
    @Override
    public void release() {
        if (videoView != null) {
            videoView.stopPlayback();
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void showVideoView() {
        if (videoView != null) {
            videoView.setVisibility(VISIBLE);
        }
    }

    @Override
    public long getCurrentPosition() {
        long time = 0L;
        if (videoView != null) {
            time = videoView.getCurrentPosition();
        }
        return time;
    }

    @Override
    public long getDuration() {
        long time = 0L;
        if (videoView != null) {
            time = videoView.getDuration();
        }
        return time;
    }

    @Override
    public void seekTo(long time) {
        if (videoView != null) {
            // The long is narrowed to int milliseconds, so values past Integer.MAX_VALUE, about
            // 24.8 days, wrap around.
            videoView.seekTo((int) time);
        }
    }

    /**
     * With a view, the path is parsed and handed to setVideoURI, which sends the headers and
     * rewrites videoPath from the parsed Uri; without a view, only the path is kept.
     */
    @Override
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        if (videoView != null) {
            setVideoURI(Uri.parse(videoPath));
        }
    }

    /**
     * A null uri throws NullPointerException here. The User-Agent and referer values come from
     * BasePlayer and go with the request VideoView makes for this URI.
     */
    @Override
    public void setVideoURI(Uri uri) {
        videoPath = uri.toString();

        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", getUserAgent());
        headers.put("referer", getReferer());

        if (videoView != null) {
            videoView.setVideoURI(uri, headers);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {

    }

    @Override
    public void setDebugMode(boolean enable) {

    }

    @Override
    public void setSpeed(float speed) {
        // With no MediaPlayer from the adapters yet, the speed is not applied.
        if (mediaPlayer == null) {
            return;
        }
        // setPlaybackParams with a nonzero speed also starts a paused player, so the pause() below
        // keeps it paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } else {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed)); // 改变速度并且暂停
            mediaPlayer.pause();
        }
    }

    @Override
    public float getSpeed() {
        // Reading the params of a player in a bad state can throw; any exception yields 0, the
        // same as a missing player.
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.getPlaybackParams().getSpeed();
            }
        } catch (Exception e) {
            // ignore
        }
        return 0f; // 播放失败、没有播放等原因，无法获取
    }

    @Override
    public float getFpsDecode() {
        return -1;
    }

    @Override
    public float getFpsOutput() {
        return -1;
    }

    @Override
    public int getDecoder() {
        return 1;
    }

    /**
     * Returns this view's measured width, not the decoded video's width, so it is 0 before the
     * first layout.
     */
    @Override
    public int getVideoWidth() {
        return getMeasuredWidth();
    }

    @Override
    public int getVideoHeight() {
        return getMeasuredHeight();
    }

    @Override
    public BasePlayer getPlayer() {
        return this;
    }

    @Override
    public Bitmap getCaptureImage() {
        return null;
    }

    @Override
    public String getVideoPath() {
        return videoPath;
    }
}
