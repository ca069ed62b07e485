/*
 * One touch handler class serves three places, chosen by kind, with target cast to the matching
 * owner. Kind 0 reports a touch-down on the banner container as an OtherAreaClickEvent. Kind 1
 * lets a touch-down on a phone's info bar turn on vertical content dragging in the player layout.
 * Any other kind resets the VodFragment's sleep utility on each touch.
 */
package app.ads.banner;

import app.databinding.AbstractDetailBinding;

import app.player.HorizontalContentState;
import app.player.PlayerFragment;
import app.player.PlayerLayoutHolder;

import app.util.CommonUtils;

import app.vod.VodFragment;

import android.view.MotionEvent;
import android.view.View;

import com.normedex.lib.utils.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
	public final int kind;
	public final Object target;

	public TouchListener(Object obj, int i) {
		this.kind = i;
		this.target = obj;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		int i = this.kind;
		Object obj = this.target;
		switch (i) {
			case 0:
				// touch on the ad container outside the banner
				if (event == null || event.getAction() != 0) {
					return false;
				}
				Log.error("LiAdsBannerAdLiTVPauseBannerImpl", "onAdContainer onOtherArea touch");
				BannerAdView bannerAdView = (BannerAdView) obj;
				Function1<Object, Object> adCallback = bannerAdView.listener;
				if (adCallback != null) {
					adCallback.invoke(new OtherAreaClickEvent(bannerAdView.adObj));
					// Returns false so the touch is not consumed.
					return false;
				}
				return false;
			case 1:
				// on phones, a touch down on the info bar enables the vertical content drag
				if (event == null || view == null) {
					return false;
				}
				PlayerLayoutHolder playerLayoutHolder = (PlayerLayoutHolder) obj;
				// On tablets this never enables the drag.
				if (CommonUtils.isTablet(playerLayoutHolder.rootView.getContext())) {
					return false;
				}
				AbstractDetailBinding abstractDetailBinding = playerLayoutHolder.getBinding().feedbackPanel;
				// All four conditions must hold: the touch is on the info bar, the drag helper is
				// enabled, the content is in the horizontal state, and the action is a touch-down.
				if (Intrinsics.areEqual(view, abstractDetailBinding.infoBar) && playerLayoutHolder.dragHelper.isEnabled() && Intrinsics.areEqual(playerLayoutHolder.contentState, HorizontalContentState.INSTANCE) && event.getAction() == 0) {
					abstractDetailBinding.infoBar.performClick();
					playerLayoutHolder.isEnableVerticalContentDrag = true;
					Log.info("PlayerVerticalContentHelper", "info bar touch down, isEnableVerticalContentDrag = true");
					return false;
				}
				return false;
			default:
				PlayerFragment playerFragment = (VodFragment) obj;
				int i2 = VodFragment.REQUEST_NONE;
				playerFragment.getSleepUtils().reset();
				// Returning true consumes every touch on this view after the reset.
				return true;
		}
	}
}
