/*
 * Event marking that a video ad's source has resolved and the ad is being served. AdStateCollector
 * sends it before the creative URL event. Equality and hash depend only on the session.
 */
package ads.ima;

import ads.session.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ServeEvent extends InStreamAdState {
    
    public final AdInfo adSession;

    public ServeEvent(AdInfo adSession) {
        this.adSession = adSession;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ServeEvent)) return false;
        ServeEvent other = (ServeEvent) obj;
        return Intrinsics.areEqual(adSession, other.adSession);
    }

    @Override
    public int hashCode() {
        return adSession.hashCode();
    }

    @Override
    public String toString() {
        return "Serve(adSession=" + adSession + ")";
    }
}
