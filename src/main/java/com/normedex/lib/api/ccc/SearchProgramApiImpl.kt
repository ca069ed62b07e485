/*
 * Runs a program search by posting a CCCService.SearchProgram request and decodes the reply as
 * GetSearchProgramDataDTO. The request body carries the global header entries plus seven search
 * fields. Headers and body are built from the same GlobalHeaders map, and the URL loses one
 * trailing slash. The network call is then handed to CoroutineLauncher on the injected dispatcher,
 * with the cache policy chosen by isEnableCache.
 */
package com.normedex.lib.api.ccc

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetSearchProgramDataDTO

import okhttp3.OkHttpClient

import kotlinx.coroutines.CoroutineDispatcher

import okhttp3.CacheControl
import okhttp3.Headers

import launcher.CoroutineLauncher

class SearchProgramApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    /**
     * 設定是否啟用 cache, 出廠時程式的預設值為 true (使用API的快取機制)
     */
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : SearchProgramApi {
    override suspend fun execute(
        url: String,
        contentType: String,
        categoryId: String,
        groupId: String,
        column: String,
        conditions: String,
        board: String,
        limit: String
    ): Any? {
        val headersBuilder = Headers.Builder()
        try {
            val headers = GlobalHeaders.params
            // As in the option search, a header that OkHttp refuses ends this loop through the
            // catch, so later headers are not sent.
            for ((headerField, headerValue) in headers) {
                headersBuilder.add(headerField, headerValue)
            }
        } catch (_: Exception) {
        }

        val postBody =
            com.normedex.lib.api.PostReq.Builder("CCCService.SearchProgram", "CCCService.SearchProgram")

        try {
            val headers = com.normedex.lib.api.GlobalHeaders.params
            for ((key, value) in headers) {
                postBody.put(key, value)
            }
        } catch (_: Exception) {
        }
        // 需要拼接path url //
        val stringBuilder = StringBuilder()
        var requestURL = url
        if (requestURL.endsWith("/")) {
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }

        // Every field is put even when empty, so the defaults of conditions, board and limit reach
        // the server as empty strings rather than being left out.
        postBody.put("content_type", contentType)
        postBody.put("category_id", categoryId)
        postBody.put("group_id", groupId)
        postBody.put("column", column)
        postBody.put("conditions", conditions)
        postBody.put("board", board)
        postBody.put("limit", limit)


        if (stringBuilder.isNotEmpty()) {
            if (stringBuilder.endsWith("&")) {
                stringBuilder.deleteCharAt(stringBuilder.length - 1)
            }
            if (!requestURL.endsWith("?")) {
                requestURL += "?"
            }
            requestURL += stringBuilder
        }
        // 需要拼接path url //
        val okHttpHeaders = headersBuilder.build()
        val postReq = postBody.build()
        return CoroutineLauncher.runOn(
            {
                // FORCE_NETWORK bypasses the cache when isEnableCache is false, and the TypeToken
                // carries the nullable DTO type to the parser.
                return@runOn CoroutineConn.postReq<GetSearchProgramDataDTO?>(
                    requestURL, postReq,
                    object : TypeToken<GetSearchProgramDataDTO?>() {}.type,
                    if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                    okHttpBuilder, jsonParser, okHttpHeaders
                )
            },
            dispatcher
        )
    }
}
