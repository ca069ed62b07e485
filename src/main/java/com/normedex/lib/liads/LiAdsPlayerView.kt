/*
 * Hosts in-stream ad playback on top of content playback. It builds its own layout with a black
 * cover, an ad container and two view stubs (logo and pause banner) that are inflated only when
 * first needed, and it wires a RollAdManager to liAdsCallback. Content-player events enter through
 * handlePlayerEvent, which hands each event to the AdLogRouter and then feeds positions to
 * prerollTracker and midrollDetector, shows logos and pause banners, or starts a postroll.
 * loadPreroll, handleAllAdCompleted and the schedule setters choose which roll the manager loads
 * next. resetAdState clears the manager's adsCallback, so it is set back to liAdsCallback before
 * every load. adLogPlatform decides which ad UI parts are shown, and currentRoll drives the
 * playing checks.
 */
package com.normedex.lib.liads

import app.adlog.AdLog
import app.adlog.AdLogObserver
import app.adlog.AdLogRouter
import app.adlog.AdPlatform
import app.adlog.AsyncAdLogListener
import app.adlog.BootupPlatform
import app.adlog.CarPlatform
import app.adlog.DebugLogView
import app.adlog.MobilePlatform
import app.adlog.PadPlatform
import app.adlog.TvPlatform
import app.adurl.UrlReplacer
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.normedex.lib.liads.ui.AdUiElements
import com.normedex.lib.liads.ui.DefaultTVAdUiElements
import com.normedex.lib.utils.Log
import com.normedex.tyt.player.LiTVPlayer
import ads.instream.AdEventListener
import ads.instream.AdLogPayload as AdPlayEvent
import ads.instream.ContentPlayerEvent as AdPlayEvents
import ads.instream.AdPlayerEventHandler
import ads.instream.AdRefresher
import ads.instream.BaseState as AdRoll
import ads.instream.AdRollEmpty
import ads.instream.ContentPoolState
import ads.instream.AdRollSkipped
import ads.instream.AdPlayerPairHandler as AdViewListener
import ads.instream.AllAdCompletedState as AllAdCompletedRoll
import ads.instream.IContentPlayer
import ads.instream.LoadingState
import ads.instream.AdRollPending as MidRoll
import ads.instream.OnContentSeekToCheckMidRoll
import ads.instream.OnPositionChange
import ads.instream.OnPrepared
import ads.instream.IdleState as PostRoll
import ads.instream.RollAdCallback
import ads.instream.RollAdManager
import ads.instream.VideoPlayer
import java.util.concurrent.TimeUnit
import app.player5.ChannelPlayerView
import ads.instream.ContentPlayerAdapter
import app.ads2.Ad2
import app.ads2.AdSpec
import ads.ima.AdUiController as InStreamAd
import app.ads.timing.MidrollDetector
import app.ads.timing.PrerollInterval
import app.ads.timing.ScheduleInfo
import app.ads.timing.ScheduleType
import app.limit.SizeLimitBase
import ad.LiTVConfigHolder
import app.layout.filter.LayoutVodPlayer
import app.layout.filter.PlayerError

class LiAdsPlayerView : ConstraintLayout {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private lateinit var blackView: View
    lateinit var adContainer: LiAdsAdContainer
    private lateinit var adContainerLayout: ConstraintLayout
    private lateinit var logoViewStub: ViewStub
    private lateinit var pauseAdViewStub: ViewStub

    /**
     * Default scale type for house image ads; replaced through setHouseImageAdScaleType.
     */
    @JvmField var houseImageScaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * setScaleAdPlayerRatio keeps this in (0, 1], but because the field is public a direct write
     * skips that range check.
     */
    @JvmField var scaleAdPlayerRatio = 1f
    /**
     * Read from resources during construction. On the bootup platform the skip view shows this
     * text once the skip countdown reaches zero; setSkipAdBtnText replaces it.
     */
    private var skipAdBtnText: String = resources.getString(R.string.ad_skip)

    /**
     * Receives every content position and seek, plus either a schedule list or time codes. Its
     * minInterval, timeOffset and schedule list are read by the readable-text helpers and by
     * getAdSchedule.
     */
    @JvmField val midrollDetector = MidrollDetector()
    /**
     * Tracks content play time since the last preroll load; loadPreroll compares that total with
     * prerollIntervalMs and then swaps in a fresh PlaytimeTracker.
     */
    @JvmField val prerollTracker = PrerollInterval()
    /**
     * When false, loadPreroll skips both the interval log and the interval check, so a preroll
     * load always starts.
     */
    private var enablePrerollInterval: Boolean = true

    /**
     * Typed as RollAdCallback but cast to RollAdManager throughout this class, so any other
     * implementation makes those casts throw ClassCastException.
     */
    @JvmField var liAdsHandler: RollAdCallback = RollAdManager()
    /**
     * AdRollSkipped means no ad flow is running; resetAdState puts it back. isPlayingAd treats
     * every other value as playing except an AllAdCompletedRoll, and that includes null.
     */
    @JvmField var currentRoll: AdRoll? = AdRollSkipped.INSTANCE

    /**
     * Lazy, but the constructor registers it with the router, so it is created during
     * construction.
     */
    val adLogEventListenerDebugViewImpl by lazy { DebugLogView(this) }

