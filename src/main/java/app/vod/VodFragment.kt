/*
 * Drives the video-on-demand page: it holds the programme and series being shown, a player view
 * with its panels and menus, and a cast sender, and it routes player, panel and menu callbacks
 * into its own handlers. onViewCreated wires the player, cast and panel listeners, reads the
 * launch arguments and calls initContent last. initContent either resumes the current series or
 * resets the player UI and runs InitSeriesCoroutine on the view model's IO dispatcher; loadPreroll
 * later starts playback. Episode and link clicks pause or stop the player before loading new
 * content. Lifecycle callbacks pause, resume or stop the player, and onDestroy clears player and
 * cast listeners before releasing the player.
 */
package app.vod

import com.pritedor.lib.api.sections.obj.Action as ActionItem
import app.ad.ui.CustomAdUiElements
import app.adurl.LegacyUrlReplacer as AdUrlsReplaceUtils
import app.analytics.AnalyticsEvents
import app.util.removeFromParent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.NavigationState
import app.databinding.AspectRatioMenuBinding
import app.databinding.ScrollMenuBinding as SettingMenuBinding
import app.databinding.ScrollMenuFullBinding as SpeedMenuBinding
import app.bookmark2.CastSender as CastSenderUtils
import castlistener.CastStateListener
import com.google.android.gms.cast.framework.CastContext
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import com.normedex.tyt.mobile.ui.layout.LayoutCategoryLazyLoadMetaUI
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries
import com.pritedor.lib.api.sections.obj.Meta
import ads.instream.ContentPlayerEvent as PlayState
import annotations.debugConfig
import controller.AdContainerListener
import controller.ControllerHidden
import controller.ControllerShown
import controller.ControllerVisibility
import controller.PanelActionListener
import controller.PlayerLockedState
import controller.PlayerPausedState
import controller.PlayerPlayingState
import app.vod2.VodInfoTagItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.uri.chain.DefaultChain
import app.uri.chain.VodChain
import logging.AppLog
import navigation.BackStackStates
import app.player4.ScaleMode
import app.player4.PlaybackSpeed
import app.player4.ProgramRepository
import app.layout.filter.CategorySelectLambda
import app.layout.filter.LayoutCategoryDataModel
import app.layout.filter.LayoutVodPlayer
import resolution.StreamInfo
import app.player.PlayerMode
import mobile.MobileProgramInfo
import segment.SegmentSyncGoogleCastStatus
import tyt.mobile.model.Episode
import tyt.mobile.model.Series
import app.network.ServiceProvider
import app.fragment.EmptyTouchListener as ConsumeTouchListener
import app.stats.PlayTimeTracker
import uihelper.ActionHandler
import app.ui.widget.PillButtonController
import app.ads.AdUtils
import util.UiUtils
import app.util.isTablet
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.ui.widget.BottomSheetController
import app.usecase.TytPrefUtils
import app.bookmark.BookmarkRepository
import app.epg.schedule.SearchResultGridAdapter
import app.layout.filter.PlayerError
import app.network.ErrorMapper
import app.epg.schedule.EpisodeMode
import formatter.TitleFormatter
import app.vod.VodFragmentAction as FragmentAction
import app.vod.VodStateHandler as FragmentCallback
import app.vod.VodFragmentBiAction as PlayerListener

/**
 * The content identity lives in seriesId, seasonId and episodeId. programInfo and seriesInfo start
 * null, and each reader in this class returns early or hides controls while they are null.
 */
class VodFragment : BaseInjectedFragment() {

    /**
     * Created in onViewCreated. handleAutoPlay, onPause and onStart read it, so calling any of
     * them before the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var castSenderUtils: CastSenderUtils
    /**
     * Filled from the launch arguments or by initContent, and passed on to InitSeriesCoroutine
     * with the three ids.
     */
    var bundleIsForceEpisode: Boolean? = null
    /**
     * Set true by the launch arguments or by initContent when a focus time of zero or more is
     * given. handleAutoPlay consumes it by resetting it to false before it loads the preroll.
     */
    var bundleIsAutoPlay = false
    lateinit var serviceProvider: ServiceProvider
    /**
     * Handed to the player as its VOD data manager in onViewCreated.
     */
    lateinit var programRepository: ProgramRepository
    /** Injected with programRepository (BaseInjectedFragment): preferences and bookmarks. */
    lateinit var tytPrefUtils: TytPrefUtils
    lateinit var bookmarkRepository: BookmarkRepository
    /**
     * The programme on screen. initContent compares its seriesId with the requested one to choose
     * between resuming and a full reload.
     */
    @JvmField var programInfo: MobileProgramInfo? = null
    /**
     * findNextEpisode and refreshBottomPanelUI find no next episode, or hide both side functions,
     * while this is null.
     */
    @JvmField var seriesInfo: Series? = null
    lateinit var cachedList: List<*>
    var mbIsLoadPrerollFinish = false
    var mbIsLogin = false
    var mbIsNeedShowTimeshiftTipDialog = false
    @JvmField var layoutVodSeries: LayoutVodSeries? = null
    /**
     * onEpisodeClick raises this flag before it starts loading and returns early while it is
     * raised, so a second tap during a change is ignored.
     */
    var isEpisodeChanging = false
    var playerMode: PlayerMode = PlayerMode.Local
    val mGlideMgr = com.bumptech.glide.e_2(18, null)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
    /**
     * Empty strings stand for an absent launch argument. initContent overwrites all three ids on
     * each call, before it checks whether a reload is needed.
     */
    var seriesId = ""
    var seasonId = ""
    var episodeId = ""
    /**
     * -1 means no start position. Any value of zero or more is applied once through setFocusTime
     * and then reset to -1, by initContent or by loadPreroll. It is also initContent's default
     * focusTime.
     */
    var bundleFocusTime = -1L
    /**
     * Built on first access through FragmentAction action 0. playerView casts the result.
     */
    private val playerViewHolder by lazy(FragmentAction(this, 0))
    private val mAdUrlsReplaceUtils by lazy(FragmentAction(this, 2))
    /**
     * Private mutable flows exposed only as read-only shared flows, so only this class emits into
     * them.
     */
    private val _uiEvent = MutableSharedFlow<Any>()
    val uiEvent = _uiEvent.asSharedFlow()
    private val _playerEvent = MutableSharedFlow<Any>()
    val playerEvent = _playerEvent.asSharedFlow()
    val toastEvent = MutableSharedFlow<Any>().asSharedFlow()
    /**
     * Accumulates played time for the analytics event. It is replaced with a fresh tracker only
     * after a successful send.
     */
    @JvmField var playTimeCounter = PlayTimeTracker()
    /**
     * Scoped to this fragment, so it and its viewModelScope outlive the fragment's view.
     */
    val viewModel: VodViewModel by viewModels()
    val segmentSyncGoogleCastStatusToVodViewModel = SegmentSyncGoogleCastStatus()
    private val bottomSheetLazyLoadMeta by lazy(FragmentAction(this, 3))
    @JvmField val lazyAdLayout = lazy(FragmentAction(this, 4))
    private val relatedItems = ArrayList<Any>()
    /** What the page's tabs follow: each programme and series as it arrives, and the episode display mode. */
    @JvmField val programInfoFlow = MutableSharedFlow<MobileProgramInfo>()
    @JvmField val seriesInfoFlow = MutableSharedFlow<Series>()
    @JvmField val episodeFlow = MutableSharedFlow<EpisodeMode>()
    /** The related programmes last received; the related tab starts from them. */
    @JvmField var relatedList: List<Any?>? = null
    @JvmField val titleFormatter = TitleFormatter()
    /** The recommendations grid of the bottom sheet (shown in lazyAdLayout). */
    @JvmField val recommendAdapter = SearchResultGridAdapter()
    /** The page's bottom sheet (recommendations, a tag's programmes) over the coordinator layout. */
    lateinit var bottomSheetController: BottomSheetController
    /** The series and info tabs' clicks (set in onViewCreated). */
    val seriesPanel = VodSeriesPanel()
    val infoPanel = VodInfoPanel()
    /** screen_view is sent once per page; the R18 gate is not rebuilt while it shows; playback started for this programme. */
    @JvmField var isScreenViewSent = false
    @JvmField var isR18DialogShowing = false
    @JvmField var isPlaybackStarted = false
    /** The hot recommendations grid a taken-down programme's page shows in its place. */
    @JvmField val relatedAdapter = SearchResultGridAdapter()
    /**
     * Raised when the ad safety fired for the current URL; the next Playing turns it into the
     * landscape ad dismiss flag, which Idle and Loading clear.
     */
    @JvmField var adSafetyFiredForUrl = false
    @JvmField val landscapeAdDismissFlag = java.util.concurrent.atomic.AtomicBoolean()
    /** Why the play-next list shows: COMPLETED once the programme has played to its end. */
    @JvmField var playbackState: PlayerError? = null
    /** SHOWN once the play-next panel has been asked for. */
    @JvmField var playNextState: playnext.PlayNextState? = null
    /** Raised to bring the bottom bar back in once the running seek completes. */
    @JvmField var showControlsPending = false
    /** Opens app pages by path (the favourites). */
    @JvmField val router = app.channel.PageRouter
    /** The player panels and trackers under the names the page's handlers use. */
    @JvmField val centerPanel = bottomControls
    @JvmField val countdownPanel = lockControls
    @JvmField val hideController = controlBarAnimator
    /** The bottom bar's progress and texts (bound in onViewCreated, as on the channel page). */
    @JvmField val bottomPanelHelper = app.player.BottomPanelHelper()
    fun getComScoreTracker() = comScoreHelper
    fun getContentState() = orientationState.value
    /** Turns error codes into the page's errors (the view model's mapper). */
    val errorFactory: ErrorMapper
        get() = viewModel.repository

