/*
 * Glide listener that turns the result of a banner image load into ad log events on the owning
 * banner view. On success it dispatches a serve log and then an impression log through the view's
 * router, and starts the view's timer. On failure it dispatches an error log, resets the view and
 * empties the router's listener list. Both callbacks return false, so Glide still applies the
 * result to its target in the usual way.
 */
package ads.instream;

import android.graphics.drawable.Drawable;

import app.ads2.Ad2;
import app.adlog.AdError2;
import app.adlog.AdEvent2;
import app.adlog.AdLog;
import app.adlog.AdLogRouter;

import com.bumptech.glide.request.target.Target;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.utils.Log;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import java.util.List;

/**
 * The URL, view and ad are fixed at construction. Each callback reads the URL for its debug line
 * and reads the view and ad for its log calls.
 */
public final class BannerImageListener implements RequestListener<Drawable> {
    public final String imageUrl;
    public final AcsBannerView bannerView;
    public final Ad2 adInfo;

    public BannerImageListener(String imageUrl, AcsBannerView bannerView, Ad2 adInfo) {
        this.imageUrl = imageUrl;
        this.bannerView = bannerView;
        this.adInfo = adInfo;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        AcsBannerView view = this.bannerView;
        AdLogRouter router = view.adLogEventListeners;
        // Serve is dispatched before impression, and both carry the same platform and ad, so
        // listeners receive them in that order.
        router.dispatch(new AdLog(AdEvent2.serve, view.adLogPlatform, this.adInfo));
        AdLog impressionLog = new AdLog(AdEvent2.impression, view.adLogPlatform, this.adInfo);
        router.dispatch(impressionLog);
        // The timer starts only after both success logs are dispatched.
        view.startTimer();
        Log.d("AcsBannerView", "onResourceReady, isFirstResource = " + isFirstResource + ", imageURL = " + this.imageUrl);
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Log.error("AcsBannerView", "onLoadFailed, imageURL = " + this.imageUrl);
        AcsBannerView view = this.bannerView;
        AdLogRouter router = view.adLogEventListeners;
        // The message comes from the exception when there is one. When the exception is null, or
        // its message is null, the fixed fallback text is used, so the error log never carries a
        // null message.
        String errorMessage;
        if (exception != null) {
            errorMessage = exception.getMessage();
        } else {
            errorMessage = null;
        }

        if (errorMessage == null) {
            errorMessage = "loadImageUrlUnknownException";
        }

        router.dispatch(new AdLog(new AdError2("8999", errorMessage), view.adLogPlatform, this.adInfo));
        // The view is reset and the listener list emptied only after the error log has been
        // dispatched, so that log goes out while the listeners are still registered.
        view.reset();
        ((List) view.adLogEventListeners.listeners).clear();
        return false;
    }
}
