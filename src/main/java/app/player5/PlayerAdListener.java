/*
 * Reacts to in-stream ad events for one of two player layouts, chosen by mode at construction. For
 * the live ChannelPlayerView it hides and stops the video while an ad plays, passes a pending
 * roll's playback position to setChannelSeekToPosition2, tells the fragment when ads start and
 * finish, and hands a finished or failed roll to startResolutionSwitch. For a LayoutVodPlayer it
 * records midrollPosition, moves the playback state to MIDROLL_PLAYING or IDLE, and calls
 * setVideoUrl with true or false depending on which roll completed.
 */
package app.player5;

import ads.session.AdInfo;
import ads.instream.AdEventListener;
import ads.instream.AdRollEmpty;
import ads.instream.AdRollPending;
import ads.instream.AllAdCompletedState;
import ads.instream.BaseState;
import ads.instream.UnknownSchemaException;
import ads.instream.IdleState;
import ads.instream.LoadingState;
import ads.instream.MissingAdPlayerException;

import app.ads.timing.ScheduleInfo;
import app.ads2.Ad2;
import app.channel.AdCompletedEmitter;
import app.channel.AdStartEmitter;
import app.channel.ChannelCallbackHolder;
import app.channel.ChannelFragment;
import launcher.CoroutineLauncher;
import callback.AdCallback;
import app.image.IllegalStateError;
import app.layout.filter.LayoutVodPlayer;
import app.layout.filter.LoadState;
import app.layout.filter.PlayerError;
import app.reflect.JavaTypeUtils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.normedex.lib.api.epg.obj.EpgLineupDTO;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

// mode 0 serves a ChannelPlayerView, any other mode a LayoutVodPlayer
public final class PlayerAdListener implements AdEventListener {

    /**
     * Only mode 0 acts here. Once a roll is loaded, it asks the channel data for the seek position
     * that matches the lineup and schedule now playing.
     */
    @Override
    public final void onRollLoaded(BaseState roll, ScheduleInfo scheduleInfo) {
        switch (mode) {
            case 0: {
                ChannelPlayerView channelPlayerView = (ChannelPlayerView) layout;
                EpgLineupDTO lineup = channelPlayerView.nowPlayingLineup;
                String tag = "LiAdsV3";
                // With no lineup there is nothing to seek in, so the event is only logged.
                if (lineup == null) {
                    Log.error(tag, "onPrerollFinishDetectCurrentTimeInAdSchedule( " + roll + ", " + scheduleInfo + " )");
                } else {
                    EpgScheduleDTO schedule = channelPlayerView.nowPlayingSchedule;
                    long currentLiveTime = ((TytChannelData) ChannelPlayerView.getChannelDataManagerOf(channelPlayerView)).getSeekToPosition(lineup, schedule);
                    // Only a positive position is applied. A result of 0 or -1, for example, is
                    // just logged and no seek position is set.
                    if (currentLiveTime > 0L) {
                        channelPlayerView.setChannelSeekToPosition2(currentLiveTime, "onPrerollFinishDetectCurrentTimeInAdSchedule");
                        Log.info(tag, "onPrerollFinishDetectCurrentTimeInAdSchedule( " + roll + ", " + scheduleInfo + "), seekTo = " + currentLiveTime);
                    } else {
                        Log.error(tag, "onPrerollFinishDetectCurrentTimeInAdSchedule( " + roll + ", " + scheduleInfo + "), seekTo = " + currentLiveTime + " < 0, ");
                    }
                }
                return;
            }

            default:
                return;
        }
    }

