package app.layout.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import ads.instream.ContentPlayerAdapter
import ads.instream.OnPositionChange
import ads.instream.ContentPlayerEvent as PlayerEvents
import app.adurl.UrlReplacer
import app.bookmark2.ScheduleCallback
import content.ContentInfo
import app.databinding.PlayerHolder
import app.player4.AddBookmarkTask
import app.player5.PlayerAdListener
import app.player4.LabeledOption
import app.player4.LoadBitrateTask
import app.player4.LoadLastResolutionTask
import app.player4.PlaybackSpeed
import app.player4.ProgramRepository
import app.player4.ProgramSource
import app.player4.ScaleMode
import app.player4.SetResolutionTask
import app.network.SkipSeekTracker
import callback.AdCallback
import callback.PairCallback
import com.bumptech.glide.Glide
import com.normedex.lib.api.ApiException
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.error.LiTVError
import com.normedex.lib.liads.LiAdsPauseAdView
import com.normedex.lib.liads.LiAdsPlayerView
import com.normedex.lib.liads.ui.AdUiElements
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.R
import com.normedex.tyt.player.LiTVPlayer
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import functions.Action2
import kotlinx.coroutines.launch
import mobile.MobileProgramInfo
import resolution.StreamInfo

/**
 * The VOD player (layout_vod_player): plays a program's stream in its LiTVPlayer after the play
 * URLs, the ad rolls of its LiAdsPlayerView, the saved resolution and the bookmark, and reports
 * its playback states.
 */
class LayoutVodPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, defStyleAttr: Int) : this(context, null, defStyleAttr)

    companion object {
        const val ZERO = 0
        const val TAG = "LayoutVodPlayer"
    }

    @JvmField val binding: PlayerHolder =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_vod_player, this, true)

    @JvmField var dataManager: ProgramRepository? = null
    @JvmField var programInfo: MobileProgramInfo? = null
    @JvmField var liTVConfig: ILiTVConfig? = null
    @JvmField var castSender: ScheduleCallback? = null

    /** The stream URL the server gave for the program. */
    @JvmField var videoUrl: String = ""
    /** Where the content starts (again) after an ad roll or from the bookmark. */
    @JvmField var midrollPosition: Long = 0L
    /** A start position given by a deep link; used once, -1 when unset. */
    @JvmField var focusTime: Long = -1L
    @JvmField var playbackSimplePosition: Long = 0L
    @JvmField var playbackCompleted = false
    @JvmField var startFlag = false
    @JvmField var isCastPlaying = false
    @JvmField var stoppedByLifecycle = false
    @JvmField var pauseWhenOnStop = false
    @JvmField var isInBackground = false
    @JvmField var playerSpeed: PlaybackSpeed = PlaybackSpeed.SPEED_1_0
    @JvmField var aspectRatio: LabeledOption = ScaleMode.ORIGINAL_RATIO
    @JvmField val skipTheme = SkipSeekTracker()
    @JvmField var playbackState: PlayerState = LoadState.IDLE
    @JvmField var currentStream: StreamInfo? = null

    @JvmField var contentListener: AdCallback? = null
    @JvmField var stateListener: AdCallback? = null
    @JvmField var onResolutionListLoaded: AdCallback? = null
    @JvmField var onResolutionLoaded: AdCallback? = null
    @JvmField var onContentPositionChangeListener: PairCallback? = null
    @JvmField var bookmarkSeekListener: PairCallback? = null
    @JvmField var toastListener: PairCallback? = null
    @JvmField var foregroundListener: Action2? = null
    @JvmField var seekCompleteListener: Action2? = null
    @JvmField var onPlayIconClickListener: Action2? = null
    @JvmField var onCastPlayMediaInfoUpdateListener: AdCallback? = null
    @JvmField var onCastSessionConnectedListener: AdCallback? = null
    @JvmField var onPlayerPauseStateChangeListener: AdCallback? = null
    /** At the end of the content: asked whether the page plays on (a next episode exists); if not, the play-next list is asked for. */
    @JvmField var onPlayEndListener: Action2? = null
    @JvmField var onPlayNextListener: Action2? = null
    /** The page has released the players; nothing starts any more. */
    @JvmField var isReleased = false
    /** Another episode is being loaded; cleared when its programme info arrives. */
    @JvmField var isChangingContent = false
    /** Debug: mid-rolls every 30 s (from 10 s) instead of the programme's break time codes. */
    @JvmField var enableCrazyMidroll = false

    /** The player's parts under the names the page reads: the content player, the ad player and its pause ad. */
    inner class PlayerParts {
        val playerCore: LiTVPlayer get() = binding.player
        val adsPlayerView: LiAdsPlayerView get() = binding.playerView
        val pauseAdContainer: View
            get() = binding.playerView.children.firstOrNull { it is LiAdsPauseAdView } ?: binding.playerView.findViewById<View>(R.id.adPauseViewStub)!!
    }
    @JvmField val playerBinding = PlayerParts()

    init {
        val player = binding.player
        player.setOnPreparedListener(object : Action2 {
            override fun invoke(): Any {
                SkipThemeCallback(this@LayoutVodPlayer, 1).invoke()
                if (!isCastPlaying && !player.isPaused) {
                    // The content is on screen: the cover and the spinner go away.
                    setProgressBarVisible(false)
                    binding.coverImage.visibility = View.GONE
                    updatePlaybackState(LoadState.PLAYING)
                }
                return Unit
            }
        })
        player.setOnCompletedListener(object : Action2 {
            override fun invoke(): Any {
                SkipThemeCallback(this@LayoutVodPlayer, 2).invoke()
                if (onPlayEndListener?.invoke() != true) onPlayNextListener?.invoke()
                updatePlaybackState(LoadState.COMPLETED)
                return Unit
            }
        })
        player.setOnSeekCompletedListener(SkipThemeCallback(this, 3))
        player.setOnErrorListener { what, extra, message ->
            updatePlaybackState(ErrorState(MediaPlayerError(what as Int, extra as Int, message as String)))
        }
        player.setOnLoadingListener(object : AdCallback {
            override fun invoke(p1: Any?): Any {
                setProgressBarVisible(p1 == true)
                return Unit
            }
        })
        player.setOnPositionChangeListener(object : AdCallback {
            override fun invoke(p1: Any?): Any {
                onContentPosition(p1 as Long)
                return Unit
            }
        })
        player.setOnPlayerPauseStateChangeListener(object : AdCallback {
            override fun invoke(p1: Any?): Any {
                // The pause banner ad shows while the content is paused.
                contentListener?.invoke(if (p1 == true) PlayerEvents.SHOW_PAUSE_BANNER else PlayerEvents.CLOSE_PAUSE_BANNER)
                if (p1 == true) updatePlaybackState(LoadState.PAUSED)
                else if (playbackState == LoadState.PAUSED) updatePlaybackState(LoadState.PLAYING)
                onPlayerPauseStateChangeListener?.invoke(p1)
                return Unit
            }
        })
        binding.playIcon.setOnClickListener { onPlayIconClickListener?.invoke() }
        binding.playerView.setAdPlayerImpl(SkipThemeCallback(this, 0).invoke() as ads.instream.VideoPlayer)
        binding.playerView.setIContentPlayer(ContentPlayerAdapter(1, this))
        binding.playerView.setOnAdEventListener(PlayerAdListener(this, 1))
        binding.playerView.setAppProgressBar(binding.progressBar)
    }

    fun onContentPosition(position: Long) {
        playbackSimplePosition = position
        val duration = binding.player.duration2
        if (position >= 0) skipTheme.checkPositionIsOutOfRange(position, "onPositionChange")
        contentListener?.invoke(OnPositionChange(position, duration))
        onContentPositionChangeListener?.invoke(position, duration)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** A state from the player's listeners (EventDispatcher's error case): handled as any other state change. */
    fun dispatch(state: PlayerState) {
        updatePlaybackState(state)
    }

    /** Every state change of the player goes through here to the page's state listener. */
    fun updatePlaybackState(state: PlayerState) {
        Log.d(TAG, "updatePlaybackState($state), was $playbackState")
        playbackState = state
        if (state is ErrorState) setProgressBarVisible(false)
        stateListener?.invoke(state)
    }

    fun setProgramInfo(info: MobileProgramInfo?) {
        programInfo = info
        isChangingContent = false
        playbackCompleted = false
        midrollPosition = 0L
        videoUrl = ""
        skipTheme.reset()
        binding.playerView.setContentAssetId(info?.assetId ?: "")
        binding.playerView.setMidRollTimeCodes(info?.breakTimeCodes?.let { ArrayList(it) })
        // The program's rolls: the LiAds spec the detail API gave with its info, as a channel's
        binding.playerView.setAdSpec(app.player5.ChannelPlayerView.AdSpecBuilder.buildAdSpec(info?.liads))
        if (enableCrazyMidroll) {
            binding.playerView.setMidRollTimeCodes(ArrayList((10 until 7200 step 30).toList()))
            binding.playerView.setMinInterval(10)
        }
    }

    fun setVodPlayerDataManager(manager: ProgramSource?) {
        dataManager = manager as ProgramRepository?
    }

    /**
     * Asks the server for the program's play URLs; with them the saved resolution sets the ad
     * bitrate and the preroll runs, and the content starts after it (setVideoUrl).
     */
    fun startPlay() {
        val program = programInfo
        if (program == null) {
            updatePlaybackState(ErrorState(SimpleError.programInfoNotSet))
            return
        }
        val manager = dataManager ?: return
        if (isReleased) return
        playbackCompleted = false
        setPlayIconVisible(false)
        setProgressBarVisible(true)
        updatePlaybackState(LoadState.LOADING)
        try {
            manager.requestPlayUrl(program) { dto, error ->
                onPlayUrls(manager, program, dto as TytLoadServiceUrlDTO?, error as LiTVError?)
            }
        } catch (e: ApiException) {
            Log.e(TAG, "startPlay requestPlayUrl ${e.message}")
            updatePlaybackState(ErrorState(SimpleError.loadServiceAssetNotFound))
        }
    }

    fun onPlayUrls(manager: ProgramRepository, program: MobileProgramInfo, dto: TytLoadServiceUrlDTO?, error: LiTVError?) {
        if (dto == null) {
            updatePlaybackState(ErrorState(if (error != null) GetUrlsError(error) else SimpleError.loadServiceAssetNotFound))
            return
        }
        val url = dto.assetUrls.firstOrNull()
        Log.d(TAG, "getURLs success, url = $url, playAds = ${dto.isPlayAds}")
        if (url.isNullOrEmpty()) {
            updatePlaybackState(ErrorState(SimpleError.loadServiceAssetNotFound))
            return
        }
        videoUrl = url
        // Free viewers' rolls when the server says so, as a channel's play URLs tell it
        binding.playerView.setIsPlayAd(dto.isPlayAds)
        manager.coroutineScope.launch {
            LoadLastResolutionTask(manager, MultiActionCallback(2, this@LayoutVodPlayer, program)).run()
        }
    }

    /**
     * Starts the content: the stream's variants are read, the saved resolution picked and the
     * player started at the bookmark, or at midrollPosition when ignoreBookmark.
     */
    fun setVideoUrl(ignoreBookmark: Boolean) {
        val manager = dataManager ?: return
        if (videoUrl.isEmpty()) {
            updatePlaybackState(ErrorState(SimpleError.loadServiceAssetNotFound))
            return
        }
        Log.d(TAG, "setVideoURL($ignoreBookmark) $videoUrl")
        binding.player.visibility = View.VISIBLE
        setProgressBarVisible(true)
        updatePlaybackState(LoadState.LOADING)
        val url = videoUrl
        manager.coroutineScope.launch {
            LoadBitrateTask(url, manager, BitrateCallback(this@LayoutVodPlayer, url, ignoreBookmark)).run()
        }
    }

    /** Plays another resolution of the same stream from the current position and saves it. */
    fun setResolution(stream: StreamInfo) {
        val position = binding.player.currentPosition2
        currentStream = stream
        onResolutionLoaded?.invoke(stream)
        binding.player.setVideoUrlAt(position, stream.url)
        val manager = dataManager ?: return
        manager.coroutineScope.launch {
            SetResolutionTask(manager, stream.fakeResolutionName, stream.bandwidth, object : Action2 {
                override fun invoke(): Any = Unit
            }).run()
        }
    }

    /** Casting: the program goes to the connected device instead of the local player. */
    fun onReceiveProgramInfo() {
        isCastPlaying = true
        binding.player.stop()
        setProgressBarVisible(false)
        onCastPlayMediaInfoUpdateListener?.invoke(programInfo)
    }

    /**
     * Loads the program on the connected cast device from startTime (ms) and hands playing over to
     * it. Nothing happens without a connected session.
     */
    fun castMediaToRemote(program: MobileProgramInfo, startTime: Long, metadata: app.bookmark2.CastMetadata, sender: ScheduleCallback) {
        val client = (sender as app.bookmark2.CastSender).getRemoteMediaClient2() ?: return
        val mediaInfo = com.google.android.gms.cast.MediaInfo.Builder(program.contentId ?: return)
            .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
            .setMetadata(metadata)
            .build()
        client.load(com.google.android.gms.cast.MediaLoadRequestData.Builder().setMediaInfo(mediaInfo).setCurrentTime(startTime).setAutoplay(true).build())
        programInfo = program
        onReceiveProgramInfo()
    }

    /** Saves where the program was left (from the start again once it was played to the end). */
    fun saveBookmark(who: String) {
        val program = programInfo ?: return
        val manager = dataManager ?: return
        if (isCastPlaying || playbackState == LoadState.IDLE) return
        val position = binding.player.currentPosition2
        val duration = binding.player.duration2
        Log.d(TAG, "saveBookmark($who) position = $position, duration = $duration, completed = $playbackCompleted")
        manager.coroutineScope.launch {
            AddBookmarkTask(playbackCompleted, position, program, duration, PlayerActionCallback(0), manager).run()
        }
    }

    fun getPlayerSpeed(): PlaybackSpeed = playerSpeed

    fun setPlayerSpeed(speed: PlaybackSpeed) {
        playerSpeed = speed
        binding.player.playerSpeed = speed.speed
    }

    fun getAspectRatio(): LabeledOption = aspectRatio

    fun setAspectRatio(ratio: LabeledOption) {
        aspectRatio = ratio
        binding.player.setAspectRatio(ratio)
    }

    fun setEnableSkipTheme(enable: Boolean) {
        skipTheme.seekEnabled = enable
    }

    fun setFocusTime(time: Long) {
        focusTime = time
    }

    fun seekTo(position: Long) {
        skipTheme.onPlayerSeekTo(position)
        binding.player.seekTo(position)
    }

    fun getPosition(): Long = binding.player.currentPosition2

    fun getCurrentPosition(): Long = binding.player.currentPosition2

    fun getDuration(): Long = binding.player.duration2

    fun isPlaying(): Boolean = binding.player.isPlaying

    fun isPlayerPaused(): Boolean = binding.player.isPaused

    fun isPlayingAd(): Boolean = binding.playerView.isPlayingAd()

    fun pause(who: String) {
        Log.d(TAG, "pause($who)")
        if (isPlayingAd()) return
        binding.player.pause()
    }

    fun resume() {
        binding.player.resume()
    }

    fun stop(who: String) {
        Log.d(TAG, "stop($who)")
        saveBookmark(who)
        stopPlayback()
    }

    fun stopPlayback() {
        binding.player.stop()
        updatePlaybackState(LoadState.IDLE)
    }

    fun loadPreroll() {
        binding.playerView.loadPreroll()
    }

    /** An ad roll is on screen. */
    val isAdShowing: Boolean
        get() = isPlayingAd()

    /** Pauses the content only; the ad player is left as it is. */
    fun pauseContent() {
        binding.player.pause()
    }

    fun stopAdPlayer() {
        (binding.playerView.adPlayer as? LiTVPlayer)?.stop()
        binding.playerView.resetAdState()
    }

    fun setCustomAdUiElements(elements: AdUiElements?) {
        binding.playerView.setCustomAdUiElements(elements)
    }

    fun setAdUrlsReplaceUtils(replacer: UrlReplacer?) {
        binding.playerView.setAdUrlsReplaceUtils(replacer)
    }

    fun setOnLogoClickListener(listener: Function1<*, *>?) {
        binding.playerView.setOnLogoClickListener(listener)
    }

    fun setOnPauseAdClickListener(listener: Function1<*, *>?) {
        binding.playerView.setOnPauseAdClickListener(listener)
    }

    fun setOnPauseAdOtherAreaClickListener(listener: Function1<*, *>?) {
        binding.playerView.setOnPauseAdOtherAreaClickListener(listener)
    }

    fun setOnPauseAdImpressionListener(listener: Function1<*, *>?) {
        binding.playerView.setOnPauseBannerImpressionListener(listener)
    }

    fun setInBackground(inBackground: Boolean) {
        isInBackground = inBackground
        binding.player.setHidden(inBackground)
    }

    fun onActivityStart() {
        if (!stoppedByLifecycle) return
        binding.player.reloadCurrentVideo()
    }

    fun onActivityStop(isFinishing: Boolean) {
        stoppedByLifecycle = !isFinishing
        // Content that was playing when the page stopped plays on by itself once it is back.
        pauseWhenOnStop = !binding.player.isPaused && playbackState == LoadState.PLAYING
        saveBookmark("onActivityStop")
        binding.player.onActivityStop(isFinishing)
    }

    fun setProgressBarVisible(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setPlayIconVisible(visible: Boolean) {
        binding.playIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Hides what lies over the video: the pause ad. */
    fun hideOverlay() {
        binding.playerView.hideLiAdsPauseAdView()
    }

    /** Hides the text line under the video. */
    fun hideSubtitle() {
        binding.messageText.visibility = View.GONE
    }

    /** The play icon shows only while the content is paused and no ad plays. */
    fun updateControllerState() {
        setPlayIconVisible(playbackState == LoadState.PAUSED && !isPlayingAd())
    }

    /** Hides the player's own controls: the play icon and the spinner. */
    fun hideController() {
        setPlayIconVisible(false)
        setProgressBarVisible(false)
    }

    /** Back to the state before any programme: no programme, no stream, the initial view shown. */
    fun reset() {
        programInfo = null
        videoUrl = ""
        currentStream = null
        focusTime = -1L
        playbackState = LoadState.IDLE
        setInitialViewVisible(true)
    }

    fun setEnableCrazyMidroll(enable: Boolean) {
        enableCrazyMidroll = enable
    }

    /** The programme now playing, as the ComScore and Firebase reporters label it; null before one is set. */
    fun getCurrentMedia(): ContentInfo? {
        val program = programInfo ?: return null
        return ContentInfo().apply {
            contentType = program.contentType ?: ""
            puid = liTVConfig?.getPuid() ?: ""
            programName = program.headline ?: ""
            episodeName = program.alternativeHeadline ?: ""
            season = program.seasonId ?: ""
            episode = program.episodeId ?: ""
            genre = program.genre?.mapNotNull { it.name }?.joinToString(",") ?: ""
            contentId = program.contentId ?: ""
            clipLength = program.duration.toString()
        }
    }

    fun setInitialViewVisible(visible: Boolean) {
        binding.initialView.visibility = if (visible) View.VISIBLE else View.GONE
        binding.coverImage.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showMessage(message: String, visible: Boolean) {
        binding.messageText.text = message
        binding.messageText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The program's cover shows until the content plays; a fallback image fills the view. */
    fun loadCoverImage(url: String, isFallbackImage: Boolean) {
        binding.coverImage.visibility = View.VISIBLE
        if (url.isEmpty()) {
            Glide.with(this).clear(binding.coverImage)
            return
        }
        binding.coverImage.scaleType =
            if (isFallbackImage) android.widget.ImageView.ScaleType.CENTER_CROP else android.widget.ImageView.ScaleType.FIT_CENTER
        Glide.with(this).load(url).into(binding.coverImage)
    }

    fun setPlayerLogcatTag(tag: String) {
        binding.player.setLogcatTag(tag)
    }

    fun setIsTvPlatform(isTvPlatform: Boolean) {
        binding.player.setIsTvPlatform(isTvPlatform)
    }

    fun setLiTVConfig(config: ILiTVConfig) {
        liTVConfig = config
    }

    fun setCastSenderUtils(sender: ScheduleCallback?) {
        castSender = sender
    }

    fun setDebugMode(enable: Boolean) {
        binding.player.setDebugMode(enable)
        binding.playerView.setDebugMode(enable)
    }

    fun setOnVideoSizeChangeListener(listener: Function2<Any?, Any?, Any?>?) {
        binding.player.setOnVideoSizeChangeListener(listener)
    }

    fun setOnPlayIconClickListener(listener: Action2?) {
        onPlayIconClickListener = listener
    }

    fun setOnToastListener(listener: PairCallback?) {
        toastListener = listener
    }

    fun setOnContentPositionChangeListener(listener: PairCallback?) {
        onContentPositionChangeListener = listener
    }

    fun setOnSeekCompleteListener(listener: Action2?) {
        seekCompleteListener = listener
    }

    fun setOnBookmarkSeekListener(listener: PairCallback?) {
        bookmarkSeekListener = listener
    }

    fun setOnQualityChangeListener(listener: AdCallback?) {
        onResolutionLoaded = listener
    }

    fun setOnResolutionSourceReceiveListener(listener: AdCallback?) {
        onResolutionListLoaded = listener
    }

    fun setStateListener(listener: AdCallback?) {
        stateListener = listener
    }

    fun setOnPlayerPlayFromBackgroundBackToForegroundListener(listener: Action2?) {
        foregroundListener = listener
    }

    fun setOnPlayerPauseStateChangeListener(listener: AdCallback?) {
        onPlayerPauseStateChangeListener = listener
    }

    fun setOnCastPlayMediaInfoUpdateListener(listener: AdCallback?) {
        onCastPlayMediaInfoUpdateListener = listener
    }

    fun setOnCastSessionConnectedListener(listener: AdCallback?) {
        onCastSessionConnectedListener = listener
    }
}
