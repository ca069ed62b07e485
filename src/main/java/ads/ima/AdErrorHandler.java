/*
 * Receives IMA SDK ad errors for one AdInfo, records them on the controller as an AdErrorState,
 * and forwards them to the controller's listener. Certain error codes become a NoAdEvent and the
 * rest an ErrorEvent, each carrying the numeric code and the code's name.
 */
package ads.ima;

import app.reflect.JavaTypeUtils;
import callback.AdCallback;
import ads.session.AdInfo;

import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.normedex.lib.utils.Log;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {
    public final ImaAdController controller;
    public final AdInfo adInfo;

    public AdErrorHandler(ImaAdController imaAdController, AdInfo adInfo) {
        this.controller = imaAdController;
        this.adInfo = adInfo;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
    public final void onAdError(AdErrorEvent adErrorEvent) {
        ImaAdController imaAdController = this.controller;
        // The pending request timeout is cancelled first so it cannot also run after this error
        // has been handled.
        imaAdController.handler.removeCallbacks(imaAdController.requestTimeout);
        ImaState state = imaAdController.state;
        if (state instanceof AdErrorState) {
            // While the state already holds code 5502, later errors are dropped: no state change
            // and no listener call.
            if (((AdErrorState) state).code == 5502) {
                Log.error("ImaSdk", "onAdError ignore, detect error ERR_IMA_SDK_REQUEST_TIMEOUT workaround");
                return;
            }
        }
        AdError error = adErrorEvent.getError();
        AdError.AdErrorCode errorCode = error.getErrorCode();
        AdError.AdErrorType errorType = error.getErrorType();
        Log.error("ImaSdk", " onAdError : code = " + errorCode + ", errorType = " + errorType);
        // State changes before the listener is called, so a listener reading the controller sees
        // the error state.
        imaAdController.changeState(new AdErrorState(error.getErrorCodeNumber(), error.getErrorCode().name()));
        AdError.AdErrorCode errorCode2 = error.getErrorCode();
        // ordinal() is the constant's position in the AdErrorCode declaration order, so the cases
        // below depend on the library's enum layout.
        int ordinal = errorCode2.ordinal();
        AdInfo adInfo = this.adInfo;
        // These error code ordinals are reported as "no ad", all others as errors
        switch (ordinal) {
            case 2:
            case 15:
            case 17:
                AdCallback noAdCallback = imaAdController.listener;
                if (noAdCallback != null) {
                    noAdCallback.invoke(new NoAdEvent(adInfo, error.getErrorCodeNumber(), error.getErrorCode().toString()));
                    return;
                }
                return;
            default:
                AdCallback errorCallback = imaAdController.listener;
                if (errorCallback != null) {
                    errorCallback.invoke(new ErrorEvent(adInfo, error.getErrorCodeNumber(), error.getErrorCode().toString()));
                    return;
                }
                return;
        }
    }
}
