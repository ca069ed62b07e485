/*
 * Passes two-argument callbacks from the ad UI on to LiAdsPlayerView. Kind 0 forwards an ad and
 * its UI elements to onAdUiElementsAddViewFinishCallback. Any other kind treats the arguments as
 * video width and height and passes them to onVideoSizeChangeListener when one is set.
 */
package ads.instream;

import app.ads2.Ad2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.lib.liads.ui.AdUiElements;

public final class AdPlayerPairHandler implements Function2<Object, Object, Object>
{
	public final int				kind;
	public final LiAdsPlayerView	playerView;

	public AdPlayerPairHandler(LiAdsPlayerView playerView, int kind)
	{
		this.kind = kind;
		this.playerView = playerView;
	}

	@Override // app.function.Function2
	public final Object invoke(Object first, Object second)
	{
		Unit unit = Unit.INSTANCE;
		int kind = this.kind;
		LiAdsPlayerView player = playerView;
		switch (kind)
		{
		case 0:
			player.onAdUiElementsAddViewFinishCallback((Ad2)first, (AdUiElements)second);
			return unit;
		default:
			// Both arguments must be non-null Integers, because unboxing null throws
			// NullPointerException.
			int width = (Integer)first;
			int height = (Integer)second;
			Function2 function2 = player.onVideoSizeChangeListener;
			if (function2 != null)
			{
				function2.invoke(width, height);
			}
			return unit;
		}
	}
}
