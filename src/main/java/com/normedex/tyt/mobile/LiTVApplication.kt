/*
 * Sets up process-wide state when the application starts: the platform type, a "pad" device type
 * on tablets, a debug listener if none is set yet, and the logger for CoroutineConn. It also frees
 * Glide's memory caches under memory pressure, and offers a separate method that starts comScore
 * analytics.
 */
package com.normedex.tyt.mobile

import android.content.ComponentCallbacks2
import debugstore.DebugListenerImpl as AdErrorResult
import app.analytics.Defaults
import app.config.TytConfigProvider
import app.core.BaseApplication
import annotations.debugListener
import app.usecase.AdFactory
import app.util.isTablet
import com.bumptech.glide.Glide
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log

/**
 * Initial application
 */
class LiTVApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        TytConfigProvider.setPlatformType(ILiTVConfig.PlatformType.AndroidMobile)
        // Errors from the tablet check are swallowed, so a failure leaves the device type
        // unreplaced instead of stopping startup.
        try {
            if (isTablet(this)) {
                TytConfigProvider.setReplaceDeviceType("pad")
            }

        } catch (e: Exception) {
        }

        // A listener is only created when none exists; if its constructor throws, the error is
        // ignored and debugListener stays null.
        if (debugListener == null) {
            try {
                debugListener = AdErrorResult(this)
            } catch (e: Exception) {
            }
        }

        CoroutineConn.setLogger(AdFactory())
    }


    fun startComScoreAnalytics() {
        val autoCloseTimeout = Defaults.DEFAULT_INDEX
        val publisherConfig = PublisherConfiguration.Builder()
            .publisherId("PUBLISHER_ID")
            .build()
        Analytics.getConfiguration().addClient(publisherConfig)
        Analytics.getConfiguration().setUsagePropertiesAutoUpdateMode(20500)
        Analytics.start(applicationContext)

        Log.warn("ComScore", " Analytics.start ")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        Log.error(LiTVApplication::class.java.simpleName, "onTrimMemory onLowMemory")
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.error(LiTVApplication::class.java.simpleName, "onTrimMemory $level")
        // At TRIM_MEMORY_UI_HIDDEN the whole Glide memory cache is cleared; every level, including
        // that one, is also passed on to Glide's own onTrimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
            Glide.get(this).clearMemory()
        Glide.get(this).onTrimMemory(level)
    }

}
