/*
 * Forwards the end of one Glide logo load to its holder; both callbacks return false, so Glide
 * still puts the image or error on the target itself.
 */
package app.ads.logo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Tells a LogoHolder how the load of its logo image from url ended.
 */
public final class LogoLoadListener implements RequestListener<Drawable> {
    public final LogoHolder holder;
    public final String url;

    public LogoLoadListener(LogoHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Uses the exception's message ("null" when it has none), or a message naming the url when
        // there is no exception.
        holder.onLoadFailed(e != null ? String.valueOf(e.getMessage()) : "load failed " + url);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // onLoaded shows the logo, reports the impression and starts the hide timer.
        holder.onLoaded(url);
        return false;
    }
}
