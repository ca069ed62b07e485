/*
 * Keeps the CastSender's session in step with the Cast session lifecycle. On start and resume it
 * stores the new session, logs, refreshes the media route menu item and runs the connected
 * handler. On end and on failures it clears the session, refreshes the menu item and runs the
 * disconnected handler. A failed start also reports the session, the error code and its message to
 * the playback listener. The starting, ending, resuming and suspended callbacks only cast the
 * session and take no action.
 */
package app.bookmark2;

import app.function.TriCallback;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.normedex.lib.utils.Log;

public final class CastSessionListener implements SessionManagerListener {

    /**
     * The sender whose session, menu visibility and connection handlers these callbacks drive.
     */
    public final CastSender owner;

    public CastSessionListener(CastSender owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionEnded(Session session, int error) {
        // Each callback casts to CastSession, so a session of any other type throws
        // ClassCastException.
        CastSession castSession = (CastSession) session;
        // The session is cleared only if the ended one is still the owner's current session. The
        // end of an older session therefore leaves a newer one in place.
        if (castSession == owner.castSession) {
            owner.setCastSession2(null, "onSessionEnded");
        }
        Log.error(owner.getLogTag(), "手機按 cast button 做斷線動作 (onSessionEnded), error : " + CastSender.getCastStatusCodeMessage(owner, error));
        owner.refreshMediaRouteMenuItemVisible2("onSessionEnded");
        CastSender.onApplicationDisconnected(owner);
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionEnding(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResumeFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
        String tag = owner.getLogTag();
        com.bumptech.glide.l_2.f("onSessionResumeFailed, error : ", CastSender.getCastStatusCodeMessage(owner, error), tag);
        // Cleared unconditionally, unlike in onSessionEnded.
        owner.setCastSession2(null, "onSessionResumeFailed");
        owner.refreshMediaRouteMenuItemVisible2("onSessionResumeFailed");
        CastSender.onApplicationDisconnected(owner);
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResumed(Session session, boolean wasSuspended) {
        CastSession castSession = (CastSession) session;
        // Stored before the log below, so the log prints the new session.
        owner.setCastSession2(castSession, "onSessionResumed");
        Log.warn(owner.getLogTag(), "手機已連線至 receiver(應該是手機在連線中 process 被幹掉，才會摳這個) (onSessionResumed), wasSuspended : " + wasSuspended + ", mCastSession = " + owner.castSession);
        owner.refreshMediaRouteMenuItemVisible2("onSessionResumed");
        CastSender.onApplicationConnected(owner, castSession);
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionResuming(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStartFailed(Session session, int error) {
        CastSession castSession = (CastSession) session;
        String tag = owner.getLogTag();
        com.bumptech.glide.l_2.f("onSessionStartFailed, error : ", CastSender.getCastStatusCodeMessage(owner, error), tag);
        owner.setCastSession2(null, "onSessionStartFailed");
        owner.refreshMediaRouteMenuItemVisible2("onSessionResumeFailed");
        CastSender.onApplicationDisconnected(owner);
        // Only this failure notifies playbackListener. It receives the session, the raw error code
        // and the message from getCastStatusCodeMessage.
        TriCallback listener = owner.playbackListener;
        if (listener != null) {
            listener.invoke(castSession, error, CastSender.getCastStatusCodeMessage(owner, error));
        }
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStarted(Session session, String sessionId) {
        CastSession castSession = (CastSession) session;
        // As on resume, the session is stored first, and then the menu refresh and the connected
        // handler run.
        owner.setCastSession2(castSession, "onSessionStarted");
        Log.warn(owner.getLogTag(), "手機已連線至 receiver (onSessionStarted), sessionId : ".concat(sessionId));
        owner.refreshMediaRouteMenuItemVisible2("onSessionStarted");
        CastSender.onApplicationConnected(owner, castSession);
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionStarting(Session session) {
        CastSession castSession = (CastSession) session;
    }

    @Override // com.google.android.gms.cast.framework.SessionManagerListener
    public final void onSessionSuspended(Session session, int reason) {
        CastSession castSession = (CastSession) session;
    }
}
