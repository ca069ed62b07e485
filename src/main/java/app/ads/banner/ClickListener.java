/*
 * Click handler shared by the banner's close button and its image, told apart by index. Index 0
 * removes the banner; any other value reports a ClickEvent to the owner's listener when one is
 * set.
 */
package app.ads.banner;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.jvm.functions.Function1;

public final class ClickListener implements View.OnClickListener {
	public final int index;
	public final BannerAdView owner;

	public ClickListener(BannerAdView bannerAdView, int i) {
		this.index = i;
		this.owner = bannerAdView;
	}

	@Override
	public final void onClick(View view) {
		int i = this.index;
		BannerAdView bannerAdView = this.owner;
		switch (i) {
			case 0:
				// close button: drop the banner
				ConstraintLayout constraintLayout = bannerAdView.container;
				// The touch handler is cleared as well, so the emptied container stops reporting
				// outside-area touches.
				constraintLayout.setOnTouchListener(null);
				constraintLayout.removeAllViews();
				break;
			default:
				// banner image clicked
				Function1<Object, Object> adCallback = bannerAdView.listener;
				if (adCallback != null) {
					adCallback.invoke(new ClickEvent(bannerAdView.adObj));
					break;
				}
				break;
		}
	}
}
