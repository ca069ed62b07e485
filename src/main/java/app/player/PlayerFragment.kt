/*
 * A base screen for a video player: it inflates the player layout, binds bar handlers and
 * visibility animators to its parts, and leaves open hooks for subclasses to fill with playback
 * behaviour. Screen size (small or full) lives in screenSizeFlow, and collectors started in
 * onViewCreated push each value to the vertical-content helper, the app's bottom bar, the ad
 * banner and the bar handlers. orientationStateFlow carries whether the content is upright or
 * wide, and the bar handlers read it. On a phone, requestLandscape and requestSmallScreen either
 * rotate the activity and wait for onConfigurationChanged to call them again with
 * isOrientationChanged true, or set the flow directly. Menus, notices and the recommended list
 * share one popup panel: each replaces the panel's content before popupPanelAnimator shows it. The
 * lazy helpers that read requireContext() or binding must first be read once the view exists.
 */
package app.player

import androidx.databinding.DataBindingUtil
import app.ui.BaseFragment
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.anim.VisibilityAnimator
import app.anim.VisibilityTarget
import app.brightness.BrightnessManager
import app.databinding.AspectRatioMenuBinding
import app.databinding.FragmentBinding
import app.databinding.ScreenBannerBinding
import app.databinding.ScrollMenuBinding
import app.databinding.TwoTextBinding
import app.epg.schedule.TextCardAdapter
import api.factory.EvaluationHelper
import app.ext.isTablet
import app.playback.PlaybackCommand
import app.player2.VolumeController
import resolution.StreamInfo
import app.stats.PlayTimeTracker as PlaybackTracker
import app.ui.widget.FloatingWindowController
import app.ui.widget.OrientationDetector
import app.ui.widget.PillButtonController
import callback.AdCallback
import functions.Action2
import com.google.android.material.tabs.TabLayout
import app.databinding.ScrollMenuFullBinding
import app.tv.util.SleepTimer
import controller.ControllerHidden
import controller.ControllerShown
import controller.ControllerVisibility
import controller.PlayerPlayingState
import controller.PlayerUiState
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import com.normedex.tyt.mobile.ui.MainActivity
import com.normedex.tyt.mobile.ui.widget.CustomViewPager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Open so that subclasses can override the empty hooks (progress, lock, bottom sheet, seek,
 * selection) while this class keeps the layout, the screen-size switching, brightness and volume.
 */
open class PlayerFragment : BaseFragment() {

    /**
     * Built on the first non-empty showRecommendedList and reused after that, with channelAdapter
     * and the shared layout manager attached once.
     */
    var recyclerView: RecyclerView? = null
    var mediaItemBinding: ScreenBannerBinding? = null
    lateinit var binding: FragmentBinding
    lateinit var floatingWindowController: FloatingWindowController
    /**
     * Reading this calls requireContext(), so the fragment must be attached. The stored progress
     * is applied on resume, on reshow and at view creation, and saved by setBrightness and onStop.
     */
    val brightnessManager by lazy { BrightnessManager(requireContext()) }
    /**
     * showControls sets this to true.
     */
    var isControlsShowing = false
    /**
     * initTabViewPager2 keeps this listener and pageChangeListener so it can remove the previous
     * pair before wiring new ones; repeated calls then do not stack callbacks.
     */
    var tabSelectedListener: TabSelectionHandler? = null
    var pageChangeListener: TabPageChangeListener? = null
    /**
     * The stream whose fakeResolutionName the menu's definition row shows; updateSelectedStream
     * sets it, and every getMenuItemBinding call copies its name to the row.
     */
    var selectedItem: StreamInfo? = null
    /**
     * Inflated on demand by getMenuItemBinding and cleared in onDestroy, so the next
     * getMenuItemBinding call inflates a fresh menu.
     */
    @JvmField var menuBinding: ScrollMenuBinding? = null
    /** The speed menu (layout_player_right_panel_speed), inflated on first use. */
    @JvmField var speedMenuBinding: ScrollMenuFullBinding? = null
    /**
     * Inflated by the first showNotice and reused by later calls.
     */
    var noticeBinding: TwoTextBinding? = null
    /**
     * clearTabSelection deselects its fit, fill and original rows; while it is null that call does
     * nothing.
     */
    var binding2: AspectRatioMenuBinding? = null

    /** The binding once the view is created (null before). */
    val rootBinding: FragmentBinding? get() = if (this::binding.isInitialized) binding else null
    val isOnViewCreated: Boolean get() = viewCreated

    /** Set when the screen was hidden: the next channel notice only opens the player area. */
    var isFragmentInitiated = false

    /** The screen is going away for good: being removed, or its activity is finishing. */
    val isFragmentFinishing: Boolean get() = isRemoving || activity?.isFinishing == true

