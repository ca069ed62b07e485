/*
 * Fetches the Hi-Net PPN recommend JSON with a GET request. Global headers are copied into OkHttp
 * headers, and the URL loses one trailing slash. The call to CoroutineConn.get then runs on the
 * injected dispatcher, and its parsed result is returned as Any?.
 */
package com.normedex.lib.api.fino

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.fino.obj.HiNetPPNRecommendDataDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * 專門提供給 Hi-Net PPN 推荐項目作業使用的,使用靜態 json 格式輸出
 */
class HiNetPPNRecommendJsonApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val isEnableCache : Boolean = true,
    val jsonParser: JsonParser? = null
) : HiNetPPNRecommendJsonApi {

    override suspend fun execute(
        url: String,
    ): Any? {


        // Any exception from GlobalHeaders is swallowed, so the request still goes out with
        // whatever headers were added before it.
        val okHttpHeaders = Headers.Builder().let { builder ->
            try {
                GlobalHeaders.getParams().forEach {
                    builder.add(it.key, it.value)
                }
            } catch (e: Exception) {
            }
            builder.build()
        }
        val requestURL = if (url.endsWith("/")) url.substring(0, url.length - 1) else url

        val runner = withContext(dispatcher) {
            val type = object : com.google.gson.reflect.TypeToken<HiNetPPNRecommendDataDTO>() {}.type
            // With isEnableCache false, CacheControl.FORCE_NETWORK makes OkHttp skip its cache for
            // this request.
            CoroutineConn.get<HiNetPPNRecommendDataDTO>(
                requestURL,
                "HiNetPPNRecommendJsonApi",
                type,
                if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                okHttpBuilder,
                jsonParser,
                okHttpHeaders
            )
        }
        return runner
    }

}
