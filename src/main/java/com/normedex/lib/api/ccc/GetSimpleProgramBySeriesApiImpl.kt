/*
 * Sends a "CCCService.GetSimpleProgramBySeries" POST for one series, season and episode, plus a
 * video type and a group id, and returns the response typed as GetSimpleProgramBySeriesDTO. Global
 * params are first validated and gathered as header name/value pairs, then copied into the body
 * ahead of the five request fields. After one trailing slash is trimmed from the url,
 * CoroutineConn.postReq runs on the injected dispatcher. The cache policy comes from
 * isEnableCache, and the optional client builder and parser are passed through.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import app.security.CacheControls
import okhttp3.Headers
import okhttp3.OkHttpClient
import app.security.UrlChecks
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetSimpleProgramBySeriesDTO
import kotlinx.coroutines.withContext

/**
 * okHttpBuilder and jsonParser default to null, and isEnableCache defaults to true, which selects
 * CoroutineConn.cacheControl over CacheControls.NO_CACHE.
 */
class GetSimpleProgramBySeriesApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val isEnableCache: Boolean = true,
    val jsonParser: JsonParser? = null
) : GetSimpleProgramBySeriesApi {
    /**
     * An override cannot redeclare defaults, so callers going through the interface get "" for
     * video_type and group_id when they omit them.
     */
    override suspend fun execute(
        url: String,
        series_id: String,
        season: String,
        episode: String,
        video_type: String,
        group_id: String
    ): Any? {
        // Filled as name, value, name, value for Headers.headersOf; header values are trimmed,
        // names are not.
        val skipNames: ArrayList<String> = ArrayList(
            20
        )
        //check global headers.
        try {
            for (entry: Map.Entry<String, String> in GlobalHeaders.getParams().entries) {
                val key = entry.key
                val value = entry.value
                // A check failure skips the two adds for that entry and stops the loop, so headers
                // hold only the entries before it, while the body loop still receives all entries.
                UrlChecks.checkName(key)
                UrlChecks.checkValue(value, key)
                skipNames.add(key)
                skipNames.add(value.trim())
            }
        } catch (e: Exception) {
        }
        //post.
        val urlBuilder = PostReq.Builder("CCCService.GetSimpleProgramBySeries", "CCCService.GetSimpleProgramBySeries")
        //fill global headers.
        try {
            for (entry: Map.Entry<String, String> in GlobalHeaders.getParams().entries) {
                val key = entry.key
                val value = entry.value
                urlBuilder.put(key, value)
            }
        } catch (e: Exception) {
            //if any error happens, ignore it.
        }
        //query string for get method
        val bodyBuf = StringBuilder()
        // make sure the combined URL format is legal
        var finalOrigin = url
        // Trims a single trailing slash, so "a/b/" becomes "a/b".
        if (url.endsWith("/")) {
            finalOrigin = url.substring(0, url.length - 1)
        }
        //request parameter.
        run {
            urlBuilder.put("series_id", series_id)
        }
        //request parameter.
        run {
            urlBuilder.put("season", season)
        }
        //request parameter.
        run {
            urlBuilder.put("episode", episode)
        }
        //request parameter.
        run {
            // Both optional fields are always put, so an omitted argument is still sent as an
            // empty string rather than being left out.
            urlBuilder.put("video_type", video_type)
        }
        //request parameter.
        run {
            urlBuilder.put("group_id", group_id)
        }
        //make sure there is no extra &
        if (bodyBuf.length > 0) {
            if (bodyBuf.endsWith("&")) bodyBuf.deleteCharAt(bodyBuf.length - 1)
            if (!finalOrigin.endsWith("?")) finalOrigin += "?"
            finalOrigin += bodyBuf
        }
        val body = urlBuilder.build()
        val okHttpHeaders = Headers.headersOf(*skipNames.toTypedArray())
        // Runs on the injected dispatcher; the TypeToken subclass carries the nullable DTO type
        // for parsing the reply.
        return withContext(dispatcher) {
            CoroutineConn.postReq<GetSimpleProgramBySeriesDTO?>(
                finalOrigin, body,
                object : TypeToken<GetSimpleProgramBySeriesDTO?>() {}.type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControls.NO_CACHE,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }

    }
}
