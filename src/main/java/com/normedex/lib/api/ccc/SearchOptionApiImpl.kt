/*
 * Fetches search options by posting a CCCService.GetSearchOptions request and decoding the reply
 * as GetSearchOptionsDTO. The global header map is copied into both the HTTP headers and the
 * request body. The URL is then trimmed, and the call runs on the injected dispatcher.
 */
package com.normedex.lib.api.ccc

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetSearchOptionsDTO

import okhttp3.OkHttpClient

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.CacheControl
import okhttp3.Headers

import launcher.CoroutineLauncher

class SearchOptionApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    /**
     * 設定是否啟用 cache, 出廠時程式的預設值為 true (使用API的快取機制)
     */
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : SearchOptionApi {

    override suspend fun execute(url: String): Any? {
        val headersBuilder = Headers.Builder()
        try {
            val headers = GlobalHeaders.params
            // OkHttp's add throws on a name or value with illegal characters. The catch then ends
            // the loop, so only the headers added before that entry are sent.
            for ((headerField, headerValue) in headers) {
                headersBuilder.add(headerField, headerValue)
            }
        } catch (_: Exception) {
        }

        val postBody =
            com.normedex.lib.api.PostReq.Builder("CCCService.GetSearchOptions", "CCCService.GetSearchOptions")

        try {
            val headers = com.normedex.lib.api.GlobalHeaders.params
            for ((key, value) in headers) {
                postBody.put(key, value)
            }
        } catch (_: Exception) {
        }
        var requestURL = url
        if (requestURL.endsWith("/")) {
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }
        val okHttpHeaders = headersBuilder.build()
        val postReq = postBody.build()
        return CoroutineLauncher.runOn(
            {
                // With caching off, FORCE_NETWORK skips any cached reply; otherwise the shared
                // CoroutineConn cache policy applies.
                return@runOn CoroutineConn.postReq<GetSearchOptionsDTO?>(
                    requestURL, postReq,
                    object : TypeToken<GetSearchOptionsDTO?>() {}.type,
                    if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                    okHttpBuilder, jsonParser, okHttpHeaders
                )
            },
            dispatcher
        )
    }
}
