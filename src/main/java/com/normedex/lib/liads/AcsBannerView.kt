/*
 * Shows one banner ad image and keeps ad-log and exposure callbacks in step with the view's window
 * state. setAdObj or setAdObjectDTO resets the view, stores the Ad2, resolves its picture URL and
 * hands it to setImageURL, which tags the view, dispatches a request log and starts a Glide load.
 * onAttachedToWindow starts a one-second timer on the main looper and, while a tag is set, calls
 * the attach listener; detaching or reset stops the timer. reset clears the ad, the tag, the timer
 * and the image, so a recycled row shows nothing old.
 */
package com.normedex.lib.liads

import app.usecase.AdFactory

import callback.AdCallback

import ad.LiTVConfigHolder

import app.adlog.AdEvent2
import app.adlog.AdLog
import app.adlog.AdLogObserver
import app.adlog.AdLogRouter
import app.adlog.AsyncAdLogListener
import app.adlog.MobilePlatform

import app.ads2.Ad2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import ads.instream.BannerImageListener

import com.bumptech.glide.Glide
import com.normedex.lib.api.ad.obj.AdObjectDTO
import com.normedex.lib.utils.Log

import com.bumptech.glide.load.engine.DiskCacheStrategy

class AcsBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "AcsBannerView"
    private val adObjectParser = AdFactory()

    @JvmField
    val adLogPlatform = MobilePlatform.mobile
    @JvmField
    val adLogEventListeners = AdLogRouter()
    private val defaultAdLogEventListener = AsyncAdLogListener()

    /**
     * The main looper, so the display-time runnable runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a one-second delay by startTimer and removed by stopTimer.
     */
    private val displayTimeRunnable = com.bumptech.glide.s_2(this, 4)

    @JvmField val imageView: ImageView
    @JvmField var adObj: Ad2? = null
    private var attachToWindowListener: AdCallback? = null
    @JvmField var displayTimeCounterListener: AdCallback? = null
    /**
     * Zeroed by reset.
     */
    var displayTime: Int = 0

    init {
        // Inflates the layout straight into this view, so the banner image is a child of the
        // ConstraintLayout itself.
        val rootView = inflate(context, R.layout.acs_banner_view, this@AcsBannerView)

        // requireViewById throws if the layout lacks this id, so a broken layout fails at
        // construction time rather than later.
        imageView = rootView.requireViewById(R.id.acsBannerImage)

        // The default async listener is in the router from construction onward, before any custom
        // listener is set.
        adLogEventListeners.moveListenerToEnd(defaultAdLogEventListener)
    }

    private fun setImageURL(imageURL: String) {
        Log.info(TAG, "setImageURL ($imageURL), adObj = $adObj")
        // onAttachedToWindow reads a non-null tag as a sign that an ad has been set. reset
        // clears it.
        tag = adObj
        // Local copy so the null check holds; setAdObj assigns adObj before calling here, so the
        // early return only guards other callers.
        val adObj = adObj ?: return

        val e = AdLog(AdEvent2.request, adLogPlatform, adObj)
        // The request log is sent before the load starts, so it precedes whatever the image
        // listener reports.
        adLogEventListeners.dispatch(e)

        val imageView = imageView
        // Glide.with(imageView) ties the request to the view, so a later load into the same view
        // replaces this one.
        val builder = Glide.with(imageView)
            .load(imageURL)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

        builder.listener(BannerImageListener(imageURL, this, adObj))
            .into(imageView)

        imageView.setOnClickListener(com.google.android.material.snackbar.a(1, this, adObj))
    }

    fun reset() {
        // The timer is stopped first, so no tick that is already queued runs after the ad is
        // cleared.
        stopTimer()
        displayTime = 0
        adObj = null
        // Clearing the tag keeps a later onAttachedToWindow from firing the attach listener for an
        // ad that is gone.
        tag = null

        if (imageView.context == null) {
            return
        }
        imageView.setImageDrawable(null)
    }

    /** reset, under the name the sections list calls when it recycles a banner row. */
    fun release() = reset()

    fun startTimer() {
        // Removing first leaves at most one pending post, even when startTimer is called twice.
        stopTimer()
        if (adObj == null) {
            Log.error(TAG, "startTimer fail, adObj = null")
            return
        }
        // A detached view isn't on screen, so no time is counted for it; onAttachedToWindow calls
        // this again.
        if (!this.isAttachedToWindow) {
            Log.error(TAG, "startTimer fail, isAttachedToWindow = $isAttachedToWindow")
            return
        }
        handler.postDelayed(displayTimeRunnable, 1_000)
    }

    fun stopTimer() {
        handler.removeCallbacks(displayTimeRunnable)
    }

    fun getAdObj(): Ad2? {
        return adObj
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Log.info(TAG, "onAttachedToWindow(), tag = $tag")
        // Fails quietly with a log when no ad is set yet; setAdObj alone does not start the timer.
        startTimer()

        // This fires on every attach while an ad is set (until reset), not just the first time.
        if (tag != null) {
            // 曝光到螢幕才呼叫
            val listener = attachToWindowListener
            if (listener != null) {
                listener.invoke(this)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Log.info(TAG, "onDetachedFromWindow(), tag = $tag")
        // Pauses counting while the view is off the window; re-attaching posts again with a fresh
        // one-second delay.
        stopTimer()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        Log.error(TAG, "onWindowFocusChanged($hasWindowFocus)")
    }

    fun setAdLogEventListener(listener: AdLogObserver) {
        // Only one custom listener is kept: a second call replaces the first.
        adLogEventListeners.listeners.clear()
        adLogEventListeners.moveListenerToEnd(defaultAdLogEventListener)
        adLogEventListeners.moveListenerToEnd(listener)
    }

    fun setAdObj(adObj: Ad2) {
        // Compared with ==, so an equal ad skips reset and doesn't restart the image load or clear
        // the timer.
        if (this.adObj == adObj) {
            Log.error(TAG, "setAdObj fail, same object")
            return
        }
        // reset nulls adObj, so the new ad must be assigned after it, not before.
        reset()
        this.adObj = adObj
        val picsURI = adObj.data
        // The ad's data field is a picture path that the config turns into the full image URL.
        val imageURL = LiTVConfigHolder.config.getPicsURL(picsURI)
        Log.info(TAG, "setAdObj(" + adObj + ")\nimageURL = " + imageURL)
        setImageURL(imageURL)
    }

    fun setAdObjectDTO(adObjDTO: AdObjectDTO) {
        // If the DTO can't be mapped, the view is reset so no earlier ad stays on screen.
        val adObject = AdFactory.mapAdObject(adObjDTO)
        if (adObject == null) {
            reset()
            Log.error(TAG, "setAdObjectDTO fail, adObj == null ")
            return
        }
        setAdObj(adObject)
    }

    fun setDisplayTimeCounterListener(listener: AdCallback) {
        displayTimeCounterListener = listener
    }

    fun setOnAttachToWindowListener(l: AdCallback) {
        attachToWindowListener = l
    }
}
