// One view a VisibilityAnimator shows and hides, with a short fade.
package app.anim

import android.view.View

class VisibilityTarget(val view: View) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        view.animate().cancel()
        if (visible) {
            if (view.visibility != View.VISIBLE) {
                view.alpha = 0f
                view.visibility = View.VISIBLE
            }
            view.animate().alpha(1f).setDuration(FADE_MILLIS).start()
        } else if (view.visibility == View.VISIBLE) {
            // GONE only once faded out, so the view keeps its place while fading.
            view.animate().alpha(0f).setDuration(FADE_MILLIS).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        }
    }

    companion object {
        const val FADE_MILLIS = 200L
    }
}
