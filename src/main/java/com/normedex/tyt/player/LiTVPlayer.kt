/*
 * Hosts a MultiPlayer view that fills this ConstraintLayout, routes its playback events through
 * one PlayerEventListener per event kind, and exposes a VideoPlayer-style API of listener setters,
 * play, pause, seek and volume controls. A URL either goes straight to multiPlayer via
 * setVideoPath and start2, or, when a SettingStore has been supplied, is first handed to a
 * LoadVideoPathTask launched on the main scope. The flags isOnStop, isHidden, isInited and
 * isTvPlatform together gate whether window focus changes are forwarded and whether unhiding
 * resumes playback. Activity stop saves the position into seekPositionOnPrepared and
 * reloadCurrentVideo clears the stopped state, so the two are meant to be called as a pair.
 */
package com.normedex.tyt.player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.player2.VolumeController
import functions.Action2
import callback.AdCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import launcher.CoroutineLauncher
import app.layout.GlobalLayoutListener
import app.player2.MultiPlayer
import app.player4.LabeledOption
import app.player4.LoadVideoPathTask
import app.player4.PlayerEventListener
import app.player4.ScaleMode
import app.usecase.SettingStore
import ads.instream.VideoPlayer
import com.normedex.lib.utils.Log

open class LiTVPlayer(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr), VideoPlayer {

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    /**
     * Job for a buffering-start timeout; cancelBufferingStartTimeout cancels it, and that call
     * does nothing while it is null.
     */
    @JvmField var bufferingStartJob: Job? = null

    @JvmField var fakePositionListener: AdCallback? = null

    private var isHidden: Boolean = false
    /**
     * Set to true at the end of the init block, so only a later setIsInited(false) makes
     * onWindowFocusChanged stop forwarding.
     */
    private var isInited: Boolean = false

    /**
     * Set by onActivityStop and cleared only by reloadCurrentVideo; while true, setHidden(false)
     * does not resume and focus changes are not forwarded.
     */
    private var isOnStop: Boolean = false
    @JvmField var isPaused: Boolean = false
    /**
     * Defaults to true, which suppresses every focus forward until setIsTvPlatform(false) is
     * called.
     */
    private var isTvPlatform: Boolean = true

    @JvmField val multiPlayer = MultiPlayer(context)

    @JvmField var onCompletedListener: Action2? = null
    @JvmField var onErrorListener: Function3<Any?, Any?, Any?, Any?>? = null
    @JvmField var onLoadingListener: AdCallback? = null
    @JvmField var onPositionChangeListener: AdCallback? = null
    @JvmField var onPreparedListener: Action2? = null
    @JvmField var onSeekCompletedListener: Action2? = null
    @JvmField var onVideoSizeChangeListener: Function2<Any?, Any?, Any?>? = null

    /**
     * Start position written by setVideoUrlAt and by onActivityStop; setVideoURL leaves it
     * unchanged.
     */
    @JvmField var seekPositionOnPrepared: Long = 0

    @JvmField var aspectRatio: LabeledOption = ScaleMode.ORIGINAL_RATIO

    /**
     * Paired with lastPosition: duration2 returns this value only while lastPosition is positive.
     */
    @JvmField var lastDuration: Long = 0
    @JvmField var lastPosition: Long = 0

    private var logcatTag: String = ""

    private val audioHelper = VolumeController(context)
    /**
     * Main-thread scope on which setVideoURL and setVideoUrlAt launch LoadVideoPathTask.
     */
    @JvmField val scope = MainScope()
    /**
     * Despite its name, this scope runs on the IO dispatcher.
     */
    @JvmField val uiScope = CoroutineScope(Dispatchers.IO)

    private var m3u8UseCase: SettingStore? = null

    private var onPlayerPauseStateChange: AdCallback? = null

    private var onWindowFocusChangeListener: AdCallback? = null

    /**
     * Both directions delegate to multiPlayer; an exception from the setter is swallowed, so the
     * getter reports whatever speed multiPlayer actually holds.
     */
    var playerSpeed: Float
        get() {
            return multiPlayer.getSpeedForPlayback()
        }
        set(value) {
            try {
                multiPlayer.setSpeedForPlayback(value)
            } catch (e: Exception) {
            }
        }

    val playerStatus: String
        get() {
            return multiPlayer.getPlayerStatus()
        }

    val decoderVersion: String
        get() {
            return multiPlayer.getDecoderVersion()
        }

    val decoderNameForOthers: String
        get() {
            return multiPlayer.getDecoderNameForOthers()
        }

