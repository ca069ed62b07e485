/*
 * Shows one pause ad through a BannerAdView controller when the ad is a first-party image.
 * setAdObj always releases the previous controller, then either clears the children for a missing
 * or empty ad or builds a new controller and shows its banner. The adObj getter reads the ad back
 * from the controller, and a configuration change asks the current controller to show its banner
 * again.
 */
package com.normedex.lib.liads

import callback.AdCallback

import app.ads2.Ad2

import app.ads.banner.BannerAdView

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.normedex.lib.utils.Log

import app.handlers.ActionHandler

class LiAdsPauseAdView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs, 0) {

    /**
     * Null when no pause ad is shown; every setAdObj call replaces it.
     */
    private var pauseAdController: BannerAdView? = null
    @JvmField
    var eventListener: AdCallback? = null
    // the pause ad shown now, null when none is
    val adObj: Ad2? get() = pauseAdController?.adObj

    /**
     * A null ad, empty data or empty schema removes all child views and returns. The previous
     * controller is released first, in every case.
     */
    fun setAdObj(liAdsAdObj: Ad2?) {
        clearPauseAdController()
        liAdsAdObj ?: run {
            Log.error(LiAdsPauseAdView::class.java.simpleName, "setAdObj, adObj is null")
            removeAllViews()
            return
        }
        val data = liAdsAdObj.data
        if (data.isNullOrEmpty()) {
            Log.error(LiAdsPauseAdView::class.java.simpleName, "setAdObj, adObj.data is null")
            removeAllViews()
            return
        }
        if (liAdsAdObj.isEmpty()) {
            Log.error(LiAdsPauseAdView::class.java.simpleName, "setAdObj, adObj.isSchemaEmpty = true")
            removeAllViews()
            return
        }

        // Any other ad leaves the controller null, so adObj then reads null.
        pauseAdController = if (liAdsAdObj.isFirstPartyAd() && liAdsAdObj.isImage()) {
            BannerAdView(liAdsAdObj, this@LiAdsPauseAdView)
        } else {
            null
        }
        // Events from the controller go through ActionHandler(this, 6).
        pauseAdController?.listener = ActionHandler(this, 6)::invoke
        pauseAdController?.showBanner(true)
    }

    fun setEventListener(listener: AdCallback?) {
        eventListener = listener
    }

    private fun clearPauseAdController() {
        // The listener is dropped before release(), so the released controller keeps no link to
        // this view's handler.
        pauseAdController?.listener = null
        pauseAdController?.release()
        pauseAdController = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only the current controller is told; with no pause ad set, nothing happens.
        this.pauseAdController?.showBanner(false)
    }
}
