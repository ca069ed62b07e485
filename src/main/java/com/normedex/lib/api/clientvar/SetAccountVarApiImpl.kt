/*
 * Sends one JSON-RPC post that stores a named, already encoded value for an account, identified by
 * account id, token and device id. setBookmark copies the global header map into both the HTTP
 * headers and the request parameters, trims the base URL, adds the five call arguments as
 * parameters and builds the PostReq. The post then runs on the injected dispatcher, using the
 * cache policy, optional OkHttp builder and optional parser given to the constructor.
 */
package com.normedex.lib.api.clientvar

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class SetAccountVarApiImpl(
        private val dispatcher: CoroutineDispatcher,
        private val okHttpBuilder: OkHttpClient.Builder? = null,
        private val isEnableCache: Boolean = true,
        private val jsonParser: JsonParser? = null
) : SetAccountVarApi {

    override suspend fun setBookmark(
            url: String,
            accountId: String,
            token: String,
            deviceId: String,
            encodedString: String,
            name: String
    ): Boolean
    {
        val headersBuilder = Headers.Builder()
        try {
            // If reading the global map throws, the exception is swallowed and the request goes
            // out with no global headers.
            GlobalHeaders.getParams().entries.forEach {
                headersBuilder.add(it.key, it.value)
            }
        } catch (e: Exception) {
        }
        val headers = headersBuilder.build()

        val builder = PostReq.Builder().apply {
            // The same service method name serves as both the API name and the JSON-RPC method.
            apiName("ClientVarService.SetAccountVar")
            jsonRpcMethod("ClientVarService.SetAccountVar")
        }
        try {
            GlobalHeaders.getParams().forEach { (key, value) -> builder.put(key, value) }
        } catch (e: Exception) {
        }

        var realUrl = url
        val finalGetReq = StringBuilder()
        if (realUrl.endsWith("/")) realUrl = realUrl.dropLast(1)

        builder.put("AccountId", accountId)
        builder.put("Token", token)
        builder.put("DeviceId", deviceId)
        builder.put("Value", encodedString)
        builder.put("Name", name)


        if (finalGetReq.isNotEmpty()) {
            if (finalGetReq.endsWith("&")) {
                finalGetReq.deleteCharAt(finalGetReq.length - 1)
            }
            if (!realUrl.endsWith("?")) {
                realUrl += "?"
            }
            realUrl += finalGetReq
        }

        val postReq = builder.build()

        // The network call runs on the injected dispatcher; the reply body is not read, and true
        // tells the caller the post went through.
        return withContext(dispatcher) {

            val type = object : TypeToken<Unit>() {}.type
            CoroutineConn.postReq<Any?>(
                    realUrl,
                    postReq,
                    type,
                    if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                    okHttpBuilder,
                    jsonParser,
                    headers
            )
            true
        }

    }

}
