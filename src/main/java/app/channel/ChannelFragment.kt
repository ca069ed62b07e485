/*
 * Hosts the live channel page around one ChannelPlayerView. It sets up the player's channel,
 * schedule, ad, error and sleep-timer callbacks, and drives the info bar, overlay, menus, bottom
 * sheet and lineup panels around the player. User actions are emitted into private shared flows,
 * and the collectors started in onViewCreated turn lineup clicks and refresh requests into player
 * calls. The player's change callbacks update currentLineup, previousLineup and nowScheduleDTO and
 * emit them again for other listeners. A requested channel comes from the arguments or a later
 * bundleCdnCodeOrChannelNumber value and is used once. onStart, onStop and the aspect-ratio step
 * of a configuration change reach the player only while the view exists and the page is shown and
 * attached, and onDestroy releases the player.
 */
package app.channel

import app.adurl.LegacyUrlReplacer as AdUrlsReplaceUtils
import logging.AppLog as FirebaseLogs
import app.player.AspectRatio
import app.bottombar.BottomBarController
import config.DebugConfigHolder
import app.databinding.AspectRatioMenuBinding
import app.databinding.ChannelBottomBarBinding
import app.databinding.ScrollMenuBinding
import app.ui.NavigationState
import app.util.removeFromParent
import bookmark.ErrorResult
import bookmark.FavoriteAction
import app.platform.LitvPlatform
import app.player.BottomSheetState
import app.player.ChannelTab
import app.player.InfoBarMode
import app.player.PlayerLockState
import app.player5.ChannelPlayerView
import app.playerview.DefaultChannelDataManager
import resolution.StreamInfo
import app.player.AdPlayerMode
import app.player.ScrollTarget
import app.player.BottomPanelHelper
import java.util.concurrent.atomic.AtomicBoolean
import app.ads.timing.PlaytimeTracker as PlayTimeTracker
import app.ad.ui.CustomAdUiElements
import app.ad.ui.TabItem
import app.analytics.AnalyticsEvents
import app.widget.showSnackbar

import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.liads.LiAdsAdContainer
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.layout.LayoutChannelLineup
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import androidx.databinding.DataBindingUtil
import com.normedex.tyt.mobile.R

class ChannelFragment : HiltBaseFragment() {

    private var channelBottomBarBinding: ChannelBottomBarBinding? = null

    /**
     * True when the arguments ask for the immersive layout: the back button shows, the system bars
     * hide at start, and they stay hidden in portrait after a configuration change.
     */
    private var bundleAtLayoutHomeIsEnableBackKey: Boolean = false

    /**
     * Read from the bundle_e_index argument, 0 when absent; bundleEContentId is read the same way
     * from bundle_e_content_id and is empty when absent.
     */
    @JvmField var bundleEIndex: Int = 0

    /**
     * Set by the player's channel change listener and by the first group lineup load. The
     * favourite, menu and stop handlers act on it, and it is null until a channel has been chosen.
     */
    @JvmField var currentLineup: EpgLineupDTO? = null

    // the lineup that was playing before the last channel switch
    @JvmField var previousLineup: EpgLineupDTO? = null

    /**
     * The programme now on for the playing channel, set by the live schedule listener and by
     * loadLineup. The schedule and lineup views are seeded from it.
     */
    @JvmField var nowScheduleDTO: EpgScheduleDTO? = null

    /**
     * Both panels are created on first use (showLineupView, getCategoryScheduleLayout) and then
     * reused, so their listeners are set again each time they open.
     */
    @JvmField var layoutChannel: LayoutChannelLineup? = null
    @JvmField var layoutCategorySchedule: LayoutDateCategorySchedule? = null

    @JvmField val uiHelper = com.bumptech.glide.e_2(17, null)


    /** The page's notices (showSnackbar) show in its coordinator layout. */
    private val snackbarAnchor: View get() = binding.coordinatorLayout

    // the ad tag macros' values (advertising id or puid, device, package, IP) from the config, as the VOD page's
    private val adUrlsReplaceUtils: AdUrlsReplaceUtils by lazy { ChannelCallable(this, 0).invoke() as AdUrlsReplaceUtils }

    /**
     * Created on first access with requireContext(), so it must not be read before the fragment is
     * attached. The same instance outlives a recreated view (onViewCreated detaches it from any
     * old parent) until onDestroy releases it.
     */
    val channelPlayer: ChannelPlayerView by lazy { ChannelPlayerView(requireContext()) }

    private val bottomBarController = BottomBarController(1)
    /** The channel number being typed on the up/down bar (FragmentEventHandler clears it). */
    @JvmField val digitInput = bottomBarController
    private val overlayController = ChannelOverlayController()

    /**
     * lockState is kept in step with lockController by a collector started in onViewCreated.
     */
    private val topSplitListener = TopSplitListener().apply {
        lockState = PlayerLockState.Unlocked
        mode = InfoBarMode.Normal
    }

    // ChannelActivityV2 bundle
    private var bundleHeadendId: String = ""
    /**
     * A channel to open, matched either as a channel id or as a CDN code. Each path that acts on
     * it empties it, so a request is used once: onViewCreated hands it to the player, and
     * onHiddenChanged either switches to it or finds it already playing.
     */
    @JvmField var bundleCdnCodeOrChannelNumber: String = ""

    @JvmField var bundleEContentId = ""

    /** The lineup the roll ads and the start-watching event are for (ChannelClickListener). */
    @JvmField var lineupDTO: EpgLineupDTO? = null
    val adRollUseCase = AdRollUseCase()
    val startWatchingCategoryTrigger = StartWatchingCategoryTrigger()

    /**
     * Scoped to this fragment by viewModels(), so its state lives as long as this fragment
     * instance.
     */
    val viewModel: ChannelViewModel by viewModels()

    /**
     * These flows have no replay and no buffer. An emit with no collector is dropped, and an emit
     * waits until each current collector has taken the value. The collectors for lineup clicks and
     * refresh requests start in onViewCreated, so anything emitted before that is lost.
     */
    private val favoriteStateFlow = MutableSharedFlow<Boolean>()
    val favoriteState = favoriteStateFlow.asSharedFlow()

