/*
 * Turns the state changes of a single in-stream ad into listener callbacks, player-view updates
 * and ad-log reports. invoke receives each InStreamAdState and dispatches on its concrete type.
 * Most branches both notify the AdEventListener and send an AdEvent2, AdError2 or NoAd record
 * through the view's log router. Roll callbacks other than onRollStarted always pass the shared
 * ErrorState instance. Completion, error and no-ad each end the ad with onAllAdCompleted. The
 * view's isReady flag is state shared across invocations and limits click reporting.
 */
package ads.instream;

import callback.AdCallback;
import ads.session.AdInfo;
import app.ads2.Ad2;
import app.adlog.AdError2;
import app.adlog.AdEvent2;
import app.adlog.AdLogRouter;
import app.adlog.NoAd;
import app.image.IllegalStateError;
import app.welcome.WelcomeAdListener;
import ads.ima.AdUiController;
import ads.ima.ClickEvent;
import ads.ima.CompletedEvent;
import ads.ima.ErrorEvent;
import ads.ima.ImpressionEvent;
import ads.ima.InStreamAdState;
import ads.ima.LoadCreativeUrlEvent;
import ads.ima.NoAdEvent;
import ads.ima.PauseContentPlayerEvent;
import ads.ima.RequestEvent;
import ads.ima.ServeEvent;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.utils.Log;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InStreamAdStateHandler2 implements AdCallback, Function1<Object, Object> {
    public final AdEventListener callback;
    public final AdInfo roll;
    public final LiAdsPlayerView playerView;
    public final Ad2 adItem;

    public InStreamAdStateHandler2(WelcomeAdListener welcomeAdListener,
                                    AdInfo adInfo,
                                    LiAdsPlayerView liAdsPlayerView,
                                    Ad2 ad2) {
        this.callback = welcomeAdListener;
        this.roll = adInfo;
        this.playerView = liAdsPlayerView;
        this.adItem = ad2;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be an InStreamAdState; any other object fails this cast with
        // ClassCastException.
        InStreamAdState state = (InStreamAdState) obj;
        int defaultValue = LiAdsPlayerView.DEFAULT_VALUE;
        Log.d("LiAdsPlayerView", "loadSingleAd state " + state);
        LiAdsPlayerView liAdsPlayerView = this.playerView;
        AdLogRouter adLogRouter = liAdsPlayerView.adLogEventListeners;
        AdEventListener callback = this.callback;
        // Every click fires onRollStarted, but only the first click while isReady is false is
        // logged; isReady is then set, so later clicks on the same view send no report while it
        // stays true.
        if (state instanceof ClickEvent) {
            AdInfo roll = this.roll;
            callback.onRollStarted(roll);
            if (liAdsPlayerView.isReady) {
                Log.c("AdReport", "already imgClick do not send log to server");
            } else {
                liAdsPlayerView.isReady = true;
                Ad2 inStreamAd = (Ad2) ((ClickEvent) state).adSession.ad;
                // Third-party ads always log the generic click. Otherwise image creatives log
                // imgClick and all others log videoClick.
                AdEvent2 event = inStreamAd.isThirdPartyAd() ? AdEvent2.click : inStreamAd.isImage() ? AdEvent2.imgClick : AdEvent2.videoClick;
                adLogRouter.report(liAdsPlayerView.createAdLogInfo(inStreamAd, event));
            }
        } else if (state instanceof ImpressionEvent) {
            // For an interactive adItem, the view's skipListener is invoked with TRUE before
            // playing is reported; a null listener is skipped.
            if (this.adItem.isInteractive()) {
                kotlin.jvm.functions.Function1 adCallback = liAdsPlayerView.skipListener;
                if (adCallback != null) {
                    adCallback.invoke(Boolean.TRUE);
                }
            }
            ErrorState errorState = ErrorState.INSTANCE;
            callback.onRollPlaying(errorState);
            // Impression, completion, error and no-ad logs use the ad from the event's session,
            // while request and serve logs use the adItem given at construction.
            Ad2 inStreamAd2 = (Ad2) ((ImpressionEvent) state).adSession.ad;
            AdEvent2 event2 = inStreamAd2.isThirdPartyAd() ? AdEvent2.impression : inStreamAd2.isImage() ? AdEvent2.imgImpression : AdEvent2.videoImpression;
            adLogRouter.report(liAdsPlayerView.createAdLogInfo(inStreamAd2, event2));
        } else if (state instanceof RequestEvent) {
            // The view's ad-log platform is updated only on a request event, and before the
            // request record is built.
            liAdsPlayerView.updateAdLogPlatform();
            adLogRouter.report(liAdsPlayerView.createAdLogInfo(this.adItem, AdEvent2.request));
        } else if (state instanceof ServeEvent) {
            adLogRouter.report(liAdsPlayerView.createAdLogInfo(this.adItem, AdEvent2.serve));
        } else if (state instanceof LoadCreativeUrlEvent) {
            // nothing to report for this state
        } else if (state instanceof CompletedEvent) {
            // Order on completion: roll-completed callback, destroy the view's AdUiController if
            // one exists, hide the black view, all-completed callback, and the log report last.
            ErrorState errorState2 = ErrorState.INSTANCE;
            callback.onRollCompleted(errorState2);
            AdUiController adUi = liAdsPlayerView.inStreamAd;
            if (adUi != null) {
                adUi.destroy2();
            }
            liAdsPlayerView.setBlackViewVisible("SingleAd : LiAdsInStreamAd.State.Completed", false);
            callback.onAllAdCompleted(new AllAdCompletedState(errorState2));
            adLogRouter.report(liAdsPlayerView.createAdLogInfo((Ad2) ((CompletedEvent) state).adSession.ad, AdEvent2.complete));
        } else if (state instanceof ErrorEvent) {
            ErrorState errorState3 = ErrorState.INSTANCE;
            ErrorEvent errorEvent = (ErrorEvent) state;
            int errorCode = errorEvent.errorCode;
            String errMsg = errorEvent.errorMessage;
            callback.onRollError(errorState3, errorCode, errMsg);
            // Error and no-ad take the same path as completion, but the AdUiController is not
            // destroyed.
            liAdsPlayerView.setBlackViewVisible("SingleAd : LiAdsInStreamAd.State.Error", false);
            callback.onAllAdCompleted(new AllAdCompletedState(errorState3));
            // The numeric code is sent as text, and a null message is logged as an empty string.
            adLogRouter.report(liAdsPlayerView.createAdLogInfo((Ad2) errorEvent.adSession.ad, new AdError2(String.valueOf(errorCode), errMsg != null ? errMsg : "")));
        } else if (state instanceof NoAdEvent) {
            ErrorState errorState4 = ErrorState.INSTANCE;
            NoAdEvent noAdEvent = (NoAdEvent) state;
            int code = noAdEvent.code;
            callback.onRollError(errorState4, code, noAdEvent.msg);
            liAdsPlayerView.setBlackViewVisible("SingleAd : LiAdsInStreamAd.State.NoAd", false);
            callback.onAllAdCompleted(new AllAdCompletedState(errorState4));
            // The no-ad record carries only the code as text; the message reaches only the
            // listener through onRollError.
            adLogRouter.report(liAdsPlayerView.createAdLogInfo((Ad2) noAdEvent.adSession.ad, new NoAd(String.valueOf(code))));
        } else if (state instanceof PauseContentPlayerEvent) {
            // nothing to report for this state
        } else {
            // Any other state subtype throws, so a new InStreamAdState type needs its own branch
            // here.
            throw new IllegalStateError(0);
        }
        return Unit.INSTANCE;
    }
}
