package ads.ima;

import G3.G_2;
import ads.session.AdInfo;

/**
 * Event for a session that asks for the content player to be paused. Identity is the session
 * alone.
 */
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
        return G_2.c(adSession, other.adSession);
    }

    @Override
    public int hashCode() {
        // The hash depends only on adSession, matching equals. A null session throws here.
        return adSession.hashCode();
    }

    @Override
    public String toString() {
        return "PauseContentPlayer(adSession=" + adSession + ")";
    }
}
