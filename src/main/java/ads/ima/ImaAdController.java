/*
 * Runs one in-stream ad through the IMA SDK on top of the app's video player. requestAd wires the
 * player's listeners, builds the display container, ads loader and request, registers the
 * surrounding player views as friendly obstructions, reports a RequestEvent and arms an 8-second
 * timeout. ImaVideoAdPlayer then drives playback through the shared state, currentMediaInfo and
 * callbacks fields, and notifyCallbacks turns integer event codes into SDK callback calls.
 * destroy2 sets FINISHED, which makes requestAd and the ad player refuse work, then tears the SDK
 * objects down.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import callback.AdCallback;

import app.ads.timing.TimeTracker;
import app.ads2.Ad2;
import app.adlog.AdPlatform;
import app.adlog.BootupPlatform;
import app.adlog.CarPlatform;
import app.adlog.MobilePlatform;
import app.adlog.PadPlatform;
import app.adlog.TvPlatform;
import app.adurl.UrlReplacer;
import app.handlers.ActionHandler;
import app.image.IllegalStateError;
import app.player5.EventDispatcher;

import ad.LiTVConfigHolder;
import ads.instream.VideoPlayer;

import ads.session.AdInfo;

import timeout.RequestTimeout;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.BaseDisplayContainer;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Controller for in-stream ads running with the IMA SDK.
 */
