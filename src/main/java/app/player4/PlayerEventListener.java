/*
 * Passes the playback engine's callbacks on to the LiTVPlayer's optional listeners, reading and
 * updating player fields along the way. On preparation it reapplies the aspect ratio, performs any
 * pending seek and records the duration. When buffering starts it launches a timeout job, and when
 * buffering ends or rendering starts it cancels that job, keeping the loading indicator in step.
 * Each listener is checked for null before use, so a missing listener only skips that
 * notification.
 */
package app.player4;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import app.player2.PositionChangeListener;
import app.player2.ErrorListener;
import app.player2.InfoListener;
import app.player2.MultiPlayer;
import app.player2.PositionListener;
import app.player2.PreparedListener;
import app.player2.ProgressListener;
import app.player2.SeekListener;
import app.player2.VideoSizeListener;

import kotlin.Unit;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import functions.Action2;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import launcher.CoroutineLauncher;

public final class PlayerEventListener implements ErrorListener, PreparedListener, PositionChangeListener, VideoSizeListener, InfoListener, ProgressListener, SeekListener, PositionListener {
    public final LiTVPlayer player;

    public PlayerEventListener(LiTVPlayer litvPlayer) {
        this.player = litvPlayer;
    }

    /**
     * Forwards a non-null position to the fake position listener and drops a null one.
     */
    public void reportProgress(Long position) {
        if (position != null) {
            position.longValue();
            AdCallback function1 = this.player.fakePositionListener;
            if (function1 != null) {
                function1.invoke(position);
            }
        }
    }

    @Override
    public void onPrepared() {
        // Reapplies the stored aspect ratio to the newly prepared stream.
        this.player.setAspectRatio(this.player.aspectRatio);
        String logcatTagOf = LiTVPlayer.logcatTagOf(this.player);
        Log.warn(logcatTagOf, "onPreparedSeekToPosition " + this.player.seekPositionOnPrepared);
        // A seek requested before preparation is applied once and then cleared, so a later prepare
        // does not repeat it. A value of zero or below means there is no pending seek.
        if (this.player.seekPositionOnPrepared > 0) {
            LiTVPlayer liTVPlayer = this.player;
            liTVPlayer.seekTo(liTVPlayer.seekPositionOnPrepared);
            this.player.seekPositionOnPrepared = 0L;
        }
        Log.info(LiTVPlayer.logcatTagOf(this.player), "onPrepared");
        Action2 function0 = this.player.onPreparedListener;
        if (function0 != null) {
            function0.invoke();
        }
        LiTVPlayer liTVPlayer2 = this.player;
        MultiPlayer multiPlayer = liTVPlayer2.multiPlayer;
        if (multiPlayer == null) {
            multiPlayer = null;
        }
        // Stores the duration reported after preparation in lastDuration.
        liTVPlayer2.lastDuration = multiPlayer.getDuration();
    }

    @Override
    public void onProgress(int i) {
        // Handled as playback completion: the pending seek position is cleared and the completed
        // listener is notified.
        Log.error(LiTVPlayer.logcatTagOf(this.player), "onCompletion");
        this.player.seekPositionOnPrepared = 0L;
        Action2 function0 = this.player.onCompletedListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onVideoSizeChanged(int streamIndex, int width, int height, int sarNum, int sarDen) {
        Function2 function2 = this.player.onVideoSizeChangeListener;
        if (function2 != null) {
            // Only width and height are forwarded; the stream index and sample aspect ratio are
            // dropped.
            function2.invoke(Integer.valueOf(width), Integer.valueOf(height));
        }
    }

    @Override
    public void onSeekComplete(int i) {
        Action2 function0 = this.player.onSeekCompletedListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public boolean onInfo(int decoderType, int what, int extra) {
        Log.warn(LiTVPlayer.logcatTagOf(this.player), "onInfo, decoder = " + decoderType + ", what = " + what + ", extra = " + extra);
        // What 3 (rendering start) and 702 (buffering end) cancel the buffering timeout and hide
        // loading. What 701 (buffering start) restarts the timeout and shows loading. Any other
        // code is only logged.
        if (what != 3) {
            if (what != 701) {
                if (what == 702) {
                    this.player.cancelBufferingStartTimeout("MEDIA_INFO_BUFFERING_END(" + what + ")");
                    AdCallback function1 = this.player.onLoadingListener;
                    if (function1 != null) {
                        function1.invoke(Boolean.FALSE);
                    }
                }
            } else {
                // Any earlier timeout job is cancelled first, so only one runs per buffering
                // episode.
                Job job = this.player.bufferingStartJob;
                if (job != null) {
                    job.cancel(null);
                }
                LiTVPlayer liTVPlayer = this.player;
                // Launched on the IO dispatcher within the player's UI scope. The job is kept so
                // that buffering end or rendering start can cancel it.
                liTVPlayer.bufferingStartJob = CoroutineLauncher.launch(liTVPlayer.uiScope, Dispatchers.getIO(), null, new BufferingTimeoutTask(liTVPlayer), 2);
                AdCallback function12 = this.player.onLoadingListener;
                if (function12 != null) {
                    function12.invoke(Boolean.TRUE);
                }
            }
        } else {
            this.player.cancelBufferingStartTimeout("MEDIA_INFO_VIDEO_RENDERING_START(" + what + ")");
            AdCallback function13 = this.player.onLoadingListener;
            if (function13 != null) {
                function13.invoke(Boolean.FALSE);
            }
        }
        return false;
    }

    @Override
    public boolean onError(int decoderType, int what, int extra) {
        Log.error(LiTVPlayer.logcatTagOf(this.player), "onError, decoder = " + decoderType + ", what = " + what + ", extra = " + extra);
        Function3 function3 = this.player.onErrorListener;
        if (function3 != null) {
            // Passes what and extra along with a readable message; for example, what 1 and extra 5
            // give "(1, 5)".
            function3.invoke(Integer.valueOf(what), Integer.valueOf(extra), "(" + what + ", " + extra + ")");
        }
        return true;
    }
}
