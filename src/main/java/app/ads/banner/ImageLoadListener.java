/*
 * Glide callback that turns the banner picture's load outcome into an event. Success sends an
 * ImpressionEvent and failure sends an ErrorEvent with the GlideException, but only when
 * notifyOnLoad is set and a listener exists.
 */
package app.ads.banner;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import kotlin.jvm.functions.Function1;

public final class ImageLoadListener implements RequestListener {
	public final boolean notifyOnLoad;
	public final BannerAdView owner;

	public ImageLoadListener(boolean z, BannerAdView bannerAdView) {
		this.notifyOnLoad = z;
		this.owner = bannerAdView;
	}

	@Override
	public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource aVar, boolean z) {
		Drawable drawable = (Drawable) obj;
		if (this.notifyOnLoad) {
			BannerAdView bannerAdView = this.owner;
			Function1<Object, Object> adCallback = bannerAdView.listener;
			if (adCallback != null) {
				adCallback.invoke(new ImpressionEvent(bannerAdView.adObj));
			}
		}
		// Returning false lets Glide carry on and put the drawable into the target view.
		return false;
	}

	@Override
	public final boolean onLoadFailed(GlideException loadError, Object model, Target target, boolean isFirstResource) {
		if (this.notifyOnLoad) {
			BannerAdView bannerAdView = this.owner;
			Function1<Object, Object> adCallback = bannerAdView.listener;
			if (adCallback != null) {
				adCallback.invoke(new ErrorEvent(bannerAdView.adObj, loadError));
			}
		}
		// Returning false leaves the usual failure handling on the target to Glide.
		return false;
	}
}
