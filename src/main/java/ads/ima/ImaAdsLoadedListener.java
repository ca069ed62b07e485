/*
 * Receives the ads manager once the IMA ads loader answers a request and wires it into the shared
 * ImaAdController. It stores the manager on the controller, attaches the controller's error and
 * event listeners, and initialises the manager with the controller's rendering settings.
 */
package ads.ima;

import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.BaseManager;
import com.normedex.lib.utils.Log;

public final class ImaAdsLoadedListener implements AdsLoader.AdsLoadedListener {
    public final ImaAdController adsSession;

    public ImaAdsLoadedListener(ImaAdController imaAdController) {
        this.adsSession = imaAdController;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdsLoader.AdsLoadedListener
    public final void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
        ImaAdController imaAdController = this.adsSession;
        // A response arriving in the error state with code 5502 is dropped, so the manager is
        // neither stored nor initialised.
        if ((imaAdController.state instanceof AdErrorState) && ((AdErrorState) imaAdController.state).code == 5502) {
            Log.c("ImaSdk", "onAdsManagerLoaded ignore, detect error ERR_IMA_SDK_REQUEST_TIMEOUT workaround");
            return;
        }
        AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
        imaAdController.adsManager = adsManager;
        Log.e("ImaSdk", " onAdsManagerLoaded mAdsManager = " + adsManager);
        // Removing each listener before adding it keeps it from being registered twice if this
        // manager already holds it.
        BaseManager baseManager = imaAdController.adsManager;
        if (baseManager != null) {
            baseManager.removeAdErrorListener(imaAdController.adErrorListener);
        }
        BaseManager baseManager2 = imaAdController.adsManager;
        if (baseManager2 != null) {
            baseManager2.removeAdEventListener(imaAdController.adEventListener);
        }
        BaseManager baseManager3 = imaAdController.adsManager;
        if (baseManager3 != null) {
            baseManager3.addAdErrorListener(imaAdController.adErrorListener);
        }
        BaseManager baseManager4 = imaAdController.adsManager;
        if (baseManager4 != null) {
            baseManager4.addAdEventListener(imaAdController.adEventListener);
        }
        // Initialisation comes last, after both listeners are attached, so events the manager
        // raises from init onward reach the controller's listeners.
        BaseManager baseManager5 = imaAdController.adsManager;
        if (baseManager5 != null) {
            baseManager5.init((AdsRenderingSettings) imaAdController.renderingSettings.getValue());
        }
    }
}
