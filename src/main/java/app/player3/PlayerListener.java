/*
 * Implements a set of player-side callback interfaces and relays each event to a listener stored
 * on an IjkPlayerWrapper, passing 2 as the first argument in most relays. onPrepared stores the
 * media player on the wrapper, registers new PlayerListener instances for info, error, completion,
 * buffering and seek events, then notifies the prepared listener and refreshes debug info. The
 * buffering and seek callbacks also overwrite the wrapper's mediaPlayer, so the wrapper tracks
 * whichever player reported most recently.
 */
package app.player3;

import player.texture.AdLoadedEvent;
import player.texture.AdPlayEvent;
import player.texture.AdRollState;
import player.texture.AdScheduleChecker;
import player.texture.ChannelAdEventListener;
import player.texture.ChannelLineupUpdateContinuation;
import player.texture.ChannelStateListener;
import player.texture.ChannelTouchListener;
import player.texture.VideoPlayerInterface;

import app.player2.BufferingCallback;
import app.player2.BufferingListener;
import app.player2.PreparedListener;

import com.normedex.lib.utils.Log;

public final class PlayerListener implements ChannelAdEventListener, AdLoadedEvent, ChannelTouchListener, ChannelLineupUpdateContinuation, AdPlayEvent, AdRollState, ChannelStateListener, AdScheduleChecker {
    /**
     * Final, so every instance created in onPrepared targets the same wrapper.
     */
    public final IjkPlayerWrapper playerView;

    public PlayerListener(IjkPlayerWrapper ijkPlayerWrapper) {
        super();
        this.playerView = ijkPlayerWrapper;
    }

    @Override
    public boolean onInfo(VideoPlayerInterface iMediaPlayer, int what, int extra) {
        Log.info("onInfo", "onInfo:" + what + ", " + extra);
        boolean result = false;
        if (playerView.infoListener != null) {
            // Info events are relayed through the listener's onError method; the result is false
            // when no listener is set.
            result = playerView.infoListener.onError(2, what, extra);
        }
        return result;
    }

    @Override
    public boolean onError(int what, int extra) {
        boolean result = false;
        if (playerView.errorListener != null) {
            // Error events are relayed through the listener's onInfo method, and false is returned
            // when none is set.
            result = playerView.errorListener.onInfo(2, what, extra);
        }
        return result;
    }

    @Override
    public void onPrepared(VideoPlayerInterface mp2) {
        final IjkPlayerWrapper view = playerView;
        // The player is stored before listeners are attached, so the callbacks can already read
        // it. A null player skips registration, but the prepared notification still runs.
        view.mediaPlayer = mp2;
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setOnInfoListener(new PlayerListener(view));
        }
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setOnErrorListener(new PlayerListener(view));
        }

        if (view.mediaPlayer != null) {
            view.mediaPlayer.setOnCompletionListener(new PlayerListener(view));
        }
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setOnBufferingUpdateListener(new PlayerListener(view));
        }
        if (view.mediaPlayer != null) {
            view.mediaPlayer.setOnSeekCompleteListener(new PlayerListener(view));
        }

        final PreparedListener preparedListener = view.preparedListener;
        if (preparedListener != null) {
            preparedListener.onPrepared();
        }

        // Runs last, so the debug report is built after the prepared listener has reacted.
        view.refreshDebugInfo();
    }

    @Override
    public void onBufferingUpdate(VideoPlayerInterface
                                          mp2, int percent) {
        final IjkPlayerWrapper view = playerView;
        view.mediaPlayer = mp2;
        final BufferingListener bufferingUpdateListener = view.bufferingUpdateListener;
        // The stored listener must also implement BufferingCallback, or this cast throws
        // ClassCastException.
        if (bufferingUpdateListener != null) {
            ((BufferingCallback) bufferingUpdateListener).onBufferingUpdate(2, percent);
        }
    }

    @Override
    public void onCompletion() {
        if (playerView.completionListener != null) {
            playerView.completionListener.onProgress(2);
        }
    }

    @Override
    public void onVideoSizeChanged(VideoPlayerInterface
                                           mp2, int width, int height) {
        if (playerView.videoSizeChangedListener != null) {
            // Width and height are passed through with the constants 1 and 1 as the last two
            // arguments.
            playerView.videoSizeChangedListener.onVideoSizeChanged(2, width, height, 1, 1);
        }
    }

    @Override
    public void onSeekComplete(VideoPlayerInterface
                                       mp2) {
        final IjkPlayerWrapper view = playerView;
        // The player is updated before the seek listener is notified.
        view.mediaPlayer = mp2;
        if (view.seekCompleteListener != null) {
            playerView.seekCompleteListener.onSeekComplete(2);
        }
    }
}
