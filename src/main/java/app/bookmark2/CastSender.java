/*
 * Wraps the Google Cast sender framework for one activity: it controls the media route button,
 * follows session and cast-state changes, and reports remote playback to the owner's listeners.
 * Nearly every entry point first checks the class-wide ENABLE_CAST_FEATURE, read once from
 * AppConfig, and then the per-instance isEnableGoogleCastFunction. The expected call order is
 * initCastContextTask, then onActivityResume and onActivityPause as the screen comes and goes, and
 * onActivityDestroy to release everything. All methods share the cached castContext, castSession
 * and remoteMediaClient, which each step fills lazily and onActivityDestroy clears. The static
 * helpers turn session events and remote status changes into calls on sessionListener and
 * statusListener.
 */
package app.bookmark2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaSeekOptions;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.tasks.Task;
import com.normedex.config.AppConfig;
import com.normedex.lib.utils.Log;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import launcher.CoroutineLauncher;
import kotlin.jvm.functions.Function1;

/**
 * 投放裝置
 */
public final class CastSender implements ScheduleCallback {
    public callback.BiCallback progressListener;
    public app.function.TriCallback playbackListener;
    public String logTag = "";
    public Function1<Object, Object> statusListener;
    public Function1<Object, Object> sessionListener;
    public callback.AdCallback completionListener;
    /**
     * Runtime switch on top of ENABLE_CAST_FEATURE; starts false, so nothing works until
     * setEnableGoogleCast2 sets it, and a failed f_2.H check sets it back to false.
     */
    public boolean isEnableGoogleCastFunction;
    /**
     * Together with position, read only by changeCastMediaStatus to guess whether playback reached
     * its end.
     */
    public long duration;
    public Task castContextTask;
    public Activity activity;
    public MediaRouteButton mediaRouteButton;
    public IntroductoryOverlay introductoryOverlay;
    public CastContext castContext;
    /**
     * Created on the first getValue, so onActivityResume and onActivityPause add and remove the
     * same listener instance.
     */
    public final kotlin.Lazy castStateListenerLazy;
    /**
     * Single background thread handed to the asynchronous CastContext.getSharedInstance call in
     * initCastContextTask.
     */
    public final ExecutorService executor;
    /**
     * Main-looper handler; showIntroductoryOverlay posts through it so the overlay is built on the
     * UI thread.
     */
    public final Handler mainHandler;
    /**
     * Written only through setCastSession2; when null, it is read again from the session manager
     * on demand.
     */
    public CastSession castSession;
    public long position;
    /**
     * Fallback for isRemotePlayingAd when the remote client itself does not report an ad.
     */
    public boolean playingAd;
    /**
     * Cleared by setMediaRouteButton; when set, onActivityResume shows the introductory overlay
     * once a button exists.
     */
    public boolean overlayPending;
    /**
     * Created as a field initializer, so it exists before the constructor body runs; add and
     * remove calls on the session manager must pass this same object.
     */
    public final CastSessionListener sessionManagerListener = new CastSessionListener(this);
    /**
     * Last status passed to changeCastMediaStatus; starts at IDLE, so the first real change is
     * measured against idle.
     */
    public CastMediaStatus castStatus;
    public final CastMessageListener messageCallback;
    public final CastRemoteCallback remoteProgressCallback;
    public final CastProgressListener progressCallback;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    /**
     * Writable flow that starts at false; callers only get the read-only view built from it in the
     * constructor.
     */
    public final MutableStateFlow playingStateFlow;
    public final StateFlow playingStateFlowReadOnly;
    /**
     * Fixed when the class loads; false makes every gated method return early, hide the button or
     * return null.
     */
    public static final boolean ENABLE_CAST_FEATURE;
    /**
     * Cached by getRemoteMediaClient2 so onActivityDestroy can detach callbacks from the last
     * client it returned.
     */
    public RemoteMediaClient remoteMediaClient;

    static {
        // Any failure of the reflective read turns the feature off instead of aborting class
        // loading.
        boolean enabled;
        try {
            // lets the ClassNotFoundException handler below compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Creates an AppConfig instance and reads its IS_ENABLE_GOOGLE_CAST field; a failure
            // outside the caught types, such as a cast or unboxing error, would still fail class
            // initialization.
            enabled = (Boolean) AppConfig.class.getField("IS_ENABLE_GOOGLE_CAST")
                    .get(AppConfig.class.newInstance());
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            enabled = false;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            enabled = false;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            enabled = false;
        } catch (InstantiationException e) {
            e.printStackTrace();
            enabled = false;
        }
        // The final field is assigned exactly once, after every path has set enabled.
        ENABLE_CAST_FEATURE = enabled;
    }

