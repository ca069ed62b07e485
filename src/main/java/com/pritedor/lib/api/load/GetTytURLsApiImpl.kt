/*
 * Asks the load service for playback URLs. execute builds a LoadService.GetURLs POST body from its
 * five request values, trims the base URL and passes both to CoroutineConn.postReq on the injected
 * dispatcher. The reply is requested as TytLoadServiceUrlDTO, and isEnableCache chooses the cache
 * policy.
 */
package com.pritedor.lib.api.load

import com.normedex.lib.api.PostReq

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.JsonParser

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * okHttpBuilder and jsonParser default to null and are only forwarded to CoroutineConn.postReq.
 */
class GetTytURLsApiImpl(private val dispatcher: CoroutineDispatcher,
                        private val okHttpBuilder: OkHttpClient.Builder? = null,
                        private val isEnableCache: Boolean = true,
                        private val jsonParser: JsonParser? = null) : GetTytURLsApi {

    override suspend fun execute(baseURL: String,
                                 mediaTypeMeanContentType: String,
                                 deviceType: String,
                                 assetId: String,
                                 projectNum: String,
                                 puid: String
    ): Any? {

        //<editor-fold desc="Headers">
        val headers = ArrayList<String>(20)
        //</editor-fold>

        //<editor-fold desc="Parameters">
        val req = PostReq.Builder("LoadService.GetURLs", "LoadService.GetURLs")
        val timeShiftQueryParams = StringBuilder()

        // Drop a trailing slash from the base URL
        var parsedBaseURL = if (baseURL.endsWith("/")) {baseURL.substring(0, baseURL.length - 1)} else {baseURL}
        // Each argument is sent unchanged under its snake_case key, and empty strings are put as
        // they are.
        req.put("media_type", mediaTypeMeanContentType)
        req.put("device_type", deviceType)
        req.put("asset_id", assetId)
        req.put("project_num", projectNum)
        req.put("puid", puid)
        if (timeShiftQueryParams.isNotEmpty()) {
            if (timeShiftQueryParams.endsWith("&")) {
                timeShiftQueryParams.deleteCharAt(timeShiftQueryParams.length - 1)
            }
            if (!parsedBaseURL.endsWith("?")) {
                parsedBaseURL += "?"
            }
            parsedBaseURL += timeShiftQueryParams
        }
        //</editor-fold>

        val mHeaders = Headers.headersOf(*headers.toTypedArray())
        val reqPostReq = req.build()

        return withContext(dispatcher) {
            val type = object : TypeToken<TytLoadServiceUrlDTO>() {}.type
            CoroutineConn.postReq(parsedBaseURL,reqPostReq, type,
                if (isEnableCache) {
                    CoroutineConn.cacheControl
                } else {
                    CacheControl.FORCE_NETWORK
                },
                okHttpBuilder, jsonParser, mHeaders)
        }

    }

}
