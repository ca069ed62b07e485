/*
 * Bridges the IMA SDK's VideoAdPlayer calls to the app's video player and to ImaAdController,
 * whose state, current media, callbacks and timeout it reads and writes. loadAd stores the media
 * and hands its URL to the player, playAd and pauseAd resume or pause it, stopAd stops it, and
 * each forwards a matching event code through notifyCallbacks to the SDK's registered callbacks.
 * loadAd, playAd, pauseAd and stopAd return early once the controller is FINISHED, so calls
 * arriving after destroy2 do nothing.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;

import callback.AdCallback;

import android.view.View;

import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;

import ads.instream.VideoPlayer;

/**
 * Simple wrapper that implements the SDKs VideoAdPlayer interface that allows
 * loading and playback of ads in the AdUiContainer.
 */
public final class ImaVideoAdPlayer
  implements VideoAdPlayer
{
  /**
   * Set by stopAd and cleared by playAd; while set, pauseAd does nothing.
   */
  public boolean stopped;
  public final ImaAdController adController;

  public ImaVideoAdPlayer(ImaAdController container) { this.adController = container; }

  @Override
  public final void addCallback(VideoAdPlayer.VideoAdPlayerCallback callback)
  {
    Log.info("ImaSdk", " VideoAdPlayer addCallback() " + callback);
    // The shared list notifyCallbacks walks; a callback added twice is stored and notified twice.
    adController.callbacks.add(callback);
  }

  @Override
  public final VideoProgressUpdate getAdProgress()
  {
    // No media yet, before loadAd, or an empty media URL yields VIDEO_TIME_NOT_READY instead of a
    // position.
    AdMediaInfo adMediaInfo = adController.currentMediaInfo;
    if (adMediaInfo == null)
    {
      Log.error("ImaSdk",
                "  VideoAdPlayer getAdProgress(), adMediaInfo is null, return VIDEO_TIME_NOT_READY");
      return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
    String receiveAdURL = adMediaInfo.getUrl();
    if (receiveAdURL.length() == 0)
    {
      Log.error("ImaSdk", "  VideoAdPlayer getAdProgress(),"
                + " receiveAdURL : " + receiveAdURL
                + ", return VIDEO_TIME_NOT_READY : "
                + VideoProgressUpdate.VIDEO_TIME_NOT_READY);
      return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
    long duration = ((LiTVPlayer) adController.videoPlayer).getDuration2();
    long adPosition = ((LiTVPlayer) adController.videoPlayer).getCurrentPosition2();
    VideoProgressUpdate pogressUpdate =
      new VideoProgressUpdate(adPosition, duration);
    // Clamps overshoot: with duration 30000 and position 30400 the update becomes (30000, 30000);
    // a duration below 1 skips the check.
    if (duration >= 1 && adPosition > duration)
    {
      Log.error("ImaSdk",
                " VideoAdPlayer getAdProgress() adPosition = " + duration
                + ", duration = " + duration);
      return new VideoProgressUpdate(duration, duration);
    }
    else
    {
      Log.debug("ImaSdk", "  VideoAdPlayer getAdProgress(),"
                          + " currentPosition = " + adPosition
                          + " duration = " + duration);
    }
    return pogressUpdate;
  }

  @Override
  public final int getVolume() { return adController.getVolumePercent(); }

  @Override
  public final void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo)
  {
    // After destroy2 the load is refused and the player stopped, so no late ad starts.
    boolean isFinished =
      JavaTypeUtils.equalsNullSafe(adController.state, PlayState.FINISHED);
    VideoPlayer videoPlayer = adController.videoPlayer;
    if (isFinished)
    {
      if (videoPlayer != null)
      {
        ((LiTVPlayer) videoPlayer).stop();
      }
      return;
    }
    adController.currentMediaInfo = adMediaInfo;
    adController.currentPodInfo = adPodInfo;
    // loaded
    adController.notifyCallbacks(0, adMediaInfo, null);
    // An ad has arrived, so the pending timeout from requestAd must not fire.
    adController.handler.removeCallbacks(adController.requestTimeout);
    String receiveAdURL = adMediaInfo.getUrl();
    Log.info("ImaSdk", " VideoAdPlayer loadAd url = " + receiveAdURL);
    // Gives the player view a generated id when it has none, before it is added to the ad
    // container.
    if (videoPlayer.getView().getId() < 0)
    {
      videoPlayer.getView().setId(View.generateViewId());
    }
    adController.addAdView(videoPlayer.getView(),
                           adController.ratio);
    adController.adUiContainer.setOnWebViewAddListener(
      new AdActions(adController, 3));
    adController.positionMs = 0L;
    AdCallback listener = adController.listener;
    if (listener != null)
    {
      listener.invoke(
        new LoadCreativeUrlEvent(receiveAdURL, adController.adSession));
    }
    android.util.Log.i("WebViewRendering", "setVideoUrl()");
    com.bumptech.glide.h_2.a_2 = 0L;
    com.bumptech.glide.h_2.b_2 = 0L;
    // Set last, after the view, listeners and position are in place.
    videoPlayer.setVideoURL(receiveAdURL);
  }

  @Override
  public final void pauseAd(AdMediaInfo adMediaInfo)
  {
    // Ignored after destroy2, and after stopAd until the next playAd.
    if (JavaTypeUtils.equalsNullSafe(adController.state, PlayState.FINISHED)
        || stopped)
    {
      return;
    }
    Log.info("ImaSdk", " VideoAdPlayer pauseAd()");
    // pause
    adController.notifyCallbacks(2, adMediaInfo, null);
    ((LiTVPlayer) adController.videoPlayer).pause();
  }

  @Override
  public final void playAd(AdMediaInfo adMediaInfo)
  {
    if (JavaTypeUtils.equalsNullSafe(adController.state, PlayState.FINISHED))
    {
      return;
    }
    // Clears the stop flag so later pauseAd calls take effect again.
    stopped = false;
    Log.debug("ImaSdk", "  VideoAdPlayer playAd()");
    // play
    adController.notifyCallbacks(1, adMediaInfo, null);
    ((LiTVPlayer) adController.videoPlayer).resume();
    adController.changeState(PlayState.PLAYING);
  }

  /**
   * Code 4 only logs, so the SDK callbacks hear nothing on release.
   */
  @Override
  public final void release()
  {
    // release
    adController.notifyCallbacks(4,
                                 adController.currentMediaInfo, null);
  }

  @Override
  public final void removeCallback(VideoAdPlayer.VideoAdPlayerCallback callback)
  {
    Log.info("ImaSdk", " VideoAdPlayer removeCallback() " + callback);
    adController.callbacks.remove(callback);
  }

  @Override
  public final void stopAd(AdMediaInfo adMediaInfo)
  {
    if (JavaTypeUtils.equalsNullSafe(adController.state, PlayState.FINISHED))
    {
      return;
    }
    Log.info("ImaSdk", " VideoAdPlayer stopAd() ");
    // The player stop and code 3, which only logs, follow; the flag keeps a later pauseAd from
    // acting on the stopped player.
    stopped = true;
    ((LiTVPlayer) adController.videoPlayer).stop();
    // stop
    adController.notifyCallbacks(3, adMediaInfo, null);
  }
}
