/*
 * Fetches the main menu with a PostReq whose apiName and jsonRpcMethod are getMainMenu, carrying
 * no fields beyond GlobalHeaders.params. Those params go into both the OkHttp headers and the
 * PostReq builder. After dropping one trailing slash from the URL, execute calls
 * CoroutineConn.postReq inside withContext on the injected dispatcher, asking for an
 * AcsMainMenuDTO. isEnableCache chooses between CoroutineConn.cacheControl and
 * CacheControl.FORCE_NETWORK.
 */
package com.normedex.lib.api.acs

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.acs.obj.AcsMainMenuDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class GetAcsMainMenuApiImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val okHttpBuilder: OkHttpClient.Builder? = null,
    internal val isEnableCache: Boolean = true,
    internal val jsonParser: JsonParser? = null
) : GetAcsMainMenuApi {

    override suspend fun execute(url: String): Any {
        val headers = Headers.Builder()

        try {

            for ((key, value) in GlobalHeaders.params) {
                headers.add(key, value)
            }
        } catch (e: Exception) {
        }
        // The global parameters are put into the request builder as well as the headers; a failure
        // while copying them is swallowed, keeping any entries already put.
        val builder = PostReq.Builder().apply {
            apiName("getMainMenu")
            jsonRpcMethod("getMainMenu")
            try {

            for ((key, value) in GlobalHeaders.params) {
                put(key, value)
            }
            } catch (e: Exception) {
        }
        }
        var requestURL = url
        if (requestURL.endsWith("/")) requestURL = requestURL.dropLast(1)

        // OkHttp Headers are immutable once built, so anything added to the builder after this
        // point would not be sent.
        val okHttpHeaders = headers.build()
        val postReq = builder.build()

        return withContext(dispatcher) {
            CoroutineConn.postReq(
                requestURL,
                postReq,
                object : TypeToken<AcsMainMenuDTO>(){}.type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }
    }
}
