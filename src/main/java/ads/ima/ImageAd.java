/*
 * Shows a static image ad. The constructor builds a new ImageView that fills the container, and
 * requestAd loads the creative with Glide while reporting Request and LoadCreativeUrl events to
 * the listener. lastedDuration holds the ad's length in milliseconds. destroy2 clears the Glide
 * request, empties the container and cancels countDownTimer if it is set. Any exception during the
 * request becomes an ErrorEvent with code 1000, followed by destroy2.
 */
package ads.ima;

import ad.LiTVConfigHolder;
import ads.session.AdInfo;
import app.adlog.AdPlatform;
import app.media.ui.ImageLoadListener;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.normedex.lib.liads.LiAdsAdContainer;
import com.normedex.lib.liads.ui.AdUiElements;
import com.normedex.lib.utils.Log;
import kotlin.jvm.functions.Function1;

public final class ImageAd extends AdUiController {
    public final ImageView imageView;
    public long lastedDuration;
    public AdCountDownTimer countDownTimer;

    public ImageAd(AdInfo adInfo, LiAdsAdContainer adUiContainer, AdUiElements adUiElements, float scaleRatio, ProgressBar progressBar, ImageView.ScaleType scaleType) {
        super(adInfo, adUiContainer, adUiElements, progressBar);
        // The container is emptied first so an earlier creative never stays under the new image.
        adUiContainer.removeAllViews();
        ImageView imageView = new ImageView(adUiContainer.getContext());
        // The generated id lets addAdView's ConstraintSet scaling address the view.
        imageView.setId(View.generateViewId());
        addAdView(imageView, scaleRatio);
        imageView.setScaleType(scaleType);
        this.imageView = imageView;
    }

    @Override
    public final void requestAd(Function1<Object, Object> listener) {
        ImageView imageView = this.imageView;
        // Stored so the timer's onFinish can later send CompletedEvent to the same listener.
        this.onAdRequestListener = listener;
        try {
            this.adSession.message = "HouseImageAd data (maybe pic path) : " + this.adData.getData();
            listener.invoke(new RequestEvent(this.adSession));
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
            // Cancels any earlier Glide load bound to this view before the new one starts.
            requestManager.clear(new com.bumptech.glide.t_2(imageView));
            imageView.setOnClickListener(new com.google.android.material.snackbar.a(3, listener, this));
            String imageUrl = this.adData.getData();
            Log.d("LiTVHouseAdImage", "requestAd before imageUrl = " + imageUrl + ", adObj = " + this.adData);
            // relative paths are resolved against the configured picture host
            if (!imageUrl.startsWith("http")) {
                imageUrl = LiTVConfigHolder.config.getPicsURL(imageUrl);
            }
            listener.invoke(new LoadCreativeUrlEvent(imageUrl, this.adSession));
            // getDuration is multiplied by 1000 here, so a value of 15 is stored as 15000 ms.
            this.lastedDuration = this.adData.getDuration() * 1000L;
            Log.d("LiTVHouseAdImage", "requestAd imageUrl = " + imageUrl + ", adObj = " + this.adData + ", mImageView = " + imageView + ", lastedDuration = " + this.lastedDuration + ", mImageView.visi = " + imageView.getVisibility());
            // The disk cache is skipped, and RGB_565 decoding uses two bytes per pixel instead of
            // four. ImageLoadListener receives the load outcome along with the listener and this
            // ad.
            com.bumptech.glide.Glide.with(imageView).load(imageUrl).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .apply(new com.bumptech.glide.request.RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)).listener(new ImageLoadListener(1, listener, this)).into(imageView);
            imageView.postInvalidate();
        } catch (Exception e) {
            e.printStackTrace();
            Log.c("LiTVHouseAdImage", "requestAd exception " + e.getMessage());
            // String.valueOf turns a null exception message into the text "null" instead of
            // passing null.
            listener.invoke(new ErrorEvent(this.adSession, 1000, String.valueOf(e.getMessage())));
            destroy2();
        }
    }

    @Override
    public final void destroy2() {
        try {
            Log.c("LiTVHouseAdImage", "destroy()");
            ImageView imageView = this.imageView;
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(imageView);
            requestManager.clear(new com.bumptech.glide.t_2(imageView));
        } catch (Exception ignored) {
        }
        // Runs even when clearing Glide failed, so the container is always emptied.
        this.adUiContainer.removeAllViews();
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void handleAdEvent(AdPlatform adEvent) {
    }
}
