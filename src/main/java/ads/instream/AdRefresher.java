/*
 * Reloads a mid-roll ad on an existing player view. refresh hides the pause ad and logs the
 * pending-roll spec to the debug view. It then resets the view's ad state, reattaches the view's
 * callback to its roll manager and starts a mid-roll load.
 */
package ads.instream;

import app.adlog.DebugLogView;
import com.normedex.lib.liads.LiAdsPlayerView;

public final class AdRefresher {
    public final LiAdsPlayerView playerView;

    public AdRefresher(LiAdsPlayerView liAdsPlayerView) {
        this.playerView = liAdsPlayerView;
    }

    public final void refresh() {
        LiAdsPlayerView liAdsPlayerView = this.playerView;
        liAdsPlayerView.hideLiAdsPauseAdView();
        DebugLogView adLogDebugView = liAdsPlayerView.getAdLogEventListenerDebugViewImpl();
        RollAdCallback liAdsHandler = liAdsPlayerView.liAdsHandler;
        AdRollPending init = AdRollPending.INSTANCE;
        // Both reads of liAdsHandler are cast to RollAdManager, so a handler of any other type
        // makes refresh throw ClassCastException.
        RollAdManager rollAdManager = (RollAdManager) liAdsHandler;
        adLogDebugView.logElementConfig(rollAdManager.getSpecForRoll(init));
        // The handler is read again after resetAdState rather than reusing the earlier reference,
        // and the callback is set on it before loadMidRoll runs.
        liAdsPlayerView.resetAdState();
        RollAdManager rollAdManager2 = (RollAdManager) liAdsPlayerView.liAdsHandler;
        rollAdManager2.adsCallback = liAdsPlayerView.liAdsCallback;
        rollAdManager2.loadMidRoll();
    }
}
