/*
 * Plays a video ad through a VideoPlayer. requestAd sends RequestEvent and launches work in a
 * main-thread coroutine scope. AdStateCollector and PlayerCallback read this ad's fields to
 * attach, start and track the player. isDestroyed is the flag those callbacks check, so results
 * that arrive late only stop playback. destroy2 sets the flag first, then unhooks every player
 * listener, stops the player, empties the container and cancels the scope.
 */
package ads.ima;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import ad.AdLogReporter;
import ads.instream.VideoPlayer;
import ads.session.AdInfo;
import app.adlog.AdPlatform;
import launcher.CoroutineLauncher;

import android.widget.ProgressBar;

import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;
import kotlin.jvm.functions.Function1;

public final class VideoAd extends AdUiController {
    public final float scaleRatio;
    public final VideoPlayer player;
    public long lastedDuration;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;
    public final AdLogReporter apiProxy;
    public boolean isDestroyed;

    public VideoAd(AdInfo adInfo, LiAdsAdContainer adUiContainer, AdUiElements adUiElements, float scaleRatio, VideoPlayer videoPlayer, ProgressBar progressBar) {
        super(adInfo, adUiContainer, adUiElements, progressBar);
        this.scaleRatio = scaleRatio;
        this.player = videoPlayer;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Uses the main dispatcher, so coroutine work launched here runs on the UI thread and may
        // touch views.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.apiProxy = new AdLogReporter();
    }

    @Override
    public final void requestAd(Function1<Object, Object> listener) {
        this.onAdRequestListener = listener;
        String data = this.adData.getData();
        StringBuilder sb = new StringBuilder("HouseVideoAd data (asset_id) : ");
        sb.append(data);
        this.adSession.message = sb.toString();
        listener.invoke(new RequestEvent(this.adSession));
        // Runs inside coroutineScope, so the cancel in destroy2 also stops this work.
        CoroutineLauncher.launch(coroutineScope, null, null, new ChannelAdEventListener(this, listener, null), 3);
    }

    @Override
    public final void destroy2() {
        Log.c("HouseVideoAd", "destroy()");
        // Set before anything else, so callbacks that are already queued find the ad destroyed.
        this.isDestroyed = true;
        VideoPlayer videoPlayer = this.player;
        // All player listeners are cleared before stop, so no completion, error, prepared or
        // position callback from this player reaches the ad afterwards.
        videoPlayer.setOnPreparedListener(null);
        videoPlayer.setOnErrorListener(null);
        videoPlayer.setOnCompletedListener(null);
        videoPlayer.setOnPositionChangeListener(null);
        ((LiTVPlayer) videoPlayer).stop();
        this.adUiContainer.removeAllViews();
        CoroutineScopeKt.cancel(this.coroutineScope, null);
    }

    @Override
    public final void handleAdEvent(AdPlatform adEvent) {
    }
}
