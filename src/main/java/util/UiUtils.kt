// View helpers of the player pages.
package util

import android.view.ViewGroup
import androidx.mediarouter.app.MediaRouteButton

object UiUtils {
    /** Takes the cast button off its bar, so it detaches and its media router callbacks let go of the page. */
    @JvmStatic
    fun releaseRouteButton(button: MediaRouteButton?) {
        (button?.parent as? ViewGroup)?.removeView(button)
    }
}
