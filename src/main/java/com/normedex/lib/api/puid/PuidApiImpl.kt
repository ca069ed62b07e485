/*
 * Sends device identifiers as a POST request and returns whatever CoroutineConn.postReq produces,
 * with PuidDTO given as the response type. The request body is filled one field at a time through
 * PostReq.Builder, and the URL loses one trailing slash. The network call runs on the injected
 * dispatcher. If isEnableCache is false, the call uses CacheControl.FORCE_NETWORK instead of
 * CoroutineConn.cacheControl.
 */
package com.normedex.lib.api.puid

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.puid.obj.PuidDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

internal class PuidApiImpl(private val dispatcher: CoroutineDispatcher,
                           val okHttpBuilder: OkHttpClient.Builder? = null,
                           val isEnableCache : Boolean = true,
                           val jsonParser: JsonParser? = null) : PuidApi {


    override suspend fun execute(url: String, deviceId: String, puid: String, aaid: String, ip: String, deviceCategory: String, userAgent: String,): Any? {
        val headersBuilder = Headers.Builder()
        val reqBuilder = PostReq.Builder("PUID", "PUID")
        val getParamsBuilder: StringBuilder = StringBuilder()



        var requestURL = url
        if (requestURL.endsWith("/"))
            requestURL = requestURL.dropLast(1)

        // Each field is passed to put whatever its value, including the empty defaults that the
        // interface gives puid, aaid and ip.
        reqBuilder.put("device_id", deviceId)

        reqBuilder.put("puid", puid)

        reqBuilder.put("aaid", aaid)

        reqBuilder.put("ip", ip)

        reqBuilder.put("device_category", deviceCategory)

        reqBuilder.put("user_agent", userAgent)

        if(getParamsBuilder.isNotEmpty()) {

            // drop the trailing separator before appending the query string
            if (getParamsBuilder.endsWith("&"))
                getParamsBuilder.deleteCharAt(getParamsBuilder.length - 1)

            if(!requestURL.endsWith("?"))
                requestURL += "?"

            requestURL += getParamsBuilder
        }



        val okHttpHeaders = headersBuilder.build()
        val postReq = reqBuilder.build()
        // Only the request runs on the dispatcher, and the caller resumes in its own context with
        // the result.
        return withContext(dispatcher) {

            // The anonymous TypeToken subclass keeps the generic type at runtime, so the parser
            // knows to build a PuidDTO.
            val type = object : TypeToken<PuidDTO>() {}.type
            CoroutineConn.postReq(
                requestURL,
                postReq,
                type,
                if(isEnableCache)CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )

        }


    }
}
