package app.ads.logo;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ads2.Ad2;
import callback.AdCallback;

/**
 * One logo ad in one corner view of a LiAdsLogoView. Once its image is shown it reports the
 * impression, reports clicks, and takes itself down after the ad's duration (when it has one).
 */
public final class LogoHolder {
    public final View parent;
    public final ImageView logoView;
    public final Ad2 ad;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public AdCallback eventListener;
    public final Runnable pendingRunnable = this::hide;

    public LogoHolder(View parent, ImageView logoView, Ad2 ad) {
        this.parent = parent;
        this.logoView = logoView;
        this.ad = ad;
    }

    /** The image from url is on screen. */
    public void onLoaded(String url) {
        logoView.setVisibility(View.VISIBLE);
        logoView.setOnClickListener(v -> send(new LogoShowEvent(ad, url)));
        send(new LogoClickEvent(ad, url));
        handler.removeCallbacks(pendingRunnable);
        if (ad.getDuration() > 0) {
            handler.postDelayed(pendingRunnable, ad.getDuration() * 1000L);
        }
    }

    public void onLoadFailed(String msg) {
        send(new LogoErrorEvent(this, ad, msg));
    }

    private void hide() {
        reset();
        send(new LogoHideEvent(ad, ad.getDuration()));
    }

    /** Hides the logo and stops its timer. */
    public void reset() {
        handler.removeCallbacks(pendingRunnable);
        logoView.setOnClickListener(null);
        logoView.setVisibility(View.GONE);
    }

    /** The logo view's bounds changed: lay the logo out again. */
    public void updateLayout() {
        logoView.requestLayout();
    }

    private void send(LogoEvent event) {
        AdCallback listener = eventListener;
        if (listener != null) {
            listener.invoke(event);
        }
    }
}