    /**
     * The first read builds the view through the lazy holder. A holder of any other type throws
     * ClassCastException here.
     */
    val playerView: LayoutVodPlayer
        get() = playerViewHolder as LayoutVodPlayer

    companion object {
        private const val TAG = "FragmentVod"
        const val REQUEST_NONE = 0

        // Starts the preroll when a cast session is connected or auto play was requested.
        @JvmStatic
        fun handleAutoPlay(fragment: VodFragment) {
            if (fragment.castSenderUtils.isCastConnected()) {
                val isConnected = fragment.castSenderUtils.isCastConnected()
                fragment.topPanel.isCastConnected = isConnected
                fragment.bottomPanel.isCastConnected = isConnected
                fragment.bundleIsAutoPlay = false
                // The bottom progress bar is hidden before playback starts in both branches.
                fragment.setBottomProgressBarVisible(false)
                fragment.loadPreroll()
            } else if (fragment.bundleIsAutoPlay) {
                fragment.bundleIsAutoPlay = false
                fragment.setBottomProgressBarVisible(false)
                fragment.loadPreroll()
            } else {
                fragment.bundleFocusTime = -1L
            }
        }

        @JvmStatic
        fun refreshBottomPanelUI(fragment: VodFragment) {
            val programInfo = fragment.programInfo
            val bottomPanel = fragment.bottomPanel
            if (programInfo == null) {
                Log.d(TAG, "refreshBottomPanelUI tytProgramInfo = null, setRightFunctionVisible(false)")
                bottomPanel.isRightFunctionVisible = false
                bottomPanel.refreshFunctionVisible()
                bottomPanel.isLeftFunctionVisible = false
                bottomPanel.refreshFunctionVisible()
            } else {
                val series = fragment.seriesInfo
                if (series == null) {
                    Log.d(TAG, "refreshBottomPanelUI tytSeries = null, setLeftFunctionVisible(false)")
                    bottomPanel.isLeftFunctionVisible = false
                    bottomPanel.refreshFunctionVisible()
                    bottomPanel.isRightFunctionVisible = false
                    bottomPanel.refreshFunctionVisible()
                } else if (!series.hasEpisodes()) {
                    Log.d(
                        TAG,
                        "refreshBottomPanelUI tytSeries.hasEpisode() = false, setLeftFunctionVisible(false), setRightFunctionVisible(false)"
                    )
                    bottomPanel.isRightFunctionVisible = false
                    bottomPanel.refreshFunctionVisible()
                    bottomPanel.isLeftFunctionVisible = false
                    bottomPanel.refreshFunctionVisible()
                } else if (series.findNextEpisode2(programInfo.seasonId, programInfo.contentId) == null) {
                    Log.d(TAG, "refreshBottomPanelUI findNextEpisode = null, setRightFunctionVisible(false)")
                    bottomPanel.isLeftFunctionVisible = true
                    bottomPanel.refreshFunctionVisible()
                    bottomPanel.isRightFunctionVisible = false
                    bottomPanel.refreshFunctionVisible()
                } else {
                    bottomPanel.isLeftFunctionVisible = true
                    bottomPanel.refreshFunctionVisible()
                    bottomPanel.isRightFunctionVisible = true
                    bottomPanel.refreshFunctionVisible()
                }
            }
        }

        @JvmStatic
        fun resetControllerBackground(fragment: VodFragment) {
            fragment.binding.layoutTopBar.topBarContainer.setBackgroundResource(R.drawable.bg_player_top_bar_r18)
            fragment.binding.layoutBottomBar.bottomBarContainer.setBackgroundResource(R.drawable.bg_player_video_r18)
            fragment.binding.layoutTopBar.topBarContainer.postInvalidate()
            fragment.binding.layoutBottomBar.bottomBarContainer.postInvalidate()
        }
    }