    /**
     * The first read builds the helper from binding, so it must not happen before onCreateView.
     * Upright or wide video turns the rotation detector off or on (PlayerEventHandler case 0).
     */
    val verticalContentHelperLazy =
        lazy {
            PlayerLayoutHolder(binding).apply { onVerticalContentDetected = PlayerEventHandler(this@PlayerFragment, 0) }
        }
    val evaluationHelperLazy =
        lazy<EvaluationHelper> { EvaluationHelper(requireContext()) }
    var isPlayerInitialized = true
    /** The page's bottom sheet (binding.bottomSheet), its scroll container and the player's lock. */
    val bottomSheetHelper = BottomSheetHelper { state -> onBottomSheetStateChanged(state) }
    /**
     * A shortcut to the callbacks list of bottomSheetHelper.
     */
    val bottomSheetHelpers get() = bottomSheetHelper.callbacks
    val containerScrollHelper = ContainerScrollHelper()
    val lockController = PlayerLockController()
    /** Set by a screen whose vertical-content helper is released on every stop. */
    var releaseOnStop = false
    /** While set (the lock panel), a turn of the device does not rotate the screen. */
    @JvmField var orientationLocked = false
    /**
     * A one-shot flag: the first startEvaluationTimer clears it, so later calls do nothing.
     */
    var shouldEvaluate = true
    val playbackTracker = PlaybackTracker()
    val orientationDetectorLazy =
        lazy {
            // Built on first use by registerOrientationDetector or unregisterOrientationDetector.
            // Its orientationRequester is assigned only at the end of onViewCreated, after the
            // first register.
            OrientationDetector(requireContext())
        }
    val playerOptionHelperLazy =
        lazy { PlayerOptionHelper(requireContext()) }
    val playerStateHelperLazy =
        lazy { PlayerStateHelper() }
    /**
     * Built with childFragmentManager. initTabViewPager2 clears its tabs and then refills them.
     */
    @JvmField val tabAdapterLazy =
        lazy { ChannelPagerAdapter(childFragmentManager) }
    /**
     * Starts as horizontal content. isScreenPortrait and the full-screen button branch on this
     * value, not on how the device is held.
     */
    @JvmField val orientationStateFlow =
        MutableStateFlow<ContentState>(HorizontalContentState.INSTANCE)
    val orientationState = orientationStateFlow.asStateFlow()
    /**
     * Starts as small screen. requestLandscape and requestSmallScreen change it, and onViewCreated
     * collects it twice.
     */
    @JvmField val screenSizeFlow =
        MutableStateFlow<ScreenState>(SmallScreenState)
    /**
     * The JVM getter is renamed because getScreenState() below, with the same JVM name and no
     * parameters, already returns the plain ScreenState.
     */
    @get:JvmName("screenStateFlowValue") val screenState = screenSizeFlow.asStateFlow()
    /** What the player shows (the lineup, a film, a series, or an ad or the lock over one). */
    @JvmField val screenStateFlow =
        MutableStateFlow<ChannelBackStateHolder>(ChannelLineupDefaults)
    val layoutStateFlow get() = screenStateFlow

    /**
     * onViewCreated binds each bar handler to its part of binding; before that, reaching a
     * handler's binding is not expected to work.
     */
    val volumeBarHandler = VerticalSeekBarHandler()
    val brightnessBarHandler = VerticalSeekBarHandler()
    val toolBarHandler = ToolBarHandler()
    val bottomBarHandler = BottomBarHandler()
    val settingsBarHandler = SettingsBarHandler()
    val sideBarHandler = SideBarHandler()
    @JvmField val snackbarHelper = ContainerPanel()
    val layoutHandler = PlayerLayoutHandler()
    /**
     * Filled by onViewCreated with the eight bar and panel handlers, in bind order. It is typed
     * Any because the handlers share no common type here.
     */
    val uiHandlers = ArrayList<Any>()

    val volumeControllerLazy =
        lazy { VolumeController(requireContext()) }
    @JvmField val isOrientationAllowed = true

    /**
     * Six animators, one per panel group. onViewCreated gives each its view targets, and onDestroy
     * releases all six.
     */
    val lockPanelAnimator = VisibilityAnimator()
    val controlBarAnimator = VisibilityAnimator()
    val sideBarAnimator = VisibilityAnimator()
    val volumeBarAnimator = VisibilityAnimator()
    val brightnessBarAnimator = VisibilityAnimator()
    val popupPanelAnimator = VisibilityAnimator()

    // The names the Java helpers (GestureListener, SystemBarHider, PlayerLazyFactory, ...) give the animators.
    @JvmField val startCallbacks = controlBarAnimator
    @JvmField val brightnessCallbacks = brightnessBarAnimator
    @JvmField val volumeCallbacks = volumeBarAnimator
    @JvmField val snackbarCallbacks = popupPanelAnimator
    // The animators as VisibilityController's panel switch names them, in the order declared above.
    @JvmField val firstPanel = lockPanelAnimator
    @JvmField val secondPanel = controlBarAnimator
    @JvmField val thirdPanel = sideBarAnimator
    @JvmField val fourthPanel = volumeBarAnimator
    @JvmField val fifthPanel = brightnessBarAnimator
    @JvmField val basePanel = popupPanelAnimator

    /** The layout helpers told of the content state, the layout state and vertical content. */
    @JvmField val helperList = ArrayList<VerticalContentListener>()

    /** The center panel (layout_player_vod_center_panel) and the seek hints (click-seek panel) over the player. */
    @JvmField val bottomControls = CenterPanel()
    /**
     * Bound to the toolbar part in onViewCreated. Whenever hideCallbacks hides, it resets this
     * panel's views.
     */
    @JvmField val lockControls = CountdownPanel()
    /** After a seek tap the hints show a while, then are cleared. */
    @JvmField val hideCallbacks = VisibilityAnimator()

    /**
     * Attached to rootLayout in onViewCreated and destroyed in onDestroy.
     */
    @JvmField val pillButtonController = PillButtonController()
    /**
     * When this is null or empty, showRecommendedList does nothing.
     */
    @JvmField var recommendedItems: ArrayList<StreamInfo>? = ArrayList()
    /**
     * Holds the last non-zero volume that refreshVolumeUi read. A drop to 0 leaves it alone: 40
     * followed by 0 keeps 40.
     */
    var currentVolumePercent = 50
    val swipeGestureHandler = GestureHandler(this, 1)
    /**
     * Only this handler is attached here, to gestureArea, in onViewCreated.
     */
    val tapGestureHandler = GestureHandler(this, 0)
    /**
     * Runs on the main looper and is shared by bottomControls and lockControls. onDestroy removes
     * hideAdverBannerCallback from it.
     */
    val bannerHandler = Handler(Looper.getMainLooper())
    val hideAdverBannerCallback = Runnable { }
    /**
     * Its items are cast to StreamInfo in updateSelectedStream, so the list must hold only
     * StreamInfo.
     */
    @JvmField val channelAdapter = TextCardAdapter()
    /**
     * Reading this calls requireContext(). showRecommendedList attaches it to its recycler only
     * once.
     */
    val recyclerLayoutManagerLazy = lazy {
        LinearLayoutManager(
            requireContext(),
        )
    }

