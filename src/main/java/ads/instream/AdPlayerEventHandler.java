/*
 * Dispatches callbacks from a LiAdsPlayerView by the kind fixed at construction, so each instance
 * plays a single role for its view. Kind 0 forwards log payloads. Kind 1 reacts to a new roll
 * state: it either finishes the roll sequence or tears down the old in-stream ad and builds and
 * requests a new one. Kind 2 answers whether the current time falls inside an ad schedule window
 * and is the only branch that returns a Boolean. Kinds 3 and 4 turn pause-banner and logo events
 * into ad log records and listener calls. Kind 5 and any other value append a string to the debug
 * log. All shared state lives on the player view, which every branch reads and writes.
 */
package ads.instream;

import ads.ima.AdUiController;

import app.ads.banner.BannerEvent;
import app.ads.banner.ClickEvent;
import app.ads.banner.ErrorEvent;
import app.ads.banner.ImpressionEvent;
import app.ads.banner.OtherAreaClickEvent;
import app.ads.banner.SchemaErrorEvent;
import gesture.AdViewHolder;
import app.ads.logo.LogoClickEvent;
import app.ads.logo.LogoErrorEvent;
import app.ads.logo.LogoEvent;
import app.ads.logo.LogoHideEvent;
import app.ads.logo.LogoShowEvent;
import app.ads.timing.MidrollDetector;
import app.ads.timing.PlaytimeTracker;
import app.ads.timing.PrerollInterval;
import app.ads.timing.ScheduleInfo;
import app.ads.timing.ScheduleType;
import app.ads2.Ad2;
import app.adlog.AdError2;
import app.adlog.AdEvent2;
import app.adlog.AdLog;
import app.adlog.AdLogRouter;
import app.adlog.SchemaError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import callback.AdCallback;
import app.image.IllegalStateError;
import kotlin.Unit;
import ads.session.AdInfo;
import app.reflect.JavaTypeUtils;
import app.usecase.AdFactory;

import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.utils.Log;

import android.view.View;

import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;

public final class AdPlayerEventHandler implements AdCallback, Function1<Object, Object>
{
	/**
	 * Selects the branch of invoke; values 0 to 4 each have their own branch, and any other value
	 * behaves like 5.
	 */
	public final int				kind;
	/**
	 * Source of every listener, tracker, timer and the current ad controller used below.
	 */
	public final LiAdsPlayerView	playerView;

	public AdPlayerEventHandler(LiAdsPlayerView playerView, int kind)
	{
		this.kind = kind;
		this.playerView = playerView;
	}

