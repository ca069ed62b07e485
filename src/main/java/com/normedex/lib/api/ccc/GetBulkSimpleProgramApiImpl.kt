/*
 * Posts a CCCService.GetBulkSimpleProgram request carrying a list of content ids and asks
 * CoroutineConn.postReq to decode the reply as GetBulkSimpleProgramDTO. The result comes back as
 * Any?. The global header pairs are copied into both the headers and the body parameters before
 * the id list is added. The post runs on the injected dispatcher, with the cache policy set by
 * isEnableCache.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.PostReq
import com.bumptech.glide.l_2
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.ccc.obj.GetBulkSimpleProgramDTO
import java.util.ArrayList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class GetBulkSimpleProgramApiImpl(
    private val dispatcher: CoroutineDispatcher
    , val okHttpBuilder: OkHttpClient.Builder? = null
    , val isEnableCache: Boolean = true
    , val jsonParser: JsonParser? = null
) : GetBulkSimpleProgramApi
{

    override suspend fun execute(url: String, contentIdList: ArrayList<String>)
    : Any? {

        // A failure while iterating GlobalHeaders is swallowed, and only the headers added before
        // it are sent.
        val headersBuilder = Headers.Builder()
        try {
            GlobalHeaders.params.forEach {
                headersBuilder.add(it.key, it.value)
            }
        } catch (e: Exception) {
        }

        // Global pairs go into the body first; content_id_list is put after them as the ArrayList
        // object itself, not joined into a string.
        val paramsBuilder = PostReq.Builder("CCCService.GetBulkSimpleProgram", "CCCService.GetBulkSimpleProgram")
        try {
            GlobalHeaders.params.forEach {
                paramsBuilder.put(it.key, it.value)
            }
        } catch (e: Exception) {
        }
        val additionalParams = StringBuilder()
        var requestURL = url
        // 確認網址最後一碼是否是 「/」
        if (requestURL.endsWith("/")) {
            // Drops one trailing slash, e.g. "p/q/" becomes "p/q".
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }

        // 請求參數
        paramsBuilder.put("content_id_list",contentIdList)


        if (additionalParams.length > 0) {
            // 如果最後面是 & 就刪除
            if (additionalParams.endsWith("&"))
                l_2.h(additionalParams, 1)
            // 如果結尾不是 ? 就補上
            if (!requestURL.endsWith("?"))
                requestURL = l_2.b(requestURL, "?")
            // 增加網址
            requestURL = l_2.c(requestURL, additionalParams)
        }

        val okHttpHeaders = headersBuilder.build()
        val postReq = paramsBuilder.build()

        // All network work happens on the injected dispatcher, and its result is this method's
        // return value.
        return withContext<Any?>(dispatcher) {
            // A TypeToken subclass is needed because a plain class reference cannot carry the full
            // type; postReq uses it as the decode target.
            val type = object : TypeToken<GetBulkSimpleProgramDTO>() {}.type
            // The cache choice follows isEnableCache, FORCE_NETWORK when false, and the optional
            // jsonParser and built headers are passed along.
            CoroutineConn.postReq(
                requestURL,
                postReq,
                type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }
    }


}
