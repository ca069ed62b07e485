/*
 * Turns the states reported by one in-stream ad request into ad log records, AdEventListener calls
 * and roll progression on the player view. Each instance is bound to the roll, view and ad entry
 * that were current when AdPlayerEventHandler issued the request. Completed, Error and NoAd are
 * terminal: each calls onAdItemFinish on the roll manager so it can move on. Impression appends
 * the ad to the roll's history, which the AllAdCompleted handling later checks. PauseContentPlayer
 * is accepted with no action, and any unlisted state throws IllegalStateError.
 */
package ads.instream;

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

import app.ads.timing.PlaytimeTracker;
import app.ads.timing.PrerollInterval;
import app.adlog.AdError2;
import app.adlog.AdEvent2;
import app.adlog.AdLogRouter;
import app.adlog.NoAd;
import app.ads2.Ad2;
import callback.AdCallback;
import app.image.IllegalStateError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ads.session.AdInfo;
import app.reflect.JavaTypeUtils;

import com.normedex.lib.liads.LiAdsLogoView;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.utils.Log;

import android.view.View;

import java.util.ArrayList;

public final class InStreamAdStateHandler implements AdCallback, Function1<Object, Object>
{
	/**
	 * This entry's ad is what Impression adds to the roll history; logged events use the event's
	 * own adSession instead.
	 */
	public final AdInfo adEntry;

	public final LiAdsPlayerView       playerView;
	public final BaseState  roll;

	public InStreamAdStateHandler( BaseState roll, LiAdsPlayerView liAdsPlayerView, AdInfo adEntry)
	{
		this.roll = roll;
		this.playerView = liAdsPlayerView;
		this.adEntry = adEntry;
	}

