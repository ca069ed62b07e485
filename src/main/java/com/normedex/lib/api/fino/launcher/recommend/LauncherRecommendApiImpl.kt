/*
 * Posts a getLauncherRecommend request and parses the reply as a list of ProgramCategory. The
 * request carries the global parameters plus deviceId and projectNum. The global parameters are
 * used twice: as HTTP headers and as fields put into the PostReq. Both are read before the network
 * call, which runs on the injected dispatcher.
 */
package com.normedex.lib.api.fino.launcher.recommend

import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.model.ProgramCategory
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

class LauncherRecommendApiImpl(
    private val dispatcher: CoroutineDispatcher,
    val okHttpBuilder: OkHttpClient.Builder? = null,
    val isEnableCache: Boolean = true,
    val jsonParser: JsonParser? = null
) : LauncherRecommendApi {
    override suspend fun execute(
        url: String,
        deviceId: String,
        projectNum: String,
    ): Any? {
        // Failures reading GlobalHeaders are ignored, and headers added before the failure are
        // kept.
        val okHttpHeaders = Headers.Builder().let { builder ->
            try {
                GlobalHeaders.getParams().forEach {
                    builder.add(it.key, it.value)
                }
            } catch (e: Exception) {
            }
            builder.build()
        }
        var requestURL = url
        val postReq = PostReq.Builder("getLauncherRecommend", "getLauncherRecommend").run {
            try {
                GlobalHeaders.getParams().forEach {
                    put(it.key, it.value)
                }
            } catch (e: Exception) {
            }

            // query string appended to the URL when not empty
            val getParma = StringBuilder()

            if (requestURL.endsWith("/")) {
                requestURL = requestURL.substring(0, requestURL.length - 1)
            }
            // Added after the global parameters' try block, so these two fields are put even when
            // reading GlobalHeaders threw.
            put("deviceId", deviceId)
            put("projectNum", projectNum)
            if (getParma.isNotEmpty()) {
                if (getParma.endsWith("&")) {
                    getParma.deleteCharAt(getParma.length - 1)
                }
                if (!requestURL.endsWith("?")) {
                    requestURL += "?"
                }
                requestURL += getParma
            }
            build()
        }

        val runner = withContext(dispatcher) {
            // The anonymous TypeToken subclass keeps the generic ArrayList<ProgramCategory> type
            // for parsing, which a plain class literal would lose to erasure.
            val type =
                object : com.google.gson.reflect.TypeToken<ArrayList<ProgramCategory>>() {}.type
            // The cache choice matches the Hi-Net API: the shared CoroutineConn.cacheControl when
            // enabled, otherwise forced network.
            CoroutineConn.postReq<ArrayList<ProgramCategory>>(
                requestURL,
                postReq,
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