    private val scheduleClickFlow = MutableSharedFlow<EpgScheduleDTO>()
    val scheduleClick = scheduleClickFlow.asSharedFlow()

    private val tabSelectedFlow = MutableSharedFlow<ChannelTab>()
    val tabSelected = tabSelectedFlow.asSharedFlow()

    private val lineupClickFlow = MutableSharedFlow<EpgLineupDTO>()
    val lineupClick = lineupClickFlow.asSharedFlow()

    private val refreshRequestFlow = MutableSharedFlow<Unit>()
    val refreshRequest = refreshRequestFlow.asSharedFlow()

    private val scheduleChangeFlow = MutableSharedFlow<EpgScheduleDTO?>()
    val scheduleFlow = scheduleChangeFlow.asSharedFlow()

    private val channelChangeFlow = MutableSharedFlow<EpgLineupDTO>()
    val channelFlow = channelChangeFlow.asSharedFlow()

    /** The channel and programme now playing, as the emitters (NowPlaying*Emitter) send them. */
    val nowPlayingLineupFlow get() = channelChangeFlow
    val nowPlayingScheduleFlow get() = scheduleChangeFlow

    /** Ad start (AdPlayerMode) and end (SeriesContent) events. */
    val adEventFlow = MutableSharedFlow<Any>()

    /** The time of each lineup refresh; the lineup list redraws the programmes now on. */
    val timeFlow = MutableSharedFlow<Long>()

    /** Whether the lineup list's row of the channel now playing is in view (LineupUiHandler). */
    @JvmField var isLineupVisible = false

    /** Set while a channel change is announced and not yet done: the time label waits for it. */
    @JvmField var isAboutToPlay = false

    /** The bottom panel's clock row (layout_player_bottom_panel): live, or the programme's time. */
    @JvmField val bottomPanelHelper = BottomPanelHelper()

    /** Opens app pages by path (the favourites page). */
    @JvmField val router = PageRouter

    /** Whether the episodes panel sits in the container panel (else in the bottom sheet). */
    @JvmField val panelInContainer = AtomicBoolean(false)

    /** The episodes panel (layout_player_full_screen_vod_series). */
    fun panelBinding() = binding.fullScreenSeries

    /** A click in a panel counts as activity on the player. */
    fun onPanelAction() = channelPlayer.notifyPlayAreaTouch()

    /** A panel closed: the controls its opening hid come back. */
    fun onPanelClosed() = showControls()

    /** The container panel closed: the schedule it held starts over. */
    fun onPanelReset() { layoutCategorySchedule?.reset() }

    /** The page's first tab (the channel list). */
    fun showDefaultPage() { binding.viewPager.currentItem = 0 }

    /** Loads the lineups again. */
    fun reloadContent() = refreshLineup()

    /** Only the page's first announced channel sends screen_view. */
    @JvmField var isFirstScreenView = true

    /**
     * Holds two layers, the transparent default colour and the black ad colour. It becomes the
     * info bar's background in onViewCreated.
     */
    private val backgroundDrawableTransition: TransitionDrawable by lazy {
        TransitionDrawable(arrayOf<Drawable>(ColorDrawable(infoBarDefaultColor), ColorDrawable(infoBarAdColor)))
    }

    private val infoBarDefaultColor: Int by lazy { Color.TRANSPARENT }

    private val infoBarAdColor: Int by lazy { Color.BLACK }

    private val infoBarHighlightColor: Int by lazy { Color.WHITE }

    private var isFirstShow: Boolean = true

    /**
     * Adds when the channel is not a favourite, otherwise removes. An error offers a retry, a full
     * list offers to open the lineup, and a login-required result stays silent.
     */
    suspend fun toggleFavorite(dto: EpgLineupDTO?) {
        // The current state picks the branch. A retry from either failure notice calls
        // requestToggleFavorite, which checks the state again instead of repeating the same
        // action.
        val isFavorite = viewModel.hasFavorite(dto)
        if (!isFavorite) {
            // ErrorResult is matched by type and the FavoriteAction values by equality; each
            // notice lasts 3000 ms.
            when (viewModel.addFavorite(dto)) {
                is ErrorResult -> showSnackbar(
                    snackbarAnchor, getString(R.string.favorite_channel_add_failed), 3000L,
                    actionText = getString(R.string.global_retry),
                    onAction = { requestToggleFavorite(dto) }
                )

                FavoriteAction.LIMIT_REACHED -> showSnackbar(
                    snackbarAnchor, getString(R.string.favorite_channel_limit_reached), 3000L,
                    actionText = resources.getString(R.string.global_view),
                    onAction = { showLineupView() }
                )

                FavoriteAction.LOGIN_REQUIRED -> {}

                FavoriteAction.SUCCESS -> showSnackbar(
                    snackbarAnchor, getString(R.string.favorite_channel_added), 3000L,
                    subtitle = getString(R.string.favorite_channel_added_hint),
                    iconRes = R.drawable.ic_favorite_added
                )
            }
            return
        }
        when (viewModel.removeFavorite(dto)) {
            is ErrorResult -> showSnackbar(
                snackbarAnchor, getString(R.string.favorite_channel_remove_failed), 3000L,
                actionText = getString(R.string.global_retry),
                onAction = { requestToggleFavorite(dto) }
            )

            // These results show no notice when removing.
            FavoriteAction.LIMIT_REACHED, FavoriteAction.LOGIN_REQUIRED -> {}

            FavoriteAction.SUCCESS -> showSnackbar(snackbarAnchor, getString(R.string.favorite_channel_removed), 3000L)
        }
    }

    /**
     * Launches on the lifecycle scope and emits the result to favoriteState. With no replay, only
     * collectors active at that moment see it.
     */
    fun refreshFavoriteIcon(dto: EpgLineupDTO) {
        lifecycleScope.launch {
            favoriteStateFlow.emit(viewModel.hasFavorite(dto))
        }
    }