	@Override // app.function.AdCallback
	public final Object invoke( Object obj) {
		InStreamAdState state = (InStreamAdState)obj;
		int defaultValue = LiAdsPlayerView.DEFAULT_VALUE;
		Log.info("LiAdsPlayerView", "loadLiAdsRoll (" + roll + ") state " + state);
		boolean z = state instanceof ClickEvent;
		LiAdsPlayerView player = playerView;
		AdLogRouter adLogRouter = player.adLogEventListeners;
		InStreamAdState adState = state;
		BaseState roll1 = roll;
		if (z) {
			// A click logs a third-party, image or video click event. It then reports
			// onRollStarted with the clicked entry rather than the roll.
			AdInfo adEntry2 = ((ClickEvent)adState).adSession;
			Ad2 ad2 = (Ad2)adEntry2.ad;
			adLogRouter.route(player.createAdLogInfo(ad2, ad2.isThirdPartyAd() ? AdEvent2.click : ad2.isImage() ? AdEvent2.imgClick : AdEvent2.videoClick));
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				listener.onRollStarted(adEntry2);
			}
		} else if (state instanceof LoadCreativeUrlEvent) {
			// Loading the creative hides the app progress bar and reports this roll as skipped.
			View view = player.appProgressBar;
			if (view != null) {
				view.setVisibility(View.GONE);
			}
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				listener.onRollSkipped(roll1);
			}
		} else if (state instanceof CompletedEvent) {
			// A completed loading roll restarts the preroll play-time counter before the complete
			// record is routed and the roll is finished.
			if (JavaTypeUtils.equalsNullSafe(roll1, LoadingState.INSTANCE)) {
				Log.error("LiAdsPlayerView", "LiAdsInStreamAd.State.Completed, liadsRoll = " + roll1 + ", prerollIntervalDetector.resetContentTimeCounter");
				PrerollInterval prerollInterval = player.prerollTracker;
				Log.error("PRIntervalUtils", "resetContentTimeCounter ");
				prerollInterval.playtimeTracker = new PlaytimeTracker();
			}
			adLogRouter.route(player.createAdLogInfo((Ad2)((CompletedEvent)adState).adSession.ad, AdEvent2.complete));
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				listener.onRollCompleted(roll1);
			}
			((RollAdManager)player.liAdsHandler).onAdItemFinish(roll1);
		} else if (state instanceof ErrorEvent) {
			// The listener is told before the error is logged. A null errorMessage becomes an
			// empty string in the log record but is passed unchanged to onRollError.
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				int i = ((ErrorEvent)adState).errorCode;
				listener.onRollError(roll1, i, ((ErrorEvent)adState).errorMessage);
			}
			adLogRouter.route(player.createAdLogInfo((Ad2)((ErrorEvent)adState).adSession.ad, new AdError2(String.valueOf(((ErrorEvent)adState).errorCode), ((ErrorEvent)adState).errorMessage == null ? "" : ((ErrorEvent)adState).errorMessage)));
			((RollAdManager)player.liAdsHandler).onAdItemFinish(roll1);
		} else if (state instanceof NoAdEvent) {
			// NoAd reaches the listener as a roll error with code and message, but the log record
			// carries only the code.
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				listener.onRollError(roll1, ((NoAdEvent)adState).code, ((NoAdEvent)adState).msg);
			}
			adLogRouter.route(player.createAdLogInfo((Ad2)((NoAdEvent)adState).adSession.ad, new NoAd(String.valueOf(((NoAdEvent)adState).code))));
			((RollAdManager)player.liAdsHandler).onAdItemFinish(roll1);
		} else if (state instanceof ImpressionEvent) {
			// Impression shows the black view, records the ad in the roll history and logs the
			// impression type chosen as for clicks.
			player.setBlackViewVisible("Impression", true);
			ArrayList history = roll1.history;
			history.add((Ad2)adEntry.ad);
			Log.warn("LiAdsPlayerView", "LiAdsInStreamAd.State.Impression " + roll1 + ", " + history);
			Ad2 adObj = (Ad2)((ImpressionEvent)adState).adSession.ad;
			adLogRouter.route(player.createAdLogInfo(adObj, adObj.isThirdPartyAd() ? AdEvent2.impression : adObj.isImage() ? AdEvent2.imgImpression : AdEvent2.videoImpression));
			// This block is debug output only. The String cast of imaAdInfo can fail, so any
			// exception is printed instead of breaking impression handling.
			try {
				BaseState currentRoll = player.currentRoll;
				String partObjType = null;
				AdInfo adInfo;
				String imaAdInfo = (currentRoll == null || (adInfo = currentRoll.adapter) == null) ? null : (String)adInfo.imaAdInfo;
				if (currentRoll != null && (adInfo = currentRoll.adapter) != null) {
					Ad2 adObj2 = (Ad2)adInfo.ad;
					if (adObj2 != null) {
						partObjType = adObj2.getPartObjType();
					}
				}
				if (imaAdInfo != null && imaAdInfo.length() != 0) {
					player.appendDebugLog("【" + partObjType + "】 ImaSdk Impression AdInfo : " + imaAdInfo);
					Log.debug("LiAdsPlayerView", "【" + partObjType + "】" + "ImaSdk Impression AdInfo = " + imaAdInfo);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The logo view is reset on each impression before listeners hear that the roll is
			// playing.
			LiAdsLogoView liAdsLogoView = player.getLiAdsLogoView();
			if (liAdsLogoView != null) {
				liAdsLogoView.reset2();
			}
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				listener.onRollPlaying(roll1);
			}
		} else if (state instanceof RequestEvent) {
			// The log platform is refreshed before the request record is routed and before the ad
			// tag is written to the debug log.
			player.updateAdLogPlatform();
			AdEventListener listener = player.onAdEventListener;
			if (listener != null) {
				Object ad = ((RequestEvent)adState).adSession.ad;
				listener.onReset();
			}
			adLogRouter.route(player.createAdLogInfo((Ad2)((RequestEvent)adState).adSession.ad, AdEvent2.request));
			// The ad tag is echoed to the debug log only when non-empty; failures are printed and
			// ignored.
			try {
				BaseState currentRoll = player.currentRoll;
				String partObjType = null;
				AdInfo adInfo;
				String requestAdTag = (currentRoll == null || (adInfo = currentRoll.adapter) == null) ? null : adInfo.adTagUrl;
				if (currentRoll != null && (adInfo = currentRoll.adapter) != null) {
					Ad2 adObj3 = (Ad2)adInfo.ad;
					if (adObj3 != null) {
						partObjType = adObj3.getPartObjType();
					}
				}
				if (requestAdTag != null && requestAdTag.length() != 0) {
					player.appendDebugLog("【" + partObjType + "】" + " requestAdTag = " + requestAdTag);
					Log.debug("LiAdsPlayerView", "【" + partObjType + "】" + "requestAdTag = " + requestAdTag);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (state instanceof ServeEvent) {
			adLogRouter.route(player.createAdLogInfo((Ad2)((ServeEvent)adState).adSession.ad, AdEvent2.serve));
		} else {
			// PauseContentPlayer needs no handling; any other state type throws.
			if (!(state instanceof PauseContentPlayerEvent)) {
				throw new IllegalStateError(0);
			}
		}
		return Unit.INSTANCE;
	}
}
