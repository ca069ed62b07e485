/*
 * A no-argument Action2 that runs one of five handlers on a LayoutVodPlayer, selected by the id
 * fixed at construction. Id 0 builds a new AdPlayer from the player's context. Id 1 handles a
 * prepared player: speed, flags, duration for the skip tracker, an OnPrepared event, the PREPARED
 * state, then the resume-after-stop path. Id 2 handles completion and saves a bookmark. Id 3
 * handles a finished seek, clearing tracker state before it sends the position and mid-roll events
 * and calls the seek listener. Every other id reloads the video URL.
 */
package app.layout.filter;

import functions.Action2;
import callback.AdCallback;
import app.databinding.PlayerHolder;
import kotlin.Unit;
import app.network.SkipSeekTracker;
import app.player4.AdPlayer;

import ads.instream.OnContentSeekToCheckMidRoll;
import ads.instream.OnPositionChange;
import ads.instream.OnPrepared;
import ads.instream.ContentPlayerEvent;

import com.normedex.lib.utils.Log;

public final class SkipThemeCallback implements Action2 {
    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        LayoutVodPlayer vodPlayer;
        switch (this.actionId) {
            case 0:
                vodPlayer = this.player;
                return new AdPlayer(vodPlayer.getContext(), 0);
            case 1:
                vodPlayer = this.player;
                // While casting, the whole prepared handling is skipped, including the OnPrepared
                // event and the state change.
                if (!vodPlayer.isCastPlaying) {
                    PlayerHolder binding = vodPlayer.binding;
                    binding.player.setPlayerSpeed(vodPlayer.playerSpeed.speed);
                    vodPlayer.playbackCompleted = false;
                    vodPlayer.startFlag = false;
                    long duration = binding.player.getDuration2();
                    SkipSeekTracker tracker = vodPlayer.skipTheme;
                    // The tracker's seekOffset is set to the full duration read from the player as
                    // it is prepared.
                    tracker.seekOffset = duration;
                    Log.d("LiTVSkipTheme", " setPlayerDuration " + duration);
                    AdCallback callback = vodPlayer.contentListener;
                    if (callback != null) {
                        callback.invoke(new OnPrepared(binding.player.getDuration2()));
                    }

                    vodPlayer.updatePlaybackState(LoadState.PREPARED);
                    // Resume happens only after a lifecycle stop, and the flag is cleared first.
                    // pauseWhenOnStop picks direct resume; otherwise the foreground listener
                    // decides.
                    if (vodPlayer.stoppedByLifecycle) {
                        vodPlayer.stoppedByLifecycle = false;
                        if (vodPlayer.pauseWhenOnStop) {
                            vodPlayer.pauseWhenOnStop = false;
                            binding.player.resume();
                        } else {
                            Action2 foregroundListener = vodPlayer.foregroundListener;
                            if (foregroundListener != null) {
                                foregroundListener.invoke();
                            }
                        }
                    }
                }

                return u;
            case 2: {
                vodPlayer = this.player;
                vodPlayer.playbackCompleted = true;
                // Resetting the position and the skip tracker before notifying means listeners and
                // the bookmark save see a finished, rewound state.
                vodPlayer.playbackSimplePosition = 0L;
                vodPlayer.skipTheme.reset();
                AdCallback callback = vodPlayer.contentListener;
                if (callback != null) {
                    callback.invoke(ContentPlayerEvent.COMPLETED);
                }

                vodPlayer.saveBookmark("onPlayerCompleted");
                return u;
            }
            case 3: {
                vodPlayer = this.player;
                PlayerHolder binding = vodPlayer.binding;
                long position = binding.player.getCurrentPosition2();
                SkipSeekTracker tracker = vodPlayer.skipTheme;
                tracker.setIsSeeking("onPlayerSeekCompleted(" + position + ")", false);
                // Seeking is marked over and the stamp zeroed before the range check, which runs
                // only when seeking is enabled and the position is not negative.
                tracker.seekStamp = 0L;
                if (tracker.seekEnabled && position >= 0L) {
                    Log.d("LiTVSkipTheme", " onPlayerSeekCompleted " + position + ", isSeeking = " + tracker.seeking);
                    tracker.checkPositionIsOutOfRange(position, "onPlayerSeekCompleted");
                }

                AdCallback callback = vodPlayer.contentListener;
                if (callback != null) {
                    // The position event is sent before the mid-roll check, and each event reads
                    // the current position afresh.
                    callback.invoke(new OnPositionChange(binding.player.getCurrentPosition2(), binding.player.getDuration2()));
                }

                callback = vodPlayer.contentListener;
                if (callback != null) {
                    callback.invoke(new OnContentSeekToCheckMidRoll(binding.player.getCurrentPosition2()));
                }

                Action2 seekListener = vodPlayer.seekCompleteListener;
                if (seekListener != null) {
                    seekListener.invoke();
                }

                return u;
            }
            default:
                vodPlayer = this.player;
                // Every id above 3, or below 0, reloads the URL with true.
                vodPlayer.setVideoUrl(true);
                return u;
        }
    }

    public final int actionId;
    public final LayoutVodPlayer player;

    public SkipThemeCallback(LayoutVodPlayer player, int actionId) {
        this.actionId = actionId;
        this.player = player;
    }
}
