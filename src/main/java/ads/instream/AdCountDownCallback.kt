/*
 * Forwards each ad countdown tick, with its current position, duration and ad, to the player view
 * so it can redraw its countdown.
 */
package ads.instream

import app.ads2.Ad2
import com.normedex.lib.liads.LiAdsPlayerView

class AdCountDownCallback(
    private val view: LiAdsPlayerView,
    private val index: Int
) : (Long, Long, Ad2) -> Unit {

    override fun invoke(current: Long, duration: Long, ad: Ad2) {
        view.updateCountDownUI(
            current,
            duration,
            ad
        )
    }
}
