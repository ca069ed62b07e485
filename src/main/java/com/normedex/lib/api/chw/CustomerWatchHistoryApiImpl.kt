/*
 * Implements the watch-history fetch. It copies the shared global headers, trims one trailing
 * slash from the URL, then calls CoroutineConn.getAsString on the injected dispatcher and returns
 * its string result.
 */
package com.normedex.lib.api.chw

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class CustomerWatchHistoryApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : CustomerWatchHistoryApi {

    override suspend fun execute(url: String): String? {
        val headersBuilder = Headers.Builder()
        // Any exception while copying GlobalHeaders.params is ignored, so the request still goes
        // out with the headers added before the failure.
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
        }
        var requestURL = url
        // Only one slash is removed: ".../log/" becomes ".../log", but ".../log//" keeps one.
        if (url.endsWith("/")) {
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }
        var okHttpHeaders = headersBuilder.build()
        // The headers are built before switching context. When isEnableCache is false,
        // FORCE_NETWORK makes OkHttp skip the cache.
        return withContext(dispatcher) {
            CoroutineConn.getAsString(
                requestURL,
                "CustomerWatchHistoryApi",
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                okHttpHeaders
            )
        }
    }

}
