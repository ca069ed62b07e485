/*
 * An immutable no-ad event that carries an ad session with a numeric code and a message. Two
 * events are equal when all three fields are equal.
 */
package ads.ima;

import ads.session.AdInfo;
import kotlin.jvm.internal.Intrinsics;

public final class NoAdEvent extends InStreamAdState {
    public final AdInfo adSession;
    public final int code;
    public final String msg;

    public NoAdEvent(AdInfo adInfo, int code, String msg) {
        this.adSession = adInfo;
        this.code = code;
        this.msg = msg;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof NoAdEvent)) {
                return false;
            }
            NoAdEvent noAd = (NoAdEvent) obj;
            // Session and message are compared null-safely with areEqual, and the codes must match
            // exactly.
            if (!Intrinsics.areEqual(this.adSession, noAd.adSession) || this.code != noAd.code || !Intrinsics.areEqual(this.msg, noAd.msg)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the session, code and message with the usual multiplier of 31. adSession and
        // msg must be non-null, since hashCode is called on both.
        int sessionHash = this.adSession.hashCode() * 31;
        int combined = androidx.tvprovider.media.tv.a.b(this.code, sessionHash, 31);
        return this.msg.hashCode() + combined;
    }

    @Override
    public String toString() {
        return new StringBuilder("NoAd(adSession=").append(this.adSession).append(", code=").append(this.code)
                .append(", msg=").append(this.msg).append(")").toString();
    }
}
