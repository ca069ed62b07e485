/*
 * Requests the welcome page with a PostReq named ACS.GetWelcomePage that carries
 * GlobalHeaders.params plus project_num. execute builds OkHttp headers from the same global map
 * and adds a JSON Content-Type, then trims one trailing slash from the URL. It calls
 * CoroutineConn.postReq on the injected dispatcher, expecting a GetWelcomePageDTO. isEnableCache
 * chooses between CoroutineConn.cacheControl and a forced network fetch.
 */
package com.normedex.lib.api.acs

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.acs.obj.GetWelcomePageDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class GetWelcomePageApiImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val okHttpBuilder: OkHttpClient.Builder? = null,
    internal val isEnableCache: Boolean = true,
    internal val jsonParser: JsonParser? = null
) : GetWelcomePageApi {

    /**
     * Kotlin overrides may not declare defaults, so project_num keeps the interface's default even
     * when called on this class directly.
     */
    override suspend fun execute(url: String, project_num: String): Any {
        val headers = Headers.Builder()

        try {

            for ((key, value) in GlobalHeaders.params) {
                headers.add(key, value)
            }
        } catch (e: Exception) {
        }
        // Headers.Builder.add appends rather than replaces, so a Content-Type already in
        // GlobalHeaders.params would be sent twice.
        headers.add("Content-Type", "application/json;charset=UTF-8")

        val builder = PostReq.Builder().apply {
            apiName("ACS.GetWelcomePage")
            jsonRpcMethod("ACS.GetWelcomePage")
            try {

            for ((key, value) in GlobalHeaders.params) {
                put(key, value)
            }
            } catch (e: Exception) {
        }
        }
        val sb = StringBuilder()
        var requestURL = url
        if (requestURL.endsWith("/")) requestURL = requestURL.dropLast(1)

        // project_num goes into the request builder, not into the URL.
        builder.put("project_num", project_num)
        // Query parameters, appended to the URL when present

        if (sb.isNotEmpty()) {
            if (sb.contains("&")) sb.deleteCharAt(sb.length - 1)
            if (!requestURL.endsWith("?")) requestURL = requestURL + "?"
            requestURL = requestURL + sb
        }
        val okHttpHeaders = headers.build()
        val postReq = builder.build()

        return withContext(dispatcher) {
            CoroutineConn.postReq(
                requestURL,
                postReq,
                object : TypeToken<GetWelcomePageDTO>(){}.type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }
    }
}
