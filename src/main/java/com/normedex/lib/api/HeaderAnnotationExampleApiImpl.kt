/*
 * Builds one GET request from the arguments: GlobalHeaders.params plus referer, origin and
 * user-agent headers, a .json path made from pathVod, pathDrama and fileName appended to url, and
 * a content_id query. It runs through CoroutineConn.getAsString on the dispatcher, with cache
 * control chosen by isEnableCache.
 */
package com.normedex.lib.api

import com.bumptech.glide.l_2
import okhttp3.Headers
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HeaderAnnotationExampleApiImpl constructor(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : HeaderAnnotationExampleApi {

    override suspend fun execute(url: String,
            contentId: String,
            referer: String,
            origin: String,
            user_agent: String,
            pathVod: String,
            pathDrama: String,
            fileName: String): String {
        val header = Headers.Builder()
        // Headers.Builder.add throws on an invalid name or value, which ends this loop early. The
        // three adds below sit outside the try, so a bad referer, origin or user agent escapes
        // execute instead.
        try {
            for (entry in com.normedex.lib.api.GlobalHeaders.params.entries) {
                val k = entry.key
                val v = entry.value
                header.add(k, v)
            }
        } catch (e: Exception) {
            // Ignore Exception
        }
        val parsedUrl = StringBuilder()
        val formBody = StringBuilder()
        val fixedUrl = if (url.endsWith("/")) {
            url.dropLast(1)
        } else {
            url
        }
        formBody.append("content_id=").append("$contentId&")
        // add does not replace an existing header, so a same-named global header stays in the
        // built Headers next to this one.
        header.add("referer", referer)
        header.add("origin", origin)
        header.add("user-agent", user_agent)
        // parsedUrl is still empty here, so the else branch runs. With pathVod "vod", pathDrama
        // "drama" and fileName "ep1", the path becomes "/vod/drama/ep1.json".
        if (parsedUrl.endsWith("/")) {
            parsedUrl.append(pathVod)
        } else {
            l_2.g("/", pathVod, parsedUrl)
        }
        if (parsedUrl.endsWith("/")) {
            parsedUrl.append(pathDrama)
        } else {
            l_2.g("/", pathDrama, parsedUrl)
        }
        if (parsedUrl.endsWith("/")) {
            parsedUrl.append("${fileName}.json")
        } else {
            parsedUrl.append("/${fileName}.json")
        }
        var parsedFixedUrl: String = fixedUrl
        if (parsedUrl.isNotEmpty()) {
            parsedFixedUrl = l_2.c(parsedFixedUrl, parsedUrl)
        }

        if (formBody.isNotEmpty()) {
            if (formBody.endsWith("&")) {
                l_2.h(formBody, 1)
            }
            if (!parsedFixedUrl.endsWith("?")) {
                parsedFixedUrl = l_2.b(parsedFixedUrl, "?")
            }
            parsedFixedUrl = l_2.c(parsedFixedUrl, formBody)
        }

        val headers = header.build()
        return withContext(dispatcher) {
            CoroutineConn.getAsString(parsedFixedUrl, "HeaderAnnotationExampleApi", if (isEnableCache) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE, okHttpBuilder, headers)
        }
    }
}
