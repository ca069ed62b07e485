/*
 * Holds a source, a sink and a third object in fields typed Object, filled in by one of two
 * constructors.
 */
package app.core3;

import app.ads.AllAdCompletedRoll;
import app.coroutine.AdPendingChangeEvent;
import app.requests.ChannelAdEventListener;
import app.requests.ChannelConfigContinuation;
import app.requests.ChannelRefreshContinuation;
import app.security.ToggleFavoriteContinuation;

import com.normedex.lib.api.JsonParser;

public final class Channel implements ChannelConfigContinuation {

    public final Object sink;
    public final Object source;
    public boolean secure;
    public final Object jsonParser;

    public Channel(AdPendingChangeEvent adPendingChangeEvent, ToggleFavoriteContinuation toggleFavoriteContinuation, boolean secure, JsonParser jsonParser) {
        this.source = adPendingChangeEvent;
        this.sink = toggleFavoriteContinuation;
        this.secure = secure;
        this.jsonParser = jsonParser;
    }

    /**
     * Here jsonParser holds a ChannelRefreshContinuation built on this object rather than a
     * parser, and secure keeps its default false.
     */
    public Channel(AllAdCompletedRoll allAdCompletedRoll, ChannelAdEventListener channelAdEventListener) {
        // The continuation receives this before sink and source are assigned, so both are still
        // null at that moment.
        this.jsonParser = new ChannelRefreshContinuation(this);
        this.sink = allAdCompletedRoll;
        this.source = channelAdEventListener;
    }
}
