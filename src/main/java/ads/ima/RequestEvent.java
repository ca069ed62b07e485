/*
 * Event marking the start of an ad request for a session, sent first by requestAd in both ImageAd
 * and VideoAd. Equality and hash depend only on the session, which must be non-null for hashCode.
 */
package ads.ima;

import ads.session.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class RequestEvent extends InStreamAdState {
    
    public final AdInfo adSession;

    public RequestEvent(AdInfo adSession) {
        this.adSession = adSession;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RequestEvent)) return false;
        RequestEvent other = (RequestEvent) obj;
        return Intrinsics.areEqual(adSession, other.adSession);
    }

    @Override
    public int hashCode() {
        return adSession.hashCode();
    }

    @Override
    public String toString() {
        return "Request(adSession=" + adSession + ")";
    }
}
