/*
 * Hosts five alternative video decoder views inside one RelativeLayout and routes playback calls
 * to whichever one setDecoder has placed in the player field. The constructor builds each decoder
 * view at a 2x2 size, adds debug, traffic and speed-test text views, and ends by calling
 * setDecoder(1), which in turn calls start2; later, setVideoPathInternal and setAspectRatio give
 * the decoder views their real sizes. Trick-play state lives in seekSpeed, fastForwardMode and
 * fakePosition and is applied by PlayerTask runnables posted on a main-looper handler. Status
 * strings, paths and seek targets are broadcast as NamedValue events through the lazily created
 * AdStartedEvent singleton, and updateStats ties position reporting, the live seek target and the
 * debug overlay together.
 */
package app.player2;

import abr.AbrConfig;
import android.util.TypedValue;
import annotations.CommonUtils;
import app.ads.AdStartedEvent;
import app.gesture.ZoomableChartView;
import app.player3.IjkPlayerView;
import app.player3.IjkPlayerView2;
import app.player3.IjkPlayerWrapper;
import app.player4.PlayerEventListener;
import app.util.NamedValue;
import app.video2.DefaultSizeVideoView;
import app.video2.PlayerBufferingListener;
import app.video2.PlayerCompletionListener;
import app.video2.PlayerErrorListener;
import app.video2.PlayerInfoListener;
import app.video2.PlayerPreparedListener;
import app.video2.PlayerSeekListener;
import app.video2.PlayerVideoSizeListener;
import app.video2.SystemVideoPlayer;
import app.video2.TextureVideoPlayer;

import callback.AdCallback;
import app.player.BasePlayer;
import text.StringBuilders;
import ui.UpdateTextRunnable;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;