    /** The ad-log reporters (Firebase banner events, ComScore) the screen hands to its ad player; injected. */
    lateinit var firebaseBridge: FirebaseBannerReporter
    lateinit var comScoreHelper: ComScoreTracker

    /** Playing or paused as the viewer chose with the play/pause button, or locked; lifecycle pauses leave it. */
    @JvmField val playerUiState = MutableStateFlow<PlayerUiState>(PlayerPlayingState)

    /** The sleep timer (LiTVSleepUtils): after a long watch the screen stops and asks for a break. */
    val sleepUtils by lazy { SleepTimer() }

    /** Told whether an ad is on screen: the control bars and the popup panel make way for it. */
    val adUiListener: (Boolean) -> Unit = { shown ->
        if (shown) {
            controlBarAnimator.hide()
            popupPanelAnimator.hide()
        }
    }

    init {
        // Every show and hide of the control bars is told to the screen.
        controlBarAnimator.addTarget { visible -> onControllerVisibilityChanged(if (visible) ControllerShown else ControllerHidden) }
    }

    /**
     * Read from the control-bar animator's current visibility, so it matches what the init
     * listener last reported.
     */
    fun getControllerVisibility(): ControllerVisibility =
        if (controlBarAnimator.isVisible) ControllerShown else ControllerHidden

    /**
     * A no-op by default. The listener added in init calls it for every show and hide of the
     * control bars.
     */
    open fun onControllerVisibilityChanged(visibility: ControllerVisibility) {
    }

    /** The speed menu (layout_player_right_panel_speed) was bound. */
    open fun onControlsBound(binding: ScrollMenuFullBinding) {
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Only a pill that is showing is dismissed.
         */
        @JvmStatic
        fun dismissPillButton(fragment: PlayerFragment) {
            val controller = fragment.pillButtonController
            if (controller.showing) {
                controller.dismiss()
            }
        }

        /** A panel other than the first opening dismisses the pill (VisibilityController's name). */
        @JvmStatic
        fun resetFirstPanel(fragment: PlayerFragment) = dismissPillButton(fragment)
    }

    /**
     * The base screen reports 0; subclasses may supply their own default.
     */
    open fun getDefaultVolume(): Long {
        return 0L
    }

    fun getVerticalContentHelper() = verticalContentHelperLazy.value

    /**
     * Inflated with no parent and without attaching, so the popup panel can take the view as its
     * content. bindMenuClicks runs once per inflation, not on every call. The definition row's
     * text is refreshed on each call from selectedItem; while that is null, the row keeps its last
     * text.
     */
    fun getMenuItemBinding(): ScrollMenuBinding {
        if (menuBinding == null) {
            menuBinding =
                DataBindingUtil.inflate<ScrollMenuBinding>(
                    LayoutInflater.from(requireContext())
                , R.layout.layout_player_right_panel_more_view, null, false)

            bindMenuClicks(menuBinding!!)
        }
        selectedItem?.let {
            menuBinding?.definitionItem?.setRightSubText(it.fakeResolutionName)
        }
        return menuBinding!!
    }

    fun getScreenState(): ScreenState = screenState.value

    /**
     * The tab list is cleared and the adapter notified before the tabs are removed, so the pager
     * drops its old pages first. The previous listeners are removed, new ones are wired, and the
     * new list is set and attached to the tab layout. The pager then goes back to page 0.
     */
    fun initTabViewPager2(tabList: ArrayList<Any>) {
        Log.d("FragmentPlayer", "initTabViewPager()")

        // Everything below reads binding, so this method must run after onCreateView.
        // onViewCreated calls it with createDefaultList().
        val adapter = tabAdapterLazy.value
        adapter.tabs.clear()
        adapter.notifyDataSetChanged()

        tabSelectedListener?.let {
            binding.tabLayout.removeOnTabSelectedListener(it)
        }
        pageChangeListener?.let {
            binding.viewPager.removeOnPageChangeListener(it)
        }

        val viewPager: CustomViewPager = binding.viewPager
        val tabLayout: TabLayout = binding.tabLayout

        tabLayout.removeAllTabs()

        // ===== Tab Listeners =====
        tabSelectedListener = TabSelectionHandler(viewPager, this)
        tabLayout.removeOnTabSelectedListener(tabSelectedListener!!)
        tabLayout.addOnTabSelectedListener(tabSelectedListener!!)

        pageChangeListener = TabPageChangeListener(tabLayout)
        viewPager.removeOnPageChangeListener(pageChangeListener!!)
        viewPager.addOnPageChangeListener(pageChangeListener!!)

        // ===== Adapter =====
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = tabAdapterLazy.value
        tabAdapterLazy.value.setTabs(tabList)

        // 同步 TabLayout & ViewPager
        tabAdapterLazy.value.attachTabs(tabLayout)

        // 預設選第一個
        viewPager.currentItem = 0
    }

    /**
     * True for upright content (VerticalContentState), whatever the device's rotation.
     */
    fun isScreenPortrait(): Boolean =
        orientationState.value is VerticalContentState

    open fun onSelectedItemChanged(
        item: StreamInfo
    ) {
    }

    fun startEvaluationTimer() {
        if (shouldEvaluate) {
            // 確保評分流程只執行一次
            shouldEvaluate = false
            evaluationHelperLazy.value.startPlayTimer()
        }
    }

    /**
     * The base screen has no tabs. Subclasses return the list that onViewCreated hands to
     * initTabViewPager2.
     */
    open fun createDefaultList(): ArrayList<Any> = arrayListOf()