    /**
     * The channel number and title go to both the top info bar and the overlay. Without a
     * programme the info bar shows the "not available" string; otherwise it shows the title plus
     * subtitle.
     */
    fun setChannelInfoView(lineupDTO: EpgLineupDTO, scheduleDTO: EpgScheduleDTO?) {
        binding.topSplitRoot.channelTitle.text = lineupDTO.noAndTitle
        val noAndTitle = lineupDTO.noAndTitle
        overlayController.overlayBinding.channelTitle.text = noAndTitle
        if (scheduleDTO == null) {
            binding.topSplitRoot.scheduleTitle.text = resources.getString(R.string.schedule_not_available)
        } else {
            binding.topSplitRoot.scheduleTitle.text = scheduleDTO.getTitlePlusSubTitleWithSpace()
        }
    }

    override fun onSelectedItemChanged(quality: StreamInfo) {
        channelPlayer.selectQuality(quality)
    }

    /**
     * Tab order is channel list, programme guide, favourites, intro. showDefaultPage relies on the
     * channel list being at index 0.
     */
    override fun createDefaultList(): ArrayList<Any> {
        return arrayListOf(ChannelTab.channelList, ChannelTab.programGuide, ChannelTab.favorites, ChannelTab.intro)
    }

    /**
     * Each button changes the player's ratio and then re-marks the buttons. The last call marks
     * the ratio in force when the bindings arrive.
     */
    override fun onTabBindingsReady(binding: AspectRatioMenuBinding) {
        binding.fitButton.setOnClickListener {
            channelPlayer.setAspectRatio(AspectRatio.Fit)
            updateAspectRatioSwitchButton()
        }
        binding.fillButton.setOnClickListener {
            channelPlayer.setAspectRatio(AspectRatio.Fill)
            updateAspectRatioSwitchButton()
        }
        binding.originalButton.setOnClickListener {
            channelPlayer.setAspectRatio(AspectRatio.Original)
            updateAspectRatioSwitchButton()
        }
        updateAspectRatioSwitchButton()
    }

    override fun bindMenuClicks(binding: ScrollMenuBinding) {
        // super binds the shared rows first, so the labels and click listeners set below replace
        // its own for these rows.
        super.bindMenuClicks(binding)
        // the rows this page reads its own way carry its titles
        binding.subtitles.setText(getString(R.string.channel_menu_lineup))
        binding.audio.setText(getString(R.string.channel_menu_previous))
        binding.epg.setText(getString(R.string.channel_menu_schedule))
        binding.thirdItem.setText(getString(R.string.channel_menu_favorite))
        binding.epg.setOnClickListener {
            getCategoryScheduleLayout()?.let { lineupPanel.setContentView(it) }
        }
        binding.subtitles.setOnClickListener {
            showLineupView()
        }
        binding.audio.setOnClickListener {
            returnToPreviousChannel()
        }
        // Turning the favourite switch toggles the channel now playing; with no current lineup,
        // null is passed on.
        binding.thirdItem.onSwitchIconChangeListener = callback.AdCallback { _ ->
            requestToggleFavorite(currentLineup)
        }
        // Seeds the switch from the current channel's favourite state. Before any channel plays,
        // nothing is emitted.
        currentLineup?.let {
            refreshFavoriteIcon(it)
        }
    }

    /**
     * Touch evaluation runs only while the player area is visible.
     */
    override fun onPlayerAreaVisibleChanged(visible: Boolean) {
        if (visible) {
            channelPlayer.startTouchEvaluation()
        } else {
            channelPlayer.stopTouchEvaluation()
        }
    }

    override fun onPlayAreaTouch() {
        channelPlayer.notifyPlayAreaTouch()
    }

    /**
     * Moving the sheet counts as activity on the player, like a touch in its area.
     */
    override fun onBottomSheetStateChanged(newState: BottomSheetState) {
        super.onBottomSheetStateChanged(newState)
        channelPlayer.notifyPlayAreaTouch()
    }

    /**
     * The aspect ratio row's right text is the title of the player's current ratio.
     */
    override fun setContentState(binding: ScrollMenuBinding) {
        val title = channelPlayer.getAspectRatio().title
        binding.aspectRatio.setRightSubText(title)
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // A tab without a ChannelTab tag, null included, is not reported.
        val tag = tab.tag ?: return
        if (tag !is ChannelTab) {
            return
        }
        lifecycleScope.launch {
            tabSelectedFlow.emit(tag)
        }
    }

    /**
     * Always returns false, so the root touch listener never consumes the event and views below
     * still get it. The sleep timer restarts only on ACTION_DOWN, and only while the root view is
     * attached to a parent.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            if (view?.parent != null) {
                channelPlayer.sleepTimer.reset()
            }
        }
        super.onTouchEvent(ev)
        return false
    }

    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        // Only these three states are handled; any other value throws
        // NoWhenBranchMatchedException. Foreground enters full screen. Background first shows the
        // system bars and then leaves full screen.
        when (state) {
            NavigationState.FOREGROUND -> setFullScreenMode(true)
            NavigationState.BACKGROUND -> {
                setSystemBarsVisible("ChannelFragmentV2, onBackStackChanged(Empty)", true)
                setFullScreenMode(false)
            }

            NavigationState.INACTIVE -> setFullScreenMode(false)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            androidx.concurrent.futures.a.w("onKeyDown(", keyCode, ") KEYCODE_BACK, popFragment", "ChannelFragmentV2")
            // Back is consumed while the player is locked or when tryExitFullScreen() takes it.
            // Next, a visible or unknown sheet state is consumed by hiding the sheet. Only an
            // already hidden sheet closes an open panel, or falls through to the default handling.
            if (lockController.state.value is PlayerLockState.Locked || tryExitFullScreen()) {
                return true
            }
            val behavior = bottomSheetHelper.behavior
            if (behavior == null || behavior.state != BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetHelper.hide()
                return true
            }
            if (closeOpenedPanel()) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun requestToggleFavorite(dto: EpgLineupDTO?) {
        // The ChannelCoroutine step runs only after toggleFavorite has returned, in the same
        // coroutine.
        lifecycleScope.launch {
            toggleFavorite(dto)
            ChannelCoroutine(this@ChannelFragment, null).invoke(this, null)
        }
    }

    /**
     * Reported through scheduleClick; with no collector, the click is dropped.
     */
    fun onScheduleSelected(dto: EpgScheduleDTO) {
        lifecycleScope.launch {
            scheduleClickFlow.emit(dto)
        }
    }

