/*
 * An event asking the listener to pause content playback for an ad session. Two events are equal
 * when their sessions are equal, and the session must be non-null for hashCode.
 */
package ads.ima;

import ads.session.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class PauseContentPlayerEvent extends InStreamAdState {
    
    public final AdInfo adSession;

    public PauseContentPlayerEvent(AdInfo adSession) {
        this.adSession = adSession;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PauseContentPlayerEvent)) return false;
        PauseContentPlayerEvent other = (PauseContentPlayerEvent) obj;
        return Intrinsics.areEqual(adSession, other.adSession);
    }

    @Override
    public int hashCode() {
        return adSession.hashCode();
    }

    @Override
    public String toString() {
        return "PauseContentPlayer(adSession=" + adSession + ")";
    }
}