    open fun onTabBindingsReady(binding: AspectRatioMenuBinding) {}

    /**
     * The more-menu row does nothing here. The definition row opens the recommended list at
     * partial height (isDrawerList false), and the aspect-ratio row goes to ClickHandler(this, 0).
     */
    open fun bindMenuClicks(binding: ScrollMenuBinding) {
        binding.menuItem.setOnClickListener {
        }

        binding.definitionItem.setOnClickListener {
            showRecommendedList(false)
        }

        binding.aspectRatio.setOnClickListener(ClickHandler(this, 0))
    }

    open fun onPlaybackProgress(
        progress: Long,
        isPlaying: Boolean,
    ) {
    }

    open fun onBufferedPosition(position: Long) {
    }

    open fun onLockStateChanged(isLocked: Boolean) {}

    open fun onPlayerReady() {
    }

    open fun onBottomSheetStateChanged(newState: BottomSheetState) {}

    /** The player area came on screen (the view was created, the screen shown again) or left it. */
    open fun onPlayerAreaVisibleChanged(visible: Boolean) {}

    /** The player area came on screen: the view was created, or the screen shown again. */
    open fun onPlayerShown() {
    }

    /** A finger went down on the player area. */
    open fun onPlayAreaTouch() {
    }

    /** A tap on the player area (after the control bars were shown or hidden). */
    open fun onContentClick() {
    }

    /** A sideways swipe over the player moves the seek target to position (ms). */
    open fun onHorizontalSeekMoving(position: Long, isForward: Boolean) {
    }

    /** The sideways swipe ended: seek to position (ms). */
    open fun onHorizontalSeekEnd(position: Long) {
    }

    /**
     * bottomBarHandler must already be bound, which onViewCreated does. The adapter position is
     * the first item with the same url: for urls [a, b, c] and a stream with url b, it is 1. A url
     * missing from the list passes -1. getMenuItemBinding may inflate the menu just to update its
     * row.
     */
    fun updateSelectedStream(stream: StreamInfo) {
        bottomBarHandler.binding.definitionText.text = stream.fakeResolutionName
        channelAdapter.setSelectedPosition(
            channelAdapter.items.indexOfFirst { (it as StreamInfo).url == stream.url },
        )
        selectedItem = stream
        getMenuItemBinding().definitionItem.setRightSubText(stream.fakeResolutionName)
    }

    /**
     * Runs for each screen state, starting with the current one when the collector begins. Full
     * screen hides the app's bottom bar and the ad banner; small screen shows them again. In
     * either state, upright content turns the rotation detector off. For wide content the detector
     * is left as it was.
     */
    open fun onScreenStateChanged2(state: ScreenState) {
        getVerticalContentHelper().onScreenStateChanged(state)
        setAppBottomBarHidden(state == FullScreenState)
        when (state) {
            FullScreenState -> {
                setAdBannerVisible(false)
                if (getVerticalContentHelper().isVerticalContent()) {
                    unregisterOrientationDetector()
                    return
                }
            }

            SmallScreenState -> {
                setAdBannerVisible(true)
                if (getVerticalContentHelper().isVerticalContent()) {
                    unregisterOrientationDetector()
                }
            }
        }
    }

    /** The app's bottom bar as full screen found it (null while full screen hides nothing). */
    private var appBottomBarVisibility: Int? = null

    /** Nothing of the app lies over a full-screen player: the app's bottom bar hides, and comes back as it was. */
    private fun setAppBottomBarHidden(hidden: Boolean) {
        val bottomView = (activity as? MainActivity)?.binding?.bottomView ?: return
        if (hidden) {
            if (appBottomBarVisibility == null) appBottomBarVisibility = bottomView.visibility
            setBottomViewVisible2("FragmentPlayer, FullScreenState", false)
        } else {
            appBottomBarVisibility?.let { setBottomViewVisible2("FragmentPlayer, SmallScreenState", it == View.VISIBLE) }
            appBottomBarVisibility = null
        }
    }

    /**
     * Called by showMenuNotice after the menu is set as the popup's content and before the popup
     * shows.
     */
    open fun setContentState(menuBinding: ScrollMenuBinding) {
    }

    open fun onControlsBound(binding: ScreenBannerBinding) {
    }

    open fun onTabSelected(tab: TabLayout.Tab) {
    }

    /**
     * Forwards the video's size to the vertical-content helper. Upright or wide video then reaches
     * this screen through PlayerEventHandler, as described above.
     */
    fun onVideoSizeChange2(
        width: Int,
        height: Int,
    ) {
        getVerticalContentHelper().onVideoSizeChange(width, height)
    }

    /**
     * Tablets never listen. A small screen with upright content does not listen either. Every
     * other case registers the detector: for example, a phone in full screen with upright content,
     * or any phone with wide content.
     */
    fun registerOrientationDetector() {
        if (requireActivity().isTablet()) {
            unregisterOrientationDetector()
            return
        }
        if (screenState.value == SmallScreenState && getVerticalContentHelper().isVerticalContent()) {
            unregisterOrientationDetector()
            return
        }
        orientationDetectorLazy.value.register()
    }

