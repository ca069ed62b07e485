/*
 * Runs one of several controller tasks chosen by the action number given at construction, sharing
 * the ImaAdController's player, ads manager, handler and state. Number 0 handles the end of ad
 * playback, 1 builds an ImaVideoAdPlayer, 2 builds the SDK rendering settings, and any other
 * number cancels the pending progress poller.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.player.LiTVPlayer;
import ad.LiTVConfigHolder;
import functions.Action2;
import kotlin.Unit;

import java.util.ArrayList;

public final class AdActions implements Action2 {
    /**
     * Fixed selector for invoke(); values outside 0 to 2 all fall to the default branch.
     */
    public final int actionId;
    public final ImaAdController controller;

    public AdActions(ImaAdController imaAdController, int i) {
        this.actionId = i;
        this.controller = imaAdController;
    }

    @Override // callbacks.Action2
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.actionId;
        ImaAdController imaAdController = this.controller;
        switch (i) {
            case 0:
                // A finished controller only tears down: the player is stopped and the ads manager
                // destroyed, skipping the completion notice below.
                if (JavaTypeUtils.equalsNullSafe(imaAdController.state, PlayState.FINISHED)) {
                    ((LiTVPlayer) imaAdController.videoPlayer).stop();
                    BaseManager baseManager = imaAdController.adsManager;
                    if (baseManager != null) {
                        baseManager.destroy();
                    }
                } else {
                    // Listeners get event 5 with the current media before the controller's own
                    // completion handling runs.
                    imaAdController.notifyCallbacks(5, imaAdController.currentMediaInfo, null);
                    imaAdController.handlePlayerCompleted();
                    Log.debug("ImaSdk", " MediaPlayer onComplete() ");
                }
                return unit;
            case 1:
                return new ImaVideoAdPlayer(imaAdController);
            case 2:
                int i2 = LiTVConfigHolder.selectedIndex;
                AdsRenderingSettings createAdsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings();
                // Only a positive selected index sets a bitrate; 0 or a negative value leaves the
                // SDK default, while 800 would request 800 kbps.
                if (i2 > 0) {
                    Log.error("ImaSdk", " set bitrate " + i2);
                    createAdsRenderingSettings.setBitrateKbps(i2);
                }
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add("application/x-mpegURL");
                arrayList.add("video/mp4");
                createAdsRenderingSettings.setMimeTypes(arrayList);
                Log.warn("ImaSdk", "createAdsRenderingSettings(" + i2 + "), isTV = " + imaAdController.playbackActive);
                // When playback is active the SDK is asked to focus the skip button once it
                // appears.
                if (imaAdController.playbackActive) {
                    createAdsRenderingSettings.setFocusSkipButtonWhenAvailable(true);
                }
                return createAdsRenderingSettings;
            default:
                android.util.Log.i("ImaSdk", "onWebViewAdd, cancel auto destroy process.");
                imaAdController.handler.removeCallbacks(imaAdController.progressPoller);
                return unit;
        }
    }
}
