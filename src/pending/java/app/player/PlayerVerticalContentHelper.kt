// Knows whether the video is vertical (taller than wide) and lays the player page out for the
// screen state: in full screen only the player stays, the tabs and pages below it hide.
package app.player

import android.view.MotionEvent
import android.view.View
import app.databinding.FragmentBinding

class PlayerVerticalContentHelper(val binding: FragmentBinding) {
    var videoWidth = 0
        private set
    var videoHeight = 0
        private set
    var screenState: ScreenState = SmallScreenState
        private set

    fun isVerticalContent(): Boolean = videoWidth > 0 && videoHeight > videoWidth

    fun onViewCreated() {
        applyLayout()
    }

    fun onVideoSizeChange(width: Int, height: Int) {
        videoWidth = width
        videoHeight = height
        applyLayout()
    }

    fun onScreenStateChanged(state: ScreenState) {
        screenState = state
        applyLayout()
    }

    /** True when the touch lands on vertical content shown full screen. */
    fun onTouchEvent(event: MotionEvent?): Boolean =
        event != null && screenState == FullScreenState && isVerticalContent()

    /** Forgets the video, so the next one starts as horizontal content. */
    fun onDestroy() {
        videoWidth = 0
        videoHeight = 0
    }

    /** Lays the page out again, e.g. after a tab change. */
    fun refreshLayout() {
        applyLayout()
    }

    private fun applyLayout() {
        val pageVisibility = if (screenState == FullScreenState) View.GONE else View.VISIBLE
        binding.tabLayout.visibility = pageVisibility
        binding.viewPager.visibility = pageVisibility
    }
}
