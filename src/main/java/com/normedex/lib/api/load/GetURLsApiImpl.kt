/*
 * Builds and sends the LoadService.GetURLs POST request, which carries the caller's AccountId and
 * Token alongside the device, media and asset fields. execute first copies the global parameters
 * into the HTTP headers and into the request body, then adds the seven call fields and trims the
 * URL. CoroutineConn performs the POST on the injected dispatcher and parses the reply into a
 * LoadServiceUrlDTO. Cache policy, OkHttp builder and JSON parser come from the constructor and
 * are shared by every call on the instance.
 */
package com.normedex.lib.api.load

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO as LoadServiceUrlDTO
import okhttp3.OkHttpClient
import app.security.CacheControls
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Headers

/**
 * Setting isEnableCache to false replaces conn.cacheControl with CacheControls.NO_CACHE for every call from this
 * instance.
 */
class GetURLsApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetURLsApi{

    override suspend fun execute (
        url: String,
        accountId: String,
        token: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String,
        assetId: String,
        projectNum: String,
    ) :LoadServiceUrlDTO {
        val headers = Headers.Builder()
        try {
            // Headers.Builder.add in OkHttp throws on illegal header characters. The swallowed
            // exception stops the copy at that entry, keeping only the headers added before it.
            for (entry in GlobalHeaders.getParams().entries) {
                val key = entry.key
                val value = entry.value
                headers.add(key, value)
            }
        } catch (e: Exception) {
        }

        // The same LoadService.GetURLs name is passed for both builder arguments. Global entries
        // go into the body before AccountId and Token.
        val builder = PostReq.Builder("LoadService.GetURLs", "LoadService.GetURLs")
        try {
            for (entry in GlobalHeaders.getParams().entries) {
                builder.put(entry.key, entry.value)
            }
        } catch (e: Exception) {
        }

        var requestURL = url
        val urlParameter = StringBuilder()
        if (url.endsWith("/")) { // Drop the trailing "/"
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }

        builder.put("AccountId", accountId)
        builder.put("Token", token)
        builder.put("DeviceType", deviceType)
        builder.put("puid", puid)
        builder.put("MediaType", mediaTypeMeanContentType)
        builder.put("AssetId", assetId)
        builder.put("ProjectNum", projectNum)




        if (urlParameter.isNotEmpty()) {
            if (urlParameter.endsWith("&")) { // Drop the trailing "&"
                urlParameter.deleteCharAt(urlParameter.length - 1)
            }
            if (!requestURL.endsWith("?")) { // If missing "?"
                requestURL = requestURL + "?"
            }
            requestURL = requestURL + urlParameter
        }

        var okHttpHeaders = headers.build()
        val postReq = builder.build()
        return withContext(dispatcher) {
            // The TypeToken subclass keeps LoadServiceUrlDTO's full type for parsing. The network
            // call happens on the dispatcher, and the caller suspends until it returns.
            val type = object : TypeToken<LoadServiceUrlDTO>() {}.type
            val conn = CoroutineConn
            conn.postReq(requestURL, postReq, type,
                if (isEnableCache) conn.cacheControl else CacheControls.NO_CACHE, okHttpBuilder, jsonParser, okHttpHeaders)
        }
    }
}