    val currentPosition2: Long
        get() {
            // A positive cached lastPosition wins; otherwise the live position is read, and values
            // of 2 or less fall back to multiPlayer.getLastPosition(). Example: lastPosition 0 and
            // live position 1 returns getLastPosition(); lastPosition 5000 returns 5000 without
            // querying the player.
            val currentPosition =
                if (lastPosition > 0) {
                    Log.d(
                        getLogcatTag(),
                        "currentPosition : LiTVPlayer.lastPosition = $lastPosition, $logcatTag"
                    )
                    lastPosition
                } else {
                    var playerCurrentPosition = multiPlayer.currentPosition
                    Log.d(getLogcatTag(), "currentPosition : MultiPlayer.currentPosition = $playerCurrentPosition")
                    if (playerCurrentPosition <= 2) {
                        playerCurrentPosition = multiPlayer.getLastPosition()
                        Log.e(getLogcatTag(), "currentPosition : multiPlayerLastPosition = $playerCurrentPosition")
                    }
                    playerCurrentPosition
                }
            Log.d(getLogcatTag(), "currentPosition = $currentPosition, lastPosition = $lastPosition")
            return currentPosition
        }

    val duration2: Long
        get() = if (lastPosition > 0) lastDuration else multiPlayer.getDuration()

    val isPlaying: Boolean
        get() {
            // Reports false when multiPlayer has no underlying player.
            return multiPlayer.player?.isPlaying() ?: false
        }

    init {
        // Each event kind gets its own PlayerEventListener wrapping this view, registered on
        // multiPlayer further down.
        val preparedListener = PlayerEventListener(this)
        val positionChangeListener = PlayerEventListener(this)
        val completedListener = PlayerEventListener(this)
        val errorListener = PlayerEventListener(this)
        val infoListener = PlayerEventListener(this)
        val seekToPositionListener = PlayerEventListener(this)
        val seekCompleteListener = PlayerEventListener(this)
        val videoSizeChangedListener = PlayerEventListener(this)
        this.isInited = true

        keepScreenOn = true
        // MATCH_CONSTRAINT with all four edges tied to the parent makes multiPlayer fill this
        // layout.
        val layoutParams2 = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        layoutParams2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        layoutParams2.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        addView(multiPlayer, layoutParams2)

        // Blocks focus from reaching multiPlayer, so this view keeps key focus.
        descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        multiPlayer.setDecoder(4)
        multiPlayer.setOnPreparedListener(preparedListener)
        multiPlayer.setOnPositionChangeListener(positionChangeListener)
        multiPlayer.setOnCompletionListener(completedListener)
        multiPlayer.setOnErrorListener(errorListener)
        multiPlayer.setOnInfoListener(infoListener)
        multiPlayer.setOnSeekToPositionListener(seekToPositionListener)
        multiPlayer.setOnSeekCompleteListener(seekCompleteListener)
        multiPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener)

        // The tag is set on both objects so their log output lines up; setLogcatTag keeps them in
        // step afterwards.
        logcatTag = "TYT_ContentPlayer"

