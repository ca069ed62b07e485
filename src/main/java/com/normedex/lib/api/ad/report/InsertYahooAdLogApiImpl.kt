/*
 * Sends a YahooService.InsertYahooAdLog request and returns whatever CoroutineConn.postReqAsString
 * yields, untyped. Every GlobalHeaders pair is copied twice: into the OkHttp headers and into the
 * request parameters. The six call arguments are then added under fixed wire names. The network
 * call runs inside withContext on the injected dispatcher. isEnableCache picks between the shared
 * cache policy and forcing the network.
 */
package com.normedex.lib.api.ad.report

import com.normedex.lib.api.PostReq
import com.bumptech.glide.l_2
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * 專供Yahoo使用
 */
class InsertYahooAdLogApiImpl(
    private val dispatcher: CoroutineDispatcher
, val okHttpBuilder: OkHttpClient.Builder? = null
, val isEnableCache: Boolean = true
, private val jsonParser: JsonParser? = null
) : InsertYahooAdLogApi
{
    override suspend fun execute(
        url: String,
        ad_id_mean_liad_ad_unit_id: String,
        puid: String,
        ad_clip_mean_liad_ad_space_id_and_maybe_pip_error: String,
        asset_id: String,
        platform: String,
        cdata: String
    ) : Any? {

        // If reading GlobalHeaders throws partway, the loop stops and the exception is dropped, so
        // the request still goes out with only the pairs added so far.
        val headersBuilder = Headers.Builder()
        try {
            GlobalHeaders.params.forEach {
                headersBuilder.add(it.key, it.value)
            }
        } catch (e: Exception) {
        }

        // The same global pairs also go into the request body parameters, before the call
        // arguments are put.
        val paramsBuilder = PostReq.Builder("YahooService.InsertYahooAdLog", "YahooService.InsertYahooAdLog")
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
            // Removes only one trailing slash: "x/y/" becomes "x/y", while "x/y//" becomes "x/y/".
            requestURL = requestURL.substring(0, requestURL.length - 1)
        }

        // 請求參數


        paramsBuilder.put("ad_id", ad_id_mean_liad_ad_unit_id)
        // Wire keys are fixed; ad_id and ad_clip take the long-named arguments as they are, with
        // no change.
        paramsBuilder.put("puid", puid)
        paramsBuilder.put("ad_clip", ad_clip_mean_liad_ad_space_id_and_maybe_pip_error)
        paramsBuilder.put("asset_id", asset_id)
        paramsBuilder.put("platform", platform)
        paramsBuilder.put("cdata", cdata)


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

        // Headers and params are built before the dispatcher switch, so only finished objects are
        // used inside the block.
        val okHttpHeaders = headersBuilder.build()
        val postReq = paramsBuilder.build()

        // The caller suspends until the post ends, and the block's value becomes the method's
        // result.
        return withContext<Any?>(dispatcher) {
            // With isEnableCache true, the shared CoroutineConn.cacheControl applies; otherwise
            // CacheControl.FORCE_NETWORK makes OkHttp skip the cache.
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
