package gesture

import android.view.MotionEvent
import android.view.View
import playback.PlayerAdapter

/**
 * The gesture handler of the LiAds ad container: taps on the ad view it is attached to pause and
 * resume a video ad (videoMode); on image and web ads they are left to the view. view is the view
 * it is attached to, so its touch handler can be detached when the ads are done.
 */
class AdViewHolder {
    var videoMode: Boolean = true
    @JvmField var view: View? = null
    private var playWhenReady = true

    fun attach(view: View, adapter: PlayerAdapter) {
        this.view = view
        playWhenReady = true
        view.setOnTouchListener { _, event ->
            if (videoMode && event.actionMasked == MotionEvent.ACTION_UP) {
                playWhenReady = !playWhenReady
                adapter.setPlayWhenReady(playWhenReady)
            }
            videoMode
        }
    }
}
