/*
 * Handles Glide load results for three uses chosen by type: a dialog image, a house ad image, and
 * an image view whose layer type is reset. Both callbacks branch on type, and onResourceReady
 * passes every result to showDrawable. For type 1 it drives the ad flow: on success it reports
 * serve, pause and impression events and starts a countdown, and on failure it reports an error
 * and destroys the ad.
 */
package app.media.ui;

import ads.session.AdInfo;
import ads.ima.AdCountDownTimer;
import ads.ima.ErrorEvent;
import ads.ima.ImageAd;
import ads.ima.ImpressionEvent;
import ads.ima.PauseContentPlayerEvent;
import ads.ima.ServeEvent;

import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.normedex.lib.utils.Log;

import media.ImageLoadOwner;
import kotlin.jvm.functions.Function1;

// type 0: dialog image (callback is the image URL), 1: house ad image (callback is the ad listener),
// 2: resets the image view's layer type.
public final class ImageLoadListener implements RequestListener {
    public final int type;
    public final Object callback;
    /**
     * Cast according to type: an ImageView for 0 and 2, an ImageAd for 1. A mismatched pairing
     * throws ClassCastException on the first callback.
     */
    public final Object target;

    public ImageLoadListener(int type, Object callback, Object target) {
        this.type = type;
        this.callback = callback;
        this.target = target;
    }

    /**
     * Builds a type 2 listener; the type 2 branches use only the image view.
     */
    public ImageLoadListener(final ImageView imageView, ImageLoadOwner owner) {
        this.type = 2;
        this.target = imageView;
        this.callback = owner;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target requestTarget, boolean isFirstResource) {
        switch (this.type) {
            // Returning true tells Glide the failure is handled, so it does not apply an error
            // drawable to its target; the view is hidden instead.
            case 0: {
                Log.c("CMRControllerDialog",
                        "imageURL = " + (String) this.callback + ", onLoadFailed " + (e != null ? e.getMessage() : null));
                ((ImageView) this.target).setVisibility(View.GONE);
                return true;
            }
            case 1: {
                Log.c("LiTVHouseAdImage", "Glide onLoadFailed(), " + e);
                Function1<Object, Object> loadCallback = (Function1<Object, Object>) this.callback;
                if (loadCallback != null) {
                    // With no exception, the message is the text "null", because String.valueOf
                    // turns a null reference into that string. The error is reported before
                    // destroy2 tears the ad down.
                    loadCallback.invoke(new ErrorEvent(((ImageAd) this.target).adSession, 1000,
                            String.valueOf(e != null ? e.getMessage() : null)));
                }
                ((ImageAd) this.target).destroy2();
                return false;
            }
            // Layer type 0 is View.LAYER_TYPE_NONE, which drops any hardware or software layer.
            default:
                ((ImageView) this.target).setLayerType(0, null);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target requestTarget, DataSource dataSource, boolean isFirstResource) {
        switch (this.type) {
            case 0:
                return this.showDrawable((Drawable) resource);
            case 1:
                return this.showDrawable((Drawable) resource);
            default:
                return this.showDrawable((Drawable) resource);
        }
    }

    public final boolean showDrawable(Drawable resource) {
        switch (this.type) {
            case 0:
                androidx.tvprovider.media.tv.a.r("imageURL = ", (String) this.callback, ", onResourceReady", "CMRControllerDialog");
                ((ImageView) this.target).setImageDrawable(resource);
                // Returning true keeps Glide from setting the drawable itself, since it has just
                // been set directly.
                return true;
            case 1: {
                Log.e("LiTVHouseAdImage", "Glide onResourceReady()");
                // Order matters: the serve and pause events go out before the countdown UI is set
                // up and the impression is reported, and any running timer is cancelled before a
                // new one starts.
                ImageAd imageAd = (ImageAd) this.target;
                imageAd.hideBlackView();
                Function1<Object, Object> loadCallback = (Function1<Object, Object>) this.callback;
                AdInfo adInfo = imageAd.adSession;
                if (loadCallback != null) {
                    loadCallback.invoke(new ServeEvent(adInfo));
                }
                if (loadCallback != null) {
                    loadCallback.invoke(new PauseContentPlayerEvent(adInfo));
                }
                imageAd.setupCountDownUi();
                Function1<Object, Object> eventListener = imageAd.onAdRequestListener;
                if (eventListener != null) {
                    eventListener.invoke(new ImpressionEvent(adInfo));
                }
                Log.c("LiTVHouseAdImage", "doCountDown(), lastedDuration = " + imageAd.lastedDuration);
                CountDownTimer timer = imageAd.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                long duration = imageAd.lastedDuration;
                // Example: a lastedDuration of 0 sends ErrorEvent 1005 "duration <= 0" to
                // onAdRequestListener and destroys the ad without starting a timer, while 5000
                // starts an AdCountDownTimer with 5000.
                if (duration <= 0L) {
                    Log.c("LiTVHouseAdImage", "doCountDown() fail, duration = " + duration + ", <= 0, destroy");
                    Function1<Object, Object> errorListener = imageAd.onAdRequestListener;
                    if (errorListener != null) {
                        errorListener.invoke(new ErrorEvent(adInfo, 1005, "duration <= 0"));
                    }
                    imageAd.destroy2();
                } else {
                    (imageAd.countDownTimer = new AdCountDownTimer(imageAd, duration)).start();
                }
                // Returning false lets Glide also put the drawable into its target.
                return false;
            }
            default:
                android.util.Log.e("Glide", "resource ready");
                ((ImageView) this.target).setLayerType(0, null);
                return false;
        }
    }
}
