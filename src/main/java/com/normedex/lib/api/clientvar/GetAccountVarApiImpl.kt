/*
 * Reads an account variable by posting a ClientVarService.GetAccountVar request. The global params
 * go into both the HTTP headers and the post body, and the account id, token and name are added to
 * the body. The post then runs on the injected dispatcher, and the response comes back as a
 * string.
 */
package com.normedex.lib.api.clientvar

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class GetAccountVarApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetAccountVarApi {

    override suspend fun getBookmark(
        url: String,
        accountId: String,
        token: String,
        name: String
    ): String? {
        val headersBuilder = Headers.Builder()
        try {
            for ((key, value) in GlobalHeaders.params) {
                headersBuilder.add(key, value)
            }
        } catch (e: Exception) {
        }
        val postReqBuilder = PostReq.Builder("ClientVarService.GetAccountVar", "ClientVarService.GetAccountVar")
        // The same GlobalHeaders.params entries are put into the request body, and a failure while
        // copying them is ignored just as it is for the headers.
        try {
            for ((key, value) in GlobalHeaders.params) {
                postReqBuilder.put(key, value)
            }
        } catch (e: Exception) {
        }
        val queryBuilder = StringBuilder()
        var requestURL = url
        if (url.endsWith("/")) {
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }
        // These fields are put after the global params, in the order AccountId, Token, Name.
        postReqBuilder.put("AccountId", accountId)
        postReqBuilder.put("Token", token)
        postReqBuilder.put("Name", name)
        // Append any query parameters to the request URL
        if (queryBuilder.length > 0) {
            if (queryBuilder.endsWith("&")) {
                queryBuilder.deleteCharAt(queryBuilder.length - 1)
            }
            if (!requestURL.endsWith("?")) {
                requestURL = requestURL + "?"
            }
            requestURL = requestURL + queryBuilder
        }
        var okHttpHeaders = headersBuilder.build()
        val postReq = postReqBuilder.build()
        // Headers and body are both built before the switch to the dispatcher. isEnableCache
        // selects CoroutineConn.cacheControl, otherwise FORCE_NETWORK.
        return withContext(dispatcher) {
            CoroutineConn.postReqAsString(
                requestURL,
                postReq,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                okHttpHeaders
            )
        }
    }
}