    /**
     * Copied into each AdLog built by createAdLogInfo; stays empty until setContentAssetId is
     * called.
     */
    private var contentAssetId: String = ""
    /**
     * Use setAdLogPlatform to change this: that call also updates the ad container and the IMA web
     * UI, which a direct write to the field leaves untouched.
     */
    @JvmField var adLogPlatform: AdPlatform = TvPlatform.tv
    @JvmField val adLogEventListeners = AdLogRouter()
    /**
     * Returns the same router instance as adLogEventListeners.
     */
    val adEventListeners: AdLogRouter get() = adLogEventListeners
    @JvmField val adViewListener = AdViewListener(this, 0)

    /**
     * LiAds 播放廣告時的 callback
     */
    @JvmField val liAdsCallback = AdPlayerEventHandler(this, 1)
    /**
     * Always -1 here, so the greater-than-zero test in setAdSpec fails and the preroll interval
     * always comes from spec.prerolls.minInterval.
     */
    private val fixedPrerollInterval: Int = -1
    /**
     * Holds a copy of the last non-empty list passed to setMidRollSchedule; it is cleared at the
     * start of every call.
     */
    private var midRollSchedule = arrayListOf<ScheduleInfo>()

    @JvmField var adUiElements: AdUiElements? = null
    @JvmField var adPlayer: VideoPlayer? = null
    @JvmField var appProgressBar: ProgressBar? = null
    @JvmField var adObjInterceptorForDebug: Function0<*>? = null
    @JvmField var onLogoClickListener: Function1<*, *>? = null
    @JvmField var onPauseAdClickListener: Function1<*, *>? = null
    @JvmField var onPauseAdOtherAreaClickListener: Function1<*, *>? = null
    @JvmField var onPauseBannerImpressionListener: Function1<*, *>? = null
    private var isAdPaused = false
    private var adCountDownTimeListener: ((Long, Long) -> Unit)? = null
    @JvmField var skipListener: ((Boolean) -> Unit)? = null
    /**
     * Stays null until setCountDownUIVisible is called. After that it wins over every later
     * setCountDownViewVisible call, and nothing here sets it back to null.
     */
    private var countDownUIVisible: Boolean? = null
    /**
     * Set by destroy and never cleared in this class.
     */
    @JvmField var isDestroyed = false
    // set once an ad click of this player has been reported
    @JvmField var isReady = false
    @JvmField var onVideoSizeChangeListener: Function2<*, *, *>? = null
    @JvmField var inStreamAd: InStreamAd? = null
    @JvmField var onAdEventListener: AdEventListener? = null
    @JvmField var adUrlsReplaceUtils: UrlReplacer? = null
    /**
     * Cached views inflated from the stubs by the getters below; each stays null until its getter
     * first succeeds.
     */
    private var mLiAdsLogoView: LiAdsLogoView? = null
    private var mLiAdsPauseAdView: LiAdsPauseAdView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates the layout into this view. requireViewById throws if any of the five ids is
     * missing. The IMA web UI starts hidden, which matches the tv default of adLogPlatform. The
     * async listener is moved to the end of the router's list first and the debug view after it,
     * so the debug view ends up last.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = View.inflate(context, R.layout.liads_player_view, this)
        blackView = view.requireViewById(R.id.adBlackView)
        adContainerLayout = view.requireViewById(R.id.adContainerLayout)
        adContainer = view.requireViewById(R.id.adContainer)
        logoViewStub = view.requireViewById(R.id.adLogoViewStub)
        pauseAdViewStub = view.requireViewById(R.id.adPauseViewStub)