    /**
     * Stores the requested ids and hides the ad banner and play-end layout. It then either
     * re-shows the current series or starts a full reload. The reload clears the overlay, subtitle
     * and message, hides the four menus, stops playback and launches InitSeriesCoroutine on the
     * view model's IO dispatcher. Example: focusTime 90000 turns on auto play, sets the player's
     * focus time to 90000 and resets bundleFocusTime to -1.
     */
    fun initContent(
        seriesId: String,
        seasonId: String,
        episodeId: String,
        isForceEpisode: Boolean? = false,
        isForceInit: Boolean = false,
        focusTime: Long = bundleFocusTime
    ) {
        this.seriesId = seriesId
        this.seasonId = seasonId
        this.episodeId = episodeId
        bundleIsForceEpisode = isForceEpisode
        setAdBannerVisible(false)
        binding.layoutPlayEnd.setVisibility(View.GONE)
        val programInfo = this.programInfo
        // A same-series call without isForceInit is treated as showing the current content again.
        // Nothing is reloaded and the player resumes through onHiddenChanged(false). On the first
        // call programInfo is null, so the load path always runs.
        if (programInfo != null && programInfo.seriesId == seriesId && !isForceInit) {
            onHiddenChanged(false)
            Log.i(
                TAG,
                "init blocked, target seriesId = $seriesId, current seriesId = ${programInfo.seriesId}, same block "
            )
            // The banner hidden above comes back only when an ad object is already loaded.
            if (binding.adBanner.getAdObj() != null) {
                setAdBannerVisible(true)
            }
        } else {
            lifecycleScope.launch { clearState() }
            playerView.hideOverlay()
            playerView.hideSubtitle()
            playerView.setInitialViewVisible(true)
            playerView.setPlayIconVisible(false)
            playerView.showMessage("", false)
            binding.layoutTopBar.topBarContainer.setBackgroundResource(R.drawable.bg_player_top_bar_r18)
            binding.layoutBottomBar.bottomBarContainer.setBackgroundResource(R.drawable.bg_player_video_r18)
            setBottomProgressBarVisible(false)
            playerView.setProgressBarVisible(true)
            playerView.stopPlayback()
            settingPanel.hide()
            speedPanel.hide()
            aspectPanel.hide()
            sheetPanel.hide()
            // The default -1 skips this block, so the current bundleIsAutoPlay value is left as it
            // is.
            if (focusTime >= 0L) {
                bundleIsAutoPlay = true
                playerView.setFocusTime(focusTime)
                bundleFocusTime = -1L
            }
            val viewModel = this.viewModel
            // The coroutine receives the fields assigned at the top of this method, not
            // programInfo's ids.
            val loadJob = InitSeriesCoroutine(this.seriesId, this.seasonId, this.episodeId, bundleIsForceEpisode, viewModel)
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) { loadJob.run() }
        }
    }

    /**
     * While a cast session is connected and the receiver is not playing an ad, the remote media
     * client's stream duration is used. That needs casting enabled by both flags and a client that
     * is currently playing; if any check fails, the value stays -1. A remote value of zero or
     * less, or no cast session, falls back to the local player core. Example: a connected session
     * whose client is paused gives -1, so the local duration is returned.
     */
    override fun getContentDuration(): Long {
        val player = playerView
        val castSender = player.castSender
        var duration: Long
        if (castSender != null) {
            val senderUtils = castSender as CastSenderUtils
            if (senderUtils.isCastConnected() && !senderUtils.isRemotePlayingAd()) {
                duration = -1L
                if (!CastSenderUtils.ENABLE_CAST_FEATURE) {
                    Log.i(
                        senderUtils.getLogTag(),
                        "getRemotePlayerPosition return -1, cause by IS_ENABLE_CAST_FEATURE = false"
                    )
                } else if (!senderUtils.isEnableGoogleCastFunction) {
                    Log.i(
                        senderUtils.getLogTag(),
                        "getRemotePlayerPosition return -1, cause by IS_ENABLE_CAST_FEATURE = true but isEnableGoogleCastFunction = false"
                    )
                } else {
                    val client = senderUtils.getRemoteMediaClient2()
                    if (client == null) {
                        Log.i(
                            senderUtils.getLogTag(),
                            "getRemotePlayerPosition return -1, cause by remoteMediaClient = null"
                        )
                    } else if (client.isPlaying) {
                        duration = client.streamDuration
                    }
                }
                // Only a positive remote duration is returned; -1 or 0 falls through to the local
                // player's duration.
                if (duration > 0L) {
                    return duration
                }
            }
        }
        duration = player.playerBinding.playerCore.duration2
        return duration
    }

    /**
     * Sends the video analytics event only when the programme has a non-empty content type and
     * headline and more than 30 seconds have played. A null content type or headline is logged and
     * nothing is sent. Any exception during the send is logged and the tracker is kept.
     */
    fun onStartSendFirebaseVideoEvent() {
        val programInfo = this.programInfo
        if (programInfo == null) {
            Log.i(TAG, "onStartSendFirebaseVideoEvent fail, programInfo is null")
            return
        }
        val contentType = programInfo.contentType
        if (contentType != null && contentType.length != 0) {
            val title = programInfo.headline
            if (title != null && title.length != 0) {
                val playTime = playTimeCounter.playTime
                // The check is <=, so exactly 30000 ms is still rejected and a send needs at least
                // 30001 ms.
                if (playTime <= 30000L) {
                    Log.i(TAG, "onStartSendFirebaseVideoEvent fail, playTime = $playTime < 30000(30sec)")
                    return
                }
                try {
                    // Integer division truncates, so 95999 ms gives 95 seconds.
                    val playSeconds = com.bumptech.glide.f_2.P(playTime / 1000L)
                    val context = requireContext()
                    // A programme with no provider reports an empty channel name.
                    val channelName = programInfo.provider?.name ?: ""
                    val formattedPlayTime = AnalyticsEvents.createTimeMinStringFromTotalPlayTimeMillis(playTimeCounter.playTime)
                    val speed = playerView.getPlayerSpeed().speed
                    liTVConfig.getPuid()
                    AnalyticsEvents.sendVideoEvent(
                        context,
                        contentType,
                        title,
                        channelName,
                        formattedPlayTime,
                        playSeconds,
                        speed
                    )
                    Log.d(TAG, "onStartSendFirebaseVideoEvent finish")
                    // The counter restarts only after a successful send, so each event covers the
                    // play since the previous one. After an exception the accumulated time is kept
                    // for the next attempt.
                    playTimeCounter = PlayTimeTracker()
                } catch (e: Exception) {
                    com.bumptech.glide.l_2.f("onStartSendFirebaseVideoEvent fail, exception ", e.message, TAG)
                }
                return
            }
            com.bumptech.glide.l_2.f("onStartSendFirebaseVideoEvent fail, title isNullOrEmpty, title = ", title, TAG)
            return
        }
        com.bumptech.glide.l_2.f(
            "onStartSendFirebaseVideoEvent fail, contentType isNullOrEmpty, contentType = ",
            contentType,
            TAG
        )
    }

    /**
     * Deselects the tabs, then selects the item that matches the player's current ScaleMode. When
     * binding2 is null, nothing is selected. Any other ScaleMode throws
     * NoWhenBranchMatchedException.
     */
    fun updateAspectRatioSelection() {
        clearTabSelection()
        when (playerView.getAspectRatio()) {
            ScaleMode.FIT_SCREEN -> binding2?.itemFit?.setSelected(true)
            ScaleMode.STRETCH -> binding2?.itemFill?.setSelected(true)
            ScaleMode.ORIGINAL_RATIO -> binding2?.itemOriginal?.setSelected(true)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * The portrait and landscape bars are toggled together so they stay in step across rotation.
     */
    fun setBottomProgressBarVisible(isVisible: Boolean) {
        Log.d(TAG, "setBottomProgressBarVisible($isVisible)")
        binding.progressBarBottom.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        binding.progressBarBottomLandscape.setVisibility(if (isVisible) View.VISIBLE else View.GONE)
    }

    /**
     * Codes 403 and 404 show the offline dialog, whose single button is wired to VodClickListener
     * action 14. Other codes show a titled error with the message and the code, and a retry button
     * whose VodClickListener2 carries isRetry. In both cases the cancel button is emptied and
     * hidden, and the dialog root gets a ConsumeTouchListener.
     */
    override fun showErrorDialog(error: LiTVError, isRetry: Boolean) {
        Log.i(TAG, "showErrorDialog $error")
        playerView.setProgressBarVisible(false)
        playerView.hideOverlay()
        playerView.hideSubtitle()
        val code = error.code
        if (code != 403 && code != 404) {
            // Example: code 5018 picks the region-restricted title; 5008, 5501 and any unlisted
            // code get the default title.
            val string = when (code) {
                5008 -> resources.getString(R.string.error_title_default)
                5015, 5018, 5021 -> resources.getString(R.string.error_title_region_restricted)
                5500 -> resources.getString(R.string.error_title_5500)
                5501 -> resources.getString(R.string.error_title_default)
                else -> resources.getString(R.string.error_title_default)
            }
            binding.layoutErrorDialog.textTitle.setText(string)
            binding.layoutErrorDialog.textMessage
                .setText("${error.message}\n${resources.getString(2132017333)}:${error.code}")
            binding.layoutErrorDialog.buttonConfirm.setText(resources.getString(R.string.error_dialog_retry).toString())
            binding.layoutErrorDialog.buttonConfirm.setVisibility(View.VISIBLE)
            binding.layoutErrorDialog.buttonCancel.setText("")
            binding.layoutErrorDialog.buttonCancel.setVisibility(View.GONE)
            binding.layoutErrorDialog.dialogRoot.setVisibility(View.VISIBLE)
            binding.layoutErrorDialog.dialogRoot.setOnTouchListener(ConsumeTouchListener())
            binding.layoutErrorDialog.buttonConfirm.setOnClickListener(VodClickListener2(this, isRetry))
            return
        }
        playerView.setProgressBarVisible(false)
        playerView.hideOverlay()
        playerView.hideSubtitle()
        binding.layoutErrorDialog.textTitle.setText(resources.getString(R.string.error_title_offline))
        binding.layoutErrorDialog.textMessage
            .setText("\u6b64\u5f71\u7247\u5df2\u4e0b\u67b6\uff0c\u8acb\u8fd4\u56de\u4e0a\u4e00\u9801")
        binding.layoutErrorDialog.buttonConfirm.setText(resources.getString(R.string.global_back).toString())
        binding.layoutErrorDialog.buttonConfirm.setVisibility(View.VISIBLE)
        binding.layoutErrorDialog.buttonCancel.setText("")
        binding.layoutErrorDialog.buttonCancel.setVisibility(View.GONE)
        binding.layoutErrorDialog.dialogRoot.setVisibility(View.VISIBLE)
        binding.layoutErrorDialog.dialogRoot.setOnTouchListener(ConsumeTouchListener())
        binding.layoutErrorDialog.buttonConfirm.setOnClickListener(VodClickListener(this, 14))
    }

    /**
     * Builds the episode layout on the first call only and reuses it afterwards. It zeroes the
     * recycler's right padding while keeping the other three sides. It then puts the layout into
     * the side sheet without a title or header and shows the sheet panel.
     */
    fun setupSeriesLayout() {
        if (layoutVodSeries == null) {
            val newLayout = LayoutVodSeries(requireContext(), null)
            layoutVodSeries = newLayout
            newLayout.setIsInPlayer(true)
        }
        val currentLayout = layoutVodSeries
        if (currentLayout != null) {
            val seriesBinding = currentLayout.binding
            val paddingLeft = seriesBinding.recyclerEpisode.getPaddingLeft()
            val paddingTop = seriesBinding.recyclerEpisode.getPaddingTop()
            val paddingBottom = seriesBinding.recyclerEpisode.getPaddingBottom()
            seriesBinding.recyclerEpisode.setPadding(paddingLeft, paddingTop, 0, paddingBottom)
        }
        // The click listener is set again on each call, because the same layout instance is
        // reused.
        layoutVodSeries?.setOnItemClickListener(FragmentCallback(this, 19))
        val sheet = sideSheet
        sheet.setContentView(layoutVodSeries)
        sheet.setTitleVisible(false)
        sheet.setHeaderVisible(false)
        binding.layoutSideSheet.sheetContainer.getViewTreeObserver()
            .addOnGlobalLayoutListener(GlobalLayoutAction(this, 1))
        sheetPanel.show()
    }

    /**
     * Does nothing without a programme. Otherwise FavoriteIconUpdater runs on the fragment's
     * lifecycle scope, so it is cancelled when the fragment is destroyed.
     */
    fun updateSettingMenu() {
        val programInfo = this.programInfo ?: return
        lifecycleScope.launch { FavoriteIconUpdater(this@VodFragment, programInfo)() }
    }

    override fun onSelectedItemChanged(option: StreamInfo) {
        // The chosen stream plays on from the current position and is saved as the resolution.
        playerView.setResolution(option)
    }

    /**
     * Acts only while the player UI is paused. Both bars return to visible at translation 0,
     * titles and times are cleared, episode info and the episodes button are hidden, and playback
     * stops. In any other state the call does nothing.
     */
    fun resetPlayerUi() {
        if (playerUiState.value == PlayerPausedState) {
            binding.layoutTopBar.topBarContainer.setTranslationY(0.0f)
            binding.layoutTopBar.topBarContainer.setVisibility(View.VISIBLE)
            binding.layoutTopBar.textTitle.setText("")
            binding.layoutTopBar.layoutEpisodeInfo.setVisibility(View.GONE)
            binding.layoutTopBar.buttonEpisodes.setVisibility(View.GONE)
            binding.layoutTopBar.buttonMore.setVisibility(View.VISIBLE)
            binding.layoutBottomBar.textPosition.setText("")
            binding.layoutBottomBar.textDuration.setText("")
            binding.layoutBottomBar.bottomBarContainer.setVisibility(View.VISIBLE)
            binding.layoutBottomBar.bottomBarContainer.setTranslationY(0.0f)
            playerView.stopPlayback()
        }
    }

    /**
     * Fit, fill and original go to VodClickListener actions 16, 17 and 15, and then the current
     * ratio is marked.
     */
    override fun onTabBindingsReady(menuBinding: AspectRatioMenuBinding) {
        menuBinding.itemFit.setOnClickListener(VodClickListener(this, 16))
        menuBinding.itemFill.setOnClickListener(VodClickListener(this, 17))
        menuBinding.itemOriginal.setOnClickListener(VodClickListener(this, 15))
        updateAspectRatioSelection()
    }

    override fun bindMenuClicks(menuBinding: SettingMenuBinding) {
        super.bindMenuClicks(menuBinding)
        // the rows this page reads its own way carry its titles; the page has no use for the audio row
        menuBinding.itemSpeed.setText(getString(R.string.player_speed))
        menuBinding.itemSkipTheme.setText(getString(R.string.setting_row_skip_theme))
        menuBinding.itemReport.setText(getString(R.string.vod_share))
        menuBinding.audio.visibility = View.GONE
        // Speed opens through action 18, quality through 19 and report through 5. The skip-theme
        // switch reports to FragmentCallback action 18.
        menuBinding.itemSpeed.setOnClickListener(VodClickListener(this, 18))
        menuBinding.itemQuality.setOnClickListener(VodClickListener(this, 19))
        menuBinding.itemSkipTheme.onSwitchIconChangeListener = FragmentCallback(this, 18)
        menuBinding.itemReport.setOnClickListener(VodClickListener(this, 5))
        // The subtext shows the label of the player's current scale mode.
        val aspectRatioName = playerView.getAspectRatio().label
        menuBinding.itemAspectRatio.setRightSubText(aspectRatioName)
        updateSettingMenu()
    }

    /**
     * The hint shows only while playing. It hides the three menus and the pill, and formats the
     * target position against getContentDuration with a direction icon. In other states a drag
     * shows no hint, but onHorizontalSeekEnd still seeks.
     */
    override fun onHorizontalSeekMoving(position: Long, isForward: Boolean) {
        val uiState = playerUiState
        Log.d(TAG, "contentGesture onGestureHorizontalSeekTouchMoving, ${uiState.value}")
        if (uiState.value == PlayerPlayingState) {
            settingPanel.hide()
            speedPanel.hide()
            aspectPanel.hide()
            dismissPillButton(this)
            binding.layoutSeekHint.textSeekTime.setText(
                AdUtils.formatClock(position, getContentDuration())
            )
            binding.layoutSeekHint.imageSeekDirection.setImageResource(if (isForward) R.drawable.ic_seek_forward else R.drawable.ic_seek_rewind)
            seekHintPanel.show()
        }
    }

    override fun onHorizontalSeekEnd(position: Long) {
        seekHintPanel.hide()
        // The tracker learns the new position before the player seeks to it.
        comScoreTracker().notifySeek(position)
        playerView.seekTo(position)
    }

    override fun onContentClick() {
        playerView.updateControllerState()
    }

    override fun onControllerVisibilityChanged(visibility: ControllerVisibility) {
        super.onControllerVisibilityChanged(visibility)
        playerView.updateControllerState()
        // Hiding the controls while paused leaves the play icon on the video.
        if (visibility == ControllerHidden && playerUiState.value == PlayerPausedState) {
            playerView.setPlayIconVisible(true)
        }
    }

    /**
     * The skip-theme row is made visible. Without a data manager its switch shows unchecked. With
     * one, the switch reads the private preferences file (mode 0 is Context.MODE_PRIVATE) and
     * shows checked when the key is absent or the file is null.
     */
    override fun setContentState(menuBinding: SettingMenuBinding) {
        val skipThemeItem = menuBinding.itemSkipTheme
        var isSkipTheme = false
        skipThemeItem.setVisibility(View.VISIBLE)
        val dataManager = playerView.dataManager
        if (dataManager != null) {
            val sharedPreferences = dataManager.localStore.storage.context
                .getSharedPreferences("com.normedex.tyt.pref", 0)
            isSkipTheme = if (sharedPreferences == null) true else sharedPreferences.getBoolean("pref_key_skip_theme", true)
        }
        skipThemeItem.setSwitchIconChecked(isSkipTheme)
        val aspectRatioName = playerView.getAspectRatio().label
        menuBinding.itemAspectRatio.setRightSubText(aspectRatioName)
    }

    /**
     * Each of the six items is deselected and wired to VodClickListener actions 8 to 13, slowest
     * to fastest. Then the player's current speed selects one item, e.g. SPEED_1_25 selects
     * itemFast. Any other speed throws NoWhenBranchMatchedException.
     */
    override fun onControlsBound(menuBinding: SpeedMenuBinding) {
        val itemSlowest = menuBinding.itemSlowest
        itemSlowest.setSelected(false)
        itemSlowest.setOnClickListener(VodClickListener(this, 8))
        val itemSlow = menuBinding.itemSlow
        itemSlow.setSelected(false)
        itemSlow.setOnClickListener(VodClickListener(this, 9))
        val itemNormal = menuBinding.itemNormal
        itemNormal.setSelected(false)
        itemNormal.setOnClickListener(VodClickListener(this, 10))
        val itemFast = menuBinding.itemFast
        itemFast.setSelected(false)
        itemFast.setOnClickListener(VodClickListener(this, 11))
        val itemFaster = menuBinding.itemFaster
        itemFaster.setSelected(false)
        itemFaster.setOnClickListener(VodClickListener(this, 12))
        val itemFastest = menuBinding.itemFastest
        itemFastest.setSelected(false)
        itemFastest.setOnClickListener(VodClickListener(this, 13))
        when (playerView.getPlayerSpeed()) {
            PlaybackSpeed.SPEED_0_5 -> itemSlowest.setSelected(true)
            PlaybackSpeed.SPEED_0_75 -> itemSlow.setSelected(true)
            PlaybackSpeed.SPEED_1_0 -> itemNormal.setSelected(true)
            PlaybackSpeed.SPEED_1_25 -> itemFast.setSelected(true)
            PlaybackSpeed.SPEED_1_5 -> itemFaster.setSelected(true)
            PlaybackSpeed.SPEED_2_0 -> itemFastest.setSelected(true)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Action 0 is MotionEvent.ACTION_DOWN. The sleep timer restarts only when rootBinding is
        // null or its root has no parent.
        if (event != null && event.action == 0) {
            val currentBinding = rootBinding
            var root: View? = null
            val parent: ViewParent? = if (currentBinding != null && currentBinding.root.also { root = it } != null) {
                root?.parent
            } else {
                null
            }
            if (parent == null) {
                sleepUtils.start()
            }
        }
        super.onTouchEvent(event)
        // Always returns false, whatever the base handler did.
        return false
    }

    /**
     * Moving to the background flags the player as backgrounded. Coming to the foreground resumes
     * through resume with false. Any unknown state throws NoWhenBranchMatchedException.
     */
    override fun onBackStackChanged2(state: NavigationState) {
        super.onBackStackChanged2(state)
        Log.i(TAG, "onBackStackChanged($state)")
        when (state) {
            BackStackStates.BACKGROUND -> playerView.setInBackground(true)
            BackStackStates.FOREGROUND -> resume("onBackStackChanged BackStackLifeCircle.Foreground", false)
            BackStackStates.INITIAL -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 4 is KEYCODE_BACK. Back is always consumed, even when onNavBack ignores it because the
        // player is locked. As the top bar's back, it leaves full screen first.
        if (keyCode == 4) {
            Log.i(TAG, "onKeyDown($keyCode) KEYCODE_BACK, popFragment")
            FragmentAction(this, 14).invoke()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Pauses, stops and closes any open panel, then reloads with isForceInit true, so a link
     * within the same series still reloads instead of resuming.
     */
    fun openVodChain(link: VodChain) {
        playerView.pause("related click")
        playerView.stopPlayback()
        closeOpenedPanel()
        initContent(link.vodType, link.vodId, link.episodeId, link.forceEpisode, true)
    }

    /**
     * Returns null without a programme, without a series, or when findNextEpisode2 finds no later
     * episode for the current season and content id.
     */
    fun findNextEpisode(): Episode? {
        val programInfo = this.programInfo ?: return null
        val series = seriesInfo ?: return null
        val nextEpisode = series.findNextEpisode2(programInfo.seasonId, programInfo.contentId)
        if (nextEpisode != null) {
            return nextEpisode
        }
        return null
    }

    /**
     * Orientation 1 is portrait and 2 is landscape. Landscape hides the banner and requests
     * landscape. Portrait hides the episode panel and shows the banner, with
     * requestSmallScreen(true), only when an ad object is loaded. The titles follow the
     * controller's visibility. Any other visibility throws.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (configuration.orientation == 1) {
            binding.layoutEpisodePanel.panelContainer.setVisibility(View.GONE)
        }
        val orientation = configuration.orientation
        if (orientation != 1) {
            if (orientation == 2) {
                setAdBannerVisible(false)
                requestLandscape(true)
            }
        } else {
            if (binding.adBanner.getAdObj() == null) {
                setAdBannerVisible(false)
            } else {
                setAdBannerVisible(true)
                requestSmallScreen(true)
            }
        }
        val programInfo = this.programInfo
        if (programInfo != null) {
            when (getControllerVisibility()) {
                ControllerShown -> {
                    binding.layoutTopBar.textTitle.setText(programInfo.headline)
                    binding.layoutTopBar.textSubTitle.setText(programInfo.alternativeHeadline)
                }
                ControllerHidden -> {
                    binding.layoutTopBar.textTitle.setText("")
                    binding.layoutTopBar.textSubTitle.setText("")
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // The aspect ratio is re-applied only when the view is created, shown and attached, so the
        // player lays out its current ratio for the new dimensions.
        if (!isOnViewCreated) {
            Log.i(TAG, "onConfigurationChanged isOnViewCreated block channelPlayer.setAspectRatio()")
            return
        }
        if (isHidden) {
            Log.i(TAG, "onConfigurationChanged isHidden block channelPlayer.setAspectRatio()")
            return
        }
        if (isDetached) {
            Log.i(TAG, "onConfigurationChanged isDetached block channelPlayer.setAspectRatio()")
            return
        }
        Log.d(TAG, "onConfigurationChanged channelPlayer.setAspectRatio()")
        playerView.setAspectRatio(playerView.getAspectRatio())
    }

    /**
     * Clears the video-size listener before super.onDestroy. It then ends the streaming tag,
     * cancels the sleep timer, removes the event listener and the tracker from the ads player, and
     * clears the cast listeners before onActivityDestroy. Last, the player is stopped, marked
     * released, and its ads view destroyed and core released.
     */
    override fun onDestroy() {
        playerView.setOnVideoSizeChangeListener(null)
        super.onDestroy()
        UiUtils.releaseRouteButton(binding.layoutTopBar.mediaRouteButton)
        val tracker = comScoreTracker()
        tracker.getStreamingTag()?.notifyEnd()
        tracker.streamingTag = null
        Log.d("ComScore", " onContentInterrupt, streaming tag notifyEnd")
        val sleep = sleepUtils
        sleep.cancel()
        android.util.Log.e("LiTVSleepUtils", "destroy()")
        sleep.countDownTimer?.cancel()
        sleep.onSleepListener = null
        val eventListener = playerEventListener()
        val adsPlayerView = playerView.playerBinding.adsPlayerView
        // Any exception from the cast or the removal is printed and teardown continues.
        try {
            (adsPlayerView.adEventListeners.listeners as MutableList<Any?>).remove(eventListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val streamTracker = comScoreTracker()
        val adsPlayerView2 = playerView.playerBinding.adsPlayerView
        try {
            (adsPlayerView2.adEventListeners.listeners as MutableList<Any?>).remove(streamTracker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val listenerToClear = playerEventListener()
        listenerToClear.listener = null
        listenerToClear.callback = null
        val player = playerView
        player.onPlayEndListener = null
        player.onPlayNextListener = null
        val castSender = player.castSender
        if (castSender != null) {
            (castSender as CastSenderUtils).sessionListener = null
        }
        if (castSender != null) {
            (castSender as CastSenderUtils).statusListener = null
        }
        if (castSender != null) {
            // The completion listener is cleared before the sender is told the activity is going
            // away.
            val senderUtils = castSender as CastSenderUtils
            senderUtils.completionListener = null
            val activity = senderUtils.activity
            // If the sender never obtained a cast context, the shared instance is fetched from its
            // activity before onActivityDestroy() below.
            if (senderUtils.castContext == null && activity != null) {
                senderUtils.castContext = CastContext.getSharedInstance(activity)
            }
        }
        val currentCastSender = player.castSender
        if (currentCastSender != null) {
            (currentCastSender as CastSenderUtils).onActivityDestroy()
        }
        player.setOnLogoClickListener(null)
        player.setOnPauseAdImpressionListener(null)
        player.setOnPauseAdClickListener(null)
        player.setOnPauseAdOtherAreaClickListener(null)
        player.setOnPlayerPauseStateChangeListener(null)
        player.setOnToastListener(null)
        player.setOnContentPositionChangeListener(null)
        player.setOnSeekCompleteListener(null)
        player.setOnBookmarkSeekListener(null)
        player.setOnQualityChangeListener(null)
        player.stateListener = null
        player.setOnResolutionSourceReceiveListener(null)
        player.setOnCastPlayMediaInfoUpdateListener(null)
        player.setOnCastSessionConnectedListener(null)
        player.stopPlayback()
        // The player is marked released before its ads view and core are torn down.
        player.isReleased = true
        val playerBinding = player.playerBinding
        playerBinding.adsPlayerView.destroy()
        playerBinding.playerCore.release()
    }

    /**
     * The player's background flag mirrors hidden. Becoming visible resumes playback, which is
     * also how initContent resumes the same series.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        playerView.setInBackground(hidden)
        if (!hidden) {
            resume("FragmentVod onHiddenChange($hidden)", false)
        }
    }

    /**
     * The player pauses unless the view is not yet created or the fragment is hidden or detached.
     * A connected cast session also leaves the player untouched.
     */
    override fun onPause() {
        super.onPause()
        if (!isOnViewCreated) {
            Log.i(TAG, "onActivityPause isOnViewCreated block channelPlayer.onStart()")
            return
        }
        if (isHidden) {
            Log.i(TAG, "onActivityPause isHidden block channelPlayer.onStart()")
            return
        }
        if (isDetached) {
            Log.i(TAG, "onActivityPause isDetached block channelPlayer.onStart()")
            return
        }
        if (castSenderUtils.isCastConnected()) {
            return
        }
        playerView.pause("onLifeCirclePause")
    }

    /**
     * The player restarts only after these guards pass: view created, shown, attached, sleep timer
     * not sleeping, back stack not in the background, UI not paused and no cast session. An
     * unknown back-stack state throws NoWhenBranchMatchedException.
     */
    override fun onStart() {
        super.onStart()
        if (!isOnViewCreated) {
            Log.i(TAG, "onActivityStart isOnViewCreated block channelPlayer.onStart()")
            return
        }
        if (isHidden) {
            Log.i(TAG, "onActivityStart isHidden block channelPlayer.onStart()")
            return
        }
        if (isDetached) {
            Log.i(TAG, "onActivityStart isDetached block channelPlayer.onStart()")
            return
        }
        if (sleepUtils.isSleeping) {
            return
        }
        val state = navigationState
        if (state == BackStackStates.BACKGROUND) {
            Log.i(TAG, "onActivityStart backStackLifeCircle.Background block channelPlayer.onStart()")
            return
        }
        if (state != BackStackStates.INITIAL && state != BackStackStates.FOREGROUND) {
            throw NoWhenBranchMatchedException()
        }
        // A pause the player UI already shows is kept across an activity start.
        if (playerUiState.value == PlayerPausedState) {
            return
        }
        if (castSenderUtils.isCastConnected()) {
            return
        }
        playerView.onActivityStart()
    }

    /**
     * Uses the same view and back-stack guards as onStart. It hides the episode panel, sends the
     * analytics event and stops the player with the activity's finishing flag. When the fragment
     * is not finishing and neither an ad nor the pause ad is showing, the tracker records a pause.
     */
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
        val state = navigationState
        if (state == BackStackStates.BACKGROUND) {
            Log.i(TAG, "onActivityStart backStackLifeCircle.Background block channelPlayer.onStart()")
            return
        }
        if (state != BackStackStates.INITIAL && state != BackStackStates.FOREGROUND) {
            throw NoWhenBranchMatchedException()
        }
        binding.layoutEpisodePanel.panelContainer.setVisibility(View.GONE)
        onStartSendFirebaseVideoEvent()
        Log.d(TAG, "onStop() isFragmentFinishing = $isFragmentFinishing")
        // The player gets the activity's finishing flag, while the check below uses the fragment's
        // own flag.
        playerView.onActivityStop(requireActivity().isFinishing)
        if (!isFragmentFinishing) {
            if (playerView.isPlayingAd()) {
                return
            }
            if (playerView.playerBinding.pauseAdContainer.getVisibility() == View.VISIBLE) {
                return
            }
            comScoreTracker().notifyEvent(PlayState.PAUSED)
        }
    }

    /**
     * The bottom sheet and the player view are attached first. The cast sender is created before
     * the player receives it and before the panels read its connection state. The launch arguments
     * are read before the seven collectors start, and initContent runs last with the bundle
     * values.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        bottomSheetController = BottomSheetController(binding.coordinatorLayout)
        bottomSheetController.attach(binding.bottomSheet)
        binding.bottomSheet.setOnCloseListener { bottomSheetController.hide() }
        // -1 is MATCH_PARENT for both dimensions. The player leaves any earlier parent first,
        // because a view added to a second parent throws IllegalStateException.
        val params = ConstraintLayout.LayoutParams(-1, -1)
        removeFromParent(playerView)
        binding.playerContainer.addView(playerView, params)
        bottomPanelHelper.binding = binding.layoutBottomBar
        playerView.setPlayerLogcatTag(TAG)
        playerView.setIsTvPlatform(false)
        val player = playerView
        player.onPlayEndListener = FragmentAction(this, 5)
        player.onPlayNextListener = FragmentAction(this, 6)
        // The view model's tablet flag is taken from the context, while the app bar check below
        // uses the activity.
        viewModel.isTablet = isTablet(requireContext())
        if (isTablet(requireActivity())) {
            try {
                val layoutParams = binding.appBarContent.getLayoutParams() as AppBarLayout.LayoutParams
                // Scroll flags of 0 stop the content from scrolling with the app bar. Layout
                // params of any other type throw ClassCastException, which is only logged.
                layoutParams.setScrollFlags(0)
                binding.appBarContent.setLayoutParams(layoutParams)
            } catch (e: Exception) {
                com.bumptech.glide.l_2.f(
                    "set AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL exception ",
                    e.message,
                    "ChannelFragmentV2"
                )
            }
        }
        // A new sender is created each time the view is created.
        castSenderUtils = CastSenderUtils()
        castSenderUtils.setEnableGoogleCast2()
        castSenderUtils.initCastContextTask(requireActivity())
        castSenderUtils.setMediaRouteButton(binding.layoutTopBar.mediaRouteButton, requireActivity())
        castSenderUtils.sessionListener = CastStateListener(this, 9)
        playerView.setLiTVConfig(liTVConfig)
        playerView.setCastSenderUtils(castSenderUtils)
        playerView.setOnVideoSizeChangeListener(PlayerListener(this, 3))
        playerView.setOnCastPlayMediaInfoUpdateListener(FragmentCallback(this, 15))
        // The panels get the current connection state at once, before any session callback
        // arrives.
        val isConnected = castSenderUtils.isCastConnected()
        topPanel.isCastConnected = isConnected
        bottomPanel.isCastConnected = isConnected
        playerView.setOnCastSessionConnectedListener(FragmentCallback(this, 16))
        val top = topPanel
        top.onBackClick = FragmentAction(this, 14)
        top.onCastClick = FragmentAction(this, 15)
        top.onMoreClick = FragmentAction(this, 16)
        binding.layoutHeader.buttonBack.setOnClickListener(VodClickListener(this, 6))
        binding.layoutHeader.buttonShare.setOnClickListener(VodClickListener(this, 2))
        // The player bar's favourite button adds or removes the programme (the header's trailing icon is the settings button).
        binding.playerControl.favoriteIcon.setOnClickListener { lifecycleScope.launch { handleFavoriteToggle(programInfo) } }
        val bottom = bottomPanel
        bottom.onPlayPauseListener = PanelActionListener(this, 1)
        bottom.onPreviousClick = FragmentAction(this, 17)
        bottom.onNextClick = FragmentAction(this, 10)
        val series = seriesPanel
        series.onEpisodeClick = FragmentCallback(this, 11)
        series.onMoreEpisodeClick = FragmentAction(this, 11)
        val info = infoPanel
        info.onTagClick = FragmentCallback(this, 12)
        info.onRelatedClick = FragmentCallback(this, 13)
        info.onCloseClick = FragmentAction(this, 12)
        info.onExpandClick = FragmentAction(this, 13)
        binding.layoutEpisodePanel.buttonClose.setOnClickListener(VodClickListener(this, 0))
        binding.layoutEpisodePanel.layoutVodSeries.setOnItemClickListener(FragmentCallback(this, 14))
        val viewModel = this.viewModel
        val observeCallback = FragmentCallback(this, 1)
        viewModel.viewModelScope.launch(block = AspectRatioApplier(viewModel, observeCallback, null) as suspend CoroutineScope.() -> Unit)
        playerView.setDebugMode(debugConfig?.isEnablePlayerDebugView ?: false)
        playerView.setEnableCrazyMidroll(debugConfig?.isCrazyMidRollVod ?: false)
        // The listener is removed first, so any earlier registration is dropped before
        // moveListenerToEnd runs; the tracker below gets the same treatment.
        val eventListener = playerEventListener()
        val eventRegistry = playerView.playerBinding.adsPlayerView.adEventListeners
        try {
            (eventRegistry.listeners as MutableList<Any?>).remove(eventListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        eventRegistry.moveListenerToEnd(eventListener)
        val streamTracker = comScoreTracker()
        val trackerRegistry = playerView.playerBinding.adsPlayerView.adEventListeners
        try {
            (trackerRegistry.listeners as MutableList<Any?>).remove(streamTracker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        trackerRegistry.moveListenerToEnd(streamTracker)
        playerView.setOnPlayerPlayFromBackgroundBackToForegroundListener(FragmentAction(this, 7))
        playerView.setOnLogoClickListener(FragmentCallback(this, 5))
        playerView.setOnPauseAdImpressionListener(FragmentCallback(this, 6))
        playerView.setOnPauseAdClickListener(FragmentCallback(this, 7))
        playerView.setOnPauseAdOtherAreaClickListener(FragmentCallback(this, 8))
        playerView.setOnPlayerPauseStateChangeListener(FragmentCallback(this, 9))
        playerView.setCustomAdUiElements(CustomAdUiElements(requireContext(), R.layout.ad_ui_elements_player))
        val adListener = AdContainerListener(this, 2)
        val container = playerView.playerBinding.adsPlayerView.adContainer
        // adUiListener comes from the base class, while clicks go to AdContainerListener action 2.
        container.adUiListener = adUiListener
        container.adClickListener = adListener
        val tracker = comScoreTracker()
        // Playback starts at normal speed. The tracker, the player and the "1.0x" label are set
        // together and must stay in step, as setPlayerSpeedAndLabel also keeps them.
        val defaultSpeed = PlaybackSpeed.SPEED_1_0
        tracker.setPlaybackRate(defaultSpeed)
        playerView.setPlayerSpeed(defaultSpeed)
        bottom.binding.textSpeed.setText("1.0x")
        playerView.setOnToastListener(PlayerListener(this, 1))
        playerView.setVodPlayerDataManager(programRepository)
        playerView.setOnContentPositionChangeListener(PlayerListener(this, 2))
        playerView.setOnSeekCompleteListener(FragmentAction(this, 8))
        playerView.setOnBookmarkSeekListener(PlayerListener(this, 0))
        playerView.setOnQualityChangeListener(FragmentCallback(this, 2))
        playerView.setStateListener(FragmentCallback(this, 3))
        playerView.setOnResolutionSourceReceiveListener(FragmentCallback(this, 4))
        // The lazy ad URL holder is cast to the replacer type the player expects.
        playerView.setAdUrlsReplaceUtils(mAdUrlsReplaceUtils as AdUrlsReplaceUtils)
        // A missing series argument becomes an empty string. Without the auto-play flag, any focus
        // time is discarded. Example: bundle_focus_time 60000 with auto play false leaves
        // bundleFocusTime at -1.
        val arguments = arguments
        Log.d(TAG, "readBundle $arguments")
        if (arguments != null) {
            seriesId = arguments.getString("bundle_key_series") ?: ""
            seasonId = arguments.getString("bundle_key_season", "") ?: ""
            episodeId = arguments.getString("bundle_key_episode", "") ?: ""
            bundleIsForceEpisode = arguments.getBoolean("bundle_key_is_force_episode", false)
            bundleIsAutoPlay = arguments.getBoolean("bundle_key_auto_play", false)
            bundleFocusTime = arguments.getLong("bundle_focus_time", -1L)
            if (!bundleIsAutoPlay) {
                bundleFocusTime = -1L
                Log.i(
                    TAG,
                    "readBundle(), detect focusTime, but auto play is false, ignore focusTime, set bundleFocusTime = -1"
                )
            }
            Log.e(
                TAG,
                "readBundle(), bundleSeriesId = $seriesId, bundleSeasonId = $seasonId, bundleEpisodeId = $episodeId" +
                    ", bundleIsForceEpisode = $bundleIsForceEpisode, bundleIsAutoPlay = $bundleIsAutoPlay" +
                    ", bundleFocusTime = $bundleFocusTime"
            )
        }
        // All seven collectors share the CREATED state, and each is launched before initContent.
        val state = Lifecycle.State.CREATED
        launchOnLifecycle(state) { CollectSecondUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectFifthUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectFirstUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectThirdUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectFourthUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectSeventhUpdatesJob(this@VodFragment)() }
        launchOnLifecycle(state) { CollectSixthUpdatesJob(this@VodFragment)() }
        // focusTime defaults to bundleFocusTime, so an auto-play position read from the bundle
        // reaches initContent here.
        initContent(seriesId, seasonId, episodeId, bundleIsForceEpisode)
    }

    /**
     * When ActionHandler reports the action as handled, open panels are closed and onNavBack runs.
     */
    fun handleAction(action: ActionItem) {
        if (ActionHandler.handle(requireContext(), action, FragmentCallback(this, 21))) {
            closeOpenedPanel()
            onNavBack()
        }
    }

    /**
     * The series id, season id and episode id must all be non-empty, or a pill message shows for
     * 3000 ms. A click is ignored while a change is running or when it targets the current
     * content. Otherwise both episode lists mark the episode as now playing, the player pauses as
     * a content change, the streaming tag ends and LoadEpisodeCoroutine runs on the IO dispatcher.
     */
    fun onEpisodeClick(episode: Episode) {
        Log.d(TAG, "onEpisodeClick (${episode.extraText1}, ${episode.extraText2}, ${episode.episodeId})")
        val episodeSeriesId = episode.extraText1
        if (episodeSeriesId != null && episodeSeriesId.length != 0) {
            val episodeSeasonId = episode.extraText2
            if (episodeSeasonId != null && episodeSeasonId.length != 0) {
                val targetEpisodeId = episode.episodeId
                if (targetEpisodeId != null && targetEpisodeId.length != 0) {
                    if (isEpisodeChanging) {
                        return
                    }
                    val programInfo = this.programInfo
                    if (programInfo != null && programInfo.contentId == episode.contentId) {
                        return
                    }
                    isEpisodeChanging = true
                    if (binding.layoutEpisodePanel.panelContainer.getVisibility() == View.VISIBLE) {
                        binding.layoutEpisodePanel.layoutVodSeries.setNowPlayingEpisode2(episode, false)
                        binding.layoutEpisodePanel.panelContainer.setVisibility(View.GONE)
                    }
                    layoutVodSeries?.setNowPlayingEpisode2(episode, false)
                    val player = playerView
                    // The content-change flag is set before the pause, so the player sees the
                    // pause as part of a change.
                    player.isChangingContent = true
                    player.pause("onChangeContent")
                    val tracker = comScoreTracker()
                    tracker.getStreamingTag()?.notifyEnd()
                    tracker.streamingTag = null
                    Log.d("ComScore", " onContentInterrupt, streaming tag notifyEnd")
                    playerView.setProgressBarVisible(true)
                    val viewModel = this.viewModel
                    val changeJob = LoadEpisodeCoroutine(viewModel, episode)
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) { changeJob.run() }
                    // The analytics event is sent after the load has been launched.
                    onStartSendFirebaseVideoEvent()
                    return
                }
            }
        }
        PillButtonController.show(
            pillButtonController,
            "\u8b80\u53d6\u96c6\u6578\u5931\u6557\uff0c\u8acb\u7a0d\u5019\u518d\u8a66\u3002", 3000L, null, 0, null, false, null, 252
        )
    }

    /**
     * Replays receiveProgramInfo for the current programme on the lifecycle scope; without a
     * programme it does nothing.
     */
    fun refreshProgramInfo() {
        val programInfo = this.programInfo ?: return
        lifecycleScope.launch { receiveProgramInfo(programInfo) }
    }

    /** A tap on an ad of the VOD page: its click-through opens through AdLoader (the page handles no link itself). */
    fun checkPlaybackPermission(ad: app.ads2.Ad2?) {
        app.ui.widget.AdLoader.open(requireContext(), ad, null)
    }

    /** Loads the programme's related programmes again; the related tab follows the view model's list. */
    fun loadRelatedContent() {
        val programInfo = this.programInfo ?: return
        // Loading runs on the view model's IO dispatcher, so it is not cancelled with the view.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) { LoadRelatedProgramsCoroutine(viewModel, programInfo).run() }
    }

    /**
     * Resets the category UI and repository, loads the tag's category with the programme's content
     * type (empty when there is none), and opens the bottom sheet titled with the tag's id name
     * or, failing that, its title. The detailpage_click analytics event follows only when a
     * programme is present.
     */
    fun onInfoTagClick(tag: VodInfoTagItem) {
        Log.d(TAG, "onInfoTagClick $tag")
        val lazyLoadMeta = bottomSheetLazyLoadMeta
        (lazyLoadMeta as LayoutCategoryLazyLoadMetaUI).resetCategories()
        lazyLoadMeta.setProgressBarVisible(true)
        val viewModel = this.viewModel
        val programInfo = this.programInfo
        val contentType = programInfo?.contentType ?: ""
        val repository = viewModel.state as LayoutCategoryDataModel
        // The repository is reset to the All category, an empty list and page 1 before loading,
        // so items from an earlier tag are not mixed in.
        repository.selectedCategory = repository.allCategory
        repository.cachedMetas.clear()
        repository.currentPage = 1
        val loadJob = CategorySelectLambda(repository, null, contentType, tag)
        repository.scope.launch { loadJob.selectCategory() }
        binding.bottomSheet.setContentView(lazyLoadMeta)
        val bottomSheet = binding.bottomSheet
        val idName = tag.tytIdName
        val name = idName.name
        val title = tag.title
        bottomSheet.setTitle(name ?: title)
        bottomSheetController.show()
        // Without a programme the sheet has already opened, and only the analytics event is
        // skipped.
        val currentProgramInfo = programInfo ?: return
        val context = requireContext()
        val eventContentType = currentProgramInfo.contentType ?: ""
        val contentName = currentProgramInfo.headline ?: ""
        val creativeName = idName.name ?: ""
        liTVConfig.getPuid()
        val bundle = Bundle()
        bundle.putString("content_type", eventContentType)
        bundle.putString("content_name", contentName)
        bundle.putString("title", title)
        bundle.putString("creative_name", creativeName)
        // The tag's index is sent as a string.
        bundle.putString("index", tag.index.toString())
        FirebaseAnalytics.getInstance(context).logEvent("detailpage_click", bundle)
        AppLog.log(
            "send firebase event : detailpage_click bundle = ",
            kotlin.jvm.internal.r_2.o(bundle),
            "FirebaseLogMobile"
        )
    }

    fun loadPreroll() {
        Log.d(TAG, "loadPreroll")
        val debugConfig = annotations.debugConfig
        // A debug config overrides the default of 10800000 ms, which is three hours. A value of
        // zero or less cancels the sleep timer instead of starting it.
        val sleepTimeForVod: Long = if (debugConfig != null) {
            debugConfig.sleepTimeForVod
        } else {
            10800000L
        }
        val sleep = sleepUtils
        if (sleepTimeForVod <= 0L) {
            sleep.cancel()
        } else {
            sleep.setSleepTime(sleepTimeForVod)
            sleep.start()
            // FragmentAction action 19 is registered for the timer's sleep callback.
            sleep.onSleepListener = FragmentAction(this, 19)
        }
        binding.layoutTopBar.topBarContainer.setBackgroundResource(R.drawable.bg_player_top_bar_r18)
        binding.layoutBottomBar.bottomBarContainer.setBackgroundResource(R.drawable.bg_player_video_r18)
        binding.layoutTopBar.topBarContainer.postInvalidate()
        binding.layoutBottomBar.bottomBarContainer.postInvalidate()
        // A pending focus time is applied once and then cleared to -1.
        if (bundleFocusTime >= 0L) {
            playerView.setFocusTime(bundleFocusTime)
            bundleFocusTime = -1L
        }
        playerView.startPlay()
        // onPrerollLoaded runs right after startPlay is requested.
        onPrerollLoaded()
    }

    /**
     * A locked player ignores back completely, though onKeyDown still reports it as handled. An
     * open panel is closed first. When the bottom sheet is already hidden, the page leaves full
     * screen and pops to main; otherwise the sheet is hidden.
     */
    fun onNavBack() {
        Log.d(TAG, "onNavBack")
        if (playerUiState.value is PlayerLockedState) {
            return
        }
        if (closeOpenedPanel()) {
            return
        }
        val behavior = bottomSheetController.behavior
        // State 5 is BottomSheetBehavior.STATE_HIDDEN: nothing left to close, leave the page.
        if (behavior != null && behavior.state == 5) {
            requestSmallScreen(false)
            popToMain()
            return
        }
        // This also runs when the sheet has no behaviour, so back hides the sheet without leaving
        // the page.
        bottomSheetController.hide()
    }

    /** A link the page does not open itself (not a VOD, browser or search link) just stops playback, as onMetaClick does. */
    fun handleUnknownChain() = playerView.stopPlayback()

    /**
     * Only click-throughs that parse to a VodChain open content, and any other link just stops
     * playback. A null action or click-through does nothing.
     */
    fun onMetaClick(meta: Meta) {
        val action = meta.action
        if (action != null) {
            val clickThrough = action.click_through
            if (clickThrough != null) {
                // The click-through is logged before openVodChain runs, and openVodChain reloads
                // with isForceInit true.
                val link = DefaultChain().findChain(clickThrough)
                Log.e(TAG, "onRelatedProgramClick clickThrough = $clickThrough")
                if (link is VodChain) {
                    openVodChain(link)
                } else {
                    playerView.stopPlayback()
                }
            }
        }
    }

    /**
     * Always reads the local player, unlike getContentDuration, which may read the cast receiver.
     */
    override fun getContentPosition(): Long {
        return playerView.getCurrentPosition()
    }

    /**
     * Keeps the tracker, the player and the speed label in step, and closes the sheet panel. The
     * label comes from the speed's own label rather than a literal.
     */
    fun setPlayerSpeedAndLabel(speed: PlaybackSpeed) {
        comScoreTracker().setPlaybackRate(speed)
        playerView.setPlayerSpeed(speed)
        bottomPanel.binding.textSpeed.setText(speed.label)
        sheetPanel.hide()
    }
}
