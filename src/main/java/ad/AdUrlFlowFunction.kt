/*
 * Loads a list of ad asset URLs and emits one of them, picked at random, to a flow collector. The
 * config's isUseTyt flag chooses between the lazy ofiiiFlow service, called through
 * loadTytServiceUrl with the device type and id, and the lazy apiFlow service, called with the
 * fixed values "tv" and "others". Both services come from the shared AdLogReporter, and both
 * requests carry adConfig.data.
 */
package ad

import ad.LiTVConfigHolder as ConfigHolder
import ad.ObjectTag as ChannelScheduleAdapter
import ad.StringTag as AllAdsCompletedEvent
import app.ads2.Ad2
import app.util.loadTytServiceUrl
import com.normedex.lib.api.load.GetAdURLsApi
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO as LoadServiceUrlDTO
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import data.urls.PingApiImpl as TytAdUrlsApi

class AdUrlFlowFunction(
    private val repository: AdLogReporter,
    private val adConfig: Ad2
) {
    /**
     * Emits exactly one value: an AllAdsCompletedEvent with a randomly chosen asset URL, or, on
     * any exception but cancellation (rethrown), a ChannelScheduleAdapter with null and the
     * exception message.
     */
    suspend fun invoke(collector: FlowCollector<Any?>) {
        val result: Any? = try {
            if (ConfigHolder.config.isUseTyt()) {
                val tytApi = repository.ofiiiFlow.value as TytAdUrlsApi
                val oFiiiCdiUrl = ConfigHolder.config.getOfiiiCdiUrl()
                val adUrls: TytLoadServiceUrlDTO = loadTytServiceUrl(
                    tytApi,
                    oFiiiCdiUrl,
                    ConfigHolder.config.getDeviceType(),
                    ConfigHolder.config.getDeviceId().orEmpty(),
                    adConfig.data,
                    ConfigHolder.config.getProjectNum(),
                    ConfigHolder.config.getPuid()
                )
                Log.e("LiTVApiProxy", " getAdURLFlow (${adUrls.assetUrls}")
                val assetUrls = adUrls.assetUrls
                // Random.nextInt(size) returns an index from 0 to size - 1, so three URLs give 0,
                // 1 or 2. An empty list makes nextInt throw IllegalArgumentException, which the
                // catch below turns into the error value.
                val randomUrl = assetUrls[Random.nextInt(assetUrls.size)]
                AllAdsCompletedEvent(randomUrl)
            } else {
                val loadApi = repository.apiFlow.value as GetAdURLsApi
                val serviceUrl = ConfigHolder.config.getLoadServiceURL()
                // The !! throws NullPointerException when the load service URL is null, and that
                // also ends in the error value.
                val adUrls: LoadServiceUrlDTO = loadApi.execute(
                    serviceUrl!!,
                    "tv",
                    ConfigHolder.config.getPuid(),
                    "others",
                    adConfig.data,
                    ConfigHolder.config.getProjectNum()
                )
                Log.e("LiTVApiProxy", " getAdURLFlow (${adUrls.assetUrls}")
                val assetUrls = adUrls.assetUrls
                val randomUrl = assetUrls[Random.nextInt(assetUrls.size)]
                AllAdsCompletedEvent(randomUrl)
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of emitting it as an error
            // value.
            throw e
        } catch (e: Exception) {
            Log.e("LiTVApiProxy", " getAdURLFlow error ${e.message}")
            ChannelScheduleAdapter(null, e.message)
        }
        // The emit sits outside the try, so an exception thrown by the collector reaches the
        // caller.
        collector.emit(result)
    }
}