@SuppressWarnings({ "PMD.TooManyMethods", "PMD.GodClass" })
public final class ImaAdController
  extends AdUiController
{
  // Main-looper handler, so the request timeout posted on it runs on the UI thread; destroy2
  // removes both runnables from it.
  public final Handler handler;
  // Posted 8000 ms after each successful requestAd; cancelled by a new request, by
  // ImaVideoAdPlayer.loadAd and by destroy2.
  public final RequestTimeout requestTimeout;

  @SuppressWarnings({ "FieldCanBeLocal", "PMD.SingularField" })
  public final com.bumptech.glide.s_2 progressPoller;

  // destroy2 detaches both listeners from it, destroys it and sets it to null, skipping each step
  // while it is null.
  public AdsManager adsManager;
  // Created anew on each requestAd call; destroy2 detaches the loaded listener, releases it and
  // sets it to null.
  public AdsLoader adsLoader;

  public final VideoPlayer videoPlayer;

  // May be null or empty; only a non-empty list reaches the display container.
  public final ArrayList companionSlots;
  // Set by ImaVideoAdPlayer.loadAd; while null, notifyCallbacks sends nothing and getAdProgress
  // reports not ready.
  public AdMediaInfo currentMediaInfo;
  public AdPodInfo currentPodInfo;
  // requestAd sets LOADING and playAd PLAYING; FINISHED, set by destroy2, makes requestAd and the
  // ad player's load, play, pause and stop calls bail out.
  public ImaState state = PlayState.LOADING;
  @SuppressWarnings({ "ConstantConditions" })
  public AdDisplayContainer displayContainer;
  // Aspect ratio handed to addAdView when ImaVideoAdPlayer.loadAd places the player view.
  public final float ratio;

  // Built once on first getValue, so the display container, getAdProgress and startAdTracking all
  // use the same player.
  public final Lazy adPlayer =
    LazyKt.lazy(new AdActions(this, 1)); // IMA ads player

  // Filled through ImaVideoAdPlayer.addCallback and removeCallback; notifyCallbacks delivers each
  // event to every entry in order.
  public final ArrayList<VideoAdPlayer.VideoAdPlayerCallback> callbacks =
    new ArrayList();
  public final Lazy renderingSettings =
    LazyKt.lazy(new AdActions(this, 2)); // IMA ads rendering settings

  // Reset to 0 when an ad loads, when playback completes and on destroy2.
  public long positionMs;
  public boolean playbackActive = true;

  public final ImaAdsLoadedListener adsLoadedListener =
    new ImaAdsLoadedListener(this);
  public final AdErrorHandler adErrorListener;

  @SuppressWarnings({ "unused" })
  public final ImaAdEventListener adEventListener;

  @SuppressWarnings({ "PMD.ExcessiveParameterList" })
  public ImaAdController(AdInfo adData,
                         LiAdsAdContainer adsAdContainer,
                         AdUiElements adUiElements,
                         float videoRatio,
                         VideoPlayer videoPlayer,
                         ArrayList companionSlots,
                         ProgressBar inStreamAdProgressbar)
  {
    super(adData, adsAdContainer, adUiElements, inStreamAdProgressbar);
    this.ratio = videoRatio;
    this.videoPlayer = videoPlayer;
    this.companionSlots = companionSlots;
    this.handler = new Handler(Looper.getMainLooper());
    this.requestTimeout = new RequestTimeout(this, adData, 3);
    this.progressPoller = new com.bumptech.glide.s_2(this, 5);
    // sample ad tag list, never used
    CollectionsKt.arrayListOf(new String[]{"https://pubads.g.doubleclick.net/gampad/ads?iu=/21775744923/external/simid&description_url=https%3A%2F%2Fdevelopers.google.com%2Finteractive-media-ads&sz=640x480&gdfp_req=1&output=vast&unviewed_position_start=1&env=vp&impl=s&correlator="});
    this.adErrorListener = new AdErrorHandler(this, adData);
    this.adEventListener = new ImaAdEventListener(this, adData, adsAdContainer);
  }

  // Mobile and pad turn playbackActive off; car, bootup and tv turn it on; any other platform
  // throws IllegalStateError.
  @Override
  public final void handleAdEvent(AdPlatform platform)
  {
    if (JavaTypeUtils.equalsNullSafe(platform, MobilePlatform.mobile)
        || JavaTypeUtils.equalsNullSafe(platform, PadPlatform.pad))
    {
      playbackActive = false;
    }
    else if (JavaTypeUtils.equalsNullSafe(platform, CarPlatform.car)
             || JavaTypeUtils.equalsNullSafe(platform, BootupPlatform.bootup)
             || JavaTypeUtils.equalsNullSafe(platform, TvPlatform.tv))
    {
      playbackActive = true;
    }
    else
    {
      throw new IllegalStateError(0);
    }
  }

  // Each call builds a new display container and loader and wires listeners before checking state;
  // a FINISHED controller then reports ErrorEvent 1002 and returns without a request.
  @SuppressWarnings({ "PMD" })
  @Override
  public final void requestAd(Function1<Object, Object> listener)
  {
    ArrayMap endTiming = TimeTracker.startTimes;
    endTiming.put("ImaSdk - requestAdToServe", Long.valueOf(System.currentTimeMillis()));
    // Drops a timeout left from an earlier request so it cannot fire during this one.
    this.handler.removeCallbacks(this.requestTimeout);
    this.listener = (AdCallback) listener;
    float volume = LiTVConfigHolder.config.getImaSdkVolume();
    Log.info("ImaSdk", "setImaSdkVolume " + volume);
    Log.info("ImaSdk", " initAdPlayerEvent");
    OnPreparedAction onPreparedAction =
      new OnPreparedAction(this, volume);
    this.videoPlayer.setOnPreparedListener(onPreparedAction);
    this.videoPlayer.setOnErrorListener(new EventDispatcher(this, 2));
    this.videoPlayer.setOnCompletedListener(new AdActions(this, 0));
    this.videoPlayer.setOnPositionChangeListener(new ActionHandler(this, 8));
    ImaSdkSettings imaSdkSettings =
      ImaSdkFactory.getInstance().createImaSdkSettings();
    imaSdkSettings.setLanguage("zh_tw");
    Ad2 adData = this.adData;
    adData.isInteractive();
    VideoAdPlayer adPlayer = (VideoAdPlayer)this.adPlayer.getValue();
    this.displayContainer =
      ImaSdkFactory.createAdDisplayContainer(this.adUiContainer,
                                             adPlayer);
    this.adsLoader = ImaSdkFactory.getInstance().createAdsLoader(
      this.adUiContainer.getContext(), imaSdkSettings, this.displayContainer);
    if (this.companionSlots != null) {
      // Companion slots are optional: a failure while setting them is swallowed so the request
      // still goes out.
      try {
        if (!this.companionSlots.isEmpty()) {
          this.displayContainer.setCompanionSlots(this.companionSlots);
        }
      } catch (Exception e) {}
    }
    AdsLoader adsLoader = this.adsLoader;
    if (adsLoader != null) {
      ImaAdsLoadedListener adsLoadedListener = this.adsLoadedListener;
      // Removing before adding keeps each listener registered on the loader at most once.
      adsLoader.removeAdsLoadedListener(adsLoadedListener);
    }
    AdsLoader adsLoader2 = this.adsLoader;
    if (adsLoader2 != null) {
      ImaAdsLoadedListener adsLoadedListener2 = this.adsLoadedListener;
      adsLoader2.addAdsLoadedListener(adsLoadedListener2);
    }
    AdsLoader adsLoader3 = this.adsLoader;
    if (adsLoader3 != null) {
      AdErrorHandler adErrorListener = this.adErrorListener;
      adsLoader3.removeAdErrorListener(adErrorListener);
    }
    AdsLoader adsLoader4 = this.adsLoader;
    if (adsLoader4 != null) {
      AdErrorHandler adErrorListener2 = this.adErrorListener;
      adsLoader4.addAdErrorListener(adErrorListener2);
    }
    AdsRenderingSettings adsRenderingSettings = (AdsRenderingSettings)this.renderingSettings.getValue();
    // Every view found under the container's parent, except adUiContainer itself, becomes a
    // VIDEO_CONTROLS obstruction with reason player ui; any exception here, such as a parent that
    // is not a ViewGroup, is printed and the request goes on.
    try {
      ViewGroup viewGroup = (ViewGroup)this.adUiContainer.getParent();
      Iterator iterator = collectViews(viewGroup).iterator();
      while (iterator.hasNext()) {
        View it = (View)iterator.next();
        if (!JavaTypeUtils.equalsNullSafe(it,
                                          this.adUiContainer)) {
          ImaFriendlyObstruction obstruction = new ImaFriendlyObstruction();
          obstruction.purposeCode = 0;
          obstruction.detailedReason = "player ui";
          obstruction.view = it;
          AdDisplayContainer adDisplayContainer = this.displayContainer;
          adDisplayContainer.registerFriendlyObstruction(obstruction);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    boolean finished = JavaTypeUtils.equalsNullSafe(
      this.state, PlayState.FINISHED);
    String url = adData.getData();

    AdInfo adSession = this.adSession;
    // After destroy2 the listener gets ErrorEvent 1002 and no request is made.
    if (finished) {
      com.bumptech.glide.l_2.f("requestAds fail, state = Destroy, adTagURL = ", url, "ImaSdk");
      AdCallback currentListener = this.listener;
      if (currentListener != null) {
        currentListener.invoke(
          new ErrorEvent(adSession, 1002, "requestAds fail, state is Destroy"));
      }
      return;
    }

    UrlReplacer urlReplaceUtils = this.urlReplaceUtils;
    // Macros are replaced only when a replacer exists and returns non-null; otherwise the raw tag
    // URL is requested.
    if (urlReplaceUtils != null) {
      String replaceMacrosUrl = urlReplaceUtils.replaceMacros(url);
      if (replaceMacrosUrl != null) {
        url = replaceMacrosUrl;
      }
    }
    if (this.urlReplaceUtils == null) {
      Log.error("ImaSdk",
                "warning, iAdUrlsReplaceUtils is null, ima sdk will work abnormal");
    }
    Log.info("ImaSdk", " requestAd : " + url);
    AdsRequest adsRequest =
      ImaSdkFactory.getInstance().createAdsRequest();
    adsRequest.setAdTagUrl(url);
    adsRequest.setContentProgressProvider(
      new androidx.constraintlayout.core.state.a(VideoProgressUpdate.VIDEO_TIME_NOT_READY, 22));
    try {
      if (url != null) {
        adSession.adTagUrl = url;
      }
      // RequestEvent goes out before requestAds, so the listener sees it even if the request then
      // throws.
      AdCallback currentListener = this.listener;
      if (currentListener != null) {
        currentListener.invoke(new RequestEvent(adSession));
      }
      this.adsLoader.requestAds(adsRequest);
      // Only after requestAds returns does the state become LOADING and the timeout get armed;
      // removing first keeps a single pending timeout, and a failure is printed and logged with no
      // timeout armed.
      this.changeState(PlayState.LOADING);
      handler.removeCallbacks(requestTimeout);
      handler.postDelayed(requestTimeout, 8000L);
    } catch (Exception e) {
      e.printStackTrace();
      com.bumptech.glide.l_2.f(" requestAdException : ", e.getMessage(), "ImaSdk");
    }
  }

  /** The ad media is prepared: the black view goes and the count-down UI comes. */
  public final void handlePlayerPrepared()
  {
    hideBlackView();
    setupCountDownUi();
  }

  /** Playback starts: the SDK's callbacks get the ad's first progress. */
  public final void startAdTracking()
  {
    // Code 6 reaches onAdProgress; nothing is sent while currentMediaInfo is null or no callback
    // is registered.
    notifyCallbacks(6, currentMediaInfo, ((VideoAdPlayer)adPlayer.getValue()).getAdProgress());
  }

  /** The ad media played to its end: the black view covers the player until the next ad. */
  public final void handlePlayerCompleted()
  {
    // Clears the position so the next ad starts counting from 0.
    positionMs = 0L;
    showBlackView();
  }

  public final void changeState(ImaState playState)
  {
    Log.info("ImaSdk", " changeState ( " + this.state + " -> " + playState + " )");
    this.state = playState;
  }

  // Stream volume as a truncated percentage: 7 of a maximum 15 gives 46.67, returned as 46; a
  // maximum of 0 or less, or any exception while reading, gives 0.
  public final int getVolumePercent()
  {
    try
    {
      AudioManager audioManager =
        (AudioManager)adUiContainer
          .getContext()
          .getApplicationContext()
          .getSystemService("audio");
      double v =
        (double)audioManager.getStreamVolume(3); // int
      double v2 =
        (double)audioManager.getStreamMaxVolume(3); // int

      return v2 <= 0 ? 0 : (int)(v / v2 * 100);
    }
    catch (Exception e)
    {
      com.bumptech.glide.l_2.f(" ImaSdk getVolume exception : ", e.getMessage(), "ImaSdk");
      return 0;
    }
  }

  // Forwards an integer event code to every registered SDK callback for adMediaInfo; a null media
  // info or an empty callback list sends nothing.
  public final void notifyCallbacks(int adEvent,
                                    AdMediaInfo adMediaInfo,
                                    VideoProgressUpdate videoProgressUpdate)
  {
    if (adMediaInfo == null)
    {
      return;
    }
    if (callbacks.isEmpty())
    {
      return;
    }
    Iterator it = callbacks.iterator();
    while (it.hasNext())
    {
      VideoAdPlayer.VideoAdPlayerCallback cb =
        (VideoAdPlayer.VideoAdPlayerCallback)it.next();
      // 0 sends onLoaded then the current volume, 1 onPlay, 2 onPause, 5 onEnded, 6 onAdProgress
      // when an update is given, 7 onVolumeChanged, 8 onError; 3 and 4 only log, and any other
      // code is ignored.
      switch (adEvent)
      {
        case 0:
        {
          cb.onLoaded(adMediaInfo);

          int volume = getVolumePercent();
          Log.warn("ImaSdk",
                   " onAdEventReceive AD_EVENT_LOADED ，get player volume = "
                   + volume);
          cb.onVolumeChanged(adMediaInfo, volume);
          break;
        }
        case 1:
          cb.onPlay(adMediaInfo);
          Log.warn("ImaSdk", " onAdEventReceive AD_EVENT_PLAY ");
          break;
        case 2:
          cb.onPause(adMediaInfo);
          Log.warn("ImaSdk", " onAdEventReceive AD_EVENT_PAUSE ");
          break;
        case 5:
          Log.warn("ImaSdk", " onAdEventReceive AD_EVENT_END ");
          cb.onEnded(adMediaInfo);
          break;
        case 8:
          cb.onError(adMediaInfo);
          com.bumptech.glide.l_2.f(" onAdEventReceive AD_EVENT_ERROR ，adMediaInfo = ",
                     adMediaInfo.getUrl(), "ImaSdk");
          break;
        case 7:
        {
          int volume = getVolumePercent();
          Log.warn("ImaSdk",
                   " onAdEventReceive AD_EVENT_VOLUME_PROGRESS_CHANGE ，get player volume = "
                   + volume);
          cb.onVolumeChanged(adMediaInfo, volume);
          break;
        }
        case 4:
          Log.warn("ImaSdk", " onAdEventReceive AD_EVENT_RELEASE ");
          break;
        case 3:
          Log.warn("ImaSdk", " onAdEventReceive AD_EVENT_STOP ");
          break;
        case 6:
          if (videoProgressUpdate != null)
          {
            cb.onAdProgress(adMediaInfo, videoProgressUpdate);
          }
          break;
        default:
          break;
      }
    }
  }

  // Flattens a view tree for requestAd's obstruction list: a non-group view yields a one-element
  // list, and a group yields, for each kept child, the group itself followed by the child's own
  // list, so a group with plain children A and B gives [group, A, group, B] and a childless group
  // gives an empty list.
  public static ArrayList collectViews(View view)
  {
    if (!(view instanceof ViewGroup))
    {
      ArrayList single = new ArrayList();
      single.add(view);
      return single;
    }
    ArrayList allViews = new ArrayList();
    ViewGroup group = (ViewGroup)view;
    int childCount = group.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      View child = group.getChildAt(i);
      // the player's own video surfaces are left out
      try
      {
        // Children whose class name contains one of these three strings, compared
        // case-sensitively, are skipped with their whole subtree; if the check throws, the child
        // is kept.
        if (StringsKt.contains(child.getClass().toString(), "LiTVPlayer", false)
            || StringsKt.contains(child.getClass().toString(), "SurfaceRenderView", false))
        {
          continue;
        }
        if (StringsKt.contains(child.getClass().toString(), "SurfaceView", false))
        {
          continue;
        }
      }
      catch (Exception e)
      {
      }
      ArrayList branch = new ArrayList();
      branch.add(view);
      branch.addAll(collectViews(child));
      allViews.addAll(branch);
    }
    return allViews;
  }

  // Cancels the timeout and sets FINISHED first, so ad-player calls and requestAd arriving during
  // or after teardown are refused, then unhooks and destroys the manager, loader, display
  // container and player listeners and stops the player.
  @Override
  public final void destroy2()
  {
    handler.removeCallbacks(requestTimeout);
    Log.error("ImaSdk", "destroy(), instance = " + this);
    this.positionMs = 0L;
    changeState(PlayState.FINISHED);
    handler.removeCallbacks(progressPoller);
    if (adsManager != null)
    {
      adsManager.removeAdErrorListener(adErrorListener);
    }
    if (adsManager != null)
    {
      adsManager.removeAdEventListener(adEventListener);
    }
    if (adsManager != null)
    {
      adsManager.destroy();
    }
    adsManager = null;
    Log.error("ImaSdk", " destroyAdsManager() mAdsManager destroy ");
    if (adsLoader != null)
    {
      adsLoader.removeAdsLoadedListener(adsLoadedListener);
    }
    if (adsLoader != null)
    {
      adsLoader.release();
    }
    adsLoader = null;
    BaseDisplayContainer baseDisplayContainer =
      displayContainer;
    baseDisplayContainer.destroy();
    videoPlayer.setOnPreparedListener(null);
    videoPlayer.setOnErrorListener(null);
    videoPlayer.setOnCompletedListener(null);
    videoPlayer.setOnPositionChangeListener(null);
    ((LiTVPlayer) videoPlayer).stop();
    android.util.Log.w("WebViewRendering", "destroy()");
    if (com.bumptech.glide.h_2.a_2 > 0L
        && com.bumptech.glide.h_2.b_2 <= 0L)
    {
      android.util.Log.e("WebViewRendering",
            "Warning, ImaSdk WebView Not Setting and invoke destroy()");
    }
    com.bumptech.glide.h_2.a_2 = 0L;
    com.bumptech.glide.h_2.b_2 = 0L;
  }
}