    fun getCategoryScheduleLayout(): LayoutDateCategorySchedule? {
        // Created once and kept. Each call then resets it, marks it as outside the player, seeds
        // the programme now on and sets the click listener again, so every opening starts from the
        // reset state.
        if (layoutCategorySchedule == null) {
            layoutCategorySchedule = LayoutDateCategorySchedule(requireContext(), null)
        }
        layoutCategorySchedule?.setIsInPlayer(false)
        layoutCategorySchedule?.reset()
        layoutCategorySchedule?.setNowSchedule(nowScheduleDTO)
        layoutCategorySchedule?.setOnScheduleClickListener { lineup, schedule ->
            playSchedule(lineup, schedule)
        }
        return layoutCategorySchedule
    }

    fun getChannelBottomBarBinding(): ChannelBottomBarBinding {
        // Inflated once and cached. The controller is bound and its callbacks are reassigned on
        // every call, so the latest call's handlers are the ones in force.
        val bottomBarBinding = channelBottomBarBinding
            ?: DataBindingUtil.inflate<ChannelBottomBarBinding>(LayoutInflater.from(context), R.layout.widget_ch_up_down_btn, null, false).also { channelBottomBarBinding = it }
        bottomBarController.bind(bottomBarBinding)
        bottomBarController.onChannelNumberEntered = { number ->
            channelPlayer.switchToChannel(number)
        }
        // While the number bar shows, touch evaluation stops, and it resumes when the bar hides.
        // Each changed digit counts as activity on the player.
        bottomBarController.onShow = {
            channelPlayer.stopTouchEvaluation()
        }
        bottomBarController.onHide = {
            channelPlayer.startTouchEvaluation()
        }
        bottomBarController.onNumberChanged = { _ ->
            channelPlayer.notifyPlayAreaTouch()
        }
        bottomBarController.onNumberConfirmed = { number ->
            showChannelName(number)
        }
        return bottomBarBinding
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait the system bars hide for the immersive layout and show otherwise; in
        // landscape they always hide.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (bundleAtLayoutHomeIsEnableBackKey) {
                    setSystemBarsVisible("ChannelFragmentV2 : ORIENTATION_PORTRAIT, bundleIsEnableBackKey = true", false)
                } else {
                    setSystemBarsVisible("ChannelFragmentV2 : ORIENTATION_PORTRAIT, bundleIsEnableBackKey = false", true)
                }
                lifecycleScope.launch {
                    setPlayerInfoBarColorVisible(binding.adsContainerLayout.getAdObj() != null)
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                setSystemBarsVisible("ChannelFragmentV2 : ORIENTATION_LANDSCAPE", false)
            }
        }

        // Example: turning to portrait while an ad object is present paints the info bar black,
        // makes it clickable and leaves full screen; without an ad the bar goes transparent.
        // Landscape always goes transparent and full screen.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (binding.adsContainerLayout.getAdObj() == null) {
                    setPlayerInfoBarColorVisible(false)
                } else {
                    setPlayerInfoBarColorVisible(true)
                    setFullScreenMode(false)
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                setPlayerInfoBarColorVisible(false)
                setFullScreenMode(true)
            }
        }

        // The aspect ratio is applied again only when the view exists and the page is shown and
        // attached, so the video is laid out for the new size. The current value is passed back
        // unchanged.
        if (!isOnViewCreated) {
            Log.i("ChannelFragmentV2", "onConfigurationChanged isOnViewCreated block channelPlayer.setAspectRatio()")
            return
        }
        if (isHidden) {
            Log.i("ChannelFragmentV2", "onConfigurationChanged isHidden block channelPlayer.setAspectRatio()")
            return
        }
        if (isDetached) {
            Log.i("ChannelFragmentV2", "onConfigurationChanged isDetached block channelPlayer.setAspectRatio()")
            return
        }

        Log.d("ChannelFragmentV2", "onConfigurationChanged channelPlayer.setAspectRatio()")
        channelPlayer.setAspectRatio(channelPlayer.getAspectRatio())
    }

    override fun onDestroy() {
        // The size listener is removed before super.onDestroy. Both ad listeners come off before
        // release, so the player is released with none of this page's listeners attached.
        channelPlayer.setOnVideoSizeChangeListener(null)
        super.onDestroy()

        // Cancelling the lifecycle scope stops every collector and pending emit launched from this
        // fragment.
        lifecycleScope.cancel()
        channelPlayer.setOnAdEventListener(null)

        channelPlayer.adsPlayerView.removeAdEventListener(firebaseBridge)
        channelPlayer.adsPlayerView.removeAdEventListener(comScoreHelper)

        containerScrollHelper.clear()

        channelPlayer.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("ChannelFragmentV2", "onHiddenChanged($hidden)")

        // The player hears of the change, along with the pending channel request, before that
        // request is handled below.
        channelPlayer.onFragmentHidden(hidden, bundleCdnCodeOrChannelNumber)

        // Debug options are read again on each change, so an edited debug config applies the next
        // time the page shows.
        channelPlayer.setDebugViewVisible(DebugConfigHolder.debugConfig?.isEnablePlayerDebugView() ?: false)
        channelPlayer.isEnableCrazyMidRoll = DebugConfigHolder.debugConfig?.isCrazyMidRollVod() ?: false

        // The number bar is taken off its parent on every change, whether hidden or shown.
        channelBottomBarBinding?.let { removeFromParent(it.root) }

        applySleepTimer()

        if (hidden) {
            // Marks the page so that the next showChannelName call expands the scroll container
            // instead of showing a notice.
            isFragmentInitiated = true
            channelPlayer.onFragmentsShowOtherPageHiddenChannel()
        } else {
            // When shown: no request resumes the channel, and no channel playing switches to the
            // request. A request equal to the playing channel id or CDN code resumes; any other
            // request switches. Example: a request of "12" while channel id 12 plays resumes
            // without switching.
            if (bundleCdnCodeOrChannelNumber.isEmpty()) {
                channelPlayer.onFragmentsShowOtherPageShownChannel()
                return
            }
            val nowPlayingLineup = channelPlayer.getNowPlayingLineup()
            if (nowPlayingLineup == null) {
                channelPlayer.switchToChannel(bundleCdnCodeOrChannelNumber)
                bundleCdnCodeOrChannelNumber = ""
                return
            }
            if (nowPlayingLineup.channelId.toString() == bundleCdnCodeOrChannelNumber ||
                nowPlayingLineup.cdn == bundleCdnCodeOrChannelNumber
            ) {
                channelPlayer.onFragmentsShowOtherPageShownChannel()
                bundleCdnCodeOrChannelNumber = ""
                return
            }
            channelPlayer.switchToChannel(bundleCdnCodeOrChannelNumber)
            bundleCdnCodeOrChannelNumber = ""
        }
    }

    override fun onStart() {
        super.onStart()
        // Each guard only logs and leaves the player unstarted. A player not yet initialized is
        // also left alone.
        if (!isOnViewCreated) {
            Log.i("ChannelFragmentV2", "onActivityStart isOnViewCreated block channelPlayer.onStart()")
            return
        }
        if (isHidden) {
            Log.i("ChannelFragmentV2", "onActivityStart isHidden block channelPlayer.onStart()")
            return
        }
        if (isDetached) {
            Log.i("ChannelFragmentV2", "onActivityStart isDetached block channelPlayer.onStart()")
            return
        }
        if (!isPlayerInitialized) {
            return
        }
        channelPlayer.onStart()
    }

    override fun onStop() {
        super.onStop()
        if (!isOnViewCreated) {
            return
        }
        if (isHidden) {
            return
        }
        if (isDetached) {
            return
        }
        // The watch event for the current channel is sent first. Then the player stops, told
        // whether the activity is finishing.
        sendFirebaseVideoEvent(currentLineup)
        val isFinishing = requireActivity().isFinishing
        channelPlayer.onStop(isFinishing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        Log.d("ChannelFragmentV2", "readBundle $arguments")
        // Without arguments every bundle field keeps its default, and a missing string becomes
        // empty.
        if (arguments != null) {
            bundleHeadendId = arguments.getString("bundle_headend_id") ?: ""
            bundleCdnCodeOrChannelNumber = arguments.getString("bundle_cdn_code_or_channel_number", "") ?: ""
            bundleAtLayoutHomeIsEnableBackKey = arguments.getBoolean("bundle_key_is_enable_back_key", false)
            bundleEIndex = arguments.getInt("bundle_e_index", 0)
            bundleEContentId = arguments.getString("bundle_e_content_id", "") ?: ""
        }

        // The info bar starts on the two-layer transition background, and a click on it counts as
        // player activity.
        binding.topSplitRoot.topSplitPlayerContainer.background = backgroundDrawableTransition
        binding.topSplitRoot.topSplitPlayerContainer.setOnClickListener {
            channelPlayer.notifyPlayAreaTouch()
        }

        // Keeps topSplitListener's lock state in step with the lock controller while the lifecycle
        // is at least CREATED.
        repeatOnLifecycle(Lifecycle.State.CREATED) {
            lockController.state.collect { state ->
                topSplitListener.lockState = state
            }
        }

        // Each back key state from the view model tries to leave full screen.
        viewModel.collectBackKeyState { _ ->
            tryExitFullScreen()
        }

        // The root's touch listener goes through onTouchEvent, which restarts the sleep timer on a
        // press and never consumes the event.
        binding.root.setOnTouchListener { _, event -> onTouchEvent(event) }

        channelPlayer.setIsTvPlatform(false)
        channelPlayer.setPlayerLogcatTag("FragmentChannel")
        channelPlayer.setLiTVPlatform(LitvPlatform.Mobile)
        channelPlayer.setAdUrlsReplaceUtils(adUrlsReplaceUtils)

        val playerConstraintLayoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        // The kept player may still sit in a previous view's container. A View that has a parent
        // cannot be added again, so it is detached first.
        removeFromParent(channelPlayer)
        binding.player.addView(channelPlayer, playerConstraintLayoutParams)

        // Scroll flags of 0 keep the app bar from scrolling away. A layout params type other than
        // AppBarLayout.LayoutParams throws, which is logged and leaves the flags as they were.
        try {
            val layoutParams = binding.appBarLayout.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = 0
            binding.appBarLayout.layoutParams = layoutParams
        } catch (e: Exception) {
            com.bumptech.glide.l_2.f("set AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL exception ", e.message,
                "ChannelFragmentV2")
        }

        // The bottom panel is bound to both the listener and the clock helper, and the listener is
        // added to bottomSheetHelpers.
        val bottomNavigation = binding.bottomNavigation
        topSplitListener.bindBottomNav(bottomNavigation)
        bottomPanelHelper.binding = bottomNavigation
        bottomSheetHelpers.add(topSplitListener)

        lifecycleScope.launch {
            // A lineup click shows the channel name and switches by CDN code; playChannel reaches
            // the player through this path.
            lineupClick.collect { lineup ->
                showChannelName(lineup.noAndTitle)
                channelPlayer.switchToChannel(lineup.cdn)
            }
        }

        // Each refresh request (a lineup list opened empty, a lineup refresh) loads the categories
        // and the default category's lineups from the EPG database into the player's lineup list.
        lifecycleScope.launch {
            refreshRequest.collect { loadCategories() }
        }
        lifecycleScope.launch {
            viewModel.largeMobileBanners.collect(AdBannerCollector(this@ChannelFragment, 0))
        }

        // showChannelName expands and collapses this helper, which works on the bottom panel's
        // scroll container.
        containerScrollHelper.attachTo(ScrollTarget(binding.bottomNavigation.scrollContainer))

        channelPlayer.setOnVideoSizeChangeListener(ChannelBiLambda(this, 0))
        channelPlayer.setOnLogoClickListener(FragmentEventHandler(this, 4))

        channelPlayer.setDebugViewVisible(DebugConfigHolder.debugConfig?.isEnablePlayerDebugView() ?: false)
        channelPlayer.isEnableCrazyMidRoll = DebugConfigHolder.debugConfig?.isCrazyMidRollVod() ?: false

        // comScore
        channelPlayer.adsPlayerView.addAdEventListener(comScoreHelper)
        // firebase
        channelPlayer.adsPlayerView.addAdEventListener(firebaseBridge)

        channelPlayer.setCustomAdUiElements(CustomAdUiElements(requireContext(), R.layout.ad_ui_elements_player))

        // The ad container's visibility callback sets the info bar to the ad colour while an ad
        // shows and back to the default afterwards.
        val container: LiAdsAdContainer = channelPlayer.adsPlayerView.adContainer
        container.anchor = adAnchor
        container.callback = { visible -> setPlayerInfoBarColorVisible(visible) }

        channelPlayer.setOnAdEventListener(ChannelCallbackHolder(this))
        lifecycleScope.launch {
            // Only an AdPlayerMode event selects the ad colour; any other event, such as the end
            // event, restores the default.
            adEventFlow.collect { event -> setPlayerInfoBarColorVisible(event is AdPlayerMode) }
        }
        channelPlayer.setOnResolutionUiVisible { }
        // Each new resolution source is logged, and the player's resolutionSources are passed on.
        channelPlayer.setOnResolutionSourceReceiveListener { resolution ->
            Log.d("ChannelFragmentV2", "Resolution Source Changed: $resolution")
            FragmentEventHandler(this, 5).invoke(channelPlayer.getM3U8UseCaseOf().resolutionSources)
        }
        channelPlayer.setOnQualityChangeListener { _ ->
            channelPlayer.notifyPlayAreaTouch()
        }
        // An error message is shown through the same path as a channel name.
        channelPlayer.setOnErrorListener { message ->
            showChannelName(message)
        }
        channelPlayer.setOnChannelNotFoundListener { _ ->
            FragmentEventHandler(this, 7).invoke(currentLineup)
        }
        // Runs before the change listener below overwrites currentLineup, so it captures the
        // channel being left. returnToPreviousChannel depends on this order.
        channelPlayer.setOnChannelPendingChangeListener { lineup ->
            previousLineup = currentLineup
            // the case shows the name in its pill while a channel plays; the notice shows it too
            if (channelPlayer.playerState.isPlaying()) showChannelName(lineup.noAndTitle)
            ChannelFiveArgLambda(this, 0).invoke(false, lineup, channelPlayer.nowPlayingSchedule, "", null)
        }
        // currentLineup is replaced first, so the handlers below and the channelFlow collectors
        // see the new channel together with previousLineup.
        channelPlayer.setOnChannelChangeListener { lineup ->
            currentLineup = lineup
            lifecycleScope.launch { channelChangeFlow.emit(lineup) }
            ChannelFiveArgLambda(this, 1).invoke(lineup, channelPlayer.nowPlayingSchedule, "", null, previousLineup)
            ChannelCallable(this, 14).invoke()
        }
        // The programme now on is stored, emitted on scheduleFlow and written to the info bar for
        // the current channel.
        channelPlayer.setOnLiveScheduleUpdateListener { schedule ->
            nowScheduleDTO = schedule
            lifecycleScope.launch { scheduleChangeFlow.emit(schedule) }
            currentLineup?.let { setChannelInfoView(it, schedule) }
        }
        channelPlayer.setOnContentPlayerPositionChangeListener { position, duration -> ChannelBiLambda(this, 1).invoke(position, duration) }

        // The immersive layout shows the back button and hides the system bars from the start.
        val isEnableBackKey = bundleAtLayoutHomeIsEnableBackKey
        overlayController.bind(binding.toolbar)
        overlayController.isImmersive = isEnableBackKey
        if (isEnableBackKey) {
            binding.toolbar.backButton.visibility = View.VISIBLE
            setSystemBarsVisible("channel immerse", false)
        }

        binding.topSplitRoot.startButton.setOnClickListener {
            returnToPreviousChannel()
        }
        // the label row's share word is the VOD page's: the channel page shares nothing
        binding.topSplitRoot.labelCountView.visibility = View.GONE
        binding.topSplitRoot.endButton.setOnClickListener { }
        // The info bar's end button opens the channel list, and its start button returns to the
        // previous channel.
        binding.topSplitRoot.endButton.setOnClickListener {
            showLineupView()
        }

        // The overlay, the player controls and the info bar item all lead to the same few actions:
        // the channel list, a refresh, the previous channel and the favourite toggle.
        overlayController.onChannelListClick = { showLineupView() }
        overlayController.onRefreshClick = { refreshLineup() }
        overlayController.onReturnClick = { returnToPreviousChannel() }
        // the top bar's more icon opens the more menu (the info bar's end button opens the lineup here)
        toolBarHandler.onMenuClick = { showMenuNotice() }

        playerControls.onFavoriteClick = { requestToggleFavorite(currentLineup) }
        playerControls.onLineupClick = { showLineupView() }
        playerControls.onReturnClick = { returnToPreviousChannel() }

        topSplitListener.onItemClick = { _ ->
            showLineupView()
        }

        applySleepTimer()

        channelPlayer.setLiTVPlatform(LitvPlatform.Mobile)

        // Without a headend id in the arguments, the view model's id, read from the config now, is
        // used.
        if (bundleHeadendId.isEmpty()) {
            bundleHeadendId = viewModel.defaultHeadendId
        }

        Log.d("ChannelFragmentV2", "init ")
        // The cast requires the view model's store to be a DefaultChannelDataManager. Its data
        // source is built from the activity before the player receives it.
        val channelDataManager = viewModel.descriptionStore
        val activity = requireActivity()
        val dataManager = channelDataManager as DefaultChannelDataManager
        dataManager.setDataSource(dataManager.createDataSource(activity))
        channelPlayer.setChannelDataManager(dataManager)
        // Once the group lineup is ready, a refresh request loads the categories into the lineup
        // list.
        channelPlayer.setOnGroupLineupReadyListener { _ ->
            refreshLineup()
        }
        // The requested channel argument is used once, by the first load.
        channelPlayer.requestedChannel = bundleCdnCodeOrChannelNumber
        bundleCdnCodeOrChannelNumber = ""
        // The first lineup loaded becomes currentLineup, and the banner then loads in a coroutine.
        channelPlayer.loadGroupLineup(bundleHeadendId) { lineup ->
            currentLineup = lineup
            // FragmentEventHandler case 2 (InitViewCreatedAction) would also switch to the argument emptied above
            // (查無此台); requestedChannel plays the channel asked for, so only its banner load is handed on
            lifecycleScope.launch { loadBanner(viewModel) }
        }
    }

    fun applySleepTimer() {
        // a debug config may override the one hour default
        val sleepTimeForChannel = DebugConfigHolder.debugConfig?.getSleepTimeForChannel() ?: 3600000L
        // A zero or negative limit turns the timer off and drops its listener.
        if (sleepTimeForChannel <= 0L) {
            channelPlayer.setSleepTimeLimit(0L)
            channelPlayer.setSleepTimeLimitListener(null)
            return
        }
        // This is called from onViewCreated and onHiddenChanged, so each showing sets the limit
        // and listener anew.
        channelPlayer.setSleepTimeLimit(sleepTimeForChannel)
        // When the limit is reached, playback is handled as if another page hid the channel, and
        // a reminder asks the viewer to take a break; its button plays on.
        channelPlayer.setSleepTimeLimitListener {
            channelPlayer.onFragmentsShowOtherPageHiddenChannel()
            ChannelCallable(this, 6).invoke()
        }
    }

    fun returnToPreviousChannel() {
        val previous = previousLineup
        // With no previous channel, only a log line is written.
        if (previous == null) {
            Log.i("ChannelFragmentV2", "onChannelReturn() fail, previous is null")
            return
        }
        // Switching by CDN code fires the pending listener, which sets previousLineup to the
        // channel being left. Repeated returns therefore alternate: watching B after A, one return
        // plays A and the next plays B again.
        showChannelName(previous.noAndTitle)
        playerPanel.collapse()
        channelPlayer.switchToChannel(previous.cdn)
    }

    /**
     * A click on a schedule entry: the player plays that programme of the lineup (a VOD or
     * playout channel's entry), the schedule view marks it and scheduleClick reports it.
     */
    fun playSchedule(lineup: Any?, schedule: Any?) {
        // A schedule that is not an EpgScheduleDTO stops here. A lineup that is not an
        // EpgLineupDTO skips playback, but the view is still marked and the click reported.
        // Playback uses the category from createCategoryAll().
        val dto = schedule as? EpgScheduleDTO ?: return
        (lineup as? EpgLineupDTO)?.let { channelPlayer.playSchedule(EpgCategoryDTO.createCategoryAll(), it, dto) }
        layoutCategorySchedule?.setNowSchedule(dto)
        onScheduleSelected(dto)
    }

    fun setLineupVisible(visible: Boolean) {
        // Stores the flag only; no view changes here.
        isLineupVisible = visible
    }

    /** Shows the channel now playing: its info bar and favourite icon. */
    fun updateCurrentLineup(lineup: EpgLineupDTO) {
        setChannelInfoView(lineup, nowScheduleDTO)
        refreshFavoriteIcon(lineup)
    }

    fun refreshLineup() {
        // Goes through refreshRequest so that the collector in onViewCreated runs loadCategories.
        // A request made before that collector starts is dropped.
        lifecycleScope.launch {
            refreshRequestFlow.emit(Unit)
        }
    }

    fun playChannel(dto: EpgLineupDTO) {
        // Works like a lineup click: the collector shows the name and switches by CDN code.
        lifecycleScope.launch {
            lineupClickFlow.emit(dto)
        }
    }

    fun sendFirebaseVideoEvent(dto: EpgLineupDTO?) {
        // Each of these early returns leaves the play time tracker as it is.
        if (dto == null) {
            Log.i("ChannelFragmentV2", "onSendFirebaseVideoEvent fail, nowPlayingLineup is null")
            return
        }
        val channelId = dto.channelId
        // Channel ids of zero or below are not reported.
        if (channelId <= 0) {
            Log.i("ChannelFragmentV2", "onSendFirebaseVideoEvent fail, chNumber <= 0, chNumber = $channelId")
            return
        }
        val name = dto.name
        if (name.isNullOrEmpty()) {
            com.bumptech.glide.l_2.f("onSendFirebaseVideoEvent fail, chTitle isNullOrEmpty, chTitle = ", name,
                "ChannelFragmentV2")
            return
        }
        val contentTotalPlayTime = channelPlayer.getContentTotalPlayTime()
        // Play time of 30000 ms or less counts as too short, so the tracker is replaced and
        // nothing is sent. Example: 30000 ms is dropped and 30001 ms is sent.
        if (contentTotalPlayTime <= 30000L) {
            Log.i(
                "ChannelFragmentV2",
                "onSendFirebaseVideoEvent fail," + dto.noAndTitle + " playTime = " + contentTotalPlayTime +
                    " < 30000(30sec)"
            )
            channelPlayer.playTimeTracker = PlayTimeTracker()
            return
        }
        // Long division drops the remainder, so 95500 ms gives 95 before the conversion.
        val totalTimeSec = com.bumptech.glide.f_2.P(contentTotalPlayTime / 1000L)
        Log.e("ChannelFragmentV2", "onSendFirebaseVideoEvent : " + dto.noAndTitle + ", playTime sec = " + totalTimeSec)
        val context = requireContext()
        // Example: channel 12 named News gives content_name "12 | News". time_min comes from
        // AnalyticsEvents, and total_time is the seconds value above.
        val contentName = "$channelId | $name"
        val timeMin = AnalyticsEvents.createTimeMinStringFromTotalPlayTimeMillis(contentTotalPlayTime)
        liTVConfig.getPuid()
        val bundle = Bundle()
        bundle.putString("content_name", contentName)
        bundle.putString("time_min", timeMin)
        bundle.putInt("total_time", totalTimeSec)
        Log.d(
            "FirebaseLogMobile",
            "send firebase event : channel_event, bundle = " + FirebaseLogs.logEvent(context, "channel_event", bundle, bundle)
        )
        // The tracker is replaced after sending, so the next event is measured by a new tracker.
        channelPlayer.playTimeTracker = PlayTimeTracker()
    }

    fun updateAspectRatioSwitchButton() {
        // Every button is cleared, then the one for the current ratio is selected. Without
        // binding2, no button is marked.
        clearTabSelection()
        when (channelPlayer.getAspectRatio()) {
            AspectRatio.Fit -> binding2?.fitButton?.isSelected = true
            AspectRatio.Fill -> binding2?.fillButton?.isSelected = true
            AspectRatio.Original -> binding2?.originalButton?.isSelected = true
        }
    }

    fun setNowScheduleToCategoryScheduleView(
        lineupDTO: EpgLineupDTO,
        nowLineupDTO: EpgLineupDTO?,
        schedule: LayoutDateCategorySchedule
    ) {
        // When the CDN code matches the channel now playing, the cached programme is used at once.
        // Otherwise the programme is fetched in a coroutine and set when it arrives.
        if (nowLineupDTO != null && nowLineupDTO.cdn == lineupDTO.cdn) {
            Log.d("ChannelFragmentV2", "setNowScheduleToCategoryScheduleView( $nowScheduleDTO)")
            schedule.setNowSchedule(nowScheduleDTO)
        } else {
            lifecycleScope.launch {
                schedule.setNowSchedule(viewModel.fetchSchedule(lineupDTO))
            }
        }
    }

    fun setPlayerInfoBarColorVisible(visible: Boolean) {
        Log.e("ChannelFragmentV2", "setPlayerInfoBarColorVisible($visible)")
        // The bar is clickable only while it has the ad colour.
        if (visible) {
            binding.topSplitRoot.topSplitPlayerContainer.setBackgroundColor(infoBarAdColor)
        } else {
            binding.topSplitRoot.topSplitPlayerContainer.setBackgroundColor(infoBarDefaultColor)
        }
        binding.topSplitRoot.topSplitPlayerContainer.isClickable = visible
    }

    fun showLineupView() {
        // The view and its config are set up once, but its listeners are set again on each call.
        if (layoutChannel == null) {
            val lineup = LayoutChannelLineup(requireContext(), null)
            layoutChannel = lineup
            lineup.setLiTVConfig(liTVConfig)
        }
        layoutChannel?.setIsInPlayer(true)
        // Category and schedule-title loads run in coroutines on the lifecycle scope.
        layoutChannel?.setOnCategoryClickLoadLineupListener { category ->
            lifecycleScope.launch { CategoryLineupLoader(this@ChannelFragment, category) }
        }
        layoutChannel?.setOnLineupItemClickListener(FragmentEventHandler(this, 16))
        layoutChannel?.setOnLineupRightIconClickListener { lineup ->
            requestToggleFavorite(lineup)
        }
        layoutChannel?.setOnBindScheduleListener { title, lineup ->
            lifecycleScope.launch { ScheduleTitleLoader(this@ChannelFragment, lineup, title) }
        }
        // An empty list triggers a refresh, and its items arrive later through the refresh
        // collector.
        if (layoutChannel?.hasLineupItems() == false) {
            lifecycleScope.launch {
                refreshRequestFlow.emit(Unit)
            }
        }
        // Not null here, since it was created above.
        val lineupLayout = layoutChannel!!
        lineupLayout.setCurrentSchedule(nowScheduleDTO)
        lineupLayout.setCurrentLineup(currentLineup)
        // The list goes into the lineup panel, which cannot be dragged and starts collapsed, while
        // the player panel expands.
        lineupPanel.setContentView(lineupLayout)
        lineupPanel.setDraggable(false)
        lineupPanel.setExpanded(false)
        playerPanel.expand()
        lineupLayout.onChannelChanged()
        // A task on the list is posted to run 200 ms later.
        lineupLayout.postDelayed(androidx.constraintlayout.helper.widget.a(lineupLayout, 17), 200L)
    }

    fun showChannelName(name: String?) {
        val scrollHelper = containerScrollHelper
        // If the container is expanded, it collapses and the name is not shown. After the page has
        // been hidden, the first call expands the container and clears the flag. Otherwise the
        // name shows as a notice for 4000 ms.
        if (scrollHelper.isExpanded()) {
            scrollHelper.collapse()
        } else {
            if (isFragmentInitiated) {
                isFragmentInitiated = false
                scrollHelper.expand()
                return
            }
            showSnackbar(snackbarAnchor, name, 4000L)
        }
    }

    /** Hides the channel list when it shows, otherwise shows it. */
    fun toggleLineup() {
        if (layoutChannel?.isShown == true) lineupPanel.hide() else showLineupView()
    }

    companion object {
        const val state_play = "play"
        const val REQUEST_NONE = 0

        /**
         * Loads the programme now on of the lineup (without one, of the channel now playing), so the
         * views refreshed next show it.
         */
        @JvmStatic
        suspend fun loadLineup(fragment: ChannelFragment, lineup: EpgLineupDTO?) {
            // With neither lineup, nothing is fetched and nowScheduleDTO keeps its value.
            val target = lineup ?: fragment.currentLineup ?: return
            fragment.nowScheduleDTO = fragment.viewModel.fetchSchedule(target)
        }

        /** Static the compiled helpers read before they call into the fragment; nothing else reads it. */
        @JvmField
        val STATIC_FLAG = 0

        /**
         * Equal to STATIC_FLAG, which is 0.
         */
        @JvmField
        val serial = STATIC_FLAG
    }
}
