package app.player5

import ads.instream.AdRollEmpty
import ads.instream.BaseState
import ads.instream.ContentPlayerAdapter
import ads.instream.OnContentSeekToCheckMidRoll
import ads.instream.OnPositionChange
import app.ads.timing.PlaytimeTracker
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adlog.MobilePlatform
import app.adlog.TvPlatform
import app.adurl.UrlReplacer
import app.ads2.AdSpec
import app.platform.LitvPlatform
import app.player.AspectRatio
import app.player4.LabeledOption
import app.player4.AdPlayer
import app.playerview.DefaultChannelDataManager
import app.tv.util.SleepTimer
import app.usecase.M3u8ResolutionUseCase
import app.video3.VideoData
import callback.AdCallback
import com.google.gson.Gson
import com.normedex.lib.api.ad.obj.AdObjectDTO
import com.normedex.lib.api.ccc.obj.LineUpDTO as LineUpDataDTO
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.obj.EpgLineupDTO
import com.normedex.lib.api.epg.obj.EpgScheduleDTO
import com.normedex.lib.liads.LiAdsPlayerView
import com.normedex.lib.liads.ui.AdUiElements
import com.normedex.lib.tv.utils.LiTVStupidDelayProgressBar
import com.normedex.lib.utils.Log
import com.normedex.tyt.player.LiTVPlayer
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import functions.Action2
import resolution.StreamInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The live-channel player of the channel tab: the content player (LiTVPlayer) under the LiAds roll
 * player, a loading bar and a card image. It reads the channels from its data manager
 * (TytChannelData), plays the default or last channel, changes channel (by lineup, number, cdn
 * code, up/down) and runs the roll ads before and between the content (OnChannelChangeContinuation,
 * LiAdsCompletedCoroutine and the other app.player5 steps).
 */
class ChannelPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    @JvmField val playerView: LiTVPlayer = LiTVPlayer(context, null)
    @JvmField val adPlayerView: LiAdsPlayerView = LiAdsPlayerView(context, null)
    @JvmField val logoImageView: ImageView = ImageView(context)
    @JvmField val delayProgressBar = LiTVStupidDelayProgressBar(context, null)

    /** Scope of the channel steps; a failure is reported by ErrorMapper (UrlFetchErrorHandler). */
    @JvmField val viewScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main + ErrorMapper(this))

    private var dataManager: DefaultChannelDataManager? = null
    private val adPlayer by lazy(PlayerComponentFactory(this, 0))
    private val m3u8UseCase by lazy(PlayerComponentFactory(this, 1))
    private val strChNotAvailableMsg by lazy(PlayerComponentFactory(this, 3))
    private val strIoError by lazy(PlayerComponentFactory(this, 4))
    private val strErrorCodeMsg by lazy(PlayerComponentFactory(this, 7))

    @JvmField var playerState: PlayerState = SimpleState.Idle
    @JvmField var nowPlayingLineup: EpgLineupDTO? = null
    @JvmField var nowPlayingSchedule: EpgScheduleDTO? = null
    @JvmField var lineUpDTO: LineUpDataDTO? = null
    @JvmField var loadServiceUrlDTO: TytLoadServiceUrlDTO? = null
    @JvmField var pendingChannelChange: EpgLineupDTO? = null
    @JvmField var channelSeekPosition: Long = -1L
    @JvmField var vodSleepingSeekTime: Long = -1L
    @JvmField var videoUrlSet = false
    @JvmField var channelReady = false
    @JvmField var isPlayoutMode = false
    @JvmField var isEpisodeSelectMode = false
    @JvmField var enableCrazyMidRoll = false
    @JvmField var errorRetryCount = 0
    @JvmField var preRollCount = -1
    @JvmField var lastNowPlayingIndex = -1
    /** The channel a sleep or restore is to come back to; -1 for none. */
    @JvmField var restoreUserLastChannelId = -1L

    @JvmField var keyLocked = false
    @JvmField var keyLockJob: Job? = null
    @JvmField var keyLockTimeout = 10000L
    private var scheduleRefreshJob: Job? = null

    @JvmField var lineupList: List<EpgLineupDTO> = emptyList()
    @JvmField var allChannels: ArrayList<EpgCategoryDTO> = ArrayList()
    @JvmField var currentCategory: EpgCategoryDTO? = null
    @JvmField var scheduleList: List<EpgScheduleDTO>? = null
    @JvmField var nowPlayingList: List<EpgScheduleDTO>? = null
    @JvmField var nowPlayingEPG: List<EpgScheduleDTO>? = null
    /** The channel (number or cdn code) last asked for, reported when it is not found. */
    @JvmField var notFoundEvent: String = ""

    @JvmField val sleepTimer = SleepTimer()
    /** The content play time counted since the fragment last reported it (it replaces the tracker). */
    @JvmField var playTimeTracker = PlaytimeTracker()
    @JvmField var sleepTimeLimitListener: Action2? = null

    @JvmField var onProgressListener: AdCallback? = null
    @JvmField var onLogoClickListener: AdCallback? = null
    @JvmField var onUserInputChannelNumberListener: AdCallback? = null
    @JvmField var onResolutionUiVisibleListener: AdCallback? = null
    @JvmField var onVideoSizeChangeListener: Function2<Any?, Any?, Any?>? = null
    @JvmField var onAdEventListener: PlayerCallback? = null
    @JvmField var onChannelChangeListener: OnChannelChangeListener? = null
    @JvmField var onChannelPendingChangeListener: ((EpgLineupDTO) -> Unit)? = null
    @JvmField var onChannelNotFoundListener: ((String) -> Unit)? = null
    @JvmField var onErrorListener: ((String) -> Unit)? = null
    @JvmField var onInternalErrorRetryListener: ((Int, String) -> Unit)? = null
    @JvmField var onLiveScheduleUpdateListener: ((EpgLineupDTO?, EpgScheduleDTO?, String, EpgScheduleDTO?) -> Unit)? = null
    @JvmField var onGroupLineupReadyListener: ((List<EpgLineupDTO>) -> Unit)? = null
    @JvmField var playlistUrlsCallback: ((ArrayList<String>) -> Unit)? = null
    @JvmField var loadingCallback: ((Boolean) -> Unit)? = null
    @JvmField var onContentPlayerPositionChangeListener: ((Long, Long) -> Unit)? = null
    @JvmField var onQualityChangeListener: ((StreamInfo) -> Unit)? = null

    /** While set (the player area in view, no number bar), play-area touches restart the sleep timer. */
    @JvmField var isTouchEvaluating = false

    /** Reports one channel change: the lineup, the programme on now, its description and the next one. */
    fun interface OnChannelChangeListener {
        fun onChannelChanged(lineup: EpgLineupDTO, schedule: EpgScheduleDTO?, info: String, next: EpgScheduleDTO?, nowAndNext: List<EpgScheduleDTO>?)
    }

    // The names the channel steps use for the same state.
    val currentState: PlayerState get() = playerState
    val nowPlayingScheduleDTO: EpgScheduleDTO? get() = nowPlayingSchedule
    var lineUp: LineUpDataDTO?
        get() = lineUpDTO
        set(value) { lineUpDTO = value }
    var loadServiceUrl: TytLoadServiceUrlDTO?
        get() = loadServiceUrlDTO
        set(value) { loadServiceUrlDTO = value }
    val serviceUrlRequest: TytLoadServiceUrlDTO? get() = loadServiceUrlDTO
    var sleepingSeekPosition: Long
        get() = vodSleepingSeekTime
        set(value) { vodSleepingSeekTime = value }
    var contentListener: AdCallback?
        get() = onProgressListener
        set(value) { onProgressListener = value }
    var isEnableCrazyMidRoll: Boolean
        get() = enableCrazyMidRoll
        set(value) { enableCrazyMidRoll = value }
    val adsPlayerView: LiAdsPlayerView get() = adPlayerView
    val adSpecBuilder = AdSpecBuilder
    internal val channelDataManager: TytChannelData get() = getChannelDataManagerOf() as TytChannelData

    init {
        val full = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(playerView, LayoutParams(full))
        addView(logoImageView, LayoutParams(full))
        addView(adPlayerView, LayoutParams(full))
        val center = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topToTop = LayoutParams.PARENT_ID; bottomToBottom = LayoutParams.PARENT_ID
            startToStart = LayoutParams.PARENT_ID; endToEnd = LayoutParams.PARENT_ID
        }
        addView(delayProgressBar, center)
        logoImageView.visibility = View.GONE
        delayProgressBar.setVisibleWithoutDelay(false)

        playerView.setOnPreparedListener(PlayerComponentFactory(this, 8))
        playerView.setOnCompletedListener(PlayerComponentFactory(this, 9))
        playerView.setOnErrorListener(EventDispatcher(this, 0))
        playerView.setOnLoadingListener(ChannelEventHandler(this, 2))
        playerView.setOnPositionChangeListener(ChannelEventHandler(this, 3))
        playerView.setOnVideoSizeChangeListener(ChannelNumberListener(this, 0))

        adPlayerView.setAdPlayerImpl(adPlayer as AdPlayer)
        adPlayerView.setOnAdEventListener(PlayerAdListener(this, 0))
        adPlayerView.setIContentPlayer(ContentPlayerAdapter(0, this))
        adPlayerView.setOnLogoClickListener(ChannelEventHandler(this, 1))

        sleepTimer.onTimeUp = PlayerComponentFactory(this, 10)
    }

    fun setChannelDataManager(manager: DefaultChannelDataManager) {
        dataManager = manager
    }

    /** The channel data source the data manager holds (TytChannelData). */
    fun getChannelDataManagerOf(): ChannelDataSource = dataManager!!.dataSource!!

    fun getM3U8UseCaseOf(): M3u8ResolutionUseCase = m3u8UseCase as M3u8ResolutionUseCase

    fun getNowPlayingLineup(): EpgLineupDTO? = nowPlayingLineup

    /** The lineup a change is heading to, or else the one playing. */
    fun getDelayLineupOf(): EpgLineupDTO? = pendingChannelChange ?: nowPlayingLineup

    fun changeState(state: PlayerState) {
        Log.info(TAG, "changeState $playerState -> $state")
        playerState = state
    }

    fun assignNowPlayingLineup(lineup: EpgLineupDTO?, who: String) {
        Log.info(TAG, "assignNowPlayingLineup(${lineup?.noAndTitle}), who = $who")
        nowPlayingLineup = lineup
    }

    fun setNowPlayingSchedule(schedule: EpgScheduleDTO?, who: String) {
        Log.info(TAG, "setNowPlayingSchedule($schedule), who = $who")
        nowPlayingSchedule = schedule
    }

    fun setChannelSeekToPosition2(position: Long, who: String) {
        Log.info(TAG, "setChannelSeekToPosition($position), who = $who")
        channelSeekPosition = position
    }

    fun setEpisodeSelectMode2(who: String, enable: Boolean) {
        Log.info(TAG, "setEpisodeSelectMode($enable), who = $who")
        isEpisodeSelectMode = enable
    }

    /** Locks the channel keys until the content is prepared or keyLockTimeout has passed. */
    fun lockKeys(who: String) {
        Log.info(TAG, "lock key ($who)")
        keyLocked = true
        keyLockJob?.cancel()
        keyLockJob = viewScope.launch { unlockKeyTimeout() }
    }

    fun resetErrorRetry() {
        errorRetryCount = 0
    }

    fun resetAdSchedule() {
        adPlayerView.midrollDetector.reset()
    }

    /** The category the channel list starts with: all channels (500), or else the first one. */
    fun findDefaultCategory() {
        currentCategory = allChannels.firstOrNull { it.categoryId == 500 } ?: allChannels.firstOrNull()
    }

    fun resetPlayers() {
        playerView.stop()
        adPlayerView.resetAdState()
    }

    fun showErrorMessage(title: String, message: String) {
        Log.error(TAG, "showErrorMessage $title, $message")
        onErrorListener?.invoke("$title\n$message")
    }

    fun callbackError(errorCode: Int, errorMessage: String, freeze: Boolean) {
        Log.error(TAG, "callbackError($errorCode, $errorMessage, freeze = $freeze)")
        delayProgressBar.setVisibleWithoutDelay(false)
        keyLocked = false
        changeState(ErrorState(errorCode, errorMessage))
        if (freeze) {
            resetPlayers()
        }
        onErrorListener?.invoke("$errorMessage ($errorCode)")
    }

    @JvmName("callbackErrorOf")
    fun <T> callbackError(code: Int, message: String, needMaintenanceMessage: Boolean) =
        callbackError(errorCode = code, errorMessage = message, freeze = needMaintenanceMessage)

    /** An error whose text is the error code label and the code. */
    fun callbackErrorWithCode(errorCode: Int, freeze: Boolean) =
        callbackError(errorCode = errorCode, errorMessage = "$strChNotAvailableMsg ($strErrorCodeMsg : $errorCode)", freeze = freeze)

    @JvmName("callbackErrorWithCodeOf")
    fun <T> callbackErrorWithCode(code: Int, useAlternateTextId: Boolean) =
        callbackErrorWithCode(errorCode = code, freeze = useAlternateTextId)

    /** Plays the first asset URL of the channel's URLs from the given position. */
    fun playVideo(urls: TytLoadServiceUrlDTO?, seekPosition: Long) {
        val url = urls?.assetUrls?.firstOrNull()
        if (url == null) {
            callbackErrorWithCode(5602, false)
            return
        }
        PlaybackCallback(this, seekPosition).invoke(url, urls)
    }

    fun onVideoUrlSet(videoData: VideoData) {
        Log.info(TAG, "onVideoUrlSet $videoData")
        videoUrlSet = true
        playerView.visibility = View.VISIBLE
        playerView.setVideoUrlAt(videoData.seekToPosition, videoData.videoUrl)
    }

    /** The ad roll ended (or failed): content resumes as the roll state tells. */
    fun startResolutionSwitch(roll: Any?) {
        val state = roll as? BaseState ?: AdRollEmpty.INSTANCE
        viewScope.launch { liAdsCompletedCoroutine(state, this@ChannelPlayerView) }
    }

    /** Plays the lineup's programme on now. */
    suspend fun onChannelChange(lineup: EpgLineupDTO) {
        onChannelChangeSchedule(lineup)
    }

    suspend fun changeChannelWithSchedule(lineup: EpgLineupDTO, schedule: EpgScheduleDTO?) {
        onChannelPendingChangeListener?.invoke(lineup)
        pendingChannelChange = lineup
        onChannelChange(lineup, schedule)
    }

    fun changeChannel(lineup: EpgLineupDTO, schedule: EpgScheduleDTO?) {
        viewScope.launch { changeChannelWithSchedule(lineup, schedule) }
    }

    /** Loads the programme on now (or takes the given one), its description and the next one. */
    suspend fun fetchNowAndNextSchedule(lineup: EpgLineupDTO?, scheduleId: EpgScheduleDTO?) {
        if (lineup == null) return
        val data = channelDataManager
        nowPlayingEPG = data.epgRepo.getNowAndNextSchedule(lineup.contentType, lineup.stationId.toString())
        val schedule = scheduleId ?: data.loadProgramSchedule(lineup)
        setNowPlayingSchedule(schedule, "fetchNowAndNextSchedule")
        val info = data.getProgramInfo(schedule?.descriptionId)
        onLiveScheduleUpdateListener?.invoke(lineup, schedule, info, data.getNextSchedule(lineup, schedule))
    }

    suspend fun handlePendingAdCompleted(state: BaseState, pending: ChannelChangePending) {
        Log.info(TAG, "handlePendingAdCompleted($state), $pending")
        changeState(SimpleState.Ready)
        changeChannelWithSchedule(pending.lineup, pending.schedule)
    }

    suspend fun onInitReadyLoadChannel(lineup: EpgLineupDTO?, channelId: String?, cdnCode: String?, channelNo: Int) {
        if (lineup == null) {
            notFoundEvent = channelId ?: cdnCode ?: channelNo.toString()
            onChannelNotFoundListener?.invoke(notFoundEvent)
            return
        }
        initialLoadChannelInfo(viewScope, lineup)
        onChannelChange(lineup)
    }

    fun changeChannelById(channelId: Int) {
        notFoundEvent = channelId.toString()
        viewScope.launch { changeChannelByNumber(this@ChannelPlayerView, channelId) }
    }

    /** A channel by cdn code or by number. */
    fun switchToChannel(cdnCodeOrNumber: String) {
        notFoundEvent = cdnCodeOrNumber
        viewScope.launch { changeChannelByCdn(this@ChannelPlayerView, cdnCodeOrNumber) }
    }

    fun switchToPreviousChannel() {
        viewScope.launch { channelDown(this@ChannelPlayerView) }
    }

    fun switchToNextChannel() {
        viewScope.launch { channelUp(this@ChannelPlayerView) }
    }

    fun playSchedule(category: EpgCategoryDTO, lineup: EpgLineupDTO, schedule: EpgScheduleDTO?) {
        viewScope.launch { changeChannelFromLineup(this@ChannelPlayerView, category, lineup, schedule) }
    }

    /** Reads the channel data of the headend, then plays the default or last channel. */
    fun loadGroupLineup(headendId: String, callback: (EpgLineupDTO?) -> Unit) {
        viewScope.launch {
            initChannelData(this@ChannelPlayerView, headendId) { ready ->
                if (ready) callback(nowPlayingLineup)
            }
            val lineup = nowPlayingLineup ?: return@launch
            fetchNowAndNextSchedule(lineup, null)
            onChannelChange(lineup)
        }
    }

    fun refreshSleepTimer() {
        sleepTimer.reset()
        viewScope.launch { reloadLastChannel() }
    }

    fun setSleepTimeLimit(timeMillis: Long) {
        sleepTimer.setTimeLimit(timeMillis)
        sleepTimer.reset()
    }

    fun setSleepTimeLimitListener(listener: Action2?) {
        sleepTimeLimitListener = listener
    }

    /** The sleep timer counts from now, and play-area touches restart it. */
    fun startTouchEvaluation() {
        isTouchEvaluating = true
        sleepTimer.reset()
    }

    fun stopTouchEvaluation() {
        isTouchEvaluating = false
        sleepTimer.stop()
    }

    /** A touch of the play area (or a menu choice) is user activity: the sleep timer starts again. */
    fun notifyPlayAreaTouch() {
        if (isTouchEvaluating) sleepTimer.reset()
    }

    /** Plays the chosen quality's stream of the channel and tells the quality listener. */
    fun selectQuality(quality: StreamInfo) {
        playerView.setVideoURL(quality.url)
        onQualityChangeListener?.invoke(quality)
    }

    fun getAspectRatio(): AspectRatio = AspectRatio.of(playerView.getCurrentAspectRatio())

    fun setAspectRatio(ratio: AspectRatio) = playerView.setAspectRatio(ratio.scaleMode)

    fun setAspectRatio(scaleMode: LabeledOption) = playerView.setAspectRatio(scaleMode)

    fun onStart() {
        sleepTimer.reset()
        val lineup = nowPlayingLineup ?: return
        viewScope.launch { onChannelChange(lineup) }
    }

    fun pause() = playerView.pause()

    fun onStop(isFinishing: Boolean) {
        sleepTimer.stop()
        playerView.onActivityStop(isFinishing)
        resetPlayers()
    }

    fun onFragmentsShowOtherPageHiddenChannel() {
        sleepTimer.stop()
        resetPlayers()
    }

    fun onFragmentsShowOtherPageShownChannel() = onStart()

    fun onFragmentHidden(hidden: Boolean, cdnCodeOrChannelNumber: String) {
        Log.info(TAG, "onFragmentHidden($hidden), asked for = $cdnCodeOrChannelNumber")
        playerView.setHidden(hidden)
    }

    fun getContentTotalPlayTime(): Long = playTimeTracker.totalPlayTime

    fun release() {
        sleepTimer.stop()
        playerView.release()
        adPlayerView.destroy()
        viewScope.cancel()
        (dataManager?.dataSource as? TytChannelData)?.destroy()
    }

    fun setAdUrlsReplaceUtils(replacer: UrlReplacer?) = adPlayerView.setAdUrlsReplaceUtils(replacer)

    fun setCustomAdUiElements(elements: AdUiElements?) = adPlayerView.setCustomAdUiElements(elements)

    fun setDebugViewVisible(visible: Boolean) = adPlayerView.setEnableDebugView(visible)

    fun setIsTvPlatform(isTvPlatform: Boolean) = playerView.setIsTvPlatform(isTvPlatform)

    fun setPlayerLogcatTag(tag: String) = playerView.setLogcatTag(tag)

    fun setOnAdEventListener(listener: PlayerCallback?) {
        onAdEventListener = listener
    }

    fun setOnErrorListener(listener: ((String) -> Unit)?) {
        onErrorListener = listener
    }

    fun setOnChannelNotFoundListener(listener: ((String) -> Unit)?) {
        onChannelNotFoundListener = listener
    }

    fun setOnChannelPendingChangeListener(listener: ((EpgLineupDTO) -> Unit)?) {
        onChannelPendingChangeListener = listener
    }

    fun setOnChannelChangeListener(listener: ((EpgLineupDTO) -> Unit)?) {
        onChannelChangeListener = listener?.let { OnChannelChangeListener { lineup, _, _, _, _ -> it(lineup) } }
    }

    fun setOnLiveScheduleUpdateListener(listener: ((EpgScheduleDTO?) -> Unit)?) {
        onLiveScheduleUpdateListener = listener?.let { { _, schedule, _, _ -> it(schedule) } }
    }

    fun setOnGroupLineupReadyListener(listener: ((List<EpgLineupDTO>) -> Unit)?) {
        onGroupLineupReadyListener = listener
    }

    fun setOnResolutionUiVisible(listener: AdCallback?) {
        onResolutionUiVisibleListener = listener
    }

    /** The stream URLs of each playlist the player resolves. */
    fun setOnResolutionSourceReceiveListener(listener: ((ArrayList<String>) -> Unit)?) {
        playlistUrlsCallback = listener
    }

    fun setOnContentPlayerPositionChangeListener(listener: ((Long, Long) -> Unit)?) {
        onContentPlayerPositionChangeListener = listener
    }

    fun setLiTVPlatform(platform: LitvPlatform) {
        adPlayerView.setAdLogPlatform(if (platform == LitvPlatform.Tv) TvPlatform.tv else MobilePlatform.mobile)
    }

    fun setOnVideoSizeChangeListener(listener: Function2<Any?, Any?, Any?>?) {
        onVideoSizeChangeListener = listener
    }

    fun setOnQualityChangeListener(listener: ((StreamInfo) -> Unit)?) {
        onQualityChangeListener = listener
    }

    fun setOnLogoClickListener(listener: AdCallback?) {
        onLogoClickListener = listener
    }

    companion object {
        private const val TAG = "ChannelPlayerView"

        @JvmStatic fun getChannelDataManagerOf(view: ChannelPlayerView): ChannelDataSource = view.getChannelDataManagerOf()

        @JvmStatic fun getChannelDataManager(view: ChannelPlayerView): ChannelDataSource = view.getChannelDataManagerOf()

        @JvmStatic fun getStrChNotAvailableMsg(view: ChannelPlayerView): String = view.strChNotAvailableMsg as String

        @JvmStatic fun getStrErrorCodeMsg(view: ChannelPlayerView): String = view.strErrorCodeMsg as String

        @JvmStatic fun getStrIoError(view: ChannelPlayerView): String = view.strIoError as String

        @JvmStatic fun updateProgressBar(view: ChannelPlayerView, visible: Boolean) = view.delayProgressBar.setVisibleWithoutDelay(visible)

        @JvmStatic fun updateProgressBarOf(view: ChannelPlayerView, visible: Boolean) = updateProgressBar(view, visible)

        @JvmStatic fun setChannelLoading(view: ChannelPlayerView, loading: Boolean) {
            view.changeState(LoadingState.INSTANCE)
            view.delayProgressBar.visibility = if (loading) View.VISIBLE else View.GONE
        }

        @JvmStatic fun callbackErrorWithCode(view: ChannelPlayerView, code: Int, freeze: Boolean) = view.callbackErrorWithCode(code, freeze)

        @JvmStatic fun playVideo(view: ChannelPlayerView, urls: TytLoadServiceUrlDTO?, seekPosition: Long) = view.playVideo(urls, seekPosition)

        @JvmStatic fun onLoadingChanged(view: ChannelPlayerView, loading: Boolean) {
            updateProgressBar(view, loading)
            view.loadingCallback?.invoke(loading)
        }

        /** The content position: the roll player's timing follows it, and a finished programme is replaced. */
        @JvmStatic fun onElapsedTimeChanged(view: ChannelPlayerView, position: Long) {
            view.onProgressListener?.invoke(OnPositionChange(position, view.playerView.duration2))
            view.onContentPlayerPositionChangeListener?.invoke(position, view.playerView.duration2)
            view.playTimeTracker.onPositionChange(position)
            val schedule = view.nowPlayingSchedule ?: return
            if (System.currentTimeMillis() >= schedule.endTime && view.scheduleRefreshJob?.isActive != true) {
                view.scheduleRefreshJob = view.viewScope.launch { view.refreshLiveSchedule(view.nowPlayingLineup, schedule) }
            }
        }

        /** A content error: played again after a second, up to three times, then reported. */
        @JvmStatic fun handleError(view: ChannelPlayerView, what: Int, extra: Int, message: String?) {
            val lineup = view.nowPlayingLineup
            if (lineup == null || view.errorRetryCount >= 3) {
                view.callbackError(5018, "MediaError ($what, $extra) $message", false)
                return
            }
            view.viewScope.launch { view.onErrorRetry(what, extra, lineup, view.nowPlayingSchedule) }
        }

        /** A finished content (VOD or playout channel): the seek check of the roll player, then the post roll. */
        @JvmStatic fun onPlayerComplete(view: ChannelPlayerView) {
            view.onProgressListener?.invoke(OnContentSeekToCheckMidRoll(view.playerView.duration2))
            view.adPlayerView.liAdsCallback.invoke(ads.instream.IdleState.INSTANCE)
        }

        @JvmStatic suspend fun handlePendingAdCompleted(view: ChannelPlayerView, state: BaseState, pending: ChannelChangePending) =
            view.handlePendingAdCompleted(state, pending)

        @JvmStatic suspend fun initReadyLoadChannel2(view: ChannelPlayerView, lineup: EpgLineupDTO?, channelId: String?, cdnCode: String?, channelNo: Int) =
            view.onInitReadyLoadChannel(lineup, channelId, cdnCode, channelNo)

        /** The corner logo of a channel (TL, TR, BL, BR) as an image ad object, or null without a logo. */
        @JvmStatic fun createLogoAdObject(logo: String?, position: String, channelName: String?): AdObjectDTO? {
            if (logo.isNullOrEmpty()) return null
            return AdObjectDTO().apply {
                title = channelName ?: ""
                mediaType = "image"
                schema = "logo"
                data = logo
                this.position = position
            }
        }
    }

    /** The channel's LiAds spec from the lineup's liads entry (its JSON as parsed). */
    object AdSpecBuilder {
        private val gson = Gson()

        fun buildAdSpec(liads: Any?): AdSpec? = liads?.let {
            // Each part is first tagged with its key (Gson does not), so the spec's rules carry part_obj_type.
            (it as? com.normedex.lib.api.ad.obj.LiAds3DTO)?.initPartObjType()
            gson.fromJson(gson.toJsonTree(it), AdSpec::class.java)
        }
    }
}

/** The loading state, as LiAdsCompletedCoroutine names it. */
internal val LoadingEvent: PlayerState get() = LoadingState.INSTANCE
