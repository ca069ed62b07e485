/*
 * Reacts to IMA SDK ad events for one ad request by turning them into state changes on the shared
 * ImaAdController and into callback events for its listener. Each event first passes two gates on
 * the controller's state. A finished controller destroys its ads manager, and an error state with
 * code 5502 makes the event be ignored. On LOADED it checks the ad against the ids recorded in the
 * AdInfo, then either reports an error or starts the ads manager and reports a serve. On STARTED
 * it records the impression id and reports an impression, and most other event types are only
 * logged.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import callback.AdCallback;
import ads.session.AdInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import app.ads.timing.TimeTracker;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.utils.Log;

import java.util.ArrayList;
import java.util.Set;

/**
 * Each instance is tied to one controller, AdInfo and container. The impressedAdIds list in the
 * AdInfo is read on LOADED and appended to on STARTED, so it carries the history that the
 * duplicate check relies on.
 */
public final class ImaAdEventListener implements AdEvent.AdEventListener {
    public final LiAdsAdContainer adContainer;
    public final AdInfo playbackState;
    public final ImaAdController adsSession;

    public ImaAdEventListener(ImaAdController imaAdController, AdInfo adInfo, LiAdsAdContainer liAdsAdContainer) {
        this.adsSession = imaAdController;
        this.playbackState = adInfo;
        this.adContainer = liAdsAdContainer;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        ImaAdController imaAdController = this.adsSession;
        // A finished controller no longer handles events, so any late event tears down the ads
        // manager instead; with no manager the event is simply dropped.
        if (JavaTypeUtils.equalsNullSafe(imaAdController.state, PlayState.FINISHED)) {
            BaseManager baseManager = imaAdController.adsManager;
            if (baseManager != null) {
                baseManager.destroy();
                return;
            }
            return;
        }
        // While the controller is in the error state with code 5502, every event is ignored, so
        // nothing arriving after that error changes state or starts playback.
        if ((imaAdController.state instanceof AdErrorState) && ((AdErrorState) imaAdController.state).code == 5502) {
            Log.c("ImaSdk", "onAdEvent ignore, detect error ERR_IMA_SDK_REQUEST_TIMEOUT workaround");
            return;
        }
        // Dispatch uses the ordinal of the event type, so each case number depends on the
        // declaration order of AdEvent.AdEventType; the log labels name the event each number is
        // taken to be.
        switch (adEvent.getType().ordinal()) {
            case 0:
                Log.d("ImaSdk", " ALL_ADS_COMPLETED");
                // Cancels the pending request timeout before moving to IDLE so the timeout cannot
                // fire after the break has ended; callbacks are cleared only after the completed
                // event is delivered.
                imaAdController.handler.removeCallbacks(imaAdController.requestTimeout);
                imaAdController.changeState(PlayState.IDLE);
                AdInfo state = this.playbackState;
                state.completed = true;
                AdCallback adCallback = imaAdController.listener;
                if (adCallback != null) {
                    adCallback.invoke(new CompletedEvent(state));
                }
                imaAdController.callbacks.clear();
                return;
            case 1:
                Log.d("ImaSdk", " AD_BREAK_FETCH_ERROR");
                return;
            case 2:
                Log.d("ImaSdk", " CLICKED ");
                AdCallback adCallback2 = imaAdController.listener;
                if (adCallback2 != null) {
                    adCallback2.invoke(new ClickEvent(this.playbackState));
                    return;
                }
                return;
            case 3:
                Log.d("ImaSdk", " COMPLETED");
                return;
            case 4:
                Log.d("ImaSdk", " CUEPOINTS_CHANGED");
                return;
            case 5:
                Log.d("ImaSdk", " CONTENT_PAUSE_REQUESTED ");
                AdCallback adCallback3 = imaAdController.listener;
                if (adCallback3 != null) {
                    // Unlike the other events, content pause carries the controller's session
                    // rather than the AdInfo.
                    adCallback3.invoke(new PauseContentPlayerEvent(imaAdController.adSession));
                    return;
                }
                return;
            case 6:
                Log.d("ImaSdk", " CONTENT_RESUME_REQUESTED ");
                return;
            case 7:
                Log.d("ImaSdk", " FIRST_QUARTILE");
                return;
            case 8:
                Log.d("ImaSdk", " LOG");
                return;
            case 9:
                Log.d("ImaSdk", " AD_BREAK_READY");
                return;
            case 10:
                Log.d("ImaSdk", " MIDPOINT");
                return;
            case 11:
                Log.d("ImaSdk", " PAUSED");
                return;
            case 12:
                Log.d("ImaSdk", " RESUMED");
                return;
            case 13:
                Log.d("ImaSdk", " SKIPPABLE_STATE_CHANGED");
                return;
            case 14:
                Log.d("ImaSdk", " SKIPPED");
                return;
            case 15:
                Log.d("ImaSdk", " STARTED");
                Ad ad = adEvent.getAd();
                if (ad != null) {
                    // The impression id is the creative id, or the ad id when the creative id is
                    // empty, or "" when both are empty. For example, creative "" and ad "a1" give
                    // "a1". An empty id is still appended to the history.
                    String creativeId = ad.getCreativeId();
                    if (creativeId.length() == 0) {
                        creativeId = ad.getAdId();
                    }
                    if (creativeId == null || creativeId.length() == 0) {
                        creativeId = "";
                    }
                    AdInfo adInfo = this.playbackState;
                    ((ArrayList) adInfo.impressedAdIds).add(creativeId);
                    // Building the descriptive string is wrapped so that a failure in it cannot
                    // stop the impression event below.
                    try {
                        adInfo.imaAdInfo = "adId = " + creativeId + ", adSystem = " + ad.getAdSystem() + ", title = " + ad.getTitle() + " --- 存入已播放外廣 AdId 陣列 : " + (ArrayList) adInfo.impressedAdIds;
                    } catch (Exception unused) {
                    }
                }
                // Closes the serve-to-impression timing whose start time the LOADED case stores,
                // so it spans from the manager start to this event.
                TimeTracker.endTiming("ImaSdk - serveToImpression");
                AdCallback adCallback4 = imaAdController.listener;
                if (adCallback4 != null) {
                    adCallback4.invoke(new ImpressionEvent(this.playbackState));
                    return;
                }
                return;
            case 16:
                Log.d("ImaSdk", " TAPPED");
                return;
            case 17:
                Log.d("ImaSdk", " ICON_TAPPED");
                return;
            case 18:
                Log.d("ImaSdk", " ICON_FALLBACK_IMAGE_CLOSED");
                return;
            case 19:
                Log.d("ImaSdk", " THIRD_QUARTILE");
                return;
            case 20:
                Ad ad2 = adEvent.getAd();
                // A LOADED event with no ad is treated as error 1002. The state changes, the
                // listener gets an ErrorEvent, callbacks are cleared, and the manager is never
                // started.
                if (ad2 == null) {
                    Log.c("ImaSdk", " LOADED but ad is null !!");
                    AdErrorState adErrorState = new AdErrorState(1002, "onAdEvent Loaded but ERR_ALREADY_DESTROY");
                    imaAdController.changeState(adErrorState);
                    AdCallback adCallback5 = imaAdController.listener;
                    if (adCallback5 != null) {
                        adCallback5.invoke(new ErrorEvent(this.playbackState, 1002, "onAdEvent Loaded but ERR_ALREADY_DESTROY"));
                    }
                    imaAdController.callbacks.clear();
                    return;
                }
                // The request timeout is cancelled as soon as a real ad has loaded, before the
                // duplicate check, so a duplicate ends through error 1003 rather than through the
                // timeout.
                imaAdController.handler.removeCallbacks(imaAdController.requestTimeout);
                // Same id derivation as STARTED, so the loaded id is comparable with the ids
                // recorded at impression.
                String creativeId2 = ad2.getCreativeId();
                if (creativeId2.length() == 0) {
                    creativeId2 = ad2.getAdId();
                }
                if (creativeId2 == null || creativeId2.length() == 0) {
                    creativeId2 = "";
                }
                ArrayList arrayList = (ArrayList) this.playbackState.impressedAdIds;
                String creativeId3 = ad2.getCreativeId();
                String adId = ad2.getAdId();
                String logString;
                // Only the log text is built here, naming the outcome: no prior impressions, an
                // empty id, or a comparison with the last recorded id. The decision itself is
                // taken again further down.
                try {
                    if (arrayList == null || arrayList.isEmpty()) {
                        logString = "[AdChecker] duplicate ad 檢查 : creativeId = " + creativeId3 + ", adId = " + adId + ", creativeIdOrAdId = " + creativeId2 + ", 暫無已播放廣告 --> 不是 duplicate ad , " + arrayList;
                    } else if (creativeId2.length() == 0) {
                        logString = "[AdChecker] duplicate ad 檢查 : creativeId = " + creativeId3 + ", adId = " + adId + ", creativeIdOrAdId = " + creativeId2 + ", creativeIdOrAdId 是空值 --> 不是 duplicate ad , " + arrayList;
                    } else {
                        String lastCreativeIdOrAdId = (String) arrayList.get(arrayList.size() - 1);
                        if (Intrinsics.areEqual(creativeId2, lastCreativeIdOrAdId)) {
                            logString = "[AdChecker] duplicate ad 檢查 :creativeId = " + creativeId3 + ", adId = " + adId + ", creativeIdOrAdId = " + creativeId2 + ", lastCreativeIdOrAdId = " + lastCreativeIdOrAdId + " --> 偵測到 duplicated ad，忽略此廣告 , " + arrayList;
                        } else {
                            logString = "[AdChecker] duplicate ad 檢查 : creativeId = " + creativeId3 + ", adId = " + adId + ", creativeIdOrAdId = " + creativeId2 + ", lastCreativeIdOrAdId = " + lastCreativeIdOrAdId + " --> 不是 duplicate ad , " + arrayList;
                        }
                    }
                } catch (Exception e) {
                    logString = "[AdChecker] duplicate ad 檢查 : creativeId = " + creativeId3 + ", adId = " + adId + ", creativeIdOrAdId = " + creativeId2 + ", exception : " + e.getMessage() + " -> 讀取資料錯誤，暫定不是 duplicate ad (alreadyImpressionImaAdIdMergeCreativeIds = " + arrayList + ")";
                }
                // The same text goes to the optional onAdEventListener function whatever the
                // outcome.
                Function1<Object, Object> adCallback6 = imaAdController.onAdEventListener;
                if (adCallback6 != null) {
                    adCallback6.invoke(logString);
                }
                // Only the most recent impression is compared. With history ["x", "y"], loading
                // "y" is rejected as error 1003, while loading "x" passes. An empty id or an empty
                // history never counts as a duplicate.
                if (creativeId2.length() != 0 && !arrayList.isEmpty() && JavaTypeUtils.equalsNullSafe(arrayList.get(arrayList.size() - 1), creativeId2)) {
                    Log.c("ImaSdk", logString);
                    Log.c("ImaSdk", " LOADED but duplicated ".concat(creativeId2));
                    AdErrorState adErrorState2 = new AdErrorState(1003, "LOADED but duplicated ".concat(creativeId2));
                    imaAdController.changeState(adErrorState2);
                    AdCallback adCallback7 = imaAdController.listener;
                    if (adCallback7 != null) {
                        adCallback7.invoke(new ErrorEvent(this.playbackState, 1003, "LOADED but duplicated ".concat(creativeId2)));
                    }
                    imaAdController.callbacks.clear();
                    return;
                }
                // Any exception in the interactivity check is swallowed so the ad still starts.
                try {
                    boolean z = true;
                    // An ad counts as interactive when its ad system equals the fixed string or
                    // its title contains "SIMID" (case respected). Failing both, it counts as
                    // interactive when the controller's adData says so. Only an interactive ad
                    // makes the SDK's web UI visible.
                    if (!Intrinsics.areEqual(ad2.getAdSystem(), "LiTV_interactive") && !StringsKt.contains(ad2.getTitle(), "SIMID", false)) {
                        z = false;
                    }
                    if (!z) {
                        z = imaAdController.adData.isInteractive();
                    }
                    if (z) {
                        LiAdsAdContainer liAdsAdContainer = this.adContainer;
                        liAdsAdContainer.setImaSdkWebUiVisible("isSimidAdFromVast = " + z, true);
                    }
                } catch (Exception unused2) {
                }
                Log.d("ImaSdk", logString);
                Log.d("ImaSdk", " LOADED, " + imaAdController.adsManager);
                // Starting the manager here begins the loaded ad; without a manager the serve
                // event is still sent.
                AdsManager adsManager = imaAdController.adsManager;
                if (adsManager != null) {
                    adsManager.start();
                }
                TimeTracker.endTiming("ImaSdk - requestAdToServe");
                // The start time is written straight into TimeTracker.startTimes under the key
                // that the STARTED case later ends.
                Long startTime = System.currentTimeMillis();
                TimeTracker.startTimes.put("ImaSdk - serveToImpression", startTime);
                AdCallback adCallback8 = imaAdController.listener;
                if (adCallback8 != null) {
                    adCallback8.invoke(new ServeEvent(this.playbackState));
                }
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", AdSystem = " + ad2.getAdSystem());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", Title = " + ad2.getTitle());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", Description = " + ad2.getDescription());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", Duration = " + ad2.getDuration());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", AdId = " + ad2.getAdId());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", CreativeAdId = " + ad2.getCreativeAdId());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", CreativeId = " + ad2.getCreativeId());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", DealId = " + ad2.getDealId());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", ContentType = " + ad2.getContentType());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", TraffickingParameters = " + ad2.getTraffickingParameters());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", AdvertiserName = " + ad2.getAdvertiserName());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", SurveyUrl = " + ad2.getSurveyUrl());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", VastMediaBitrate = " + ad2.getVastMediaBitrate());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", VastMediaWidth = " + ad2.getVastMediaWidth());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", VastMediaHeight = " + ad2.getVastMediaHeight());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", Width = " + ad2.getWidth());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", Height = " + ad2.getHeight());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", isSkippable = " + ad2.isSkippable());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", skipTimeOffset = " + ad2.getSkipTimeOffset());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", isUiDisabled = " + ad2.isUiDisabled());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", isLinear = " + ad2.isLinear());
                Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", uiElements = " + ad2.getUiElements());
                // Each UI element name is logged on its own line; an empty set ends the handler
                // early.
                Set<UiElement> uiElements = ad2.getUiElements();
                if (uiElements.isEmpty()) {
                    return;
                }
                for (UiElement uiElement : uiElements) {
                    Log.b("ImaSdk", " onAdEvent_ " + adEvent.getType() + ", uiElement = " + uiElement.getName());
                }
                return;
            case 21:
                return;
            // Ordinals outside the listed cases are logged as unknown, while case 21 is ignored
            // without a log.
            default:
                Log.c("ImaSdk", " UNKNOWN ad type = " + adEvent.getType());
                return;
            case 22:
                Log.e("ImaSdk", "AD_BUFFERING");
                return;
            case 23:
                Log.d("ImaSdk", " AD_BREAK_STARTED");
                return;
            case 24:
                Log.d("ImaSdk", " AD_BREAK_ENDED");
                return;
            case 25:
                Log.d("ImaSdk", " AD_PERIOD_STARTED");
                return;
            case 26:
                Log.d("ImaSdk", " AD_PERIOD_ENDED");
                return;
        }
    }
}
