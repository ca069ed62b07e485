/*
 * Forwards Cast playback progress to a CastSender. For kind 0 it stores the latest position and
 * duration on the sender. It passes them to the sender's callback unless less than a second
 * remains of media longer than ten seconds.
 */
package app.bookmark2;

import callback.BiCallback;
import app.media.ui.BaseControllerDialog;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastProgressListener implements RemoteMediaClient.ProgressListener {
    public final Object target;
    public final int kind;

    public CastProgressListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.cast.framework.media.RemoteMediaClient.ProgressListener
    public final void onProgressUpdated(long progressMs, long totalMs) {
        switch (this.kind) {
            case 0:
                // Kind 0 requires target to be a CastSender, or the cast throws.
                CastSender owner = (CastSender) target;
                owner.position = progressMs;
                owner.duration = totalMs;
                // Example: a total of 60000 ms at 59500 ms leaves 500 ms, so the callback is
                // skipped. Position and duration are still stored.
                if (totalMs <= 10000 || totalMs - progressMs >= 1000) {
                    BiCallback listener = owner.progressListener;
                    if (listener != null) {
                        listener.invoke(progressMs, totalMs);
                        return;
                    }
                    return;
                }
                return;
            default:
                int i = BaseControllerDialog.defaultState;
                return;
        }
    }
}
