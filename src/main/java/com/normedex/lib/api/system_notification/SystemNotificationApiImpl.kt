/*
 * Fetches a system notification with a GET request and returns whatever CoroutineConn.get
 * produces, with SystemNotificationDTO as the response type. Every entry of GlobalHeaders.params
 * is copied into the request headers, and the URL loses one trailing slash. The request runs on
 * the injected dispatcher. If isEnableCache is false, the call forces the network instead of using
 * CoroutineConn.cacheControl.
 */
package com.normedex.lib.api.system_notification

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

internal class SystemNotificationApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val isEnableCache: Boolean = true,
    val jsonParser: JsonParser? = null
) : SystemNotificationApi {


    override suspend fun execute(
        apiURL: String
    ): Any? {
        val headersBuilder = Headers.Builder()


        // invalid header names or values stop copying the remaining global headers
        try {
            for (next in GlobalHeaders.params) {
                val key = next.key
                val value = next.value

                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
        }


        var requestURL = apiURL
        if (requestURL.endsWith("/"))
            requestURL = requestURL.dropLast(1)




        // The headers are built after the loop, so any added before a failed entry are still sent.
        val okHttpHeaders = headersBuilder.build()
        return withContext(dispatcher) {

            val type = object : TypeToken<SystemNotificationDTO>() {}.type
            CoroutineConn.get(
                requestURL,
                "SystemNotificationApi",
                type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )

        }


    }
}