    public CastSender() {
        // Lazy, so the state listener holding this sender is built only when the lifecycle methods
        // first need it.
        this.castStateListenerLazy = kotlin.LazyKt.lazy(() -> new CastStateChangeListener(this));
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.castStatus = IdleStatus.IDLE;
        this.messageCallback = new CastMessageListener(this);
        this.remoteProgressCallback = new CastRemoteCallback(this);
        // The extra 0 argument is passed through to CastProgressListener as it stands.
        this.progressCallback = new CastProgressListener(this, 0);
        // touches the dispatcher holder so it is initialised before the scope is built
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Scope bound to the main dispatcher; getPlayingStateFlow launches its emitters here.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.playingStateFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Fixed read-only view, so every getPlayingStateFlow call returns the same object.
        this.playingStateFlowReadOnly = FlowKt.asStateFlow(this.playingStateFlow);
    }

    // Guesses "prepared" and "completed" from the last known duration and position.
    public static final void changeCastMediaStatus(CastSender sender, CastMediaStatus status) {
        // An equal status does nothing, so repeated identical updates fire no listener and change
        // no state.
        if (!Objects.equals(sender.castStatus, status)) {
            CastMediaStatus previous = sender.castStatus;
            // Unknown to playing is reported as PREPARED instead of the new status object;
            // castStatus is still set to the real status first.
            if (previous instanceof UnknownStatus && status instanceof PlayingStatus) {
                Log.c(sender.getLogTag(), "changeCastMediaStatus from " + sender.castStatus + " to " + status + " && dur - pos : " + (sender.duration - sender.position) + ", maybe prepared");
                sender.castStatus = status;
                Function1<Object, Object> listener = sender.statusListener;
                if (listener != null) {
                    listener.invoke(CastPlaybackPhase.PREPARED);
                }
            } else {
                // Playing to idle counts as COMPLETED only for media longer than 10000 with less
                // than 3000 left; for example, duration 60000 and position 58000 leave 2000, so
                // COMPLETED fires, while duration 8000 fails the first test and the idle status is
                // passed on as is.
                if (previous instanceof PlayingStatus && status instanceof IdleStatus) {
                    long duration = sender.duration;
                    if (duration > 10000L && duration - sender.position < 3000L) {
                        Log.c(sender.getLogTag(), "changeCastMediaStatus from " + sender.castStatus + " to " + status + " && dur - pos : " + (sender.duration - sender.position) + " < 3000, maybe completed, callback Completed");
                        sender.castStatus = status;
                        Function1<Object, Object> listener = sender.statusListener;
                        if (listener != null) {
                            listener.invoke(CastPlaybackPhase.COMPLETED);
                        }
                        // Returns here so the generic branch below does not also report the idle
                        // status.
                        return;
                    }
                }
                Log.e(sender.getLogTag(), "changeCastMediaStatus from " + sender.castStatus + " to " + status);
                String logTag = sender.getLogTag();
                StringBuilder sb = new StringBuilder();
                sb.append("changeCastMediaStatus to ").append(status).append(", position = ").append(sender.position).append(", duration = ").append(sender.duration).append(", dur - pos : ").append(sender.duration - sender.position);
                Log.e(logTag, sb.toString());
                // Every other change is stored and then passed on to the listener unchanged.
                sender.castStatus = status;
                Function1<Object, Object> listener = sender.statusListener;
                if (listener != null) {
                    listener.invoke(status);
                }
            }
        }
    }

