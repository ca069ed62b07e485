// The player page's layout helper (PlayerVerticalContentHelper in the logs): knows whether the video
// is vertical (taller than wide) and lays the page out for the screen state: in full screen only the
// player stays, at the screen's height, the tabs and pages below it hide. It relays the page out
// whenever the player area, banner, info bar or tabs change size, and drops those listeners when
// their views detach.
package app.player

import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.databinding.FragmentBinding

class PlayerLayoutHolder(val binding: FragmentBinding) {
    /** The video's size; 0 x 0 until the player reports one. */
    @JvmField var size = Size(0, 0)
    val videoWidth: Int get() = size.width
    val videoHeight: Int get() = size.height
    var screenState: ScreenState = SmallScreenState
        private set
    /** Told (with a Boolean) whenever the video turns out vertical or not. */
    @JvmField var onVerticalContentDetected: ((Any?) -> Any?)? = null

    /** The page's root view, and the state the info bar's touch (TouchListener kind 1) checks: a vertical video may be dragged. */
    @JvmField val rootView: View = binding.root
    @JvmField val dragHelper = VerticalDrag()
    @JvmField var contentState: Any? = HorizontalContentState.INSTANCE
    @JvmField var isEnableVerticalContentDrag = false

    inner class VerticalDrag {
        val isEnabled: Boolean get() = isVerticalContent()
    }

    @JvmField val playerContainer: View = binding.playerContainer
    @JvmField val acsBanner: View = binding.adBanner
    @JvmField val playerInfoBarBinding: ViewDataBinding = binding.infoBarBinding
    @JvmField val playerTabLayout: View = binding.tabLayout
    /** The expiry notice, where the page has one. */
    @JvmField var expireDateNotice: View? = null
    @JvmField var playerContainerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField var acsBannerLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField var acsBannerLayoutChangeListener: View.OnLayoutChangeListener? = null
    @JvmField var infoBarLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField var infoBarLayoutChangeListener: View.OnLayoutChangeListener? = null
    @JvmField var expireDateNoticeLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    @JvmField var tabLayoutLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun isVerticalContent(): Boolean = size.isPortrait()

    fun onViewCreated() {
        val relayout = ViewTreeObserver.OnGlobalLayoutListener { applyLayout() }
        playerContainerLayoutListener = relayout
        acsBannerLayoutListener = relayout
        infoBarLayoutListener = relayout
        tabLayoutLayoutListener = relayout
        acsBannerLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refreshLayout() }
        infoBarLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> refreshOverlayLayout() }
        playerContainer.viewTreeObserver.addOnGlobalLayoutListener(relayout)
        playerContainer.addOnAttachStateChangeListener(DetachListener(playerContainer, this, 0))
        acsBanner.viewTreeObserver.addOnGlobalLayoutListener(relayout)
        acsBanner.addOnLayoutChangeListener(acsBannerLayoutChangeListener)
        acsBanner.addOnAttachStateChangeListener(DetachListener(acsBanner, this, 1))
        val infoBar = playerInfoBarBinding.root
        infoBar.viewTreeObserver.addOnGlobalLayoutListener(relayout)
        infoBar.addOnLayoutChangeListener(infoBarLayoutChangeListener)
        infoBar.addOnAttachStateChangeListener(DetachListener(infoBar, this, 2))
        expireDateNotice?.let { notice ->
            expireDateNoticeLayoutListener = relayout
            notice.viewTreeObserver.addOnGlobalLayoutListener(relayout)
            notice.addOnAttachStateChangeListener(DetachListener(notice, this, 3))
        }
        playerTabLayout.viewTreeObserver.addOnGlobalLayoutListener(relayout)
        playerTabLayout.addOnAttachStateChangeListener(DetachListener(playerTabLayout, this, 4))
        applyLayout()
    }

    fun onVideoSizeChange(width: Int, height: Int) {
        val wasVertical = isVerticalContent()
        size = Size(width, height)
        if (isVerticalContent() != wasVertical) onVerticalContentDetected?.invoke(isVerticalContent())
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
        size = Size(0, 0)
    }

    /** Lays the page out again, e.g. after a tab change. */
    fun refreshLayout() {
        applyLayout()
    }

    /** Lays the page out again after the banner or info bar over the player changed size. */
    fun refreshOverlayLayout() {
        applyLayout()
    }

    fun applyLayout() {
        val pageVisibility = if (screenState == FullScreenState) View.GONE else View.VISIBLE
        binding.tabLayout.visibility = pageVisibility
        binding.viewPager.visibility = pageVisibility
        // in full screen the player is the screen's height, else 16:9 of its width
        val params = playerContainer.layoutParams as ConstraintLayout.LayoutParams
        val ratio = if (screenState == FullScreenState) null else "H,16:9"
        if (params.dimensionRatio != ratio) {
            params.dimensionRatio = ratio
            params.bottomToBottom = if (ratio == null) ConstraintLayout.LayoutParams.PARENT_ID else ConstraintLayout.LayoutParams.UNSET
            playerContainer.layoutParams = params
        }
    }
}
