/*
 * Implements BasePlayer with a MediaPlayer that draws into a TextureView. When the view's
 * SurfaceTexture becomes available, it is wrapped in a Surface and given to mediaPlayer, and that
 * Surface is released when the texture is destroyed. mediaPlayer and textureView are public and
 * not created here, so both must be assigned, and this object registered as the view's
 * SurfaceTextureListener, before use. The usual order is setVideoPath, which resets the player and
 * sets its source, then start(), which prepares it. PlayerPreparedListener with kind 1 then starts
 * playback and attaches the other adapters, which read the listener fields.
 */
package app.video2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import java.io.IOException;

import app.player2.BufferingListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import app.player.BasePlayer;

/**
 *  TextureView + MediaPlayer player.
 */
public final class TextureVideoPlayer extends BasePlayer implements TextureView.SurfaceTextureListener {
    public static final int MODE_DEFAULT = 0;

    public MediaPlayer mediaPlayer;
    /**
     * Made visible by start() and showVideoView; start() uses it without a null check once
     * mediaPlayer is set.
     */
    public TextureView textureView;

    public String videoPath;

    /**
     * The Surface wrapping the current SurfaceTexture, kept so onSurfaceTextureDestroyed can
     * release it.
     */
    private Surface videoSurface;

    //监听
    public PreparedListener preparedListener;
    public ProgressListener completionListener;
    public BufferingListener bufferingListener;
    public SeekListener seekListener;
    public VideoSizeListener sizeChangedListener;
    /**
     * Typed InfoListener, but set by setOnErrorListener and called from PlayerErrorListener;
     * infoListener is the ErrorListener that PlayerInfoListener calls.
     */
    public InfoListener errorListener;
    public ErrorListener infoListener;

    public TextureVideoPlayer(Context context) {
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

    /**
     * setDisplay and the setSurface call in onSurfaceTextureAvailable both set the player's
     * output, and whichever runs last decides where frames go.
     */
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
        // textureView must be set before this call.
        textureView.setFocusable(focusable);
        textureView.setFocusableInTouchMode(focusable);
    }

    @Override
    public boolean isSeekable() {
        // MediaPlayer reports -1 when no duration is known, as for live streams, and 0 comes back
        // with no player; both fail the greater-than-1 test.
        final long duration = getDuration();
        return duration > 1L;
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            textureView.setVisibility(View.VISIBLE);
            // Playback is driven by prepare() here, with start() called in PlayerPreparedListener's
            // onPrepared. An already-prepared (paused) player is started directly. Other exceptions
            // are printed and swallowed, so callers get no failure signal.
            try { mediaPlayer.prepare(); } catch (IllegalStateException e) { mediaPlayer.start(); } catch (Exception e) { e.printStackTrace(); }
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * A stopped MediaPlayer must be prepared again before it plays, which start() does by calling
     * prepare().
     */
    @Override
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            // Frees the MediaPlayer's decoders; the null-guarded calls do nothing afterwards.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void showVideoView() {
        if (textureView != null) {
            textureView.setVisibility(VISIBLE);
        }
    }

    @Override
    public long getCurrentPosition() {
        long time = 0L;
        if (mediaPlayer != null) {
            // Exceptions from the player, such as IllegalStateException, are printed, and 0 is
            // returned instead.
            try { time = mediaPlayer.getCurrentPosition(); } catch (Exception e) { e.printStackTrace(); }
        }
        return time;
    }

    @Override
    public long getDuration() {
        // Unlike getCurrentPosition, there is no try block here, so any exception from the player
        // reaches the caller.
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0L;
    }

    @Override
    public void seekTo(long time) {
        if (mediaPlayer != null) {
            // Narrowing to int wraps positions past Integer.MAX_VALUE milliseconds.
            mediaPlayer.seekTo((int) time);
        }
    }

    @Override
    public void setVideoPath(String path) throws IOException {
        videoPath = path;
        // setDataSource is only allowed in the Idle state, so the player is reset first. The path
        // is kept even with no player, but this class does not apply it later.
        if (mediaPlayer != null) { mediaPlayer.reset(); mediaPlayer.setDataSource(videoPath); }
    }

    @Override
    public void setVideoURI(Uri uri) throws IOException {
        videoPath = uri.toString();
        // The URI is applied through its string form. Unlike SystemVideoPlayer, no request headers
        // are sent. The player is reset first, as in setVideoPath.
        if (mediaPlayer != null) { mediaPlayer.reset(); mediaPlayer.setDataSource(videoPath); }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void setAspectRatio(int aspectRatio) {

    }

    @Override
    public void setDebugMode(boolean enable) {

    }

    @Override
    public void setSpeed(float speed) {
        // Without a player, or after release() has cleared it, the call does nothing.
        if (mediaPlayer == null) {
            return;
        }
        // A nonzero speed through setPlaybackParams also starts a paused or prepared player, so
        // pause() follows to leave it paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } else {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed)); // 改变速度并且暂停
            mediaPlayer.pause();
        }
    }

    @Override
    public float getSpeed() {
        // There is no try block here, so a player in a bad state can throw from getPlaybackParams,
        // unlike SystemVideoPlayer.getSpeed.
        if (mediaPlayer != null) {
            return mediaPlayer.getPlaybackParams().getSpeed();
        } else {
            return 0f; // 没有播放器，无法获取
        }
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

    @Override
    public int getVideoWidth() {
        // This view's measured width, not the decoded video's width; it is 0 before the first
        // layout pass.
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

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        videoSurface = new Surface(surface);
        // mediaPlayer must be set before the texture becomes available, since it is used here
        // without a null check.
        mediaPlayer.setSurface(videoSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // The player is detached, the Surface created for this texture is released, and returning
        // true lets TextureView release the SurfaceTexture itself.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public MediaPlayer getMediaPlayer() {
        // Returns null once release() has run.
        return mediaPlayer;
    }
}