    /**
     * Builds a label from the name in this table plus the code, so 7 gives "NETWORK_ERROR (7)"; a
     * code not listed, such as 9, falls through to the UnDefine text. The sender argument is not
     * read.
     */
    public static final String getCastStatusCodeMessage(CastSender sender, int statusCode) {
        switch (statusCode) {
            case 7:
                return "NETWORK_ERROR (" + statusCode + ")";
            case 8:
                return "INTERNAL_ERROR (" + statusCode + ")";
            case 13:
                return "UNKNOWN_ERROR (" + statusCode + ")";
            case 14:
                return "INTERRUPTED (" + statusCode + ")";
            case 15:
                return "TIMEOUT (" + statusCode + ")";
            case 2000:
                return "AUTHENTICATION_FAILED (" + statusCode + ")";
            case 2001:
                return "INVALID_REQUEST (" + statusCode + ")";
            case 2002:
                return "CANCELED (" + statusCode + ")";
            case 2003:
                return "NOT_ALLOWED (" + statusCode + ")";
            case 2004:
                return "APPLICATION_NOT_FOUND (" + statusCode + ")";
            case 2005:
                return "APPLICATION_NOT_RUNNING (" + statusCode + ")";
            case 2006:
                return "MESSAGE_TOO_LARGE (" + statusCode + ")";
            case 2007:
                return "MESSAGE_SEND_BUFFER_TOO_FULL (" + statusCode + ")";
            case 2016:
                return "DEVICE_CONNECTION_SUSPENDED (" + statusCode + ")";
            case 2100:
                return "FAILED (" + statusCode + ")";
            case 2103:
                return "REPLACED (" + statusCode + ")";
            case 2104:
                return "MEDIA_ERROR (" + statusCode + ")";
            default:
                return "UnDefine (" + statusCode + "), not CastStatusCodes.UNKNOWN_ERROR";
        }
    }

    /**
     * Tells the owner about the connection first, then attaches the message, remote and progress
     * callbacks to whatever session getRemoteMediaClient2 resolves; the session argument is only
     * logged.
     */
    public static final void onApplicationConnected(CastSender sender, CastSession session) {
        Log.e(sender.getLogTag(), "onApplicationConnected, sessionListener = " + sender.sessionListener + ", castSession = " + session);
        Function1<Object, Object> listener = sender.sessionListener;
        if (listener != null) {
            listener.invoke(Boolean.TRUE);
        }
        sender.registerRemotePlayerCallback();
    }

    /**
     * Only notifies the owner with false; callbacks are detached later by the lifecycle methods.
     */
    public static final void onApplicationDisconnected(CastSender sender) {
        Log.c(sender.getLogTag(), "onApplicationDisconnected, sessionListener = " + sender.sessionListener);
        Function1<Object, Object> listener = sender.sessionListener;
        if (listener != null) {
            listener.invoke(Boolean.FALSE);
        }
    }

    /**
     * Labels the four known state values so log lines stay readable; any other value is shown as
     * UnknownState with its number.
     */
    public static String castStateToString(int state) {
        switch (state) {
            case 1:
                return "NO_DEVICES_AVAILABLE(" + state + ")";
            case 2:
                return "NOT_CONNECTED(" + state + ")";
            case 3:
                return "CONNECTING(" + state + ")";
            case 4:
                return "CONNECTED(" + state + ")";
            default:
                return "UnknownState (" + state + ")";
        }
    }

