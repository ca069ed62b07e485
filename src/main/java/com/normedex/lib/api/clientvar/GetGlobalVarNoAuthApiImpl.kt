/*
 * Reads a global variable without an account token by posting a
 * ClientVarService.GetGlobalVarNoAuth request. Shared params are copied into both the headers and
 * the body, and the device id and name follow in the body. The post runs through
 * CoroutineConn.postReqAsString on the injected dispatcher and yields the response as a string.
 */
package com.normedex.lib.api.clientvar

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class GetGlobalVarNoAuthApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetGlobalVarNoAuthApi {

    override suspend fun execute(
        url: String,
        deviceId: String,
        name: String
    ): String? {
        val headersBuilder = Headers.Builder()
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
        }
        val postReqBuilder = PostReq.Builder("ClientVarService.GetGlobalVarNoAuth", "ClientVarService.GetGlobalVarNoAuth")
        // The global params also go into the post body, and exceptions while copying them are
        // discarded so the call still proceeds.
        try {
            for ((key, value) in GlobalHeaders.params) {
                postReqBuilder.put(key, value)
            }
        } catch (e: Exception) {
        }
        val queryBuilder = StringBuilder()
        var requestURL = url
        // Exactly one trailing slash is cut, so ".../var/" posts to ".../var".
        if (url.endsWith("/")) {
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }
        // The body carries only DeviceId and Name, and no token, beyond the global params.
        postReqBuilder.put("DeviceId", deviceId)
        postReqBuilder.put("Name", name)
        // Append any query parameters to the request URL
        if (queryBuilder.length > 0) {
            if (queryBuilder.endsWith("&")) {
                queryBuilder.deleteCharAt(queryBuilder.length - 1)
            }
            if (!requestURL.endsWith("?")) {
                requestURL = requestURL + "?"
            }
            requestURL = requestURL + queryBuilder
        }
        var okHttpHeaders = headersBuilder.build()
        val postReq = postReqBuilder.build()
        // Both builders are finished before the context switch. The cache flag chooses the shared
        // cache policy or a forced network fetch.
        return withContext(dispatcher) {
            CoroutineConn.postReqAsString(
                requestURL,
                postReq,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                okHttpHeaders
            )
        }
    }
}
