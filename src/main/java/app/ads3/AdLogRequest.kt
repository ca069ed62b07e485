/*
 * Posts one ad log record and returns what CoroutineConn.postReqAsString gives back.
 * GlobalHeaders.params is copied twice, once into OkHttp request headers and once into the PostReq
 * body, before the ad fields are added to the body. The URL is the endpoint with one trailing
 * slash removed. The call runs on the injected dispatcher. It uses the shared cache policy when
 * useCache is set and forces the network otherwise.
 */
package app.ads3

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers

class AdLogRequest(
    private val context: CoroutineDispatcher,
    private val cacheConfig: okhttp3.OkHttpClient.Builder?,
    private val useCache: Boolean,
    val parser: JsonParser?
) : VersionApi {

    override suspend fun execute(
        endpointUrl: String,
        adId: String,
        puid: String,
        adClip: String,
        assetId: String,
        platform: String,
        extra: String
    ): Any? {
        // An invalid header name or value stops collecting the remaining headers
        val allowed = Headers.Builder()
        try {
            val headers = GlobalHeaders.params
            for ((key, value) in headers) {
                allowed.add(key, value)
            }
        } catch (_: Exception) {
        }

        val postReqBuilder = PostReq.Builder()
            .apiName("OfiiiCdiAdLogApi")

        // These params also go into the request body. As with the headers, an exception stops
        // further copying, but the request is still sent.
        try {
            val headers = GlobalHeaders.params
            for ((key, value) in headers) {
                postReqBuilder.put(key, value)
            }
        } catch (_: Exception) {
        }

        val promoteParams = java.lang.StringBuilder()
        // Only one slash is removed, so "api/log/" becomes "api/log" and "api/log//" becomes
        // "api/log/".
        val normalizedEndpoint = if (endpointUrl.endsWith("/")) {
            endpointUrl.substring(0, endpointUrl.length - 1)
        } else {
            endpointUrl
        }

        postReqBuilder.put("ad_id", adId)
        postReqBuilder.put("puid", puid)
        postReqBuilder.put("ad_clip", adClip)
        postReqBuilder.put("asset_id", assetId)
        postReqBuilder.put("platform", platform)
        // The extra argument is sent under the key "cdata".
        postReqBuilder.put("cdata", extra)

        var resolvedUrl = normalizedEndpoint
        if (promoteParams.isNotEmpty()) {
            if (promoteParams.endsWith("&")) {
                promoteParams.deleteCharAt(promoteParams.length - 1)
            }
            if (!normalizedEndpoint.endsWith("?")) {
                resolvedUrl =
                    StringBuilder().append(resolvedUrl).append("?").toString()
            }
            resolvedUrl =
                StringBuilder().append(resolvedUrl).append(promoteParams).toString()
        }

        // Headers and body are built only after every put and add above, so later additions would
        // not reach the request.
        val headersRef = allowed.build()
        val builtRequest = postReqBuilder.build()

        // Only the network call is moved onto the given dispatcher. All request building above
        // runs on the caller's context.
        return withContext(context) {
            CoroutineConn.postReqAsString(
                resolvedUrl,
                builtRequest,
                if (useCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                cacheConfig,
                headersRef
            )
        }
    }
}
