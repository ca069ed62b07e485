/*
 * Builds and sends the device-set POST. Global header entries are copied into both the HTTP
 * headers and the request body. Then tenk, device_id and the config URL list are added, and a
 * trailing slash is cut from the URL. Everything goes to CoroutineConn.postReq on the injected
 * dispatcher, which returns the parsed DeviceEnvData or null.
 */
package com.normedex.lib.api.env

import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.PostReq
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.Headers

class DeviceSetApiImpl(
    private val dispatcher: CoroutineDispatcher,
    private val okHttpBuilder: okhttp3.OkHttpClient.Builder? = null,
    private val isEnableCache: Boolean = true,
    private val jsonParser: JsonParser? = null
) : DeviceSetApi {
    /**
     * 設置 User 的設備
     *
     * @return [DeviceEnvData]
     */
    override suspend fun execute(
        url: String,
        tenk: Int,
        device_id: String,
        config_urls: ArrayList<String>
    ): DeviceEnvData? {

        // Passed to PostReq.Builder; this ID and the config_urls field separate this call from the
        // get and delete calls.
        val apiID = "ConfigMappingMaster.DeviceSet"
        val headersBuilder = Headers.Builder()
        try {
            // If reading the global map throws, the entries already added stay and the request
            // still goes out.
            GlobalHeaders.params.forEach {
                headersBuilder.add(it.key, it.value)
            }
        } catch (e: Exception) {
        }
        val newRequest = PostReq.Builder(apiID)
        try {
            for ((key, value) in GlobalHeaders.params) {
                newRequest.put(key, value)
            }
        } catch (e: Exception) {
        }
        val strBuilder = StringBuilder()
        // Drops only one trailing slash, so "…/CMMasterv1/" becomes "…/CMMasterv1" and a URL
        // ending in "//" keeps one.
        var requestURL = url.let { if (it.endsWith("/")) it.substring(0, it.length-1) else it }
        // POST params
        newRequest.put("tenk", tenk)
        newRequest.put("device_id", device_id)
        // The cast cannot fail, since ArrayList implements List; it only changes the static type
        // handed to put.
        newRequest.put("config_urls", config_urls as List<String>)
        if (strBuilder.isNotEmpty()) {
            if (strBuilder.endsWith("&")) {
                strBuilder.setLength(strBuilder.length - 1)
            }
            if (!requestURL.endsWith("?")) {
                requestURL += "?"
            }
            requestURL += strBuilder
        }
        var okHttpHeaders = headersBuilder.build()
        val postReq = newRequest.build()

        // Only the network call and parsing run on the injected dispatcher; the request is built
        // on the caller's context.
        return withContext(dispatcher) {
            val type = object : TypeToken<DeviceEnvData>() {}.type
            // With caching off, app.security.CacheControls.NO_CACHE is passed instead of the shared cache control.
            CoroutineConn.postReq<DeviceEnvData>(requestURL, postReq, type,
                if (isEnableCache) CoroutineConn.cacheControl else app.security.CacheControls.NO_CACHE,
                okHttpBuilder, jsonParser, okHttpHeaders)
        }
    }
}