	/**
	 * The argument's type depends on kind: an AdLogPayload, a BaseState, a BannerEvent, a
	 * LogoEvent or a String. A mismatched type throws ClassCastException at the cast.
	 */
	@Override // app.function.AdCallback
	public final Object invoke(Object obj)
	{
		// These event constants are read once because the banner and logo branches both choose
		// among them.
		AdEvent2 imgImpression = AdEvent2.imgImpression;
		AdEvent2 videoClick = AdEvent2.videoClick;
		AdEvent2 imgClick = AdEvent2.imgClick;
		AdEvent2 click = AdEvent2.click;
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		LiAdsPlayerView player = playerView;
		switch (kind)
		{
		case 0:
			AdLogPayload payload = (AdLogPayload)obj;
			player.handlePlayerEvent(payload);
			return unit;
		case 1:
			BaseState roll = (BaseState)obj;
			// currentRoll is stored before the destroyed and missing-player checks, so it holds
			// the latest roll even when nothing loads. InStreamAdStateHandler reads it back on
			// Impression and Request.
			player.currentRoll = roll;
			VideoPlayer videoPlayer = player.adPlayer;
			if (player.isDestroyed == true)
			{
				Log.error("LiAdsPlayerView", "loadLiAdsRoll destroy()");
				return unit;
			}
			else if (videoPlayer == null)
			{
				// Without a player the roll cannot run. The failure goes to the listener, but
				// onAdItemFinish is not called on this path.
				Ad2 adObj = (Ad2)roll.adapter.ad;
				MissingAdPlayerException missingAdPlayerException = new MissingAdPlayerException(roll, adObj);
				Log.error("LiAdsV3", " liadsRoll fail, LiAdsError :  " + missingAdPlayerException);
				AdEventListener adEventListener = player.onAdEventListener;
				if (adEventListener != null)
				{
					Ad2 ad2 = (Ad2)roll.adapter.ad;
					adEventListener.onFailure(new MissingAdPlayerException(roll, ad2));
				}
				return unit;
			}
			else
			{
				Log.info("LiAdsV3", " liadsRoll :  " + roll);
				// The states tested here are the ones that go on to ad creation below. Every other
				// state is either AllAdCompleted or is logged as unknown.
				if (!JavaTypeUtils.equalsNullSafe(roll, AdRollNone.INSTANCE) && !JavaTypeUtils.equalsNullSafe(roll, LoadingState.INSTANCE) && !JavaTypeUtils.equalsNullSafe(roll, AdRollEmpty.INSTANCE) && !JavaTypeUtils.equalsNullSafe(roll, AdRollPending.INSTANCE) && !JavaTypeUtils.equalsNullSafe(roll, IdleState.INSTANCE) && !(roll instanceof ContentPoolState))
				{
					if (roll instanceof AllAdCompletedState)
					{
						player.setBlackViewVisible("LiAdsRoll.AllAdCompleted", false);
						AllAdCompletedState rollAllAdCompleted = (AllAdCompletedState)roll;
						// AllAdCompleted wraps the roll that just finished, and that inner roll
						// decides which timers are reset.
						BaseState roll2 = rollAllAdCompleted.roll;
						ArrayList rollHistory = roll2.history;
						ArrayList liadsRollHistory = roll.history;
						Log.warn("LiAdsPlayerView", "onAllAdCompleted roll = " + roll2 + ", roll(" + roll2 + ").alreadyImpressionAdObs = " + rollHistory + " liadsRoll(" + roll + ").alreadyImpressionAdObs = " + liadsRollHistory);
						// Zeroing both trigger times matters because kind 2 treats a value of 0 or
						// less as no triggered mid-roll window and falls back to scanning the
						// schedule list.
						if (JavaTypeUtils.equalsNullSafe(roll2, AdRollPending.INSTANCE))
						{
							MidrollDetector midrollDetector = player.midrollDetector;
							midrollDetector.pendingReset = false;
							midrollDetector.triggerMidRollSystemTimeMillis = 0L;
							midrollDetector.triggerMidRollScheduleEndSystemTimeMillis = 0L;
							midrollDetector.playtimeTracker = new PlaytimeTracker();
						}
						// A content-pool roll resets the mid-roll detector exactly as a pending
						// roll does.
						if (roll2 instanceof ContentPoolState)
						{
							MidrollDetector midrollDetector2 = player.midrollDetector;
							midrollDetector2.pendingReset = false;
							midrollDetector2.triggerMidRollSystemTimeMillis = 0L;
							midrollDetector2.triggerMidRollScheduleEndSystemTimeMillis = 0L;
							midrollDetector2.playtimeTracker = new PlaytimeTracker();
						}
						// For loading or empty rolls, the preroll play-time counter restarts only
						// if history is non-empty. InStreamAdStateHandler appends to history on
						// each impression.
						if (JavaTypeUtils.equalsNullSafe(roll2, LoadingState.INSTANCE) || JavaTypeUtils.equalsNullSafe(roll2, AdRollEmpty.INSTANCE))
						{
							ArrayList history = roll2.history;
							if (history != null && !history.isEmpty())
							{
								PrerollInterval prerollInterval = player.prerollTracker;
								Log.error("PRIntervalUtils", "resetContentTimeCounter ");
								prerollInterval.playtimeTracker = new PlaytimeTracker();
							}
							// A true result ends processing here and skips the teardown and the
							// onAllAdCompleted notification below.
							boolean handleAllAdCompleted = player.handleAllAdCompleted(roll2);
							if (handleAllAdCompleted)
							{
								return unit;
							}
						}
						Log.error("LiAdsPlayerView", "AllAdCompleted " + roll);
						// Teardown order: destroy the in-stream controller, then drop the gesture
						// view's touch listener, then tell listeners that all ads completed.
						AdUiController adUiController = player.inStreamAd;
						if (adUiController != null)
						{
							adUiController.destroy2();
						}
						LiAdsAdContainer container = player.adContainer;
						AdViewHolder adViewHolder = container == null ? null : container.adGestureHandler;
						if (adViewHolder != null)
						{
							View view = adViewHolder.view;
							if (view != null)
							{
								view.setOnTouchListener(null);
							}
						}
						AdEventListener adEventListener2 = player.onAdEventListener;
						if (adEventListener2 != null)
						{
							adEventListener2.onAllAdCompleted(rollAllAdCompleted);
						}
						return unit;
					}
					// Any other state is only logged; currentRoll has already been replaced.
					Log.error("LiAdsPlayerView", "unknown roll " + roll);
					return unit;
				}
				// When a debug interceptor is set and returns non-null, its ad is copied into the
				// roll's ad before the controller is built, so the override shows up in every
				// later request and log record.
				AdInfo adEntry2 = roll.adapter;
				Function0 action1 = player.adObjInterceptorForDebug;
				Ad2 ad22 = null;
				if (action1 != null)
				{
					ad22 = (Ad2)action1.invoke();
				}
				if (ad22 != null)
				{
					((Ad2)adEntry2.ad).copyFrom(ad22);
				}
				// The previous controller is destroyed before its replacement is created, so the
				// old one does not keep running alongside it.
				AdUiController adUiController2 = player.inStreamAd;
				if (adUiController2 != null)
				{
					adUiController2.destroy2();
				}
				Log.info("LiAdsPlayerView", "LiAdsInStreamAd.create, scaleAdPlayerRatio = " + player.scaleAdPlayerRatio);
				LiAdsAdContainer adsAdContainer = player.adContainer;
				// A null result from createInStreamAd is handled below as a schema error.
				AdUiController adUiController3 = AdFactory.createInStreamAd(adEntry2, adsAdContainer == null ? null : adsAdContainer, videoPlayer, player.adUiElements, player.scaleAdPlayerRatio, player.appProgressBar, null, 160);
				if (adUiController3 != null)
				{
					adUiController3.onUiElementsAddedListener = player.adViewListener;
				}
				// With no controller, a schema error is logged and the roll is finished through
				// the roll manager so it can move past this roll.
				if (adUiController3 == null)
				{
					AdLog createAdLogInfo = player.createAdLogInfo((Ad2)adEntry2.ad, new SchemaError());
					player.adLogEventListeners.route(createAdLogInfo);
					Log.error("LiAdsPlayerView", "unknown schema error " );
					((RollAdManager)player.liAdsHandler).onAdItemFinish(roll);
					return unit;
				}
				else
				{
					// inStreamAd and all the listeners are assigned before requestAd, which is
					// called through player.inStreamAd, so everything is in place when the request
					// is made.
					player.setBlackViewVisible("loadRoll(" + roll + ") start", false);
					adUiController3.onCountDownUpdateListener = new AdCountDownCallback(player, 0);
					player.inStreamAd = adUiController3;
					adUiController3.urlReplaceUtils = player.adUrlsReplaceUtils;
					adUiController3.handleAdEvent(player.adLogPlatform);
					// Kind 5 routes the controller's string messages to the player's debug log.
					adUiController3.onAdEventListener = new AdPlayerEventHandler(player, 5);
					Log.error("LiAdsV3", "requestAd");
					AdUiController adUiController4 = player.inStreamAd;
					if (adUiController4 != null)
					{
						// The state callback is bound to this roll and ad entry, so the later
						// Completed, Error and NoAd states finish the right roll.
						adUiController4.requestAd(new InStreamAdStateHandler(roll, player, adEntry2));
					}
					return unit;
				}
			}
		case 2:
			// The schedule list is scanned when the roll is neither pending nor a content pool, or
			// when either trigger time is 0 or less. Otherwise the already triggered window
			// decides the result.
			BaseState roll3 = (BaseState)obj;
			MidrollDetector midrollDetector3 = player.midrollDetector;
			boolean inRange = false;
			if (!JavaTypeUtils.equalsNullSafe(roll3, AdRollPending.INSTANCE) && !(roll3 instanceof ContentPoolState) || midrollDetector3.triggerMidRollSystemTimeMillis <= 0 || midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis <= 0)
			{
				// No triggered mid-roll window yet: look for a matching schedule slot first
				long currentTimeMillis = System.currentTimeMillis();
				// The formatted time is used only in log lines.
				String format = midrollDetector3.dateFormat.format(Long.valueOf(currentTimeMillis));
				ArrayList slots = midrollDetector3.liadsScheduledTimeList;
				if (slots != null && !slots.isEmpty())
				{
					Iterator it = midrollDetector3.liadsScheduledTimeList.iterator();
					while (it.hasNext())
					{
						ScheduleInfo scheduleInfo = (ScheduleInfo)it.next();
						// A content pool is judged by the roll it wraps. Pending checks mid-roll
						// slots, idle checks post-roll slots, and any other inner roll skips every
						// slot.
						if (roll3 instanceof ContentPoolState)
						{
							BaseState roll4 = ((ContentPoolState)roll3).midrollOrPostRoll;
							if (JavaTypeUtils.equalsNullSafe(roll4, AdRollPending.INSTANCE))
							{
								if (!JavaTypeUtils.equalsNullSafe(scheduleInfo.scheduleType, ScheduleType.MIDROLL))
								{
									continue;
								}
								// Mid-roll slots open timeOffset*1000 ms after startTime and close
								// at endTime, with both bounds exclusive. Example: startTime
								// 1,000,000, timeOffset 5 and endTime 1,060,000 give a window from
								// 1,005,000 to 1,060,000, so the slot matches at 1,010,000.
								if (currentTimeMillis > scheduleInfo.startTime + (midrollDetector3.timeOffset * 1000) && currentTimeMillis < scheduleInfo.endTime)
								{
									Log.error("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange = true, currentTime = " + format + ", liadsScheduleTime = " + scheduleInfo);
								}
								else
								{
									Log.info("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange ignore, currentTime = " + format + ", liadsScheduleTime : " + scheduleInfo);
									continue;
								}
							}
							else if (JavaTypeUtils.equalsNullSafe(roll4, IdleState.INSTANCE) && JavaTypeUtils.equalsNullSafe(scheduleInfo.scheduleType, ScheduleType.POSTROLL))
							{
								// Post-roll slots have no start bound: any time before endTime
								// matches.
								if (currentTimeMillis < scheduleInfo.endTime)
								{
									Log.error("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange = true, currentTime = " + format + ", liadsScheduleTime = " + scheduleInfo);
								}
								else
								{
									Log.info("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange ignore, currentTime = " + format + ", liadsScheduleTime : " + scheduleInfo);
									continue;
								}
							}
							else
							{
								continue;
							}
						}
						else if (JavaTypeUtils.equalsNullSafe(roll3, AdRollPending.INSTANCE))
						{
							if (!JavaTypeUtils.equalsNullSafe(scheduleInfo.scheduleType, ScheduleType.MIDROLL))
							{
								continue;
							}
							if (currentTimeMillis > scheduleInfo.startTime + (midrollDetector3.timeOffset * 1000) && currentTimeMillis < scheduleInfo.endTime)
							{
								Log.error("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange = true, currentTime = " + format + ", liadsScheduleTime = " + scheduleInfo);
							}
							else
							{
								Log.info("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange ignore, currentTime = " + format + ", liadsScheduleTime : " + scheduleInfo);
								continue;
							}
						}
						else if (JavaTypeUtils.equalsNullSafe(roll3, IdleState.INSTANCE) && JavaTypeUtils.equalsNullSafe(scheduleInfo.scheduleType, ScheduleType.POSTROLL))
						{
							if (currentTimeMillis < scheduleInfo.endTime)
							{
								Log.error("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange = true, currentTime = " + format + ", liadsScheduleTime = " + scheduleInfo);
							}
							else
							{
								Log.info("LiAdsMidrollDetector", "isInAdScheduleChecker -> isInAdScheduleTimeRange ignore, currentTime = " + format + ", liadsScheduleTime : " + scheduleInfo);
								continue;
							}
						}
						else
						{
							continue;
						}
						// The first matching slot returns TRUE at once; non-matching slots
						// continue the loop.
						return Boolean.TRUE;
					}
				}
				Log.info("LiAdsMidrollDetector", " isInAdScheduleTimeRange, currentTIme = " + format + ", triggerMidRollScheduleEndSystemTimeMillis = " + midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis);
				Log.info("LiAdsMidrollDetector", " isInAdScheduleTimeRange, result = " + (midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis - currentTimeMillis));
				// No slot matched, so the result falls back to the triggered end time. It counts
				// only when it is positive and still in the future.
				long triggerMidRollScheduleEndSystemTimeMillis = midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis;
				if (triggerMidRollScheduleEndSystemTimeMillis <= 0)
				{
					Log.error("LiAdsMidrollDetector", " isInAdScheduleTimeRange, currentTIme = " + currentTimeMillis + ", triggerMidRollScheduleEndSystemTimeMillis = " + triggerMidRollScheduleEndSystemTimeMillis);
					inRange = false;
				}
				else
				{
					Log.debug("LiAdsMidrollDetector", " isInAdScheduleTimeRange, currentTime < triggerMidRollScheduleEndSystemTimeMillis = ("+(currentTimeMillis < triggerMidRollScheduleEndSystemTimeMillis)  + ")");
					if (currentTimeMillis < midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis)
					{
						inRange = true;
					}
					Log.error("LiAdsMidrollDetector", "isInAdScheduleTimeRange = " + inRange);
				}
			}
			else
			{
				// Here both trigger times are set and the roll is pending or a content pool. Only
				// a pending roll, direct or wrapped, can be in range, and only before the
				// triggered end time; idle stays false.
				if (roll3 instanceof ContentPoolState)
				{
					ContentPoolState rollContentPool = (ContentPoolState)roll3;
					BaseState roll5 = rollContentPool.midrollOrPostRoll;
					if (JavaTypeUtils.equalsNullSafe(roll5, AdRollPending.INSTANCE))
					{
						if (System.currentTimeMillis() < midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis)
						{
							inRange = true;
						}
					}
					else if (JavaTypeUtils.equalsNullSafe(roll5, IdleState.INSTANCE))
					{
					}
				}
				else
				{
					if (JavaTypeUtils.equalsNullSafe(roll3, AdRollPending.INSTANCE))
					{
						if (System.currentTimeMillis() < midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis)
						{
							inRange = true;
						}
					}
					else if (JavaTypeUtils.equalsNullSafe(roll3, IdleState.INSTANCE))
					{
					}
				}
				// The rest of this branch only logs the result with both trigger times formatted.
				Format format2 = midrollDetector3.dateFormat;
				long triggerMidRollSystemTimeMillis = midrollDetector3.triggerMidRollSystemTimeMillis;
				String format3 = format2.format(Long.valueOf(triggerMidRollSystemTimeMillis));
				long triggerMidRollScheduleEndSystemTimeMillis = midrollDetector3.triggerMidRollScheduleEndSystemTimeMillis;
				String format4 = format2.format(Long.valueOf(triggerMidRollScheduleEndSystemTimeMillis));
				if (inRange)
				{
					StringBuilder sbAppend = new StringBuilder("isInAdScheduleTimeRange return ").append(inRange).append(", triggerMidRollSystemTimeMillis = ").append(triggerMidRollSystemTimeMillis).append(" (").append(format3).append(") ").append("triggerMidRollScheduleEndSystemTimeMillis = ").append(triggerMidRollScheduleEndSystemTimeMillis).append(" - (").append(format4).append(") ");
					Log.error("LiAdsMidrollDetector", sbAppend.toString());
				}
				else
				{
					StringBuilder sbAppend2 = new StringBuilder("isInAdScheduleTimeRange return ").append(inRange).append(", triggerMidRollSystemTimeMillis = ").append(triggerMidRollSystemTimeMillis).append(" (").append(format3).append(") ").append("triggerMidRollScheduleEndSystemTimeMillis = ").append(triggerMidRollScheduleEndSystemTimeMillis).append(" - (").append(format4).append(") ");
					Log.info("LiAdsMidrollDetector", sbAppend2.toString());
				}
			}
			return Boolean.valueOf(inRange);
		case 3:
			// Each recognized pause-banner event is logged through adLogEventListeners and, where
			// a listener is set, handed on to it. An unrecognized subtype throws
			// IllegalStateError.
			BannerEvent event = (BannerEvent)obj;
			int defaultValue = LiAdsPlayerView.DEFAULT_VALUE;
			Log.error("LiAdsPlayerView", "pause banner event " + event);
			boolean isClick = event instanceof ClickEvent;
			AdLogRouter adLogRouter = player.adLogEventListeners;
			if (isClick)
			{
				Ad2 adObj2 = ((ClickEvent)event).adObj;
				// The event type depends on the ad: third-party ads log click, image ads imgClick,
				// all others videoClick. Impressions use the same three-way choice.
				adLogRouter.route(player.createAdLogInfo(adObj2, adObj2.isThirdPartyAd() ? click : adObj2.isImage() ? imgClick : videoClick));
				Function1 adCallback = player.onPauseAdClickListener;
				if (adCallback != null)
				{
					adCallback.invoke(adObj2);
				}
			}
			else if (event instanceof ErrorEvent)
			{
				ErrorEvent errorEvent = (ErrorEvent)event;
				// The message is an empty string when there is no throwable or it has no message.
				// Banner errors always use code 900.
				String message = "";
				Throwable th = errorEvent.error;
				if (th != null && (message = th.getMessage()) == null)
				{
					message = "";
				}
				AdError2 adError2 = new AdError2("900", message);
				adLogRouter.route(player.createAdLogInfo(errorEvent.adObj, adError2));
			}
			else if (event instanceof ImpressionEvent)
			{
				Ad2 adObj3 = ((ImpressionEvent)event).adObj;
				adLogRouter.route(player.createAdLogInfo(adObj3, adObj3.isThirdPartyAd() ? AdEvent2.impression : adObj3.isImage() ? imgImpression : AdEvent2.videoImpression));
				Function1 adCallback2 = player.onPauseBannerImpressionListener;
				if (adCallback2 != null)
				{
					adCallback2.invoke(adObj3);
				}
			}
			else if (event instanceof SchemaErrorEvent)
			{
				SchemaErrorEvent schemaErrorEvent = (SchemaErrorEvent)event;
				SchemaError schemaError = new SchemaError();
				adLogRouter.route(player.createAdLogInfo(schemaErrorEvent.adObj, schemaError));
			}
			else
			{
				// Other-area clicks only reach the listener and produce no log record.
				if (!(event instanceof OtherAreaClickEvent))
				{
					throw new IllegalStateError(0);
				}
				Function1 adCallback3 = player.onPauseAdOtherAreaClickListener;
				if (adCallback3 != null)
				{
					adCallback3.invoke(((OtherAreaClickEvent)event).adObj);
				}
			}
			return unit;
		case 4:
			// A show event calls onLogoClickListener and logs a click-type event. Hide logs
			// complete, error logs code 900 with an empty message, and a click event logs
			// imgImpression; any other subtype throws.
			LogoEvent logoEvent = (LogoEvent)obj;
			int defaultValue2 = LiAdsPlayerView.DEFAULT_VALUE;
			Log.debug("LiAdsPlayerView", "logo event = "+logoEvent);
			boolean isShow = logoEvent instanceof LogoShowEvent;
			AdLogRouter adLogRouter2 = player.adLogEventListeners;
			if (isShow)
			{
				Function1 onLogoClickListener = player.onLogoClickListener;
				if (onLogoClickListener != null)
				{
					onLogoClickListener.invoke(((LogoShowEvent)logoEvent).ad);
				}
				Ad2 ad3 = ((LogoShowEvent)logoEvent).ad;
				adLogRouter2.route(player.createAdLogInfo(ad3, ad3.isThirdPartyAd() ? click : ad3.isImage() ? imgClick : videoClick));
			}
			else if (logoEvent instanceof LogoHideEvent)
			{
				LogoHideEvent logoHideEvent = (LogoHideEvent)logoEvent;
				AdEvent2 event2 = AdEvent2.complete;
				adLogRouter2.route(player.createAdLogInfo(logoHideEvent.ad, event2));
			}
			else if (logoEvent instanceof LogoErrorEvent)
			{
				LogoErrorEvent logoErrorEvent = (LogoErrorEvent)logoEvent;
				AdError2 adError22 = new AdError2("900", "");
				adLogRouter2.route(player.createAdLogInfo(logoErrorEvent.ad, adError22));
			}
			else
			{
				if (!(logoEvent instanceof LogoClickEvent))
				{
					throw new IllegalStateError(0);
				}
				Ad2 ad4 = ((LogoClickEvent)logoEvent).ad;
				adLogRouter2.route(player.createAdLogInfo(ad4, imgImpression));
			}
			return unit;
		case 5:
			// Strings from the in-stream controller set up in kind 1 arrive here.
			String msg = (String)obj;
			int defaultValue3 = LiAdsPlayerView.DEFAULT_VALUE;
			player.appendDebugLog(msg);
			return unit;
		default:
			// Any kind not handled above also appends its string argument to the debug log.
			String msg2 = (String)obj;
			int defaultValue4 = LiAdsPlayerView.DEFAULT_VALUE;
			player.appendDebugLog(msg2);
			return unit;
		}
	}
}
