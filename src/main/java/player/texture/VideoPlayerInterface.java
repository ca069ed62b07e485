/*
 * Eight setters each register one callback, which DefaultMediaPlayer stores and calls back; the
 * remaining methods control the source, playback, the output surface and the video's size.
 */
package player.texture;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import app.video.FileMediaDataSource;
import player.track.TrackInfo;

/**
 * A media player as the video views drive it: a source, prepare, playback control, the video's
 * size, and listeners for what the player reports.
 */
public interface VideoPlayerInterface {
    void setOnPreparedListener(AdLoadedEvent listener);

    void setOnCompletionListener(AdPlayEvent listener);

    void setOnErrorListener(AdRollState listener);

    void setOnInfoListener(ChannelStateListener listener);

    void setOnSeekCompleteListener(ChannelTouchListener listener);

    void setOnTimedTextListener(AdEventSink listener);

    void setOnVideoSizeChangedListener(AdScheduleChecker listener);

    void setOnBufferingUpdateListener(ChannelLineupUpdateContinuation listener);

    /**
     * DefaultMediaPlayer throws UnsupportedOperationException here unless a subclass overrides
     * this method; the Uri overload is the other way to give a source.
     */
    void setDataSource(FileMediaDataSource dataSource);

    void setDataSource(Context context, Uri uri, Map headers);

    void prepareAsync();

    void prepare();

    void start();

    /**
     * DefaultMediaPlayer implements resume by calling start.
     */
    void resume();

    void pause();

    void stop();

    void seekTo(long position);

    void reset();

    void release();

    TrackInfo[] getTrackInfo();

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    void setVolume(float leftVolume, float rightVolume);

    boolean isPlaying();

    /**
     * getCurrentPosition and getDuration return long, like the position seekTo takes.
     */
    long getCurrentPosition();

    long getDuration();

    int getVideoWidth();

    int getVideoHeight();

    int getVideoSarNum();

    int getVideoSarDen();
}
