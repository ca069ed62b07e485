/*
 * Sends one ad log entry to the configured ad log service and never throws to the caller. Invalid
 * entries and a null or empty service URL end the call early, with a log line only. Three services
 * are created lazily on first use, but sendAdLog reads only clientFlow, cast to VersionApi.
 */
package ad

import ad.LiTVConfigHolder as ConfigHolder
import app.ads3.VersionApi
import app.adlog.AdError2
import app.adlog.AdLog
import app.adlog.AdEvent2
import app.adlog.SchemaError
import app.usecase.ServiceFactory
import com.normedex.lib.utils.Log

class AdLogReporter {
    val apiFlow = lazy(ServiceFactory(2))
    val ofiiiFlow = lazy(ServiceFactory(4))
    val clientFlow = lazy(ServiceFactory(5))

    suspend fun sendAdLog(adLog: AdLog) {
        try {
            Log.c("AdReport", "getAdLogFlow thread.name = ${Thread.currentThread().name}")
            if (!adLog.isValid()) {
                Log.c(
                    "AdReport",
                    "getAdLogFlow fail, adLog format is not valid $adLog"
                )
                return
            }

            val serviceURL = ConfigHolder.config.getAdLogServiceURL()
            if (serviceURL.isNullOrEmpty()) {
                Log.c("AdReport", "getAdLogFlow fail, adLogServiceURL is null or empty = $adLog")
                return
            }

            val cdata = adLog.adLogCData
            val aObj = adLog.adObj

            // The result of this check is not used.
            val isLitvAdImpression = aObj.isFirstPartyAd() && aObj.isImage() &&
                cdata != AdEvent2.click && cdata != AdEvent2.skip && cdata == AdEvent2.impression
            // Error events carry their code in the space id. For example, space id "S1" with an
            // AdError2 code of 402 gives "S1|402", while any other event sends "S1" unchanged.
            val spaceId: String = when {
                cdata is AdError2 -> {
                    aObj.spaceId + "|" + cdata.adErrorCode
                }
                cdata is SchemaError -> {
                    aObj.spaceId + "|" + cdata.adErrorCode
                }
                else -> {
                    aObj.spaceId
                }
            }

            // Reading clientFlow.value here creates the service on the first send and reuses it
            // afterwards.
            val response = (clientFlow.value as VersionApi).execute(
                serviceURL,
                adLog.adId,
                adLog.puid,
                spaceId,
                adLog.contentAssetId,
                adLog.platform.name,
                cdata.message
            )
            Log.d(
                "AdReport",
                "send【${cdata.message}】response : $response, Thread : ${Thread.currentThread().name}, adLogCData = ${adLog.adObj}"
            )
        } catch (e: Exception) {
            // Every exception is only logged here, so the caller sees the send end normally
            // whether or not it worked.
            Log.c(
                "AdReport",
                "send【${adLog.adLogCData.message}】, exception ${e.message}, adLogCData = ${adLog.adObj}"
            )
        }
    }
}
