/*
 * Runs when the ad media player reports it is prepared, using the volume captured at construction.
 * A finished controller is torn down instead; otherwise the player gets its volume, the controller
 * starts ad tracking, the player resumes from any saved position, and the state moves to READY.
 */
package ads.ima;

import ads.instream.VideoPlayer;
import app.reflect.JavaTypeUtils;
import functions.Action2;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.normedex.tyt.player.LiTVPlayer;
import kotlin.Unit;

import android.util.Log;

public final class OnPreparedAction implements Action2 {
    public final float volume;
    public final ImaAdController controller;

    public OnPreparedAction(ImaAdController imaAdController, float f) {
        this.controller = imaAdController;
        this.volume = f;
    }

    @Override // callbacks.Action2
    public final Object invoke() {
        ImaAdController imaAdController = this.controller;
        VideoPlayer videoPlayer = imaAdController.videoPlayer;
        if (JavaTypeUtils.equalsNullSafe(imaAdController.state, PlayState.FINISHED)) {
            ((LiTVPlayer) videoPlayer).stop();
            BaseManager baseManager = imaAdController.adsManager;
            if (baseManager != null) {
                baseManager.destroy();
            }
        } else {
            // This log line also stores the prepare time in h_2.a_2, so
            // removing it drops that assignment.
            Log.d("WebViewRendering", "VideoAd onPrepared(), " + (com.bumptech.glide.h_2.a_2 = System.currentTimeMillis()));
            LiTVPlayer liTVPlayer = (LiTVPlayer) videoPlayer;
            float f = this.volume;
            // The same volume goes to both channels.
            liTVPlayer.setVolume(f, f);
            com.normedex.lib.utils.Log.debug("ImaSdk", "MediaPlayer onPrepared() lastedPosition = " + imaAdController.positionMs);
            imaAdController.handlePlayerPrepared();
            imaAdController.startAdTracking();
            // While the SDK UI is visible the progress poller is rescheduled for 3000 ms out;
            // removing it first keeps only one pending copy.
            if (imaAdController.adUiContainer.getImaSdkUiVisible()) {
                imaAdController.handler.removeCallbacks(imaAdController.progressPoller);
                imaAdController.handler.postDelayed(imaAdController.progressPoller, 3000L);
            }
            long j = imaAdController.positionMs;
            // Resume from the last known position, ignoring positions within the first second
            if (j > 1000) {
                // For example, a saved position of 4500 seeks there before resuming, while 800
                // resumes without seeking.
                liTVPlayer.seekTo(j);
            }
            liTVPlayer.resume();
            // READY is set only after resume() is called, so observers see it once playback has
            // been started.
            imaAdController.changeState(PlayState.READY);
        }
        return Unit.INSTANCE;
    }
}