        multiPlayer.setLogcatTag(logcatTag)
    }

    private fun getLogcatTag(): String {
        // With the tag set in init this yields "LiTVPlayer - TYT_ContentPlayer"; an empty tag
        // gives just "LiTVPlayer".
        if (logcatTag.isEmpty()) {
            return "LiTVPlayer"
        }

        return "LiTVPlayer - $logcatTag"
    }

    companion object {
        // The log tag, for the listeners and tasks that work for a player.
        @JvmStatic
        fun logcatTagOf(player: LiTVPlayer): String = player.getLogcatTag()
    }

    fun cancelBufferingStartTimeout(from: String) {
        Log.e(getLogcatTag(), "BufferingStartTimeout job cancel() from ($from), bufferingStartJob = $bufferingStartJob")
        bufferingStartJob?.cancel(null)
    }

    fun applyFullSizeLayout() {
        // The listener is added before the layout params change, so the layout pass that the
        // change requests is observed. Each call registers another listener.
        val listener = GlobalLayoutListener(this, 4)
        multiPlayer.viewTreeObserver.addOnGlobalLayoutListener(listener)

        multiPlayer.setAllPlayerLayoutParams(
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    fun getCurrentAspectRatio(): LabeledOption {
        return aspectRatio
    }

    override fun getView(): View {
        return this
    }

    open fun getVolume(): Int {
        val audioHelper = this.audioHelper
        // Converts the stream volume to a rounded percentage of maxVolume, clamped to 0..100.
        // Example: volume 7 of max 15 gives 7 * 100 / 15 = 46.67, rounded to 47.
        val streamVolume = audioHelper.audioManager
            .getStreamVolume(audioHelper.streamType)

        Log.e("a", " audio volume value = $streamVolume percent = ${
            Math.round(
                streamVolume * 100.0f / audioHelper.maxVolume
            )
        }%")

        val percent = Math.round(
            streamVolume * 100.0f / audioHelper.maxVolume
        ).coerceIn(0, 100)

        return percent
    }

    fun onActivityStop(isFinishing: Boolean) {
        // Setting the flag first blocks resume from setHidden(false) and focus forwarding until
        // reloadCurrentVideo runs.
        isOnStop = true
        if (isFinishing) {
            multiPlayer.stopPlayback()
        } else {
            // The position is read before stopPlayback so that it is stored in
            // seekPositionOnPrepared; a finishing activity skips this.
            seekPositionOnPrepared = currentPosition2
            multiPlayer.stopPlayback()
            Log.d(getLogcatTag(), "onActivityStop onPreparedSeekToPosition = $seekPositionOnPrepared")
        }
    }

    final override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig?.orientation

        // Only portrait and landscape are logged; any other orientation value, or a null
        // configuration, does nothing beyond the super call.
        if (orientation != null && orientation == 1) { // ORIENTATION_PORTRAIT
            android.util.Log.e(getLogcatTag(), "onConfigurationChanged = ORIENTATION_PORTRAIT (${newConfig?.orientation})")
        } else if (orientation != null && orientation == 2) { // ORIENTATION_LANDSCAPE
            android.util.Log.e(getLogcatTag(), "onConfigurationChanged = ORIENTATION_LANDSCAPE (${newConfig?.orientation})")
        }
    }

    final override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.d(getLogcatTag(), "onWindowFocusChanged $hasWindowFocus, isOnStop = $isOnStop, isHidden = $isHidden, isInited = $isInited, isOfiiiTV = $isTvPlatform")
        // The guards run in order, and the callback fires only on a non-TV platform that is not
        // stopped, not hidden and initialised.
        if (isTvPlatform) return
        if (isOnStop) return
        if (isHidden) return
        if (!isInited) return
        onWindowFocusChangeListener?.invoke(hasWindowFocus)
    }

    fun pause() {
        // The timeout is cancelled on every pause, whichever branch follows.
        cancelBufferingStartTimeout("pause")
        Log.d(multiPlayer.getLogcatTag(), "pause")
        val player = multiPlayer.player
        if (player != null) {
            // While playing at a non-normal seek speed, only the speed is restored
            if (player.isPlaying() == true && multiPlayer.seekSpeed != 1.0f) {
                multiPlayer.resumeNormalSpeed()
            } else {
                // The pause start time is recorded only when the player was actually playing, so
                // pausing an already paused player leaves it unchanged.
                if (multiPlayer.player!!.isPlaying()) {
                    multiPlayer.pauseStartTime = System.currentTimeMillis()
                }
                multiPlayer.player!!.pause()
                multiPlayer.handler.removeCallbacks(multiPlayer.periodicCheck)
                multiPlayer.setPlayerStatus("pause")
                multiPlayer.updateStats()
            }
        } else {
            // Without a player, the periodic check is still removed and the status and stats still
            // report "pause".
            multiPlayer.handler.removeCallbacks(multiPlayer.periodicCheck)
            multiPlayer.setPlayerStatus("pause")
            multiPlayer.updateStats()
        }
        // Both branches above end here, so callers always see isPaused true and a true pause-state
        // callback.
        isPaused = true
        onPlayerPauseStateChange?.invoke(true)
    }

    fun resume() {
        // No guard on isOnStop or isHidden here; setHidden performs those checks before calling
        // this.
        multiPlayer.start2()
        isPaused = false
        onPlayerPauseStateChange?.invoke(false)
    }

    fun release() {
        try {
            // Clearing the listener first means no focus change is forwarded once release starts,
            // even if releaseDecoder throws.
            onWindowFocusChangeListener = null
            multiPlayer.releaseDecoder()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reloadCurrentVideo() {
        isOnStop = false
        // Reloads only when multiPlayer still holds a non-null, non-empty path; isOnStop is
        // cleared either way.
        multiPlayer.getVideoPath()?.let {
            if (it.isNotEmpty()) {
                multiPlayer.setVideoPath(it)
                multiPlayer.start2()
            }
        }
    }

    fun seekTo(pos: Long) {
        multiPlayer.seekTo(pos)
    }

    fun setAspectRatio(scaleMode: LabeledOption) {
        aspectRatio = scaleMode
        Log.d(getLogcatTag(), "setAspectRatio(${scaleMode.toString()}), ${scaleMode.value}")
        // The label object is stored for getCurrentAspectRatio, and only its value is passed to
        // multiPlayer before the full-size layout is reapplied.
        multiPlayer.setAspectRatio(scaleMode.value)
        applyFullSizeLayout()
    }

    override fun setDebugMode(enable: Boolean) {
        multiPlayer.setDebugMode(enable)
    }

    fun setFakePositionListener(listener: AdCallback?) {
        fakePositionListener = listener
    }

    fun setHidden(isHidden: Boolean) {
        this.isHidden = isHidden
        // Hiding always pauses, but unhiding resumes only when the activity has not been stopped.
        if (isHidden) {
            pause()
        } else {
            if (isOnStop) return
            resume()
        }
    }

    fun setIsInited(isInited: Boolean) {
        this.isInited = isInited
        Log.e(getLogcatTag(), "setIsInited($isInited)")
    }

    fun setIsTvPlatform(isTvPlatform: Boolean) {
        this.isTvPlatform = isTvPlatform
    }

    fun setLogcatTag(tag: String) {
        // Updates multiPlayer's tag as well, so getLogcatTag and multiPlayer's own logs use the
        // same tag.
        multiPlayer.setLogcatTag(tag)
        logcatTag = tag
    }

    /**
     * When this store is set, setVideoURL and setVideoUrlAt resolve the URL through
     * LoadVideoPathTask instead of playing it directly.
     */
    fun setM3U8UseCaseForAdPlayer(m3U8UseCase: SettingStore?) {
        this.m3u8UseCase = m3U8UseCase
    }

    open fun setOnChannelChangeTime(time: Long) {
        multiPlayer.setOnChannelChangeTime(time)
    }

    override fun setOnCompletedListener(listener: Action2?) {
        this.onCompletedListener = listener
    }

    override fun setOnErrorListener(listener: Function3<Any?, Any?, Any?, Any?>?) {
        this.onErrorListener = listener
    }

    open fun setOnGetVideoUrlFromServerTime(time: Long) {
        multiPlayer.setOnGetVideoUrlFromServerTime(time)
    }

    fun setOnLoadingListener(listener: AdCallback?) {
        this.onLoadingListener = listener
    }

    fun setOnPlayerPauseStateChangeListener(listener: AdCallback?) {
        this.onPlayerPauseStateChange = listener
    }

    override fun setOnPositionChangeListener(listener: AdCallback?) {
        this.onPositionChangeListener = listener
    }

    override fun setOnPreparedListener(listener: Action2?) {
        this.onPreparedListener = listener
    }

    fun setOnSeekCompletedListener(listener: Action2?) {
        this.onSeekCompletedListener = listener
    }

    override fun setOnVideoSizeChangeListener(listener: Function2<Any?, Any?, Any?>?) {
        this.onVideoSizeChangeListener = listener
    }

    fun setOnWindowFocusChangeListener(listener: AdCallback?) {
        this.onWindowFocusChangeListener = listener
    }

    override fun setVideoURL(url: String) {
        val m3U8UseCase = m3u8UseCase
        // Clearing isPaused before either path keeps the flag consistent with the playback that is
        // about to start.
        this.isPaused = false
        if (m3U8UseCase == null) {
            // With no store, the URL is played as given, without launching a coroutine.
            multiPlayer.setVideoPath(url)
            multiPlayer.start2()
            return
        }
        // The playable path is resolved through the use case before playback starts
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            { LoadVideoPathTask(
                m3U8UseCase,
                url,
                this@LiTVPlayer
            ).run() }, 3
        )
    }
    
    fun setVideoUrlAt(startTimeMillis: Long, url: String) {
        this.isPaused = false
        Log.d(getLogcatTag(), "setVideoURL onPreparedSeekToPosition = $startTimeMillis")
        // Stored before either branch, so the start position is set whether the URL is played
        // directly or resolved first.
        seekPositionOnPrepared = startTimeMillis
        val m3U8UseCase = m3u8UseCase
        if (m3U8UseCase == null) {
            multiPlayer.setVideoPath(url)
            multiPlayer.start2()
            return
        }
        CoroutineLauncher.launch(
            scope,
            null,
            null,
            { LoadVideoPathTask(
                m3U8UseCase,
                url,
                this@LiTVPlayer
            ).run() }, 3
        )
    }
    
    /**
     * Open for subclasses and has no effect here.
     */
    open fun setZOrderOnTop(onTop: Boolean) {
    }

    fun setVolume(leftVolume: Float, rightVolume: Float) {
        Log.e(getLogcatTag(), "setVolume ($leftVolume, $rightVolume) ${multiPlayer.getLogcatTag()}")
        // Has no effect when multiPlayer has no player yet.
        multiPlayer.player?.setVolume(leftVolume, rightVolume)
    }

    fun stop() {
        try {
            // The timeout is cancelled before stopping, and any exception from either call is
            // swallowed.
            cancelBufferingStartTimeout("stop")
            multiPlayer.stopPlayback()
        } catch (e: Exception) {
        }
    }
}
