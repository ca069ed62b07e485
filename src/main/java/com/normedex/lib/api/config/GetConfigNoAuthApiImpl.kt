/*
 * Sends a POST request for the "ConfigService.GetConfigNoAuth" method and returns the reply,
 * either parsed into a ConfigNoAuthDTO by execute or as raw text by executeToString. Both methods
 * take the same steps in the same order. They copy the GlobalHeaders params into HTTP headers,
 * strip one trailing slash from the URL, and build a body from those same params plus device id,
 * software version and service list. They then run the post on the injected dispatcher through
 * CoroutineLauncher.runOn. isEnableCache picks between CoroutineConn.cacheControl and NO_CACHE,
 * and the optional OkHttp builder is handed straight to CoroutineConn.
 */
package com.normedex.lib.api.config

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.config.obj.ConfigNoAuthDTO
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Headers
import okhttp3.Headers.Companion.headersOf
import okhttp3.OkHttpClient
import launcher.CoroutineLauncher
import app.security.UrlChecks as OkHttpToolkit

/**
 * ConfigService.GetConfigNoAuth
 * @param dispatcher dispatcher 發api線程
 * @param okHttpBuilder OkHttpClient。Builder 如果有需要
 * @param isEnableCache cache true開cache，反之關cache
 * @param jsonParser JsonParser 如果有需要
 */
class GetConfigNoAuthApiImpl(
        private val dispatcher: CoroutineDispatcher,
        private val okHttpBuilder: OkHttpClient.Builder? = null,
        private val isEnableCache: Boolean = true,
        private val jsonParser: JsonParser? = null
) : GetConfigNoAuthApi {

    /**
     * Returns the parsed reply; the TypeToken built inside the action gives CoroutineConn the full
     * target type ConfigNoAuthDTO for deserializing.
     */
    override suspend fun execute(url: String, deviceId: String, swver: String, services: ArrayList<String>): ConfigNoAuthDTO {

        val okHttpHeaders: Headers?
        run {
            // A flat list of alternating name and value; the initial capacity of 20 holds ten
            // pairs before it grows.
            val headers = ArrayList<String>(20)
            // Any exception, from getParams or from a check, is swallowed and the request still
            // goes out with the pairs gathered so far: if the third entry fails its check,
            // headersOf gets only the first two pairs' four strings.
            try {
                for (header in GlobalHeaders.getParams().entries) {
                    // The check runs before either half is added, so a throw ends the loop with
                    // only whole pairs kept. The array length stays even, as headersOf needs.
                    OkHttpToolkit.checkNameAndValue(header.key, header.value)
                    headers.add(header.key)
                    // Only the value is trimmed, and it is checked before trimming; the name goes
                    // in exactly as stored.
                    headers.add(header.value.trim())
                }
            } catch (e: Exception) {
            }

            // With no pairs collected, the spread array is empty and headersOf yields empty
            // Headers.
            okHttpHeaders = headersOf(*headers.toTypedArray())
        }

        // drop a trailing slash from the endpoint
        var requestURL = url
        if (requestURL.endsWith("/")) requestURL = requestURL.substring(0, requestURL.length - 1)

        // The same global params feed the body; if reading them throws, the params put so far stay
        // and device_id, swver and services are still added after the try.
        val reqBody = PostReq.Builder("ConfigService.GetConfigNoAuth").apply {
            try {
                for (param in GlobalHeaders.getParams().entries)
                    put(param.key, param.value)
            } catch (e: Exception) {
            }
            put("device_id", deviceId)
            put("swver", swver)
                put("services", services)
        }.build()

        // The network call runs inside the action on the given dispatcher, so this suspend
        // function waits for its result.
        return CoroutineLauncher.runOn(
                dispatcher = dispatcher,
                action = {
                    val typeToken = object : TypeToken<ConfigNoAuthDTO>() {}.type
                    CoroutineConn.postReq(requestURL, reqBody, typeToken, if (isEnableCache) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE,
                            okHttpClientBuilders = okHttpBuilder, jsonParser = jsonParser, headers = okHttpHeaders)
                })
    }

    /**
     * Same steps as execute but returns the response body as a String. No TypeToken is used and
     * jsonParser is not passed on.
     */
    override suspend fun executeToString(url: String, deviceId: String, swver: String, services: ArrayList<String>): String {
        val okHttpHeaders: Headers?
        run {
            val headers = ArrayList<String>(20)
            try {
                for (header in GlobalHeaders.getParams().entries) {
                    OkHttpToolkit.checkNameAndValue(header.key, header.value)
                    headers.add(header.key)
                    headers.add(header.value.trim())
                }
            } catch (e: Exception) {
            }

            okHttpHeaders = headersOf(*headers.toTypedArray())
        }

        // drop a trailing slash from the endpoint
        var requestURL = url
        if (requestURL.endsWith("/")) requestURL = requestURL.substring(0, requestURL.length - 1)

        val reqBody = PostReq.Builder("ConfigService.GetConfigNoAuth").apply {
            try {
                for (param in GlobalHeaders.getParams().entries)
                    put(param.key, param.value)
            } catch (e: Exception) {
            }
            put("device_id", deviceId)
            put("swver", swver)
            put("services", services)
        }.build()

        return CoroutineLauncher.runOn(
                dispatcher = dispatcher,
                action = {
                    CoroutineConn.postReqAsString(requestURL, reqBody, if (isEnableCache) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE,
                        okHttpClientBuilders = okHttpBuilder, headers = okHttpHeaders)
                })
    }

}
