/*
 * Builds a first-party image banner inside a given ConstraintLayout and reports what happens to it
 * through the inherited listener. showBanner clears the container and sends a SchemaErrorEvent for
 * an empty ad. For an image first-party ad it adds a centred ImageView, an optional close button
 * and a container touch handler, then has Glide load the picture URL. ClickListener, TouchListener
 * and ImageLoadListener hold this object and turn clicks, outside touches and load results into
 * events. release undoes the view and touch setup.
 */
package app.ads.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ad.LiTVConfigHolder;

import app.ads2.Ad2;
import com.normedex.tyt.mobile.R;
import kotlin.jvm.functions.Function1;

public final class BannerAdView extends AdHolder {
	public final Ad2 adObj;
	public final ConstraintLayout container;
	/**
	 * Stored here, but the load call reads the picture URL through the static config on
	 * LiTVConfigHolder.
	 */
	public final LiTVConfigHolder urlResolver;

	public BannerAdView(Ad2 ad2, ConstraintLayout constraintLayout) {
		LiTVConfigHolder bundleUrlResolverImp = LiTVConfigHolder.INSTANCE;
		this.adObj = ad2;
		this.container = constraintLayout;
		this.urlResolver = bundleUrlResolverImp;
	}

	/**
	 * Takes the banner down: its views leave the container, which stops taking touches for it.
	 */
	public final void release() {
		this.container.removeAllViews();
		this.container.setOnTouchListener(null);
	}

	/**
	 * notifyOnLoad decides whether the image load result is reported as an impression or an error
	 * event. Non-image or non-first-party ads leave the container empty and send nothing.
	 */
	public final void showBanner(boolean notifyOnLoad) {
		ConstraintLayout constraintLayout = this.container;
		// Clearing first means repeated calls never stack banners.
		constraintLayout.removeAllViews();
		Ad2 ad2 = this.adObj;
		if (ad2.isEmpty()) {
			Function1<Object, Object> adCallback = this.listener;
			if (adCallback != null) {
				// An empty ad is reported only when a listener is set; in both cases nothing is
				// drawn.
				adCallback.invoke(new SchemaErrorEvent(ad2));
				return;
			}
			return;
		}
		if (!ad2.isImage()) {
			return;
		}
		if (!ad2.isFirstPartyAd()) {
			return;
		}
		ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(constraintLayout.getResources().getDimensionPixelOffset(R.dimen.banner_ad_width), constraintLayout.getResources().getDimensionPixelOffset(R.dimen.banner_ad_height));
		// Zero is the parent id, so these four constraints centre the banner in the container.
		layoutParams.leftToLeft = 0;
		layoutParams.rightToRight = 0;
		layoutParams.topToTop = 0;
		layoutParams.bottomToBottom = 0;
		ImageView imageView = new ImageView(constraintLayout.getContext());
		imageView.setFocusable(false);
		// The generated id lets the close button be constrained to this view.
		imageView.setId(View.generateViewId());
		constraintLayout.addView(imageView, layoutParams);
		if (constraintLayout.getResources().getBoolean(R.bool.showBannerAdClose)) {
			// close button anchored to the banner's top right
			ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(constraintLayout.getResources().getDimensionPixelOffset(R.dimen.banner_ad_close_width), constraintLayout.getResources().getDimensionPixelOffset(R.dimen.banner_ad_close_height));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageView imageView2 = new ImageView(constraintLayout.getContext());
			imageView2.setImageResource(R.drawable.banner_ad_close);
			layoutParams2.leftToRight = imageView.getId();
			layoutParams2.topToTop = imageView.getId();
			constraintLayout.addView(imageView2, layoutParams2);
			imageView2.setOnClickListener(new ClickListener(this, 0));
		}
		imageView.setOnClickListener(new ClickListener(this, 1));
		// Touches that reach the container itself, outside the image and close button, become
		// OtherAreaClickEvent.
		constraintLayout.setOnTouchListener(new TouchListener(this, 0));
		RequestManager g = Glide.with(constraintLayout);
		String data = ad2.getData();
		this.urlResolver.getClass();
		// The ad data is turned into a picture URL, and the listener runs before Glide puts the
		// drawable into the view.
		g.load(LiTVConfigHolder.config.getPicsURL(data)).listener(new ImageLoadListener(notifyOnLoad, this)).into(imageView);
	}
}