    /**
     * On a tablet the flow switches to full screen without rotating. On a phone, a user request
     * (false) for wide content only asks for sensor landscape. The rotation then reaches
     * onConfigurationChanged, which calls this method with true and sets the flow. Upright content
     * goes to full screen directly and keeps its orientation.
     */
    fun requestLandscape(isOrientationChanged: Boolean) {
        if (requireActivity().isTablet()) {
            lifecycleScope.launch {
                screenSizeFlow.value = FullScreenState
            }
            return
        }
        if (!isOrientationChanged && !getVerticalContentHelper().isVerticalContent()) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            return
        }
        lifecycleScope.launch {
            screenSizeFlow.value = FullScreenState
        }
    }

    /**
     * On a tablet the flow switches to small screen without rotating. On a phone, a user request
     * for wide content only asks for portrait, and the flow follows when onConfigurationChanged
     * calls back with true. Upright content whose requested orientation is not portrait is forced
     * to portrait first. Otherwise the flow switches: for example, a tap with upright content that
     * is already portrait sets the flow directly.
     */
    fun requestSmallScreen(isOrientationChanged: Boolean) {
        Log.d(
            "FragmentPlayer",
            "requestSmallScreen, isOrientationChanged = $isOrientationChanged, " +
                "screenState = ${screenState.value}, " +
                "playerVerticalContentHelper.isVerticalContent() = ${getVerticalContentHelper().isVerticalContent()}, " +
                "requireActivity().isTablet() = ${requireActivity().isTablet()}, " +
                "requireActivity().requestedOrientation = ${requireActivity().requestedOrientation}",
        )
        if (requireActivity().isTablet()) {
            lifecycleScope.launch {
                screenSizeFlow.value = SmallScreenState
            }
            return
        }
        if (!isOrientationChanged && !getVerticalContentHelper().isVerticalContent()) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        if (getVerticalContentHelper().isVerticalContent() &&
            requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            return
        }
        lifecycleScope.launch {
            screenSizeFlow.value = SmallScreenState
        }
    }

    /**
     * The back key uses this. It returns true only when full screen was active and leaving it was
     * requested.
     */
    fun tryExitFullScreen(): Boolean {
        if (screenState.value == FullScreenState) {
            requestSmallScreen(false)
            return true
        }
        return false
    }

    /**
     * Checks the requested orientation, not the device's actual one. Any request other than
     * portrait, sensor landscape included, hides the banner and stops its timer. In portrait, a
     * banner with no tag stays hidden even when asked to show. A shown banner starts its timer,
     * and a hidden one stops it.
     */
    fun setAdBannerVisible(isVisible: Boolean) {
        // 非直向時不顯示廣告橫幅
        if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            binding.acsBanner.visibility = View.GONE
            updateFullscreenIcon(true)
            return
        }
        if (isVisible && binding.acsBanner.tag == null) {
            binding.acsBanner.visibility = View.GONE
            return
        }
        binding.acsBanner.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            updateFullscreenIcon(false)
        } else {
            updateFullscreenIcon(true)
        }
    }

    /**
     * The level is a percent mapped to this window only: 35 gives a screenBrightness of 0.35. The
     * seek bar is updated first, so an exception there skips the window and the save. Any
     * exception is logged and dropped.
     */
    fun setBrightness(
        level: Int,
        isAnimEnable: Boolean,
    ) {
        try {
            if (isAnimEnable) {
                brightnessBarAnimator.show()
            }
            brightnessBarHandler.binding.seekBar.progress = level
            // 變更layout的亮度
            val window = requireActivity().window
            val lp = window.attributes
            lp.screenBrightness = level / 100.0f
            window.attributes = lp
            Log.e("FragmentPlayer", "screenBrightness = ${lp.screenBrightness}, progress = $level")
            brightnessManager.saveBrightnessProgress(level)
        } catch (e: Exception) {
            Log.e("FragmentPlayer", "setBrightness exception ${e.message}")
        }
    }

    /**
     * The level is set on the seek bar and the volume controller. refreshVolumeUi then reads back
     * the volume the controller reports. Exceptions are dropped without a log.
     */
    fun setVolumeProgress(
        level: Int,
        isAnimEnable: Boolean,
    ) {
        try {
            volumeBarHandler.binding.seekBar.progress = level
            volumeController().setVolumePercent(level)
            refreshVolumeUi(isAnimEnable)
        } catch (ignore: Exception) {}
    }

    /**
     * The side bar hides before the control bars show. The volume and brightness containers are
     * made visible directly, and their auto-hide is cancelled, so they stay up with the controls.
     */
    fun showControls() {
        isControlsShowing = true
        sideBarAnimator.hide()
        controlBarAnimator.show()

        binding.volumeBar.container.visibility = View.VISIBLE
        binding.brightnessBar.container.visibility = View.VISIBLE

        volumeBarAnimator.cancelAutoHide()
        brightnessBarAnimator.cancelAutoHide()
    }

    /**
     * The notice binding is inflated once and reused. Each call reassigns the popup's content,
     * title and close action. An empty description is replaced by the region-restriction hint
     * text.
     */
    fun showNotice(title: String, description: String) {
        if (noticeBinding == null) {
            noticeBinding =
                DataBindingUtil.inflate<TwoTextBinding>(
                    LayoutInflater.from(requireContext())
                , R.layout.layout_player_right_panel_info, null, false)
        }
        val noticeBinding = noticeBinding!!
        val view = noticeBinding.root
        snackbarHelper.apply {
            setContent(view)
            setTitle(
                getString(R.string.info_title),
            )
            setCloseButtonVisible(true)
            setFullHeight(true)
            onClose = Action2 {
                popupPanelAnimator.hide()
            }
        }
        noticeBinding.firstText.text = title
        with(
            noticeBinding.secondText,
        ) {
            if (description.isEmpty()) {
                text =
                    resources.getString(R.string.dialog_message_region_restricted_hint_text)
            } else {
                text = description
            }
        }
        popupPanelAnimator.show()
    }

    /**
     * The item callback is replaced on every show. Each item view's tag must hold its StreamInfo,
     * which is cast and passed to onSelectedItemChanged. isDrawerList chooses full height.
     */
    fun showRecommendedList(isDrawerList: Boolean) {
        val items = recommendedItems
        if (items != null && items.isNotEmpty()) {
            if (recyclerView == null) {
                recyclerView =
                    RecyclerView(requireContext()).apply {
                        // LayoutManager
                        layoutManager = recyclerLayoutManagerLazy.value
                    }

                // Adapter
                recyclerView?.adapter = channelAdapter
            }

            // 點擊事件綁定（每次 show 時更新）
            channelAdapter.itemCallback = AdCallback { view ->
                onSelectedItemChanged((view as View).tag as StreamInfo)
            }
            snackbarHelper.apply {
                setContent(recyclerView)
                setCloseButtonVisible(true)
                setFullHeight(isDrawerList)
                setTitle(
                    getString(R.string.list),
                )

                onClose = Action2 {
                    popupPanelAnimator.hide()
                }
            }

            popupPanelAnimator.show()
        }
    }

    /**
     * The close action is not set here, so the popup keeps whatever onClose was assigned last (the
     * one from onViewCreated or from an earlier show).
     */
    fun showMenuNotice() {
        val menuBinding = getMenuItemBinding()
        val view = menuBinding.root
        snackbarHelper.apply {
            setContent(view)
            setTitle(
                resources.getString(R.string.menu_title),
            )
            setCloseButtonVisible(true)
            setFullHeight(false)
        }
        setContentState(menuBinding)
        popupPanelAnimator.show()
    }

    /** Closes the popup panel (menus, lists, notices); true when one was open. */
    fun closeOpenedPanel(): Boolean {
        if (!popupPanelAnimator.isVisible) {
            return false
        }
        popupPanelAnimator.hide()
        return true
    }

    fun dismissPanel() {
        closeOpenedPanel()
    }

    /** Leaves the player screen. */
    fun closePlayer() = close()

    /** A turn between full and small screen, logged (also to the remote log when remote). */
    fun logOrientationChange(message: String, remote: Boolean) {
        if (remote) Log.logToRemote("FragmentPlayer", message) else Log.d("FragmentPlayer", message)
    }

    /**
     * This builds the detector if no earlier call did.
     */
    fun unregisterOrientationDetector() {
        orientationDetectorLazy.value.unregister()
    }

    /** Touches of the activity reach the player screen here. */
    override fun onActivityTouch(event: MotionEvent): Boolean = onTouchEvent(event)

    /**
     * Every touch is passed to the vertical-content helper, and false is always returned, so the
     * touch is never consumed here.
     */
    open fun onTouchEvent(event: MotionEvent?): Boolean {
        getVerticalContentHelper().onTouchEvent(event)
        return false
    }

    /**
     * The percent is read back from the controller, not taken from the caller. For 0, the mute
     * icon is shown, the bottom bar is set muted, and currentVolumePercent is kept. For 65, the
     * normal icon is shown, the bar is unmuted, and 65 is stored. A failure in the first block
     * returns before the mute state changes.
     */
    fun refreshVolumeUi(isAnimEnable: Boolean) {
        val volume =
            try {
                if (isAnimEnable) {
                    volumeBarAnimator.show()
                }
                val progress = volumeController().getVolumePercent()
                volumeBarHandler.binding.seekBar.progress = progress
                if (progress == 0) {
                    volumeBarHandler.binding.icon.setImageResource(R.drawable.img_button_niuku_volumn_mute)
                } else {
                    volumeBarHandler.binding.icon.setImageResource(R.drawable.img_button_niuku_volumn2)
                }
                progress
            } catch (e: Exception) {
                return
            }
        try {
            if (volume > 0) {
                currentVolumePercent = volume
                bottomBarHandler.setMuted(false)
            } else {
                bottomBarHandler.setMuted(true)
            }
        } catch (ignore: Exception) {}
    }

    /**
     * Passes every command to the base class unchanged.
     */
    override fun onPlaybackCommand(command: PlaybackCommand) {
        super.onPlaybackCommand(command)
    }

    /**
     * Only key-down events reach onKeyDown. Key-ups, and key-downs that onKeyDown declines, go to
     * the base class.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean =
        (event.action == KeyEvent.ACTION_DOWN && onKeyDown(keyCode, event)) || super.onKeyEvent(keyCode, event)

    /**
     * Back first tries to leave full screen and falls through when it cannot. The volume keys
     * change the controller's stream without sound or vibration; no UI flag is passed, so the
     * system volume panel is not requested, and this screen's bar shows instead. Both volume keys
     * are reported as handled even when the change fails. Other keys return false.
     */
    open fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && tryExitFullScreen()) {
            return true
        }
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                try {
                    val controller = volumeController()
                    controller.audioManager.adjustStreamVolume(
                        controller.streamType,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE,
                    )
                    refreshVolumeUi(true)
                } catch (ignore: Exception) {}
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                try {
                    val controller = volumeController()
                    controller.audioManager.adjustStreamVolume(
                        controller.streamType,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_REMOVE_SOUND_AND_VIBRATE,
                    )
                    refreshVolumeUi(true)
                } catch (ignore: Exception) {}
                return true
            }

            else -> return false
        }
    }

    /**
     * Tablets ignore rotations, because they switch screen size through the flow alone. On a
     * phone, portrait goes to requestSmallScreen(true) and landscape to requestLandscape(true). In
     * portrait, upright content also turns the detector off. Other orientation values do nothing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (requireActivity().isTablet()) {
            Log.e(
                "FragmentPlayer",
                "onConfigurationChange ${newConfig.orientation} ignore when tablet",
            )
            return
        } else {
            Log.e("FragmentPlayer", "onConfigurationChange ${newConfig.orientation}")
        }
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                requestSmallScreen(true)
                if (getVerticalContentHelper().isVerticalContent()) {
                    unregisterOrientationDetector()
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                requestLandscape(true)
            }
        }
    }

    /**
     * Final so that binding is always this inflated layout, created without attaching to the
     * container. Lazies that read binding are usable only after this has run.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_player,
            container,
            false,
        )

        return binding.root
    }

    /**
     * Reading the vertical-content helper here builds it if nothing built it before. The app's
     * bottom bar is restored before the base class's onDestroy. All six animators are released,
     * the banner is reset and its listeners cleared, and the window brightness goes back to the
     * system value. The cast to MainActivity in the last step throws under any other activity, and
     * that exception is dropped.
     */
    override fun onDestroy() {
        verticalContentHelperLazy.value.onDestroy()
        setAppBottomBarHidden(false)
        super.onDestroy()

        sideBarAnimator.release()
        lockPanelAnimator.release()
        volumeBarAnimator.release()
        controlBarAnimator.release()
        popupPanelAnimator.release()
        brightnessBarAnimator.release()
        Log.i("FragmentPlayer", "onDestroy")

        // 物件清除
        val banner = binding.acsBanner
        banner.reset()
        banner.adLogEventListeners.listeners.clear()

        pillButtonController.destroy()
        bannerHandler.removeCallbacks(hideAdverBannerCallback)

        // 避免污染其他頁 亮度
        val window = requireActivity().window
        val layoutParams = window.attributes
        layoutParams.screenBrightness =
            WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.attributes = layoutParams

        unregisterOrientationDetector()
        menuBinding = null
        try {
            evaluationHelperLazy.value.onExitPlayer(requireActivity() as MainActivity)
        } catch (ignore: Exception) {}
    }

    /**
     * Hiding closes the floating window, hands brightness back to the system and stops listening
     * for rotation. Showing reapplies the saved brightness, registers the detector, resyncs the
     * volume bar and calls onPlayerShown. floatingWindowController is assigned only in
     * onViewCreated, so it must be set before the screen is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("FragmentPlayer", "onHiddenChanged($hidden)~~~~~~~~~~~~~")
        onPlayerAreaVisibleChanged(!hidden)
        if (hidden) {
            floatingWindowController.hide()
            val window = requireActivity().window
            val lp = window.attributes
            lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            window.attributes = lp
            // 停止監聽
            unregisterOrientationDetector()
        } else {
            setBrightness(brightnessManager.getBrightnessProgress(), false)
            registerOrientationDetector()

            setVolumeProgress(volumeController().getVolumePercent(), false)

            onPlayerShown()
        }
    }

    /**
     * A hidden screen skips the restore; when it is shown again, onHiddenChanged does the same
     * work.
     */
    final override fun onResume() {
        super.onResume()
        if (isHidden) {
            Log.e("FragmentPlayer", "onResume(), isHidden = $isHidden")
            return
        }
        // 還原音量
        setVolumeProgress(volumeController().getVolumePercent(), false)

        val brightnessProgress =
            brightnessManager.getBrightnessProgress()
        setBrightness(brightnessProgress, false)

        Log.e(
            "FragmentPlayer",
            "onResume $javaClass, $this brightnessProgress = $brightnessProgress, " +
                "currentVolumeProgress = ${volumeController().getVolumePercent()}",
        )
    }

    /**
     * Starts the banner's timer, but only when the requested orientation is portrait. onStop stops
     * it.
     */
    override fun onStart() {
        super.onStart()
        updateFullscreenIcon(false)
    }

    /**
     * The brightness is saved from the seek bar, so whatever the viewer last set survives to the
     * next resume.
     */
    override fun onStop() {
        super.onStop()
        updateFullscreenIcon(true)

        // 保存bright值
        brightnessManager.saveBrightnessProgress(binding.brightnessBar.seekBar.progress)

        settingsBarHandler.stop()
        if (releaseOnStop) {
            getVerticalContentHelper().onDestroy()
        }
    }

    /**
     * The vertical-content helper gets its onViewCreated before the tabs are built. Collectors run
     * on the view's lifecycle scope and end with the view. Because screenState is a StateFlow,
     * onScreenStateChanged2 runs at once with the initial small-screen value.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // 設定成預設為全螢幕的icon
        binding.brightnessBar.icon.setImageResource(R.drawable.img_button_niuku_fullscreen)
        binding.volumeBar.icon.setImageResource(R.drawable.img_button_niuku_volumn2)
        // 直/橫 螢幕 初始化
        getVerticalContentHelper().onViewCreated()

        initTabViewPager2(
            createDefaultList(),
        )
        viewLifecycleOwner.lifecycleScope.launch {
            screenState.collect { state ->
                onScreenStateChanged2(state)
            }
        }

        // The pill and gesture area are attached before the handlers bind, and the handlers bind
        // before any listener or target reads their binding.
        PillButtonController.attach(pillButtonController, binding.rootLayout)
        tapGestureHandler.attach(binding.gestureArea) {
        }

        volumeBarHandler.bind(binding.volumeBar)
        brightnessBarHandler.bind(binding.brightnessBar)
        toolBarHandler.bind(binding.toolBar)
        bottomBarHandler.bind(binding.bottomBar)
        settingsBarHandler.bind(binding.settingsBar)
        sideBarHandler.bind(binding.sideBar)
        snackbarHelper.bind(binding.popupPanel)
        snackbarHelper.onClose = Action2 { popupPanelAnimator.hide() }
        layoutHandler.binding = binding
        bottomSheetHelper.attach(binding.bottomSheet)
        bottomControls.binding = binding.fullScreenSeries
        bottomControls.handler = bannerHandler
        lockControls.binding = binding.toolbarBinding
        lockControls.handler = bannerHandler
        hideCallbacks.addTarget { visible -> if (!visible) lockControls.resetViews() }

        // Returning true on ACTION_DOWN makes this layer the receiver of the rest of the gesture.
        // Every other event returns false.
        binding.gestureLayer.setOnTouchListener { _, event ->
            if (event?.action == MotionEvent.ACTION_DOWN) {
                return@setOnTouchListener true
            }

            false
        }

        toolBarHandler.onBackClick = {}
        toolBarHandler.onMenuClick = {}
        bottomBarHandler.onPlayClick = {}
        // the full-screen icon: vertical content leaves full screen, horizontal content asks for landscape
        bottomBarHandler.onFullScreenClick = {
            when (orientationState.value) {
                VerticalContentState.INSTANCE -> requestSmallScreen(false)
                HorizontalContentState.INSTANCE -> requestLandscape(false)
                else -> throw IllegalStateException()
            }
        }
        settingsBarHandler.onSettingClick = { showMenuNotice() }
        bottomBarHandler.onListClick = {}
        bottomBarHandler.onNextClick = {}
        bottomBarHandler.onPreviousClick = {}

        volumeBarAnimator.addTarget(VisibilityTarget(binding.volumeBar.container))
        brightnessBarAnimator.addTarget(VisibilityTarget(binding.brightnessBar.container))

        // 不自動隱藏
        popupPanelAnimator.autoHideDelayMillis = -1L
        val popupContainer = binding.popupPanel.container
        // The popup container's visibility simply follows its animator. The other panels below are
        // wired the same way.
        popupPanelAnimator.addTarget { visible ->
            popupContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        popupPanelAnimator.setOnVisibilityChangeListener {
        }
        // The saved brightness is applied once the brightness bar is bound.
        setBrightness(brightnessManager.getBrightnessProgress(), false)

        uiHandlers.apply {
            add(volumeBarHandler)
            add(brightnessBarHandler)
            add(toolBarHandler)
            add(bottomBarHandler)
            add(settingsBarHandler)
            add(sideBarHandler)
            add(snackbarHelper)
            add(layoutHandler)
        }

        val lockContainer = binding.lockPanel.container
        lockPanelAnimator.addTarget { visible ->
            lockContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val sideContainer = binding.sideBar.container
        sideBarAnimator.addTarget { visible ->
            sideContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val settingsContainer = binding.settingsBar.container
        // The control-bar animator drives three containers (settings, tool bar, bottom bar) as
        // well as the listener added in init.
        controlBarAnimator.addTarget { visible ->
            settingsContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val toolBarContainer = binding.toolBar.container
        controlBarAnimator.addTarget { visible ->
            toolBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val bottomBarContainer = binding.bottomBar.container
        controlBarAnimator.addTarget { visible ->
            bottomBarContainer.visibility = if (visible) View.VISIBLE else View.GONE
        }

        sideBarAnimator.setOnVisibilityChangeListener {
        }
        // Each time the control bars hide, SystemBarHider(this, 1).onHidden() runs.
        controlBarAnimator.setOnVisibilityChangeListener { visible ->
            if (!visible) SystemBarHider(this, 1).onHidden()
        }
        volumeBarAnimator.setOnVisibilityChangeListener {
        }
        brightnessBarAnimator.setOnVisibilityChangeListener {
        }

        // This second collector copies each screen state to the three bar handlers that depend on
        // it.
        viewLifecycleOwner.lifecycleScope.launch {
            screenState.collect { state ->
                toolBarHandler.screenState = state
                bottomBarHandler.screenState = state
                settingsBarHandler.screenState = state
            }
        }
        // Every content state is copied to the four bar handlers, the side bar included.
        viewLifecycleOwner.lifecycleScope.launch {
            orientationState.collect { state ->
                toolBarHandler.contentState = state
                bottomBarHandler.contentState = state
                settingsBarHandler.contentState = state
                sideBarHandler.contentState = state
            }
        }

        // The floating window controller is created only here, so onHiddenChanged can rely on it
        // from this point on.
        floatingWindowController = FloatingWindowController(binding.floatingContainer)
        floatingWindowController.attach(binding.floatingWindow)
        floatingWindowController.callback = FloatingWindowCallback()
        binding.floatingWindow.setOnCloseListener {
            floatingWindowController.hide()
        }

        // The detector is registered first; its requester is attached afterwards.
        registerOrientationDetector()
        orientationDetectorLazy.value.orientationRequester = OrientationRequester(this)

        // The view is treated as shown, so subclasses get the same pair of calls as on a reshow.
        onPlayerAreaVisibleChanged(true)
        onPlayerShown()
    }

    /**
     * This controls the ad banner's timer rather than an icon. True always stops the timer. False
     * starts it when the requested orientation is portrait and stops it otherwise.
     */
    fun updateFullscreenIcon(isOrientationChanged: Boolean) {
        if (isOrientationChanged) {
            binding.acsBanner.stopTimer()
            return
        }
        if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            binding.acsBanner.startTimer()
        } else {
            binding.acsBanner.stopTimer()
        }
    }

    fun clearTabSelection() {
        binding2?.fitItem?.isSelected = false
        binding2?.fillItem?.isSelected = false
        binding2?.originalItem?.isSelected = false
    }

    fun getPlayerStateHelper(): PlayerStateHelper = playerStateHelperLazy.value

    fun getPlayerOptionHelper(): PlayerOptionHelper = playerOptionHelperLazy.value

    /**
     * The volume controller is built lazily from requireContext(), so the first call needs an
     * attached fragment.
     */
    fun volumeController(): VolumeController = volumeControllerLazy.value

    /**
     * The base screen starts at 0; subclasses may supply another start position.
     */
    open fun getStartPosition(): Long {
        return 0L
    }

    /** Where the content plays now and how long it is, in milliseconds; 0 while unknown. */
    open fun getContentPosition(): Long = 0L

    open fun getContentDuration(): Long = 0L

    /** Shows or hides the status and navigation bars (hidden ones come back for a while on a swipe). */
    fun setSystemBarsVisible(who: String, visible: Boolean) {
        Log.i("FragmentPlayer", "setSystemBarsVisible($visible), who = $who")
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (visible) {
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
