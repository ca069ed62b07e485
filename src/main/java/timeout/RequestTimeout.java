package timeout;

import ads.ima.AdErrorState;
import ads.ima.ErrorEvent;
import ads.ima.ImaAdController;
import ads.session.AdInfo;

import callback.AdCallback;

import com.normedex.lib.utils.Log;

/**
 * Posted by ImaAdController 8 s after it asks the IMA loader for ads; the answer (ads loaded, or an
 * error) cancels it. When it runs, the request has timed out: the controller takes the 5502 error
 * state, which makes it drop the SDK's own late errors, and its listener gets an ErrorEvent.
 */
public final class RequestTimeout implements Runnable {
    public final ImaAdController controller;
    public final AdInfo adInfo;
    public final int kind;

    public RequestTimeout(ImaAdController controller, AdInfo adInfo, int kind) {
        this.controller = controller;
        this.adInfo = adInfo;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Log.error("ImaSdk", "requestAds timeout, adTagURL = " + adInfo.adTagUrl);
        controller.changeState(new AdErrorState(5502, "ERR_IMA_SDK_REQUEST_TIMEOUT"));
        AdCallback listener = controller.listener;
        if (listener != null) {
            listener.invoke(new ErrorEvent(adInfo, 5502, "ERR_IMA_SDK_REQUEST_TIMEOUT"));
        }
    }
}
