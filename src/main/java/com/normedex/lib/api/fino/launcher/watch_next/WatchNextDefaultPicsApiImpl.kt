/*
 * Performs the watch-next pictures request. It copies the global header pairs that pass the name
 * and value checks and trims one trailing slash from the URL. It then hands the GET to
 * CoroutineConn on the injected dispatcher. isEnableCache chooses between CoroutineConn's cache
 * control and no-cache.
 */
package com.normedex.lib.api.fino.launcher.watch_next

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import app.security.CacheControls
import okhttp3.Headers
import okhttp3.OkHttpClient
import app.security.UrlChecks
import launcher.CoroutineLauncher
import app.watchnext.DefaultPicsDto

class WatchNextDefaultPicsApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : WatchNextDefaultPicsApi {
    override suspend fun execute(url: String): DefaultPicsDto? {
        // Holds names and values in turn, the flat form that Headers.headersOf expects; a pair is
        // added only after both of its checks return.
        val builderRequestHeader = ArrayList<String>(20)
        // A failing check ends the loop, so pairs added before it are kept and the rest are
        // dropped; the request still goes ahead.
        try {
            for ((key, value) in GlobalHeaders.params) {
                UrlChecks.checkName(key)
                UrlChecks.checkValue(value, key)
                builderRequestHeader.add(key)
                builderRequestHeader.add(value.trim())
            }
        } catch (e: Exception) {
            // ignore the exception
        }

        // Only one trailing slash is removed, so "a//" becomes "a/".
        var rawUrl = url
        if (rawUrl.endsWith("/")) {
            rawUrl = rawUrl.substring(0, rawUrl.length - 1)
        }

        // With no valid headers, the list is empty and this yields empty Headers.
        val newListHeaders =
            Headers.headersOf(*builderRequestHeader.toTypedArray())

        // Runs the request on the given dispatcher
        return CoroutineLauncher.runOn(
            {
                (CoroutineConn.get<DefaultPicsDto>(
                    rawUrl,
                    "WatchNextDefaultPicsApi",
                    object : TypeToken<DefaultPicsDto>(){}.type,
                    if (isEnableCache) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
                    okHttpBuilder,
                    jsonParser,
                    newListHeaders
                ))
            }, dispatcher
        )
    }
}