import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class MultiPlayer extends RelativeLayout {
    public static int sInstanceCount;
    public final int[] timeStepsA = new int[]{1, 10, 18, 24, 30, 36};
    public final int[] timeStepsB = new int[]{1, 13, 25, 35, 45, 55, 65, 75};
    public final int[] timeStepsC = new int[]{1, 5, 7, 9, 11, 14, 17, 19};
    public BasePlayer player;
    public String logcatTag;
    public int decoderType;
    public int lastDecoderType;
    /**
     * Playback speed of the outgoing decoder, captured by setDecoder just before it stops that
     * decoder during a switch.
     */
    public float savedSpeed;
    public SystemVideoPlayer nativePlayer;
    public TextureVideoPlayer mediaPlayerView;
    public IjkPlayerWrapper ijkPlayer;
    public IjkPlayerView vlcPlayer;
    public IjkPlayerView2 exoTexturePlayer;
    public TrafficMonitor trafficTracker;
    public String noticeText;
    public String unsupportedMessage;
    public String playerStatus;
    public int aspectRatio;
    /**
     * Trick-play multiplier, where 1.0 means normal play. fastForward and fastRewind double or
     * halve it, and every path that would take it above 128 resets it to 1.0 through
     * resumeNormalSpeed instead.
     */
    public float seekSpeed;
    public long refreshIntervalMs;
    /**
     * Position captured when trick play starts from normal speed, so stepping through several
     * speeds keeps the same origin; -1 means no capture. seekTo sets it back to -1, and
     * resumeNormalSpeed seeks to it.
     */
    public Long fakePosition;
    public int pressSeekMode;
    /**
     * lowThreshold, highThreshold and pressCount are fixed or stored here and returned through
     * getters; the pressCount getter and setter are the only uses of pressCount in this class.
     */
    public final int lowThreshold;
    public final int highThreshold;
    public int pressCount;
    /**
     * Set by setDecoder when it stops the previous decoder, so the new decoder can be treated as a
     * switch rather than a fresh load.
     */
    public boolean switchingDecoder;
    public Boolean debugMode;
    public Boolean trafficTrackerMode;
    public final ArrayList eventLog;
    public final ArrayList pendingTasks;
    public double speedLimitLow;
    public double speedLimitHigh;
    public TextView debugTextView;
    public TextView trafficTextView;
    public TextView speedTestTextView;
    public long loadStartTime;
    public long prepareStartTime;
    public boolean isLive;
    public int bufferingPercent;
    /**
     * Gates setRetryVideoPath; resumeDecoderPlayback clears it along with both resume counters.
     */
    public Boolean retryEnabled;
    public int resumeCounter;
    public int resumeErrorCount;
    /**
     * Last playing position recorded by updateStats, returned by getLastPosition and compared
     * against the current position to decide whether a position-change callback is due. It starts
     * at 1 ms.
     */
    public long errorSeekPosition;
    /**
     * Live-stream target, refreshed by updateStats to 13 s past the current position while a live
     * stream plays.
     */
    public long nextSeekTarget;
    /**
     * Constant false, shared as the default for several Boolean fields; the branches in
     * updateDebugView and updateStats that test it take their else path.
     */
    public final Boolean falseValue;
    public int videoWidth;
    public int videoHeight;
    public int windowWidth;
    public int windowHeight;
    public TextView bottomBar;
    public String projectNum;
    public String macAddress;
    public String m3u8ResolutionPrefKey;
    public Boolean abrWorkerMode;
    public String videoPath;
    public Boolean useCustomPath;
    public Boolean abrMode;
    /**
     * Bound to the main looper, so every PlayerTask posted here runs on the UI thread, the thread
     * that may touch the decoder views.
     */
    public final Handler handler;
    /**
     * Each poster first removes any pending copy and then posts, so at most one copy of each of
     * these tasks waits in the handler queue.
     */
    public final PlayerTask periodicCheck;
    public boolean crazySeekEnabled;
    public final PlayerTask crazySeekRunnable;
    /**
     * Gate for setAspectRatio and for the stop-old-decoder step in setDecoder; stopPlayback and
     * releaseDecoder clear it.
     */
    public Boolean aspectRatioEnabled;
    public Boolean positionCheckDisabled;
    public final PlayerTask delayedStartRunnable;
    public final PlayerTask delayedPauseRunnable;
    public final PlayerTask delayedStopRunnable;
    public final PlayerTask delayedSeekRunnable;
    /**
     * pendingSeek and speedChanging are cleared again by stopPlayback, releaseDecoder and
     * resumeNormalSpeed together with the speed-change task.
     */
    public Boolean pendingSeek;
    public Boolean speedChanging;
    public Boolean fastForwardMode;
    public final PlayerTask speedChangeRunnable;
    /**
     * Listener slots filled by the public setOn... methods. Of these, this class reads
     * positionChangeListener in updateStats and seekToPositionListener in resumeNormalSpeed.
     */
    public PreparedListener preparedListener;
    public ProgressListener completionListener;
    public BufferingListener bufferingListener;
    public SeekListener seekCompleteListener;
    public PositionListener seekToPositionListener;
    public PositionChangeListener positionChangeListener;
    public VideoSizeListener videoSizeListener;
    public ErrorListener errorListener;
    public InfoListener infoListener;
    /**
     * Timing inputs in milliseconds: the fetch, parse and channel-change values come from callers,
     * while playingStartTime, pausedDuration, pauseStartTime, bufferingDuration and seekStartTime
     * feed getPlayerOnPlayingTime.
     */
    public long channelChangeTime;
    public long urlFetchTime;
    public long m3u8ParseTime;
    public long offsetTime;
    public long playingStartTime;
    public long pausedDuration;
    public long pauseStartTime;
    public long bufferingDuration;
    public long seekStartTime;
    public ZoomableChartView renderCallback;
    public boolean statsDisabled;
    public boolean detachedFromWindow;

    /**
     * Builds every decoder view up front, so switching decoders later just repoints the player
     * field and never has to construct a view.
     */
    public MultiPlayer(Context context) {
        super(context);
        this.logcatTag = "";
        this.decoderType = 1;
        this.lastDecoderType = 1;
        this.savedSpeed = 1.0F;
        this.player = null;
        this.nativePlayer = null;
        this.mediaPlayerView = null;
        this.ijkPlayer = null;
        this.vlcPlayer = null;
        this.exoTexturePlayer = null;
        this.trafficTracker = null;
        this.noticeText = "UNSUPPORTED";
        this.unsupportedMessage = "UNSUPPORTED";
        this.playerStatus = "stop";
        this.aspectRatio = 0;
        this.seekSpeed = 1.0F;
        this.refreshIntervalMs = 1000L;
        this.fakePosition = -1L;
        this.pressSeekMode = 3;
        this.lowThreshold = 10;
        this.highThreshold = 30;
        this.pressCount = 1;
        this.switchingDecoder = false;
        // One false Boolean shared by the debug, traffic and retry flags as their initial value.
        Boolean disabled = false;
        this.debugMode = disabled;
        this.trafficTrackerMode = disabled;
        this.eventLog = new ArrayList();
        this.pendingTasks = new ArrayList();
        this.speedLimitLow = 10.0D;
        this.speedLimitHigh = 9.9999999E7D;
        this.debugTextView = null;
        this.trafficTextView = null;
        this.speedTestTextView = null;
        this.loadStartTime = 0L;
        this.prepareStartTime = 0L;
        this.isLive = false;
        this.bufferingPercent = 0;
        this.retryEnabled = disabled;
        this.resumeCounter = 0;
        this.resumeErrorCount = 0;
        this.errorSeekPosition = 1L;
        this.nextSeekTarget = 20000L;
        this.falseValue = false;
        this.videoWidth = -1;
        this.videoHeight = -1;
        this.windowWidth = -1;
        this.windowHeight = -1;
        this.bottomBar = null;
        this.projectNum = "";
        this.macAddress = "";
        this.m3u8ResolutionPrefKey = "user_set_last_bitrate_for_multiplayer";
        new HashMap<>();
        this.abrWorkerMode = this.falseValue;
        this.videoPath = "";
        this.useCustomPath = this.falseValue;
        this.abrMode = this.falseValue;
        // Looper.getMainLooper() ties the handler to the UI thread whichever thread constructs the
        // view.
        this.handler = new Handler(Looper.getMainLooper());
        this.periodicCheck = new PlayerTask(this, 3);
        this.crazySeekEnabled = false;
        this.crazySeekRunnable = new PlayerTask(this, 1);
        this.aspectRatioEnabled = this.falseValue;
        this.positionCheckDisabled = this.falseValue;
        this.delayedStartRunnable = new PlayerTask(this, 4);
        this.delayedPauseRunnable = new PlayerTask(this, 5);
        this.delayedStopRunnable = new PlayerTask(this, 6);
        this.delayedSeekRunnable = new PlayerTask(this, 7);
        this.pendingSeek = this.falseValue;
        this.speedChanging = this.falseValue;
        this.fastForwardMode = true;
        this.speedChangeRunnable = new PlayerTask(this, 8);
        this.preparedListener = null;
        this.completionListener = null;
        this.bufferingListener = null;
        this.seekCompleteListener = null;
        this.seekToPositionListener = null;
        this.positionChangeListener = null;
        this.videoSizeListener = null;
        this.errorListener = null;
        this.infoListener = null;
        this.channelChangeTime = 0L;
        this.urlFetchTime = 0L;
        this.m3u8ParseTime = 0L;
        this.offsetTime = 0L;
        this.playingStartTime = 0L;
        this.pausedDuration = 0L;
        this.pauseStartTime = 0L;
        this.bufferingDuration = 0L;
        this.seekStartTime = 0L;
        this.renderCallback = null;
        this.statsDisabled = false;
        new ArrayList<>();
        this.detachedFromWindow = false;
        this.setBackgroundColor(Color.rgb(0, 0, 0));
        // One shared 2x2 LayoutParams keeps every decoder view and the overlay view attached but
        // effectively invisible until a path is set and a real size is computed.
        RelativeLayout.LayoutParams hiddenParams = new RelativeLayout.LayoutParams(2, 2);
        hiddenParams.topMargin = 0;
        hiddenParams.leftMargin = 0;
        // The wrapper's listener slots and debug state are cleared explicitly, and its
        // cache-statistics lists are created before setupDebugView runs.
        IjkPlayerWrapper ijkWrapper = new IjkPlayerWrapper(this.getContext());
        ijkWrapper.videoView = null;
        ijkWrapper.mediaPlayer = null;
        ijkWrapper.logListener = null;
        ijkWrapper.debugText = null;
        ijkWrapper.playerFocusable = true;
        ijkWrapper.debugMode = false;
        ijkWrapper.videoPath = "";
        ijkWrapper.preparedListener = null;
        ijkWrapper.completionListener = null;
        ijkWrapper.bufferingUpdateListener = null;
        ijkWrapper.seekCompleteListener = null;
        ijkWrapper.videoSizeChangedListener = null;
        ijkWrapper.errorListener = null;
        ijkWrapper.infoListener = null;
        ijkWrapper.vCacheDurations = new ArrayList();
        ijkWrapper.aCacheDurations = new ArrayList();
        ijkWrapper.vCacheBytes = new ArrayList();
        ijkWrapper.aCacheBytes = new ArrayList();
        ijkWrapper.setupDebugView();
        this.ijkPlayer = ijkWrapper;
        this.ijkPlayer.setLayoutParams(hiddenParams);
        this.addView(this.ijkPlayer);
        // The system decoder gets a DefaultSizeVideoView that fills the wrapper, and prepared,
        // completion and error adapters built with variant 0 are attached to it.
        SystemVideoPlayer systemPlayer = new SystemVideoPlayer(this.getContext());
        systemPlayer.videoView = null;
        systemPlayer.mediaPlayer = null;
        systemPlayer.videoPath = "";
        systemPlayer.preparedListener = null;
        systemPlayer.completionListener = null;
        systemPlayer.bufferingListener = null;
        systemPlayer.seekListener = null;
        systemPlayer.sizeChangedListener = null;
        systemPlayer.errorListener = null;
        systemPlayer.infoListener = null;
        systemPlayer.playerName = "PlayerLib01";
        systemPlayer.version = "1.0.1";
        RelativeLayout.LayoutParams fillParams = new RelativeLayout.LayoutParams(-1, -1);
        fillParams.topMargin = 0;
        fillParams.leftMargin = 0;
        systemPlayer.videoView = new DefaultSizeVideoView(systemPlayer.getContext());
        systemPlayer.videoView.setLayoutParams(fillParams);
        systemPlayer.addView(systemPlayer.videoView);
        if (systemPlayer.videoView != null) {
            systemPlayer.videoView.setOnPreparedListener(new PlayerPreparedListener(systemPlayer, 0));
        }

        if (systemPlayer.videoView != null) {
            systemPlayer.videoView.setOnCompletionListener(new PlayerCompletionListener(systemPlayer, 0));
        }

        if (systemPlayer.videoView != null) {
            systemPlayer.videoView.setOnErrorListener(new PlayerErrorListener(systemPlayer, 0));
        }

        this.nativePlayer = systemPlayer;
        this.nativePlayer.setLayoutParams(hiddenParams);
        this.addView(this.nativePlayer);
        // The texture decoder owns a MediaPlayer created here; all seven MediaPlayer callbacks are
        // wired to adapters built with variant 1.
        TextureVideoPlayer texturePlayer = new TextureVideoPlayer(this.getContext());
        texturePlayer.mediaPlayer = null;
        texturePlayer.videoPath = "";
        texturePlayer.preparedListener = null;
        texturePlayer.completionListener = null;
        texturePlayer.bufferingListener = null;
        texturePlayer.seekListener = null;
        texturePlayer.sizeChangedListener = null;
        texturePlayer.errorListener = null;
        texturePlayer.infoListener = null;
        texturePlayer.mediaPlayer = new MediaPlayer();
        texturePlayer.mediaPlayer.setAudioStreamType(3);
        // The TextureView is created only once, and the view itself acts as its surface listener.
        if (texturePlayer.textureView == null) {
            texturePlayer.textureView = new TextureView(texturePlayer.getContext());
            texturePlayer.textureView.setSurfaceTextureListener(texturePlayer);
        }

        // The TextureView is removed and re-added at child index 0 so that it sits beneath any
        // other child of the texture player.
        texturePlayer.removeView(texturePlayer.textureView);
        RelativeLayout.LayoutParams textureParams = new RelativeLayout.LayoutParams(-1, -1);
        texturePlayer.addView(texturePlayer.textureView, 0, textureParams);
        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnCompletionListener(new PlayerCompletionListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnErrorListener(new PlayerErrorListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnSeekCompleteListener(new PlayerSeekListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnInfoListener(new PlayerInfoListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnVideoSizeChangedListener(new PlayerVideoSizeListener(texturePlayer, 1));
        }

        if (texturePlayer.mediaPlayer != null) {
            texturePlayer.mediaPlayer.setOnBufferingUpdateListener(new PlayerBufferingListener(texturePlayer, 1));
        }

        this.mediaPlayerView = texturePlayer;
        this.mediaPlayerView.setLayoutParams(hiddenParams);
        this.addView(this.mediaPlayerView);
        // Like the wrapper above, this view has its listener slots cleared before setupDebugView
        // builds its debug output.
        IjkPlayerView ijkView = new IjkPlayerView(this.getContext());
        ijkView.videoView = null;
        ijkView.mediaPlayer = null;
        ijkView.debugText = null;
        ijkView.focusable = true;
        ijkView.debugMode = false;
        ijkView.videoPath = "";
        ijkView.preparedListener = null;
        ijkView.completionListener = null;
        ijkView.bufferingListener = null;
        ijkView.seekCompleteListener = null;
        ijkView.videoSizeListener = null;
        ijkView.errorListener = null;
        ijkView.infoListener = null;
        ijkView.setupDebugView();
        this.vlcPlayer = ijkView;
        this.vlcPlayer.setLayoutParams(hiddenParams);
        this.addView(this.vlcPlayer);
        // initPlayer runs only after every field has been reset, so it starts from the null
        // listeners and empty path set here.
        IjkPlayerView2 ijkView2 = new IjkPlayerView2(this.getContext());
        ijkView2.videoView = null;
        ijkView2.mediaPlayer = null;
        ijkView2.infoView = null;
        ijkView2.playerFocusable = true;
        ijkView2.debugMode = false;
        ijkView2.videoPath = "";
        ijkView2.preparedListener = null;
        ijkView2.completionListener = null;
        ijkView2.bufferingUpdateListener = null;
        ijkView2.seekCompleteListener = null;
        ijkView2.videoSizeChangedListener = null;
        ijkView2.errorListener = null;
        ijkView2.infoListener = null;
        ijkView2.initPlayer();
        this.exoTexturePlayer = ijkView2;
        this.exoTexturePlayer.setLayoutParams(hiddenParams);
        this.addView(this.exoTexturePlayer);
        // A bare 2x2 view added after all decoder views, sharing their hidden layout params.
        View overlay = new View(this.getContext());
        overlay.setLayoutParams(hiddenParams);
        this.addView(overlay);
        // A fixed set of package names selects aspect mode 3, which fits the video to the layout's
        // own measured ratio; every other package starts in mode 0, which fits the video's own
        // ratio.
        String packageName = this.getContext().getPackageName();
        byte defaultAspectRatio;
        if (!packageName.equalsIgnoreCase("com.js.litv.home") && !packageName.equalsIgnoreCase("com.normedex.free.home") && !packageName.equalsIgnoreCase("com.normedex.cable.home") && !packageName.equalsIgnoreCase("com.normedex.car") && !packageName.equalsIgnoreCase("com.normedex.tyt")) {
            defaultAspectRatio = 0;
        } else {
            defaultAspectRatio = 3;
        }

        this.aspectRatio = defaultAspectRatio;
        // The debug overlay is pinned 5 px from the top-left corner, drawn over a translucent red
        // backing, and shown or hidden by updateDebugView.
        RelativeLayout.LayoutParams debugParams = new RelativeLayout.LayoutParams(-2, -2);
        debugParams.topMargin = 5;
        debugParams.leftMargin = 5;
        this.debugTextView = new TextView(this.getContext());
        this.debugTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
        this.debugTextView.setTextColor(Color.parseColor("#f1f1f1"));
        this.debugTextView.setLayoutParams(debugParams);
        this.debugTextView.setBackgroundColor(Color.argb(80, 240, 10, 10));
        this.addView(this.debugTextView);
        // A full-width strip one pixel high; updateStats dereferences it without a check, so it
        // must exist before setDecoder below triggers start2 and updateStats.
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(-1, 1);
        bottomParams.addRule(12);
        bottomParams.leftMargin = 0;
        this.bottomBar = new TextView(this.getContext());
        this.bottomBar.setBackgroundColor(Color.rgb(0, 0, 0));
        this.bottomBar.setLayoutParams(bottomParams);
        this.addView(this.bottomBar);
        // For the listed packages the traffic view stays null, and every later use of it checks
        // for null first.
        RelativeLayout.LayoutParams trafficParams = new RelativeLayout.LayoutParams(-2, -2);
        trafficParams.addRule(10);
        trafficParams.addRule(14, -1);
        String trafficPackageName = this.getContext().getPackageName();
        if (!trafficPackageName.equalsIgnoreCase("com.normedex.mobile.gp.litv") && !trafficPackageName.equalsIgnoreCase("net.fetnet.fetvod") && !trafficPackageName.equalsIgnoreCase("com.normedex.tyt.mobile")) {
            this.trafficTextView = new TextView(this.getContext());
            this.trafficTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            this.trafficTextView.setLayoutParams(trafficParams);
            this.trafficTextView.setBackgroundColor(Color.rgb(240, 240, 240));
            this.trafficTextView.setTextColor(Color.rgb(0, 0, 0));
        } else {
            this.trafficTextView = null;
        }

        if (this.trafficTextView != null) {
            Log.error(this.getLogcatTag(), " add txt_Traffic, " + this.projectNum);
            this.addView(this.trafficTextView);
        }

        RelativeLayout.LayoutParams speedTestParams = new RelativeLayout.LayoutParams(-2, -2);
        speedTestParams.addRule(13);
        speedTestParams.addRule(14, -1);

        // Creation of the large speed-test label sits in a try block whose failures are ignored,
        // leaving the field null.
        try {
            String speedTestPackageName = this.getContext().getPackageName();
            if (!speedTestPackageName.equalsIgnoreCase("com.normedex.mobile.gp.litv") && !speedTestPackageName.equalsIgnoreCase("net.fetnet.fetvod") && !speedTestPackageName.equalsIgnoreCase("com.normedex.tyt.mobile")) {
                this.speedTestTextView = new TextView(this.getContext());
                this.speedTestTextView.setTextSize(64.0F);
                this.speedTestTextView.setLayoutParams(speedTestParams);
                this.speedTestTextView.setBackgroundColor(Color.rgb(0, 0, 0));
                this.speedTestTextView.setTextColor(Color.rgb(240, 240, 240));
            } else {
                this.speedTestTextView = null;
            }
        } catch (Exception ignored) {
        }

        if (this.speedTestTextView != null) {
            Log.error(this.getLogcatTag(), " add txt_speedTest");
            this.addView(this.speedTestTextView);
        }

        // Selects decoder 1, registers this view's listeners on it and calls start2. Because
        // videoPath is still empty here, no path is loaded.
        this.setDecoder(this.decoderType);
    }

    private int getDecoderLastSet() {
        return this.lastDecoderType;
    }

    /**
     * Doubles or halves seekSpeed by direction. From normal speed with fastForwardMode true, the
     * else branch runs: mode becomes false and speed 2, then 4, up to 128, and the next call (256
     * > 128) returns to normal. If a rewind is active (mode true, speed 8), calls halve it to 4
     * and then 2, and the next one returns to normal because 2/2 == 1.
     */
    public final void fastForward() {
        if (this.player != null) {
            if (this.seekSpeed == 1.0F) {
                // Captured only when leaving normal speed, so the return point is the position at
                // which trick play began.
                this.fakePosition = this.getCurrentPosition();
            }

            if (this.fastForwardMode && this.seekSpeed != 1.0F) {
                if (this.seekSpeed / 2.0F == 1.0F) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.seekSpeed /= 2.0F;
            } else {
                if ((double) (this.seekSpeed * 2.0F) > 128.0D) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.fastForwardMode = false;
                this.seekSpeed *= 2.0F;
            }

            // Removing before posting coalesces rapid key presses into one pending speed-change
            // task.
            this.handler.removeCallbacks(this.speedChangeRunnable);
            this.handler.post(this.speedChangeRunnable);
        }

    }

    /**
     * Sets an absolute speed instead of stepping. While rewinding (mode true, speed not 1), a
     * value of 1 or less returns to normal, and any other value replaces the speed with the
     * direction left as is. Otherwise a value above 128 returns to normal, and anything else sets
     * the speed with mode false.
     */
    public final void setFastForwardSpeed(int speed) {
        if (this.player != null) {
            if (this.seekSpeed == 1.0F) {
                this.fakePosition = this.getCurrentPosition();
            }

            float newSpeed = (float) speed;
            if (this.fastForwardMode && this.seekSpeed != 1.0F) {
                if (speed <= 1) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.seekSpeed = newSpeed;
            } else {
                if ((double) newSpeed > 128.0D) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.fastForwardMode = false;
                this.seekSpeed = newSpeed;
            }

            this.handler.removeCallbacks(this.speedChangeRunnable);
            this.handler.post(this.speedChangeRunnable);
        }

    }

    /**
     * Resets the retry bookkeeping and starts the current decoder. The player must be non-null,
     * since it is dereferenced without a check.
     */
    public final void resumeDecoderPlayback() {
        this.resumeCounter = 0;
        this.resumeErrorCount = 0;
        this.retryEnabled = false;
        this.player.start();
        // An open pause interval is closed into pausedDuration, so getPlayerOnPlayingTime stops
        // subtracting it as a live pause and counts it in the total instead.
        if (this.pauseStartTime > 0L) {
            this.pausedDuration += System.currentTimeMillis() - this.pauseStartTime;
            this.pauseStartTime = 0L;
        }

    }

    /**
     * Stores the status and broadcasts it, except for positionChange and seekTo, which are kept
     * out of the broadcast.
     */
    public final void setPlayerStatus(String status) {
        this.playerStatus = status;
        if (!status.equalsIgnoreCase("positionChange") && !status.equalsIgnoreCase("seekTo")) {
            NamedValue statusValue = new NamedValue("playerStatus", status);

            try {
                // The singleton is created lazily with a double-checked lock on the class; any
                // failure while creating or sending is swallowed, so a status change never throws
                // from here.
                AdStartedEvent eventBus = AdStartedEvent.instance;
                if (eventBus == null) {
                    synchronized (AdStartedEvent.class) {
                        eventBus = AdStartedEvent.instance;
                        if (eventBus == null) {
                            eventBus = new AdStartedEvent();
                            AdStartedEvent.instance = eventBus;
                        }
                    }
                }
                eventBus.send(statusValue);
            } catch (Exception ignored) {
            }
        }

        if (this.abrWorkerMode) {
            Log.d(this.getLogcatTag(), "isAbrWorker callbackOnStatusChangeListener:" + status);
            if (status.equalsIgnoreCase("prepared")) {
                return;
            }

            if (status.equalsIgnoreCase("completed")) {
                return;
            }

            if (status.equalsIgnoreCase("error")) {
                return;
            }

            if (status.equalsIgnoreCase("start")) {
                return;
            }

            if (status.equalsIgnoreCase("stop")) {
                return;
            }
        }

    }

    /**
     * Shows or hides the debug overlay from debugMode and returns that flag, which updateStats and
     * start2 use as the gate for writing debug text.
     */
    public final Boolean updateDebugView() {
        if (this.debugTextView != null) {
            if (this.getDebugMode()) {
                this.debugTextView.setVisibility(View.VISIBLE);
            } else {
                this.debugTextView.setVisibility(View.GONE);
            }

            RelativeLayout.LayoutParams layoutParams;
            if (this.falseValue && !this.getDebugMode()) {
                this.debugTextView.setVisibility(View.VISIBLE);
                layoutParams = new RelativeLayout.LayoutParams(1, 1);
                layoutParams.topMargin = 0;
                layoutParams.leftMargin = 0;
                this.debugTextView.setLayoutParams(layoutParams);
            } else if (this.debugTextView.getLayoutParams() == null) {
                layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams.topMargin = 5;
                layoutParams.leftMargin = 5;
                this.debugTextView.setLayoutParams(layoutParams);
            }
        }

        return this.getDebugMode();
    }

    /**
     * The pending sample task is removed from the tracker's own handler before both references are
     * dropped, so no queued sample runs after release. Calling this with no tracker does nothing.
     */
    public final void releaseTrafficTracker() {
        if (this.trafficTracker != null) {
            this.trafficTracker.handler.removeCallbacks(this.trafficTracker.sampleTask);
            this.trafficTracker.sampleTask = null;
            System.gc();
            this.trafficTracker = null;
        }

    }

    /**
     * Mirror of fastForward with the direction flag reversed. From normal speed with mode true the
     * else branch runs and gives 2, 4, up to 128 with mode set true; while forwarding (mode false,
     * speed 4), calls halve it to 2, and the next one returns to normal.
     */
    public final void fastRewind() {
        if (this.player != null) {
            if (this.seekSpeed == 1.0F) {
                this.fakePosition = this.getCurrentPosition();
            }

            if (!this.fastForwardMode && this.seekSpeed != 1.0F) {
                if (this.seekSpeed / 2.0F == 1.0F) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.seekSpeed /= 2.0F;
            } else {
                if ((double) (this.seekSpeed * 2.0F) > 128.0D) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.fastForwardMode = true;
                this.seekSpeed *= 2.0F;
            }

            this.handler.removeCallbacks(this.speedChangeRunnable);
            this.handler.post(this.speedChangeRunnable);
        }

    }

    public Boolean getAbrMode() {
        return this.abrMode;
    }

    public int getCurrentAspectRatio() {
        return this.aspectRatio;
    }

    /**
     * Returns 0 when no decoder is selected or the decoder throws, so callers treat 0 as "no
     * usable position".
     */
    public long getCurrentPosition() {
        long position = 0L;

        try {
            BasePlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                position = currentPlayer.getCurrentPosition();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return position;
    }

    public Boolean getDebugMode() {
        return this.debugMode;
    }

    /**
     * Returns -1 when no decoder is selected, even though decoderType still holds the last
     * requested value.
     */
    public int getDecoder() {
        return this.player != null ? this.decoderType : -1;
    }

    /**
     * Maps the code from getDecoder; -1 from an empty selection and code 5 both fall to the empty
     * string.
     */
    public String getDecoderName() {
        int decoder = this.getDecoder();
        String name;
        switch (decoder) {
            case 1:
                name = "DECODER_NATIVE";
                break;
            case 2:
                name = "DECODER_IJK";
                break;
            case 3:
                name = "DECODER_VLC";
                break;
            case 4:
                name = "DECODER_EXO";
                break;
            case 6:
                name = "DECODER_EXO_TEXTURE";
                break;
            default:
                name = "";
        }

        return name;
    }

    public String getDecoderNameForOthers() {
        BasePlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getDecoderName() : "unknown";
    }

    public String getDecoderVersion() {
        BasePlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getDecoderVersion() : "unknown";
    }

    public String getDefaultM3u8ParserPrefKeyUserSetResolution() {
        return this.m3u8ResolutionPrefKey;
    }

    public long getDuration() {
        return this.player != null ? this.player.getDuration() : 0L;
    }

    public long getLastPosition() {
        return this.errorSeekPosition;
    }

    /**
     * An empty or null custom tag yields plain "MultiPlayer"; a tag "A" yields "MultiPlayer-A".
     */
    public String getLogcatTag() {
        String tag;
        if (this.logcatTag != null && !this.logcatTag.isEmpty()) {
            StringBuilder builder = new StringBuilder("MultiPlayer-");
            builder.append(this.logcatTag);
            tag = builder.toString();
        } else {
            tag = "MultiPlayer";
        }

        return tag;
    }

    public String getMacAddress() {
        return this.macAddress;
    }

    /**
     * The cast assumes the decoder view's params are RelativeLayout params; params of any other
     * type would throw ClassCastException.
     */
    public LayoutParams getPlayerLayoutParams() {
        LayoutParams layoutParams;
        if (this.player != null) {
            layoutParams = (LayoutParams) this.player.getLayoutParams();
        } else {
            layoutParams = null;
        }

        return layoutParams;
    }

    /**
     * Wall time since resetTimers minus buffering, finished pauses, any open seek and any open
     * pause, plus offsetTime. Example: started 60000 ms ago, buffering 5000, finished pauses
     * 10000, a pause open for 5000 ms, no seek and offset 0 gives 60000-5000-10000-0-5000 = 40000
     * ms.
     */
    public long getPlayerOnPlayingTime() {
        long playingTime = System.currentTimeMillis() - this.playingStartTime - this.bufferingDuration - this.pausedDuration;
        long now = System.currentTimeMillis();
        long startTime = this.seekStartTime;
        long pausedTime = 0L;
        long seekingTime;
        if (startTime > 0L) {
            seekingTime = now - startTime;
        } else {
            seekingTime = 0L;
        }

        startTime = this.pauseStartTime;
        if (startTime > 0L) {
            pausedTime = now - startTime;
        }

        return playingTime - seekingTime - pausedTime + this.offsetTime;
    }

    public String getPlayerStatus() {
        return this.playerStatus;
    }

    public int getPressSeekMode() {
        return this.pressSeekMode;
    }

    /**
     * Returns 0.0 with no decoder, which the debug overlay prints as the playback speed.
     */
    public float getSpeedForPlayback() {
        return this.player != null ? this.player.getSpeed() : 0.0F;
    }

    public float getSpeedForSeek() {
        return this.seekSpeed;
    }

    public String getSubTitle() {
        return "";
    }

    public Boolean getTrafficTrackerMode() {
        return this.trafficTrackerMode;
    }

    public int getVideoHeight() {
        return this.player != null ? this.player.getVideoHeight() : 0;
    }

    /**
     * AbrConfig's shared path is used only when both abrMode and useCustomPath are true;
     * setVideoPathInternal clears useCustomPath, so a path set there is returned until something
     * sets the flag again.
     */
    public String getVideoPath() {
        String path;
        if (this.abrMode && this.useCustomPath) {
            path = AbrConfig.videoPath;
        } else {
            this.abrMode.booleanValue();
            path = this.videoPath;
        }

        return path;
    }

    public int getVideoWidth() {
        return this.player != null ? this.player.getVideoWidth() : 0;
    }

    public int getpressCountSpeed() {
        return this.pressCount;
    }

    /**
     * Absolute-speed setter for the direction opposite to setFastForwardSpeed. While forwarding
     * (mode false, speed not 1), exactly 1 returns to normal and other values replace the speed
     * with mode kept false; otherwise a value above 128 returns to normal and anything else sets
     * the speed with mode true.
     */
    public final void setSeekSpeed(int speed) {
        if (this.player != null) {
            if (this.seekSpeed == 1.0F) {
                this.fakePosition = this.getCurrentPosition();
            }

            float newSpeed = (float) speed;
            if (!this.fastForwardMode && this.seekSpeed != 1.0F) {
                if (speed == 1) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.seekSpeed = newSpeed;
            } else {
                if ((double) newSpeed > 128.0D) {
                    this.resumeNormalSpeed();
                    return;
                }

                this.fastForwardMode = true;
                this.seekSpeed = newSpeed;
            }

            this.handler.removeCallbacks(this.speedChangeRunnable);
            this.handler.post(this.speedChangeRunnable);
        }

    }

    /**
     * Letterbox fit of the given width-to-height ratio inside this view's measured size. Example:
     * 1920x1080 (ratio 1.78) with ratio 4/3 takes the first branch, giving width 1.333*1080 =
     * 1440, left margin (1920-1440)/2 = 240 and top 0. With ratio 2.0 it gives height 1920/2 = 960
     * and top margin (1080-960)/2 = 60.
     */
    public final LayoutParams computeFixedLayoutParams(float displayAspectRatio) {
        Pair screenSize = CommonUtils.getScreenSize(this.getContext());
        LayoutParams layoutParams;
        // The screen size is only recorded for logging and the debug overlay; the fit itself uses
        // the measured size of this view.
        this.windowWidth = (Integer) screenSize.first;
        this.windowHeight = (Integer) screenSize.second;
        float targetHeight = (float) this.getMeasuredHeight();
        float targetWidth = (float) this.getMeasuredWidth();
        // These hold the full measured extents; the margins are half of what remains once the
        // fitted size is subtracted.
        float targetTopMargin = (float) this.getMeasuredHeight();
        float targetLeftMargin = (float) this.getMeasuredWidth();
        float windowsAspectRatio = (float) this.getMeasuredWidth() / this.getMeasuredHeight();
        Log.d(this.getLogcatTag(), "fixLayoutParams windowWidth: " + this.windowWidth);
        Log.d(this.getLogcatTag(), "fixLayoutParams windowHeight: " + this.windowHeight);
        Log.d(this.getLogcatTag(), "fixLayoutParams getMeasuredWidth: " + this.getMeasuredWidth());
        Log.d(this.getLogcatTag(), "fixLayoutParams getMeasuredHeight: " + this.getMeasuredHeight());
        Log.d(this.getLogcatTag(), "fixLayoutParams windowsAspectRatio: " + windowsAspectRatio);
        Log.d(this.getLogcatTag(), "fixLayoutParams displayAspectRatio: " + displayAspectRatio);
        Log.d(this.getLogcatTag(), "fixLayoutParams targetHeight: " + targetHeight);
        Log.d(this.getLogcatTag(), "fixLayoutParams targetWidth: " + targetWidth);
        Log.d(this.getLogcatTag(), "fixLayoutParams targetTopMargin: " + targetTopMargin);
        Log.d(this.getLogcatTag(), "fixLayoutParams targetLeftMargin: " + targetLeftMargin);
        String projectNumber;
        if (windowsAspectRatio >= displayAspectRatio) {
            Log.d(this.getLogcatTag(), "fixLayoutParams windowsAspectRatio >= displayAspectRatio ");
            float fittedWidth = displayAspectRatio * targetHeight;
            layoutParams = new LayoutParams((int) fittedWidth, (int) targetHeight);
            Log.d(this.getLogcatTag(), "fixLayoutParams LayoutParams targetWidth: " + fittedWidth + ", targetHeight:" + targetHeight);
            layoutParams.topMargin = 0;
            // The subtraction is cast to int before halving, so the centering margin uses integer
            // division and rounds toward zero.
            layoutParams.leftMargin = (int) (targetLeftMargin - fittedWidth) / 2;
            Log.d(this.getLogcatTag(), "fixLayoutParams layoutParams.leftMargin: " + layoutParams.leftMargin);
            Log.d(this.getLogcatTag(), "fixLayoutParams layoutParams.topMargin = 0; ");
        } else {
            Log.d(this.getLogcatTag(), "fixLayoutParams  else //4:3 ");
            float fittedHeight = targetWidth / displayAspectRatio;
            layoutParams = new LayoutParams((int) targetWidth, (int) fittedHeight);
            Log.d(this.getLogcatTag(), "fixLayoutParams LayoutParams targetWidth: " + targetWidth + ", targetHeight:" + fittedHeight);
            layoutParams.topMargin = (int) (targetTopMargin - fittedHeight) / 2;
            layoutParams.leftMargin = 0;
            Log.d(this.getLogcatTag(), "fixLayoutParams layoutParams.topMargin: " + layoutParams.topMargin);
            Log.d(this.getLogcatTag(), "fixLayoutParams layoutParams.leftMargin = 0; ");
        }

        projectNumber = this.projectNum;
        // For a fixed set of project numbers the top margin is forced to 0, pinning the video to
        // the top edge instead of centering it vertically.
        if (projectNumber != null && (projectNumber.equalsIgnoreCase("LTAGP00") || this.projectNum.equalsIgnoreCase("LTSDK01") || this.projectNum.equalsIgnoreCase("LTCAR00-XXXX"))) {
            layoutParams.topMargin = 0;
            Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent LTAGP00 =>> layoutParams.topMargin = 0; ");
        }

        return layoutParams;
    }

    /**
     * Hides the inner video surface of every decoder other than the selected one, using the same
     * codes as setDecoder (4 for vlcPlayer, 5 for mediaPlayerView). It never makes the selected
     * decoder's surface visible.
     */
    public final void hideOtherDecoderViews() {
        if (this.getDecoder() != 1) {
            SystemVideoPlayer systemPlayer = this.nativePlayer;
            if (systemPlayer != null && systemPlayer.videoView != null) {
                this.nativePlayer.videoView.setVisibility(GONE);
            }
        }

        if (this.getDecoder() != 2) {
            IjkPlayerWrapper ijkWrapper = this.ijkPlayer;
            if (ijkWrapper != null && ijkWrapper.videoView != null) {
                this.ijkPlayer.videoView.setVisibility(GONE);
            }
        }

        if (this.getDecoder() != 4) {
            IjkPlayerView ijkView = this.vlcPlayer;
            if (ijkView != null && ijkView.videoView != null) {
                this.vlcPlayer.videoView.setVisibility(GONE);
            }
        }

        if (this.getDecoder() != 5) {
            TextureVideoPlayer texturePlayer = this.mediaPlayerView;
            if (texturePlayer != null && texturePlayer.textureView != null) {
                this.mediaPlayerView.textureView.setVisibility(GONE);
            }
        }

        if (this.getDecoder() != 6) {
            IjkPlayerView2 ijkView2 = this.exoTexturePlayer;
            if (ijkView2 != null && ijkView2.videoView != null) {
                this.exoTexturePlayer.videoView.setVisibility(GONE);
            }
        }

    }

    /**
     * Cancels every delayed control task and the speed and periodic tasks before releasing the
     * decoder, so no queued task acts on a released player. The status string is left unchanged.
     */
    public final void releaseDecoder() {
        this.handler.removeCallbacks(this.delayedStopRunnable);
        this.handler.removeCallbacks(this.delayedStartRunnable);
        this.handler.removeCallbacks(this.delayedSeekRunnable);
        this.handler.removeCallbacks(this.delayedPauseRunnable);
        this.seekSpeed = 1.0F;
        this.speedChanging = false;
        this.handler.removeCallbacks(this.speedChangeRunnable);
        this.aspectRatioEnabled = false;
        this.handler.removeCallbacks(this.periodicCheck);
        BasePlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.release();
        }

    }

    /**
     * Starts a fresh playing-time window at now, with every accumulated and open interval cleared.
     */
    public final void resetTimers() {
        this.playingStartTime = System.currentTimeMillis();
        this.bufferingDuration = 0L;
        this.seekStartTime = 0L;
        this.pausedDuration = 0L;
        this.pauseStartTime = 0L;
    }

    /**
     * Leaves trick play by seeking to the position captured when it began. If nothing was captured
     * (fakePosition -1), seekTo treats that as at most 1 and seeks to 1000 ms instead.
     */
    public final void resumeNormalSpeed() {
        this.seekSpeed = 1.0F;
        this.speedChanging = false;
        this.handler.removeCallbacks(this.speedChangeRunnable);
        Long restoredPosition = this.fakePosition;
        this.seekTo(restoredPosition);
        this.abrMode.booleanValue();
        Boolean playing = false;
        BasePlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            playing = currentPlayer.isPlaying();
        }

        // start is re-announced only if the decoder reports it is playing after the seek.
        if (playing) {
            this.setPlayerStatus("start");
        }

        // The captured position is reported to the seek-to listener, which must be a
        // PlayerEventListener for the cast to succeed.
        PositionListener listener = this.seekToPositionListener;
        if (listener != null) {
            ((PlayerEventListener) listener).reportProgress(restoredPosition);
        }

    }

    /**
     * Non-seekable decoders get only a log line; nothing is broadcast and the periodic task is not
     * reposted.
     */
    public final void seekTo(long position) {
        boolean seekable = false;
        BasePlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            seekable = currentPlayer.isSeekable();
        }

        if (!seekable) {
            Log.d(this.getLogcatTag(), "seekTo, isSeekable = false");
        } else {
            System.currentTimeMillis();
            currentPlayer = this.player;
            if (currentPlayer != null) {
                Log.d(this.getLogcatTag(), "seekTo:" + position);
                // Clearing the snapshot here means any later resumeNormalSpeed without a fresh
                // capture falls back to the 1000 ms floor.
                this.fakePosition = -1L;
                // Targets of 1 ms or less become 1000 ms; for example seekTo(0) seeks to 1000.
                if (position <= 1L) {
                    position = 1000L;
                }

                currentPlayer.seekTo(position);
            }

            // The target is broadcast here with its value; the setPlayerStatus("seekTo") call
            // below stores the status but skips its own broadcast, so the event goes out once.
            NamedValue statusValue = new NamedValue("playerStatus", StringBuilders.concat("seekTo:", position));

            try {
                AdStartedEvent eventBus = AdStartedEvent.instance;
                if (eventBus == null) {
                    synchronized (AdStartedEvent.class) {
                        eventBus = AdStartedEvent.instance;
                        if (eventBus == null) {
                            eventBus = new AdStartedEvent();
                            AdStartedEvent.instance = eventBus;
                        }
                    }
                }
                eventBus.send(statusValue);
            } catch (Exception ignored) {
            }

            this.setPlayerStatus("seekTo");
            // The periodic task is restarted after each seek, leaving at most one pending copy.
            this.handler.removeCallbacks(this.periodicCheck);
            this.handler.post(this.periodicCheck);
        }
    }

    /**
     * Broadcasts the requested path first, even when the path will be ignored. A detached view
     * stops playback instead of loading, and a null or empty path is ignored.
     */
    public final void setVideoPathInternal(String videoUrl) {
        Log.error(this.getLogcatTag(), " setVideoPath " + videoUrl);
        NamedValue pathValue = new NamedValue("videoPath", videoUrl);

        try {
            AdStartedEvent eventBus = AdStartedEvent.instance;
            if (eventBus == null) {
                synchronized (AdStartedEvent.class) {
                    eventBus = AdStartedEvent.instance;
                    if (eventBus == null) {
                        eventBus = new AdStartedEvent();
                        AdStartedEvent.instance = eventBus;
                    }
                }
            }
            eventBus.send(pathValue);
        } catch (Exception ignored) {
        }

        if (this.detachedFromWindow) {
            Log.d(this.getLogcatTag(), "setVideoPath isDetachedFromWindow = " + this.detachedFromWindow);
            Log.d(this.getLogcatTag(), "setVideoPath call  stopPlayback");
            this.stopPlayback();
        } else if (videoUrl != null && !videoUrl.equalsIgnoreCase("")) {
            // All decoder views shrink to 2x2 while the new source loads, which hides the old
            // frame until a layout pass gives them a real size.
            RelativeLayout.LayoutParams hiddenParams = new RelativeLayout.LayoutParams(2, 2);
            hiddenParams.topMargin = 0;
            hiddenParams.leftMargin = 0;
            this.setAllPlayerLayoutParams(hiddenParams);
            this.useCustomPath = false;
            Pair screenSize = CommonUtils.getScreenSize(this.getContext());
            this.windowWidth = (Integer) screenSize.first;
            this.windowHeight = (Integer) screenSize.second;
            this.videoPath = videoUrl;
            // Timers and load stamps restart for each new path, so playing-time and load figures
            // describe this source only.
            this.resetTimers();
            this.loadStartTime = (new Date()).getTime();
            this.prepareStartTime = (new Date()).getTime();

            // A decoder that throws while loading has the exception printed and swallowed; the
            // stored path stays set.
            try {
                if (this.player != null) {
                    this.player.setVideoPath(this.videoPath);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared on re-attach so that start2 and setVideoPathInternal act again instead of
        // stopping playback.
        this.detachedFromWindow = false;
    }

    @Override
    public final void onDetachedFromWindow() {
        Log.d(this.getLogcatTag(), "onDetachedFromWindow");
        // The traffic sampler is released before the flag is set, so no samples keep running for a
        // view that has left the window.
        this.releaseTrafficTracker();
        this.detachedFromWindow = true;
        super.onDetachedFromWindow();
    }

    /**
     * Order of checks: a detached view is stopped; ABR-worker mode just restarts the decoder;
     * active trick play returns to normal speed instead of starting; a decoder already playing
     * only re-announces start. Only the last path resets and starts the decoder.
     */
    public final void start2() {
        Log.d(getLogcatTag(), "start");
        if (detachedFromWindow) {
            Log.d(getLogcatTag(), "start isDetachedFromWindow = " + detachedFromWindow);
            Log.d(getLogcatTag(), "start call  stopPlayback");
            stopPlayback();
            return;
        }

        // The periodic task is reposted before any early return below, so each of those paths,
        // except the detached one, leaves it scheduled.
        handler.removeCallbacks(periodicCheck);
        handler.post(periodicCheck);

        if (abrWorkerMode) {
            Log.d(getLogcatTag(), "isAbrWorker start:" + abrWorkerMode);
            resumeDecoderPlayback();
            Log.d(getLogcatTag(), "isAbrWorker " + "call start");
            return;
        }

        if (seekSpeed != 1.0F) {
            resumeNormalSpeed();
            return;
        }
        if (player != null && player.isPlaying()) {
            if (updateDebugView() && debugTextView != null) {
                String currentText = debugTextView.getText().toString();
                debugTextView.setText(currentText + "\nalready start(), return;");
            }

            Log.d(getLogcatTag(), "already start(), return;");
            setPlayerStatus("start");
            updateStats();
            return;
        }

        // Load stamps restart here because the decoder is reset and started from scratch below.
        loadStartTime = (new Date()).getTime();
        prepareStartTime = (new Date()).getTime();
        // The other decoders' surfaces are hidden before the selected one is reset and started.
        hideOtherDecoderViews();

        if (player != null) {
            player.reset();
            resumeDecoderPlayback();
        }

        setPlayerStatus("start");
        updateStats();

    }

    /**
     * Cancels every delayed and periodic task and clears trick play before stopping the decoder.
     * The video size is reset to -1, so a later aspect computation without a size update uses a
     * -1/-1 ratio.
     */
    public final void stopPlayback() {
        Log.d(this.getLogcatTag(), "stopPlayback");
        this.handler.removeCallbacks(this.delayedStopRunnable);
        this.handler.removeCallbacks(this.delayedStartRunnable);
        this.handler.removeCallbacks(this.delayedSeekRunnable);
        this.handler.removeCallbacks(this.delayedPauseRunnable);
        this.seekSpeed = 1.0F;
        this.speedChanging = false;
        this.handler.removeCallbacks(this.speedChangeRunnable);
        this.aspectRatioEnabled = false;
        if (this.player != null) {
            this.player.stop();
        }

        this.handler.removeCallbacks(this.periodicCheck);
        this.videoWidth = -1;
        this.videoHeight = -1;
        // In ABR-worker mode the stop is only logged; no status is broadcast and no stats update
        // runs.
        if (this.abrWorkerMode) {
            Log.d(this.getLogcatTag(), "isAbrWorker stopPlayback:" + this.abrWorkerMode);
        } else {
            this.setPlayerStatus("stop");
            this.updateStats();
        }
    }

    /**
     * Only while the position is above 0 and the decoder reports playing: the position listener
     * fires when the position differs from the last recorded one, and then the new position is
     * recorded. Each getCurrentPosition call queries the decoder again, so the values used here
     * can differ slightly from one another.
     */
    public final void updateStats() {
        if (this.getCurrentPosition() > 0L) {
            Boolean playing = false;
            BasePlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                playing = currentPlayer.isPlaying();
            }

            if (playing) {
                if (this.positionChangeListener != null && this.getCurrentPosition() != this.errorSeekPosition) {
                    currentPlayer = this.player;
                    if (currentPlayer != null && currentPlayer.isPlaying() && !this.positionCheckDisabled) {
                        PositionChangeListener listener = this.positionChangeListener;
                        Long position = this.getCurrentPosition();
                        // The listener must be a PlayerEventListener, because this code writes
                        // straight into the player object it holds; positions under 1000 ms are
                        // passed to the callback but not stored as its last position.
                        PlayerEventListener eventListener = (PlayerEventListener) listener;
                        if (position != null) {
                            LiTVPlayer litvPlayer = eventListener.player;
                            if (position >= 1000L) {
                                litvPlayer.lastPosition = position;
                            }

                            AdCallback callback = litvPlayer.onPositionChangeListener;
                            if (callback != null) {
                                callback.invoke(position);
                            }

                            litvPlayer.isPaused = false;
                        }
                    }
                }

                long currentPosition = this.getCurrentPosition();
                this.errorSeekPosition = currentPosition;
                // For live streams past 3 ms, the next target is 13 s ahead; a position of 50000
                // gives 63000.
                if (currentPosition > 3L && this.isLive) {
                    this.nextSeekTarget = currentPosition + 13000L;
                }
            }
        }

        // With falseValue false, the else branch runs and the bottom strip is hidden.
        if (this.falseValue) {
            float width = (float) this.videoWidth;
            if (width == 640.0F || width == 800.0F) {
                this.bottomBar.setVisibility(View.VISIBLE);
            } else {
                this.bottomBar.setVisibility(View.GONE);
            }
        } else {
            this.bottomBar.setVisibility(View.GONE);
        }

        this.bottomBar.post(new PlayerTask(this, 9));

        // The overlay text is built only when updateDebugView reports debug mode, and is handed to
        // the text view through post rather than set directly.
        if (this.updateDebugView() && this.debugTextView != null) {
            String time = (new SimpleDateFormat("MM/dd HH:mm:ss")).format(new Date());
            String decoderName = this.getDecoderName();
            String seekSpeedText = String.valueOf(this.getSpeedForSeek());
            String playbackSpeedText = String.valueOf(this.getSpeedForPlayback());
            // Minutes and seconds are not zero-padded; a duration of 125000 ms prints as "2:5".
            String durationText = this.getDuration() / 60000L + ":" + this.getDuration() % 60000L / 1000L;
            String positionText = this.getCurrentPosition() / 60000L + ":" + this.getCurrentPosition() % 60000L / 1000L;
            String positionSeconds = String.valueOf(this.getCurrentPosition() / 1000L);
            String playingSeconds = String.valueOf(this.getPlayerOnPlayingTime() / 1000L);
            String playingMinutes = String.valueOf(this.getPlayerOnPlayingTime() / 60000L);
            String playingRemainderSeconds = String.valueOf(this.getPlayerOnPlayingTime() % 60000L / 1000L);
            String fakePositionText = String.valueOf(this.fakePosition);
            String errorSeekText = String.valueOf(this.errorSeekPosition);
            String bufferingText = String.valueOf(this.bufferingPercent);
            StringBuilder builder = new StringBuilder();
            builder.append(this.videoWidth);
            builder.append(", ");
            builder.append(this.videoHeight);
            String videoSizeText = builder.toString();
            builder = new StringBuilder();
            builder.append(this.windowWidth);
            builder.append(", ");
            builder.append(this.windowHeight);
            String windowSizeText = builder.toString();
            builder = new StringBuilder();
            // Stored millisecond values are divided by 1000 and shown in seconds, so 1500 prints
            // as 1.5.
            builder.append((float) this.urlFetchTime / 1000.0F);
            builder.append(" 秒");
            String urlFetchText = builder.toString();
            builder = new StringBuilder();
            builder.append((float) this.m3u8ParseTime / 1000.0F);
            builder.append(" 秒");
            String m3u8ParseText = builder.toString();
            builder = new StringBuilder();
            builder.append((float) this.loadStartTime / 1000.0F);
            builder.append(" 秒");
            String preparedText = builder.toString();
            builder = new StringBuilder();
            builder.append((float) this.prepareStartTime / 1000.0F);
            builder.append(" 秒");
            String renderingText = builder.toString();
            builder = new StringBuilder();
            builder.append((float) this.channelChangeTime / 1000.0F);
            builder.append(" 秒");
            String channelChangeText = builder.toString();
            builder = new StringBuilder();
            builder.append(decoderName);
            builder.append("\ntime: ");
            builder.append(time);
            builder.append("\nseek speed:");
            builder.append(seekSpeedText);
            builder.append(", playback speed:");
            builder.append(playbackSpeedText);
            builder.append("\ngetDuration:");
            builder.append(durationText);
            builder.append("\ncurrentPosition(time) :");
            builder.append(positionText);
            builder.append("\ncurrentPosition(sec.) :");
            builder.append(positionSeconds);
            builder.append("\nplayer on playing total time :");
            builder.append(playingSeconds);
            builder.append(" sec. | ");
            builder.append(playingMinutes);
            builder.append(":");
            builder.append(playingRemainderSeconds);
            builder.append("\nfakeCurrentPosition:");
            builder.append(fakePositionText);
            builder.append("\nonErrorSeekTo:");
            builder.append(errorSeekText);
            builder.append("\nbufferingPercent:");
            builder.append(bufferingText);
            builder.append("\nVideoSize:");
            builder.append(videoSizeText);
            builder.append("\nWindowsSize:");
            builder.append(windowSizeText);
            builder.append("\nget Url from server:");
            builder.append(urlFetchText);
            builder.append("\nexternal m3u8 parser :");
            builder.append(m3u8ParseText);
            builder.append("\nonPrepared:");
            builder.append(preparedText);
            builder.append("\nrendering Start:");
            builder.append(renderingText);
            builder.append("\nonAction to show video:");
            builder.append(channelChangeText);
            builder.append("\n");
            builder.append(this.playerStatus);
            this.debugTextView.post(new UpdateTextRunnable(4, this, builder.toString()));
            if (this.player != null) {
                try {
                    if (!this.statsDisabled) {
                        this.player.prepare();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }

    }

    public void setAbrMode(boolean enabled) {
        abrMode = enabled;
    }

    public void setAbrTrafficRatioCheckMode(int mode) {
        // no-op
    }

    /**
     * The one params object passed in is changed in place by addRule and then shared by all five
     * decoder views, so any later change to it affects all of them; requestLayout applies the new
     * size.
     */
    public void setAllPlayerLayoutParams(RelativeLayout.LayoutParams layoutParams) {
        layoutParams.addRule(13);
        if (this.ijkPlayer != null) {
            this.ijkPlayer.setLayoutParams(layoutParams);
        }
        if (this.nativePlayer != null) {
            this.nativePlayer.setLayoutParams(layoutParams);
        }
        if (this.vlcPlayer != null) {
            this.vlcPlayer.setLayoutParams(layoutParams);
        }
        if (this.mediaPlayerView != null) {
            this.mediaPlayerView.setLayoutParams(layoutParams);
        }
        if (this.exoTexturePlayer != null) {
            this.exoTexturePlayer.setLayoutParams(layoutParams);
        }
        requestLayout();
    }

    /**
     * Has no effect until aspectRatioEnabled is true. Modes: 0 fits the video's ratio, 1 fills and
     * crops, 3 fits this view's own ratio, 4 fits 16:9 and 5 fits 4:3; any other value, 2
     * included, is stored as 4.
     */
    public void setAspectRatio(int aspectRatio) {
        LayoutParams layoutParams;
        if (this.aspectRatioEnabled.booleanValue()) {
            this.aspectRatio = aspectRatio;
            switch (this.aspectRatio) {
                case 0:
                    // The video size fields start at -1, so before any size update the ratio is
                    // -1/-1 = 1.0.
                    layoutParams = computeFixedLayoutParams((float) this.videoWidth / this.videoHeight);
                    break;
                case 1:
                    // Fill mode scales the video to cover the whole view. Example: a 1920x1080
                    // view (1.78) and a 4:3 video take the else branch, giving height 1920/1.333 =
                    // 1440 and top margin (1080-1440)/2 = -180, so the video overflows above and
                    // below.
                    float videoAspectRatio = (float) this.videoWidth / (float) this.videoHeight;
                    Pair screenSize = CommonUtils.getScreenSize(this.getContext());
                    this.windowWidth = (Integer) screenSize.first;
                    this.windowHeight = (Integer) screenSize.second;
                    float measuredHeight = (float) this.getMeasuredHeight();
                    float measuredWidth = (float) this.getMeasuredWidth();
                    float targetTopMargin = (float) this.getMeasuredHeight();
                    float targetLeftMargin = (float) this.getMeasuredWidth();
                    float windowAspectRatio = (float) this.getMeasuredWidth() / (float) this.getMeasuredHeight();
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent windowWidth: " + this.windowWidth);
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent windowHeight: " + this.windowHeight);
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent getVideoWidth: " + this.getVideoWidth());
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent getVideoHeight: " + this.getVideoHeight());
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent getMeasuredWidth: " + this.getMeasuredWidth());
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent getMeasuredWidth: " + this.getMeasuredHeight());
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent windowsAspectRatio: " + windowAspectRatio);
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent displayAspectRatio: " + videoAspectRatio);
                    boolean shouldBeWider = videoAspectRatio >= windowAspectRatio;
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent shouldBeWider: " + shouldBeWider);
                    if (shouldBeWider) {
                        measuredWidth = (int) (videoAspectRatio * measuredHeight);
                    } else {
                        measuredHeight = (int) (measuredWidth / videoAspectRatio);
                    }
                    layoutParams = new LayoutParams((int) measuredWidth, (int) measuredHeight);
                    layoutParams.topMargin = (int) (targetTopMargin - measuredHeight) / 2;
                    layoutParams.leftMargin = (int) (targetLeftMargin - measuredWidth) / 2;
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent layoutParams.topMargin: " + layoutParams.topMargin);
                    Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent layoutParams.leftMargin: " + layoutParams.leftMargin);
                    if (this.projectNum != null && (this.projectNum.equalsIgnoreCase("LTAGP00") || this.projectNum.equalsIgnoreCase("LTSDK01") || this.projectNum.equalsIgnoreCase("LTCAR00-XXXX"))) {
                        layoutParams.topMargin = 0;
                        Log.d(this.getLogcatTag(), "fixLayoutParamsForFillParent LTAGP00 =>> layoutParams.topMargin = 0; ");
                    }
                    break;
                case 3:
                    // Passing the view's own ratio makes the fitted area equal to the whole
                    // measured area.
                    float parentAspectRatio = (float) getMeasuredWidth() / (float) getMeasuredHeight();
                    layoutParams = computeFixedLayoutParams(parentAspectRatio);
                    break;
                case 4:
                    // 1.7777778 is 16/9 in float and 1.3333334 below is 4/3.
                    layoutParams = computeFixedLayoutParams(1.7777778F);
                    break;
                case 5:
                    layoutParams = computeFixedLayoutParams(1.3333334F);
                    break;
                default:
                    this.aspectRatio = 4;
                    layoutParams = computeFixedLayoutParams(1.7777778F);
                    break;
            }
            // The decoder is told the resolved mode before the views are resized, so it sees 4
            // when an unknown mode was requested.
            if (this.player != null) {
                this.player.setAspectRatio(this.aspectRatio);
            }
            setAllPlayerLayoutParams(layoutParams);
            Log.d(this.getLogcatTag(), "onPlayerSizeChanged playerSize: " + layoutParams.width + ", " + layoutParams.height);
            Log.d(this.getLogcatTag(), "onPlayerSizeChanged videoSize: " + this.videoWidth + ", " + this.videoHeight);
            Log.d(this.getLogcatTag(), "onPlayerSizeChanged windowsSize: " + this.windowWidth + ", " + this.windowHeight);
        }
    }

    /**
     * The view's own postDelayed schedules the crazy-seek task after 800 ms, and only for media
     * longer than one second; disabling removes it from the same queue. Nothing happens with no
     * decoder selected, though the flag is still stored.
     */
    public void setCrazySeek(boolean enabled) {
        this.crazySeekEnabled = enabled;
        BasePlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            PlayerTask task = this.crazySeekRunnable;
            if (enabled) {
                if (currentPlayer.getDuration() > 1000L) {
                    this.postDelayed(task, 800L);
                }
            } else {
                this.removeCallbacks(task);
            }
        }

    }

    /**
     * Debug mode also switches the traffic tracker, so enabling it starts a fresh sampler and
     * disabling it releases the sampler.
     */
    public void setDebugMode(Boolean debug) {
        this.debugMode = debug;
        this.setTrafficTrackerMode(debug);
        if (this.player != null) {
            this.player.setDebugMode(debug);
        }

    }

    /**
     * Switching steps: turn off debug on the old decoder; if aspect handling is active, restart
     * and then stop the old decoder while saving its speed; repoint player; register four fresh
     * PlayerListener callbacks; reload any stored path; and call start2.
     */
    public void setDecoder(int decoderType) {
        Log.d("MultiPlayer", "setDecoder: " + decoderType);
        if (this.player != null) {
            this.player.setDebugMode(false);
        }

        if (this.player != null && this.aspectRatioEnabled) {
            this.resumeDecoderPlayback();
            this.switchingDecoder = true;
            this.savedSpeed = this.getSpeedForPlayback();
            this.player.stop();
        }

        switch (decoderType) {
            case 1:
                this.player = this.nativePlayer;
                break;
            case 2:
                this.player = this.ijkPlayer;
                break;
            case 3:
                break;
            case 4:
                this.player = this.vlcPlayer;
                break;
            case 5:
                this.player = this.mediaPlayerView;
                break;
            case 6:
                this.player = this.exoTexturePlayer;
                break;
            default:
                this.player = null;
        }

        // The requested code is stored even when no decoder matches, so getDecoder still returns
        // -1 in that case.
        this.decoderType = decoderType;
        if (this.player != null) {
            this.player.setDebugMode(this.getDebugMode());
        }

        if (this.player != null) {
            this.player.setOnPreparedListener(new PlayerListener(this));
        }

        if (this.player != null) {
            this.player.setOnCompletionListener(new PlayerListener(this));
        }

        if (this.player != null) {
            this.player.setOnErrorListener(new PlayerListener(this));
        }

        if (this.player != null) {
            this.player.setOnVideoSizeChangedListener(new PlayerListener(this));
        }

        this.lastDecoderType = decoderType;
        this.setPlayerStatus("changeDecoder");
        // getVideoPath may return the shared ABR path instead of videoPath when ABR mode and the
        // custom-path flag are both set.
        if (this.getVideoPath() != null && !this.getVideoPath().equalsIgnoreCase("")) {
            this.setVideoPath(this.getVideoPath());
        }

        // start2 runs even with no path, where it resets and starts a decoder that has no source.
        this.start2();
    }

    public void setDefaultM3u8ParserPrefKeyUserSetResolution(String key) {
        this.m3u8ResolutionPrefKey = key;
    }

    public void setDisplay(SurfaceHolder holder) {
        if (this.player != null) {
            this.player.setDisplay(holder);
        }

    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public void setLogcatTag(String tag) {
        this.logcatTag = tag;
    }

    public void setMacAddress(String mac) {
        // Null is ignored, keeping the previous address.
        if (mac != null) {
            this.macAddress = mac;
        }
    }

    public void setMediaCodecEnabled(Boolean enabled) {
        // no-op
    }

    public void setOnBufferingUpdateListener(BufferingListener bufferingListener) {
        this.bufferingListener = bufferingListener;
    }

    public void setOnChannelChangeTime(long channelChangeTime) {
        this.channelChangeTime = channelChangeTime;
    }

    public void setOnCompletionListener(ProgressListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void setOnErrorRetryListener(ErrorRetryListener listener) {
        // no-op
    }

    public void setOnExternalParserM3u8Time(long m3u8ParseTime) {
        this.m3u8ParseTime = m3u8ParseTime;
    }

    public void setOnGetVideoUrlFromServerTime(long urlFetchTime) {
        this.urlFetchTime = urlFetchTime;
    }

    public void setOnInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public void setOnPlayerSizeChangedListener(PlayerSizeChangedListener listener) {
        // no-op
    }

    public void setOnPositionChangeListener(PositionChangeListener listener) {
        positionChangeListener = listener;
    }

    public void setOnPreparedListener(PreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnRemoveSmallWindowListener(RemoveSmallWindowListener listener) {
        // no-op
    }

    public void setOnSeekCompleteListener(SeekListener listener) {
        this.seekCompleteListener = listener;
    }

    public void setOnSeekToPositionListener(PositionListener listener) {
        this.seekToPositionListener = listener;
    }

    public void setOnStatusCallbackListener(StatusCallbackListener listener) {
        // no-op
    }

    @Deprecated
    public void setOnStatusChangeListener(StatusChangeListener listener) {
        // no-op
    }

    public void setOnVideoSizeChangedListener(VideoSizeListener videoSizeListener) {
        this.videoSizeListener = videoSizeListener;
    }

    public void setPlayerFocusable(boolean focusable) {
        if (player != null) {
            player.setPlayerFocusable(focusable);
        }
    }

    public void setPressSeekMode(int mode) {
        pressSeekMode = mode;
    }

    /**
     * Null is ignored. For one project number the traffic and speed-test views are removed, each
     * in its own try block, so a failure on the first removal does not stop the second.
     */
    public void setProjectNum(String projectNum) {
        if (projectNum != null) {
            Log.error(this.getLogcatTag(), " setProjectNum: " + projectNum);
            this.projectNum = projectNum;
            if (projectNum.equalsIgnoreCase("LTAGP00")) {
                String msg;
                try {
                    this.removeView(this.trafficTextView);
                    msg = this.getLogcatTag();
                    StringBuilder builder = new StringBuilder();
                    builder.append(" projectNum = ");
                    builder.append(projectNum);
                    builder.append(", remove txt_Traffic ");
                    Log.error(msg, builder.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

                try {
                    this.removeView(this.speedTestTextView);
                    msg = this.getLogcatTag();
                    StringBuilder builder2 = new StringBuilder();
                    builder2.append(" projectNum = ");
                    builder2.append(projectNum);
                    builder2.append(", remove txt_speedTest ");
                    Log.error(msg, builder2.toString());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }

        }
    }

    /**
     * Only while retries are enabled: the path is reloaded, the decoder is stopped, and a
     * PlayerTask is posted on the decoder view one second later.
     */
    public void setRetryVideoPath(String videoPath) {
        if (this.retryEnabled) {
            Log.d(this.getLogcatTag(), "setRetryVideoPath");
            this.setVideoPath(videoPath);
            if (this.player != null) {
                this.player.stop();
                this.player.postDelayed(new PlayerTask(this, 11), 1000L);
            }
        }
    }

    /**
     * The range annotation is only a lint hint. Values below 0.2 are replaced with 1.0 rather than
     * raised to 0.2, and values above 2.0 pass through; 0.1 becomes 1.0 and 3.0 stays 3.0.
     */
    public void setSpeedForPlayback(@FloatRange(
            from = 0.2D,
            to = 2.0D
    ) float speed) {
        if (this.player != null) {
            Log.d("MultiPlayer", "setSpeedForPlayback: " + speed);
            float appliedSpeed = speed;
            if (speed < 0.2) {
                Log.d("MultiPlayer", "setSpeedForPlayback fixed to : 1.0");
                appliedSpeed = 1.0F;
            }

            this.player.setSpeed(appliedSpeed);
        }
    }

    /**
     * Enabling drops any existing sampler before creating a new one, so at most one tracker is
     * held; if creation throws, the field may be left null.
     */
    public void setTrafficTrackerMode(Boolean mode) {
        trafficTrackerMode = mode;
        if (mode) {
            try {
                releaseTrafficTracker();
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            try {
                TrafficMonitor trafficTracker = new TrafficMonitor(new BufferingCallback(this));
                this.trafficTracker = trafficTracker;
            } catch (Exception exception) {
                exception.printStackTrace();
            }

        } else {
            releaseTrafficTracker();
        }

        // The traffic label exists only for packages outside the excluded set, so visibility is
        // toggled only when it was created.
        if (trafficTextView != null) {
            if (getTrafficTrackerMode()) {
                trafficTextView.setVisibility(View.VISIBLE);
            } else {
                trafficTextView.setVisibility(View.GONE);
            }
        }

        getTrafficTrackerMode();
    }

    public void setVideoPath(String path) {
        this.setVideoPathInternal(path);
    }

    /**
     * Unlike setVideoPath, this skips the broadcast, the detached check and the shrink to 2x2, but
     * still restarts the timers and load stamps.
     */
    @Deprecated
    public void setVideoURI(Uri uri) {
        if (uri != null && !uri.toString().equalsIgnoreCase("")) {
            this.videoPath = uri.toString();
            this.resetTimers();
            this.loadStartTime = (new Date()).getTime();
            this.prepareStartTime = (new Date()).getTime();

            // Each decoder failure is printed and swallowed, so a bad URI leaves videoPath updated
            // while the decoder keeps its previous source.
            try {
                if (this.player != null) {
                    this.player.setVideoURI(uri);
                }
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } catch (SecurityException exception) {
                exception.printStackTrace();
            } catch (IllegalStateException exception) {
                exception.printStackTrace();
            } catch (IOException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    public void setpressCountSpeed(int count) {
        pressCount = count;
    }

}
