/*
 * Subclasses do the playing and call the protected notify methods. Each notify method forwards to
 * the listener its setter last stored, or does nothing while that listener is null. A setter
 * replaces the earlier listener, so each event has at most one, and resetListeners clears them all
 * at once. An error is the one event that can lead to another: when no listener handles it, it is
 * passed on as completion.
 */
package player.texture;

import app.video.FileMediaDataSource;

/**
 * Base of the media players: keeps the listeners and reports the player's events to them, each
 * with this player as the source.
 */
public abstract class DefaultMediaPlayer implements VideoPlayerInterface {
    /**
     * Each listener field is null until its setter runs, and null again after resetListeners.
     */
    private AdLoadedEvent onPreparedListener;
    private AdPlayEvent onCompletionListener;
    private AdRollState onErrorListener;
    private ChannelStateListener onInfoListener;
    private ChannelTouchListener onSeekCompleteListener;
    private AdEventSink onTimedTextListener;
    private AdScheduleChecker onVideoSizeChangedListener;
    private ChannelLineupUpdateContinuation onBufferingUpdateListener;

    /**
     * Passing null removes the listener.
     */
    @Override
    public final void setOnPreparedListener(AdLoadedEvent listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(AdPlayEvent listener) {
        onCompletionListener = listener;
    }

    @Override
    public final void setOnErrorListener(AdRollState listener) {
        onErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(ChannelStateListener listener) {
        onInfoListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(ChannelTouchListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public final void setOnTimedTextListener(AdEventSink listener) {
        onTimedTextListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(AdScheduleChecker listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(ChannelLineupUpdateContinuation listener) {
        onBufferingUpdateListener = listener;
    }

    /**
     * Only players that read a source themselves take one; the others throw.
     */
    @Override
    public void setDataSource(FileMediaDataSource dataSource) {
        throw new UnsupportedOperationException();
    }

    /**
     * Playback goes on from where it stands, as start does.
     */
    @Override
    public void resume() {
        start();
    }

    /**
     * Afterwards the player holds no reference to any listener, and every notify call is silent.
     */
    public final void resetListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onErrorListener = null;
        onInfoListener = null;
        onSeekCompleteListener = null;
        onTimedTextListener = null;
        onVideoSizeChangedListener = null;
        onBufferingUpdateListener = null;
    }

    /**
     * The player itself goes to the listener, so one listener can tell several players apart.
     */
    protected final void notifyOnPrepared() {
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(this);
        }
    }

    protected final void notifyOnCompletion() {
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion();
        }
    }

    /**
     * As with Android's MediaPlayer, an error no listener handles ends in completion.
     */
    protected final void notifyOnError(int what, int extra) {
        // The error listener is asked only when one is set; with none set, or with one that
        // returns false, handled is false.
        boolean handled = onErrorListener != null && onErrorListener.onError(what, extra);
        if (!handled) {
            // For example, onError(1, 0) with no error listener set calls onCompletion if a
            // completion listener is set; a listener that returns true stops it there.
            notifyOnCompletion();
        }
    }

    protected final void notifyOnInfo(int what, int extra) {
        if (onInfoListener != null) {
            onInfoListener.onInfo(this, what, extra);
        }
    }

    protected final void notifyOnSeekComplete() {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(this);
        }
    }

    protected final void notifyOnVideoSizeChanged(int width, int height) {
        if (onVideoSizeChangedListener != null) {
            onVideoSizeChangedListener.onVideoSizeChanged(this, width, height);
        }
    }

    /**
     * percent reaches the listener unchanged, and no range is checked here.
     */
    protected final void notifyOnBufferingUpdate(int percent) {
        if (onBufferingUpdateListener != null) {
            onBufferingUpdateListener.onBufferingUpdate(this, percent);
        }
    }
}
