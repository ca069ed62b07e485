/*
 * Holds the ad views the player adds (video player, IMA WebView or image) and keeps focus,
 * visibility and gesture handling in step with them. Every addView overload ends in the
 * three-argument form, which records the WebView, may refuse it while the IMA UI is hidden, and
 * sets focus rules for TV and non-TV devices. onViewAdded then marks an ad as shown and attaches
 * the gesture handler to the new child, while removeAllViews marks the ads gone and attaches the
 * handler back to the container itself. The anchor, callback and click listener are all driven
 * from setAdShown.
 */
package com.normedex.lib.liads

import playback.PlayerAdapter

import functions.Action2

import ads.instream.SwitchingPlayerAdapter
import ads.instream.VideoPlayer

import app.adlog.AdPlatform
import app.adlog.TvPlatform

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.h_2
import com.normedex.lib.utils.Log

import gesture.AdViewHolder

class LiAdsAdContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Set only when a WebView is actually added; cleared when an add is refused or destroy runs.
     */
    var webView: WebView? = null

    @JvmField var adGestureHandler: AdViewHolder? = null

    var adEventCallback: PlayerAdapter? = null
    var webViewAddListener: Action2? = null
    /**
     * While false, WebViews offered to addView are dropped instead of added.
     */
    var imaSdkUiVisible: Boolean = true
    /**
     * TV by default; callers on other devices set their own platform.
     */
    var adLogPlatform: AdPlatform = TvPlatform.tv

    /** A view of the page shown while an ad (video, web or image) is in the container, hidden after. */
    var anchor: View? = null

    /** Told true when an ad view comes into the container, false when the ads leave it. */
    var callback: ((Boolean) -> Unit)? = null

    /** The VOD screen's names: callback, and what a tap on the container tells. */
    var adUiListener: ((Boolean) -> Unit)? by this::callback
    var adClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            setOnClickListener(value?.let { click -> View.OnClickListener { click() } })
            isClickable = false
        }

    private fun setAdShown(shown: Boolean) {
        anchor?.visibility = if (shown) View.VISIBLE else View.GONE
        // a tap reaches the container while an ad is in it; else the player's gesture area under it takes it
        isClickable = shown && adClickListener != null
        callback?.invoke(shown)
    }

    /**
     * Read once at construction; the device UI mode is taken as fixed for this view's lifetime.
     */
    private val isTelevision: Boolean = context.applicationContext.getSystemService(Context.UI_MODE_SERVICE).let { service ->
        (service as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    /**
     * ViewGroup's shorter addView overloads pass on to addView(child, index, params), so the
     * WebView handling there runs for every add path; these overrides only add logging.
     */
    override fun addView(child: View) {
        Log.debug(LiAdsAdContainer::class.java.simpleName, " addView child : $child")
        super.addView(child)
    }

    override fun addView(child: View, index: Int) {
        Log.debug(LiAdsAdContainer::class.java.simpleName, " addView child : $child, index = $index")
        super.addView(child, index)
    }

    override fun addView(child: View, width: Int, height: Int) {
        Log.debug(LiAdsAdContainer::class.java.simpleName, " addView child : $child, width = $width, height = $height")
        super.addView(child, width, height)
    }

    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        Log.debug(LiAdsAdContainer::class.java.simpleName, " addView child : $child, param = $params")
        super.addView(child, params)
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        Log.debug(LiAdsAdContainer::class.java.simpleName, " addView child : $child, index = $index, param = $params, isImaSdkUiVisible = $imaSdkUiVisible")

        if (child is WebView) {
            // b_2 is set to now and compared with a_2; the difference is only logged and changes
            // nothing below.
            h_2.b_2 = System.currentTimeMillis()
            android.util.Log.d("WebViewRendering", "onWebViewAdd(), time = ${h_2.b_2}, $child")
            val webViewAddTime = h_2.b_2
            val preparedTime = h_2.a_2
            val diffTime = webViewAddTime - preparedTime
            val messageStringBuilder = StringBuilder()
                .append("webViewAddTime(")
                .append(webViewAddTime)
                .append(") - preparedTime(")
                .append(preparedTime)
                .append(") = ")
                .append(diffTime)
            android.util.Log.w("WebViewRendering", "$messageStringBuilder")

            // Returning before super.addView means onViewAdded never runs for this WebView, so no
            // ad is marked shown and no gesture handler is attached.
            if (!imaSdkUiVisible) {
                Log.warn(LiAdsAdContainer::class.java.simpleName, "add WebView skip because isImaSdkUiVisible = ${imaSdkUiVisible}")
                webView = null
                return
            }
            // Stored before super.addView, so onViewAdded and the focus request below already see
            // it.
            webView = child
            webViewAddListener?.invoke()

            // 電視版不讓 WebView 取得初始焦點
            if (isTelevision) {
                // On TV the D-pad focus stays where it is instead of jumping into the ad WebView.
                child.settings.setNeedInitialFocus(false)
            }
        }

        super.addView(child, index, params)

        // 非電視版時由 WebView 取得焦點
        if (!isTelevision) {
            if (imaSdkUiVisible) {
                webView?.let { web -> web.requestFocus() }
            }
        }
    }

    /**
     * Changes which WebViews later adds accept and also shows or hides the current one; who is
     * only logged.
     */
    fun setImaSdkWebUiVisible(who: String, visible: Boolean) {
        this.imaSdkUiVisible = visible
        Log.error(LiAdsAdContainer::class.java.simpleName, "setImaSdkWebUiVisible $visible, who = $who")
        // A failure while setting visibility is swallowed, so the flag above stays set even then.
        try {
            webView?.visibility = if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } catch (_: Exception) {
        }
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        Log.info(LiAdsAdContainer::class.java.simpleName, "onViewAdded $child")

        // Only these three view types count as ads; other children don't change the anchor,
        // callback or clickability.
        if (child is VideoPlayer || child is WebView || child is ImageView) setAdShown(true)
        when {
            child is VideoPlayer -> {
                // videoMode is set even when adEventCallback is null; the handler is attached only
                // when that callback exists.
                adGestureHandler?.videoMode = true
                adEventCallback?.let {
                    adGestureHandler?.attach(
                        child,
                        SwitchingPlayerAdapter(it, 0)
                    )
                }
            }

            child is WebView -> {
                adGestureHandler?.videoMode = false
                Log.error(LiAdsAdContainer::class.java.simpleName, " finded webview !!, $adGestureHandler")
                adEventCallback?.let {
                    Log.error(LiAdsAdContainer::class.java.simpleName, " adGestureHandler, set view = $child, adGestureHandler = $adGestureHandler")
                    adGestureHandler?.attach(
                        child,
                        SwitchingPlayerAdapter(it, 1)
                    )
                }
            }

            child is ImageView -> {
                adGestureHandler?.videoMode = false
                Log.error(LiAdsAdContainer::class.java.simpleName, " finded ImageView !! adGestureHandler = , $adGestureHandler")
                adEventCallback?.let {
                    Log.error(LiAdsAdContainer::class.java.simpleName, " adGestureHandler, set view = $child, adGestureHandler = $adGestureHandler")
                    adGestureHandler?.attach(
                        child,
                        SwitchingPlayerAdapter(it, 2)
                    )
                }
            }
        }
    }

    override fun removeAllViews() {
        super.removeAllViews()
        // Only this path reports the ads gone; views removed one by one leave the anchor and
        // callback as they were.
        setAdShown(false)
        adGestureHandler?.videoMode = true
        adEventCallback?.let {
            // With no ad child left, the gesture handler works on the container itself in video
            // mode.
            adGestureHandler?.attach(
                this,
                SwitchingPlayerAdapter(it, 3)
            )
        }
    }

    /**
     * The player view is going away: the ad views leave the container and the IMA WebView is
     * forgotten.
     */
    fun destroy() {
        // removeAllViews runs first so the anchor and callback are told the ads are gone before
        // the WebView reference is dropped.
        removeAllViews()
        webView = null
    }

    fun setOnWebViewAddListener(listener: Action2) {
        webViewAddListener = listener
    }
}
