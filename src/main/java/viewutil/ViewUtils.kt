// View helpers for MainActivity: release stops a view's animations and takes it out of its
// parent, so nothing keeps the destroyed activity's view.
package viewutil

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    @JvmStatic
    fun release(view: View) {
        view.animate().cancel()
        view.clearAnimation()
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
