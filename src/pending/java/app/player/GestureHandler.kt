// Touches over the player: a tap shows or hides the control bars (kind 0 only), an up or down
// swipe on the left half sets the brightness and on the right half the volume.
package app.player

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class GestureHandler(val fragment: PlayerFragment, val kind: Int) {
    private var startLevel = 0
    private var isBrightness = false
    private var isSwiping = false

    @SuppressLint("ClickableViewAccessibility")
    fun attach(view: View, onTap: () -> Unit) {
        val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                isSwiping = false
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (kind != 0) return false
                if (fragment.controlBarAnimator.isVisible) {
                    fragment.isControlsShowing = false
                    fragment.controlBarAnimator.hide()
                    fragment.volumeBarAnimator.hide()
                    fragment.brightnessBarAnimator.hide()
                } else {
                    fragment.showControls()
                }
                onTap()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                val start = e1 ?: return false
                val height = view.height
                if (height <= 0) return false
                val dy = start.y - e2.y
                if (!isSwiping) {
                    // Only a mostly vertical move counts as a level swipe.
                    if (abs(dy) < abs(e2.x - start.x)) return false
                    isSwiping = true
                    isBrightness = start.x < view.width / 2f
                    startLevel =
                        if (isBrightness) fragment.brightnessBarHandler.binding.seekBar.progress
                        else fragment.volumeController().getVolumePercent()
                }
                val level = (startLevel + dy * 100f / height).toInt().coerceIn(0, 100)
                if (isBrightness) {
                    fragment.setBrightness(level, true)
                } else {
                    fragment.setVolumeProgress(level, true)
                }
                return true
            }
        })
        view.setOnTouchListener { _, event -> detector.onTouchEvent(event) }
    }
}
