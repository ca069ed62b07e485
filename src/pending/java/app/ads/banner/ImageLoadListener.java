package app.ads.banner;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.Target;

import h.G_2;

/**
 * notifyOnLoad false suppresses both impression and error events for this load.
 */
public final class ImageLoadListener implements v.e_2 {
	public final boolean notifyOnLoad;
	public final BannerAdView owner;

	public ImageLoadListener(boolean z, BannerAdView bannerAdView) {
		this.notifyOnLoad = z;
		this.owner = bannerAdView;
	}

	@Override
	public final boolean a(Object obj, Object obj2, Target target, f.a aVar, boolean z) {
		Drawable drawable = (Drawable) obj;
		if (this.notifyOnLoad) {
			BannerAdView bannerAdView = this.owner;
			A3.b adCallback = bannerAdView.listener;
			if (adCallback != null) {
				adCallback.invoke(new ImpressionEvent(bannerAdView.adObj));
			}
		}
		return false;
	}

	@Override
	public final boolean b(G_2 loadError) {
		if (this.notifyOnLoad) {
			BannerAdView bannerAdView = this.owner;
			A3.b adCallback = bannerAdView.listener;
			if (adCallback != null) {
				adCallback.invoke(new ErrorEvent(bannerAdView.adObj, loadError));
			}
		}
		return false;
	}
}
