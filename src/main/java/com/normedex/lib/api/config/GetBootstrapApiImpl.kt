/*
 * Builds JSON-RPC POST requests for the bootstrap config call and runs them on the injected
 * dispatcher through CoroutineConn. Each method trims the URL, fills a PostReq with device fields,
 * builds headers, then switches context to send the request. The two execute variants parse the
 * reply into BootstrapConfigDTO with the optional jsonParser, while executeToString returns the
 * response as a string. The isEnableCache flag chooses between CoroutineConn.cacheControl and
 * CacheControl.FORCE_NETWORK for every call.
 */
package com.normedex.lib.api.config

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import com.normedex.lib.api.config.obj.BootstrapConfigDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 *
 * Constructor API Object
 *
 * @param dispatcher a kotlin coroutine dispatcher to handle thread background task
 *
 * */

class GetBootstrapApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : GetBootstrapApi {

    /**
     *
     * Execute API method
     *
     * */

    override suspend fun execute(url: String, deviceId: String, identifierForVendor: String, swver: String): Any? {
        // Nothing is added to this header builder, so this variant sends none of the GlobalHeaders
        // that executeToString copies.
        val gaParams = Headers.Builder()
        val postReq = PostReq.Builder().apply {
            apiName("ConfigService.GetBootstrapConfig")
            jsonRpcMethod("ConfigService.GetBootstrapConfig")
        }
        var urlUse = url
        val urlParams = StringBuilder()
        if (urlUse.endsWith("/")) {
            urlUse = urlUse.substring(0, urlUse.length - 1)
        }

        // These three keys are added after the apiName and jsonRpcMethod are set on the builder.
        postReq.put("device_id", deviceId)
        postReq.put("IdentifierForVendor", identifierForVendor)
        postReq.put("swver", swver)

        if (urlParams.isNotEmpty()) {
            if (urlParams.endsWith("&")) {
                urlParams.setLength(urlParams.length - 1)
            }
            if (urlUse.endsWith("?").not()) {
                urlUse = urlUse + "?"
            }
            urlUse = urlUse + urlParams
        }

        val headerCallBack = gaParams.build()
        val req = postReq.build()
        // The network call and the parsing run on the dispatcher passed to the constructor, not on
        // the caller's context.
        return withContext(dispatcher) {
            // The anonymous TypeToken subclass keeps the BootstrapConfigDTO type at runtime for
            // the parser.
            val type = object : TypeToken<BootstrapConfigDTO>() {}.type
            // If isEnableCache is false, FORCE_NETWORK skips any cached response.
            CoroutineConn.postReq(urlUse, req, type, if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK, okHttpBuilder, jsonParser, headerCallBack)
        }
    }

    /**
     * This overload has no deviceId parameter, so putNull writes device_id as an explicit null
     * instead of leaving the key out.
     */
    override suspend fun execute(url: String, identifierForVendor: String, swver: String): Any? {
        val gaParams = Headers.Builder()
        val postReq = PostReq.Builder().apply {
            putNull("device_id")
            apiName("ConfigService.GetBootstrapConfig")
            jsonRpcMethod("ConfigService.GetBootstrapConfig")
        }
        var urlUse = url
        val urlParams = StringBuilder()
        if (urlUse.endsWith("/")) {
            urlUse = urlUse.substring(0, urlUse.length - 1)
        }

        postReq.put("IdentifierForVendor", identifierForVendor)
        postReq.put("swver", swver)

        if (urlParams.isNotEmpty()) {
            if (urlParams.endsWith("&")) {
                urlParams.setLength(urlParams.length - 1)
            }
            if (urlUse.endsWith("?").not()) {
                urlUse = urlUse + "?"
            }
            urlUse = urlUse + urlParams
        }

        val headerCallBack = gaParams.build()
        val req = postReq.build()
        return withContext(dispatcher) {
            val type = object : TypeToken<BootstrapConfigDTO>() {}.type
            CoroutineConn.postReq(urlUse, req, type, if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK, okHttpBuilder, jsonParser, headerCallBack)
        }
    }

    /**
     *
     * Execute API method. Return Response String
     *
     * */

    override suspend fun executeToString(url: String, deviceId: String, identifierForVendor: String, swver: String): Any? {
        // Every GlobalHeaders entry is copied as an HTTP header. Any exception ends the loop
        // silently, keeping the entries already added.
        val gaParams = Headers.Builder().apply {
            try {
                for (entry in GlobalHeaders.params) {
                    add(entry.key, entry.value)
                }
            } catch (e: Exception) { }
        }
        val postReq = PostReq.Builder().apply {
            apiName("ConfigService.GetBootstrapConfig")
            jsonRpcMethod("ConfigService.GetBootstrapConfig")
        }.apply {
            // The same global entries also go into the request body, before the device fields are
            // put at the lines below.
            try {
                for (entry in GlobalHeaders.params) {
                    put(entry.key, entry.value)
                }
            } catch (e: Exception) { }
        }
        var urlUse = url
        val urlParams = StringBuilder()
        if (urlUse.endsWith("/")) {
            urlUse = urlUse.substring(0, urlUse.length - 1)
        }

        postReq.put("device_id", deviceId)
        postReq.put("IdentifierForVendor", identifierForVendor)
        postReq.put("swver", swver)

        if (urlParams.isNotEmpty()) {
            if (urlParams.endsWith("&")) {
                urlParams.setLength(urlParams.length - 1)
            }
            if (urlUse.endsWith("?").not()) {
                urlUse = urlUse + "?"
            }
            urlUse = urlUse + urlParams
        }

        val headerCallBack = gaParams.build()
        val req = postReq.build()
        // No type or jsonParser is passed here, so the caller gets the response as a string rather
        // than a parsed DTO.
        return withContext(dispatcher) {
            CoroutineConn.postReqAsString(urlUse, req, if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK, okHttpBuilder, headerCallBack)
        }
    }

}
