/*
 * Refreshes the media route menu item on every Cast state change. For any state other than 1, it
 * also logs the state and shows the introductory overlay when one is pending.
 */
package app.bookmark2;

import com.google.android.gms.cast.framework.CastStateListener;
import com.normedex.lib.utils.Log;

public final class CastStateChangeListener implements CastStateListener {

    public final CastSender owner;

    public CastStateChangeListener(CastSender owner) {
        this.owner = owner;
    }

    @Override // com.google.android.gms.cast.framework.CastStateListener
    public final void onCastStateChanged(int newState) {
        owner.refreshMediaRouteMenuItemVisible2("mCastStateListener");
        // 1 is the Cast SDK's no-devices-available state. Every other state can trigger the
        // pending overlay.
        if (newState != 1) {
            Log.warn(owner.getLogTag(), "CastStateListener newState = " + CastSender.castStateToString(newState) + ", showIntroductoryOverlay()");
            if (owner.overlayPending) {
                owner.showIntroductoryOverlay();
                return;
            }
            return;
        }
        String tag = owner.getLogTag();
        androidx.concurrent.futures.a.x("CastStateListener newState = ", CastSender.castStateToString(newState), tag);
    }
}