        // 預設的 UI 元件
        adUiElements = DefaultTVAdUiElements(context)
        adContainer.setImaSdkWebUiVisible("init", false)
        (liAdsHandler as RollAdManager).adsCallback = liAdsCallback
        adLogEventListeners.moveListenerToEnd(AsyncAdLogListener())
        adLogEventListeners.moveListenerToEnd(adLogEventListenerDebugViewImpl)
    }

    /**
     * A ViewStub can be inflated only once, so the result is cached. If inflation or the cast
     * fails, the error is logged, null is returned and the next access tries again. Every access
     * installs a new AdPlayerEventHandler(this, 4) as the logo listener, even when the view is
     * already cached.
     */
    val liAdsLogoView: LiAdsLogoView?
        get() {
            if (mLiAdsLogoView == null) {
                try {
                    mLiAdsLogoView = logoViewStub.inflate() as LiAdsLogoView
                } catch (e: Exception) {
                    com.bumptech.glide.l_2.f("inflate mLiAdsLogoView viewStub exception : ", e.message, "LiAdsPlayerView")
                }
            }
            mLiAdsLogoView?.setLogoEventListener(AdPlayerEventHandler(this, 4))

            return mLiAdsLogoView
        }

    /**
     * Works like liAdsLogoView, but uses the pause stub and AdPlayerEventHandler(this, 3). Any
     * access inflates the stub, so read it only when the banner is about to be shown.
     */
    private val liAdsPauseAdView: LiAdsPauseAdView?
        get() {
            if (mLiAdsPauseAdView == null) {
                try {
                    mLiAdsPauseAdView = pauseAdViewStub.inflate() as LiAdsPauseAdView
                } catch (e: Exception) {
                    com.bumptech.glide.l_2.f("inflate mLiAdsPauseAdView viewStub exception : ", e.message, "LiAdsPlayerView")
                }
            }

            mLiAdsPauseAdView?.setEventListener(AdPlayerEventHandler(this, 3))

            return mLiAdsPauseAdView
        }

    /**
     * Every event is dispatched to the log router before any branch below runs. Events that match
     * no branch are only dispatched.
     */
    fun handlePlayerEvent(event: AdPlayEvent) {
        adLogEventListeners.dispatch(event)

        when (event) {
            AdPlayEvents.COMPLETED -> {
                Log.error("LiAdsPlayerView", "onCompletion, MultiPlayer-TYT_ContentPlayer")
                hideLiAdsPauseAdView()
                // resetAdState sets the manager's adsCallback to null, so the next two steps must
                // set it back before loadPostRoll; otherwise the postroll loads with no callback.
                resetAdState()
                adLogEventListenerDebugViewImpl.logElementConfig((liAdsHandler as RollAdManager).getSpecForRoll(PostRoll.INSTANCE))
                val handler = liAdsHandler as RollAdManager
                handler.adsCallback = liAdsCallback
                handler.loadPostRoll()
            }

            is OnContentSeekToCheckMidRoll -> {
                // Passes the seek target so the detector can check for a midroll at the new
                // position.
                midrollDetector.onPlayerSeekTo(event.position)
            }

            is OnPositionChange -> {
                // Both trackers receive every position change, so preroll play time and midroll
                // timing advance together.
                prerollTracker.onContentPositionChange(event.position)
                midrollDetector.onPlayerContentPositionChange(event.position)
            }

            is OnPrepared -> {
                hideLiAdsPauseAdView()
                val logos = (liAdsHandler as RollAdManager).getLogos()
                Log.info("LiAdsPlayerView", "loadLiAdsLogo(), logos = $logos")
                // The logo stub is inflated only when there is at least one logo; a null or empty
                // list leaves it alone.
                if (!logos.isNullOrEmpty()) {
                    liAdsLogoView?.setLiAdsAdObj(logos)
                }
            }

            AdPlayEvents.SHOW_PAUSE_BANNER -> {
                if ((liAdsHandler as RollAdManager).pauseAd == null) {
                    Log.error("LiAdsPlayerView", "ignore OnShowPauseBanner , pause ad is null")
                } else {
                    Log.info("LiAdsPlayerView", "OnShowPauseBanner")
                    // Reading the getter inflates the stub if needed, and the next line then uses
                    // the cached field that the getter has just filled.
                    liAdsPauseAdView?.visibility = View.VISIBLE
                    mLiAdsPauseAdView?.setAdObj((liAdsHandler as RollAdManager).pauseAd)
                }
            }

            AdPlayEvents.CLOSE_PAUSE_BANNER -> {
                // Uses the cached field rather than the getter, so a banner that was never
                // inflated is never inflated just to be closed; in that case nothing is logged.
                mLiAdsPauseAdView?.let { view ->
                    if (view.adObj != null) {
                        Log.info("LiAdsPlayerView", "OnClosePauseBanner")
                        hideLiAdsPauseAdView()
                    } else {
                        Log.error("LiAdsPlayerView", "ignore OnClosePauseBanner, pause ad is null")
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Sets ad UI visibility for the platform. A bootup ad that is not interactive hides the sign
     * and the countdown and returns early; an interactive bootup ad falls through to the bootup
     * branch, which hides the more button and the countdown. Root visibility goes through the
     * adUiElements field, while the more button and the sign use the elements argument.
     */
    fun onAdUiElementsAddViewFinishCallback(adObj: Ad2, elements: AdUiElements?) {
        if (adLogPlatform == BootupPlatform.bootup && !adObj.isInteractive()) {
            elements?.getAdSignTextView()?.visibility = View.GONE
            elements?.setCountDownViewVisible(false)
            Log.warn(
                "LiAdsPlayerView",
                "onAdUiElementsAddViewFinishCallback, adLogPlatform = $adLogPlatform, isSimidAd = ${adObj.isInteractive()}"
            )
            return
        }
        Log.error("LiAdsPlayerView", "onAdUiElementsAddViewFinishCallback $adLogPlatform , ad = $adObj, ")
        when (adLogPlatform) {
            MobilePlatform.mobile, PadPlatform.pad -> {
                // On mobile and pad, the root UI is shown only for ads that are neither
                // third-party nor interactive. The more button is shown only for first-party ads
                // that have a clickThrough. Both paths end by making the countdown visible.
                if (!adObj.isThirdPartyAd() && !adObj.isInteractive()) {
                    setAdUiElementsVisible(true)
                    if (adObj.isFirstPartyAd() && !adObj.clickThrough.isNullOrEmpty()) {
                        elements?.getMoreTextView()?.visibility = View.VISIBLE
                        Log.info(
                            "LiAdsPlayerView",
                            "onAdUiElementsAddViewFinishCallback, adObj.isLiTVHouseAd() = true && clickThrough = ${adObj.clickThrough}, "
                        )
                        setCountDownViewVisible(true)
                        return
                    }
                    setCountDownViewVisible(true)
                } else {
                    Log.error(
                        "LiAdsPlayerView",
                        "onAdUiElementsAddViewFinishCallback isIma = ${adObj.isThirdPartyAd()}, isSimidAd = ${adObj.isInteractive()}, setAdUiElementsVisible(false)"
                    )
                    setAdUiElementsVisible(false)
                }
            }

            CarPlatform.car, TvPlatform.tv -> {
                elements?.getMoreTextView()?.visibility = View.GONE
                // On car and tv the more button is always hidden, and interactive ads also hide
                // the root UI and the countdown.
                if (adObj.isInteractive()) {
                    setAdUiElementsVisible(false)
                    setCountDownViewVisible(false)
                } else {
                    setAdUiElementsVisible(true)
                    setCountDownViewVisible(true)
                }
            }

            BootupPlatform.bootup -> {
                elements?.getMoreTextView()?.visibility = View.GONE
                elements?.setCountDownViewVisible(false)
            }
        }
    }

    fun updateCountDownUI(millisUntilFinished: Long, duration: Long, ad: Ad2?) {
        // Adds one second so the display rounds up. For example, 4200 ms becomes 5200, which gives
        // 0 minutes and 5 seconds, shown as "0:05"; 61500 ms becomes 62500, which gives 1 minute
        // and 2 seconds, shown as "1:02".
        val time = millisUntilFinished + 1000
        val minutes = TimeUnit.MILLISECONDS.toMinutes(time)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(time - 60 * minutes * 1000)
        val timeText = String.format("%01d:%02d", minutes, seconds)
        Log.warn("LiAdsPlayerView", "updateCountDownUI = $millisUntilFinished, timeText = $timeText, duration = $duration")
        adUiElements?.setCountDownText(timeText)
        when (adLogPlatform) {
            BootupPlatform.bootup -> {
                setMoreTextViewVisible(ad, false)
                adUiElements?.getSkipTextView()?.let {
                    if (ad != null && ad.isSkipable()) {
                        // Milliseconds left before skipping is allowed. For example, with a
                        // duration of 15000 and a skipCount of 5, skipping opens at 10000 ms
                        // remaining. At 12300 ms the value is 2300 and the skip view shows "3"; at
                        // 10000 ms or less it shows skipAdBtnText and becomes clickable.
                        val beforeSkipCountMillSecond = millisUntilFinished - (duration - ad.skipCount * 1000L)
                        if (beforeSkipCountMillSecond <= 0L) {
                            it.text = skipAdBtnText
                            // This runs on every tick after the threshold, so the click listener
                            // is replaced each time.
                            setSkipBtnClickable(true)
                        } else {
                            it.text = ((beforeSkipCountMillSecond / 1000) + 1L).toString()
                        }
                        if (ad.isInteractive()) {
                            setSkipBtnVisible(false)
                        } else {
                            setSkipBtnVisible(true)
                        }
                    } else {
                        // A null ad or an ad that cannot be skipped hides the skip view and makes
                        // it unclickable.
                        it.visibility = View.GONE
                        setSkipBtnClickable(false)
                    }
                }
            }

            MobilePlatform.mobile, PadPlatform.pad -> {
                setMoreTextViewVisible(ad, true)
            }

            CarPlatform.car, TvPlatform.tv -> {
                setMoreTextViewVisible(ad, false)
            }
        }
        // Called after the UI update on every platform, with the raw remaining time and not the
        // rounded value.
        adCountDownTimeListener?.invoke(millisUntilFinished, duration)
    }

    /**
     * Toggles only the root view of the ad UI elements. Any exception is logged and swallowed, so
     * visibility may stay unchanged.
     */
    private fun setAdUiElementsVisible(visible: Boolean) {
        try {
            Log.warn("LiAdsPlayerView", "setMoreAndCountDownTextViewVisible($visible)")
            if (visible) {
                adUiElements?.getRootView()?.visibility = View.VISIBLE
            } else {
                adUiElements?.getRootView()?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Log.error("LiAdsPlayerView", "setMoreAndCountDownTextViewVisible($visible) exception : ${e.message}")
        }
    }

    /**
     * Returns before calling skipListener when there is no skip view or no current roll.
     * currentRoll is read at this moment, so the listener installed below gets the roll as it is
     * now.
     */
    private fun setSkipBtnClickable(flag: Boolean) {
        val skipTextView = adUiElements?.getSkipTextView() ?: return
        val roll = currentRoll ?: return

        Log.warn("LiAdsPlayerView", "setSkipBtnClickable($flag)")
        skipListener?.invoke(flag)

        if (flag) {
            skipTextView.isClickable = true
            skipTextView.setOnClickListener(com.google.android.material.snackbar.a(2, this, roll))
        } else {
            //釋放 event
            skipTextView.isClickable = false
            skipTextView.setOnClickListener(null)
        }
    }

    /**
     * Showing the button also moves focus to it.
     */
    private fun setSkipBtnVisible(visible: Boolean) {
        val skipButton = adUiElements?.getSkipTextView()

        if (visible) {
            skipButton?.visibility = View.VISIBLE
            skipButton?.requestFocus()
        } else {
            skipButton?.visibility = View.GONE
        }
    }

    /**
     * The override stored by setCountDownUIVisible is applied last. For example, after
     * setCountDownUIVisible(false), calling setCountDownViewVisible(true) still leaves the
     * countdown hidden.
     */
    fun setCountDownViewVisible(visible: Boolean) {
        adUiElements?.setCountDownViewVisible(visible)
        countDownUIVisible?.let {
            //如果有調用過 setCountDownUIVisible 圖示就要跟著影響
            adUiElements?.setCountDownViewVisible(it)
        }
    }

    /** Adds an ad log listener (after the ones added before), once. */
    fun addAdEventListener(listener: AdLogObserver) = adLogEventListeners.moveListenerToEnd(listener)

    /**
     * Removes the listener directly from the router's listener list.
     */
    fun removeAdEventListener(listener: AdLogObserver) {
        adLogEventListeners.listeners.remove(listener)
    }

    /** An irregular roll flow worth reporting: logged and written to the debug log. */
    fun reportError(message: String) {
        Log.error("LiAdsPlayerView", "reportError $message")
        appendDebugLog(message)
    }

    /**
     * Writes only to the debug view listener, not to the log.
     */
    fun appendDebugLog(line: String) {
        adLogEventListenerDebugViewImpl.appendLine(line)
    }

    /**
     * Only mobile and pad show the IMA web UI; car, tv and bootup hide it.
     */
    fun updateAdLogPlatform() {
        when (adLogPlatform) {
            MobilePlatform.mobile, PadPlatform.pad -> adContainer.setImaSdkWebUiVisible(
                "setAdLogPlatform($adLogPlatform)", true
            )

            CarPlatform.car, TvPlatform.tv -> adContainer.setImaSdkWebUiVisible(
                "setAdLogPlatform($adLogPlatform)", false
            )

            BootupPlatform.bootup -> {
                adContainer.setImaSdkWebUiVisible("setAdLogPlatform($adLogPlatform)", false)
            }
        }
    }

    /**
     * 取的可讀的 minInterval 值，並且可以計算出 x 分 x 秒可以播放廣告
     */
    fun getReadableMinInterval(): String {

        // Both 99999999 and any non-positive value give "沒設定". For example, 300000 gives "300 秒"
        // followed by the detector's formatted time in parentheses.
        var minInterval = midrollDetector.minInterval
        if (minInterval == 99999999L || minInterval <= 0L) {
            return "沒設定"
        }

        return "${minInterval / 1000} 秒" + "(" + midrollDetector.timeFormat.format(midrollDetector.minInterval) + ")"
    }

    /**
     * 取的可讀的 totalPlayTime 值
     */
    fun getReadableTotalPlayTime(): String {
        var totalPlayTime = midrollDetector.playtimeTracker.totalPlayTime
        var str = midrollDetector.timeFormat.format(totalPlayTime)
        // The display value becomes -1 for the same two cases, but the comparison below uses the
        // raw minInterval. A non-positive interval therefore reports "> -1 等待破口點", while 99999999
        // usually reports "< -1 沒滿 ...".
        var minInterval =
            if (midrollDetector.minInterval <= 0L) -1 else if (99999999L == midrollDetector.minInterval) -1 else midrollDetector.timeFormat.format(
                midrollDetector.minInterval
            )

        if (totalPlayTime < midrollDetector.minInterval) {
            str += " < $minInterval 沒滿 min_interval，還不會觸發 midroll 廣告"
        } else {
            str += " > $minInterval 等待破口點"
        }

        return str
    }

    /**
     * Uses the cached field, so it never inflates the pause stub; if the banner was never inflated
     * it does nothing.
     */
    fun hideLiAdsPauseAdView() {
        mLiAdsPauseAdView?.removeAllViews()
        mLiAdsPauseAdView?.visibility = View.GONE
    }

    /**
     * Fills in the current contentAssetId, which is empty until setContentAssetId has been called.
     */
    fun createAdLogInfo(adObj: Ad2, error: PlayerError): AdLog {
        return AdLog(error, adLogPlatform, adObj).also {
            it.contentAssetId = contentAssetId
        }
    }

    /**
     * Clears every router listener, including the async and debug ones added in the constructor,
     * so no ad log event is dispatched afterwards. adPlayer must be a LiTVPlayer, or the cast
     * throws after the earlier teardown steps have already run.
     */
    fun destroy() {
        isDestroyed = true
        Log.error("LiAdsPlayerView", "destroy(), inStreamAd = $inStreamAd")
        mLiAdsLogoView?.let {
            it.reset2()
            it.logoHolders.clear()
        }

        appProgressBar = null
        adLogEventListenerDebugViewImpl.removeDebugView()
        adLogEventListeners.listeners.clear()
        inStreamAd?.destroy2()

        adContainer.destroy()
        adPlayer?.let { (it as LiTVPlayer).release() }
    }

    /**
     * Returns the first entry in list order that fits the roll. A midroll needs a MIDROLL entry
     * whose window is open, meaning the time is after startTime plus timeOffset seconds and before
     * endTime, both exclusive. A postroll needs a POSTROLL entry that has not yet reached its
     * endTime; its start time is not checked. Any other roll accepts either type inside the
     * window. A ContentPoolState is tested the same way using its midrollOrPostRoll. For example,
     * with startTime 1000000 and timeOffset 30, the window opens after 1030000.
     */
    private fun getAdSchedule(roll: AdRoll?): ScheduleInfo? {
        val nowTime = midrollDetector.dateFormat.format(System.currentTimeMillis())
        val scheduleList = midrollDetector.liadsScheduledTimeList
        if (scheduleList.isNullOrEmpty()) {
            Log.error("LiAdsMidrollDetector", "getAdSchedule() return null,  liAdsScheduledTimeList = $scheduleList")
            return null
        }
        val currentTimeMillis = System.currentTimeMillis()
        scheduleList.forEach { adSchedule ->
            val isInMidrollTimeRange = currentTimeMillis > adSchedule.startTime + midrollDetector.timeOffset * 1000 &&
                    currentTimeMillis < adSchedule.endTime
            val isMidrollOrPostroll = adSchedule.scheduleType == ScheduleType.MIDROLL ||
                    adSchedule.scheduleType == ScheduleType.POSTROLL
            if (roll is ContentPoolState) {
                if (roll.midrollOrPostRoll == MidRoll.INSTANCE) {
                    if (adSchedule.scheduleType == ScheduleType.MIDROLL && isInMidrollTimeRange) {
                        Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                        return adSchedule
                    }
                } else if (roll.midrollOrPostRoll == PostRoll.INSTANCE) {
                    if (adSchedule.scheduleType == ScheduleType.POSTROLL && currentTimeMillis < adSchedule.endTime) {
                        Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                        return adSchedule
                    }
                } else {
                    if (isMidrollOrPostroll && isInMidrollTimeRange) {
                        Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                        return adSchedule
                    }
                }
            } else if (roll == MidRoll.INSTANCE) {
                if (adSchedule.scheduleType == ScheduleType.MIDROLL && isInMidrollTimeRange) {
                    Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                    return adSchedule
                }
            } else if (roll == PostRoll.INSTANCE) {
                if (adSchedule.scheduleType == ScheduleType.POSTROLL && currentTimeMillis < adSchedule.endTime) {
                    Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                    return adSchedule
                }
            } else {
                if (isMidrollOrPostroll && isInMidrollTimeRange) {
                    Log.error("LiAdsMidrollDetector", "getAdSchedule(), nowTime = $nowTime, adSchedule finded return $adSchedule")
                    return adSchedule
                }
            }
        }
        com.bumptech.glide.l_2.f("getAdSchedule() not found, return null, nowTime = ", nowTime, "LiAdsMidrollDetector")
        return null
    }

    /**
     * 在 all ad completed 的時候 call，回傳是否有開始 midroll 或 postroll 播放流程
     */
    fun handleAllAdCompleted(roll: AdRoll?): Boolean {
        // A MIDROLL match goes to prepareFillSpecs and a POSTROLL match goes to loadPostRoll.
        // Before loading, each destroys the IMA ad, notifies onAdEventListener and sets
        // adsCallback back. A match of any other type logs a warning and returns false.
        val adSchedule = getAdSchedule(roll)
        if (adSchedule != null) {
            if (adSchedule.scheduleType == ScheduleType.MIDROLL) {
                Log.error("LiAdsPlayerView", "AllAdCompleted($roll) adSchedule = Midroll, isInAdScheduleTimeRange = true (MidRoll)")
                inStreamAd?.destroy2()
                onAdEventListener?.onRollLoaded(roll, adSchedule)
                val handler = liAdsHandler as RollAdManager
                handler.adsCallback = liAdsCallback
                handler.prepareFillSpecs()
                return true
            }
            if (adSchedule.scheduleType == ScheduleType.POSTROLL) {
                Log.error("LiAdsPlayerView", "AllAdCompleted($roll) adSchedule = Postroll, isInAdScheduleTimeRange = true (PostRoll)")
                inStreamAd?.destroy2()
                onAdEventListener?.onRollLoaded(roll, adSchedule)
                val handler = liAdsHandler as RollAdManager
                handler.adsCallback = liAdsCallback
                handler.loadPostRoll()
                return true
            }
            Log.warn("LiAdsPlayerView", "AllAdCompleted($roll) isInAdScheduleTimeRange = false (Unknown)")
        } else {
            Log.error("LiAdsPlayerView", "AllAdCompleted($roll) adSchedule = null")
        }
        return false
    }

    fun isPlayingAd(): Boolean {
        // A null currentRoll passes both tests and returns true.
        if (currentRoll != AdRollSkipped.INSTANCE) {
            val roll = currentRoll
            if (roll !is AllAdCompletedRoll) {
                Log.warn("LiAdsPlayerView", "isPlayingAd = true, roll $roll")
                return true
            }
        }

        return false
    }

    fun isPlayingPreroll(): Boolean {
        // Only the AdRollEmpty and LoadingState states count as a preroll.
        val isPlayingPreroll = currentRoll == AdRollEmpty.INSTANCE || currentRoll == LoadingState.INSTANCE
        Log.info("LiAdsPlayerView", "isPlayingPreroll() return $isPlayingPreroll, roll = $currentRoll")
        return isPlayingPreroll
    }

    fun loadPreroll() {
        hideLiAdsPauseAdView()
        if (enablePrerollInterval) {
            var preroll_min_interval = prerollTracker.prerollIntervalMs
            Log.info("LiAdsPlayerView", "loadPreroll(), preroll_min_interval = $preroll_min_interval")
            adLogEventListenerDebugViewImpl.appendLine("【prerolls】 loadPreroll() flow start, preroll_min_interval = ${prerollTracker.prerollIntervalMs}")
        }
        /**
         * 離上次播放 preroll 的時間在 preroll.min_interval 秒內，直接結束廣告流程
         */
        if (enablePrerollInterval && (prerollTracker.playtimeTracker.totalPlayTime <= prerollTracker.prerollIntervalMs)) {
            Log.warn(
                "LiAdsPlayerView",
                "skip preroll from preroll interval, preroll min_interval = ${prerollTracker.prerollIntervalMs}, contentPlayTimeCounter = ${prerollTracker.playtimeTracker.totalPlayTime}"
            )
            adLogEventListenerDebugViewImpl.appendLine("【prerolls】skip preroll from preroll_min_interval : ${prerollTracker.prerollIntervalMs}，" +
                    "isEnablePrerollInterval = $enablePrerollInterval")
            var roll = AdRollEmpty.INSTANCE
            if (!handleAllAdCompleted(roll)) {
                liAdsCallback.invoke(AllAdCompletedRoll(roll))
            }

            return
        }
        resetAdState()
        adLogEventListenerDebugViewImpl.appendLine("【prerolls】reset contentPlayTimeCounter for preroll interval feature")
        // A fresh tracker restarts the play-time count, so the next preroll is measured from this
        // load.
        prerollTracker.playtimeTracker = app.ads.timing.PlaytimeTracker()
        adLogEventListenerDebugViewImpl.logElementConfig((liAdsHandler as RollAdManager).getSpecForRoll(LoadingState.INSTANCE))
        val handler = liAdsHandler as RollAdManager
        // Must come after resetAdState, which cleared the callback.
        handler.adsCallback = liAdsCallback
        handler.loadPreroll()
    }

    fun setBlackViewVisible(who: String, visible: Boolean) {
        Log.info("LiAdsPlayerView", "setBlackViewVisible($visible), who = $who, size = ${adContainer.width}x${adContainer.height}")
        // On bootup the black view is always hidden, whatever visible is.
        if (adLogPlatform == BootupPlatform.bootup) {
            blackView.visibility = View.GONE
            return
        }
        blackView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setMoreTextViewVisible(adObj: Ad2?, flag: Boolean) {
        val moreButton = adUiElements?.getMoreTextView()

        // A null ad or an empty clickThrough always hides the button and makes it unclickable.
        // When it is shown, only the tv platform sets it focusable; other platforms keep whatever
        // focusability it already had.
        if (adObj?.clickThrough.isNullOrEmpty()) {
            moreButton?.isFocusable = false
            moreButton?.isClickable = false
            moreButton?.visibility = View.GONE
            return
        }

        if (flag) {
            if (adLogPlatform == TvPlatform.tv && moreButton != null) {
                moreButton.isFocusable = true
            }
            moreButton?.isClickable = true
            moreButton?.visibility
            moreButton?.visibility = View.VISIBLE
        } else {
            moreButton?.isFocusable = false
            moreButton?.isClickable = false
            moreButton?.visibility = View.GONE
        }
    }

    /**
     * Clears the manager's callback, destroys the IMA ad and marks no roll. Both handlePlayerEvent
     * and loadPreroll set liAdsCallback back before their next load.
     */
    fun resetAdState() {
        (liAdsHandler as RollAdManager).adsCallback = null
        inStreamAd?.destroy2()
        currentRoll = AdRollSkipped.INSTANCE
    }

    fun setAdCountDownTimeListener(listener: ((Long, Long) -> Unit)?) {
        adCountDownTimeListener = listener
    }

    /**
     * 設定廣告 ad log report platform
     */
    fun setAdLogPlatform(platform: AdPlatform) {
        // Updates this view and the ad container, then applies the IMA web UI visibility for the
        // new platform.
        this.adLogPlatform = platform
        adContainer.adLogPlatform = platform
        updateAdLogPlatform()
        Log.warn("AdReport", "setAdLogPlatform ($platform)")
    }

    fun setAdObjInterceptorForDebug(getter: Function0<*>?) {
        adObjInterceptorForDebug = getter
    }

    /**
     * Registers AdViewListener variant 1 as the player's video size listener.
     */
    fun setAdPlayerImpl(player: VideoPlayer) {
        adPlayer = player
        player.setOnVideoSizeChangeListener(AdViewListener(this, 1))
    }

    fun setAdSpec(spec: AdSpec?) {
        // The schedule checker is cleared even when spec is null; a null spec then leaves both
        // trackers unchanged.
        val handler = liAdsHandler as RollAdManager
        handler.adSpec = spec
        handler.setAdScheduleChecker(null)
        spec ?: return

        prerollTracker.setPrerollInterval(if (fixedPrerollInterval > 0) fixedPrerollInterval else spec.prerolls.minInterval)
        midrollDetector.setMinIntervalBySecond(spec.midrolls.minInterval)
        // getAdSchedule multiplies reqTimeshift by 1000, so it works as an offset in seconds on
        // schedule start times.
        midrollDetector.timeOffset = spec.midrolls.reqTimeshift

        //除錯 log
        appendDebugLog("【midrolls】minInterval = ${spec.midrolls.minInterval}, reqTimeShift = ${spec.midrolls.reqTimeshift}, rewind = ${spec.midrolls.rewind}")
    }

    fun setAdUrlsReplaceUtils(liAdsUrlsReplaceUtil: UrlReplacer?) {
        this.adUrlsReplaceUtils = liAdsUrlsReplaceUtil
    }

    fun setAppProgressBar(progressBar: ProgressBar?) {
        this.appProgressBar = progressBar
    }

    /**
     * 設定廣告的 contentAssetId, 會直接傳送 ad log 用
     */
    fun setContentAssetId(adId: String) {
        this.contentAssetId = adId
    }

    /**
     * Applies the value now and stores it so later setCountDownViewVisible calls follow it.
     */
    fun setCountDownUIVisible(visibility: Boolean) {
        adUiElements?.setCountDownViewVisible(visibility)
        countDownUIVisible = visibility
    }

    /**
     * Detaches the old root from its parent and silently ignores failures. The new elements are
     * only stored here; this method does not add them to any layout.
     */
    fun setCustomAdUiElements(newUiElements: AdUiElements?) {
        val rootView = adUiElements?.getRootView()
        rootView?.parent?.let { parent ->
            try {
                (parent as ViewGroup).removeView(rootView)
            } catch (e: Exception) {
            }
        }

        adUiElements = newUiElements
        Log.warn("LiAdsPlayerView", "setCustomAdUiElements($newUiElements)")
    }

    fun setDebugMode(enable: Boolean) {
        adPlayer?.setDebugMode(enable)
    }

    fun setEnableDebugView(enable: Boolean) {
        with(adLogEventListenerDebugViewImpl) {
            if (enable) {
                createDebugView()
            } else {
                removeDebugView()
            }
        }
    }

    fun setEnablePrerollInterval(enable: Boolean) {
        enablePrerollInterval = enable
    }

    fun setHouseImageAdScaleType(ssFitCenter: ImageView.ScaleType) {
        houseImageScaleType = ssFitCenter
    }

    /**
     * player must be a ContentPlayerAdapter. Type 0 expects a ChannelPlayerView and any other type
     * a LayoutVodPlayer; a mismatch throws ClassCastException. Each call also points midroll
     * triggers at a new AdRefresher.
     */
    fun setIContentPlayer(player: IContentPlayer) {
        val playtimeListener = AdPlayerEventHandler(this, 0)

        val adapter = player as ContentPlayerAdapter
        when (adapter.type) {
            0 -> (adapter.playerView as ChannelPlayerView).contentListener = playtimeListener
            else -> (adapter.playerView as LayoutVodPlayer).contentListener = playtimeListener
        }

        var midroll = AdRefresher(this)
        midrollDetector.midrollListener = midroll::refresh
    }

    fun setIsPlayAd(playAd: Boolean) {
        (liAdsHandler as RollAdManager).isLive = playAd
    }

    /**
     * handler must be a RollAdManager, or the cast throws after the field has already been
     * replaced.
     */
    fun setLiAdsHandler(handler: RollAdCallback) {
        liAdsHandler = handler
        (handler as RollAdManager).adsCallback = liAdsCallback
    }

    /**
     * An empty list still clears the stored copy, resets the detector and installs schedule
     * checker variant 2. setMidRollTimeCodes removes that checker again, so whichever of the two
     * is called last decides the mode.
     */
    fun setMidRollSchedule(liadsScheduledTimeList: ArrayList<ScheduleInfo>) {
        midRollSchedule.clear()
        if (liadsScheduledTimeList.isNotEmpty()) {
            midRollSchedule = ArrayList(liadsScheduledTimeList)
        }
        midrollDetector.reset()
        midrollDetector.setMidrollSchedule(liadsScheduledTimeList)
        Log.debug("LiAdsV3", "setMidRollSchedule($liadsScheduledTimeList)")
        (liAdsHandler as RollAdManager).setAdScheduleChecker(AdPlayerEventHandler(this, 2))
    }

    fun setMidRollTimeCodes(secondBaseTimeCodes: ArrayList<Int>?) {
        (liAdsHandler as RollAdManager).setAdScheduleChecker(null)
        midrollDetector.reset()
        midrollDetector.liadsScheduledTimeList.clear()
        Log.error("LiAdsMidrollDetector", "resetAdSchedule")

        // With null, the detector stays reset with an empty schedule and no checker.
        if (secondBaseTimeCodes == null) {
            return
        }

        adLogEventListenerDebugViewImpl.appendLine("midroll time code = $secondBaseTimeCodes")
        midrollDetector.setMidrollTimeCodes(secondBaseTimeCodes)
    }

    fun setMinInterval(minInterval: Int?) {
        // Null leaves the current interval unchanged.
        if (minInterval == null) return
        Log.info("LiAdsPlayerView", "setMinInterval($minInterval)")
        midrollDetector.setMinIntervalBySecond(minInterval)
    }

    fun setOnAdEventListener(listener: AdEventListener?) {
        onAdEventListener = listener
    }

    fun setOnLogoClickListener(listener: Function1<*, *>?) {
        onLogoClickListener = listener
    }

    fun setOnPauseAdClickListener(listener: Function1<*, *>?) {
        onPauseAdClickListener = listener
    }

    fun setOnPauseAdOtherAreaClickListener(listener: Function1<*, *>?) {
        onPauseAdOtherAreaClickListener = listener
    }

    fun setOnPauseBannerImpressionListener(listener: Function1<*, *>?) {
        onPauseBannerImpressionListener = listener
    }

    fun setOnVideoSizeChangeListener(listener: Function2<*, *, *>?) {
        this.onVideoSizeChangeListener = listener
    }

    /** 提供空間調整廣告與播放器比例 */
    fun setScaleAdContainerRatio(adContainerRatio: Float) {
        if (adContainerRatio > 1f || adContainerRatio <= 0.0f) {
            Log.error("LiAdsPlayerView", "setAdContainerRatio fail, adContainerRatio accept range is 0.1f ~ 1f")
            return
        }
        Log.info("LiAdsPlayerView", "setAdContainerRatio($adContainerRatio), mLiAdsAdContainer.id = ${adContainer.id}")
        var constraintSet = ConstraintSet()
        constraintSet.clone(adContainerLayout)
        constraintSet.constrainPercentWidth(
            adContainer.id,
            adContainerRatio
        )
        constraintSet.constrainPercentHeight(
            adContainer.id,
            adContainerRatio
        )
        constraintSet.applyTo(adContainerLayout)
    }

    fun setScaleAdPlayerRatio(scaleAdPlayerRatio: Float) {
        // Same accepted range as setScaleAdContainerRatio; this only stores the value and changes
        // no layout here.
        if (scaleAdPlayerRatio > 1f || scaleAdPlayerRatio <= 0.0f) {
            Log.error("LiAdsPlayerView", "setScaleAdPlayerRatio fail, scaleAdPlayerRatio accept range is 0.1f ~ 1f")
            return
        }
        Log.info("LiAdsPlayerView", "setAdPlayerRatio($scaleAdPlayerRatio)")
        this.scaleAdPlayerRatio = scaleAdPlayerRatio

    }

    /**
     * Updates the stored text and the current skip view at once.
     */
    fun setSkipAdBtnText(buttonText: String) {
        skipAdBtnText = buttonText
        adUiElements?.getSkipTextView()?.text = buttonText
    }

    fun setSkipListener(listener: ((Boolean) -> Unit)?) {
        skipListener = listener
    }

    fun setVastAdBitrate(bitrate: SizeLimitBase) {
        Log.info("LiAdsPlayerView", "set vast ad bitrate = ${bitrate.toString()} (${bitrate.size})")
        // Writes to a shared config holder rather than to this view, so every reader of
        // selectedIndex sees the change.
        LiTVConfigHolder.selectedIndex = bitrate.size
    }
}
