/*
 * Looks up the advertising id off the main thread, stores it in liTvConfig, then starts the Jice
 * SDK and reports identifiers to it. The id sent later is read back from liTvConfig, so whatever
 * is stored there decides it. A non-empty puid triggers a "litv" tracking event. A device id then
 * goes through JiceHolder: the advertising id when present, otherwise the puid.
 */
package app.ixnevio

import advertising.AdvertisingIdFetcher
import advertising.AdvertisingResult
import advertising.AppContextHolder
import analytics.JiceHolder
import android.app.Activity
import app.util.handleLogResult
import com.normedex.lib.utils.Log
import com.normedex.tyt.mobile.ui.MainActivity
import com.solmevan.jice.api.JiceConfig
import com.solmevan.jice.api.JiceSDK
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun MainActivity.initJiceSdk(activity: Activity) {
    val context = lazyCastHelper.value
    // The lookup runs on Dispatchers.IO and this call waits for it, so liTvConfig is updated
    // before anything below reads it.
    val advertisingIdFetcher = withContext(Dispatchers.IO) {
        context.loadAdvertisingResult()
    }
    advertisingIdFetcher?.let {
        // A null id is stored as an empty string, which the check below treats as missing, so the
        // puid is sent instead.
        liTvConfig.setGoogleAdId(it.advertisingInfo.id ?: "")
        liTvConfig.setIsLimitAdTrackingEnabled(it.advertisingInfo.isLimitAdTrackingEnabled)
    }

    val localPuid = liTvConfig.getPuid()
    val applicationContext = activity.applicationContext
    val jiceHolder = JiceHolder()
    val jiceSdk = JiceSDK.getInstance(applicationContext, JiceConfig())
    // The SDK must be attached to the holder before sendDeviceId is called on it.
    jiceHolder.jiceSdk = jiceSdk
    if (!localPuid.isNullOrEmpty()) {
        Log.d("ChtJiceSDK", "initFinishSendJiceSdk start, localPuid = $localPuid")
        val map = HashMap<String, String>()
        map["bd"] = localPuid
        map["t"] = "977829"
        android.util.Log.e("ChtJiceSDK", "ChtJiceSDK trackEventName $map, litvPuid = $localPuid")
        jiceSdk.trackEventName("litv", map)
    } else {
        handleLogResult(Log.c("ChtJiceSDK", "initFinishSendJiceSdk fail, localPuid = $localPuid"))
    }

    val googleAdId = liTvConfig.getGoogleAdId()
    if (!googleAdId.isNullOrEmpty()) {
        Log.d("ChtJiceSDK", "initFinishSendJiceSdk start, adId = $googleAdId")
        jiceHolder.sendDeviceId(googleAdId)
    } else {
        Log.c(
            "ChtJiceSDK", "initFinishSendJiceSdk start, adId is null or empty, then send localPuid = $localPuid"
        )
        // Without an advertising id the puid is sent instead.
        jiceHolder.sendDeviceId(localPuid)
    }
}

/** The advertising id lookup of AdvertisingIdFetcher (it never suspends), in the caller's coroutine. */
@Suppress("UNCHECKED_CAST")
private suspend fun AppContextHolder.loadAdvertisingResult(): AdvertisingResult? = coroutineScope {
    (AdvertisingIdFetcher(this@loadAdvertisingResult, null) as suspend CoroutineScope.() -> AdvertisingResult?)(this)
}
