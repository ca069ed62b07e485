// Touches over the player: a tap shows or hides the control bars (kind 0 only); an up or down
// swipe on the left half sets the brightness and on the right half the volume; a sideways swipe
// seeks, a screen width being SEEK_RANGE_MILLIS of the content.
package app.player

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * One handler serves one touch view, and only kind 0 reacts to taps. The swipe fields below are
 * shared between the detector's callbacks and the touch listener, so a gesture's kind, starting
 * level and seek target last from its first scroll until the finger lifts.
 */
class GestureHandler(val fragment: PlayerFragment, val kind: Int) {
    /**
     * The current gesture's kind: NONE until the first scroll of a touch picks one, and set back
     * to NONE on every down, up and cancel.
     */
    private var swipe = NONE
    /**
     * The level (0 to 100) when the swipe began; each scroll adds the finger's total travel to it,
     * not to the previous step.
     */
    private var startLevel = 0
    private var startPosition = 0L
    /**
     * The last computed seek target, committed through onHorizontalSeekEnd when the finger lifts.
     */
    private var seekPosition = 0L

    @SuppressLint("ClickableViewAccessibility")
    fun attach(view: View, onTap: () -> Unit) {
        val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true claims the touch, so the listener keeps getting the rest of the
            // gesture's events.
            override fun onDown(e: MotionEvent): Boolean {
                swipe = NONE
                fragment.onPlayAreaTouch()
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // For other kinds the tap is left unhandled, and neither onTap nor onContentClick
                // runs.
                if (kind != 0) return false
                // The volume and brightness bars hide together with the control bar.
                if (fragment.controlBarAnimator.isVisible) {
                    fragment.isControlsShowing = false
                    fragment.controlBarAnimator.hide()
                    fragment.volumeBarAnimator.hide()
                    fragment.brightnessBarAnimator.hide()
                } else {
                    fragment.showControls()
                }
                onTap()
                fragment.onContentClick()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Without the down event there is no start point to measure from, so no swipe
                // starts.
                val start = e1 ?: return false
                // Guards the divisions by width and height below.
                if (view.width <= 0 || view.height <= 0) return false
                val dx = e2.x - start.x
                // The sign is flipped so that moving up is positive and raises the level.
                val dy = start.y - e2.y
                // The direction is locked on the first scroll: the larger axis of movement picks a
                // seek or a level swipe, and the start point's half of the view picks brightness
                // or volume.
                if (swipe == NONE) {
                    swipe = startSwipe(abs(dx) > abs(dy), start.x < view.width / 2f)
                }
                when (swipe) {
                    SEEK -> {
                        // Example: width 1080, dx 540 (half the width) adds 60000 ms; from 30000
                        // this gives 90000, clamped to 0 and the content duration.
                        seekPosition = (startPosition + (dx / view.width * SEEK_RANGE_MILLIS).toLong())
                            .coerceIn(0L, fragment.getContentDuration())
                        fragment.onHorizontalSeekMoving(seekPosition, dx > 0)
                    }
                    BRIGHTNESS -> fragment.setBrightness(level(dy, view.height), true)
                    VOLUME -> fragment.setVolumeProgress(level(dy, view.height), true)
                    else -> return false
                }
                return true
            }
        })
        view.setOnTouchListener { _, event ->
            val handled = detector.onTouchEvent(event)
            // On lift or cancel, a seek swipe reports its last target once, and the kind is reset
            // so the next touch decides afresh.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                if (swipe == SEEK) {
                    fragment.onHorizontalSeekEnd(seekPosition)
                }
                swipe = NONE
            }
            handled
        }
    }

    /**
     * Records the starting value the chosen swipe measures from.
     */
    private fun startSwipe(sideways: Boolean, leftHalf: Boolean): Int {
        if (sideways) {
            // Nothing to seek in before the duration is known (or in live content).
            if (fragment.getContentDuration() <= 0L) return IGNORED
            startPosition = fragment.getContentPosition()
            seekPosition = startPosition
            return SEEK
        }
        return if (leftHalf) {
            startLevel = fragment.brightnessBarHandler.binding.seekBar.progress
            BRIGHTNESS
        } else {
            startLevel = fragment.volumeController().getVolumePercent()
            VOLUME
        }
    }

    /**
     * Example: startLevel 40 and dy 270 on a height of 1080 give 40 + 25 = 65; moves past either
     * end clamp to 0 or 100.
     */
    private fun level(dy: Float, height: Int): Int = (startLevel + dy * 100f / height).toInt().coerceIn(0, 100)

    companion object {
        // One full view width of horizontal travel seeks 120 seconds.
        const val SEEK_RANGE_MILLIS = 120_000L
        private const val NONE = 0
        private const val IGNORED = 1
        private const val SEEK = 2
        private const val BRIGHTNESS = 3
        private const val VOLUME = 4
    }
}
