package gesture

import android.view.View
import playback.PlayerAdapter

/**
 * The gesture handler of the LiAds ad container: taps on the ad view it is attached to pause and
 * resume a video ad (videoMode); on image and web ads they are left to the view.
 */
class AdViewHolder {
    var videoMode: Boolean = true
    private var playWhenReady = true

    fun attach(view: View, adapter: PlayerAdapter) {
        playWhenReady = true
        view.setOnClickListener {
            if (videoMode) {
                playWhenReady = !playWhenReady
                adapter.setPlayWhenReady(playWhenReady)
            }
        }
    }
}
