/*
 * Sends a login request whose apiName and jsonRpcMethod are both AccountService.Login. execute
 * copies GlobalHeaders.params into both the OkHttp headers and the PostReq builder, adds the User
 * and Pass fields, and trims a trailing slash from the URL. It then hands everything to
 * CoroutineConn.postReq on the injected dispatcher, asking for a LoginDTO. The constructor options
 * choose the OkHttp builder, the JSON parser and whether cached responses may be used.
 */
package com.normedex.lib.api.account

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.account.obj.LoginDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class AccountServiceLoginApiImpl(
    private val dispatcher: CoroutineDispatcher,
    internal val okHttpBuilder: OkHttpClient.Builder? = null,
    internal val isEnableCache: Boolean = true,
    internal val jsonParser: JsonParser? = null
) : AccountServiceLoginApi {

    override suspend fun execute(url: String, user: String, password: String): Any {
        val headers = Headers.Builder()

        try {

            // Any exception while reading GlobalHeaders.params is swallowed, so headers already
            // added stay and the request still goes out.
            for ((key, value) in GlobalHeaders.params) {
                headers.add(key, value)
            }
        } catch (e: Exception) {
        }
        val builder = PostReq.Builder().apply {
            apiName("AccountService.Login")
            jsonRpcMethod("AccountService.Login")
            try {

            for ((key, value) in GlobalHeaders.params) {
                put(key, value)
            }
            } catch (e: Exception) {
        }
        }
        val sb = StringBuilder()
        var requestURL = url
        if (requestURL.endsWith("/")) requestURL = requestURL.dropLast(1)

        builder.put("User", user)
        builder.put("Pass", password)
        // Query parameters, appended to the URL when present

        if (sb.isNotEmpty()) {
            if (sb.contains("&")) sb.deleteCharAt(sb.length - 1)
            if (!requestURL.endsWith("?")) requestURL = requestURL + "?"
            requestURL = requestURL + sb
        }
        val okHttpHeaders = headers.build()
        val postReq = builder.build()

        return withContext(dispatcher) {
            // With isEnableCache false, CacheControl.FORCE_NETWORK tells OkHttp not to answer from
            // its cache.
            CoroutineConn.postReq(
                requestURL,
                postReq,
                object : TypeToken<LoginDTO>(){}.type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }
    }
}
