// Shows and hides a group of targets together and hides them again autoHideDelayMillis after a show.
package app.anim

import android.os.Handler
import android.os.Looper

class VisibilityAnimator {
    /** In milliseconds; -1 turns the automatic hide off. */
    var autoHideDelayMillis = 4000L
    var isVisible = false
        private set

    private val targets = ArrayList<(Boolean) -> Unit>()
    private var listener: ((Boolean) -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { hide() }

    fun addTarget(target: (Boolean) -> Unit) {
        if (!targets.contains(target)) {
            targets.add(target)
        }
    }

    /** Told after every show (true) and hide (false). */
    fun setOnVisibilityChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    fun show() {
        isVisible = true
        targets.forEach { it(true) }
        listener?.invoke(true)
        scheduleAutoHide()
    }

    fun hide() {
        handler.removeCallbacks(hideRunnable)
        isVisible = false
        targets.forEach { it(false) }
        listener?.invoke(false)
    }

    fun toggle() {
        if (isVisible) hide() else show()
    }

    /** Restarts the countdown, so repeated shows keep the targets up. */
    fun scheduleAutoHide() {
        handler.removeCallbacks(hideRunnable)
        if (autoHideDelayMillis >= 0L) {
            handler.postDelayed(hideRunnable, autoHideDelayMillis)
        }
    }

    /** Keeps the targets as they are until the next show or hide. */
    fun cancelAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }

    // The names the Java helpers of the player call.
    fun showAll() = show()
    fun hideAll() = hide()
    fun anyVisible() = isVisible
    fun scheduleHide() = scheduleAutoHide()
    fun schedule() = scheduleAutoHide()
    fun cancel() = cancelAutoHide()
    fun clear() = cancelAutoHide()

    /** A released animator no longer calls back and touches no view. */
    fun release() {
        handler.removeCallbacks(hideRunnable)
        listener = null
        targets.clear()
    }
}
