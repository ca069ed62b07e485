package tv.danmaku.ijk.media.example.widget.media;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.normedex.lib.utils.Log;

import java.util.Map;

import app.exo.AdStartedEvent;
import app.video.PlayerEventListener;
import app.video.RenderSurface;
import app.video.RenderTarget;
import app.video.SurfaceEventHandler;
import app.video.SurfaceRenderView;
import player.texture.AdLoadedEvent;
import player.texture.AdPlayEvent;
import player.texture.AdRollState;
import player.texture.AdScheduleChecker;
import player.texture.ChannelAdEventListener;
import player.texture.ChannelStateListener;
import player.texture.VideoPlayerInterface;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The app's video view: opens a URI in a media player (1: ExoPlayer, 2: ijkplayer), shows it on a
 * SurfaceRenderView when its surface comes, and keeps the player's state. PlayerEventListener
 * handles the player's events and SurfaceEventHandler the surface's, both through the fields below.
 */
public class IjkVideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * The aspect ratio modes: fit, fill, wrap, match parent, 16:9, 4:3.
     */
    public static final int[] e0 = {0, 1, 2, 3, 4, 5};

    // current and target state
    public int c = STATE_IDLE;
    public int d = STATE_IDLE;
    // the surface holder, once the render view has a surface
    public RenderSurface e;
    // the media player
    public VideoPlayerInterface f;
    // video size, surface size and rotation
    public int g;
    public int h;
    public int i;
    public int j;
    public int l;
    // listeners of the owner
    public AdPlayEvent o;
    public AdLoadedEvent p;
    public AdScheduleChecker x;
    public AdRollState z;
    public ChannelStateListener A;
    // buffered percent
    public int y;
    // position to seek to once prepared
    public int B;
    public final Context C;
    public RenderTarget E;
    // video sample aspect ratio
    public int F;
    public int G;
    // prepare start and end, seek start and end (ms)
    public long K;
    public long L;
    public long M;
    public long N;

    private final int playerType;
    private final boolean focusable;
    private final ChannelAdEventListener logListener;
    private final SurfaceEventHandler surfaceHandler = new SurfaceEventHandler(this);
    private Uri uri;
    private Map<String, String> headers;
    private int aspectRatio = 0;
    private float speed = 1.0f;

    /**
     * focusable: whether opening a video takes the audio focus.
     */
    public IjkVideoView(Context context, int playerType, boolean focusable) {
        this(context, playerType, focusable, null);
    }

    /**
     * An ijkplayer view; logListener is kept for the native player's log.
     */
    public IjkVideoView(Context context, Boolean focusable, ChannelAdEventListener logListener) {
        this(context, 2, focusable, logListener);
    }

    private IjkVideoView(Context context, int playerType, boolean focusable, ChannelAdEventListener logListener) {
        super(context);
        this.C = context.getApplicationContext();
        this.playerType = playerType;
        this.focusable = focusable;
        this.logListener = logListener;
        SurfaceRenderView renderView = new SurfaceRenderView(getContext());
        renderView.setAspectRatio(aspectRatio);
        renderView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        E = renderView;
        addView(renderView);
        E.addCallback(surfaceHandler);
        E.setVideoRotation(l);
    }

    /**
     * Plays uri, requested with the given headers.
     */
    public void f(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
        B = 0;
        e();
        requestLayout();
        invalidate();
    }

    /**
     * Opens the video: a new player is made for the URI and prepared. The video is drawn once the
     * render view has a surface; it need not have one to prepare.
     */
    public void e() {
        if (uri == null) {
            return;
        }
        release(false);
        if (focusable) {
            AudioManager audioManager = (AudioManager) C.getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        PlayerEventListener listener = new PlayerEventListener(this);
        try {
            f = playerType == 1 ? new AdStartedEvent(C) : new IjkMediaPlayer();
            setSpeed(speed);
            f.setOnPreparedListener(listener);
            f.setOnVideoSizeChangedListener(listener);
            f.setOnCompletionListener(listener);
            f.setOnErrorListener(listener);
            f.setOnInfoListener(listener);
            f.setOnBufferingUpdateListener(listener);
            f.setOnSeekCompleteListener(listener);
            f.setOnTimedTextListener(listener);
            y = 0;
            f.setDataSource(C, uri, headers);
            if (e != null) {
                e.attachPlayer(f);
            }
            K = System.currentTimeMillis();
            f.prepareAsync();
            c = STATE_PREPARING;
        } catch (RuntimeException ex) {
            Log.warn("IjkVideoView", "Unable to open content: " + uri + ", " + ex);
            c = STATE_ERROR;
            d = STATE_ERROR;
            listener.onError(1, 0);
        }
    }

    /**
     * Stops playback and lets the player go.
     */
    public void g() {
        if (f != null) {
            f.stop();
            f.release();
            f = null;
            c = STATE_IDLE;
            d = STATE_IDLE;
            abandonAudioFocus();
        }
    }

    private void release(boolean clearTargetState) {
        if (f != null) {
            f.reset();
            f.release();
            f = null;
            c = STATE_IDLE;
            if (clearTargetState) {
                d = STATE_IDLE;
            }
            abandonAudioFocus();
        }
    }

    private void abandonAudioFocus() {
        if (focusable) {
            AudioManager audioManager = (AudioManager) C.getSystemService(Context.AUDIO_SERVICE);
            audioManager.abandonAudioFocus(null);
        }
    }

    private boolean isInPlaybackState() {
        return f != null && c != STATE_ERROR && c != STATE_IDLE && c != STATE_PREPARING;
    }

    public void setOnPreparedListener(AdLoadedEvent listener) {
        p = listener;
    }

    public void setOnCompletionListener(AdPlayEvent listener) {
        o = listener;
    }

    public void setOnErrorListener(AdRollState listener) {
        z = listener;
    }

    public void setOnVideoSizeChangedListener(AdScheduleChecker listener) {
        x = listener;
    }

    public void start() {
        if (isInPlaybackState()) {
            f.start();
            c = STATE_PLAYING;
        }
        d = STATE_PLAYING;
    }

    public void pause() {
        if (isInPlaybackState() && f.isPlaying()) {
            f.pause();
            c = STATE_PAUSED;
        }
        d = STATE_PAUSED;
    }

    /**
     * Before the player is prepared the position is kept and sought to once it is.
     */
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            M = System.currentTimeMillis();
            f.seekTo(msec);
            B = 0;
        } else {
            B = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && f.isPlaying();
    }

    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) f.getCurrentPosition() : 0;
    }

    /**
     * -1 before the player is prepared.
     */
    public int getDuration() {
        return isInPlaybackState() ? (int) f.getDuration() : -1;
    }

    /**
     * One of the modes of e0.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        if (E != null) {
            E.setAspectRatio(aspectRatio);
        }
    }

    /**
     * Playback speed, 1 for normal; kept for the next player too.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (f instanceof AdStartedEvent) {
            ((AdStartedEvent) f).setSpeed(speed);
        } else if (f instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) f).setSpeed(speed);
        }
    }

    public float getSpeed() {
        if (f instanceof AdStartedEvent) {
            return ((AdStartedEvent) f).getSpeed();
        }
        if (f instanceof IjkMediaPlayer) {
            return ((IjkMediaPlayer) f).getSpeed(speed);
        }
        return speed;
    }
}