    /**
     * Returns null unless both switches are on and a connected session exists, and caches the
     * client it returns in remoteMediaClient.
     */
    public final RemoteMediaClient getRemoteMediaClient2() {
        boolean featureEnabled = ENABLE_CAST_FEATURE;
        if (!featureEnabled) {
            Log.c(getLogTag(), "getRemoteMediaClient return null, cause by IS_ENABLE_CAST_FEATURE = false");
            return null;
        }
        boolean functionEnabled = this.isEnableGoogleCastFunction;
        if (!functionEnabled) {
            Log.c(getLogTag(), "getRemoteMediaClient return null, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            return null;
        }
        CastSession session;
        if (!featureEnabled) {
            Log.c(getLogTag(), "getCastSession return null, cause by IS_ENABLE_CAST_FEATURE = false");
            session = null;
        } else if (functionEnabled) {
            // When no session is cached and an activity is known, it asks the shared context's
            // session manager for the current one and stores it through setCastSession2.
            if (this.castSession == null) {
                Activity currentActivity = this.activity;
                if (currentActivity != null) {
                    setCastSession2(CastContext.getSharedInstance(currentActivity).getSessionManager().getCurrentCastSession(), "getCastSession");
                }
                Log.e(getLogTag(), "getCastSession, memory mCastSession is null, read sessionManager session = " + this.castSession + ", activity = " + currentActivity);
            }
            session = this.castSession;
        } else {
            Log.c(getLogTag(), "getCastSession return null, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            session = null;
        }
        if (session == null) {
            return null;
        }
        // A session that exists but is not connected yields no client, so callers treat it like
        // having no session.
        if (!session.isConnected()) {
            Log.c(getLogTag(), "getRemoteMediaClient() return null cause by mCastSession.isConnected = false");
            return null;
        }
        this.remoteMediaClient = session.getRemoteMediaClient();
        return this.remoteMediaClient;
    }

    public final MediaInfo getRemoteMediaInfo() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "getRemoteMediaInfo return null, cause by IS_ENABLE_CAST_FEATURE = false");
            return null;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "getRemoteMediaInfo return null, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            return null;
        }
        // Does the same gate checks again and also needs a connected session; the media info may
        // still be null if the receiver has nothing loaded.
        RemoteMediaClient mediaClient = getRemoteMediaClient2();
        if (mediaClient == null) {
            Log.c(getLogTag(), "getRemoteMediaInfo return null, cause by remoteMediaClient is null");
            return null;
        }
        MediaInfo mediaInfo = mediaClient.getMediaInfo();
        Log.d(getLogTag(), "getRemoteMediaInfo return " + mediaInfo);
        return mediaInfo;
    }

    /**
     * A null or empty logTag gives "CastSender"; "abc" gives "CastSender-abc".
     */
    public final String getLogTag() {
        String tag = this.logTag;
        if (tag != null && tag.length() != 0) {
            return "CastSender-" + this.logTag;
        }
        return "CastSender";
    }

    /**
     * Starts asynchronous creation of the shared CastContext once per castContextTask;
     * onActivityDestroy clears the task so a later call starts a new one.
     */
    public final void initCastContextTask(Activity activity2) {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "initCastContextTask fail, IS_ENABLE_CAST_FEATURE = false");
            return;
        }
        // Kept even if the runtime switch is off, so setEnableGoogleCast2 can start initialization
        // later with this activity.
        this.activity = activity2;
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "initCastContextTask fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            return;
        }
        // A false result from f_2.H turns the runtime switch off until setEnableGoogleCast2
        // succeeds.
        if (!com.bumptech.glide.f_2.H(activity2, getLogTag())) {
            Log.c(getLogTag(), "initCastContextTask fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            this.isEnableGoogleCastFunction = false;
            return;
        }
        CastContext.getSharedInstance(activity2);
        // A task already in flight or finished means this activity is set up; starting a second
        // one would register listeners twice.
        if (this.castContextTask != null) {
            return;
        }
        Log.d(getLogTag(), "[flow] init start CastContext.getSharedInstance");
        // The asynchronous getSharedInstance runs its setup on the single-thread executor and
        // returns a Task.
        Task task = CastContext.getSharedInstance(activity2, this.executor);
        this.castContextTask = task;
        if (task != null) {
            kotlin.jvm.functions.Function1<CastContext, kotlin.Unit> onContextReady = context -> {
                // The shared context is kept and the listeners are registered as on a resume.
                this.castContext = context;
                onActivityResume();
                return kotlin.Unit.INSTANCE;
            };
            // On success the context is cached and onActivityResume runs, registering listeners
            // without waiting for the next real resume.
            task.addOnSuccessListener(new androidx.activity.result.a(2, onContextReady));
        }
    }

    /**
     * Returns true only when the cached context reports state 4, which castStateToString labels
     * CONNECTED; before the async init finishes castContext is null and the answer is false.
     */
    public final boolean isCastConnected() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "isCastConnected return false, cause by IS_ENABLE_CAST_FEATURE = false");
            return false;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "isCastConnected return false, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            // With the runtime switch off, the button is hidden as well, so it cannot offer a cast
            // that will not work.
            MediaRouteButton button = this.mediaRouteButton;
            if (button != null) {
                button.setVisibility(View.GONE);
            }
            return false;
        }
        CastContext castContext = this.castContext;
        if (castContext == null) {
            Log.c(getLogTag(), "isCastConnected return false, cause by castContext is null");
            return false;
        }
        Log.e(getLogTag(), "isCastConnected = " + (castContext.getCastState() == 4) + ", " + castStateToString(castContext.getCastState()));
        return castContext.getCastState() == 4;
    }

    /**
     * Every call with the feature enabled launches another FavoriteStateEmitter in coroutineScope.
     * Callers always get the same read-only view. With the feature off, that view keeps its
     * initial false.
     */
    public final StateFlow getPlayingStateFlow() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c("CastSender", "isRemoteMediaClientPlayingStateFlow(), ignore, the google cast feature is not enabled");
            return this.playingStateFlowReadOnly;
        }
        // Each call starts a new FavoriteStateEmitter on the main-dispatcher scope, passing this
        // sender; the returned view updates as the emitter writes to playingStateFlow.
        CoroutineLauncher.launch(this.coroutineScope, null, null, new FavoriteStateEmitter(this), 3);
        return this.playingStateFlowReadOnly;
    }

    /**
     * Returns false in every gated or no-client case, so false does not mean playback is running.
     */
    public final boolean isRemotePaused() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "isRemotePlaying return false, cause by IS_ENABLE_CAST_FEATURE = false");
            return false;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "isRemotePlaying return false, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            return false;
        }
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient2();
        if (remoteMediaClient2 == null) {
            Log.c(getLogTag(), "isRemotePlaying() return false cause by remoteMediaClient = null");
            return false;
        }
        return remoteMediaClient2.isPaused();
    }

    /**
     * Counts ad playback as playing, so the result is true when either the content or an ad is
     * playing.
     */
    public final boolean isRemotePlaying2() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "isRemotePlaying return false, cause by IS_ENABLE_CAST_FEATURE = false");
            return false;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "isRemotePlaying return false, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            return false;
        }
        RemoteMediaClient remoteMediaClient2 = getRemoteMediaClient2();
        if (remoteMediaClient2 == null) {
            Log.c(getLogTag(), "isRemotePlaying() return false cause by remoteMediaClient = null");
            return false;
        }
        Log.d(getLogTag(), "isRemotePlaying() return " + (remoteMediaClient2.isPlaying() || remoteMediaClient2.isPlayingAd()) + ", isPlaying = " + remoteMediaClient2.isPlaying() + ", isPlayingAd = " + remoteMediaClient2.isPlayingAd());
        return remoteMediaClient2.isPlaying() || remoteMediaClient2.isPlayingAd();
    }

    /**
     * The remote client's own ad flag wins; otherwise the locally kept playingAd decides.
     */
    public final boolean isRemotePlayingAd() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "isRemotePlayingAd return false, cause by IS_ENABLE_CAST_FEATURE = false");
            return false;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "isRemotePlayingAd return false, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false");
            return false;
        }
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient2();
        if (remoteMediaClient == null) {
            Log.c(getLogTag(), "isRemotePlaying() return false cause by remoteMediaClient = null");
            return false;
        }
        if (remoteMediaClient.isPlayingAd()) {
            return true;
        }
        return this.playingAd;
    }

    /**
     * Not gated by the feature switches, so it releases whatever was set up even after they
     * change.
     */
    public final void onActivityDestroy() {
        // Detaches from the last cached client first, since the lookup below may no longer find
        // it.
        RemoteMediaClient remoteMediaClient = this.remoteMediaClient;
        if (remoteMediaClient != null) {
            remoteMediaClient.unregisterCallback(this.remoteProgressCallback);
        }
        RemoteMediaClient remoteMediaClient2 = this.remoteMediaClient;
        if (remoteMediaClient2 != null) {
            remoteMediaClient2.removeProgressListener(this.progressCallback);
        }
        this.remoteMediaClient = null;
        // Runs while castSession is still set, so it can still remove the message callbacks from
        // that session; the session is cleared only at the end.
        unRegisterRemotePlayerCallback();
        CastContext castContext = this.castContext;
        if (castContext != null) {
            SessionManager sessionManager = castContext.getSessionManager();
            if (sessionManager != null) {
                sessionManager.removeSessionManagerListener(this.sessionManagerListener, CastSession.class);
            }
        }
        // Dropping the listeners stops late SDK callbacks from reaching an owner that is going
        // away.
        this.completionListener = null;
        this.statusListener = null;
        this.sessionListener = null;
        this.playbackListener = null;
        View mediaRouteButton2 = this.mediaRouteButton;
        if (mediaRouteButton2 != null) {
            ViewParent parent = mediaRouteButton2.getParent();
            if (parent != null) {
                // A parent that is not a ViewGroup or a failing removeView must not stop the
                // cleanup below.
                try {
                    ((ViewGroup) parent).removeView(mediaRouteButton2);
                } catch (Exception ignored) {
                    // the button is dropped below either way
                }
            }
        }
        this.mediaRouteButton = null;
        this.activity = null;
        // Clearing the task and context lets a later initCastContextTask start fresh for a new
        // activity.
        this.castContextTask = null;
        this.castContext = null;
        setCastSession2((CastSession) null, "onActivityDestroy");
        Log.c(getLogTag(), "onActivityDestroy");
    }

    /**
     * Detaches the state listener, session listener and remote callbacks but keeps castContext and
     * castSession, so onActivityResume can reattach without new initialization.
     */
    public final void onActivityPause() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "onActivityPause fail, IS_ENABLE_CAST_FEATURE = false");
            return;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "onActivityPause fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            return;
        }
        Log.e(getLogTag(), "onActivityPause");
        CastContext castContext = this.castContext;
        if (castContext != null) {
            castContext.removeCastStateListener((CastStateListener) this.castStateListenerLazy.getValue());
        }
        CastContext castContext2 = this.castContext;
        if (castContext2 != null) {
            SessionManager sessionManager = castContext2.getSessionManager();
            if (sessionManager != null) {
                sessionManager.removeSessionManagerListener(this.sessionManagerListener, CastSession.class);
            }
        }
        unRegisterRemotePlayerCallback();
    }

    /**
     * Also called from the init task's success listener, so it must tolerate running twice in a
     * row.
     */
    public final void onActivityResume() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "onActivityResume fail, IS_ENABLE_CAST_FEATURE = false");
            return;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "onActivityResume fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            return;
        }
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            Log.c(getLogTag(), "onActivityResume ignore, activity = null");
            return;
        }
        // Falls back to the synchronous shared instance when the async init has not stored a
        // context yet.
        if (this.castContext == null && currentActivity != null) {
            this.castContext = CastContext.getSharedInstance(currentActivity);
        }
        CastContext castContext = this.castContext;
        if (castContext == null) {
            Log.c(getLogTag(), "onActivityResume ignore, mCastContext = null");
            return;
        }
        // Updates the button for the current cast state before listening for later changes.
        refreshMediaRouteMenuItemVisible2("onActivityResume");
        androidx.concurrent.futures.a.x("onActivityResume, addCastStateListener, state = ", castStateToString(castContext.getCastState()), getLogTag());
        kotlin.Lazy listenerLazy = this.castStateListenerLazy;
        // Remove-then-add keeps exactly one registration of the same lazy listener, however often
        // resume runs.
        castContext.removeCastStateListener((CastStateListener) listenerLazy.getValue());
        castContext.addCastStateListener((CastStateListener) listenerLazy.getValue());
        Log.e(getLogTag(), "onActivityResume, mCastContext.sessionManager " + castContext.getSessionManager() + " addSessionManagerListener");
        SessionManager sessionManager = castContext.getSessionManager();
        CastSessionListener listener = this.sessionManagerListener;
        // Same remove-then-add rule for the session listener, so each session event reaches this
        // sender once.
        sessionManager.removeSessionManagerListener(listener, CastSession.class);
        castContext.getSessionManager().addSessionManagerListener(listener, CastSession.class);
        // Picks up a session that was already running, for example one started before this
        // activity resumed.
        if (this.castSession == null) {
            setCastSession2(CastContext.getSharedInstance(currentActivity).getSessionManager().getCurrentCastSession(), "onActivityResume ");
            Log.e(getLogTag(), "onActivityResume, instance cast session : " + this.castSession);
        }
        registerRemotePlayerCallback();
        // The overlay waits for both a button and a pending request.
        if (this.mediaRouteButton != null && this.overlayPending) {
            showIntroductoryOverlay();
        }
    }

    /**
     * The who argument only labels log lines so each caller can be told apart.
     */
    public final void refreshMediaRouteMenuItemVisible2(String who) {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            androidx.tvprovider.media.tv.a.r("refreshMediaRouteMenuItemVisible(", who, ") fail and set mediaRouteButton GONE, cause by IS_ENABLE_CAST_FEATURE = false", getLogTag());
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.GONE);
            }
            return;
        }
        if (!this.isEnableGoogleCastFunction) {
            androidx.tvprovider.media.tv.a.r("refreshMediaRouteMenuItemVisible(", who, ") fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false", getLogTag());
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.GONE);
            }
            return;
        }
        Activity currentActivity = this.activity;
        if (this.castContext == null && currentActivity != null) {
            this.castContext = CastContext.getSharedInstance(currentActivity);
        }
        CastContext castContext = this.castContext;
        if (castContext == null) {
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.GONE);
            }
            androidx.tvprovider.media.tv.a.r("refreshMediaRouteMenuItemVisible(", who, ") fail and set mediaRouteButton GONE, cause by castContext = null", getLogTag());
            return;
        }
        // State 1 (NO_DEVICES_AVAILABLE) hides the button; 2, 3 and 4 show it; anything else hides
        // it.
        int castState = castContext.getCastState();
        switch (castState) {
            case 1:
                Log.c(getLogTag(), "refreshMediaRouteMenuItemVisible(" + who + ") CastState.NO_DEVICES_AVAILABLE(" + castState + ") from castState and set mediaRouteButton GONE");
                MediaRouteButton mediaRouteButton3 = this.mediaRouteButton;
                if (mediaRouteButton3 != null) {
                    mediaRouteButton3.setVisibility(View.GONE);
                }
                return;
            case 2:
            case 3:
            case 4:
                androidx.tvprovider.media.tv.a.r("refreshMediaRouteMenuItemVisible(", who, ") set mediaRouteButton VISIBLE", getLogTag());
                MediaRouteButton mediaRouteButton4 = this.mediaRouteButton;
                if (mediaRouteButton4 != null) {
                    mediaRouteButton4.setVisibility(View.VISIBLE);
                }
                // Sets the button pressed and then unpressed right away, so it always ends
                // unpressed.
                MediaRouteButton mediaRouteButton5 = this.mediaRouteButton;
                if (mediaRouteButton5 != null) {
                    mediaRouteButton5.setPressed(true);
                }
                MediaRouteButton mediaRouteButton6 = this.mediaRouteButton;
                if (mediaRouteButton6 != null) {
                    mediaRouteButton6.setPressed(false);
                }
                return;
            default:
                Log.c(getLogTag(), "refreshMediaRouteMenuItemVisible(" + who + ") Undefine state (" + castState + ") and set mediaRouteButton GONE, cause by castContext.castState unknown");
                MediaRouteButton mediaRouteButton7 = this.mediaRouteButton;
                if (mediaRouteButton7 != null) {
                    mediaRouteButton7.setVisibility(View.GONE);
                }
                return;
        }
    }

    /**
     * Each step removes before it adds, so calling this again after a resume or reconnect does not
     * double any callback.
     */
    public final void registerRemotePlayerCallback() {
        try {
            RemoteMediaClient remoteMediaClient = getRemoteMediaClient2();
            if (remoteMediaClient == null) {
                Log.c(getLogTag(), "registerRemotePlayerCallback fail, cause by remoteMediaClient is null");
                return;
            }
            Log.d(getLogTag(), "registerRemotePlayerCallback, COMMAND_NAME_SPACE = urn:x-cast:litv");
            CastSession castSession = this.castSession;
            if (castSession != null) {
                // The namespace string must match the one used in unRegisterRemotePlayerCallback,
                // or the old message callback stays attached.
                castSession.removeMessageReceivedCallbacks("urn:x-cast:litv");
            }
            CastSession castSession2 = this.castSession;
            if (castSession2 != null) {
                castSession2.setMessageReceivedCallbacks("urn:x-cast:litv", this.messageCallback);
            }
            remoteMediaClient.unregisterCallback(this.remoteProgressCallback);
            remoteMediaClient.registerCallback(this.remoteProgressCallback);
            remoteMediaClient.removeProgressListener(this.progressCallback);
            // Progress updates are requested every 1000 milliseconds.
            remoteMediaClient.addProgressListener(this.progressCallback, 1000L);
            // Builds {"msg":"isPlayingBreak"} and sends it on the same namespace right after the
            // callbacks are attached, so any reply arrives at messageCallback.
            JSONObject put = new JSONObject();
            put.put("msg", "isPlayingBreak");
            Log.d("CastSender", "sendCastMessage(isPlayingBreak), msgJsonObj = " + put);
            CastSession castSession3 = this.castSession;
            if (castSession3 != null) {
                castSession3.sendMessage("urn:x-cast:litv", put.toString());
            }
        } catch (Throwable th) {
            // Checked exceptions from the session calls or JSON building are rethrown unchanged;
            // this method does not wrap or declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * The only writer of castSession; who names the caller in the log.
     */
    public final void setCastSession2(CastSession castSession, String who) {
        Log.d("CastSender", "setCastSession(" + castSession + "), who = " + who);
        this.castSession = castSession;
    }

    /**
     * With no activity stored, the function is switched on without the f_2.H check; the check runs
     * when initCastContextTask later receives an activity.
     */
    public final void setEnableGoogleCast2() {
        Activity currentActivity = this.activity;
        if (currentActivity != null && !com.bumptech.glide.f_2.H(currentActivity, getLogTag())) {
            Log.c(getLogTag(), "setEnableGoogleCast fail, isGooglePlayServicesAvailable return false");
            this.isEnableGoogleCastFunction = false;
            return;
        }
        this.isEnableGoogleCastFunction = true;
        Activity activityForInit = this.activity;
        // Starts initialization only if no context exists yet and an activity is known, making the
        // button visible first.
        if (this.castContext == null && activityForInit != null) {
            Log.c("CastSender", "setEnableGoogleCast(true), initCastContextTask");
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.VISIBLE);
            }
            initCastContextTask(activityForInit);
        }
    }

    /**
     * With the feature off, the given button is hidden and not stored, so later refreshes never
     * touch it.
     */
    public final void setMediaRouteButton(MediaRouteButton mediaRouteButton2, Activity activity2) {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "setMediaRouteButton fail, IS_ENABLE_CAST_FEATURE = false");
            mediaRouteButton2.setVisibility(View.GONE);
            return;
        }
        this.overlayPending = false;
        this.mediaRouteButton = mediaRouteButton2;
        Log.d(getLogTag(), "setMediaRouteMenuItem start");
        // Wires the button to the framework's route selection before its visibility is decided.
        CastButtonFactory.setUpMediaRouteButton(activity2, mediaRouteButton2);
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "setMediaRouteButton fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            mediaRouteButton2.setVisibility(View.GONE);
        }
    }

    /**
     * Seeks the remote player to the given position; true means the request was sent, not that the
     * seek finished.
     */
    public final boolean seekFromLocalPlayer(long position) {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient2();
        if (remoteMediaClient == null) {
            return false;
        }
        Log.d(getLogTag(), "setSeekToFromLocalPlayerCommand " + position);
        remoteMediaClient.seek(new MediaSeekOptions.Builder().setPosition(position).build());
        return true;
    }

    /**
     * Shows nothing when no button is stored, and logs instead of showing when the button is not
     * visible.
     */
    public final void showIntroductoryOverlay() {
        if (!CastSender.ENABLE_CAST_FEATURE) {
            Log.c(getLogTag(), "showIntroductoryOverlay fail, IS_ENABLE_CAST_FEATURE = false");
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.GONE);
            }
            return;
        }
        if (!this.isEnableGoogleCastFunction) {
            Log.c(getLogTag(), "showIntroductoryOverlay fail, IS_ENABLE_CAST_FEATURE = true, but isEnableGoogleCastFunction = false");
            MediaRouteButton mediaRouteButton2 = this.mediaRouteButton;
            if (mediaRouteButton2 != null) {
                mediaRouteButton2.setVisibility(View.GONE);
            }
            return;
        }
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            Log.c(getLogTag(), "showIntroductoryOverlay fail, cause by activity is null");
            return;
        }
        IntroductoryOverlay overlay = this.introductoryOverlay;
        if (overlay != null) {
            // Removes any earlier overlay so two cannot be shown at once.
            overlay.remove();
        }
        String logTag = getLogTag();
        View mediaRouteButton2 = this.mediaRouteButton;
        Boolean isShown = mediaRouteButton2 != null ? Boolean.valueOf(mediaRouteButton2.isShown()) : null;
        View mediaRouteButton3 = this.mediaRouteButton;
        Boolean isAttached = mediaRouteButton3 != null ? Boolean.valueOf(mediaRouteButton3.isAttachedToWindow()) : null;
        Log.d(logTag, "showIntroductoryOverlay mediaRouteButton = " + mediaRouteButton2 + ", isShown " + isShown + ", isAttachedToWindow = " + isAttached);
        View anchor = this.mediaRouteButton;
        if (anchor != null) {
            // A visibility of 0 is View.VISIBLE; an overlay anchored to a hidden button is
            // skipped.
            if (anchor.getVisibility() != 0) {
                Log.c(getLogTag(), "showIntroductoryOverlay fail, cause by mediaRouteButton.visibility != VISIBLE");
            } else {
                // The runnable, built from this sender, the activity and the anchor, runs on the
                // main thread after the current work.
                this.mainHandler.post(new androidx.room.e_2(this, 16, currentActivity, anchor));
            }
        }
    }

    /**
     * Does nothing when no connected client can be resolved, so callbacks added to an earlier
     * client stay until onActivityDestroy removes them.
     */
    public final void unRegisterRemotePlayerCallback() {
        RemoteMediaClient remoteMediaClient = getRemoteMediaClient2();
        if (remoteMediaClient == null) {
            Log.c(getLogTag(), "registerRemotePlayerCallback fail, cause by remoteMediaClient is null");
            return;
        }
        Log.d(getLogTag(), "unRegisterRemotePlayerCallback");
        CastSession castSession = this.castSession;
        if (castSession != null) {
            try {
                // A failure here is printed and skipped so the remote and progress callbacks below
                // are still removed.
                castSession.removeMessageReceivedCallbacks("urn:x-cast:litv");
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        remoteMediaClient.unregisterCallback(this.remoteProgressCallback);
        remoteMediaClient.removeProgressListener(this.progressCallback);
    }

    // Rethrows any throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails, and the method always throws before it
        // could return.
        throw (T) thrown;
    }
}
