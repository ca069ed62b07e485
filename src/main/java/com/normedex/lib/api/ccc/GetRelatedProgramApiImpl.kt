/*
 * Posts a CCCService.GetRelatedProgram request on the injected dispatcher and has
 * CoroutineConn.postReq decode the reply as GetRelatedProgramDTO. The global parameters go into
 * both the HTTP headers and the PostReq parameters ahead of version and content_id. The
 * isEnableCache flag selects the shared cache policy or a forced network fetch.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetRelatedProgramDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * The client builder and parser default to null and are passed straight through to
 * CoroutineConn.postReq.
 */
class GetRelatedProgramApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetRelatedProgramApi {

    override suspend fun execute(url: String, version: String, contentId: String) = withContext(dispatcher){

        val headersBuilder = Headers.Builder()
        try {
            // OkHttp's Headers.Builder.add rejects invalid names or values by throwing. The catch
            // then ends the loop silently, keeping the entries already added.
            for ((k, v) in GlobalHeaders.params) {
                headersBuilder.add(k, v)
            }
        } catch (e: Exception) {
        }

        val builder = PostReq.Builder(
            "CCCService.GetRelatedProgram",
            "CCCService.GetRelatedProgram"
        )
        try {
            for ((k, v) in GlobalHeaders.params) {
                builder.put(k, v)
            }
        } catch (e: Exception) {

        }

        var postUrl = url

        val getUrl = StringBuilder()
        if (postUrl.endsWith("/")) {
            postUrl = postUrl.substring(0, postUrl.length - 1)
        }


        // The request-specific values follow the global entries in the same builder.
        builder.put("version", version)
        builder.put("content_id", contentId)
        if (getUrl.isNotEmpty()) {
            if (getUrl.endsWith("&")) {
                getUrl.deleteCharAt(getUrl.length - 1)
            }

            if (!postUrl.endsWith("?")) {
                postUrl = "$postUrl?"
            }
            postUrl = postUrl + getUrl

        }
        val okHttpHeaders = headersBuilder.build()

        // FORCE_NETWORK, used when caching is disabled, bypasses OkHttp's cache. The TypeToken
        // captures GetRelatedProgramDTO as a runtime type for Gson.
        return@withContext CoroutineConn.postReq<GetRelatedProgramDTO>(
            postUrl,
            builder.build(),
            object : TypeToken<GetRelatedProgramDTO>() {}.type,
            cacheControl = if (isEnableCache)
                CoroutineConn.cacheControl
            else
                CacheControl.FORCE_NETWORK,
            okHttpBuilder,
            jsonParser,
            okHttpHeaders
        )
    }

}
