/*
 * Fetches content filter categories from a URL through CoroutineConn.get, parsing the body as
 * string keys mapped to FilterCategoryDTO lists. Every method first copies GlobalHeaders.params
 * into request headers, strips one trailing slash and picks cache control from isEnableCache.
 * execute runs the request on the injected dispatcher, while both Flow methods send the same
 * request when collected and emit its one result.
 */
package com.normedex.lib.api.filter

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.CoroutineConn
import com.normedex.lib.api.GlobalHeaders
import com.normedex.lib.api.JsonParser
import com.normedex.lib.api.filter.obj.FilterCategoryDTO

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.OkHttpClient

/**
 * okHttpBuilder and jsonParser go straight to CoroutineConn.get; with isEnableCache false, every
 * request from this class forces the network.
 */
class ContentFilterApiImpl constructor(
    private val dispatcher: CoroutineDispatcher,
    internal val okHttpBuilder: OkHttpClient.Builder? = null,
    internal val isEnableCache: Boolean = true,
    internal val jsonParser: JsonParser? = null
) : ContentFilterApi {
    override suspend fun execute(
        url: String
    ): Any? {
        val headersBuilder = Headers.Builder()
        // Any exception while copying the global headers is swallowed, so the request goes out
        // with whatever headers were added before the failure.
        try {
            for (entry in GlobalHeaders.params.entries) {
                headersBuilder.add(entry.key, entry.value)
            }
        } catch (e: Exception) {
        }

        // Only one trailing slash is removed: "a/b//" becomes "a/b/".
        val urlEx = if (url.endsWith('/')) { url.dropLast(1) } else { url }
        val okHttpHeaders = headersBuilder.build()

        // The request runs on the injected dispatcher rather than the caller's context, and the
        // parsed result is returned directly.
        return withContext(dispatcher){
            // An anonymous TypeToken subclass keeps the generic type arguments available at
            // runtime for parsing.
            val type = object : TypeToken<LinkedTreeMap<String, ArrayList<FilterCategoryDTO>>?>() {}.type

            CoroutineConn.get(
                url = urlEx,
                apiInterfaceName = "ContentFilterApi",
                type = type,
                cacheControl = if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                builders = okHttpBuilder,
                jsonParser = jsonParser,
                headers = okHttpHeaders
            )
        }
    }

    override fun executeFlow(
        url: String
    ): Flow<Any?> {
        val headersBuilder = Headers.Builder()
        try {
            for (entry in GlobalHeaders.params.entries) {
                headersBuilder.add(entry.key, entry.value)
            }
        } catch (e: Exception) {
        }

        val urlEx = if (url.endsWith('/')) { url.dropLast(1) } else { url }
        val okHttpHeaders = headersBuilder.build()

        // Headers and URL are fixed now, but the request runs only when the flow is collected,
        // once per collection, in the collector's context.
        return flow {
            val type = object : TypeToken<LinkedTreeMap<String, ArrayList<FilterCategoryDTO>>?>() {}.type

            emit(CoroutineConn.get<Any?>(
                url = urlEx,
                apiInterfaceName = "ContentFilterApi",
                type = type,
                cacheControl = if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                builders = okHttpBuilder,
                jsonParser = jsonParser,
                headers = okHttpHeaders
            ))
        }
    }

    override fun executeFlowString(
        url: String
    ): Flow<Any?> {
        val headersBuilder = Headers.Builder()
        try {
            for (entry in GlobalHeaders.params.entries) {
                headersBuilder.add(entry.key, entry.value)
            }
        } catch (e: Exception) {
        }

        val urlEx = if (url.endsWith('/')) { url.dropLast(1) } else { url }
        val okHttpHeaders = headersBuilder.build()

        return flow {
            // Uses the same type and request as executeFlow, so collectors receive the same parsed
            // result.
            val type = object : TypeToken<LinkedTreeMap<String, ArrayList<FilterCategoryDTO>>?>() {}.type

            emit(CoroutineConn.get<Any?>(
                url = urlEx,
                apiInterfaceName = "ContentFilterApi",
                type = type,
                cacheControl = if (isEnableCache) CoroutineConn.cacheControl else CacheControl.FORCE_NETWORK,
                builders = okHttpBuilder,
                jsonParser = jsonParser,
                headers = okHttpHeaders
            ))
        }
    }
}
