/*
 * Builds and sends the LoadService.GetURLsNoAuth POST request, which carries no AccountId or
 * Token, only the device, media and asset fields. execute copies the global parameters into the
 * headers and the body, adds the five call fields and trims the URL. It then lets CoroutineConn
 * post on the injected dispatcher and parse a LoadServiceUrlDTO. Constructor settings for caching,
 * OkHttp builder and JSON parser hold for every call.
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
 * When isEnableCache is false, CacheControls.NO_CACHE is sent in place of conn.cacheControl.
 */
class GetURLsNoAuthApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetURLsNoAuthApi{

    /**
     * A caller using the interface type may omit mediaTypeMeanContentType; the override inherits
     * the interface default, so "others" is sent as MediaType.
     */
    override suspend fun execute (
        url: String,
        deviceType: String,
        puid: String,
        mediaTypeMeanContentType: String,
        assetId: String,
        projectNum: String,
    ) :LoadServiceUrlDTO {
        val headers = Headers.Builder()
        try {
            // OkHttp rejects invalid header names or values by throwing. The catch ends the loop
            // there, so only the headers before the failing entry are sent.
            for (entry in GlobalHeaders.getParams().entries) {
                val key = entry.key
                val value = entry.value
                headers.add(key, value)
            }
        } catch (e: Exception) {
        }

        // Both builder arguments receive the same LoadService.GetURLsNoAuth name, and global
        // entries are put before the call fields.
        val builder = PostReq.Builder("LoadService.GetURLsNoAuth", "LoadService.GetURLsNoAuth")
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
            // The TypeToken subclass carries the response type for parsing. The call runs on the
            // dispatcher while the caller suspends.
            val type = object : TypeToken<LoadServiceUrlDTO>() {}.type
            val conn = CoroutineConn
            conn.postReq(requestURL, postReq, type,
                if (isEnableCache) conn.cacheControl else CacheControls.NO_CACHE, okHttpBuilder, jsonParser, okHttpHeaders)
        }
    }
}
