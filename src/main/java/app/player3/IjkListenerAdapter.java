/*
 * Relays player callbacks to the listeners stored on an IjkPlayerView, tagging each relayed call
 * with 4, the same value IjkPlayerView.getDecoder reports. IjkPlayerView attaches instances for
 * prepared, completion, error and size events to its IjkVideoView. When onPrepared runs, it
 * records the player in owner.mediaPlayer and registers further instances for error, info,
 * completion, buffering and seek events directly on that player. Each instance holds only the
 * owner, so all state lives in the owner's fields, and a null listener field turns the matching
 * callback into a no-op.
 */
package app.player3;

import player.texture.ChannelLineupUpdateContinuation;
import player.texture.AdPlayEvent;
import player.texture.ChannelStateListener;
import player.texture.AdRollState;
import player.texture.AdLoadedEvent;
import player.texture.ChannelTouchListener;
import player.texture.VideoPlayerInterface;
import player.texture.AdScheduleChecker;

import app.player2.BufferingCallback;

import com.normedex.lib.utils.Log;

public final class IjkListenerAdapter implements ChannelStateListener, AdRollState, AdScheduleChecker, AdLoadedEvent, ChannelLineupUpdateContinuation, AdPlayEvent, ChannelTouchListener {
    public final IjkPlayerView owner;

    public IjkListenerAdapter(IjkPlayerView owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(VideoPlayerInterface p1, int what, int arg2) {
        Log.d("onInfo", "onInfo:" + what + ", " + arg2);
        if (owner.infoListener != null) {
            // infoListener holds the ErrorListener given to setOnInfoListener, so info events are
            // delivered through its onError.
            return owner.infoListener.onError(4, what, arg2);
        }
        return false;
    }

    @Override
    public final boolean onError(int what, int arg1) {
        if (owner.errorListener != null) {
            // errorListener is the InfoListener passed to setOnErrorListener, so errors reach it
            // through onInfo.
            return owner.errorListener.onInfo(4, what, arg1);
        }
        return false;
    }

    @Override
    public final void onPrepared(VideoPlayerInterface p5) {
        owner.mediaPlayer = p5;
        if (owner.mediaPlayer != null) {
            // Registering here ties these callbacks to the player instance that actually prepared;
            // after the view is rebuilt, mediaPlayer is null until the next prepare repeats these
            // registrations.
            owner.mediaPlayer.setOnErrorListener(new IjkListenerAdapter(owner));
        }
        if (owner.mediaPlayer != null) {
            owner.mediaPlayer.setOnInfoListener(new IjkListenerAdapter(owner));
        }
        if (owner.mediaPlayer != null) {
            owner.mediaPlayer.setOnCompletionListener(new IjkListenerAdapter(owner));
        }
        if (owner.mediaPlayer != null) {
            owner.mediaPlayer.setOnBufferingUpdateListener(new IjkListenerAdapter(owner));
        }
        if (owner.mediaPlayer != null) {
            owner.mediaPlayer.setOnSeekCompleteListener(new IjkListenerAdapter(owner));
        }
        if (owner.preparedListener != null) {
            owner.preparedListener.onPrepared();
        }
        if (owner.infoListener != null) {
            Log.d("onInfo", "multiplayer exo player, onPrepaed send onInfo rendering start:" + 3 + ", " + -404);
            owner.infoListener.onError(4, 3, -404);
        }
        // Rebuilds the debug overlay text; the owner only does so when debugMode is set.
        owner.refreshDebugInfo();
    }

    @Override
    public final void onBufferingUpdate(VideoPlayerInterface p3, int percent) {
        owner.mediaPlayer = p3;
        if (owner.bufferingListener != null) {
            ((BufferingCallback) owner.bufferingListener).onBufferingUpdate(4, percent);
        }
    }

    @Override
    public final void onCompletion() {
        if (owner.completionListener != null) {
            owner.completionListener.onProgress(4);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoPlayerInterface p2, int arg1, int arg2) {
        if (owner.videoSizeListener != null) {
            // Width and height pass through unchanged; the last two arguments are always 1.
            owner.videoSizeListener.onVideoSizeChanged(4, arg1, arg2, 1, 1);
        }
    }

    @Override
    public final void onSeekComplete(VideoPlayerInterface p3) {
        owner.mediaPlayer = p3;
        if (owner.seekCompleteListener != null) {
            owner.seekCompleteListener.onSeekComplete(4);
        }
    }
}
