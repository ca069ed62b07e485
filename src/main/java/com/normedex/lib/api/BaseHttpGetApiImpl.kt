/*
 * Implements BaseHttpGetApi by sending GET requests through CoroutineConn on the injected
 * dispatcher. Both methods prepare the request the same way. They copy GlobalHeaders.params into
 * alternating name/value pairs after UrlChecks validation, strip one trailing slash from the URL,
 * and choose CoroutineConn.cacheControl or CacheControls.NO_CACHE from isEnableCache. execute
 * returns the Response from getResponse, and executeToString returns the String from getAsString;
 * okHttpBuilder is passed along to both calls.
 */
package com.normedex.lib.api

import app.security.CacheControls
import app.security.UrlChecks
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BaseHttpGetApiImpl constructor(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: okhttp3.OkHttpClient.Builder? = null,
    val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : BaseHttpGetApi {

    override suspend fun execute(url: String): okhttp3.Response {
        val headersList: MutableList<String> = ArrayList(20)
        // A name and its value are added only after both checks pass, so the list always holds
        // whole pairs, as headersOf requires. The first failing entry ends the loop, which drops
        // that entry and every later one while keeping the pairs already added.
        try {
            for (entry in com.normedex.lib.api.GlobalHeaders.params.entries) {
                val name = entry.key
                val value = entry.value
                UrlChecks.checkName(name)
                UrlChecks.checkValue(value, name)
                headersList.add(name)
                headersList.add(value.trim())
            }
        } catch (e: Exception) {
            // Ignore Exception
        }

        val fixedUrl = if (url.endsWith("/")) {
            url.dropLast(1)
        } else {
            url
        }

        val headers = okhttp3.Headers.headersOf(*headersList.toTypedArray())
        return withContext(dispatcher) {
            CoroutineConn.getResponse(fixedUrl, "BaseHttpGetApi", if (isEnableCache) CoroutineConn.cacheControl else CacheControls.NO_CACHE, okHttpBuilder, headers)
        }
    }

    override suspend fun executeToString(url: String): String {
        val headersList: MutableList<String> = ArrayList(20)
        try {
            for (entry in com.normedex.lib.api.GlobalHeaders.params.entries) {
                val name = entry.key
                val value = entry.value
                UrlChecks.checkName(name)
                UrlChecks.checkValue(value, name)
                headersList.add(name)
                headersList.add(value.trim())
            }
        } catch (e: Exception) {
            // Ignore Exception
        }

        val fixedUrl = if (url.endsWith("/")) {
            url.dropLast(1)
        } else {
            url
        }

        val headers = okhttp3.Headers.headersOf(*headersList.toTypedArray())
        return withContext(dispatcher) {
            CoroutineConn.getAsString(
                fixedUrl,
                "BaseHttpGetApi",
                if (isEnableCache) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
                okHttpBuilder,
                headers
            )
        }
    }
}
