/*
 * Receives the player's callbacks for one MultiPlayer and turns them into state on that view:
 * timing fields, a status string through setPlayerStatus followed by updateStats, and forwarding
 * to the view's own listeners. While abrWorkerMode is set, the size, seek, info and completion
 * handlers return before the status update and the forwarding. onError handles info codes, onInfo
 * handles errors, and onProgress handles playback completion. onPrepared installs new instances of
 * this class plus a BufferingCallback, all sharing the same view. It also schedules the
 * DelayedTask that moves the seek target, and restores position after a retry or a decoder switch.
 */
package app.player2;

import android.view.View;
import annotations.CommonUtils;

import android.content.Context;
import android.net.NetworkInfo;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.normedex.lib.utils.Log;

import network.NetworkHelper;

import java.util.Date;

public final class PlayerListener implements PreparedListener, SeekListener, ProgressListener, ErrorListener, InfoListener, VideoSizeListener {
    /**
     * The single view whose fields every callback reads and writes; the instances created in
     * onPrepared share it.
     */
    public final MultiPlayer view;

    public PlayerListener(MultiPlayer mPlayer) {
        view = mPlayer;
    }

    @Override
    public void onVideoSizeChanged(int playerId, int width, int height, int sarNum, int sarDen) {
        // Stores the video size and the current screen size, then reapplies the current aspect
        // ratio; this happens even in ABR worker mode, before the early return.
        view.videoWidth = width;
        view.videoHeight = height;
        Pair<Integer, Integer> size = CommonUtils.getScreenSize(view.getContext());
        view.windowWidth = size.first;
        view.windowHeight = size.second;
        Log.info(view.getLogcatTag(), "onVideoSizeChanged mCurrentAspectRatio= " + view.getCurrentAspectRatio());
        view.setAspectRatio(view.getCurrentAspectRatio());
        if (view.abrWorkerMode) {
            Log.info(view.getLogcatTag(), "onVideoSizeChanged isAbrWorker OnVideoSizeChangedListener:" + view.abrWorkerMode);
            return;
        }
        view.setPlayerStatus("VideoSizeChanged");
        view.updateStats();
        if (view.videoSizeListener != null) {
            view.videoSizeListener.onVideoSizeChanged(playerId, width, height, sarNum, sarDen);
        }
        Log.info(view.getLogcatTag(), "onVideoSizeChanged videoSizeHeight " + view.videoHeight);
        Log.info(view.getLogcatTag(), "onVideoSizeChanged videoSizeWidth " + view.videoWidth);
        // When falseValue is set, the bottom bar is sized as a fixed fraction of the view's
        // measured height for video 640 or 800 wide; any other width hides it.
        if (view.falseValue) {
            float bottomBarRatio = 0.0f;
            if (view.videoWidth == 640.0f) {
                bottomBarRatio = 0.02173913f;
            } else if (view.videoWidth == 800.0f) {
                bottomBarRatio = 0.030172413f;
            }
            if (bottomBarRatio == 0.0f) {
                view.bottomBar.setVisibility(View.GONE);
                return;
            }
            // Bar height is the measured height times the ratio, capped at half the height; e.g. a
            // 1000 px view with video 640 wide gives 21 px.
            int tmpHeight = (int) (view.getMeasuredHeight() * bottomBarRatio);
            if (tmpHeight > view.getMeasuredHeight() / 2) {
                tmpHeight = view.getMeasuredHeight() / 2;
            }
            // Width -1 is MATCH_PARENT and rule 12 is ALIGN_PARENT_BOTTOM, so the bar spans the
            // full width along the bottom edge.
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, tmpHeight);
            Log.info(view.getLogcatTag(), "tmpHeight" + tmpHeight);
            layoutParams.addRule(12);
            layoutParams.leftMargin = 0;
            view.bottomBar.setLayoutParams(layoutParams);
            view.bottomBar.setVisibility(View.VISIBLE);
            view.postInvalidate();
            return;
        }
        view.bottomBar.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int mp2) {
        // Handles playback completion. The speed is reset and the speed-change and periodic-check
        // callbacks are cancelled before the ABR check, so this happens in worker mode too.
        view.seekSpeed = 1.0f;
        view.handler.removeCallbacks(view.speedChangeRunnable);
        view.handler.removeCallbacks(view.periodicCheck);
        if (view.abrWorkerMode) {
            Log.info(view.getLogcatTag(), "isAbrWorker OnCompletionListener:" + view.abrWorkerMode);
            return;
        }
        long dur = view.getDuration();
        long pos = view.getCurrentPosition();
        Context mContext = view.getContext();
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE onErrorSeekTo = " + view.errorSeekPosition);
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE dur = " + dur);
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE pos = " + pos);
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE pos - dur = " + (pos - dur));
        // Connectivity is only logged here; a null active network logs false.
        NetworkInfo connectedInfo = NetworkHelper.getInstance(mContext).connectivityManager.getActiveNetworkInfo();
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE network.getInst(mContext).isConnected() = "
                + (connectedInfo == null ? Boolean.FALSE : Boolean.valueOf(connectedInfo.isConnected())));
        NetworkInfo availableInfo = NetworkHelper.getInstance(mContext).connectivityManager.getActiveNetworkInfo();
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE network.getInst(mContext).isAvailable() = "
                + (availableInfo == null ? Boolean.FALSE : Boolean.valueOf(availableInfo.isAvailable())));
        // A detached view gets no status change and no listener call.
        if (view.detachedFromWindow) {
            Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE isDetachedFromWindow = " + view.detachedFromWindow);
            return;
        }
        // Counts as completed when the duration is at least 100 ms and playback stopped within 10
        // s of the end; e.g. dur 60000 and pos 52000 give -8000. positionCheckDisabled is set only
        // when a completion listener exists.
        if (dur >= 100 && pos - dur >= -10000) {
            Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE pos - dur >= -10 * 1000");
            view.setPlayerStatus("completed");
            view.updateStats();
            if (view.completionListener != null) {
                view.positionCheckDisabled = Boolean.valueOf(true);
                view.completionListener.onProgress(mp2);
            }
            return;
        }
        Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE network");
        if (dur >= 100 && pos - dur >= -10000 && mContext != null) {
            NetworkInfo activeInfo = NetworkHelper.getInstance(mContext).connectivityManager.getActiveNetworkInfo();
            if (activeInfo != null && activeInfo.isConnected()) {
                NetworkInfo currentInfo = NetworkHelper.getInstance(mContext).connectivityManager.getActiveNetworkInfo();
                if (currentInfo != null && currentInfo.isAvailable()) {
                    Log.info(view.getLogcatTag(), "IjkMediaPlayer MEDIA_PLAYBACK_COMPLETE isAvailable");
                    view.setPlayerStatus("completed");
                    view.updateStats();
                    if (view.completionListener != null) {
                        view.positionCheckDisabled = Boolean.valueOf(true);
                        view.completionListener.onProgress(mp2);
                    }
                    return;
                }
            }
        }
        // Reaching here with a duration of at least 100 means playback stopped more than 10 s
        // short, so this branch covers durations under 100, such as 0, and reports extra -500. An
        // early stop such as pos 30000 of dur 60000 falls through to extra -100.
        if (dur < 100 || pos - dur > -10000) {
            Log.error(view.getLogcatTag(), "Error (-1004,-500)");
            view.setPlayerStatus("error");
            view.updateStats();
            if (view.errorListener != null) {
                view.errorListener.onError(mp2, -1004, -500);
            }
            return;
        }
        Log.error(view.getLogcatTag(), "Error (-1004,-100)");
        view.setPlayerStatus("error");
        view.updateStats();
        if (view.errorListener != null) {
            view.errorListener.onError(mp2, -1004, -100);
        }
    }

    @Override
    public void onSeekComplete(int what) {
        Log.info(view.getLogcatTag(), "OnSeekComplete");
        if (view.abrWorkerMode) {
            Log.info(view.getLogcatTag(), "isAbrWorker OnSeekCompleteListener:" + view.abrWorkerMode);
            return;
        }
        System.currentTimeMillis();
        // Sets the status and forwards the seek-complete event, unless the view is in ABR worker
        // mode.
        view.setPlayerStatus("seekCompleted");
        view.updateStats();
        if (view.seekCompleteListener != null) {
            view.seekCompleteListener.onSeekComplete(what);
        }
    }

    @Override
    public boolean onError(int playerId, int what, int extra) {
        Log.info(view.getLogcatTag(), "onInfo:" + what + ", " + extra);
        view.abrMode.booleanValue();
        if (view.abrWorkerMode) {
            Log.info(view.getLogcatTag(), "isAbrWorker OnInfoListener:" + view.abrWorkerMode);
            return true;
        }
        // The generic "info" status is overwritten below for buffering start (unless
        // crazySeekEnabled) and for buffering end.
        view.setPlayerStatus("info");
        if (what == 701) {
            Log.info(view.getLogcatTag(), "onInfo: MEDIA_INFO_BUFFERING_START");
            // seekStartTime marks the start of a buffering stall and pairs with code 702 below.
            view.seekStartTime = System.currentTimeMillis();
            if (!view.crazySeekEnabled) {
                view.setPlayerStatus("bufferingStart");
            }
        } else if (what == 702) {
            Log.info(view.getLogcatTag(), "onInfo: MEDIA_INFO_BUFFERING_END");
            long now = System.currentTimeMillis();
            long previousDuration = view.bufferingDuration;
            // Each stall adds to a running total; e.g. a start of 1000, an end of 1800 and a prior
            // total of 500 give 1300. seekStartTime is then zeroed.
            view.bufferingDuration = (now - view.seekStartTime) + previousDuration;
            view.seekStartTime = 0;
            view.setPlayerStatus("bufferEnd");
        } else if (what == 3) {
            // On code 3 these fields turn from start timestamps into elapsed milliseconds, so they
            // must hold start timestamps when this code arrives.
            view.prepareStartTime = new Date().getTime() - view.prepareStartTime;
            view.channelChangeTime = new Date().getTime() - view.channelChangeTime;
        } else if (what == 703) {
            Log.debug(view.getLogcatTag(), "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
        }
        view.updateStats();
        if (view.infoListener != null) {
            return view.infoListener.onInfo(playerId, what, extra);
        }
        return false;
    }

    @Override
    public boolean onInfo(int playerId, int what, int extra) {
        Log.info(view.getLogcatTag(), "onError:" + what + ", " + extra);
        Log.info(view.getLogcatTag(), "onError: onErrorSeekTo= " + view.errorSeekPosition);
        view.handler.removeCallbacks(view.periodicCheck);
        view.resumeCounter = what;
        view.resumeErrorCount = extra;
        view.setPlayerStatus("error");
        view.updateStats();
        if (view.errorListener != null) {
            return view.errorListener.onError(playerId, view.resumeCounter, view.resumeErrorCount);
        }
        return false;
    }

    @Override
    public void onPrepared() {
        // Resets position tracking; on a detached view it stops playback and does nothing else.
        Log.info(view.getLogcatTag(), "onPrepared");
        view.positionCheckDisabled = Boolean.valueOf(false);
        view.offsetTime = 0;
        if (view.detachedFromWindow) {
            Log.info(view.getLogcatTag(), "onPrepared isDetachedFromWindow = " + view.detachedFromWindow);
            Log.info(view.getLogcatTag(), "onPrepared call  stopPlayback");
            view.stopPlayback();
            return;
        }
        // Each registration installs a new listener instance bound to the same view, and each null
        // check guards its own call.
        if (view.player != null) {
            view.player.setOnSeekCompleteListener(new PlayerListener(view));
        }
        if (view.player != null) {
            view.player.setOnInfoListener(new PlayerListener(view));
        }
        if (view.player != null) {
            view.player.setOnVideoSizeChangedListener(new PlayerListener(view));
        }
        if (view.player != null) {
            view.player.setOnBufferingUpdateListener(new BufferingCallback(view));
        }
        // Refresh interval by duration: 2500 ms over one hour, 250 ms under ten minutes, otherwise
        // 1000 ms; e.g. 45 minutes (2,700,000 ms) gives 1000.
        if (view.getDuration() > 3600000) {
            view.refreshIntervalMs = 2500;
        } else if (view.getDuration() < 600000) {
            view.refreshIntervalMs = 250;
        } else {
            view.refreshIntervalMs = 1000;
        }
        // isLive stays false until the DelayedTask posted here runs 1500 ms later, sets it and
        // moves nextSeekTarget forward.
        view.isLive = false;
        view.postDelayed(new DelayedTask(this,1), 1500);
        view.setPlayerStatus("prepared");
        // offsetTime records the start position, and loadStartTime turns from a start timestamp
        // into the elapsed load time.
        view.offsetTime = view.getCurrentPosition();
        view.loadStartTime = new Date().getTime() - view.loadStartTime;
        view.updateStats();
        long seekto;
        // Retry path: seeks to nextSeekTarget only when the player is already playing with a
        // duration above 1, then returns before the prepared listener. Otherwise retryEnabled is
        // still cleared and the normal tail runs without a seek.
        if (view.retryEnabled) {
            Log.info(view.getLogcatTag(), "isOnErrorRetry");
            view.retryEnabled = Boolean.valueOf(false);
            seekto = view.nextSeekTarget;
            if (view.player.isPlaying() && view.getDuration() > 1) {
                view.seekTo(seekto);
                view.aspectRatioEnabled = Boolean.valueOf(true);
                view.abrWorkerMode = false;
                return;
            }
        } else if (view.switchingDecoder && view.getDuration() > 1 && view.errorSeekPosition > 1) {
            Log.info(view.getLogcatTag(), "isKeepBookmarkToPlayback");
            view.switchingDecoder = false;
            seekto = view.errorSeekPosition;
            if (view.getDuration() > 1) {
                Log.info(view.getLogcatTag(), "isKeepBookmarkToPlayback:" + seekto);
                view.seekTo(seekto);
                view.setSpeedForPlayback(view.savedSpeed);
                view.savedSpeed = 1.0f;
                view.aspectRatioEnabled = Boolean.valueOf(true);
                view.abrWorkerMode = false;
                return;
            }
        } else {
            // A plain prepare clears any leftover error bookmark and the decoder-switch flag.
            Log.info(view.getLogcatTag(), "onErrorSeekTo 0");
            view.errorSeekPosition = 0;
            view.switchingDecoder = false;
        }
        view.aspectRatioEnabled = Boolean.valueOf(true);
        view.abrMode.booleanValue();
        // A prepare in ABR worker mode clears the flag without notifying; only a normal prepare
        // reaches preparedListener.
        if (view.abrWorkerMode) {
            Log.info(view.getLogcatTag(), "isAbrWorker OnPreparedListener:" + view.abrWorkerMode);
            view.abrWorkerMode = false;
        } else if (view.preparedListener != null) {
            view.getDecoder();
            view.preparedListener.onPrepared();
        }
    }
}
