/*
 * Resolves playback URLs for an asset. fetch normalizes the asset id and maps two API error codes.
 * fetchUrls builds a query URL from config values, collects global headers plus a JSON content
 * type, and runs loadServiceUrlsWithCacheJob on the PingApiImpl's dispatcher. fetch passes on only
 * arg3 as the device type, arg4 as the media type, and the asset id.
 */
package app.usecase

import kotlinx.coroutines.withContext
import app.network.ErrorMapper
import com.normedex.lib.api.ApiException
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.ILiTVConfig
import com.normedex.lib.utils.Log
import com.pritedor.lib.api.load.GetTytURLsApi
import data.urls.loadServiceUrlsWithCacheJob
import data.urls.PingApiImpl
import okhttp3.Headers
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

class GetUrlsUseCase(
    private val config: ILiTVConfig,
    private val tytUrlsApi: GetTytURLsApi,
    private val dispatcher: PingApiImpl,
    private val errorMapper: ErrorMapper
) : MultiArgFetcher {
    override suspend fun fetch(arg1: String, arg2: String, arg3: String, arg4: String, assetIdRaw: String): Any? {
        // Asset IDs ending in "K" are cut at the first underscore
        var normalizedAssetId = assetIdRaw
        // Example: "EP01_720K" becomes "EP01". This runs before the try, so an exception here
        // reaches the caller without error mapping.
        if (normalizedAssetId.endsWith("K")) {
            normalizedAssetId = normalizedAssetId.substring(0, normalizedAssetId.indexOf("_", 0))
        }
        return try {
            fetchUrls(arg3, arg4, normalizedAssetId)
        } catch (e: Exception) {
            // Those two codes are rethrown as new ApiExceptions built by errorMapper; every other
            // exception propagates unchanged.
            if (e is ApiException) {
                val code = e.liTVError.code
                if (code == 42000087) throw ApiException(errorMapper.buildError(42000087, ""))
                if (code == 40000003) throw ApiException(errorMapper.buildError(40000003, ""))
            }
            throw e
        }
    }

    suspend fun fetchUrls(deviceTypeRaw: String, mediaTypeRaw: String, assetId: String): Any? {
        var m = mediaTypeRaw
        // Any other value, including "vod" itself, is sent as "vod".
        if (m != "channel" && m != "vod-channel" && m != "playout-channel") {
            // default to "vod"
            m = "vod"
        }
        Log.d("GetURLsUseCase", "ofiiiCdiGetUrls, mediaType = $m, deviceType = $deviceTypeRaw, assetId = $assetId")
        // Build URL with parameters
        val encodedAssetId = URLEncoder.encode(assetId, "UTF-8")
        val baseUrlAll = config.getOfiiiCdiUrl()
        val userAgent = config.getDeviceId()
        val projectNum = config.getProjectNum()
        val puid = config.getPuid()
        val predefinedHeaders = Headers.Builder()
        // If GlobalHeaders.getParams throws, headers added before the failure are kept and the
        // request still goes out.
        try {
            val uploadHeader = GlobalHeaders.getParams()
            uploadHeader.entries.forEach { (key, value) ->
                predefinedHeaders.add(key, value)
            }
        } catch (_: Exception) {
        }
        val part1 = StringBuilder()
        val part2 = StringBuilder()
        var urlSection = baseUrlAll
        if (urlSection.endsWith("/")) {
            urlSection = urlSection.substring(0, urlSection.length - 1)
        }
        // part1 is still empty here, so the else branch always runs and the path is always
        // "/video/urls".
        if (part1.endsWith("/")) {
            part1.append("video/urls")
        } else {
            part1.append("/video/urls")
        }
        // Each parameter ends with "&", and the last one is dropped below. Only the asset id is
        // URL-encoded; the other values go in as they are.
        part2.append("media_type=").append(m + "&")
        part2.append("device_type=").append(deviceTypeRaw + "&")
        part2.append("device_id=").append(userAgent + "&")
        part2.append("asset_id=").append(encodedAssetId + "&")
        part2.append("project_num=").append(projectNum + "&")
        part2.append("puid=").append(puid + "&")

        predefinedHeaders.add("Content-Type", "application/json")

        if (part1.isNotEmpty()) {
            urlSection += part1
        }
        if (part2.isNotEmpty()) {
            if (part2.endsWith("&")) {
                part2.deleteCharAt(part2.length - 1)
            }
            if (!urlSection.endsWith("?")) {
                urlSection += "?"
            }
            urlSection += part2
        }
        val apiUrlResource = urlSection
        // Execute the request
        val urlRef = Ref.ObjectRef<String>()
        urlRef.element = apiUrlResource
        val callbackRef = Ref.ObjectRef<Headers>()
        callbackRef.element = predefinedHeaders.build()
        return withContext(dispatcher.dispatcher) {
            loadServiceUrlsWithCacheJob(urlRef.element, callbackRef.element, dispatcher)
        }
    }
}