    @Override
    public final void onRollPlaying(BaseState roll) {
        switch (mode) {
            case 0: {
                // roll.adapter.ad must be an Ad2 here, or the cast throws ClassCastException
                // before anything is logged or hidden.
                Ad2 ad2 = (Ad2) roll.adapter.ad;
                String tag = "ChannelPlayerView";
                Log.warn(tag, "onAdStart (" + ad2 + ")");

                ChannelPlayerView channelPlayerView = (ChannelPlayerView) layout;
                PlayerCallback onAdEventListener = channelPlayerView.onAdEventListener;
                if (onAdEventListener != null) {
                    // onAdEventListener is taken to be a ChannelCallbackHolder. The ad-start
                    // notice runs in its fragment's lifecycle scope, so it lasts no longer than
                    // that fragment's lifecycle.
                    ChannelFragment fragment = ((ChannelCallbackHolder) onAdEventListener).fragment;
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new AdStartEmitter(fragment, null), 3);
                }

                AdCallback onResolutionUiVisibleListener = channelPlayerView.onResolutionUiVisibleListener;
                if (onResolutionUiVisibleListener != null) {
                    onResolutionUiVisibleListener.invoke(Boolean.FALSE);
                }

                ChannelPlayerView.updateProgressBarOf(channelPlayerView, false);
                LiTVPlayer liTVPlayer = channelPlayerView.playerView;
                liTVPlayer.setVisibility(View.GONE);
                // A pending roll interrupts content that is already playing. Its position goes to
                // setChannelSeekToPosition2 only when it is at least 1000, so a position of 800 is
                // dropped, and the player is stopped either way.
                if (roll instanceof AdRollPending) {
                    long currentPosition = liTVPlayer.getCurrentPosition2();
                    if (currentPosition >= 1000L) {
                        channelPlayerView.setChannelSeekToPosition2(currentPosition, "onAdStart(Midroll)");
                    }
                    liTVPlayer.stop();
                }
                // Also stops a player that is still running for any other roll, so content does
                // not keep playing behind the hidden view.
                if (liTVPlayer.isPlaying()) {
                    liTVPlayer.stop();
                }

                return;
            }

            default: {
                LayoutVodPlayer layoutVodPlayer = (LayoutVodPlayer) layout;
                layoutVodPlayer.setProgressBarVisible(false);
                // The VOD branch matches a pending roll by equality with AdRollPending.INSTANCE
                // rather than by type.
                boolean isPending = JavaTypeUtils.equalsNullSafe(roll, AdRollPending.INSTANCE);
                LoadState playbackState = LoadState.MIDROLL_PLAYING;
                if (isPending) {
                    Log.info("LayoutVodPlayer", "onAdStart " + roll);

                    long position = layoutVodPlayer.binding.player.getCurrentPosition2();
                    // A second start while already in MIDROLL_PLAYING keeps the earlier
                    // midrollPosition, so the saved position is not overwritten and the player is
                    // not stopped again.
                    if (JavaTypeUtils.equalsNullSafe(layoutVodPlayer.playbackState, playbackState)) {
                        Log.warn("LayoutVodPlayer", "onMidrollPlaying vmstate is already MidrollPlaying");
                    } else {
                        Log.error("LayoutVodPlayer", "onMidrollPlaying " + position);
                        layoutVodPlayer.midrollPosition = position;
                        layoutVodPlayer.binding.player.stop();
                    }
                    layoutVodPlayer.binding.player.setVisibility(View.INVISIBLE);
                }
                // The state moves to MIDROLL_PLAYING for every roll in this mode, pending or not.
                layoutVodPlayer.updatePlaybackState(playbackState);
                return;
            }
        }
    }

    /**
     * A skipped roll gets the same position saving and stopping as a playing one, but visibility,
     * the progress bar, the playback state and the listeners are left unchanged.
     */
    @Override
    public final void onRollSkipped(BaseState roll) {
        switch (mode) {
            case 0: {
                if (roll instanceof AdRollPending) {
                    ChannelPlayerView channelPlayerView = (ChannelPlayerView) layout;
                    long currentPosition = channelPlayerView.playerView.getCurrentPosition2();
                    Log.info("ChannelPlayerView", "MidRoll : midrollPlayerPosition = " + currentPosition);
                    // Same threshold as in onRollPlaying: positions under 1000 are not passed on.
                    if (currentPosition >= 1000L) {
                        channelPlayerView.setChannelSeekToPosition2(currentPosition, "onAdCreativeUrlReceive(Midroll)");
                    }
                    channelPlayerView.playerView.stop();
                }
                ChannelPlayerView channelPlayerView2 = (ChannelPlayerView) layout;
                if (channelPlayerView2.playerView.isPlaying()) {
                    channelPlayerView2.playerView.stop();
                }

                return;
            }

            default: {
                // Only a pending roll matters here, and any other skipped roll leaves the VOD
                // player as it is.
                if (JavaTypeUtils.equalsNullSafe(roll, AdRollPending.INSTANCE)) {
                    String tag = "LayoutVodPlayer";
                    LayoutVodPlayer layoutVodPlayer = (LayoutVodPlayer) layout;

                    long position = layoutVodPlayer.binding.player.getCurrentPosition2();
                    if (!JavaTypeUtils.equalsNullSafe(layoutVodPlayer.playbackState, LoadState.MIDROLL_PLAYING)) {
                        Log.error(tag, "onMidrollPlaying " + position);
                        layoutVodPlayer.midrollPosition = position;
                        layoutVodPlayer.binding.player.stop();
                    } else {
                        Log.warn(tag, "onMidrollPlaying vmstate is already MidrollPlaying");
                    }
                }

                return;
            }
        }
    }

    @Override
    public final void onFailure(PlayerError error) {
        switch (mode) {
            case 0: {
                ChannelPlayerView channelPlayerView = (ChannelPlayerView) layout;
                // The player is shown again before the error is inspected, so it is visible even
                // when the throw below is taken.
                channelPlayerView.playerView.setVisibility(View.VISIBLE);
                if (error instanceof MissingAdPlayerException) {
                    MissingAdPlayerException rollException = (MissingAdPlayerException) error;
                    // Both expected failures hand their payload to startResolutionSwitch: the ad
                    // player for a missing-player failure, and the schema for an unknown-schema
                    // one.
                    channelPlayerView.startResolutionSwitch(rollException.adPlayer);
                } else {
                    // Only MissingAdPlayerException and UnknownSchemaException are expected; any other
                    // PlayerError throws IllegalStateError.
                    if (!(error instanceof UnknownSchemaException)) {
                        throw new IllegalStateError(0);
                    }
                    UnknownSchemaException createAdPlayerException = (UnknownSchemaException) error;
                    channelPlayerView.startResolutionSwitch(createAdPlayerException.schema);
                }
                return;
            }

            default: {
                Log.error("LayoutVodPlayer", "onLibraryError(" + error + ")");
                LayoutVodPlayer layoutVodPlayer = (LayoutVodPlayer) layout;
                // A library error in VOD mode always ends in setVideoUrl(false), the same call
                // made when the completed roll was a loading or empty one.
                layoutVodPlayer.setVideoUrl(false);
                return;
            }
        }
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onAllAdCompleted(AllAdCompletedState state) {
        switch (mode) {
            case 0: {
                BaseState completedRoll = state.roll;
                Log.info("ChannelPlayerView", "onAllAdCompleted " + completedRoll);
                ChannelPlayerView channelPlayerView = (ChannelPlayerView) layout;
                // Showing the player again undoes the GONE set in onRollPlaying.
                channelPlayerView.playerView.setVisibility(View.VISIBLE);
                PlayerCallback onAdEventListener = channelPlayerView.onAdEventListener;
                if (onAdEventListener != null) {
                    ChannelFragment fragment = ((ChannelCallbackHolder) onAdEventListener).fragment;
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(fragment), null, null, new AdCompletedEmitter(fragment, null), 3);
                }
                // The live player passes the completed roll to startResolutionSwitch, the same
                // entry point the failure path uses.
                channelPlayerView.startResolutionSwitch(completedRoll);
                return;
            }

            default: {
                BaseState completedRoll = state.roll;
                // Outcome by roll in VOD mode: LoadingState or AdRollEmpty gives
                // setVideoUrl(false), AdRollPending gives setVideoUrl(true), IdleState sets the
                // state back to IDLE, and any other roll changes nothing.
                if (!JavaTypeUtils.equalsNullSafe(completedRoll, LoadingState.INSTANCE) && !JavaTypeUtils.equalsNullSafe(completedRoll, AdRollEmpty.INSTANCE)) {
                    if (JavaTypeUtils.equalsNullSafe(completedRoll, AdRollPending.INSTANCE)) {
                        ((LayoutVodPlayer) layout).setVideoUrl(true);
                    } else if (JavaTypeUtils.equalsNullSafe(completedRoll, IdleState.INSTANCE)) {
                        ((LayoutVodPlayer) layout).updatePlaybackState(LoadState.IDLE);
                    }
                } else {
                    ((LayoutVodPlayer) layout).setVideoUrl(false);
                }
                return;
            }
        }
    }

    @Override
    public final void onRollError(BaseState state, int code, String message) {
        switch (mode) {
            case 0:
                break;
            default:
                if (!JavaTypeUtils.equalsNullSafe(state, AdRollEmpty.INSTANCE) && !JavaTypeUtils.equalsNullSafe(state, AdRollPending.INSTANCE)) {
                    JavaTypeUtils.equalsNullSafe(state, IdleState.INSTANCE);
                }

                // Roll errors change no player state in either mode, and VOD mode only logs them.
                Log.error("LayoutVodPlayer", "onAdError(" + state + ", " + code + ", " + message + ")");
                break;
        }
    }

    @Override
    public final void onRollStarted(AdInfo roll) {
    }

    @Override
    public final void onRollCompleted(BaseState roll) {
        switch (mode) {
            case 0:
                JavaTypeUtils.equalsNullSafe(roll, AdRollPending.INSTANCE);
                return;
            default:
                return;
        }
    }

    /**
     * A layout that does not match switchingId is not rejected here. It shows up as
     * ClassCastException in the first callback that casts it.
     */
    public PlayerAdListener(ConstraintLayout layout, int switchingId) {
        this.mode = switchingId;
        this.layout = layout;
    }

    public final int mode;
    public final ConstraintLayout layout;
}
